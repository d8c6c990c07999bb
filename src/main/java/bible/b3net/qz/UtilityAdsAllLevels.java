package bible.b3net.qz;

import android.app.Activity;

/** Smart-banner sizing for the banner of AllLevels. */
public class UtilityAdsAllLevels extends UtilityAds {
	public UtilityAdsAllLevels(Activity activity) {
		super(activity, R.id.adView_alllevels);
	}
}
