/*
 * Shows nine special-day buttons from the datastructure layout and routes each tap to the Show
 * activity. onCreateView inflates the layout, animates the dsll container with a bounce-in, then
 * binds dssec1 to dssec9 one after another. Each listener packs a "title" with the day's name and
 * a "file" fixed to special_days.txt into a Bundle and starts Show with it. The receiving side
 * therefore gets one shared file name and a distinguishing title. The fragment keeps no data
 * beyond the views it creates.
 */
package com.dalvalor.jsonfromstring;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinotra.loveshayarihindiandsms.R;

public class Datastructure extends SherlockFragment {

	Button b1,b2,b3;

	/**
	 * Factory returning an instance with no arguments set, so the fragment's behaviour depends
	 * only on its layout resources.
	 */
	public static Datastructure newInstance() {
		Datastructure f = new Datastructure();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with attachToRoot false returns the layout root itself, which this method must
		// return; the fragment manager then attaches it to container.
		View v = inflater.inflate(R.layout.datastructure, container, false);
		// findViewById is called on the inflated tree rather than the activity, since the view is
		// not yet in the activity's hierarchy at this point.
		YoYo.with(Techniques.BounceIn).playOn(v.findViewById(R.id.dsll));
		b3 = (Button) v.findViewById(R.id.dssec1);
		// Each listener sends only literals, so adding a section means copying one block and
		// changing the button id and title.
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "April Fool");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		
		b3 = (Button) v.findViewById(R.id.dssec2);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				// Titles containing an apostrophe, such as "Father's Day", go into the Bundle
				// unchanged; Bundle strings need no escaping.
				b.putString("title", "Father's Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec3);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Helloween Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec4);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Independence Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec5);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Mother's Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec6);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "New Year");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec7);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Rainy Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec8);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Teacher's Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.dssec9);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Valentine Day");
				b.putString("file", "special_days.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		return v;
	}

}
