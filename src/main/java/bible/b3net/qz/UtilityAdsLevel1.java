package bible.b3net.qz;

import android.app.Activity;

/** Smart-banner sizing for the banner of Level1 to Level10. */
public class UtilityAdsLevel1 extends UtilityAds {
	public UtilityAdsLevel1(Activity activity) {
		super(activity, R.id.adView_level1);
	}
}
