/*
 * Drives SherMain's tabs and the Show, HelloWorldActivity and text screens under Robolectric. open
 * selects a tab and idles the main looper so the tab listener's fragment transaction takes effect
 * before buttons are looked up. Section buttons start Show with a title and an asset name, so
 * tests follow that intent and read the title and list items back. Buttons for unfinished sections
 * only toast.
 */
package com.dalvalor.jsonfromstring;

import static com.dalvalor.jsonfromstring.Screens.next;
import static com.dalvalor.jsonfromstring.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.prinotra.loveshayarihindiandsms.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * A fresh SherMain for every test, since JUnit makes a new instance for each.
	 */
	private SherMain main = Robolectric.setupActivity(SherMain.class);

	private void open(int tab) {
		ActionBar bar = main.getSupportActionBar();
		bar.selectTab(bar.getTabAt(tab));
		// The tab listener only queues the replace transaction; idling runs it, so the tab's
		// fragment views exist when they are looked up.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the menu of this tab and taps one of its buttons. */
	private void tap(int tab, int button) {
		open(tab);
		main.findViewById(button).performClick();
	}

	/** Follows the tap into Show and returns what it lists. */
	private String shown(String title) {
		Show show = next(main, Show.class);
		assertEquals(title, ((TextView) show.findViewById(R.id.showtitle)).getText().toString());
		ListAdapter list = ((ListView) show.findViewById(R.id.showlist)).getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++)
			sb.append(list.getItem(i)).append('\n');
		return sb.toString();
	}

	@Test
	public void aSectionButtonOpensShowWithThatSectionAlone() {
		// Tab 1 is Festivals in SherMain's order. Its cppsec2 button must open Show with the two
		// Diwali contents, one per line.
		tap(1, R.id.cppsec2);
		assertEquals("May a thousand diyas light your path to joy and prosperity. Happy Diwali!\n"
				+ "Sweets, sparkles and smiles: wishing you and your family a glowing Diwali.\n",
				shown("Diwali"));
	}

	@Test
	public void everyMenuTitleHasItsSection() {
		// The button containers of the first four tabs; the contest tab has no sections and is
		// left out.
		int[] menus = { R.id.clangll, R.id.cpplangll, R.id.dsll, R.id.networkingll };
		int opened = 0;
		for (int tab = 0; tab < menus.length; tab++) {
			open(tab);
			ViewGroup buttons = (ViewGroup) main.findViewById(menus[tab]);
			for (int i = 0; i < buttons.getChildCount(); i++) {
				buttons.getChildAt(i).performClick();
				Intent shown = shadowOf(main).getNextStartedActivity();
				// Children that start nothing, such as the buttons that only toast, are skipped
				// and not counted.
				if (shown == null)
					continue;
				opened++;
				Show show = Robolectric.buildActivity(Show.class, shown).setup().get();
				int count = ((ListView) show.findViewById(R.id.showlist)).getAdapter().getCount();
				assertTrue(shown.getStringExtra("title") + " has " + count, count >= 2);
			}
		}
		// 8, 9, 9 and 4 are the sections that open in each tab, in tab order, 30 in all.
		assertEquals(8 + 9 + 9 + 4, opened);
	}

	@Test
	public void updatedSoonButtonsOnlyToast() {
		tap(0, R.id.csec9);
		assertEquals("This Section will be updated soon ", ShadowToast.getTextOfLatestToast());
		tap(3, R.id.netsec6);
		// One toast for each of the two buttons, and neither started an activity.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void contestMenuOpensTheForum() {
		tap(4, R.id.coupn);
		next(main, Newideasforums.class);
	}

	@Test
	public void helloWorldToastsTheChristmasCount() throws Exception {
		Robolectric.setupActivity(HelloWorldActivity.class);
		// HelloWorldActivity toasts after background work, so the looper is polled until a toast
		// appears; the expected text ends in the count 3.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("List = \n\n3", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void textScreensShowTheirText() {
		String[] texts = { text(Robolectric.setupActivity(Feedback.class)),
				text(Robolectric.setupActivity(PrizeList.class)),
				text(Robolectric.setupActivity(Terms.class)) };
		assertTrue(texts[0], texts[0].contains("Feedback"));
		assertTrue(texts[1], texts[1].contains("Prizes"));
		assertTrue(texts[2], texts[2].contains("+5 points") && texts[2].contains("-5 points"));
	}

	/**
	 * Expects each text screen's layout to be a container whose first child holds the whole text
	 * in its own first child TextView.
	 */
	private static String text(Activity screen) {
		ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content))
				.getChildAt(0);
		return ((TextView) scroll.getChildAt(0)).getText().toString();
	}
}
