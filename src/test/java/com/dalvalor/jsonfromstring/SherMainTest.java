package com.dalvalor.jsonfromstring;

import static com.dalvalor.jsonfromstring.Screens.next;
import static com.dalvalor.jsonfromstring.Screens.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SherMainTest {

	@Test
	public void showsTheFiveMenusOneTabEach() {
		SherMain main = Robolectric.setupActivity(SherMain.class);
		ActionBar bar = main.getSupportActionBar();
		assertEquals(5, bar.getTabCount());
		Class<?>[] menus = { Clangfrag.class, Cpplangfrag.class, Datastructure.class,
				Networkfrag.class, Contestfrag.class };
		for (int i = 0; i < menus.length; i++) {
			bar.selectTab(bar.getTabAt(i));
			shadowOf(Looper.getMainLooper()).idle();
			Fragment shown = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
			assertEquals(menus[i], shown.getClass());
			assertEquals(true, shown.isVisible());
		}
	}

	@Test
	public void favoritesNeedOneStoredThenOpenFabshow() {
		SherMain main = Robolectric.setupActivity(SherMain.class);
		tapAction(main, "Favorites");
		assertEquals("No Favorites yet !", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		new MySQLiteHelper(main).addBook(new Book("Diwali", "Happy Diwali"));
		tapAction(main, "Favorites");
		next(main, Fabshow.class);
	}

	@Test
	public void opensPrizesAndFeedback() {
		SherMain main = Robolectric.setupActivity(SherMain.class);
		tapAction(main, "Prizes");
		next(main, PrizeList.class);
		tapAction(main, "Feedback");
		next(main, Feedback.class);
	}
}
