/*
 * Shows feedback after each answered question: a correct or wrong layout, the right answer, an
 * explanation, the running score and a banner ad. The Next button then does one of two things. If
 * the launching intent marks the level complete, it sends the totals on to LevelComplete;
 * otherwise it reopens the level named by the callclass word. The running totals live in the
 * shared Beans application object, which this screen reads for the score and clears when a level
 * ends.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ShowAnswerAlert extends Activity {
	/**
	 * These hold values copied from the launching intent's extras; the level and total fields are
	 * filled only when Next is tapped.
	 */
	String ansvalue, quiz_instruction;
	String correctAnswer, startNextLevel, levelComplete, callClass;
	UtilityAdsAnswerAlert utility;
	TextView currScore, answerValue, insValue;
	ImageView nextQuestion;
	int total_score = 0, total_correct = 0, total_wrong = 0;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle extras = getIntent().getExtras();
		correctAnswer = extras.getString("ansval");
		ansvalue = extras.getString("ansvalue");
		quiz_instruction = extras.getString("qzinstruction");

		// checking for answer correct or wrong
		if (ansvalue.equalsIgnoreCase("correct")) {
			setContentView(R.layout.alert_correct);
		} else if (ansvalue.equalsIgnoreCase("wrong")) {
			setContentView(R.layout.alert_wrong);
		}

		// Smart banner layout
		utility = new UtilityAdsAnswerAlert(this);
		utility.setLayoutForSmartBanner();

		// Banner Ads View
		AdView mAdView = (AdView) findViewById(R.id.adView_alert);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		currScore = (TextView) findViewById(R.id.tv_currscorevalue);
		answerValue = (TextView) findViewById(R.id.tv_answervalue);
		insValue = (TextView) findViewById(R.id.tv_informationvalue);
		nextQuestion = (ImageView) findViewById(R.id.img_nextQuestion);
		// Lets a long explanation scroll inside its TextView.
		insValue.setMovementMethod(new ScrollingMovementMethod());

		Beans globalVariable = (Beans) getApplicationContext();
		// The score shown comes from the shared Beans object, not from the totalscore extra, so it
		// reflects the score kept across questions.
		int final_score = globalVariable.getScore_value();
		currScore.setText(String.valueOf(final_score));
		answerValue.setText(correctAnswer);
		insValue.setText(quiz_instruction);

		nextQuestion.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The extras are read again inside the listener, and they are the same intent's
				// extras that onCreate read.
				Bundle extras = getIntent().getExtras();
				total_score = extras.getInt("totalscore");
				total_correct = extras.getInt("correctAns");
				total_wrong = extras.getInt("wrongAns");
				startNextLevel = extras.getString("startLevel");
				levelComplete = extras.getString("levelcomplete");
				callClass = extras.getString("callclass");

				// levelcomplete is expected to be "complete" or "incomplete", ignoring case; any
				// other value makes the tap do nothing.
				if (levelComplete.equalsIgnoreCase("complete")) {
					Intent it = new Intent(getApplicationContext(),
							LevelComplete.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// These are the keys LevelComplete reads, so renaming a key on one side means
					// renaming it on the other too.
					it.putExtra("correctAns", total_correct);
					it.putExtra("wrongAns", total_wrong);
					it.putExtra("totalscore", total_score);
					it.putExtra("startLevel", startNextLevel);

					// The shared counters are cleared only after their totals have been copied
					// into the intent, so the next level begins at question zero with a score of
					// zero.
					globalVariable.setQ_number(0);
					globalVariable.setScore_value(0);
					globalVariable.setCountWrongAnswer(0);
					globalVariable.setCountCorrectAnswer(0);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

				} else if (levelComplete.equalsIgnoreCase("incomplete")) {
					// The method and the field share the name callClass; Java tells them apart, so
					// the field's value is passed to the method.
					callClass(callClass);
				}
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows a toast pointing to Next, then returns false without calling the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Toast.makeText(getApplicationContext(), "Please Press 'Next'",
					Toast.LENGTH_LONG).show();
			break;
		}
		return false;

	}

	/**
	 * Maps the words one to ten onto Level1 through Level10, ignoring case, and opens that level
	 * with the right-slide transition; for example, "three" opens Level3. Unlike the complete
	 * path, it sets no CLEAR_TOP flag, and a word that matches nothing opens no activity.
	 */
	public void callClass(String className) {
		if (className.equalsIgnoreCase("one")) {
			Intent it = new Intent(getApplicationContext(), Level1.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("two")) {
			Intent it = new Intent(getApplicationContext(), Level2.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("three")) {
			Intent it = new Intent(getApplicationContext(), Level3.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("four")) {
			Intent it = new Intent(getApplicationContext(), Level4.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("five")) {
			Intent it = new Intent(getApplicationContext(), Level5.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("six")) {
			Intent it = new Intent(getApplicationContext(), Level6.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("seven")) {
			Intent it = new Intent(getApplicationContext(), Level7.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("eight")) {
			Intent it = new Intent(getApplicationContext(), Level8.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("nine")) {
			Intent it = new Intent(getApplicationContext(), Level9.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else if (className.equalsIgnoreCase("ten")) {
			Intent it = new Intent(getApplicationContext(), Level10.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		}
	}

}
