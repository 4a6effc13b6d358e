/*
 * Loads the asset festival.txt on a background thread, parses it as JSON, collects the content
 * text of every point under categories named Christmas and shows the count in a toast.
 * QuestionLoad does the work: doInBackground fills list, and onPostExecute, which runs afterwards
 * on the UI thread, reads it.
 */
package com.dalvalor.jsonfromstring;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.prinotra.loveshayarihindiandsms.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelloWorldActivity extends Activity  {
	public static int row=0;
	public static int changerow=0;	
	public static int timer=0;	
	public static String filename=null;	
	public static String useransw=null;	
	TextView testQuestion;
	TextView userAnswerText;
	String myjsonstring;
	ArrayList<String> list ;
	ArrayList<String> useranswer;
	TextView answerText;
	int id;
	boolean isRunning= false;
	public String prefName = "Apptidbinfo";
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
    long updatedTime = 0L;
	int qid=0;
    int score=0;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timepass);		
		testQuestion = (TextView) findViewById(R.id.textlist);
		
		QuestionLoad qload= new QuestionLoad();
		qload.execute();		
		
	}
	
	class QuestionLoad extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();		
			
		}

		/**
		 * Reads the JSON asset and collects the "Christmas" entries.
		 * */
		protected String doInBackground(String... args) {
			StringBuffer sb = new StringBuffer();
			  BufferedReader reader = null;
			list = new ArrayList<String>();
			try {
				

			    // Reads the asset as UTF-8 through an 8192-character buffer.
			    reader = new BufferedReader(new InputStreamReader(getAssets().open("festival.txt"), "UTF-8"), 8192);

			    String temp = null;
			    while ((temp = reader.readLine()) != null) {
			        // Lines are joined without separators; JSON treats line breaks as whitespace,
			        // so the parsed structure is unchanged.
			        sb.append(temp);
			    }

			} catch (IOException e) {
			    e.printStackTrace();
			} finally {
			    try {
			        reader.close();
			    } catch (IOException e) {
			        e.printStackTrace();
			    }
			}
			
			myjsonstring =sb.toString();
			try {
				// Expected shape:
				// {"category":[{"name":"Christmas","points":[{"content":"..."}]}]}; a missing key
				// throws JSONException.
				JSONArray jsonArray = new JSONObject(myjsonstring).getJSONArray("category");

				for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String name = jsonObject.getString("name");	
				// The match is exact and case-sensitive, and several Christmas categories would
				// all add to list in array order.
				if(name.equals("Christmas")){
					JSONArray points = jsonObject.getJSONArray("points");
					for (int x = 0; x < points.length(); x++) {
						JSONObject jsonObj = points.getJSONObject(x);
						String content = jsonObj.getString("content");
						list.add(content);
					}
				}					
		}
			} catch (JSONException e) {
		e.printStackTrace();
		}		

			return null;
		}

		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);
			// Shows only the number of collected entries, so twelve points give 12.
			Toast.makeText(HelloWorldActivity.this, "List = \n\n"+list.size(), Toast.LENGTH_SHORT).show();
			
		}

	}
	}
