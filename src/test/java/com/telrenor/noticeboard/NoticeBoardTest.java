package com.telrenor.noticeboard;

import static com.dalvalor.jsonfromstring.Screens.dialog;
import static com.dalvalor.jsonfromstring.Screens.fetched;
import static com.dalvalor.jsonfromstring.Screens.next;
import static com.dalvalor.jsonfromstring.Screens.offline;
import static com.dalvalor.jsonfromstring.Screens.tapAction;
import static com.dalvalor.jsonfromstring.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvalor.jsonfromstring.CustomizeDialog;
import com.dalvalor.jsonfromstring.MySQLiteHelper;
import com.prinotra.loveshayarihindiandsms.R;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeBoardTest {

	private final String me = "user" + System.nanoTime();

	@Before
	public void newProcess() {
		// the chosen group is kept in a static field, which a new app process starts without
		Data.groupid = 0;
	}

	private static ListView loaded(final NewActivity board) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return board.lv.getAdapter() != null;
			}
		});
		return board.lv;
	}

	private static String listed(NewActivity board) throws Exception {
		ListView lv = loaded(board);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			android.view.View row = lv.getAdapter().getView(i, null, lv);
			for (int id : new int[] { R.id.tvv, R.id.uplod, R.id.time, R.id.viewer })
				sb.append(((TextView) row.findViewById(id)).getText()).append('|');
			sb.append('\n');
		}
		return sb.toString();
	}

	private static void fill(Data data, String name, String heading, String message,
			final int group) throws Exception {
		((EditText) data.findViewById(R.id.userName)).setText(name);
		((EditText) data.findViewById(R.id.password)).setText(heading);
		((EditText) data.findViewById(R.id.emailname)).setText(message);
		if (group >= 0) // else the spinner stays as the screen opened
			((Spinner) data.findViewById(R.id.spinner1)).setSelection(group);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return group <= 0 || Data.groupid == group;
			}
		});
		data.findViewById(R.id.register).performClick();
	}

	/** Posts a message from the board's Forum item and comes back to the board. */
	private NewActivity post(NewActivity board, String heading, int group) throws Exception {
		loaded(board);
		tapAction(board, "Forum");
		Data data = next(board, Data.class);
		fill(data, me, heading, "Message of " + heading, group);
		dialog("Congrats !").okButton.performClick();
		return next(data, NewActivity.class);
	}

	@Test
	public void twoPostedMessagesAreListed() throws Exception {
		NewActivity board = Robolectric.setupActivity(NewActivity.class);
		board = post(board, "First " + me, 1);
		board = post(board, "Second " + me, 3);
		String list = listed(board);
		assertTrue(list, list.contains("First " + me + "|Message of First " + me
				+ "|\n\nPosted By : " + me + " on "));
		assertTrue(list, list.contains("Second " + me + "|Message of Second " + me));
		assertTrue(list, list.contains("|Special Days|"));
	}

	@Test
	public void dataRefusesEmptyFieldsNoGroupAndWhatTheServerRefuses() throws Exception {
		final Data data = Robolectric.setupActivity(Data.class);
		final TextView error = (TextView) data.findViewById(R.id.text);
		fill(data, me, "heading", "text", 0);
		assertEquals("ERROR ! Group is not selected", error.getText().toString());
		fill(data, me, "", "text", 1);
		assertEquals("ERROR ! Empty Fields", error.getText().toString());

		fill(data, me, "   ", "text", 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return error.getText().toString().contains("heading");
			}
		});
		assertEquals("The heading is missing.", error.getText().toString());
		assertEquals(null, ShadowDialog.getLatestDialog());

		// opened again after group 2 was chosen, it shows no group and posts none
		Data again = Robolectric.setupActivity(Data.class);
		fill(again, me, "heading", "text", -1);
		assertEquals("ERROR ! Group is not selected",
				((TextView) again.findViewById(R.id.text)).getText().toString());

		data.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		next(data, NewActivity.class);
	}

	@Test
	public void aPostWithNoAnswerIsAProblemAndBackWhilePostingShowsNoDialog() throws Exception {
		Data data = Robolectric.setupActivity(Data.class);
		Field address = Data.class.getDeclaredField("uri_http");
		address.setAccessible(true);
		Object backend = address.get(null);
		address.set(null, "http://unreachable.example/motivation/upload.php");
		try {
			fill(data, me, "heading", "text", 1);
			fetched();
		} finally {
			address.set(null, backend);
		}
		assertEquals("Problem Occurred !", ((TextView) data.findViewById(R.id.text)).getText().toString());

		fill(data, me, "Left " + me, "text", 1);
		data.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		fetched();
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aTappedNoticeIsAddedToFavoritesOnlyWithAddNow() throws Exception {
		NewActivity board = post(Robolectric.setupActivity(NewActivity.class), "Fav " + me, 2);
		ListView lv = loaded(board);
		MySQLiteHelper db = new MySQLiteHelper(board);
		shadowOf(lv).performItemClick(0);
		dialog("Add to Favorites !").cancButton.performClick();
		assertEquals(0, db.rowcount());

		int last = lv.getAdapter().getCount() - 1;
		shadowOf(lv).performItemClick(last);
		CustomizeDialog ask = dialog("Add to Favorites !");
		assertEquals("Add Now", ask.okButton.getText().toString());
		ask.okButton.performClick();
		assertEquals("Added To Favorites !", ShadowToast.getTextOfLatestToast());
		assertEquals("Fav " + me, db.getAllBooks().get(0).getTitle());
		assertEquals("Message of Fav " + me, db.getAllBooks().get(0).getAuthor());
	}

	@Test
	public void offlineTheBoardSaysNoNetwork() throws Exception {
		offline();
		Robolectric.setupActivity(NewActivity.class);
		dialog("No Network :( ");
	}
}
