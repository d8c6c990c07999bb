/*
 * Shows one question of a ten-question quiz level and grades the option the user taps against the
 * answer key. The question index, score and right and wrong counts live in the shared application
 * object (Beans), so they carry over from one screen to the next. onCreate reads the index, fills
 * the header, question text and four option buttons, loads ads and starts the background audio
 * service. A tap marks the chosen button and calls checkAnswerValue, which hands off to
 * showAlertCorrectAnswer or showAlertWrongAnswer; these update the shared counters, advance the
 * index and open ShowAnswerAlert, adding the level totals after the last question.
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
 * Each instance grades only the question at the index it finds in Beans; progress across questions
 * is kept there, not in this activity's fields.
 */
public class Level10 extends Activity implements View.OnClickListener {
	Button op1, op2, op3, op4;
	TextView tv_questions;
	ImageView back;
	RelativeLayout llHeader;
	UtilityAdsLevel1 utility;

	/**
	 * The four arrays are parallel and indexed by question position, so they must keep the same
	 * length and order; optionArraysDouble.length is used as the level size.
	 */
	String[] questionsArray = { "Who would not believe that Jesus was resurrected until he saw Him with his own eyes?",
			"Out of what woman had Jesus cast 7 demons?",
			"Jesus healed Simon Peter's mother-in-law of what?",
			"What was the occasion for Jesus turning water into wine?",
			"What tree did Jesus cause to wither up?",
			"A gentile woman from Canaan begged Jesus to heal her daughter, who",
			"Whose daughter died while Jesus was on the way to his house to heal her?",
			"In what city did Jesus raise Lazarus from the dead? ",
			"How many baskets full of pieces were left when Jesus fed the 5000?",
			"Who climbed out of the boat to meet Jesus walking on the water?" };

	/**
	 * Each row's entries go to op1..op4 in order; a row shorter than four would leave the
	 * remaining buttons as the layout set them.
	 */
	String[][] optionArraysDouble = { { "Lazarus", "Thomas", "Joseph", "Saul/Paul" }, { "Rhoda", "Margaret", "Martha", "Mary Magdalene" },
			{ "Blindness", "A broken hip", "Fever", "Leprosy" }, { "A wedding", "A funeral", "Passover", "A bar mitzvah" },
			{ "Olive tree", "Date tree", "Fig tree", "Pomegranate tree" }, { "Had leprosy", "Was lame", "Was demon-possessed", "Had died" },
			{ "Jairus", "Jamtha", "Jonas", "Jacob" }, { "Bethesda", "Capernaum", "Nazareth", "Bethany" }, { "4", "12", "20", "24" },
			{ "John", "Peter", "James", "Matthew" } };

	/**
	 * Grading compares the tapped button's text with equals, so each key must match one option
	 * string exactly, e.g. "12" for row 8.
	 */
	String[] ansKey = { "Thomas", "Mary Magdalene", "Fever", "A wedding", "Fig tree", "Was demon-possessed", "Jairus", "Bethany", "12", "Peter" };


	/**
	 * Sent as the "qzinstruction" extra for the question just graded, looked up at the advanced
	 * index minus one.
	 */
	String[] qz_information = {
			"Refer: John 20:28\n\nThomas said to him, 'My Lord and my God!'",
			"Refer: Luke 8:2\nand also some women who had been cured of evil spirits and diseases: Mary (called Magdalene) from whom seven demons had come out.",
			"Refer: Luke 4:38\n\nJesus left the synagogue and went to the home of Simon. Now Simon’s mother-in-law was suffering from a high fever, and they asked Jesus to help her.",
			"Refer: John 2:1-10\n\nJesus Changes Water Into Wine:On the third day a wedding took place at Cana in Galilee. Jesus’ mother was there, and Jesus and his disciples had also been invited to the wedding. When the wine was gone, Jesus’ mother said to him, 'They have no more wine.'",
			"Refer: Matthew 21:19\n\nSeeing a fig tree by the road, he went up to it but found nothing on it except leaves. Then he said to it, 'May you never bear fruit again!' Immediately the tree withered.",
			"Refer: Matthew 15:22",
			"Refer: Mark 5:22-35\n\nWhile Jesus was still speaking, some people came from the house of Jairus, the synagogue leader. 'Your daughter is dead,'they said. 'Why bother the teacher anymore?'",
			"Refer: John 11:17-18\n\nOn his arrival, Jesus found that Lazarus had already been in the tomb for four days. Now Bethany was less than two miles from Jerusalem.",
			"Refer: Matthew 14:20,21\n\nThey all ate and were satisfied, and the disciples picked up twelve basketfuls of broken pieces that were left over.",
			"Refer : Matthew 14:29\n\n'Come,' he said.\nThen Peter got down out of the boat, walked on the water and came toward Jesus. " };

	/**
	 * Holds the tapped button's text; an empty value makes checkAnswerValue show a toast instead
	 * of grading.
	 */
	String ansValue = "";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	int total_questions = 0;

