/*
 * Static helpers that let the Robolectric tests act as a user. Most of them idle the main looper,
 * so posted work and task results land before anything is checked. waitFor and dialog poll for up
 * to 20 seconds because registration and network checks finish on background threads. next takes
 * the last started intent, checks its target class and builds that activity from it. register goes
 * from the forum through the picker with a generated PNG to the submit button and, on success, on
 * to loggedin.
 */
package com.dalvalor.jsonfromstring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;
import com.telrenor.noticeboard.loggedin;

import eu.janmuller.android.simplecropimage.example.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests do as a user: wait for the screen, tap action items, follow started screens. */
public class Screens {

	/** Runs the main looper until the condition holds, while background tasks go on. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls within a 20 second limit, checking the condition right after each idle, so results
		// posted by background threads are seen as soon as they arrive.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			// Sleeping between rounds gives background threads time to finish and post their
			// results.
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/**
	 * Waits until every fetch started so far has finished and its result is on the screen. Here a
	 * spinner reports a choice twice, the second time from the main looper, so that runs first;
	 * execute() runs the fetches one after another, so a marker queued behind them runs when they
	 * are done; then their results are delivered.
	 */
	public static void fetched() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		FutureTask<Void> marker = new FutureTask<Void>(new Runnable() {
			public void run() {
			}
		}, null);
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		// Throws a TimeoutException, failing the test, if the earlier tasks do not finish within
		// 20 seconds.
		marker.get(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the action bar item with this title. */
	public static void tapAction(Activity activity, String title) {
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> found = new ArrayList<View>();
		// Matching content descriptions as well as text also finds icon-only items; when several
		// views match, the last one found is tapped.
		activity.getWindow().getDecorView().findViewsWithText(found, title,
				View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		assertFalse("no action " + title, found.isEmpty());
		found.get(found.size() - 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts, as Android would, the screen that the activity asked for, which must be of this class. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails when nothing was started, since getComponent is then called on null, or when a
		// different screen was started.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, ConnectivityManager reports no connection to the app, which
		// the offline test relies on.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Waits until a dialog with this title shows, and returns it. */
	public static CustomizeDialog dialog(final String title) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog latest = ShadowDialog.getLatestDialog();
				// Only the latest dialog is checked, so a matching dialog already replaced by a
				// newer one is never found.
				return latest instanceof CustomizeDialog && latest.isShowing()
						&& ((CustomizeDialog) latest).title.getText().toString().equals(title);
			}
		});
		return (CustomizeDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Registers a user from the forum screen: types the name and title, picks a picture of this
	 * colour (none for 0) in the system picker and taps Register. Returns the registration screen,
	 * after following it to the registered name where it succeeded.
	 */
	public static MainActivity register(String name, String title, int colour) throws Exception {
		Newideasforums forum = Robolectric.setupActivity(Newideasforums.class);
		forum.findViewById(R.id.motivateforum).performClick();
		final MainActivity screen = next(forum, MainActivity.class);
		((EditText) screen.findViewById(R.id.reg_name)).setText(name);
		((EditText) screen.findViewById(R.id.reg_title)).setText(title);
		if (colour != 0) {
			screen.findViewById(R.id.reg_pick).performClick();
			Intent pick = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
			// A 16 by 16 bitmap of the given colour is encoded as PNG, so MainActivity has real
			// image bytes to read and send.
			Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
			picture.eraseColor(colour);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			picture.compress(Bitmap.CompressFormat.PNG, 100, png);
			// hashCode gives each name its own uri, so registering a stream for one name does not
			// reuse another's.
			Uri uri = Uri.parse("content://media/external/images/media/" + name.hashCode());
			shadowOf(screen.getContentResolver()).registerInputStream(uri,
					new ByteArrayInputStream(png.toByteArray()));
			// Delivers the picker result through MainActivity's onActivityResult, as if the user
			// had picked the image.
			shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		}
		// Counting toasts beforehand lets the wait tell a new toast from earlier ones.
		final int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.reg_submit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Success finishes the screen and every refusal toasts, so either outcome ends the
				// wait.
				return screen.isFinishing() || ShadowToast.shownToastCount() > toasts;
			}
		});
		if (screen.isFinishing()) {
			loggedin done = next(screen, loggedin.class);
			// A successful registration must show the same name on the loggedin screen.
			assertEquals(name, ((TextView) done.findViewById(R.id.tv1)).getText().toString());
		}
		return screen;
	}

	/** The same app on the phone of another user, who has not registered. */
	public static void anotherPhone() {
		// Clearing UserInfo removes the saved user_name, so the forum treats this user as
		// unregistered while the server still knows the name.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
				.edit().clear().commit();
	}
}
