package bible.b3net.qz;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Sizes a screen's banner AdView to the smart-banner height for the device: 32dp on screens at
 * most 400dp high, 50dp up to 720dp, and 90dp above that.
 */
abstract class UtilityAds {
	private final Activity activity;
	private final int adViewId;

	UtilityAds(Activity activity, int adViewId) {
		this.activity = activity;
		this.adViewId = adViewId;
	}

	public void setLayoutForSmartBanner() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		float screenHeightDp = metrics.heightPixels / metrics.density;
		int bannerHeightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
		View banner = activity.findViewById(adViewId);
		banner.getLayoutParams().height = Math.round(bannerHeightDp * metrics.density);
		banner.requestLayout();
	}
}
