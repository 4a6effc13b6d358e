/*
 * Collects a name, heading, message and discussion group, and posts them as a form to an upload
 * endpoint while a frame animation runs. The spinner's onItemSelected sets the static groupid and
 * the group_name. The submit button checks the fields, the group and connectivity, in that order,
 * before starting CreateNewProduct. Its background step fills result, d and Tag_Success from the
 * JSON reply. onPostExecute reads them to show either an error line or a success dialog that leads
 * to NewActivity, which is also where back leads.
 */
package com.telrenor.noticeboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;
import com.dalvalor.jsonfromstring.CustomizeDialog2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Data extends Activity implements

AdapterView.OnItemSelectedListener{
TextView t,ll;
/**
 * Text shown when a post fails: the reply's "message", or the default set at the start of each
 * post. It is set to null after being shown, and being static it is shared by every instance.
 */
public static String Tag_Success;
EditText message;
AnimationDrawable frameAnimation;
ImageView img;
private static String uri_http="http://noticeboard.example/motivation/upload.php";
EditText unam,heading;
CustomizeDialog2 customizeDialog2 = null;
/**
 * Spinner group number, where 0 means only the prompt is selected. Being static, it is shared
 * across instances of this screen.
 */
public static int groupid = 0;
/**
 * Reply code of the last post; non-zero means onPostExecute shows the success dialog.
 */
int d;
ConnectivityManager connMgr ;
NetworkInfo networkInfo ;
String result = null;
InputStream is=null;
StringBuilder sb= null;
JSONArray jArray;
JSONObject json_data=null;
String group_name = null;
String user_na=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.database);
	    unam=(EditText)findViewById(R.id.userName);
	    heading=(EditText)findViewById(R.id.password);
	    message=(EditText)findViewById(R.id.emailname);
	    t=(TextView)findViewById(R.id.text);
	    ll=(TextView)findViewById(R.id.loadtdata);
	    img = (ImageView) findViewById(R.id.imageanimdata);
	    // The animation comes from the image's background; it is started on submit and stopped in
	    // onPostExecute.
	    img.setBackgroundResource(R.drawable.anim_progress);  
        frameAnimation = (AnimationDrawable) img.getBackground(); 
	    Spinner spinner = (Spinner) findViewById(R.id.spinner1);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // The list order matters: onItemSelected maps position 0 to the prompt and positions 1 to
        // 4 to these groups.
        categories.add("Select Discussion Group");
        categories.add("Love Dose");
        categories.add("Festival Wishes");
        categories.add("Special Days");
        categories.add("Sher - O - Shayari");
 
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(this);
	    Button login = (Button) findViewById(R.id.register);
	    login.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	
            		 String user_name = unam.getText().toString();
                     String heading_text = heading.getText().toString();
                     String message_text = message.getText().toString();
                     // All three fields must be non-empty. A value of only spaces still passes,
                     // because isEmpty checks length alone.
                     if(user_name == null || user_name.isEmpty() || heading_text == null || heading_text.isEmpty() || message_text == null || message_text.isEmpty())
                     {
                 		t.setText("ERROR ! Empty Fields");
                     }
                     else
                     {
                    	 // A group must be chosen before connectivity is even checked.
                    	 if(groupid != 0)
                    	 {
                    	         connMgr = (ConnectivityManager) 
                  	            Data.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                  	        networkInfo = connMgr.getActiveNetworkInfo();
                  	        if ( networkInfo != null && networkInfo.isConnected() ) 
	                        {
                  	        	// The loading text and animation shown here are hidden again in
                  	        	// onPostExecute.
                  	        	ll.setVisibility(View.VISIBLE);
	           	                img.setVisibility(View.VISIBLE);
	           	                frameAnimation.start();
	           	                new CreateNewProduct().execute();
	                        } 
                  	        else 
                  	        {
         	                   customizeDialog2 = new CustomizeDialog2(Data.this);
         	                    customizeDialog2.setTitle("Connection Failed !!");
         	                    customizeDialog2.setMessage("There's no Internet connection at the moment . Please Check your network connection and try again !");
		               			customizeDialog2.show();
	                      	}
                     }
                     else
                     {
             	   		t.setText("ERROR ! Group is not selected");
                     }
                     }
         	   							
            	
			}
        });  
	}

