/*
 * Holds one process-wide registry of analytics trackers: initialize must run before getInstance,
 * which otherwise throws IllegalStateException, and get lazily builds each target's tracker from
 * R.xml.app_tracker once, caching it per target. Every initialize call replaces the instance and
 * its cache.
 */
package bible.b3net.qz;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {
	public enum Target {
		APP}
	
	private static AnalyticsTrackers sInstance;
	
	public static synchronized void initialize(Context context) {
		sInstance = new AnalyticsTrackers(context);
	}
	
	public static synchronized AnalyticsTrackers getInstance() {
		if (sInstance == null) {
			throw new IllegalStateException("Call initialize() before getInstance()");
		}
		return sInstance;
	}
	
	private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
	private final Context mContext;

	private AnalyticsTrackers (Context context) {
		// Keeps the application context, not the caller's, so the singleton does not hold on to an
		// activity.
		mContext = context.getApplicationContext();
	}
	
public synchronized Tracker get(Target target) {
	if (!mTrackers.containsKey(target)) {
		Tracker tracker;
		switch (target) {
		case APP:
			tracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_tracker);
			break;
			default:
				throw new IllegalArgumentException(
						"Unhandled analytics target " + target);
		}
		mTrackers.put(target, tracker);
	}
	
	return mTrackers.get(target);
	}

}