	/**
	 * Created only on the questions chosen in onCreate; on other questions it stays null.
	 */
	private InterstitialAd mInterstitialAd;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level1);

		// The application context is cast to Beans, which holds the state shared by all quiz
		// screens.
		Beans globalVariable = (Beans) getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);

		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		// True for qval 1, 3, 5 and 7, i.e. displayed questions 2, 4, 6 and 8; only then is an
		// interstitial requested.
		if (qval + 1 == 2 || qval + 1 == 4 || qval + 1 == 6 || qval + 1 == 8) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			mInterstitialAd.loadAd(adRequest);
			// Set the ad listener.
			mInterstitialAd.setAdListener(new AdListener() {
				// The ad is shown as soon as it finishes loading, over whatever the screen shows
				// at that moment.
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});
		}

		// The audio service keeps running across questions and is stopped only by the back image
		// or on finishing the level.
		Intent soundPlay = new Intent(this, PlayAudioClass.class);
		startService(soundPlay);

		op1 = (Button) findViewById(R.id.button1_level1);
		op2 = (Button) findViewById(R.id.button2_level1);
		op3 = (Button) findViewById(R.id.button3_level1);
		op4 = (Button) findViewById(R.id.button4_level1);

		tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);
		back = (ImageView) findViewById(R.id.img_back);

		// All four options start unselected; onClick later marks exactly one as selected.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);

		llHeader = (RelativeLayout) findViewById(R.id.ll_header);
		// The level-specific header image is the visual difference from the other levels sharing
		// this layout.
		llHeader.setBackgroundResource(R.drawable.level10_header);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// The top back image is the intended way out; it abandons the level rather than pausing
		// it.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
					stopService(soundStop);
					
					Beans globalVariable = (Beans) getApplicationContext();
					// All four shared values are zeroed so that the next level starts from
					// question 0 with a clean score.
					globalVariable.setQ_number(0);
					globalVariable.setScore_value(0);
					globalVariable.setCountWrongAnswer(0);
					globalVariable.setCountCorrectAnswer(0);
					
					Intent it = new Intent(globalVariable,AllLevels.class);
					// With CLEAR_TOP, if AllLevels is already in the task, the activities above
					// it, this one included, are finished.
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);	
			}
		});

		// Guards the array reads; an index of 10 or more fills nothing and only logs.
		if (optionArraysDouble.length > qval) {

			// Shows the one-based number, e.g. qval 0 gives "1.  " followed by the first question.
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);

			// Each column index j selects its own button, so the four ifs set op1 to op4 from the
			// row at qval.
			for (int j = 0; j < optionArraysDouble[qval].length; j++) {
				int i = qval;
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
		} else
			System.out.println("Overlaps!!");

	}

	@Override
	public void onClick(View v) {

		// Each case marks only the tapped button, copies its text into ansValue and grades it at
		// once.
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

	/**
	 * Returns at once after a first grading; the index in Beans has already moved on, so without
	 * this guard a second tap would grade the same text against the next question's key.
	 */
	public void checkAnswerValue() {
		if (answered)
			return;
		Beans globalVariable = (Beans) getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		// An index past the last question leads to the "Complete" dialog instead of grading.
		if (optionArraysDouble.length > ques_Position) {
			if (ansValue.equals("")) {
				Toast.makeText(getApplicationContext(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
			} else if (ansValue.equals(ansKey[ques_Position]))
				showAlertCorrectAnswer();
			else
				showAlertWrongAnswer();
		}
		else
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			// Setting Dialog Title
			alertDialogBuilder.setTitle("Complete");

			// Setting Dialog Message
			alertDialogBuilder.setMessage("Completed Your Questions").setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alertDialog = alertDialogBuilder.create();

			// Showing Alert Message
			alertDialog.show();
		}
	}

	/**
	 * Adds 10 to the score and 1 to the right count, then advances the index; e.g. score 20 at
	 * index 3 becomes 30 at index 4, and ShowAnswerAlert gets ansKey[3], "A wedding".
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
		// The wrong count is written back unchanged so both counters are stored together.
		globalVariable.setCountWrongAnswer(countWrong);

		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);

		System.out.println("Current Score: " + scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		// Equals 10 only right after question index 9 is graded, so ques_Position - 1 below is 9
		// and picks the last entries.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: " + final_score);

			// The level is over, so the audio service is stopped before the summary opens.
			Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
			stopService(soundStop);

			Intent it = new Intent(globalVariable,ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Only the finishing intent carries the counts, total score and "complete", for the
			// level summary.
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFinish");
			it.putExtra("callclass", "ten");
			it.putExtra("levelcomplete", "complete");
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		} else {
			// Not the last question: the intent reports only this answer, marked "incomplete", and
			// leaves the activity stack as it is.
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "ten");
			startActivity(it);
		}

	}

	/**
	 * Mirrors showAlertCorrectAnswer but subtracts 5 and adds to the wrong count instead.
	 */
	public void showAlertWrongAnswer() {
		answered = true;
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();

		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong++;

		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);

		// The score has no lower bound; a wrong first answer from 0 gives -5.
		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		System.out.println("Current Score: " + scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		// As in the correct branch, this holds only after the tenth question, index 9, has been
		// graded.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();

			System.out.println("Final Score: " + final_score);

			
			Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
			stopService(soundStop);

			// Built with the application object as context and with CLEAR_TOP, just as in the
			// correct-answer branch.
			Intent it = new Intent(globalVariable,ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFinish");
			it.putExtra("callclass", "ten");
			it.putExtra("levelcomplete", "complete");
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			// "wrong" here, versus "correct" in the other method, is the only extra that differs
			// between the two finishing intents.
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		} else {
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "ten");
			startActivity(it);
		}

	}
	/**
	 * Shows a toast for the hardware back key pointing to the top back image; the method returns
	 * false for every key and does not call the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(this.getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;
	}
}
