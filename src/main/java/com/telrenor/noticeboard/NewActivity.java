/*
 * Loads a list of notices from a server, shows them in a ListView, and lets the user save a tapped
 * notice to a local favorites database. onCreate checks for an active network and either starts
 * TheTask or shows a no-network dialog. TheTask shows the progress dialog, runs getData off the
 * main thread to fill six parallel lists from a JSON array, and then, on the main thread, builds
 * the adapter from those lists and the sidebar image ids. The title and content of a tapped row
 * are copied into titl and conti, which the dialog's OK button later saves.
 */
package com.telrenor.noticeboard;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.prinotra.loveshayarihindiandsms.R;
import com.dalvalor.jsonfromstring.Book;
import com.dalvalor.jsonfromstring.CustomizeDialog;
import com.dalvalor.jsonfromstring.CustomizeDialog2;
import com.dalvalor.jsonfromstring.MySQLiteHelper;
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

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NewActivity extends SherlockActivity {

	ListView lv;
	ProgressDialog pd;
	AlertDialog levelDialog;
	String searchtitle = null;
	/**
	 * These are parallel lists indexed by list position; getData only appends to them, and nothing
	 * clears them.
	 */
	ArrayList<String> uploader = new ArrayList<String>();
	ArrayList<String> dates = new ArrayList<String>();
	ArrayList<String> tags = new ArrayList<String>();
	ArrayList<String> title = new ArrayList<String>();
	ArrayList<String> datas = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();

	// sidebar item images
	Integer[] imageId = { R.drawable.sidebar_home, R.drawable.sidebar_profile,
			R.drawable.sidebar_fav, R.drawable.sidebar_store,
			R.drawable.sidebar_jobnews, R.drawable.sidebar_currentaffairs,
			R.drawable.sidebar_forum, R.drawable.sidebar_rate,
			R.drawable.sidebar_update };

	/**
	 * These hold the title and content of the last tapped row until its favorites dialog is
	 * confirmed; tapping another row first overwrites them.
	 */
	String titl, conti;

	Button ap;
	ImageButton bi;
	CustomizeDialog customizeDialog = null;
	CustomizeDialog2 customizeDialog2 = null;

	int n = 0;
	private StartAppAd startAppAd;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.newactivity);

		lv = (ListView) findViewById(R.id.lv);

		pd = new ProgressDialog(this);
		pd.setTitle("Loading..");

		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();

		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// With no active network the task never runs, the list stays empty, and only the dialog is
		// shown.
		if (networkInfo != null && networkInfo.isConnected()) {
			new TheTask().execute();
		} else {

			customizeDialog2 = new CustomizeDialog2(NewActivity.this);
			customizeDialog2.setTitle("No Network :( ");
			customizeDialog2
					.setMessage("There's no network connection at the moment . Try again later .");
			customizeDialog2.show();
		}

	}

	public void getData() {

		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);

		HttpGet request = new HttpGet(
				"http://noticeboard.example/motivation/check.php");
		// A single catch covers the whole loop, so on any failure, including a missing field, the
		// objects parsed before it stay in the lists and the rest are dropped.
		try {
			HttpResponse response = httpclient.execute(request);
			HttpEntity resEntity = response.getEntity();
			String _response = EntityUtils.toString(resEntity); // content will
																// be consume
			JSONArray jsonArray = new JSONArray(_response);
			JSONObject jsonObject = null;
			// Each element must have the string fields id, heading, name, dt, tag and content;
			// getString throws JSONException if any of them is absent.
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				String id1 = jsonObject.getString("id");
				String title1 = jsonObject.getString("heading");
				String upload = jsonObject.getString("name");
				String date = jsonObject.getString("dt");
				String tag = jsonObject.getString("tag");
				String content = jsonObject.getString("content");

				// added only once every field is read, so the lists keep one length
				ids.add(id1);
				title.add(title1);
				uploader.add(upload);
				dates.add(date);
				tags.add(tag);
				datas.add(content);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	class TheTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// pd was shown in onPreExecute; dismissing it here on the main thread closes it
			// whether or not getData found any rows.
			pd.dismiss();

			startAppAd.showAd();
			startAppAd.loadAd();

			// The adapter gets the same list objects that getData filled; after an error it
			// receives whatever rows were read, possibly none.
			YouTubeAdapter you = new YouTubeAdapter(NewActivity.this, ids,
					title, uploader, dates, tags, datas, imageId);
			lv.setAdapter(you);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					titl = title.get(position);
					conti = datas.get(position);

					// ask before adding the item to favorites
					customizeDialog = new CustomizeDialog(NewActivity.this);
					customizeDialog.setTitle("Add to Favorites !");
					customizeDialog
							.setMessage("Do You want to add this to favorites ?");
					customizeDialog.okButton.setText("Add Now");
					customizeDialog.okButton
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									// The dialog is dismissed before the database write, and a new
									// MySQLiteHelper is created for each save.
									customizeDialog.dismiss();
									MySQLiteHelper db = new MySQLiteHelper(
											NewActivity.this);
									db.addBook(new Book(titl, conti));
									Toast.makeText(NewActivity.this,
											"Added To Favorites !",
											Toast.LENGTH_LONG).show();

								}
							});
					customizeDialog.cancButton.setText("Cancel");
					customizeDialog.cancButton
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									customizeDialog.dismiss();

								}
							});

					customizeDialog.show();

				}
			});

			n = 0;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			getData();

			return null;
		}

	}

	MenuItem.OnMenuItemClickListener ForumClickListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {

			Intent i = new Intent(NewActivity.this, Data.class);
			startActivity(i);
			// Returning false leaves the menu event unconsumed after Data has been started.
			return false;
		}

	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The Forum item is always shown in the action bar and opens Data through
		// ForumClickListener.
		menu.add("Forum").setOnMenuItemClickListener(ForumClickListener)
				.setIcon(R.drawable.forums)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

}
