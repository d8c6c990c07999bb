/*
 * Shows one question of a ten-question Bible quiz level and grades the option the user taps. The
 * question shown is picked by a zero-based index kept on the application object, which also holds
 * the score and the correct and wrong counts shared across screens. onCreate reads that index,
 * sets up the ads and the audio service, and fills the question text and four buttons. A tap
 * highlights its button, copies the button text into ansValue and calls checkAnswerValue. That
 * method hands off to the correct or wrong handler, which updates the shared totals, advances the
 * index and opens ShowAnswerAlert with the answer and its explanation.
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

/**
 * Acts as the click listener for the four option buttons; the back arrow has its own listener set
 * up in onCreate.
 */
public class Level8 extends Activity implements View.OnClickListener {
	Button op1, op2, op3, op4;
	TextView tv_questions;
	private InterstitialAd mInterstitialAd;
	ImageView back;
	UtilityAdsLevel1 utility;
	RelativeLayout llHeader;
	/**
	 * The four arrays that follow are parallel: entry i of questionsArray, optionArraysDouble,
	 * ansKey and qz_information all describe the same question, so adding or reordering a question
	 * means changing all four together.
	 */
	String[] questionsArray = {
			"At what age did Jesus begin his ministry?",

			"Who came to Jesus at night to hear his teaching?",

			"From what mountain did Jesus describe the signs of the times and the end of the age?",

			"When Herod heard of the works of Jesus, who did he think it was?",

			"What did Jesus say the leaven of the Pharisees was?",

			"At which well did Jesus talk with a Samaritan woman?",

			"What did Jesus say is the greatest commandment of the law?",

			"How many swine died when Jesus permitted demons to possess them?",

			"What surprised a Pharisee when Jesus ate dinner at his house?",

			"From which book did Jesus read when he went into the synagogue at Nazareth?", };

	/**
	 * Each row lists the options in button order, from op1 to op4. The number of rows, 10 here,
	 * sets the length of the level, and both the guards and the completion checks compare the
	 * index against it.
	 */
	String[][] optionArraysDouble = { 
										{ "18", "20", "25", "30" },

										{ "Zacchaeus", "Barnabas", "Nicodemus",
										"Lazarus" },

										{ "Mount Carmel", "Mount Moriah",
										"Mount of Olives", "Mount Sinai" },

										{ "God himself", "John the Baptist",
										"A charlatan", "A deceiver" },

										{ "Bread offered to idols", "Hypocrisy",
										"Rotten yeast", "The leaven of unbelief" },

										{ "Abraham's", "Isaac's", "Esau's", "Jacob's", },
										
										{ "Love the Lord thy God",
										"Love your neighbour",
										"Keep the sabbath day", "Do not kill" },

										{ "100", "1000", "2000", "3000", },
										
										{ "Jesus didn't wash his hands",
										"Jesus ate meat from an unclean animal",
										"Jesus healed a paralytic",
										"Jesus didn't eat anything", },
										
										{ "Jeremiah", "Isaiah", "Ezekiel", "The Psalms" },

									 
									};

	/**
	 * Grading compares these strings with equals against the tapped button's text, so each key
	 * must match one option of its row exactly, including case and punctuation. For example,
	 * "Jacob's" has to equal the fourth option of row 5 character for character.
	 */
	String[] ansKey = { "30", "Nicodemus", "Mount of Olives", 
			"John the Baptist", "Hypocrisy", "Jacob's",
			"Love the Lord thy God", "2000","Jesus didn't wash his hands", "Isaiah" };

