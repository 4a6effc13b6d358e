/*
 * Shows the contest rules by inflating the terms layout in a SherlockActivity, which keeps the
 * compatibility action bar.
 */
package com.dalvalor.jsonfromstring;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.prinotra.loveshayarihindiandsms.R;

/**
 * Only inflates the contest rules layout.
 */
public class Terms extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms);
	}

}
