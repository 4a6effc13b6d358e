/*
 * Shows a name received as the "xyz" extra in the tv1 text view and offers logout. Logout clears
 * the GroupInfo SharedPreferences file, opens Newideasforums and finishes this screen.
 */
package com.telrenor.noticeboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;
import com.dalvalor.jsonfromstring.Newideasforums;

public class loggedin extends Activity {
	
	Button lgout;
	TextView nameText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loggedin);
		 nameText=(TextView)findViewById(R.id.tv1);
		Bundle extras = getIntent().getExtras();
		// Without extras, the text view keeps its layout text.
		if (extras != null) {
			String theName = extras.getString("xyz");
			nameText.setText(theName);
	 
		}
		
		lgout=(Button)findViewById(R.id.logout);
		lgout.setOnClickListener(new View.OnClickListener() {

Intent i ;
			
			@Override
			public void onClick(View v) {
				// clear the stored group info and return to the forum screen
				SharedPreferences sharedpreferences = getSharedPreferences("GroupInfo",
						Context.MODE_PRIVATE);
				 
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.clear();
			// commit writes the cleared preferences synchronously, so they are already empty when
			// the next activity starts.
			editor.commit();
			i =new Intent(getApplicationContext(),Newideasforums.class);
			startActivity(i);
			// finish removes this screen from the back stack, so pressing back in Newideasforums
			// does not return here.
			finish();
				
			}
		});
		
	}

	public void exit(View view) {
		   
		// Sends the whole task to the background, then finishes this activity.
		moveTaskToBack(true); 
	    finish();
	}
	
}
