/*
 * Runs one question of a ten-question quiz level on each screen. The current question index
 * (q_number), the score and the right/wrong counts live in the Beans application object, so they
 * carry over between screens. onCreate reads q_number and fills the header, the question text and
 * the option buttons from four arrays indexed by that number. A tap highlights the chosen button
 * and grades its text against ansKey through checkAnswerValue. The correct or wrong handler then
 * updates the shared counters, advances q_number and opens ShowAnswerAlert; once the last question
 * is graded it also stops the audio service and sends the level totals.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Activity is itself the click listener for the four option buttons; the back image gets its
 * own anonymous listener.
 */
public class Level3 extends Activity implements OnClickListener {
	UtilityAdsLevel1 utility;
	Button op1, op2, op3, op4;
	TextView tv_questions;
	RelativeLayout llHeader;
	ImageView back;
	private InterstitialAd mInterstitialAd;

	/**
	 * questionsArray, optionArraysDouble, ansKey and qz_information are parallel arrays. Index i
	 * in each of them belongs to the same question, so any edit must keep all four the same length
	 * and order.
	 */
	String[] questionsArray = { "The story of Jesus' birth is told in two of the Gospels. Do you know which two?",
			"What was the name of the angel who visited Mary to tell her she was going to have a baby by the Holy Spirit?",
			"Apart from telling Mary that she was to have a baby and call him Jesus, what else did the angel tell her?",
			"Why were Joseph and Mary in Bethlehem when Jesus was born?",
			"Joseph and Mary were given the best room in the hotel.",
			"Who were the first people to visit them after the baby was born?",
			"From which direction did the Magi (wise men) come from to visit Jesus?",
			"The Magi stopped off in Jerusalem to see the King - what was his name?",
			"Who were the other 2 people in Jerusalem who knew about Jesus being a special divine child?",
			"It was dangerous to stay in Bethlehem, so Gabriel told Joseph that he and his family should leave immediately. Where did they go?" };

	/**
	 * Most rows hold four options, but row 4 holds only "True" and "False". For that question only
	 * op1 and op2 get text and a visibility call, and op3 and op4 keep whatever the layout gives
	 * them.
	 */
	String[][] optionArraysDouble = {
			{ "Luke and John", "Mark and Matthew", "John and Mark",
					"Matthew and Luke" },
			{ "Michael", "Raphael", "Roger", "Gabriel" },
			{ "She would be very rich", "Her cousin was pregnant",
					"All her troubles were over", "She would travel the world" },
			{ "Because of the census", "Because they were going to Egypt",
					"Because they were visiting friends",
					"Because they moved house" },
			{ "True", "False" },
			{ "Mary's mother", "Shepherds", "The wise men", "Joseph's mother" },
			{ "They came from the south", "They came from the west",
					"They came from the east", "They came from the north" },
			{ "John", "Herod", "George", "Pilate" },
			{ "Joanne and Simeon", "Anna and Michael", "Simeon and Anna",
					"Michael and Joanne" }, { "England", "Egypt", "Italy",
							"Spain" } };

	/**
	 * Grading compares these strings with the tapped button's text using exact equals. Each entry
	 * must therefore match one option in the same row character for character; for example, row
	 * 0's answer "Matthew and Luke" is its fourth option.
	 */
	String[] ansKey = { "Matthew and Luke", "Gabriel",
			"Her cousin was pregnant", "Because of the census", "False",
			"Shepherds", "They came from the east", "Herod", "Simeon and Anna",
			"Egypt"

	};

