// Stand-in for the Growthbeat SDK (not the real SDK): no server is reached; it keeps what it is
// given and writes a log line for each call.
package com.growthbeat;

import android.content.Context;
import android.util.Log;

public class Growthbeat {

	public static final String TAG = "Growthbeat";
	private static final Growthbeat instance = new Growthbeat();

	public Context context;
	public String applicationId, credentialId;
	public boolean started;

	public static Growthbeat getInstance() {
		return instance;
	}

	public void initialize(Context context, String applicationId, String credentialId) {
		this.context = context;
		this.applicationId = applicationId;
		this.credentialId = credentialId;
		Log.i(TAG, "initialize " + applicationId);
	}

	public void start() {
		started = true;
		Log.i(TAG, "start");
	}
}
