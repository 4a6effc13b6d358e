/*
 * Screen of five buttons that each check for a connected network before acting, and show a
 * CustomizeDialog2 connection-failure message when there is none. When online, the buttons open
 * MainActivity from the image-crop package (unless a user name is already saved), two noticeboard
 * screens, the Terms screen, or an email chooser for contest feedback. connMgr and networkInfo are
 * fields shared by all handlers but are fetched again on every click, so each check reflects the
 * network at that moment. The action bar home item closes the activity.
 */
package com.dalvalor.jsonfromstring;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.prinotra.loveshayarihindiandsms.R;

import eu.janmuller.android.simplecropimage.example.MainActivity;

public class Newideasforums extends Activity {

	Button moneymakingforum, motivateforum, storiesforum, ideasforum,checkin;
	CustomizeDialog2 customizeDialog2 = null;
	Intent i;
	ConnectivityManager connMgr;
	NetworkInfo networkInfo;
	public SharedPreferences  prefs;
	/**
	 * Holds the UserInfo preferences, loaded once in onCreate and read by the motivate handler to
	 * detect an earlier registration.
	 */
	private SharedPreferences  prefsn;
	private String prefNami = "UserInfo";
	public String prefName = "GroupInfo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enterforum);
		prefsn = getSharedPreferences(prefNami, Context.MODE_PRIVATE);
		motivateforum=(Button) findViewById(R.id.motivateforum);
		storiesforum=(Button) findViewById(R.id.storyforum);
		ideasforum=(Button) findViewById(R.id.ideaforum);
		moneymakingforum=(Button) findViewById(R.id.moneyforum);
		checkin=(Button) findViewById(R.id.checkinll);
		motivateforum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
			    networkInfo = connMgr.getActiveNetworkInfo();  
			    // getActiveNetworkInfo returns null when there is no active network, so the null
			    // test has to come before isConnected.
			    if (networkInfo != null && networkInfo.isConnected()) { 	
			     
			     			    	
			    // Registration is judged only by whether the user_name key exists; its value is
			    // never read.
			    if(prefsn.contains("user_name")){
			    	// Relabels the button so the registered state stays visible after the toast
			    	// fades.
			    	motivateforum.setText("Already Registered !");
			    	Toast.makeText(getApplicationContext(),"You are already registered !", Toast.LENGTH_LONG).show();			    	
			    	}
			    else{
			    	  Intent i= new Intent(Newideasforums.this, MainActivity. class); 
			    	  startActivity(i);
			    }
			    }
			    else{
			    	// A new dialog is built for each failed click and stored in the shared field,
			    	// replacing the earlier reference.
			    	customizeDialog2=new CustomizeDialog2(Newideasforums.this);
			     	customizeDialog2.setTitle("Connection Failed !!");
			     	customizeDialog2.setMessage("There's no Internet connection at the moment . Please Check your network connection and try again !");
					customizeDialog2.show();	     	
					
			    }
			}
			});
		storiesforum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	            connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
			    networkInfo = connMgr.getActiveNetworkInfo();  
			    if (networkInfo != null && networkInfo.isConnected()) {      
			    	
			    	// Opens the noticeboard image screen from another package.
			    	Intent i= new Intent(Newideasforums.this, com.telrenor.noticeboard.ImageActivity. class); 
				    startActivity(i);
			    }
			    else{
			     	customizeDialog2=new CustomizeDialog2(Newideasforums.this);
			     	customizeDialog2.setTitle("Connection Failed !!");
			     	customizeDialog2.setMessage("There's no Internet connection at the moment . Please Check your network connection and try again !");
					customizeDialog2.show();	     	
					
			    }
			}
			});
		ideasforum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
			    networkInfo = connMgr.getActiveNetworkInfo();  
			    if (networkInfo != null && networkInfo.isConnected())
			    { 
			      Intent i= new Intent(Newideasforums.this, Terms. class); 
			      startActivity(i);
			    }
			    else{
			    	customizeDialog2=new CustomizeDialog2(Newideasforums.this);
			     	customizeDialog2.setTitle("Connection Failed !!");
			     	customizeDialog2.setMessage("There's no Internet connection at the moment . Please Check your network connection and try again !");
					customizeDialog2.show();	     	
					
			    }
			}
			});
		moneymakingforum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
			    networkInfo = connMgr.getActiveNetworkInfo();  
			    if (networkInfo != null && networkInfo.isConnected()) {        			
					String[] recipients = { "feedback@contest.example" };
					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					// setType clears the mailto data set just before, so the chooser matches apps
					// by the text/plain type while EXTRA_EMAIL carries the recipient list.
					emailIntent.setData(Uri.parse("mailto:"));
					emailIntent.setType("text/plain");
					emailIntent.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							recipients);
					emailIntent.putExtra(
							android.content.Intent.EXTRA_SUBJECT,
							"Contest Feedback");
					emailIntent.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Feedback/Report here ...");
					// If no app can take the send, the toast is shown and this screen stays open;
					// finish runs only after the chooser has started.
					try {
						startActivity(Intent.createChooser(emailIntent,
								" E-Mail Using.. " ) );
						finish();
					} catch (ActivityNotFoundException e) {
						Toast.makeText(Newideasforums.this,
								"No E-Mail Client ...", Toast.LENGTH_SHORT).show();
					}
			    }
			    else{
			     	customizeDialog2=new CustomizeDialog2(Newideasforums.this);
			     	customizeDialog2.setTitle("Connection Failed !!");
			     	customizeDialog2.setMessage("There's no Internet connection at the moment . Please Check your network connection and try again !");
					customizeDialog2.show();	     	
					
			    }
			}
		});
		checkin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
			    networkInfo = connMgr.getActiveNetworkInfo();  
			    if (networkInfo != null && networkInfo.isConnected()) {        			
			    
			      // Check-in opens the noticeboard NewActivity under the same network rule as the
			      // other buttons.
			      Intent i= new Intent(Newideasforums.this, com.telrenor.noticeboard.NewActivity. class); 
			      startActivity(i);
			      
			    }
			    else{
			    	customizeDialog2=new CustomizeDialog2(Newideasforums.this);
			     	customizeDialog2.setTitle("Connection Failed !");
			     	customizeDialog2.setMessage(" There's no Internet connection at the moment . Please Check your network connection and try again !");
					customizeDialog2.show();	     	
					
			    }
			}
		});
		
	}
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {  
	
	      // The home icon in the action bar closes this screen; any other item goes to the default
	      // handling.
	      if (item.getItemId() == android.R.id.home) {  
	    	  finish();	
	          return true;  
	      } else 
	      
	          return super.onOptionsItemSelected(item);  
	  
	  }  
	
}