	/**
	 * ShowAnswerAlert receives the entry for the question just answered as the "qzinstruction"
	 * extra.
	 */
	String[] qz_information = {

			"Refer: Luke 3:23\n\nNow Jesus himself was about thirty years old when he began his ministry. He was the son, so it was thought, of Joseph, the son of Heli.",

			"He probably chose the night in order to escape observation as Nicodemus was one of the rulers of the Jews."
					+ "\nRefer: John 3:1,2"
					+ "\nNow there was a Pharisee, a man named Nicodemus who was a member of the Jewish ruling council."
					+ "He came to Jesus at night and said, 'Rabbi, we know that you are a teacher who has come from God. For no one could perform the signs you are doing if God were not with him.'",

			"Refer: Matthew 24:3\n\nAs Jesus was sitting on the Mount of Olives, the disciples came to him privately.",

			"Refer: Mark 6:14\n\nKing Herod heard about this, for Jesus\u2019 name had become well known. Some were saying,'John the Baptist has been raised from the dead, and that is why miraculous powers are at work in him.'",

			"Refer: Luke 12:1\n\nMeanwhile, when a crowd of many thousands had gathered, so that they were trampling on one another, Jesus began to speak first to his disciples, saying: 'Be on your guard against the yeast of the Pharisees', which is hypocrisy.",

			"Refer: John 4:6,7\n\nJacob\u2019s well was there, and Jesus, tired as he was from the journey, sat down by the well. It was about noon.When a Samaritan woman came to draw water, Jesus said to her, 'Will you give me a drink?'",

			"Refer: Matthew 22:34-38\n\nHearing that Jesus had silenced the Sadducees, the Pharisees got together. 35\u00a0One of them, an expert in the law, tested him with this question: ''Teacher, which is the greatest commandment in the Law?'\nJesus replied: \u2018Love the Lord your God with all your heart and with all your soul and with all your mind.\u2019 This is the first and greatest commandment.",

			"Refer: Mark 5:13\n\nHe gave them permission, and the impure spirits came out and went into the pigs. The herd, about two thousand in number, rushed down the steep bank into the lake and were drowned.",

			"Refer: Luke 11:37,38\n\nWhen Jesus had finished speaking, a Pharisee invited him to eat with him; so he went in and reclined at the table.But the Pharisee was surprised when he noticed that Jesus did not first wash before the meal.",

			"Refer: Luke 4:16,17\n\nHe went to Nazareth, where he had been brought up, and on the Sabbath day he went into the synagogue, as was his custom. He stood up to read,and the scroll of the prophet Isaiah was handed to him. Unrolling it, he found the place where it is written." };
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws because
		// the window content already exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Every level uses the level1 layout; only the header drawable set further down marks this
		// screen as level 8.
		setContentView(R.layout.level1);

		Beans globalVariable = (Beans) getApplicationContext();
		// The index is zero-based, so the number shown to the user is questionPosition + 1.
		final int questionPosition = globalVariable.getQ_number();
		System.out.println("qqqvall: " + questionPosition);

