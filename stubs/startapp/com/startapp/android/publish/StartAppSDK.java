// Stand-in for the StartApp ad SDK's set-up call (an ad service, not to be had here): it takes
// the ids and does nothing, so the screens that call it run without ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}

}
