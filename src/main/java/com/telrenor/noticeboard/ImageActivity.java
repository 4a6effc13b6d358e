/*
 * Shows a paged list of user images fetched as JSON, lets the user search by name, and opens a
 * detail screen for a tapped row. Choosing a spinner page sets uri, clears the parallel lists and
 * starts TheTask, which shows a progress dialog, runs getData off the main thread, then binds an
 * ImageAdapter or shows the empty view. Each page choice also rebinds the search button, so search
 * behaviour follows the connectivity seen at the last page choice. The lists, uri, user_search and
 * check are shared between the handlers, the background fetch and onPostExecute, and the Back key
 * leads to Newideasforums.
 */
package com.telrenor.noticeboard;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener;
import com.prinotra.loveshayarihindiandsms.R;
import com.dalvalor.jsonfromstring.CustomizeDialog2;
import com.dalvalor.jsonfromstring.Newideasforums;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ImageActivity extends SherlockActivity{
	/**
	 * Address of the next fetch. Each page choice sets it, and onPreExecute replaces it with the
	 * search address when there is search text.
	 */
	String uri ;
	String pageuri ;
	ListView lv ;
	/**
	 * Dialog of the most recent fetch. onPostExecute dismisses whichever dialog this field holds
	 * when it runs.
	 */
	ProgressDialog pd ;
	NetworkInfo networkInfo ;
	ConnectivityManager connMgr ;
	ImageButton bi ;
	TextView emptys ;
	ArrayAdapter<String> dataAdapter ;
		Spinner spinner ;
		/**
		 * Spinner labels, whose positions 0 to 14 match the cases in onItemSelected.
		 */
		ArrayList<String> categories = new ArrayList<String>();
	ArrayList<String> thumbUrls = new ArrayList<String>();
	ArrayList<String> cthumbUrls = new ArrayList<String>();
	ArrayList<String> uploader = new ArrayList<String>();
	/**
	 * Like and dislike counts are parsed from the JSON strings to int in getData.
	 */
	ArrayList<Integer> likeCounts = new ArrayList<Integer>();
	ArrayList<Integer> dislikeCounts = new ArrayList<Integer>();
	ArrayList<String> title = new ArrayList<String>();
	ArrayList<Bitmap> thumb = new ArrayList<Bitmap>();
	ArrayList<String> ids = new ArrayList<String>();
	EditText serch ;
	CustomizeDialog2 customizeDialog= null;
	int n = 0 ;
	/**
	 * Search text from the last button press. It is null except between that press and the end of
	 * its fetch.
	 */
	String user_search = null ;
	/**
	 * Id of the last parsed element, read by onPostExecute after getData; 0 means the empty view
	 * is shown.
	 */
	int check ;
	private StartAppAd startAppAd ; 


	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbar));
		super.onCreate(savedInstanceState);

		// StartAPP
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		// Views must be looked up after setContentView, because findViewById searches the inflated
		// imageactivity layout. Every later handler reads lv, serch, emptys and bi from these
		// fields.
		setContentView(R.layout.imageactivity);
		// lv shows the rows and emptys the empty-result text; onPostExecute and the search handler
		// toggle them so only one is visible at a time.
		lv = (ListView)findViewById(R.id.lvi);
		serch = (EditText)findViewById(R.id.search_user);
		emptys = (TextView)findViewById(R.id.empty_text);
		bi = (ImageButton)findViewById(R.id.searchii);

		// StartApp Ads
		startAppAd = new StartAppAd(this);

		// Loads an ad up front so the first onPostExecute has one ready to show; each
		// onPostExecute loads the next one after showing.
		startAppAd.loadAd();
		
		spinner = (Spinner)findViewById(R.id.spinner_user);
		// Fifteen labels, one per spinner position 0 to 14. Each position has its own case in
		// onItemSelected, so a new label needs a matching case or it falls to default and loads
		// the page 1 address.
		categories.add("Page 1 ");
		categories.add("Page 2 ");
		categories.add("Page 3 ");
		categories.add("Page 4 ");
		categories.add("Page 5 ");
		categories.add("Page 6 ");
		categories.add("Page 7 ");
		categories.add("Page 8 ");
		categories.add("Page 9 ");
		categories.add("Page 10 ");
		categories.add("Page 11 ");
		categories.add("Page 12 ");
		categories.add("Page 13 ");
		categories.add("Page 14 ");
		categories.add("Page 15 ");
		dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, categories);
		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		spinner.setAdapter(dataAdapter);
		// Android calls onItemSelected for the spinner's initial selection once it is laid out, so
		// page 1 loads when the screen opens without any tap. Later calls come from the user
		// picking a page.
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Each case sets uri to its own list address and then runs the same steps: check
				// connectivity, clear the lists, start a fetch and rebind the search button.
				switch (position) {
				case 0:
					uri = "http://images.example/motivation/userimagelistone.php";
					// Connectivity is checked once, at selection time. The result also decides
					// which click handler the search button gets, and the button keeps that
					// behaviour until the next page choice.
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					// With no active network, or one that is not connected, nothing is cleared and
					// no fetch starts, so the list keeps whatever the previous fetch showed.
					if (networkInfo != null && networkInfo.isConnected()){
						// The lists are cleared on the main thread before the task starts, so
						// getData appends to empty lists and row indices start at 0 again.
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						// The dialog is stored in pd so onPostExecute can dismiss it, and it is
						// shown before execute so it is up while doInBackground runs. A new
						// TheTask is built for every fetch because an AsyncTask instance can be
						// executed only once.
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						// The search handler reads the text field when the button is clicked, not
						// when the handler is bound here.
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Hides the empty view and shows the list before fetching, so an
								// earlier empty result does not stay on screen while the dialog is
								// up.
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								// The text reaches onPreExecute through user_search. With an empty
								// field, onPreExecute keeps uri, so the click simply reloads the
								// current page or repeats the last search.
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						// Offline at selection time: the button only shows the connection dialog,
						// even after the network returns, until another page is chosen.
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// A new dialog is built on each click, and the field keeps only
								// the latest one.
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 1:
					// Position 1 runs the same steps as position 0, with the second list address.
					uri = "http://images.example/motivation/userimagelisttwo.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 2:
					uri = "http://images.example/motivation/userimagelistthree.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 3:
					uri = "http://images.example/motivation/userimagelistfour.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 4:
					uri = "http://images.example/motivation/userimagelistfive.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 5:
					uri = "http://images.example/motivation/userimagelistsix.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 6:
					uri = "http://images.example/motivation/userimagelistseven.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 7:
					uri = "http://images.example/motivation/userimagelisteight.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 8:
					uri = "http://images.example/motivation/userimagelistnine.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 9:
					uri = "http://images.example/motivation/userimagelistten.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 10:
					uri = "http://images.example/motivation/userimagelisteleven.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 11:
					uri = "http://images.example/motivation/userimagelisttwelve.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 12:
					uri = "http://images.example/motivation/userimagelistthirteen.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 13:
					// From position 13 on, the list addresses end in digits rather than words; the
					// steps are the same as in the other cases.
					uri = "http://images.example/motivation/userimagelist14.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				case 14:
					uri = "http://images.example/motivation/userimagelist15.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;

				default:
					// Default repeats the page 1 address. With fifteen labels, positions stay 0 to
					// 14, so this branch is reached only if categories grows without a new case.
					uri = "http://images.example/motivation/userimagelistone.php";
					connMgr = (ConnectivityManager) 
					getSystemService(Context.CONNECTIVITY_SERVICE);
					networkInfo = connMgr.getActiveNetworkInfo(); 
					if (networkInfo != null && networkInfo.isConnected()){
						thumbUrls.clear();
						uploader.clear();
						likeCounts.clear();
						dislikeCounts.clear();
						title.clear();
						thumb.clear();
						ids.clear();
						pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								emptys.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								user_search = serch.getText().toString();
								thumbUrls.clear();
								uploader.clear();
								likeCounts.clear();
								dislikeCounts.clear();
								title.clear();
								thumb.clear();
								ids.clear();
								pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();
							}
						});
					}
					else{
						bi.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								customizeDialog = new CustomizeDialog2(ImageActivity.this);
								customizeDialog.setTitle("Connection Failed !!");
								customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
								customizeDialog.show();
							}
						});
					}
					break;
				}

			}

			// Nothing happens when the selection clears; uri and the lists keep their last values.
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		boolean result;
		// The Back key is consumed here. Returning true stops the default handling, and
		// dialogOnBackPress opens Newideasforums instead. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			result = true;
		} else
			result = super.onKeyDown(keyCode, key);
		return result;

	}
	/**
	 * Starts Newideasforums and then finishes this activity, so this screen is not left in the
	 * back stack under the new one.
	 */
	protected void dialogOnBackPress() {
		Intent i = new Intent(this,Newideasforums.class);
		startActivity(i);
		ImageActivity.this.finish();	
	}
	/**
	 * Runs on the TheTask worker thread. It sends an HTTP/1.1 GET to uri, expects a JSON array of
	 * objects, and appends one entry per object with a non-zero im_id to the parallel lists.
	 * Example: an element with im_id "7", likes "3" and dislike "1" adds "7" to ids, 3 to
	 * likeCounts and 1 to dislikeCounts, and leaves check at 7.
	 */
	public  void getData(){
		// Reset first, so that a failed request or an empty array reports empty to onPostExecute.
		check = 0 ;
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		// uri is read once here. onPreExecute has already put the search address in it if there
		// was search text.
		HttpGet request = new HttpGet(uri); 
		try
		{
			HttpResponse response = httpclient.execute(request);
			HttpEntity resEntity = response.getEntity();
			String responseBody= EntityUtils.toString(resEntity);
			// A body that is not a JSON array throws here and lands in the catch with the lists
			// still empty.
			JSONArray jsonArray = new JSONArray(responseBody);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// getString throws when a key is missing, and Integer.valueOf throws on text that
				// is not a whole number. Either one ends the loop in the catch, and elements added
				// before it stay in the lists.
				String imageId = jsonObject.getString("im_id");
				String heading = jsonObject.getString("heading");
				String uploaderw = jsonObject.getString("u_name");
				String likes = jsonObject.getString("likes");
				String dislikes = jsonObject.getString("dislike");
				String thumbw = jsonObject.getString("thumb");
				String cthumbw = jsonObject.getString("cthumb");
				// check ends up holding the id of the last array element parsed, so only the final
				// element decides whether onPostExecute shows the list or the empty view. An empty
				// array or a failed request leaves check at 0, as each fetch starts it.
				check = Integer.valueOf(imageId);
				// an id of 0 marks an empty result
				if(check != 0){
					// ids, title, uploader, likeCounts, dislikeCounts and thumbUrls are filled in the
					// same order, so one index refers to the same image in every list. The item click
					// handler depends on this when it reads each list at the clicked position.
					ids.add(imageId);
					title.add(heading);
					uploader.add(uploaderw);
					likeCounts.add(Integer.valueOf(likes));
					dislikeCounts.add(Integer.valueOf(dislikes));
					thumbUrls.add(thumbw);
					cthumbUrls.add(cthumbw);
				}
			}	
		}catch(Exception e)
		{
			// Errors are only printed. The caller sees the outcome only through check and the
			// lists.
			e.printStackTrace();
		}
		// Runs after success and after a caught exception, releasing the client's connections
		// before the task returns.
		httpclient.getConnectionManager().shutdown();
	}

	/**
	 * Handles one fetch. onPreExecute picks the address on the main thread, doInBackground calls
	 * getData, and onPostExecute updates the views on the main thread again.
	 */
	class TheTask extends
	AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog shown by whichever handler started this fetch is closed first, whatever
			// the outcome.
			pd.dismiss();
			// check is 0 after a failed fetch, an empty array, or a last element with id 0. In
			// each case the list is hidden and the empty text shown.
			if(check == 0){
				// An ad is shown after every fetch, and the next one is loaded right away for the
				// following fetch.
				startAppAd.showAd();
				startAppAd.loadAd();
				lv.setVisibility(View.GONE);
				emptys.setVisibility(View.VISIBLE);
			}
			else{
				startAppAd.showAd();
				startAppAd.loadAd();
				// a page chosen after an empty result shows its list again
				emptys.setVisibility(View.GONE);
				lv.setVisibility(View.VISIBLE);
				// The adapter gets the same list objects getData filled, so rows appear in the
				// order of the JSON array, skipping elements with id 0.
				ImageAdapter adapter = new ImageAdapter(ImageActivity.this, thumbUrls,ids,title,uploader,likeCounts,dislikeCounts);
				lv.setAdapter(adapter);
				// The click handler is rebound after each successful fetch. position is the row
				// index, and it indexes every parallel list.
				lv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long id) {
						String ids_images = ids.get(position);
						String title_images = title.get(position);
						String uploaders = uploader.get(position);
						int likes = likeCounts.get(position);
						int dislikes = dislikeCounts.get(position);
						String images = thumbUrls.get(position);
						// The extra keys stand as written: tital carries the heading, timelength
						// the like count, viewcount the dislike count and images the thumb
						// address. The receiving screen must read these same keys.
						Intent i = new Intent(ImageActivity.this, Likedislike.class);
						i.putExtra("ids",ids_images);
						i.putExtra("tital", title_images);
						i.putExtra("uploaders", uploaders);
						i.putExtra("timelength", likes);
						i.putExtra("viewcount", dislikes);
						i.putExtra("images", images);
						startActivity(i);
					}

				});
				n = 0;
				
			}
			// Cleared after each fetch so the next fetch's onPreExecute does not apply the search
			// again. uri still holds the search address until a page is chosen.
			user_search = null ;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only non-null, non-empty text replaces uri, and the search address then stays in uri
			// after this fetch. Uri.encode escapes the text for the query, so "ram kumar" is sent
			// as ram%20kumar.
			if(user_search != null && !user_search.isEmpty()){
				uri = "http://images.example/motivation/searchusefree.php?ui_name="+Uri.encode(user_search);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			// getData leaves its results in fields instead of returning them, so the task's result
			// type is Void.
			getData();
			return null;
		}

	}

	/**
	 * Refresh repeats the fetch with whatever uri holds: the last selected page, or the last
	 * search address. Unlike the page handlers it also clears cthumbUrls.
	 */
	MenuItem.OnMenuItemClickListener RefreshClickListener = new OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Connectivity is looked up on every tap, unlike the page handlers' check at selection
			// time, so Refresh works as soon as the network is back.
			ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo(); 
			if (networkInfo != null && networkInfo.isConnected()){
				thumbUrls.clear();
				cthumbUrls.clear();
				uploader.clear();
				likeCounts.clear();
				dislikeCounts.clear();
				title.clear();
				thumb.clear();
				ids.clear();
				pd = ProgressDialog.show(ImageActivity.this,"", "Wait..",true);TheTask task = new TheTask();task.execute();	
			}
			else{
				customizeDialog = new CustomizeDialog2(ImageActivity.this);
				customizeDialog.setTitle("Connection Failed !!");
				customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
				customizeDialog.show();
			}
			// Returning false leaves the click unconsumed by this listener.
			return false;
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single Refresh item, always shown in the action bar with the refresh icon; the
		// text passed to add is its title.
		menu.add("Refresh").setOnMenuItemClickListener(RefreshClickListener).setIcon(R.drawable.refresh_ic).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	// Back Ads
			@Override
			public void onBackPressed() {
				// The ad SDK is told of the back press before the default handling finishes the
				// activity.
				startAppAd.onBackPressed();
				super.onBackPressed();
			}
}
