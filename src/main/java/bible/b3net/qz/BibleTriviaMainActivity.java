/*
 * Main menu screen: onCreate goes full screen, inflates bible_main, initializes the
 * AnalyticsTrackers singleton with its APP tracker and loads a banner ad. Its public View-taking
 * handlers suit android:onClick attributes in the layout: Play sends a screen-view hit and opens
 * AllLevels, Upgrade opens this app's store page after a short delay on a background thread, and
 * More Apps opens MoreAppsStatic.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class BibleTriviaMainActivity extends Activity {
	private InterstitialAd mInterstitialAd;

	UtilityAdsMainPage utility;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//This line of code removes the title bar for the activity.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Set the activity to full screen
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		

        
        setContentView(R.layout.bible_main);
                
		// Must run before onClickPlay, whose tracker lookup throws IllegalStateException if the
		// singleton is absent; AllLevels later calls initialize again, replacing this instance.
		AnalyticsTrackers.initialize(this);
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
		
        utility = new UtilityAdsMainPage(this);       
        utility.setLayoutForSmartBanner();
        
        AdView mAdView = (AdView) findViewById(R.id.adView_mainpage);
        AdRequest adRequestBanner = new AdRequest.Builder().addTestDevice("21CCA3D472C3532E2A238FBA478C319F").build();
        mAdView.loadAd(adRequestBanner);
	}

	public void onClickPlay (View v) {
		
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(BibleTriviaMainActivity.this).dispatchLocalHits();
	    			Intent it = new Intent(getApplicationContext(), AllLevels.class);
	            	startActivity(it);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	        }
		

	public void onClickUpgrade (View v) {
		// The store launch runs on a new thread after a 500 ms sleep, so the tap handler returns
		// at once.
		Thread background = new Thread() {
            public void run(  ) {

                try {
                    // Thread will sleep for half a second
                    sleep(500);
                    System.out.println("Package Name:" + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    System.out.println("package name:" + getPackageName());
                    i.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(i);

                } catch (Exception e) {
                }
            }
        };

        background.start();
	}
	
	public void onClickMoreApps (View v) {

		// Unlike Play, this path sends no analytics hit.
		Intent it = new Intent(getApplicationContext(), MoreAppsStatic.class);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		
	}
	/**
	 * Same lookup as in AllLevels, synchronized on this activity; the tracker itself is shared
	 * through the singleton.
	 */
	public synchronized Tracker getGoogleAnalyticsTracker() {
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
		return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
	}
}