	/**
	 * The explanation for each question is sent as the "qzinstruction" extra once that question
	 * has been graded.
	 */
	String[] qz_information = {
			"Matthew tells the story at the very start of the New Testament, and here we learn of the wise men. Luke tells us about Mary and the shepherds.",
			"Gabriel also visited Mary's cousin's husband to tell him that he was going to be a Dad even though he and his wife, Elizabeth, were very old. Their son was John the Baptist.",
			"Elizabeth was a lot older than Mary, who was only about fourteen or fifteen when she had Jesus. She had wanted a child for a long time and was very unhappy because she thought she was too old to be a mother.",
			"Caesar, the leader of the Romans, wanted everyone in his empire counted, and because the Jews might have gone to war about it, he made them move around the country to be counted - this had them going to different places with strangers and made it difficult for them to fight the Romans.",
			"Because Bethlehem was full of people, none of the houses and inns had any room for Joseph and Mary. One innkeeper took pity on them (because Mary was about to have the baby) and let them go into their stable so they could shelter and have a little privacy.",
			"The first visitors were the men who spent nights out in the fields looking after sheep. They were told about the baby by angels and came looking for him. Even though Joseph and Mary knew about Jesus, they were delighted to hear that the angels had told someone else as well.",
			"Matthew chapter 2 says: 'Soon afterwards, some men who studied the stars came from the east to Jerusalem and asked, \"Where is the baby born to be the king of the Jews? We saw his star when it came up in the east, and we have come to worship him.\"'",
			"Herod was not very happy that a baby had been born who was to be King of the Jews, because that was his job and he wanted his son to be King after him. He was not a very good man and he killed lots of little boys hoping to kill Jesus.",
			"Simeon had prayed that he would not die until he had seen the Messiah, and recognized Jesus immediately, while Anna was a old woman who was told who Jesus was by the Holy Spirit the moment she came to the Temple.",
			"We don't know how long the family stayed in Egypt, because the next thing we learn about Jesus was when he was twelve, and they were visiting Jerusalem." };

