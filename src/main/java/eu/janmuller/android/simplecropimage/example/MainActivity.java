/*
 * Collects a user name, a picture title and a picture chosen through the system content picker,
 * then posts them to a registration endpoint from a background task. The picker result is kept in
 * picture, which the Register button requires along with both trimmed fields. The task reads the
 * whole picture, sends it Base64 encoded in a form post, and leaves the JSON reply's code and
 * message in d and Tag_Success for onPostExecute. A nonzero code stores the name in the UserInfo
 * preferences and opens loggedin; anything else only toasts.
 */
package eu.janmuller.android.simplecropimage.example;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prinotra.loveshayarihindiandsms.R;
import com.telrenor.noticeboard.loggedin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Contest registration: a user name, a picture title and a picture picked from the phone are sent
 * to the server; on success the name is kept as the registered user.
 */
public class MainActivity extends Activity {

	/**
	 * Request code that onActivityResult checks to tell the picker's result from any other.
	 */
	private static final int PICK_IMAGE = 1;
	private static String uri_http = "http://images.example/motivation/register.php";
	EditText name, title;
	Button pick, register;
	Uri picture;
	ProgressDialog dialog;
	/**
	 * Reply code from the server. 0 means failure, which also covers a reply without a code and a
	 * request that threw.
	 */
	int d;
	/**
	 * Reply message, or null when no reply was parsed; onPostExecute shows it when d is 0.
	 */
	String Tag_Success;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		name = (EditText) findViewById(R.id.reg_name);
		title = (EditText) findViewById(R.id.reg_title);
		pick = (Button) findViewById(R.id.reg_pick);
		register = (Button) findViewById(R.id.reg_submit);
		pick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				startActivityForResult(i, PICK_IMAGE);
			}
		});
		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (name.getText().toString().trim().isEmpty()
						|| title.getText().toString().trim().isEmpty())
					Toast.makeText(MainActivity.this, "ERROR ! Empty Fields", Toast.LENGTH_SHORT).show();
				else if (picture == null)
					Toast.makeText(MainActivity.this, "Please pick a picture !", Toast.LENGTH_SHORT).show();
				else
					new Register().execute(name.getText().toString().trim(),
							title.getText().toString().trim());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty pick leaves any earlier picture in place.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			picture = data.getData();
			pick.setText("Picture Picked");
		}
	}

	class Register extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(MainActivity.this, "", "Wait..", true);
		}

		@Override
		protected String doInBackground(String... args) {
			// Both results are reset first, so a failure on this run cannot be read as the outcome
			// of an earlier one.
			d = 0;
			Tag_Success = null;
			try {
				InputStream is = getContentResolver().openInputStream(picture);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// Copies the stream in 8 KB chunks until read returns -1, so the whole picture is
				// held in memory before encoding.
				for (int n; (n = is.read(buffer)) != -1;)
					bytes.write(buffer, 0, n);
				is.close();

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("u_name", args[0]));
				params.add(new BasicNameValuePair("heading", args[1]));
				// NO_WRAP keeps the Base64 text on one line, so no line breaks are sent inside the
				// form value.
				params.add(new BasicNameValuePair("image", Base64.encodeToString(
						bytes.toByteArray(), Base64.NO_WRAP)));
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(uri_http);
				httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
				JSONObject jsonObj = new JSONObject(EntityUtils.toString(httpClient
						.execute(httpPost).getEntity(), "UTF-8"));
				// optInt gives 0 and optString an empty string when a field is absent. A reply
				// such as {"message":"x"} therefore counts as failure and toasts "x".
				d = jsonObj.optInt("code");
				Tag_Success = jsonObj.optString("message");
			} catch (Exception e) {
				// Any failure, from opening the picture to parsing the reply, lands here with d
				// still 0, which onPostExecute turns into the toast.
				Log.e("log_tag", "Error in registration " + e.toString());
			}
			// The name is returned whatever happened; onPostExecute stores it only when d is
			// nonzero.
			return args[0];
		}

		@Override
		protected void onPostExecute(String user_name) {
			dialog.dismiss();
			// With d 0 and Tag_Success null, as after an exception, the toast reads "Problem
			// Occurred !". With d 0 and a message, that message is shown.
			if (d == 0) {
				Toast.makeText(getApplicationContext(),
						Tag_Success == null ? "Problem Occurred !" : Tag_Success,
						Toast.LENGTH_LONG).show();
				return;
			}
			// commit writes synchronously, so the name is saved before the next screen opens and
			// reads UserInfo.
			SharedPreferences.Editor editor = getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE).edit();
			editor.putString("user_name", user_name);
			editor.commit();
			Intent i = new Intent(MainActivity.this, loggedin.class);
			// The name is also passed in the xyz extra to the screen that is started.
			i.putExtra("xyz", user_name);
			startActivity(i);
			// Finishing keeps the registration screen off the back stack once the user is
			// registered.
			finish();
		}
	}

}
