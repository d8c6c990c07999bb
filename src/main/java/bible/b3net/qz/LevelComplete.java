/*
 * Shows the results of a finished quiz level and moves the player on to the next one. onCreate
 * reads the score, the right and wrong counts and a startLevel key from the launching intent's
 * extras, and fills the three text views. The same key is used twice: once to pick the header
 * image of the level just finished, and again inside the Next Level click listener to pick which
 * activity to open. An interstitial ad is requested when the screen is created and is shown as
 * soon as it loads, while the back key only shows a hint toast.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The fields keep the views and the values read from the extras, so the click listener, which runs
 * later, can still reach startNextLevel.
 */
public class LevelComplete extends Activity {
	TextView finalScore, rightAnswer, wrongAnswer;
	LinearLayout changeHeader;
	ImageView nextLevel;
	/**
	 * These start at zero but are overwritten in onCreate, and Bundle.getInt returns 0 for a key
	 * that is absent.
	 */
	int total_score = 0, total_correct = 0, total_wrong = 0;
	String startNextLevel;
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, which is why this comes
		// ahead of the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_complete);

		// Interstitial Ads
		mInterstitialAd = new InterstitialAd(this);
		// The unit id has to be set before loadAd is called below.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		mInterstitialAd.loadAd(adRequest);

		// Ad Listener
		mInterstitialAd.setAdListener(new AdListener() {
			// The listener is attached after loadAd is called, and it shows the ad the moment
			// loading finishes, so the ad covers the results screen without waiting for any user
			// action.
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});
		finalScore = (TextView) findViewById(R.id.tv_totalScore);
		rightAnswer = (TextView) findViewById(R.id.tv_rightAnswer);
		wrongAnswer = (TextView) findViewById(R.id.tv_wrongAnswer);
		nextLevel = (ImageView) findViewById(R.id.imgNextLevel);
		changeHeader = (LinearLayout) findViewById(R.id.ll_headerChange);

		// Getting the values that were passed from the finished level
		Bundle extras = getIntent().getExtras();
		// These keys match the ones ShowAnswerAlert puts on its intent when a level is complete.
		total_score = extras.getInt("totalscore");
		total_correct = extras.getInt("correctAns");
		total_wrong = extras.getInt("wrongAns");
		// startLevel names the level to open next, not the one just finished, and it must be
		// non-null because both the header chain and the click listener call equalsIgnoreCase on
		// it.
		startNextLevel = extras.getString("startLevel");
		System.out.println("Final Score(Level Complete)" + total_score);
		// Display the values in the text views
		rightAnswer.setText("Right Answers:  " + String.valueOf(total_correct));
		wrongAnswer.setText("Wrong Answers:  " + String.valueOf(total_wrong));
		finalScore.setText("Total Score:  " + String.valueOf(total_score));

		// The header runs one step behind the key. For example, startLevelTwo means level one was
		// just finished, so level1_header is shown, and startLevelTen gives level9_header;
		// matching ignores case.
		if (startNextLevel.equalsIgnoreCase("startLevelTwo")) {
			changeHeader.setBackgroundResource(R.drawable.level1_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelThree")) {
			changeHeader.setBackgroundResource(R.drawable.level2_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelFour")) {
			changeHeader.setBackgroundResource(R.drawable.level3_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelFive")) {
			changeHeader.setBackgroundResource(R.drawable.level4_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelSix")) {
			changeHeader.setBackgroundResource(R.drawable.level5_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelSeven")) {
			changeHeader.setBackgroundResource(R.drawable.level6_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelEight")) {
			changeHeader.setBackgroundResource(R.drawable.level7_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelNine")) {
			changeHeader.setBackgroundResource(R.drawable.level8_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelTen")) {
			changeHeader.setBackgroundResource(R.drawable.level9_header);
		} else if (startNextLevel.equalsIgnoreCase("startLevelFinish")) {
			changeHeader.setBackgroundResource(R.drawable.level10_header);
		} else {
			// Any key not listed gets the same level ten header as startLevelFinish.
			changeHeader.setBackgroundResource(R.drawable.level10_header);
		}

		// nextlevel onclick - listener
		nextLevel.setOnClickListener(new OnClickListener() {

			// Runs on each tap of the Next Level image and checks the key in the same order as the
			// header chain; a value that matches none of the branches makes the tap do nothing.
			public void onClick(View v) {

				// Each branch opens the matching level with FLAG_ACTIVITY_CLEAR_TOP, so if that
				// activity is already in the task, the activities above it are closed instead of
				// stacking another copy, and then the right-slide transition is played.
				if (startNextLevel.equalsIgnoreCase("startLevelTwo")) {
					Intent it = new Intent(getApplicationContext(), Level2.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					// overridePendingTransition has to follow startActivity directly so that it
					// applies to this transition.
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelThree")) {
					Intent it = new Intent(getApplicationContext(),
							Level3.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelFour")) {
					Intent it = new Intent(getApplicationContext(),
							Level4.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelFive")) {
					Intent it = new Intent(getApplicationContext(),
							Level5.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelSix")) {
					Intent it = new Intent(getApplicationContext(),
							Level6.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelSeven")) {
					Intent it = new Intent(getApplicationContext(),
							Level7.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelEight")) {
					Intent it = new Intent(getApplicationContext(),
							Level8.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelNine")) {
					Intent it = new Intent(getApplicationContext(),
							Level9.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel.equalsIgnoreCase("startLevelTen")) {
					Intent it = new Intent(getApplicationContext(),
							Level10.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				} else if (startNextLevel
						.equalsIgnoreCase("startLevelFinish")) {
					// startLevelFinish is the only key that leaves the quiz levels, and it opens
					// PlayMore instead.
					Intent it = new Intent(getApplicationContext(),
							PlayMore.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LevelComplete.this.startActivity(it);
					LevelComplete.this.overridePendingTransition(
							R.anim.right_slide_in, R.anim.right_slide_out);
				}
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows a toast pointing to the Next Level button, then the method returns false
		// without calling the superclass, which reports the key as not handled here.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Toast.makeText(getApplicationContext(),
					"Please Press 'Next Level'", Toast.LENGTH_LONG).show();
			break;
		}
		return false;

	}

}
