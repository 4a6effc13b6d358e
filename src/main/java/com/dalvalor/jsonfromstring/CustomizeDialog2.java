/*
 * Reuses CustomizeDialog but hides Cancel with GONE, so the button takes no space and only OK
 * remains.
 */
package com.dalvalor.jsonfromstring;

import android.content.Context;
import android.view.View;

/**
 * A CustomizeDialog with the OK button alone, for notices.
 */
public class CustomizeDialog2 extends CustomizeDialog {

	public CustomizeDialog2(Context context) {
		super(context);
		cancButton.setVisibility(View.GONE);
	}

}
