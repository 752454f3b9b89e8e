// Stand-in for the nend ad SDK's interstitial (not the real SDK): no network and no ad, only a log
// line for each call that MainActivity makes.
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class NendAdInterstitial {

	public static final String TAG = "NendAdInterstitial";

	public static void loadAd(Context context, String apiKey, int spotId) {
		Log.i(TAG, "loadAd spot " + spotId);
	}

	public static void showAd(Activity activity) {
		Log.i(TAG, "showAd " + activity.getClass().getSimpleName());
	}

	/** Shows the finish ad; closing it ends the activity, as the real one does. */
	public static void showFinishAd(Activity activity) {
		Log.i(TAG, "showFinishAd " + activity.getClass().getSimpleName());
		activity.finish();
	}
}
