/*
 * Runs one question of a ten-question quiz level per screen, taking the question index from the
 * application-wide Beans object that holds the shared progress. onCreate reads that index, fills
 * the four answer buttons from the matching row of the option table, and starts background audio
 * and ads. A tap marks one button, records its text and grades it through checkAnswerValue.
 * Grading adjusts the shared score and counters, advances the shared index and opens
 * ShowAnswerAlert with the answer and its note; after the last question it also sends the level
 * totals.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

public class Level6 extends Activity implements View.OnClickListener {
	ImageView back;
	Button op1, op2, op3, op4;
	TextView tv_questions;
	RelativeLayout llHeader;

	/**
	 * Entry n pairs with row n of optionArraysDouble, entry n of ansKey and entry n of
	 * qz_information, so all four arrays must keep the same length and order.
	 */
	String questionsArray[] = { "Who was the first lady?",

	"Ruth & Boaz  have a son. Many years later her great-grandson was to be King of Israel - what was his name?",

	"Mary and Martha were sisters who are mentioned a few times in the Gospels. Do you know what their brother was called?",

	"What was the name of the maid who opened the door to Peter when they were praying for his release from prison?",

	"King Xerxes held a Beauty Contest to find a new Queen - do you know who won it?",

	"Because she was very old, she laughed when Angels told her she would have a baby. Do you know her name?",

	"This lady was Solomon's Mum.", "What is the name of Hannah's son? He was a special boy who heard God talking to him in the middle of the night.",

	"What was the name of Moses' big sister? ", "Who was the mother of Jesus?" };

	/**
	 * One row of four choices per question; the row count is the level length, and grading
	 * compares the advanced index against it to detect completion.
	 */
	String[][] optionArraysDouble = { { "Mary", "Lois", "Deborah", "Eve" }, { "Saul", "Jonathan", "Peter", "David" }, { "Peter", "Lazarus", "Nichodemus", "Matthew" }, { "Rhoda", "Deborah", "Tabitha", "Mary" }, { "Ruth", "Esther", "Judith", "Abigail" },

	{ "Anne", "Deborah", "Sarah", "Lois" }, { "Abigail", "Bathsheba", "Mary", "Sarah" }, { "Jacob", "Eli", "Samuel", "Abraham" }, { "Deborah", "Miriam", "Abigail", "Tabitha" }, { "Deborah", "Rebecca", "Sarah", "Mary" },

	};

	/**
	 * Matched by exact string equality against the tapped button's text, so each entry must be
	 * spelled exactly as one choice in the same row of optionArraysDouble.
	 */
	String ansKey[] = { "Eve", "David", "Lazarus", "Rhoda", "Esther", "Sarah", "Bathsheba", "Samuel", "Miriam", "Mary" };

	/**
	 * Read at index q_number - 1 after grading has already advanced the shared index.
	 */
	String qz_information[] = {

	"Eve was created by God because he could see that Adam needed a friend and wife.",

	"David was the second King (Saul was the first), and Solomon was his son who became King after him. Jonathan was David's best friend, and King Saul's son. Peter was the name Jesus gave to one of his friends, Simon.",

	"Lazarus is introduced as a follower of Jesus, who lives in the town of\u00a0Bethany\u00a0near\u00a0Jerusalem.\u00a0He is identified as the brother of the sisters\u00a0Mary\u00a0and\u00a0Martha.",

	"They were at Mary's house (this was Mark's Mum) praying for Peter to be set free, and when he came to the door Rhoda could not believe what she saw!",

	"There is a book called 'Esther' in the Bible where you will find it to read. The Jews tell this story every year when they celebrate a holiday called 'Purim', and when they do they boo the baddie, Haman!",

	"Sarah was married to Abraham, and they called their baby Isaac. The story can be found in Genesis.",

	"King David had lots of wives and lots of sons, but it was Solomon who became King after him; his Mum was Bathsheba, who was married to a man called Uriah before she married King David.",

	"The two books tell the story of the first couple of Kings, Saul and David. Samuel was an important man in Israel because God spoke to him, and he made both these men Kings.", "Although it doesn't say so in the Bible, a lot of people think that Miriam was the girl who watched Moses as he floated down the river in his basket, just to make sure he would be safe until the Princess found him. We only know the one name and it is possible that Moses had more than one sister.", "We hear this story every year, because Christians celebrate Jesus' Birthday every Christmas. Christmas Carols tell the story.",

	};

	/**
	 * Text of the last tapped choice; empty until a button is pressed.
	 */
	String ansValue = "";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	int total_questions = 0;

	UtilityAdsLevel1 utility;

	/**
	 * Created only for some questions, so it stays null on the others.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title and fullscreen requests come before setContentView because window features
		// must be requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Reuses the level1 layout and its view ids; the header background set below is what marks
		// this screen as level six.
		setContentView(R.layout.level1);

		Beans globalVariable = (Beans) getApplicationContext();
		// Zero-based index of the question to show, kept in the application object shared with the
		// other screens rather than in this activity.
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);

		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequestBanner);

		// Interstitial ad on questions 2, 4, 6 and 8
		if (qval + 1 == 2 || qval + 1 == 4 || qval + 1 == 6 || qval + 1 == 8) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			mInterstitialAd.loadAd(adRequest);
			// The ad is shown as soon as it finishes loading, over whatever the question screen is
			// showing at that moment.
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}

			});

		}

		// Background audio runs as a service; in this class it is stopped only by the back image
		// and on level completion.
		Intent soundPlay = new Intent(this, PlayAudioClass.class);
		startService(soundPlay);

		op1 = (Button) findViewById(R.id.button1_level1);
		op2 = (Button) findViewById(R.id.button2_level1);
		op3 = (Button) findViewById(R.id.button3_level1);
		op4 = (Button) findViewById(R.id.button4_level1);
		tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);
		back = (ImageView) findViewById(R.id.img_back);

		// All four buttons start unselected; onClick swaps the tapped one to the selected
		// drawable.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);
		llHeader = (RelativeLayout) findViewById(R.id.ll_header);
		llHeader.setBackgroundResource(R.drawable.level6_header);
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent soundStop = new Intent(getApplicationContext(),
						PlayAudioClass.class);
				stopService(soundStop);

				// Leaving the level clears the shared index, score and both counters, so the next
				// run reads question index zero and a zero score.
				Beans globalVariable = (Beans) getApplicationContext();

				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);

				Intent it = new Intent(globalVariable, AllLevels.class);
				// CLEAR_TOP removes the activities above an existing AllLevels in the task instead
				// of stacking another copy on top of them.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);

			}
		});

		// Guards against an index past the last question, which would throw on the array reads; in
		// that case no question or choices are filled in.
		if (optionArraysDouble.length > qval) {
			tv_questions.setText((qval + 1) + ". " + " "
					+ questionsArray[qval]);

			int i = qval;

			// Maps choice j to button j; a row shorter than four would leave the remaining buttons
			// as the layout defines them.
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
		} else {
			System.out.println("Overlaps!!");
		}

	}

	@Override
	public void onClick(View v) {
		// Each case marks only the tapped button as selected, copies its label into ansValue and
		// grades at once, so there is no separate confirm step.
		switch (v.getId()) {
		case R.id.button1_level1: {
			op1.setBackgroundResource(R.drawable.answerbox_select);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue = op1.getText().toString();
			checkAnswerValue();

			break;
		}
		case R.id.button2_level1: {
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_select);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue = op2.getText().toString();
			checkAnswerValue();
			break;
		}
		case R.id.button3_level1: {
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_select);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue = op3.getText().toString();
			checkAnswerValue();
			break;
		}
		case R.id.button4_level1: {
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_select);
			ansValue = op4.getText().toString();
			checkAnswerValue();

			break;
		}
		}
	}

	public void checkAnswerValue() {
		if (answered)
			return;

		Beans globalVariable = (Beans) getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		// An index at or past the level length means every question has been graded, so a plain
		// Complete dialog is shown instead of grading.
		if (optionArraysDouble.length > ques_Position) {
			// Only reached with empty text if the tapped button's label was empty, since every
			// button case sets ansValue before calling here.
			if (ansValue.equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please Select an Answer", Toast.LENGTH_SHORT).show();
			} else if (ansValue.equals(ansKey[ques_Position])) {

				showAlertCorrectAnswer();
			} else {

				showAlertWrongAnswer();
			}

		} else {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			// set title
			alertDialogBuilder.setTitle("Complete");

			// set dialog message
			alertDialogBuilder.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();

								}

							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();

		}

	}

	/**
	 * Records a correct answer: adds 10 points and one correct count, advances the shared index,
	 * then opens ShowAnswerAlert. The extras use q_number - 1 because the index has already moved
	 * on; answering index 3 (Rhoda), for example, sets q_number to 4 and sends ansKey[3].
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
		// The wrong count is written back unchanged.
		globalVariable.setCountWrongAnswer(countWrong);

		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);

		System.out.println("Current Score: " + scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		// With ten questions, answering index 9 makes q_number 10, which equals the row count and
		// ends the level.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			// Complete Level
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: " + final_score);

			Intent soundStop = new Intent(getApplicationContext(),
					PlayAudioClass.class);
			stopService(soundStop);

			// The final answer screen also receives both counts, the total score and a startLevel
			// value naming the next level; audio is stopped just before it opens.
			Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);

			it.putExtra("startLevel", "startLevelSeven");
			it.putExtra("callclass", "six");
			it.putExtra("levelcomplete", "complete");
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);

		} else {

			int ques_Position = globalVariable.getQ_number();

			// Mid-level path: only the answer, the verdict, the note, an incomplete marker and the
			// calling level are sent, with no totals and no CLEAR_TOP flag.
			Intent it = new Intent(getApplicationContext(),
					ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");

			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);

			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "six");
			startActivity(it);

		}

	}

	/**
	 * Mirror of showAlertCorrectAnswer for a wrong pick: subtracts 5 and adds one wrong count,
	 * with no floor on the score, so a wrong first answer from zero gives -5. Seven right and
	 * three wrong from zero end at 70 - 15 = 55.
	 */
	public void showAlertWrongAnswer() {
		answered = true;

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

		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: " + final_score);

			Intent soundStop = new Intent(getApplicationContext(),
					PlayAudioClass.class);
			stopService(soundStop);

			Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);

			// Same extras as the correct path except that ansvalue carries wrong.
			it.putExtra("startLevel", "startLevelSeven");
			it.putExtra("callclass", "six");
			it.putExtra("levelcomplete", "complete");
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);

		} else {

			int ques_Position = globalVariable.getQ_number();

			Intent it = new Intent(getApplicationContext(),
					ShowAnswerAlert.class);

			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "six");
			startActivity(it);

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The hardware back key only shows a hint pointing to the on-screen back image, which is
		// the path that resets the shared progress.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Toast.makeText(getApplicationContext(),
					"Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;
	}

}
