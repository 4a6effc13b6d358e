/*
 * Presents nine festival buttons inflated from the cpplang layout, each opening the same detail
 * screen. After inflating, onCreateView plays a bounce-in on the cpplangll container and wires
 * cppsec1 through cppsec9 in order. Every listener builds a fresh Intent to Show with a Bundle
 * whose "file" is festival.txt and whose "title" is that button's label, so the nine buttons
 * differ only in the title string. Each of the nine launches Show; none is a placeholder.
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

public class Cpplangfrag extends SherlockFragment {

	Button b1,b2,b3;

	/**
	 * Creates the fragment with the default constructor and no arguments, which is also the
	 * constructor the framework uses when it recreates a fragment.
	 */
	public static Cpplangfrag newInstance() {
		Cpplangfrag f = new Cpplangfrag();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated against container only for its layout parameters; it is not
		// attached here, as the fragment manager does that after this method returns.
		View v = inflater.inflate(R.layout.cpplang, container, false);
		YoYo.with(Techniques.BounceIn).playOn(v.findViewById(R.id.cpplangll));
		// One field, b3, is overwritten for every button; listeners keep working because each is
		// set before the next findViewById replaces the reference.
		b3 = (Button) v.findViewById(R.id.cppsec1);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				// A new Bundle per tap keeps extras from one click out of the next Intent.
				Bundle b = new Bundle();
				// The title is passed exactly as written, and it is the only value that changes
				// between these nine listeners.
				b.putString("title", "Christmas");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		
		b3 = (Button) v.findViewById(R.id.cppsec2);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Diwali");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec3);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Durga Puja");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec4);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Eid Mubarak");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec5);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Holi");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec6);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "In Honour of Hazrat");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec7);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "RakshaBandhan");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec8);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Ramdaan");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.cppsec9);
		// cppsec9 follows the same pattern as the others, sending "Easter" with festival.txt.
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Easter");
				b.putString("file", "festival.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		return v;
	}

}
