// Stand-in for Google Play services analytics (play-services-analytics is not served here).
// Hits are queued here; with no analytics server to reach, dispatchLocalHits() writes each
// queued hit to the log and empties the queue.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {
	private static final String TAG = "GoogleAnalytics";
	private static GoogleAnalytics sInstance;

	private final Context context;
	private final List<Map<String, String>> pendingHits = new ArrayList<Map<String, String>>();

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	/** One instance per application. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (sInstance == null || sInstance.context != application) {
			sInstance = new GoogleAnalytics(application);
		}
		return sInstance;
	}

	/** Reads the tracking id from the tracker configuration, an XML resource of string items. */
	public Tracker newTracker(int configResId) {
		String trackingId = null;
		XmlResourceParser parser = context.getResources().getXml(configResId);
		try {
			for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlResourceParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
					trackingId = parser.nextText();
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, e);
		} finally {
			parser.close();
		}
		return new Tracker(this, trackingId);
	}

	synchronized void enqueue(Map<String, String> hit) {
		pendingHits.add(hit);
	}

	public synchronized void dispatchLocalHits() {
		for (Map<String, String> hit : pendingHits) {
			Log.i(TAG, "Hit dispatched: " + hit);
		}
		pendingHits.clear();
	}
}
