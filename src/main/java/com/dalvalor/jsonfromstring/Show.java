/*
 * Reads the whole asset named by the file extra into one string and parses it as a JSON object
 * whose category array holds named sections. It collects the content of every point in each
 * section whose name equals the title extra. The collected strings fill a plain one-line list
 * under the title.
 */
package com.dalvalor.jsonfromstring;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows every content of the section named by the "title" extra, read from the asset named by
 * the "file" extra.
 */
public class Show extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.showtitle)).setText(title);
		ArrayList<String> list = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open(getIntent().getStringExtra("file")), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			// Lines are appended without their line breaks, so the parser sees the asset as a
			// single line.
			while ((line = reader.readLine()) != null)
				sb.append(line);
			reader.close();
			JSONArray sections = new JSONObject(sb.toString()).getJSONArray("category");
			for (int i = 0; i < sections.length(); i++) {
				JSONObject section = sections.getJSONObject(i);
				// Every section with a matching name is added, not only the first, so two sections
				// sharing a name are both listed.
				if (section.getString("name").equals(title)) {
					JSONArray points = section.getJSONArray("points");
					for (int x = 0; x < points.length(); x++)
						list.add(points.getJSONObject(x).getString("content"));
				}
			}
		} catch (IOException e) {
			// On a missing asset or malformed JSON the error is only printed. Whatever was
			// collected before the failure is still shown, possibly an empty list.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((ListView) findViewById(R.id.showlist)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, list));
	}

}