	// text of the option the user picked
	String ansValue = "";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	int total_questions = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level1);
		// The question index is read from the application object, not from this Activity, so the
		// same class shows whichever question the shared counter points at.
		final Beans globalVariable = (Beans) getApplicationContext();
		int qval=globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView;
		mAdView = (AdView)findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);
		// qval is zero-based, so this fires for qval 1, 3, 5 and 7, which are the 2nd, 4th, 6th
		// and 8th questions. The interstitial is shown from onAdLoaded, as soon as loading
		// finishes.
		if(qval+1==2 || qval+1==4 || qval+1==6 || qval+1==8)
		{
	    mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder()
	       .build();

	    // Begin loading your interstitial.
	    mInterstitialAd.loadAd(adRequest);
	    // Show the interstitial as soon as it has loaded.
	    mInterstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
	            mInterstitialAd.show();
	        }
	    });
		}
		// The audio service runs while the level is open. The back image stops it, and so do both
		// level-complete paths.
		Intent soundPlay = new Intent(Level3.this, PlayAudioClass.class);
		startService(soundPlay);
		op1 = (Button) findViewById(R.id.button1_level1);
		op2 = (Button) findViewById(R.id.button2_level1);
		op3 = (Button) findViewById(R.id.button3_level1);
		op4 = (Button) findViewById(R.id.button4_level1);
		tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);
		back = (ImageView) findViewById(R.id.img_back);

		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);
		llHeader = (RelativeLayout) findViewById(R.id.ll_header);
		llHeader.setBackgroundResource(R.drawable.level3_header);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// Leaving through the header back image resets all four shared values to 0, so a later
		// level starts from question 0 with no score. It then returns to AllLevels with CLEAR_TOP.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent soundStop = new Intent(getApplicationContext(),
						PlayAudioClass.class);
				stopService(soundStop);
				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it = new Intent(globalVariable, AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});

		// If q_number is already 10 or more, nothing is filled in, and the question text and
		// buttons keep their layout contents.
		if (optionArraysDouble.length > qval) {
			
			// The displayed number is one-based, so qval 0 shows as "1." followed by two spaces,
			// because ". " and " " are both appended.
			tv_questions.setText((qval + 1) + ". " + " "
					+ questionsArray[qval]);
			int i = qval;
				// j picks the button: index 0 goes to op1 and index 3 to op4. A row shorter than
				// four entries leaves the remaining buttons unset.
				for (int j = 0; j < optionArraysDouble[i].length; j++) {

					System.out.println(optionArraysDouble[i][j]);
					if (j == 0) {
						op1.setText(optionArraysDouble[i][0]);
						op1.setVisibility(View.VISIBLE);
					}
					if (j == 1) {
						op2.setText(optionArraysDouble[i][1]);
						op2.setVisibility(View.VISIBLE);
					}
					if (j == 2) {
						op3.setText(optionArraysDouble[i][2]);
						op3.setVisibility(View.VISIBLE);
					}
					if (j == 3) {
						op4.setText(optionArraysDouble[i][3]);
						op4.setVisibility(View.VISIBLE);
					}
				}
				System.out.println("********************");

		} else {System.out.println("Overlaps!!");
		}
	}

	/**
	 * Each case highlights only the tapped button and grades it at once; there is no separate
	 * submit step.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button1_level1:
			op1.setBackgroundResource(R.drawable.answerbox_select);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue = op1.getText().toString();
			checkAnswerValue();

			break;
		case R.id.button2_level1:
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_select);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue = op2.getText().toString();
			checkAnswerValue();
			break;
		case R.id.button3_level1:
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_select);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue = op3.getText().toString();
			checkAnswerValue();
			break;
		case R.id.button4_level1:
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_select);
			ansValue = op4.getText().toString();
			checkAnswerValue();
			break;
		}
	}

	public void checkAnswerValue() {
		// Grading advances q_number, so without this guard a second tap would be compared with the
		// next question's key and counted again.
		if (answered)
			return;
		Beans globalVariable = (Beans) getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		if (optionArraysDouble.length > ques_Position) {
			// This branch is reached only if the tapped button's text is empty. The user is
			// prompted, and nothing is counted or advanced.
			if ("".equals(ansValue)) {
				Toast.makeText(getApplicationContext(),
						"Please Select an Answer", Toast.LENGTH_SHORT).show();
			} else if (ansValue.equals(ansKey[ques_Position])) {
				showAlertCorrectAnswer();
			} else {
				showAlertWrongAnswer();
			}
		}

		else {
			// This dialog is reached only when q_number is already past the last question, for
			// example if the screen was opened after the level ended. OK just closes the dialog.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			// Setting Dialog Title
			alertDialogBuilder.setTitle("Complete");
			// Setting Dialog Message
			alertDialogBuilder
					.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			// Showing Alert Message
			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}

	}

	/**
	 * A correct answer adds one to the correct count and 10 to the score. Starting from 0, seven
	 * correct and three wrong give 70 − 15 = 55.
	 */
	public void showAlertCorrectAnswer() {
		answered = true;
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect++;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged; both counters are stored so the two handlers
		// keep the same shape.
		globalVariable.setCountWrongAnswer(countWrong);
		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: " + scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);
		// q_number has already been incremented, so reaching 10 here means the question just
		// graded was index 9, the last one.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: " + final_score);

			Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
			stopService(soundStop);

			// The completion intent carries the level totals plus fixed tags naming this level and
			// the next one. ShowAnswerAlert receives them alongside the answer and the
			// explanation.
			Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			it.putExtra("callclass", "three");
			it.putExtra("levelcomplete", "complete");
			// ques_Position is the already-advanced index, so subtracting 1 points back at the
			// question just answered; for example, q_number 10 gives ansKey[9], "Egypt".
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
			
		} else {
			// This is the mid-level path. Only the graded answer, its explanation and the
			// "incomplete" tag are sent, with no totals and no CLEAR_TOP flag.
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),
					ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "three");
			startActivity(it);
			
		}

	}

	/**
	 * A wrong answer subtracts 5 and nothing stops the total from going negative. Three wrong
	 * answers from a score of 0 give −15.
	 */
	public void showAlertWrongAnswer() {
		answered = true;
		// Start The Alert Message For Wrong Answer Here
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong++;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: " + scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);
		// This is the same end-of-level check as in the correct path; the two handlers differ only
		// in the counter they bump, the score change and the "ansvalue" tag.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: " + final_score);

			Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
			stopService(soundStop);

			Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			it.putExtra("callclass", "three");
			it.putExtra("levelcomplete", "complete");
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out); 
		} else {
		
			// As in the correct path, ques_Position − 1 is the index of the question just graded,
			// because q_number was incremented above.
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),
					ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "three");
			startActivity(it);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Toast.makeText(getApplicationContext(),
					"Please Press 'Back' on Top", Toast.LENGTH_LONG)
					.show();

		}
		return false;
	}

}
