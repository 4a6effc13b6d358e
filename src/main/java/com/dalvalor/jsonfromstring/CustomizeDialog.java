/*
 * Builds a dialog from the customizedialog layout, with its own title and message views in place
 * of the window title. The OK and Cancel buttons are public fields, so callers can replace their
 * listener. Until a caller does, this class is the listener on both buttons, and any click just
 * dismisses the dialog.
 */
package com.dalvalor.jsonfromstring;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;

/**
 * A dialog with a title, a message, and OK and Cancel buttons that close it until a caller sets
 * its own listener on them.
 */
public class CustomizeDialog extends Dialog implements View.OnClickListener {

	public Button okButton, cancButton;
	TextView title, message;

	public CustomizeDialog(Context context) {
		super(context);
		// Android only accepts window features before setContentView, so the window title bar is
		// removed first; setTitle below writes into the layout's TextView instead.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customizedialog);
		title = (TextView) findViewById(R.id.dialogtitle);
		message = (TextView) findViewById(R.id.dialogmessage);
		okButton = (Button) findViewById(R.id.dialogok);
		cancButton = (Button) findViewById(R.id.dialogcancel);
		okButton.setOnClickListener(this);
		cancButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	public void setTitle(CharSequence text) {
		title.setText(text);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

}
