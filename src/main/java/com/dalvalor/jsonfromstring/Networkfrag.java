/*
 * Fragment that inflates the networking layout, plays a bounce-in animation on its container and
 * wires six section buttons. The first four open Show with a Bundle holding a display title and an
 * asset name; all four pass the same file, shayari.txt, and differ only in title. The last two
 * only toast that the section is not ready. One sectionButton field is reused for each lookup,
 * which works because every listener is attached before the field is reassigned.
 */
package com.dalvalor.jsonfromstring;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinotra.loveshayarihindiandsms.R;

public class Networkfrag extends SherlockFragment {

	Button firstButton, secondButton, sectionButton;
	public SharedPreferences  prefs;
	public String prefName = "Networkinginfo";
	
	/**
	 * Creates a fragment with no arguments; all setup happens in onCreateView.
	 */
	public static Networkfrag newInstance()
    {
        Networkfrag f= new Networkfrag();

        return f;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.networking, container, false);
		// Runs the animation each time the view is created, not once per fragment instance.
		YoYo.with(Techniques.BounceIn).playOn(v.findViewById(R.id.networkingll));
		sectionButton=(Button) v.findViewById(R.id.netsec1);
		sectionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts Show from the host activity with extras under the keys title and file.
				Intent jour = new Intent(Networkfrag.this.getActivity(),Show.class);
  			  	Bundle b = new Bundle();
  			  	b.putString("title", "Love Shayari");
  			  	b.putString("file","shayari.txt");
  			  	jour.putExtras(b);
				startActivity(jour);				
			}
		});
		sectionButton=(Button) v.findViewById(R.id.netsec2);
		sectionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent jour = new Intent(Networkfrag.this.getActivity(),Show.class);
  			  	Bundle b = new Bundle();
  			  	b.putString("title", "Dard Shayari");
  			  	b.putString("file","shayari.txt");
  			  	jour.putExtras(b);
				startActivity(jour);				
			}
		});
		sectionButton=(Button) v.findViewById(R.id.netsec3);
		sectionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent jour = new Intent(Networkfrag.this.getActivity(),Show.class);
  			  	Bundle b = new Bundle();
  			  	b.putString("title", "Urdu Shayari");
  			  	b.putString("file","shayari.txt");
  			  	jour.putExtras(b);
				startActivity(jour);				
			}
		});
		sectionButton=(Button) v.findViewById(R.id.netsec4);
		sectionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent jour = new Intent(Networkfrag.this.getActivity(),Show.class);
  			  	Bundle b = new Bundle();
  			  	b.putString("title", "Romantic Shayari");
  			  	b.putString("file","shayari.txt");
  			  	jour.putExtras(b);
				startActivity(jour);				
			}
		});
		// Sections five and six have no target screen and show a long toast instead.
		sectionButton=(Button) v.findViewById(R.id.netsec5);
		sectionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(Networkfrag.this.getActivity(), "This Section will be updated soon ", Toast.LENGTH_LONG).show();
			}
		});
		sectionButton=(Button) v.findViewById(R.id.netsec6);
		sectionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(Networkfrag.this.getActivity(), "This Section will be updated soon ", Toast.LENGTH_LONG).show();
			}
		});
		return v;
		
	}

}
