/*
 * Static helpers shared by both test classes. open builds an activity through create, start,
 * resume and visible. started and follow consume the intent a screen started and build the next
 * screen from it. The click helpers run the main looper until it is idle, so work posted by a tap,
 * such as InterstitialAd's load callback, happens before the test asserts. logLines counts info
 * lines in Robolectric's log, and waitUntil polls in real time.
 */
package bible.b3net.qz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Drives the app's screens as the app joins them: each screen is built from the intent the previous one started. */
abstract class AppTestSupport {

	static Beans beans() {
		// The cast only holds if the manifest names Beans as the application class.
		return (Beans) RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// setup() runs create, start, postCreate and resume; visible() attaches the window, so
		// isShown and clicks behave as on a device.
		return Robolectric.buildActivity(cls, intent).setup().visible().get();
	}

	/** The intent the activity started last, failing if it started none. */
	static Intent started(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second call yields the next
		// one or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		}
		return intent;
	}

	static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Builds the screen that the activity just started. */
	@SuppressWarnings("unchecked")
	static Activity follow(Activity from) throws ClassNotFoundException {
		Intent intent = started(from);
		return open((Class<Activity>) Class.forName(target(intent)), intent);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Running the looper until idle lets handler posts queued by the click finish before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		// Searching from the decor view finds views anywhere in the window.
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static int dp(int px) {
		// Converts pixels back to dp for the current density; for example, 135px at hdpi's 1.5
		// gives 90.
		return Math.round(px / RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
	}

	/**
	 * Depth-first search in child order, so the first matching view wins.
	 */
	static View viewWithText(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void clickText(Activity activity, String text) {
		View view = viewWithText(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("No view shows \"" + text + "\"");
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static int logLines(String tag, String start) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only info-level lines that start with the prefix count.
			if (item.type == Log.INFO && item.msg.startsWith(start)) {
				count++;
			}
		}
		return count;
	}

	/** Polls for what a screen does from a background thread after a pause. */
	static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
		// The deadline is wall-clock time, and the condition is checked first, so a condition that
		// already holds returns without sleeping.
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Nothing happened within " + millis + " ms");
			}
			Thread.sleep(20);
		}
	}

	static Intent startedWithin(Activity from, long millis) throws InterruptedException {
		Intent[] intent = new Intent[1];
		// The one-element array lets the lambda keep the intent that it consumed while polling.
		waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
		return intent[0];
	}
}
