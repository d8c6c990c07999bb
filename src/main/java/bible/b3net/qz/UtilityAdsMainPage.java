package bible.b3net.qz;

import android.app.Activity;

/** Smart-banner sizing for the banner of BibleTriviaMainActivity. */
public class UtilityAdsMainPage extends UtilityAds {
	public UtilityAdsMainPage(Activity activity) {
		super(activity, R.id.adView_mainpage);
	}
}
