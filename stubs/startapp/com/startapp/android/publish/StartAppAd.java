// Stand-in for the StartApp ad SDK's interstitial ad (an ad service, not to be had here): it
// loads and shows nothing, and leaves the back key to the activity.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}

	public void onBackPressed() {
	}

}