		// The smart banner layout is set before the banner's ad request is built and loaded.
		utility = new UtilityAdsLevel1(Level8.this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);
		// interstitial ad only on questions 2, 4, 6 and 8
		if (questionPosition + 1 == 2 || questionPosition + 1 == 4
				|| questionPosition + 1 == 6 || questionPosition + 1 == 8) {
			// A new interstitial is created each time this screen is built at positions 1, 3, 5 or
			// 7. The listener shows it as soon as it finishes loading, on top of the question.
			mInterstitialAd = new InterstitialAd(Level8.this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});
		}
		// The audio service is started every time the screen is created; it is stopped by the back
		// arrow or when the level ends.
		Intent soundPlay = new Intent(Level8.this, PlayAudioClass.class);
		startService(soundPlay);
		op1 = (Button) findViewById(R.id.button1_level1);
		op2 = (Button) findViewById(R.id.button2_level1);
		op3 = (Button) findViewById(R.id.button3_level1);
		op4 = (Button) findViewById(R.id.button4_level1);
		tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);
		back = (ImageView) findViewById(R.id.img_back);

		// All four buttons start unselected, so no option looks chosen before the user taps one.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);
		llHeader = (RelativeLayout) findViewById(R.id.ll_header);
		llHeader.setBackgroundResource(R.drawable.level8_header);
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// The back arrow stops the audio and resets the index, score and both counters to zero, so
		// the next run starts at question 1 with a score of 0. It then returns to AllLevels.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent soundStop = new Intent(getApplicationContext(),
						PlayAudioClass.class);
				stopService(soundStop);
				Beans globalVariable = (Beans) Level8.this
						.getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it = new Intent(globalVariable, AllLevels.class);
				// FLAG_ACTIVITY_CLEAR_TOP finishes any activities sitting above an existing
				// AllLevels in the task.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}

		});

		// This guard stops an out-of-range index from throwing. At index 10 or higher only
		// "Overlaps!!" is logged, and the question text and buttons stay as the layout defines
		// them.
		if (optionArraysDouble.length > questionPosition) {
			// For example, position 2 gives "3.  From what mountain…", with two spaces, because ".
			// " and " " are both appended.
			tv_questions.setText(questionPosition + 1 + ". " + " "
					+ questionsArray[questionPosition]);

			int i = questionPosition;

			{
				// Column j goes to button j + 1. A row with fewer than four options leaves the
				// remaining buttons with their layout text and visibility.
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
			}

			System.out.println("********************");
		} else {
			System.out.println("Overlaps!!");
		}
	}

	/**
	 * Holds the text of the most recently tapped button. It starts empty and is read by
	 * checkAnswerValue.
	 */
	String ansValue = "";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	int total_questions = 0;

	@Override
	public void onClick(View v) {
		// Every case highlights the tapped button and resets the other three before grading.
		// Grading happens on that same tap, with no separate confirm step.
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

		default:
			break;
		}
	}

	/**
	 * Returns at once once answered is set. Otherwise it reads the index again from the
	 * application object instead of reusing the value from onCreate, so the guard and the ansKey
	 * lookup use the current shared position.
	 */
	public void checkAnswerValue() {
		if (answered)
			return;
		Beans globalVariable = (Beans) getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		if (optionArraysDouble.length > ques_Position) {
			// The toast appears only when the tapped button's text is empty, because every tap
			// sets ansValue before this method runs.
			if (ansValue.equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please Select an Answer", Toast.LENGTH_SHORT).show();

			} else {
				// The comparison is exact and case-sensitive; an option that differs from the key
				// only in case or spacing counts as wrong.
				if (ansValue.equals(ansKey[ques_Position])) {

					showAlertCorrectAnswer();

				} else {
					showAlertWrongAnswer();
				}
			}

		} else {
			// This branch runs when the index is already past the last question. It shows a dialog
			// that cannot be cancelled with back; its OK button only dismisses it, and the screen
			// stays open.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Level8.this);
			alertDialogBuilder.setTitle("Complete");

			alertDialogBuilder
					.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}

	/**
	 * Sets answered first so later taps are ignored. It then adds 10 to the score and 1 to the
	 * correct count, writes the wrong count back unchanged, and moves the index forward by one.
	 * After that, ques_Position - 1 is the question that was just graded.
	 */
	public void showAlertCorrectAnswer() {
		answered = true;

		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();

		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect = countCorrect + 1;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: " + scoreValue);
		int nextPosition = globalVariable.getQ_number();
		nextPosition = nextPosition + 1;
		globalVariable.setQ_number(nextPosition);

		// The index was moved forward above, so this fires after the last question. For example,
		// answering index 9 moves it to 10, which equals the 10 rows.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: " + final_score);
			Intent soundStop = new Intent(getApplicationContext(),
					PlayAudioClass.class);
			stopService(soundStop);
			// On the final question the extras also carry the correct and wrong counts and the
			// final score, together with the string markers "startLevelNine", "eight" and
			// "complete".
			Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelNine");
			it.putExtra("callclass", "eight");
			it.putExtra("levelcomplete", "complete");
			// Using the advanced index minus one picks the row just answered; for example, 10 - 1
			// = 9 gives "Isaiah" and the Luke 4 explanation.
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else {
			// For questions other than the last, only this question's result is sent; the totals
			// stay on the application object. This activity is not finished, so it remains under
			// ShowAnswerAlert.
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),
					ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "eight");
			startActivity(it);

		}
	}

	/**
	 * Mirrors the correct handler, but subtracts 5 from the score and adds 1 to the wrong count,
	 * writing the correct count back unchanged.
	 */
	public void showAlertWrongAnswer() {
		answered = true;
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong = countWrong + 1;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
		// The score has no lower bound: starting from 0, three wrong answers give -15, and that
		// value is stored and later sent as "totalscore".
		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: " + scoreValue);
		int nextPosition = globalVariable.getQ_number();
		nextPosition = nextPosition + 1;
		globalVariable.setQ_number(nextPosition);

		// The same end-of-level test as the correct handler; only "ansvalue" differs between the
		// two, "wrong" here instead of "correct".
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
			it.putExtra("startLevel", "startLevelNine");
			it.putExtra("callclass", "eight");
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
			it.putExtra("callclass", "eight");
			startActivity(it);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key only shows a toast pointing to the on-screen back arrow. super.onKeyDown is
		// never called, and both branches return false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Toast.makeText(getApplicationContext(),
					"Please Press 'Back' on Top", Toast.LENGTH_LONG).show();

			return false;
		}
		return false;
	}
}
