package com.telrenor.noticeboard;

import static com.dalvalor.jsonfromstring.Screens.anotherPhone;
import static com.dalvalor.jsonfromstring.Screens.dialog;
import static com.dalvalor.jsonfromstring.Screens.fetched;
import static com.dalvalor.jsonfromstring.Screens.next;
import static com.dalvalor.jsonfromstring.Screens.offline;
import static com.dalvalor.jsonfromstring.Screens.register;
import static com.dalvalor.jsonfromstring.Screens.tapAction;
import static com.dalvalor.jsonfromstring.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvalor.jsonfromstring.Newideasforums;
import com.prinotra.loveshayarihindiandsms.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContestTest {

	private final String me = "user" + System.nanoTime();

	/** Waits for the gallery's fetches and returns its rows as text, or "empty" for the empty view. */
	private static String gallery(ImageActivity gallery) throws Exception {
		fetched();
		if (gallery.emptys.getVisibility() == View.VISIBLE)
			return "empty";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < gallery.lv.getAdapter().getCount(); i++) {
			View row = gallery.lv.getAdapter().getView(i, null, gallery.lv);
			for (int id : new int[] { R.id.tvvi, R.id.uplodi, R.id.timei, R.id.vieweri })
				sb.append(((TextView) row.findViewById(id)).getText()).append('|');
			sb.append('\n');
		}
		return sb.toString();
	}

	private static ImageActivity search(ImageActivity gallery, String name) throws Exception {
		((EditText) gallery.findViewById(R.id.search_user)).setText(name);
		gallery.findViewById(R.id.searchii).performClick();
		return gallery;
	}

	private static void page(ImageActivity gallery, int page) {
		((Spinner) gallery.findViewById(R.id.spinner_user)).setSelection(page - 1);
	}

	@Test
	public void twoRegisteredPicturesShowOnPageOneWithTheirNames() throws Exception {
		register(me + "a", "Sunset", Color.RED);
		anotherPhone();
		register(me + "b", "Beach", Color.BLUE);
		String page1 = gallery(Robolectric.setupActivity(ImageActivity.class));
		assertTrue(page1, page1.contains("Beach| Uploaded By : " + me + "b| Likes : 0   Dislikes : 0| Points : 0|"));
		assertTrue(page1, page1.contains("Sunset| Uploaded By : " + me + "a|"));
	}

	@Test
	public void refreshPagesAndSearch() throws Exception {
		register(me, "Mine", Color.GREEN);
		ImageActivity gallery = Robolectric.setupActivity(ImageActivity.class);
		gallery(gallery);
		anotherPhone();
		register(me + "x", "Later", Color.CYAN);
		assertFalse(gallery(gallery).contains(me + "x"));
		tapAction(gallery, "Refresh");
		assertTrue(gallery(gallery).contains("Later| Uploaded By : " + me + "x|"));

		page(gallery, 15);
		assertEquals("empty", gallery(gallery));
		page(gallery, 1);
		assertTrue(gallery(gallery).contains("Mine| Uploaded By : " + me + "|"));

		String found = gallery(search(gallery, me));
		assertEquals(found, 1, found.split("\n").length);
		assertTrue(found, found.contains("Mine| Uploaded By : " + me + "|"));
		assertEquals("empty", gallery(search(gallery, me + "nobody")));
	}

	@Test
	public void galleryBackOpensTheForumAndOfflineSearchFails() throws Exception {
		ImageActivity gallery = Robolectric.setupActivity(ImageActivity.class);
		gallery(gallery);
		gallery.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		next(gallery, Newideasforums.class);

		offline();
		gallery = Robolectric.setupActivity(ImageActivity.class);
		gallery.findViewById(R.id.searchii).performClick();
		dialog("Connection Failed !!");
	}

	/** Opens the picture of this user from a search in the gallery. */
	private Likedislike open(String name) throws Exception {
		ImageActivity gallery = Robolectric.setupActivity(ImageActivity.class);
		gallery(gallery);
		gallery(search(gallery, name));
		shadowOf(gallery.lv).performItemClick(0);
		return next(gallery, Likedislike.class);
	}

	@Test
	public void oneVoteAPictureThenTheGalleryShowsIt() throws Exception {
		register(me, "Vote me", Color.MAGENTA);
		final Likedislike pic = open(me);
		assertEquals("Likes : 0", ((TextView) pic.findViewById(R.id.liketext)).getText().toString());
		assertEquals("Points : 0", ((TextView) pic.findViewById(R.id.pointtext)).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) pic.findViewById(R.id.useimages)).getDrawable() != null;
			}
		});

		pic.findViewById(R.id.like).performClick();
		dialog("Done !").okButton.performClick();
		ImageActivity gallery = next(pic, ImageActivity.class);
		gallery(gallery);
		assertTrue(gallery(search(gallery, me)).contains(" Likes : 1   Dislikes : 0| Points : 5|"));

		Likedislike again = open(me);
		assertEquals("Points : 5", ((TextView) again.findViewById(R.id.pointtext)).getText().toString());
		again.findViewById(R.id.dislike).performClick();
		assertEquals(" You have already like/dislike this pic !", ShadowToast.getTextOfLatestToast());
		assertTrue(gallery(search(gallery, me)).contains(" Likes : 1   Dislikes : 0|"));
	}

	@Test
	public void shareAsksForVotes() throws Exception {
		register(me, "Share me", Color.YELLOW);
		Likedislike pic = open(me);
		pic.findViewById(R.id.ask).performClick();
		Intent chooser = shadowOf(pic).getNextStartedActivity();
		assertEquals("Ask Votes Via..", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey buddy ! please like my couple pic"));
	}

	private static Comments loaded(Comments comments) throws Exception {
		fetched();
		return comments;
	}

	@Test
	public void aRegisteredUserPostsACommentThatRefreshLists() throws Exception {
		register(me, "Comment me", Color.GRAY);
		Likedislike pic = open(me);
		pic.findViewById(R.id.comments).performClick();
		Comments listed = loaded(next(pic, Comments.class));
		assertEquals(View.VISIBLE, listed.emptys.getVisibility());

		pic.findViewById(R.id.comments).performClick();
		final Comments writer = loaded(next(pic, Comments.class));
		((EditText) writer.findViewById(R.id.comment_text)).setText("Lovely colours");
		String backend = writer.uri_http;
		writer.uri_http = "http://unreachable.example/motivation/comments/put_comment.php";
		writer.findViewById(R.id.comment_post).performClick();
		fetched();
		assertEquals("Problem Occurred !", ShadowToast.getTextOfLatestToast());
		writer.uri_http = backend;
		writer.findViewById(R.id.comment_post).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return writer.isFinishing();
			}
		});
		assertEquals(" Comment posted successfully ! ", ShadowToast.getTextOfLatestToast());

		tapAction(listed, "Refresh");
		loaded(listed);
		assertEquals(View.VISIBLE, listed.lv.getVisibility());
		View row = listed.lv.getAdapter().getView(0, null, listed.lv);
		assertEquals(me, ((TextView) row.findViewById(R.id.u_namie)).getText().toString());
		assertEquals(" Lovely colours", ((TextView) row.findViewById(R.id.commenti)).getText().toString());
		listed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		next(listed, Newideasforums.class);
	}

	@Test
	public void anUnregisteredUserCannotComment() throws Exception {
		register(me, "No comments", Color.BLACK);
		Likedislike pic = open(me);
		anotherPhone();
		pic = open(me);
		pic.findViewById(R.id.comments).performClick();
		Comments comments = loaded(next(pic, Comments.class));
		((EditText) comments.findViewById(R.id.comment_text)).setText("Hello");
		comments.findViewById(R.id.comment_post).performClick();
		assertEquals(" You are not Authenticated User . Please Register to Comment !",
				ShadowToast.getTextOfLatestToast());
	}
}
