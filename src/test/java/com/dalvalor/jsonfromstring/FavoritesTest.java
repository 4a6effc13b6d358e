/*
 * Drives the favorites viewer and its database under Robolectric. Each test fills the table
 * through MySQLiteHelper before starting Fabshow, which reads the favorites when it is created.
 * The tests check the shown title and text, the paging limits, the share intent, and the confirmed
 * delete, which reopens Fabshow or, once the last favorite is gone, opens SherMain. The last test
 * checks MySQLiteHelper alone: the order rows were added in, and deleting one row among
 * duplicates.
 */
package com.dalvalor.jsonfromstring;

import static com.dalvalor.jsonfromstring.Screens.dialog;
import static com.dalvalor.jsonfromstring.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own helper on the test
	 * application context.
	 */
	private MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());

	/**
	 * Each content is its title plus " text", so "A" shows as "A/A text" in shown().
	 */
	private Fabshow fabshowWith(String... titles) {
		for (String title : titles)
			db.addBook(new Book(title, title + " text"));
		return Robolectric.setupActivity(Fabshow.class);
	}

	/**
	 * Joins the title and content views with a slash, so one assertion checks both.
	 */
	private static String shown(Fabshow fab) {
		return ((TextView) fab.findViewById(R.id.fabtitle)).getText() + "/"
				+ ((TextView) fab.findViewById(R.id.fabcontent)).getText();
	}

	@Test
	public void nextAndPreviousPageThroughTheFavorites() {
		Fabshow fab = fabshowWith("A", "B", "C");
		assertEquals("A/A text", shown(fab));
		// On the first favorite, Previous only toasts and disables itself; the next Next enables
		// it again.
		fab.findViewById(R.id.fabprevious).performClick();
		assertEquals(" No More Previous Favorites.. ", ShadowToast.getTextOfLatestToast());
		assertFalse(fab.findViewById(R.id.fabprevious).isEnabled());

		fab.findViewById(R.id.fabnext).performClick();
		assertEquals("B/B text", shown(fab));
		assertTrue(fab.findViewById(R.id.fabprevious).isEnabled());
		// The second Next reaches C, and the third leaves C shown because it is the last favorite.
		fab.findViewById(R.id.fabnext).performClick();
		fab.findViewById(R.id.fabnext).performClick();
		assertEquals("C/C text", shown(fab));
		fab.findViewById(R.id.fabprevious).performClick();
		assertEquals("B/B text", shown(fab));
		fab.findViewById(R.id.fabprevious).performClick();
		assertEquals("A/A text", shown(fab));
	}

	@Test
	public void shareSendsTitleAndContent() {
		Fabshow fab = fabshowWith("A");
		fab.findViewById(R.id.fabshare).performClick();
		// Share goes through a chooser, so the send intent is the chooser's EXTRA_INTENT, and its
		// text is the title and content separated by a blank line.
		Intent chooser = shadowOf(fab).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("A\n\nA text", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void deleteRemovesTheShownFavoriteThenTheLastOpensSherMain() throws Exception {
		Fabshow fab = fabshowWith("A", "B");
		fab.findViewById(R.id.fabnext).performClick();
		// Delete does not remove anything at once; it asks first in a CustomizeDialog titled
		// Warning, whose OK reads "Yes Sure".
		fab.findViewById(R.id.fabdelete).performClick();
		CustomizeDialog ask = dialog("Warning");
		assertEquals("Yes Sure", ask.okButton.getText().toString());
		ask.okButton.performClick();
		assertTrue(fab.isFinishing());
		// Confirming removed B and restarted Fabshow, which now opens on A, the only favorite
		// left.
		fab = next(fab, Fabshow.class);
		assertEquals("A/A text", shown(fab));

		fab.findViewById(R.id.fabdelete).performClick();
		// Cancelling the warning only closes it, so the row count stays at 1.
		dialog("Warning").cancButton.performClick();
		assertEquals(1, db.rowcount());
		fab.findViewById(R.id.fabdelete).performClick();
		dialog("Warning").okButton.performClick();
		// Deleting the last favorite leads to SherMain instead of another Fabshow.
		next(fab, SherMain.class);
		assertEquals(0, db.rowcount());
	}

	@Test
	public void databaseKeepsTheOrderAddedAndDeletesByRow() {
		db.addBook(new Book("same", "text"));
		db.addBook(new Book("other", "text"));
		// Rows 1 and 3 are equal in title and text. Because deleteBook matches on id, removing
		// index 2 keeps the first "same" at index 0.
		db.addBook(new Book("same", "text"));
		assertEquals(3, db.rowcount());
		List<Book> books = db.getAllBooks();
		assertEquals("other", books.get(1).getTitle());

		db.deleteBook(books.get(2));
		books = db.getAllBooks();
		assertEquals(2, db.rowcount());
		assertEquals("same", books.get(0).getTitle());
		assertEquals("other", books.get(1).getTitle());
	}
}
