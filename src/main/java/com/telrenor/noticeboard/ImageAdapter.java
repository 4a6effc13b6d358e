/*
 * Binds one list row per entry of caller-supplied parallel lists to a recycled row layout showing
 * a title, uploader, like and dislike counts, a derived points score and a thumbnail. The
 * constructor keeps the caller's six lists, and getView reads each of them at the same position.
 * The row count comes from mIds alone, so every other list must be at least as long as mIds.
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

public class ImageAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mInflater;
	ArrayList<String> mThumbs = new ArrayList<String>();
	ArrayList<String> mIds = new ArrayList<String>();
	ArrayList<String> mTitle = new ArrayList<String>();
	ArrayList<String> mUplod = new ArrayList<String>();
	ArrayList<Integer> mLikes = new ArrayList<Integer>();
	ArrayList<Integer> mDislikes = new ArrayList<Integer>();
	Intent intent;
	long sec, min;

	static class ViewHolder {
		TextView tv;
		TextView tv1;
		TextView tv2;
		TextView tv3;
		CircularImageView iv;
		ImageView ivi;
	}

	public ImageAdapter(Context c, ArrayList<String> mThumbs,
			ArrayList<String> mids, ArrayList<String> mTitle,
			ArrayList<String> mUplod, ArrayList<Integer> mLikes,
			ArrayList<Integer> mDislikes) {
		mContext = c;
		this.mThumbs = mThumbs;
		this.mIds = mids;
		this.mTitle = mTitle;
		this.mUplod = mUplod;
		this.mLikes = mLikes;
		this.mDislikes = mDislikes;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Only mIds decides the row count; if another list is shorter, getView throws
		// IndexOutOfBoundsException at the missing positions.
		return mIds.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a row object; getItemId does the same.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;

		// A null convertView means no row is offered for reuse, so the layout is inflated and its
		// views are cached in a ViewHolder stored as the tag; reused rows take the holder from the
		// tag and skip the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.image, null);

			holder = new ViewHolder();

			holder.tv = (TextView) convertView.findViewById(R.id.tvvi);
			holder.tv1 = (TextView) convertView.findViewById(R.id.uplodi);
			holder.tv2 = (TextView) convertView.findViewById(R.id.timei);
			holder.tv3 = (TextView) convertView.findViewById(R.id.vieweri);
			holder.iv = (CircularImageView) convertView.findViewById(R.id.ivvi);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// each like counts +5 points, each dislike -5
		int points = 5 * (mLikes.get(position) - mDislikes.get(position));

		holder.tv.setText(mTitle.get(position));
		holder.tv1.setText(" Uploaded By : " + mUplod.get(position));
		holder.tv2.setText(" Likes : " + String.valueOf(mLikes.get(position))
				+ "   Dislikes : " + String.valueOf(mDislikes.get(position)));
		// With 7 likes and 3 dislikes, the value computed above is 5 * (7 - 3) = 20; more dislikes
		// than likes give a negative score.
		holder.tv3.setText(" Points : " + points);

		ImageLoader.getInstance().displayImage(mThumbs.get(position), holder.iv);

		return convertView;
	}

}
