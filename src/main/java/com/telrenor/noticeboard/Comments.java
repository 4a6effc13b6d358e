/*
 * Shows the comments for one image, fetched as a JSON array from a listing endpoint, and lets a
 * user with a stored user name post a new one. onCreate reads the image id and poster name from
 * the launching intent and the stored user name from preferences. When online, it clears the six
 * parallel lists and runs TheTask: the background getData fills the lists, and onPostExecute
 * either shows the empty-comment text or binds the lists to an Imageadapt. The post button runs
 * CreateNewProduct, which sends the comment form, reads a numeric code from the reply and closes
 * the screen on success. Network state, checked once at creation, decides which click handler the
 * button keeps.
 */
package com.telrenor.noticeboard;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.prinotra.loveshayarihindiandsms.R;
import com.dalvalor.jsonfromstring.CustomizeDialog2;
import com.dalvalor.jsonfromstring.Newideasforums;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are shared between the UI thread and the two tasks: the lists, check, result, is and
 * d are written during background work and read afterwards in onPostExecute.
 */
public class Comments extends SherlockActivity {
	ImageButton bi;
	ProgressDialog dialog = null ;
	private SharedPreferences prefsn;
	private String prefNami="UserInfo" ;
	String result  , user_name  ,uri ,comm_text ;
	ProgressDialog pd ;
	InputStream is = null ;
	ListView lv;
	EditText commentField ;
	TextView emptys  ;
	/**
	 * Image id from the "image_id" extra; it stays 0 when the intent has no extras. It is both the
	 * listing query value and the posted imageid.
	 */
	int idss  ;
	/**
	 * Code field of the post reply; onPostExecute treats any non-zero value as success.
	 */
	int d ;
	/**
	 * Set by getData to the c_id of the last row it parsed; 0 makes TheTask show the empty-comment
	 * text.
	 */
	int check ;
	ConnectivityManager connMgr ;
	NetworkInfo networkInfo ;
	/**
	 * Six parallel lists: index i in every list describes the same comment. getData only appends
	 * to all six together, so their sizes stay equal.
	 */
	ArrayList<String> c_id = new ArrayList<String>() ;
	ArrayList<String> im_id = new ArrayList<String>() ;
	ArrayList<String> commentsarr = new ArrayList<String>() ;
	ArrayList<String> names = new ArrayList<String>() ;
	ArrayList<String> u_thumbs = new ArrayList<String>() ;
	ArrayList<String> dts = new ArrayList<String>() ;
	ArrayAdapter<String> dataAdapter ;
	ArrayList<String> categories = new ArrayList<String>() ;
	CustomizeDialog2 customizeDialog = null ;
	String pageuri , username ;
	int n = 0 ;
	private StartAppAd startAppAd  ;
	/**
	 * Endpoint that CreateNewProduct posts the comment form to.
	 */
	String uri_http="http://noticeboard.example/motivation/comments/put_comment.php" ;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
protected void onCreate(Bundle savedInstanceState) {
    	getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbar));
    	super.onCreate(savedInstanceState);
    	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
		setContentView(R.layout.comments);
		
		// Without extras, username stays null and idss stays 0, so the listing asks for image 0.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			username = extras.getString("usernaming");
			idss = extras.getInt("image_id") ;
		}
    	lv = (ListView) findViewById(R.id.commentslist);
		commentField = (EditText) findViewById(R.id.comment_text) ;
		emptys = (TextView) findViewById(R.id.empty_comment) ;
		prefsn = getSharedPreferences(prefNami, Context.MODE_PRIVATE);
    	// The stored user name only decides whether posting is allowed (it is null if never
    	// saved); the name actually posted is username from the intent.
    	user_name = prefsn.getString("user_name", null);
    	bi = (ImageButton) findViewById(R.id.comment_post) ;
    	bi.setOnClickListener(new View.OnClickListener() 
		     {
		         public void onClick(View v) 
		         {
		        	 if(user_name != null && user_name.isEmpty() == false)
		        	 new CreateNewProduct().execute();	
		        	 else 
		        		 Toast.makeText(Comments.this," You are not Authenticated User . Please Register to Comment !", Toast.LENGTH_LONG).show();
		         }
		     });
    	
    	
    	
    	startAppAd = new StartAppAd(this);
    	startAppAd.loadAd();
    	
    	// The image id is appended as the query value; for example, idss 42 ends the query with
    	// imid=42.
    	uri = "http://noticeboard.example/motivation/comments/listone.php?imid=" + idss ;
    	
    	// Connectivity is checked only here. A screen opened offline keeps the dialog-only button
    	// handler below even after the network returns; Refresh reloads the list but does not
    	// change the handler.
    	connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE );
		networkInfo = connMgr.getActiveNetworkInfo() ;
		if ( networkInfo != null && networkInfo.isConnected() ) 
		{
			// The lists must be emptied before TheTask runs, because getData only appends. pd is
			// dismissed in TheTask.onPostExecute.
			c_id.clear();
        	im_id.clear();
        	commentsarr.clear();
        	names.clear();
        	u_thumbs.clear();
        	dts.clear();
		pd= ProgressDialog.show(this, "", "Wait..",true);
	    new TheTask().execute();
	    
	    
	    // Online handler: it rechecks the network on every tap and requires a non-empty stored
	    // user name before posting.
	    bi.setOnClickListener(new View.OnClickListener()
	    	{
			public void onClick(View v) {
				connMgr = (ConnectivityManager) Comments.this.getSystemService(Context.CONNECTIVITY_SERVICE );
				networkInfo = connMgr.getActiveNetworkInfo();
				if ( networkInfo != null && networkInfo.isConnected() )
				{
					emptys.setVisibility(View.GONE);
					lv.setVisibility(View.VISIBLE);
					c_id.clear();
		        	im_id.clear();
		        	commentsarr.clear();
		        	names.clear();
		        	u_thumbs.clear();
		        	dts.clear();
				if(user_name != null && user_name.isEmpty() == false)
				new CreateNewProduct().execute();
				else Toast.makeText(Comments.this," You are not Authenticated User . Please Register to Comment !", Toast.LENGTH_LONG).show();
				}
				else Toast.makeText(getApplicationContext()," No Internet Connection . ", Toast.LENGTH_LONG).show();
			}	
	    });
	    
		}
		else
		bi.setOnClickListener(new View.OnClickListener()
	    {
			public void onClick(View v) 
			{	
				customizeDialog = new CustomizeDialog2(Comments.this);
				 customizeDialog.setTitle("Connection Failed !!");
				customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
				customizeDialog.show();
			}	
	    });   
}
		@Override
		public boolean onKeyDown(final int    type,  final KeyEvent event) 
		{
	    final boolean result;

	    // Back is consumed here: instead of the default action, it opens Newideasforums and
	    // finishes this screen.
	    if ((type == KeyEvent.KEYCODE_BACK))
	    {
	        result = true;
	        dialogOnBackPress();
	    }
	    else
	    {
	        result = super.onKeyDown(type, event);
	    }

	    return result;
		}
		
		protected void dialogOnBackPress()
		{
					Intent i = new Intent(this, Newideasforums.class);
					startActivity(i);
					finish();
		}
	
	/**
	 * Posts the comment. The comment text is captured on the UI thread in onPreExecute, so
	 * doInBackground only reads the captured string; the task's arguments are not used.
	 */
	class CreateNewProduct extends AsyncTask<String, String, String> {
		
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(Comments.this, "", "Wait..",true);
            comm_text = commentField.getText().toString() ;
        }

        @Override
        protected String doInBackground(String... args) {
        	
        	HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(uri_http);
            String ids = String.valueOf(idss);

            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // Form fields: imageid is idss as text, commenttext is the captured comment, and
            // usenaam is the intent's poster name.
            params.add(new BasicNameValuePair("imageid", ids));
            params.add(new BasicNameValuePair("commenttext", comm_text));
            params.add(new BasicNameValuePair("usenaam", username));
            // A failure here is only logged. The read step below then fails as well, and that
            // failure is caught and logged in turn.
            try {
            	httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));

                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                is = httpEntity.getContent();           

            } catch (Exception e) {
                  Log.e("log_tag", "Error in http connection "+e.toString());
            }
            
            
         //convert response to string
            try
  			{
  	            BufferedReader br = new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
  	            StringBuilder sb = new StringBuilder();
  	            
  	            String line = null;
  	            // Lines are rejoined with "\n" and the final character is cut off. For example,
  	            // the one-line reply {"code":1} becomes {"code":1}\n and then {"code":1} again. An
  	            // empty reply makes substring(0,-1) throw; this is caught and leaves result as it
  	            // was.
  	            while ((line = br.readLine()) != null)
  	            {
  	                    sb.append(line + "\n");
  	            }
  	            is.close();
  	            result=sb.toString().substring(0,sb.toString().length()-1);
  	           }
  			catch(Exception e)
  	         {
  	               Log.e("log_tag", "Error converting result "+e.toString());
  	         }
          
  	        // Releases the client's connections after the body has been read or the read has
  	        // failed.
  	        httpClient.getConnectionManager().shutdown();
          //parse json data; a post that got no answer leaves d at 0
  	        if (result != null) {
  	        try
  			{
  				  JSONObject jsonObj = new JSONObject(result);
  				  // optInt returns 0 when code is missing or not a number, so such a reply counts
  				  // as a failure.
  				  d=jsonObj.optInt("code");
  						  		            
  			}
  			catch(JSONException e)
  			{
  			     Log.e("JSON Parser", "Error parsing data "+e.toString());
  			}
  	        }
  	        
            return null;
        }
        protected void onPostExecute(String file_url) {
        	dialog.dismiss();
        	startAppAd.showAd();
        	startAppAd.loadAd();
        	// Any non-zero code shows the success toast and finishes this activity; 0 only shows
        	// the problem toast and leaves the typed comment in place.
        	if( d == 0)
        		Toast.makeText(getApplicationContext(), "Problem Occurred !", Toast.LENGTH_SHORT).show();
        	else  
        		{
        		Toast.makeText(getApplicationContext(), " Comment posted successfully ! ", Toast.LENGTH_SHORT).show();
        		finish();
        		}
        }
        }
    /**
     * Loads the listing off the UI thread through getData, then, back on the UI thread, dismisses
     * pd. The caller must show pd before execute, or the dismiss fails.
     */
    class TheTask extends AsyncTask <Void, Void, Void> {

		protected void onPostExecute (Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			// check is the last row's c_id, not a count. Rows with c_ids 7 and 3 give 3, so the
			// list is shown. An empty array, a failed request, or a last row with c_id 0 leaves 0,
			// so the empty text is shown.
			if(check == 0)
			{
				startAppAd.showAd();
        	startAppAd.loadAd();
				lv.setVisibility(View.GONE);
				emptys.setVisibility(View.VISIBLE);
			}
			else 
			{
				startAppAd.showAd();
	        	startAppAd.loadAd();
	        	emptys.setVisibility(View.GONE);
	        	lv.setVisibility(View.VISIBLE);
	           // A new Imageadapt is built from the six lists on every load.
	           Imageadapt you = new Imageadapt(Comments.this,c_id,im_id,commentsarr, names, u_thumbs,dts);
	           lv.setAdapter(you);
	           n = 0 ;
			}
		}

		   protected void onPreExecute () {
		      super.onPreExecute();
		   }

		@Override
		protected Void doInBackground(Void... params) {

			getData();
			return null;
		}
	}
	
	/**
	 * Runs on TheTask's background thread. It fetches the listing, parses it as a JSON array, and
	 * appends every row whose c_id is non-zero to the six lists. Any exception ends the loop and
	 * is only printed; rows already appended stay.
	 */
	public void getData(){
		check = 0 ;
		// Create a new HttpClient
		HttpClient httpclient = new DefaultHttpClient();
	   	// Sends the request as HTTP/1.1.
	   	httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

		HttpGet request = new HttpGet(uri);
		 try
		    {
		     HttpResponse response = httpclient.execute(request);
		     HttpEntity resEntity = response.getEntity();
		     // Reads the whole response body into one string before parsing.
		     String _response = EntityUtils.toString(resEntity); // content will be consume only once

		     JSONArray jsonArray = new JSONArray(_response);
		     for(int i=0;i<jsonArray.length();i++)
		     {
		            JSONObject jsonObject = jsonArray.getJSONObject(i);
		            // getString throws when a key is missing, which aborts this row and all later
		            // rows.
		            String c_ids = jsonObject.getString("c_id");
		            String im_ids = jsonObject.getString("im_id");
		            String comment = jsonObject.getString("comment");
		            String user_name = jsonObject.getString("user_name");
		            String u_thumb = jsonObject.getString("u_thumb");
		            String dt = jsonObject.getString("dt");
		            

		          // A non-numeric c_id such as "" makes Integer.valueOf throw, which stops the
		          // loop in the catch below.
		          check = Integer.valueOf(c_ids);
		          if( check != 0)
		          {
			            c_id.add(c_ids);
			            im_id.add(im_ids);
			            commentsarr.add(comment);
			            names.add(user_name);
			            u_thumbs.add(u_thumb);
			            dts.add(dt);
		          }          
		         }
		       }
		       catch (Exception e1)
		       {
		    	   e1.printStackTrace();
		       }
		    
		    // This sits outside the try, so it runs after a failed request too.
		    httpclient.getConnectionManager().shutdown();
	}

	/**
	 * Refresh repeats the initial load when online and otherwise shows the connection dialog. It
	 * returns false, so the click is not reported as handled.
	 */
	MenuItem.OnMenuItemClickListener RefreshClickListener = new MenuItem.OnMenuItemClickListener() {
	        
	        @Override
	        public boolean onMenuItemClick(MenuItem item) {
	        	
	        	 ConnectivityManager connMgr = (ConnectivityManager) 
	        	            Comments.this.getSystemService(Context.CONNECTIVITY_SERVICE);
	        	        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	        	        if ( networkInfo != null && networkInfo.isConnected() ) {
	        	        	c_id.clear();
	        	        	im_id.clear();
	        	        	commentsarr.clear();
	        	        	names.clear();
	        	        	u_thumbs.clear();
	        	        	dts.clear();
	        	        	pd= ProgressDialog.show(Comments.this, "", "Wait..",true);
		        			new TheTask().execute();
	        	        } 
	        	        else 
	        	        {
	        	    		customizeDialog = new CustomizeDialog2(Comments.this);
	        	    		customizeDialog.setTitle("Connection Failed !!");
	        	    		customizeDialog.setMessage("There's no network connection at the moment . Try again later .");
	        	    		customizeDialog.show();
	        	        }
	        	
	 			return false;
	        }
	};
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	 // Adds one Refresh item that is always shown as an action.
	 menu.add("Refresh")
     .setOnMenuItemClickListener(this.RefreshClickListener)
     .setIcon(R.drawable.refresh_ic)
     .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

	 return super.onCreateOptionsMenu(menu);
	}	
	
	@Override
	public void onBackPressed() {
		// Gives the ad object the back press before the default handling.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}


	}
