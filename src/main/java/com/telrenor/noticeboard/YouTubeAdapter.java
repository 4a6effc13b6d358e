/*
 * Adapts parallel lists of strings into list rows built from the video layout. The ArrayAdapter
 * base is given ids, so its size sets the row count. getView reads title, upload, dates, datas and
 * tags at the same position to fill the four text views of each new row.
 */
package com.telrenor.noticeboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(9)
public class YouTubeAdapter extends ArrayAdapter<String> {
	/**
	 * Held as an Activity rather than a plain Context because getView inflates through its
	 * getLayoutInflater.
	 */
	private final Activity context;
	private final ArrayList<String> ids;
	private final ArrayList<String> title;
	private final ArrayList<String> upload;
	private final ArrayList<String> dates;
	private final ArrayList<String> tags;
	private final ArrayList<String> datas;
	private final Integer[] imageId;

	public YouTubeAdapter(Activity context,  ArrayList<String> ids,
			ArrayList<String> title, ArrayList<String> upload,
			ArrayList<String> dates, ArrayList<String> tags,
			ArrayList<String>datas, Integer[] imageId) {
		// The adapter's row count comes from ids, so title, upload, dates, tags and datas must
		// hold at least as many entries, or getView throws.
		super(context, R.layout.video, ids);
		this.context = context;
		this.ids = ids;
		this.title = title;
		this.upload = upload;
		this.dates = dates;
		this.tags = tags;
		this.datas=datas;
		this.imageId = imageId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated on every call and the recycled view passed in is not reused; with
		// a null parent, the attachToRoot flag has no effect.
		View rowView = context.getLayoutInflater().inflate(R.layout.video,null,true);
		
		TextView tv=(TextView)rowView.findViewById(R.id.tvv);
		TextView tv1=(TextView)rowView.findViewById(R.id.uplod);
		TextView tv2=(TextView)rowView.findViewById(R.id.time);
		TextView tv3=(TextView)rowView.findViewById(R.id.viewer);
		
		tv.setText(title.get(position));
		// With upload "u1" and dates "d1", this text is two blank lines followed by "Posted By :
		// u1 on d1".
		tv2.setText("\n\nPosted By : "+upload.get(position)+" on "+dates.get(position));
		tv1.setText(datas.get(position));
		tv3.setText(tags.get(position));

		return rowView;
	}

}
