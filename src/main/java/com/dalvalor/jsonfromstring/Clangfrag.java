/*
 * Builds a screen of nine section buttons from the clang layout and turns taps into navigation.
 * onCreateView inflates the layout, starts a bounce-in on its clangll container, then finds each
 * button and attaches a click listener. Eight listeners start the Show activity with a Bundle
 * holding a "title" and a "file"; the file is love_content.txt every time and only the title
 * changes. The ninth button, csec9, opens nothing and only shows a long toast.
 */
package com.dalvalor.jsonfromstring;

import android.content.Intent;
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

public class Clangfrag extends SherlockFragment {

	Button b1,b2,b3;

	/**
	 * Static factory that returns a new instance with no arguments Bundle; nothing in this class
	 * reads arguments, so callers pass nothing.
	 */
	public static Clangfrag newInstance() {
		Clangfrag f = new Clangfrag();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; passing true would attach it here as well.
		View v = inflater.inflate(R.layout.clang, container, false);
		// The animation runs on the clangll view found in the new tree, before the view is
		// returned to the fragment manager.
		YoYo.with(Techniques.BounceIn).playOn(v.findViewById(R.id.clangll));
		// b3 is reassigned for each of the nine buttons, and each listener is set before the next
		// reassignment, so after this method the field refers only to csec9.
		b3 = (Button) v.findViewById(R.id.csec1);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Here v is the tapped button, shadowing the inflated root of the same name; the
				// Intent is addressed from the activity returned by getActivity().
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Break Up");
				// Every button in this fragment sends this same file name, so the receiving screen
				// can tell sections apart only by the title, e.g. "Break Up" versus "Bewafa".
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec2);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Bewafa");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec3);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Broken Heart");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec4);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Flirt");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec5);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Kiss");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec6);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Love");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec7);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Love Stories");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec8);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent jour = new Intent(getActivity(), Show.class);
				Bundle b = new Bundle();
				b.putString("title", "Sad");
				b.putString("file", "love_content.txt");
				jour.putExtras(b);
				startActivity(jour);
			}
		});
		b3 = (Button) v.findViewById(R.id.csec9);
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// csec9 shows a long toast and starts no activity, unlike csec1 to csec8.
				Toast.makeText(getActivity(), "This Section will be updated soon ", Toast.LENGTH_LONG).show();
			}
		});
		return v;
	}

}
