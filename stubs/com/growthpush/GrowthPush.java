// Stand-in for the Growth Push SDK (not the real SDK): no registration or push server is reached;
// it keeps what it is given and writes a log line for each call.
package com.growthpush;

import android.util.Log;

import com.growthpush.model.Environment;

import java.util.ArrayList;
import java.util.List;

public class GrowthPush {

	public static final String TAG = "GrowthPush";
	private static final GrowthPush instance = new GrowthPush();

	public String senderId;
	public Environment environment;
	public final List<String> events = new ArrayList<String>();
	public boolean deviceTagsSent;

	public static GrowthPush getInstance() {
		return instance;
	}

	public void requestRegistrationId(String senderId, Environment environment) {
		this.senderId = senderId;
		this.environment = environment;
		Log.i(TAG, "requestRegistrationId " + senderId + " " + environment);
	}

	public void trackEvent(String name) {
		events.add(name);
		Log.i(TAG, "trackEvent " + name);
	}

	public void setDeviceTags() {
		deviceTagsSent = true;
		Log.i(TAG, "setDeviceTags");
	}
}
