/*
 * Exercises contest registration and the forum screen under Robolectric through the Screens
 * helpers. The tests check that a registered name is saved and then blocks registering again from
 * the forum, and that empty fields, a missing picture and a taken name are refused. They also
 * check that logout and exit finish loggedin, that each forum button starts its screen, and that
 * every button reports a failed connection when there is no network.
 */
package com.dalvalor.jsonfromstring;

import static com.dalvalor.jsonfromstring.Screens.anotherPhone;
import static com.dalvalor.jsonfromstring.Screens.dialog;
import static com.dalvalor.jsonfromstring.Screens.next;
import static com.dalvalor.jsonfromstring.Screens.offline;
import static com.dalvalor.jsonfromstring.Screens.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;
import com.telrenor.noticeboard.ImageActivity;
import com.telrenor.noticeboard.NewActivity;
import com.telrenor.noticeboard.loggedin;

import eu.janmuller.android.simplecropimage.example.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {

	/**
	 * nanoTime gives a new name on each run; once registered, a name stays taken, as the refusal
	 * test shows.
	 */
	private final String me = "user" + System.nanoTime();

	@Test
	public void registeringKeepsTheNameAndShowsIt() throws Exception {
		MainActivity screen = register(me, "My picture", Color.RED);
		assertTrue(screen.isFinishing());
		assertEquals(me, screen.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
				.getString("user_name", null));

		Newideasforums forum = Robolectric.setupActivity(Newideasforums.class);
		Button first = (Button) forum.findViewById(R.id.motivateforum);
		// With user_name saved, the first forum button relabels itself and toasts instead of
		// starting the registration screen.
		first.performClick();
		assertEquals("Already Registered !", first.getText().toString());
		assertEquals("You are already registered !", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(forum).getNextStartedActivity());
	}

	@Test
	public void registrationRefusesEmptyFieldsNoPictureAndATakenName() throws Exception {
		// An empty name is refused before the picture is checked, so the blue picture is picked
		// but never sent.
		MainActivity screen = register("", "title", Color.BLUE);
		assertEquals("ERROR ! Empty Fields", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// Colour 0 skips the picker, so the new screen's picture stays null.
		register(me, "title", 0);
		assertEquals("Please pick a picture !", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		// The first call registers the name. anotherPhone then clears the saved name, so the forum
		// lets the second attempt through, and the refusal comes from the server's message.
		register(me, "title", Color.BLUE);
		anotherPhone();
		screen = register(me, "again", Color.GREEN);
		assertEquals("The name " + me + " is already registered.", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void logoutOpensTheForumAndExitCloses() {
		// The name goes in the xyz extra, as MainActivity passes it.
		Intent named = new Intent().putExtra("xyz", me);
		loggedin done = Robolectric.buildActivity(loggedin.class, named).setup().get();
		done.findViewById(R.id.logout).performClick();
		assertTrue(done.isFinishing());
		next(done, Newideasforums.class);

		// A new instance is built because the first one has already finished.
		done = Robolectric.buildActivity(loggedin.class, named).setup().get();
		done.exit(null);
		assertTrue(done.isFinishing());
	}

	@Test
	public void forumButtonsOpenTheirScreens() {
		Newideasforums forum = Robolectric.setupActivity(Newideasforums.class);
		forum.findViewById(R.id.motivateforum).performClick();
		next(forum, MainActivity.class);
		forum.findViewById(R.id.storyforum).performClick();
		next(forum, ImageActivity.class);
		forum.findViewById(R.id.ideaforum).performClick();
		next(forum, Terms.class);
		forum.findViewById(R.id.checkinll).performClick();
		next(forum, NewActivity.class);

		// The fifth button composes a feedback mail through a chooser, addressed to exactly one
		// recipient.
		forum.findViewById(R.id.moneyforum).performClick();
		Intent chooser = shadowOf(forum).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Contest Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
	}

	@Test
	public void offlineEachButtonSaysConnectionFailed() throws Exception {
		// With no active network, each of the first four buttons shows a "Connection Failed !!"
		// dialog that OK dismisses. checkinll shows "Connection Failed !" and starts nothing.
		offline();
		Newideasforums forum = Robolectric.setupActivity(Newideasforums.class);
		for (int button : new int[] { R.id.motivateforum, R.id.storyforum, R.id.ideaforum,
				R.id.moneyforum }) {
			forum.findViewById(button).performClick();
			CustomizeDialog failed = dialog("Connection Failed !!");
			failed.okButton.performClick();
			assertFalse(failed.isShowing());
		}
		forum.findViewById(R.id.checkinll).performClick();
		dialog("Connection Failed !");
		assertNull(shadowOf(forum).getNextStartedActivity());
	}
}
