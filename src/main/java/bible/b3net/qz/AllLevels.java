/*
 * Shows a full-screen menu of ten level image buttons and a back button, with a banner ad.
 * onCreate sets the window features, inflates all_levels, sizes and loads the banner,
 * re-initializes the shared AnalyticsTrackers singleton and then attaches click listeners, so the
 * tracker exists before any click can ask for it. Each level listener sends a screen-view hit
 * through the APP tracker, dispatches queued hits at once, starts the LevelN activity of the same
 * number and plays a right-slide transition. The back button returns to BibleTriviaMainActivity,
 * clearing any activities stacked above it.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/*In this activity we list all the question levels the user can play*/

public class AllLevels extends Activity {
	/**
	 * Level buttons one to ten; each is looked up in onCreate and launches the Level activity with
	 * the matching number.
	 */
	ImageView levelOne;
	ImageView levelTwo;
	ImageView levelThree;
	ImageView levelFour;
	ImageView levelFive;
	ImageView levelSix;
	ImageView levelSeven;
	ImageView levelEight;
	ImageView levelNine;
	ImageView levelTen;
	/**
	 * Returns to the main screen rather than simply finishing this activity.
	 */
	ImageView back;
	
	/**
	 * Banner layout helper created with this activity; its layout change is applied before the
	 * banner loads.
	 */
	UtilityAdsAllLevels utility;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//This line of code removes the title bar for the activity.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Set the activity to full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Window features must be requested before this inflation or Android throws an
        // AndroidRuntimeException, and every findViewById below depends on views this layout
        // creates.
        setContentView(R.layout.all_levels);
        
		utility = new UtilityAdsAllLevels(this);
        utility.setLayoutForSmartBanner();

        // The cast assumes adView_alllevels is an AdView in all_levels; a missing id gives null
        // and loadAd then throws a NullPointerException.
        AdView mAdView = (AdView) findViewById(R.id.adView_alllevels);
        AdRequest adRequestBanner = new AdRequest.Builder().addTestDevice("21CCA3D472C3532E2A238FBA478C319F").build();
        mAdView.loadAd(adRequestBanner);
        
		// Replaces any instance made by an earlier initialize call, so its tracker cache starts
		// empty; the next line builds and caches the APP tracker so later clicks reuse it.
		AnalyticsTrackers.initialize(this);
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
		
       // Each id must exist in all_levels as an ImageView or the listener setup below fails on a
       // null or on the cast.
       levelOne=(ImageView) findViewById(R.id.imgBtn_level1);
       levelTwo=(ImageView) findViewById(R.id.imgBtn_level2);
       levelThree=(ImageView) findViewById(R.id.imgBtn_level3);
       levelFour=(ImageView) findViewById(R.id.imgBtn_level4);
       levelFive=(ImageView) findViewById(R.id.imgBtn_level5);
       levelSix=(ImageView) findViewById(R.id.imgBtn_level6);
       levelSeven=(ImageView)findViewById(R.id.imgBtn_level7);
       levelEight=(ImageView)findViewById(R.id.imgBtn_level8);
       levelNine=(ImageView)findViewById(R.id.imgBtn_level9);
       levelTen=(ImageView)findViewById(R.id.imgBtn_level10);
       back=(ImageView) findViewById(R.id.img_back);

		 back.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	Intent it = new Intent(getApplicationContext(), BibleTriviaMainActivity.class);
	            	// CLEAR_TOP makes Android finish the activities above an existing main-screen
	            	// instance in this task and bring it forward, instead of stacking a second
	            	// copy.
	            	it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	startActivity(it);
	            	// Called straight after startActivity so the slide animation replaces the
	            	// default transition for this launch.
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 levelOne.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			// getGoogleAnalyticsTracker goes through AnalyticsTrackers.getInstance, which
	    			// throws IllegalStateException unless initialize ran, which onCreate ensures
	    			// before this listener exists.
	    			Tracker t = getGoogleAnalyticsTracker();
	    			// The screen name is set on the shared tracker, so it stays attached to later
	    			// hits from any code using the same tracker.
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			// Forces queued hits to be sent now instead of waiting for the library's
	    			// periodic dispatch, before this screen is left.
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level1.class);
	            	// No extras are put on the Intent, so Level1 starts with nothing passed from
	            	// this screen.
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 // Levels two to ten repeat level one's steps; only the started class differs.
		 levelTwo.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level2.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 levelThree.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level3.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 levelFour.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level4.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	           }
	        });
		 levelFive.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level5.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 levelSix.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 

	            	Intent startGame = new Intent(getApplicationContext(), Level6.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 levelSeven.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level7.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 levelEight.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level8.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });	
		 levelNine.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level9.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
		 // Last button; Level10 is the highest level reachable from this menu.
		 levelTen.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	    			Tracker t = getGoogleAnalyticsTracker();
	    			t.setScreenName("BibleMainPage");
	    			t.send(new HitBuilders.ScreenViewBuilder().build());
	    			GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); 
	            	Intent startGame = new Intent(getApplicationContext(), Level10.class);
	            	startActivity(startGame);
	            	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	            }
	        });
	}
	
	/**
	 * Synchronized on this activity; returns the cached APP tracker, building it on the first call
	 * through AnalyticsTrackers.get.
	 */
	public synchronized Tracker getGoogleAnalyticsTracker() {
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
		return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
	}
}
