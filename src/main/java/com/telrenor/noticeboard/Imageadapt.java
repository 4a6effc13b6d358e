/*
 * Binds comment rows to a recycled layout, each row showing a commenter name, the comment text,
 * its timestamp and an image loaded by URL. The constructor keeps the caller's six parallel lists,
 * and getView reads four of them at the same position. The row count comes from c_ids, so the
 * name, message, URL and timestamp lists must each be at least as long.
 */
package com.telrenor.noticeboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinotra.loveshayarihindiandsms.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Imageadapt extends BaseAdapter {

	Context mContext;
	LayoutInflater mInflater;
	ArrayList<String> c_ids = new ArrayList<String>();
	ArrayList<String> imids = new ArrayList<String>();
	ArrayList<String> msgs = new ArrayList<String>();
	ArrayList<String> namesarr = new ArrayList<String>();
	ArrayList<String> thums = new ArrayList<String>();
	ArrayList<String> timestamps = new ArrayList<String>();

	Intent intent;
	long sec, min;

	static class ViewHolder {
		TextView tv;
		TextView tv1;
		TextView tv2;
		ImageView ivi;
	}

	public Imageadapt(Context c, ArrayList<String> cids,
			ArrayList<String> imagsids, ArrayList<String> msgs,
			ArrayList<String> namear, ArrayList<String> urls,
			ArrayList<String> times) {
		mContext = c;
		this.c_ids = cids;
		this.imids = imagsids;
		this.msgs = msgs;
		this.namesarr = namear;
		this.thums = urls;
		this.timestamps = times;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// If any list read in getView is shorter than c_ids, getView throws
		// IndexOutOfBoundsException at the missing positions.
		return c_ids.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
 
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		
		final ViewHolder holder;

		// Rows are inflated only when no recycled view is offered; the ViewHolder kept as the tag
		// lets reused rows skip the view lookups.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.comment_image, null);

			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.u_namie);
			holder.tv1 = (TextView) convertView.findViewById(R.id.commenti);
			holder.tv2 = (TextView) convertView.findViewById(R.id.datei);
			holder.ivi = (ImageView) convertView.findViewById(R.id.imagie);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv.setText(namesarr.get(position));
		holder.tv1.setText(" " + msgs.get(position));
		// Timestamps are shown exactly as received, with no parsing or formatting.
		holder.tv2.setText(" - " + timestamps.get(position));

		// The shared ImageLoader loads the URL into this row's ImageView, so a reused row gets the
		// image for its new position.
		ImageLoader.getInstance().displayImage(thums.get(position), holder.ivi);

		return convertView;
	}

}
