package bible.b3net.qz;

import android.app.Activity;

/** Smart-banner sizing for the banner of ShowAnswerAlert. */
public class UtilityAdsAnswerAlert extends UtilityAds {
	public UtilityAdsAnswerAlert(Activity activity) {
		super(activity, R.id.adView_alert);
	}
}
