/*
 * Inflates the coupan layout and gives its one button, coupn, a listener that opens the
 * Newideasforums activity.
 */
package com.dalvalor.jsonfromstring;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragment;
import com.prinotra.loveshayarihindiandsms.R;

public class Contestfrag extends SherlockFragment {

	Button b3;

	public static Contestfrag newInstance() {
		Contestfrag f = new Contestfrag();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.coupan, container, false);
		
		b3 = (Button) v.findViewById(R.id.coupn);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The Intent carries no extras, unlike the section fragments, so Newideasforums is
				// started with nothing but its class; getActivity() supplies the host as the
				// Context.
				Intent jour = new Intent(getActivity(), Newideasforums.class);
				
				startActivity(jour);
			}
		});
		
		return v;
	}

}
