/*
 * Activity that shows the feedback layout and looks up its text view, keeping it in feedbackText
 * without changing it.
 */
package com.dalvalor.jsonfromstring;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.prinotra.loveshayarihindiandsms.R;

public class Feedback extends SherlockActivity {
	TextView feedbackText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		feedbackText=(TextView)findViewById(R.id.feed_text);
	}

}
