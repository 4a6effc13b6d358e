/*
 * Pages through the user's saved favorites one at a time, using Book records read from
 * MySQLiteHelper in onCreate. Two cursors drive paging: qid is the index Next will show and
 * newq_id the index on screen, and both setFavoriteView and the Previous handler keep qid exactly
 * one ahead of newq_id. Share sends the visible text, and Delete removes the shown record after
 * confirmation, then either restarts this screen or opens SherMain when none remain. An ad is
 * loaded at start and shown during forward paging.
 */
package com.dalvalor.jsonfromstring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prinotra.loveshayarihindiandsms.R;
import com.startapp.android.publish.StartAppAd;

import java.util.List;

public class Fabshow extends Activity {
	Button next, previous, share, delete;
	CustomizeDialog customizeDialog = null;
	/**
	 * row holds the number of stored favorites and is the upper bound qid is checked against in
	 * the Next handler.
	 */
	int row = 0;
	int qid = 0;
	int newq_id = 0;
	TextView title, content;
	MySQLiteHelper db;
	private StartAppAd startAppAd ;

	List<Book> favorites;
	Book currentFavorite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fabshow);

		MySQLiteHelper db = new MySQLiteHelper(this);
		favorites = db.getAllBooks();
		// Navigation is bounded by rowcount(), so it must match favorites.size().
		row = db.rowcount();
		// Expects at least one stored favorite; the delete handler avoids reopening this screen
		// once the count reaches zero, because this line would have nothing to read.
		currentFavorite = favorites.get(qid);
		title = (TextView) findViewById(R.id.fabtitle);
		content = (TextView) findViewById(R.id.fabcontent);
		next = (Button) findViewById(R.id.fabnext);
		previous = (Button) findViewById(R.id.fabprevious);
		share = (Button) findViewById(R.id.fabshare);
		delete = (Button) findViewById(R.id.fabdelete);
		     startAppAd = new StartAppAd(this);
		     startAppAd.loadAd();
		setFavoriteView();

		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				{
					// Once qid reaches row the click does nothing: with row 3 the start shows
					// index 0, two presses show 1 and 2, and a third press leaves qid at 3.
					if (qid < row) {
						if (qid > 0) {
							// Re-enables Previous, which its own handler disables on reaching the
							// first favorite.
							if(previous.isEnabled()==false){
							previous.setEnabled(true);
						}
							// The ad appears when paging forward to index 5, the sixth favorite,
							// and another is loaded right away for a later show.
							if(qid==5){
								startAppAd.showAd();
								startAppAd.loadAd();
						}
							
					}
						currentFavorite = favorites.get(qid);
						setFavoriteView();
					}		
					
					}
			}
		});

		previous.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				{
					// Steps back one: with index 2 shown (newq_id 2, qid 3) a press sets qid to 2
					// and newq_id to 1, and shows index 1.
					if (newq_id > 0) {
						qid = newq_id;
						newq_id--;
						currentFavorite = favorites.get(newq_id);
						setPreviousView();

					} else {
						Toast.makeText(getApplicationContext(),
								" No More Previous Favorites.. ",
								Toast.LENGTH_SHORT).show();
						previous.setEnabled(false);
					}

				}

			}
		});
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				{
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									title.getText().toString() + "\n\n"
											+ content.getText().toString());
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent,
							"Share Via.."));
				}
			}
		});

		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				customizeDialog = new CustomizeDialog(Fabshow.this);
				customizeDialog.setTitle("Warning");
				customizeDialog
						.setMessage("Are you sure you want to remove from Favorites ? ");
				customizeDialog.okButton.setText("Yes Sure");
				customizeDialog.cancButton.setText("Not Now");
				customizeDialog.show();
				customizeDialog.okButton
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								MySQLiteHelper db = new MySQLiteHelper(
										Fabshow.this);
								db.deleteBook(currentFavorite);
								row = db.rowcount();
								if (row > 0) {
									// Restarting the activity reloads the list from the database
									// and begins again at the first favorite.
									Intent i = new Intent(Fabshow.this,
											Fabshow.class);
									startActivity(i);
									finish();
									customizeDialog.dismiss();
								} else {
									Intent i = new Intent(Fabshow.this,
											SherMain.class);
									startActivity(i);
									customizeDialog.dismiss();
									finish();
								}
							}

						});
				customizeDialog.cancButton
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								customizeDialog.dismiss();
							}

						});

			}
		});
	}

	/**
	 * Shows currentFavorite and advances the cursor: newq_id gets the shown index and qid the next
	 * one.
	 */
	private void setFavoriteView() {

		String fav_title = currentFavorite.getTitle();
		// The content view shows the Book's author field.
		String fav_content = currentFavorite.getAuthor(); 

		title.setText(fav_title);
		content.setText(fav_content);
		newq_id = qid;
		qid++;
	}

	/**
	 * Shows currentFavorite without touching qid or newq_id, because the Previous handler has
	 * already set them.
	 */
	public void setPreviousView() {

		String fav_title = currentFavorite.getTitle();
		String fav_content = currentFavorite.getAuthor();

		title.setText(fav_title);
		content.setText(fav_content);

	}
	@Override
    public void onBackPressed() {
        // The ad object gets the back press before the default handling closes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

}