@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	// Maps the spinner position to groupid and to the name posted as recount; for example,
	// position 2 gives groupid 2 and "Festival Wishes". Position 0 sets groupid 0 but leaves
	// group_name at its last value, which is never posted because groupid 0 blocks submission.
	switch(position) {
    case 0: groupid = 0 ;
    		break;
    case 1: 
    		groupid = 1 ;
    		group_name="Love Dose";
    		break;
    case 2: groupid = 2 ;
    		group_name="Festival Wishes";
    		break;
    case 3: groupid = 3 ;
    		group_name="Special Days";
    		break;
    case 4: groupid = 4 ;
    		group_name="Sher - O - Shayari";
    		break;
}
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
	
}
@Override
public boolean onKeyDown(final int    type,  final KeyEvent event) 
{
final boolean result;

// Back is consumed: it opens NewActivity and finishes this screen.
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
			Intent i = new Intent(this, NewActivity.class);
			startActivity(i);
			finish();
}

/**
 * Posts the form. Its arguments and return value are not used; the outcome travels through result,
 * d and Tag_Success.
 */
class CreateNewProduct extends AsyncTask<String, String, String> {

	
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    
    }

    @Override
    protected String doInBackground(String... args) {
    	HttpClient httpClient = new DefaultHttpClient();
    	// a post that gets no answer is reported as a problem, not with an earlier post's answer
    	result = null;
    	d = 0;
    	Tag_Success = "Problem Occurred !";

        // In a POST request, we don't pass the values in the URL.
        //Therefore we use only the web page URL as the parameter of the HttpPost argument
        HttpPost httpPost = new HttpPost(uri_http);

        String name_send = unam.getText().toString();
        String heading_send = heading.getText().toString();
        String group_send = group_name ;
        String message_send = message.getText().toString();

        // Building Parameters
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Form fields: se_cnbid carries the name, se_uid the heading, msg the message and recount
        // the group name.
        nameValuePairs.add(new BasicNameValuePair("se_cnbid", name_send));
        nameValuePairs.add(new BasicNameValuePair("se_uid", heading_send));
        nameValuePairs.add(new BasicNameValuePair("msg", message_send ));
        nameValuePairs.add(new BasicNameValuePair("recount", group_send));

        try {
            // This is used to set the web page encoding to UTF-8
            // And also sets the values to the HTTP request.
          httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));

            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
           is = httpEntity.getContent();           

        } catch (Exception e) {
              Log.e("log_tag", "Error in http connection "+e.toString());
        }

        //convert response to string
        try
		{
	            // Lines are rejoined and the final "\n" is trimmed, so {"code":1} comes back
	            // unchanged. Because result was reset above, a failed or empty read leaves it
	            // null; parsing is then skipped, d stays 0 and the default Tag_Success is shown.
	            BufferedReader br = new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
	            StringBuilder sb = new StringBuilder();
	            
	            String line = null;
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
      
        httpClient.getConnectionManager().shutdown();

      //parse json data
        if (result != null) {
        try
		{
			  JSONObject jsonObj = new JSONObject(result);
			  // A missing code gives 0 and a missing message gives "". So the reply {"code":0}
			  // shows an empty error line, while {"code":0,"message":"Duplicate"} shows Duplicate.
			  d=jsonObj.optInt("code");
			  Tag_Success = jsonObj.optString("message");
					  		            
		}
		catch(JSONException e)
		{
		     Log.e("JSON Parser", "Error parsing data "+e.toString());
		}
        }

        return null;
    }
    protected void onPostExecute(String file_url) {
    	if( d == 0)
    	{
    		// The animation is only started together with showing the loading views, so its
    		// running state decides whether those views are hidden.
    		if (frameAnimation.isRunning())
    		{
            	frameAnimation.stop();
            	img.setVisibility(View.GONE);
            	ll.setVisibility(View.GONE);
            }
    		// Looks up the same view id that onCreate already stored in t.
    		t=(TextView)findViewById(R.id.text);
    		t.setText(Tag_Success);
    		Tag_Success = null ;
    	}
    	else
    	{
    		if (frameAnimation.isRunning())
    		{
		       	frameAnimation.stop();
            	img.setVisibility(View.GONE);
            	ll.setVisibility(View.GONE);
            }
    		// Success path: the form stays on screen until the dialog's ok button opens
    		// NewActivity and finishes this screen.
    		customizeDialog2 = new CustomizeDialog2(Data.this);
			 customizeDialog2.setTitle("Congrats !");
			 customizeDialog2.setMessage("Your message has been posted successfully .");
		     customizeDialog2.okButton.setOnClickListener(new OnClickListener()
			   {
				public void onClick(View v) 
		     		{
		     			Intent i = new Intent(getApplicationContext(), NewActivity.class);
		     	    	startActivity(i);
		     	    	finish();
		     		}
			   });
		     // back may have closed this screen while the message was being posted
		     if (!isFinishing())
		    	 customizeDialog2.show();
    	}
    }
    }
	}
