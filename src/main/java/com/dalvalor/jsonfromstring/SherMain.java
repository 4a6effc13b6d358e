/*
 * Puts the launcher's action bar in tab mode with five tabs, each swapping its own fragment into
 * the activity's content view when selected. It also adds three always-shown action items.
 * Favorites first checks the database row count, while Prizes and Feedback start their screens
 * through intents attached to the menu items.
 */
package com.dalvalor.jsonfromstring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Launcher screen: one tab for each of the five menus, and the favorites, prizes and feedback
 * screens in the action bar.
 */
public class SherMain extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		addTab(bar, "Love", Clangfrag.newInstance());
		addTab(bar, "Festivals", Cpplangfrag.newInstance());
		addTab(bar, "Special Days", Datastructure.newInstance());
		addTab(bar, "Shayari", Networkfrag.newInstance());
		addTab(bar, "Contest", Contestfrag.newInstance());
	}

	/**
	 * Each fragment is created once in onCreate and reused. Every selection replaces whatever is
	 * in android.R.id.content with it, and unselecting or reselecting does nothing, so the replace
	 * alone switches screens.
	 */
	private void addTab(ActionBar bar, String text, final Fragment menu) {
		bar.addTab(bar.newTab().setText(text).setTabListener(new ActionBar.TabListener() {

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				ft.replace(android.R.id.content, menu);
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		}));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Favorites").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Fabshow opens on the first stored favorite, so it needs at least one.
				if (new MySQLiteHelper(SherMain.this).rowcount() > 0)
					startActivity(new Intent(SherMain.this, Fabshow.class));
				else
					Toast.makeText(SherMain.this, "No Favorites yet !", Toast.LENGTH_SHORT).show();
				return true;
			}
		}).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		addScreen(menu, "Prizes", PrizeList.class);
		addScreen(menu, "Feedback", Feedback.class);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * With the intent attached, tapping the item starts the screen without a click listener.
	 */
	private void addScreen(Menu menu, String title, final Class<?> screen) {
		menu.add(title).setIntent(new Intent(this, screen))
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

}
