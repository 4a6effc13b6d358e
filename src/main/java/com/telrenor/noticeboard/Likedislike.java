/*
 * Shows one uploaded picture with its like, dislike and points totals, and lets the user cast one
 * vote, open comments or ask others for votes. onCreate reads the picture's id, title, uploader,
 * counts and image URL from the launching intent, then wires the buttons. A like or dislike first
 * checks the LikeInfo preferences for a stored key for this picture; if there is none, it sets
 * likeu and dislikeu and runs CreateNewProduct, which posts the vote and reads a success flag into
 * the shared field d. Only a non-zero flag stores the key, so after a failed request the user can
 * vote again.
 */
package com.telrenor.noticeboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.prinotra.loveshayarihindiandsms.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dalvalor.jsonfromstring.CustomizeDialog2;
import com.startapp.android.publish.StartAppAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Likedislike extends SherlockActivity {

	ImageView im;
	ProgressDialog dialog = null;
	ProgressDialog pd;
	Button b_like, b_dislike, b_comment, b_share;
	InputStream is = null;
	CustomizeDialog2 customizeDialog2 = null;
	String result = null;
	StringBuilder sb = null;
	JSONObject json_data = null;
	String imgs;
	String imageid = null;
	String titel = null;
	String user_name = null;
	/**
	 * preflike holds one key per picture already voted on; prefsn supplies the user name that is
	 * passed on to the comment screen.
	 */
	private SharedPreferences preflike, prefsn;
	private String prefNam = "LikeInfo";
	private String prefNami = "UserInfo";
	TextView lik, dislik, point;
	String check = null;
	String user_check = null;
	AnimationDrawable frameAnimation;
	String uplby = null;
	/**
	 * like and dislike hold the totals shown on screen; likeu and dislikeu hold the single vote
	 * being sent, which is either 1 and 0 or 0 and 1.
	 */
	int like, dislike;
	String Tag_Success;
	/**
	 * Each background task sets this from the server's success field, and onPostExecute reads it;
	 * zero means failure.
	 */
	int d;
	int likeu;
	int dislikeu;
	String uri_http = "http://noticeboard.example/motivation/likedislikefree.php";
	private StartAppAd startAppAd;

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.actionbar));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usershow);

		// getting data from the intent
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			imageid = extras.getString("ids");
			titel = extras.getString("tital");
			uplby = extras.getString("uploaders");
			// The like total arrives under the key timelength and the dislike total under
			// viewcount; a missing key gives 0.
			like = extras.getInt("timelength");
			dislike = extras.getInt("viewcount");
			imgs = extras.getString("images");

		}

		// getting the preferences
		prefsn = getSharedPreferences(prefNami, Context.MODE_PRIVATE);
		user_name = prefsn.getString("user_name", null);
		lik = (TextView) findViewById(R.id.liketext);
		dislik = (TextView) findViewById(R.id.disliketext);
		point = (TextView) findViewById(R.id.pointtext);

		lik.setText("Likes : " + like);
		dislik.setText("Dislikes : " + dislike);
		// For 7 likes and 3 dislikes this gives (7 - 3) * 5 = 20 points, the same formula the list
		// rows use.
		int n = (like - dislike) * 5;
		point.setText("Points : " + n);

		im = (ImageView) findViewById(R.id.useimages);
		b_like = (Button) findViewById(R.id.like);
		b_dislike = (Button) findViewById(R.id.dislike);
		b_comment = (Button) findViewById(R.id.comments);
		b_share = (Button) findViewById(R.id.ask);

		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();

		// The progress dialog is created when loading starts and is dismissed in whichever finish,
		// fail or cancel callback runs; an ad is shown only after a successful load.
		ImageLoader.getInstance().displayImage(imgs, im,
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						// Show progress dialog
						pd = ProgressDialog.show(Likedislike.this, "",
								" Loading image...", true);

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// Dismiss dialog
						pd.dismiss();
						Toast.makeText(getApplicationContext(),
								" Loading Failed... ", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// Dismiss dialog
						pd.dismiss();
						startAppAd.showAd();
						startAppAd.loadAd();

					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						// Dismiss dialog
						pd.dismiss();
						Toast.makeText(getApplicationContext(),
								" Loading Failed... ", Toast.LENGTH_SHORT)
								.show();
					}
				});

		b_like.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				preflike = getSharedPreferences(prefNam, Context.MODE_PRIVATE);
				// Only the key's presence matters, so a vote already recorded from either button
				// blocks both buttons.
				if (preflike.contains("like" + imageid)) {
					Toast.makeText(Likedislike.this,
							" You have already like/dislike this pic !",
							Toast.LENGTH_SHORT).show();
				} else {
					// The background thread reads these fields later, so they must be set before
					// execute is called.
					likeu = 1;
					dislikeu = 0;

					new CreateNewProduct().execute();

				}
			}
		});

		b_dislike.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				preflike = getSharedPreferences(prefNam, Context.MODE_PRIVATE);
				if (preflike.contains("like" + imageid)) {
					Toast.makeText(Likedislike.this,
							" You have already like/dislike this pic !",
							Toast.LENGTH_SHORT).show();
				} else {
					likeu = 0;
					dislikeu = 1;

					new CreateNewProduct().execute();

				}

			}
		});

		b_comment.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// imageid must be a decimal integer string; otherwise Integer.valueOf throws
				// NumberFormatException, including when the intent carried no id.
				int ids = Integer.valueOf(imageid);

				Intent i = new Intent(Likedislike.this, Comments.class);
				i.putExtra("usernaming", user_name);
				i.putExtra("image_id", ids);
				startActivity(i);

			}
		});

		b_share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Hey buddy ! please like my couple pic and helps me to win Iphone 6+ phone on this app linked below \n\nvisit:: \nhttps://play.google.com/store/apps/details?id=com.prinotra.loveshayarihindiandsms");
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent,
						"Ask Votes Via.."));

			}
		});

	}

	class CreateNewProduct extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog stays up until onPostExecute dismisses it.
			dialog = ProgressDialog.show(Likedislike.this, "", "Wait..", true);
		}

		@Override
		protected String doInBackground(String... args) {

			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(uri_http);
			String lik_num = String.valueOf(likeu);
			String unlik_num = String.valueOf(dislikeu);

			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

			// The server receives the picture id, with img_like and img_dislike set to 1 and 0 for
			// a like, or 0 and 1 for a dislike.
			params.add(new BasicNameValuePair("img_id", imageid));

			params.add(new BasicNameValuePair("img_like", lik_num));
			params.add(new BasicNameValuePair("img_dislike", unlik_num));

			// encoding HTTP request
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				is = httpEntity.getContent();
			} catch (Exception e) {
				// A failure here is only logged, and the reading step below then works with
				// whatever value is already holds.
				Log.e("log_tag", "Error in http connection " + e.toString());
			}
			// reading the response
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(is,
						"UTF-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = br.readLine()) != null) {
					sb.append(line + "\n");
				}
				is.close();
				// Every line gets a trailing newline, so cutting the last character removes only
				// the final one; an empty response has length 0, so substring throws and the catch
				// below logs it.
				result = sb.toString().substring(0, sb.toString().length() - 1);
			} catch (Exception e) {

				Log.e("log_tag", "Error converting result " + e.toString());

			}
			// The connection manager is shut down on every path, after the body has been read.
			httpClient.getConnectionManager().shutdown();

			// try parse the string to a JSON object
			if (result != null) {
				try {
					JSONObject jsonObj = new JSONObject(result);
					// optInt returns 0 when success is missing or not numeric, and onPostExecute
					// treats 0 as failure.
					d = jsonObj.optInt("success");

				} catch (JSONException e) {
					Log.e("JSON Parser", "Error parsing data " + e.toString());
				}
			}

			return null;

		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			dialog.dismiss();

			startAppAd.showAd();
			startAppAd.loadAd();
			// d is a field, so if this run never parsed a result, the value left by an earlier run
			// decides the outcome.
			if (d == 0) {
				Toast.makeText(getApplicationContext(), "Problem Occurred !",
						Toast.LENGTH_SHORT).show();

			} else {
				preflike = getSharedPreferences(prefNam, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preflike.edit();
				// The vote buttons check only whether this key exists; the stored value is never
				// read.
				editor.putString("like" + imageid, "On");
				editor.commit();

				customizeDialog2 = new CustomizeDialog2(Likedislike.this);
				customizeDialog2.setTitle("Done !");
				customizeDialog2
						.setMessage("You have given your vote to the user !");

				customizeDialog2.okButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Confirming the dialog opens ImageActivity and finishes this screen, so
						// pressing back does not return to the picture just voted on.
						Intent i = new Intent(getApplicationContext(),
								ImageActivity.class);
						startActivity(i);
						finish();
					}
				});

				customizeDialog2.show();

			}
		}
	}

}
