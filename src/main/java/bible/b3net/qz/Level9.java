/*
 * Runs one question of a ten-question quiz level as a full-screen Android screen, picking the
 * question from the number held in the application-wide Beans object. onCreate loads a banner ad,
 * and on some questions an interstitial, then starts the PlayAudioClass service and fills the
 * question text and four option buttons from parallel arrays at that index. A tap highlights the
 * chosen button, and checkAnswerValue compares its text with the answer key.
 * showAlertCorrectAnswer or showAlertWrongAnswer then update the shared score and counts, advance
 * the question number and open ShowAnswerAlert with the answer and its explanation. On the last
 * question they also stop the audio and pass the level totals, while the back image resets the
 * shared state and returns to AllLevels.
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
 * The screen keeps no question index of its own; the index lives in Beans so it carries from one
 * instance of this Activity to the next, while the answered field limits each instance to a single
 * grading.
 */
public class Level9  extends Activity implements View.OnClickListener{
	Button op1,op2,op3,op4;
	TextView tv_questions;
	ImageView back;
	RelativeLayout llHeader;
	private InterstitialAd mInterstitialAd;
	UtilityAdsLevel1 utility;

	/**
	 * Four arrays are parallel: entry i of questionsArray, optionArraysDouble, ansKey and
	 * qz_information all belong to question i, and every bounds check uses
	 * optionArraysDouble.length, so all four need at least that many entries.
	 */
	String[] questionsArray={

			"At which festival did the 12-year-old Jesus stay behind at the temple?",
			"Where was Jesus baptized?",
			"Who did Jesus stay with when he was passing through Jericho?",
			"Who poured expensive perfume on Jesus' feet?",
			"Whom did Jesus call the 'generation of vipers'?",
			"To whom did Jesus say 'Get behind me, Satan'?",
			"How many days of temptation did Jesus endure in the wilderness?",
			"What was Jesus doing when a storm came up on the Sea of Galilee?",
			"Which of these disciples did Jesus take with him into Gethsemane?",
			"Where was Jesus when he rose into heaven?"
	};


	String[][] optionArraysDouble={
			{"Feast of booths","First fruits","Passover","Pentecost"}, 
			{"Jordan River","Sea of Galilee","Nile River","Dead Sea"},
			{"Matthew","Luke","Zacchaeus","Mary and Martha"},
			{"Mary","Martha","Naomi","Elisabeth"},
			{"The Jews of his day","The Pharisees","The Scribes","The Saduccees"},
			{"John the Baptist","Herod","Pilate","Peter"},
			{"20","30","40","50"},
			{"Praying","Sleeping","Eating","Preaching"},
			{"Thaddaeus","Matthew","James","Nicodemus"},
			{"Jerusalem","Mount of Olives","Galilee","Nazareth"}
	};


	/**
	 * Each key must equal one option string of the same row exactly, because grading compares
	 * button text with String.equals; "Mount of Olives" matches, while "mount of olives" would be
	 * graded wrong.
	 */
	String[] ansKey={
			"Passover",
			"Jordan River",
			"Zacchaeus",
			"Mary",
			"The Pharisees",
			"Peter",
			"40",
			"Sleeping",
			"James",
			"Mount of Olives"
	};

	/**
	 * Explanation shown after an answer, looked up with the same index as ansKey for the question
	 * just answered.
	 */
	String[] qz_information={

			"Refer: Luke 2:42\n\n"
					+"When he was twelve years old, they went up to the festival, according to the custom.",
					"Refer: Matthew 3:13\n\n"
							+"Then Jesus came from Galilee to the Jordan to be baptized by John.",
							"Refer: Luke 19:1-5\n\n"
									+"Jesus entered Jericho and was passing through. \u00A0"
									+"A man was there by the name of Zacchaeus; he was a chief tax collector and was wealthy. \u00A0"
									+"He wanted to see who Jesus was, but because he was short he could not see over the crowd. \u00A0"
									+"So he ran ahead and climbed a sycamore-fig tree to see him, since Jesus was coming that way."
									+"When Jesus reached the spot, he looked up and said to him, 'Zacchaeus, come down immediately. "
									+"I must stay at your house today.'",
									"Refer: John 12:3\n\n"
											+"Then Mary took about a pint of pure nard, an expensive perfume; she poured it on Jesus\u2019 feet and wiped his feet "
											+"with her hair. And the house was filled with the fragrance of the perfume.",
											"Refer: Matthew 12:34-34\n\n"
													+"You brood of vipers, how can you who are evil say anything good? For the mouth speaks what the heart is full of.",
													"Refer: Matthew 16:23\n\n"
															+"Jesus turned and said to Peter, 'Get behind me, Satan! You are a stumbling block to me; "
															+"you do not have in mind the concerns of God, but merely human concerns.'",
															"Refer: Mark 1:13\n\n"
																	+"He was in the wilderness forty days, being tempted by Satan. "
																	+"He was with the wild animals, and angels attended him.",
																	"Refer: Matthew 8:23-27\n\n"
																			+"Then he got into the boat and his disciples followed him. "
																			+"Suddenly a furious storm came up on the lake, so that the waves swept over the boat. "
																			+"But Jesus was sleeping. The disciples went and woke him, saying, 'Lord, save us! We\u2019re going to drown!'\n\n"

																			+"He replied, 'You of little faith, why are you so afraid?'" 
																			+" Then he got up and rebuked the winds and the waves, " 
																			+"and it was completely calm.\n\n"

																			+"The men were amazed and asked, 'What kind of man is this? Even the winds and the waves obey him!'",
																			"Refer: Mark 14:33\n\n"
																					+"He took Peter, James and John along with him, and he began to be deeply distressed and troubled.",
																					"Refer: Acts 1:9-12\n\n"
																							+"After he said this, he was taken up before their very eyes, and a cloud hid him from their sight.\n\n"
																							+"They were looking intently up into the sky as he was going, when suddenly two men dressed in white stood beside them. "
																							+"'Men of Galilee,' they said, 'why do you stand here looking into the sky? This same Jesus, "
																							+"who has been taken from you into heaven, will come back in the same way you have seen him go into heaven.'"

	};

	/**
	 * Text of the last tapped button; it stays empty until a tap, and checkAnswerValue treats an
	 * empty value as no selection.
	 */
	String ansValue="";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	int total_questions=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);                    //for eliminating title bar and status bar from layout
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Shares the level1 layout; only the header background set below marks this screen as
		// level nine.
		setContentView(R.layout.level1);


		// Beans is the Application object, so the question number, score and counts read here live
		// application-wide rather than inside this Activity.
		final Beans globalVariable = (Beans) getApplicationContext();

		// Zero-based: qval 0 shows "1." and the first question.
		int qval=globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);

		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();

		AdView mAdView;
		// Look up the AdView as a resource and load a request.
		mAdView = (AdView) this.findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		// interstitial ad before questions 2, 4, 6 and 8
		if(qval+1==2||qval+1==4||qval+1==6||qval+1==8) 	{

		// Because qval is zero-based, qval values 1, 3, 5 and 7 reach this branch; show is called
		// from onAdLoaded, so the ad appears whenever loading finishes, over the question already
		// on screen.
		mInterstitialAd = new InterstitialAd(this);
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


		// The audio service is started each time a question screen is created; in this class it is
		// stopped only by the back image or at level completion.
		Intent soundPlay=new Intent(this,PlayAudioClass.class);
		startService(soundPlay);

		op1=(Button) findViewById(R.id.button1_level1);
		op2=(Button) findViewById(R.id.button2_level1);
		op3=(Button) findViewById(R.id.button3_level1);
		op4=(Button) findViewById(R.id.button4_level1);
		tv_questions=(TextView) findViewById(R.id.tv_quetions_level1);
		back=(ImageView) findViewById(R.id.img_back);

		// All four buttons start unselected; onClick later swaps exactly one of them to the
		// selected drawable.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);

		llHeader=(RelativeLayout) findViewById(R.id.ll_header);
		llHeader.setBackgroundResource(R.drawable.level9_header);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// Leaving through the back image discards progress: the four Beans values go back to zero,
		// so re-entering the level starts at question one with no score.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent soundStop=new Intent(getApplicationContext(),PlayAudioClass.class);
				stopService(soundStop);

				final Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);

				Intent it=new Intent(globalVariable,AllLevels.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an AllLevels instance already in the task is
				// brought forward and the activities above it are finished, instead of another
				// copy being stacked.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);


			}
		});				

		// Guards the array reads: if the shared number is 10 or more, nothing is filled in and the
		// buttons keep whatever the layout gave them.
		if(optionArraysDouble.length>qval){

			// Prefixes the one-based number, so qval 6 shows "7." and the forty-days question.
			tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);
			int i=qval;
			// Index j picks the button, 0 for op1 through 3 for op4; a row with fewer than four
			// entries leaves the remaining buttons untouched.
			for(int j=0;j<optionArraysDouble[i].length;j++){
				System.out.println(optionArraysDouble[i][j]);

				if(j==0){
					op1.setText(optionArraysDouble[i][0]);
					op1.setVisibility(View.VISIBLE);
				}
				if(j==1){
					op2.setText(optionArraysDouble[i][1]);
					op2.setVisibility(View.VISIBLE);
				}
				if(j==2){
					op3.setText(optionArraysDouble[i][2]);
					op3.setVisibility(View.VISIBLE);
				}
				if(j==3){
					op4.setText(optionArraysDouble[i][3]);
					op4.setVisibility(View.VISIBLE);
				}
			}

			System.out.println("********************");

		}
		else{
			System.out.println("Overlaps!!");
		}
	}
	@Override
	public void onClick(View v) {
		// Each case highlights only the tapped button, copies its text into ansValue and grades at
		// once, so there is no separate confirm step.
		switch(v.getId()){
		case R.id.button1_level1:
			op1.setBackgroundResource(R.drawable.answerbox_select);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue=op1.getText().toString();
			checkAnswerValue();
			break;

		case R.id.button2_level1:
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_select);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue=op2.getText().toString();
			checkAnswerValue();
			break;

		case R.id.button3_level1:
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_select);
			op4.setBackgroundResource(R.drawable.answerbox_unselect);
			ansValue=op3.getText().toString();
			checkAnswerValue();
			break;

		case R.id.button4_level1:
			op1.setBackgroundResource(R.drawable.answerbox_unselect);
			op2.setBackgroundResource(R.drawable.answerbox_unselect);
			op3.setBackgroundResource(R.drawable.answerbox_unselect);
			op4.setBackgroundResource(R.drawable.answerbox_select);
			ansValue=op4.getText().toString();
			checkAnswerValue();
			break;
		}
	}

	/**
	 * Grading reads the question number from Beans again rather than the value seen in onCreate,
	 * so it checks against whatever index is stored at the moment of the tap.
	 */
	public void checkAnswerValue(){
		if (answered)
			return;

		final Beans globalVariable = (Beans) getApplicationContext();
		int ques_Position=globalVariable.getQ_number();

		// When the number is past the last question, the tap is not graded and a "Complete" dialog
		// is shown instead.
		if(optionArraysDouble.length>ques_Position){
			// Reachable only when the tapped button has empty text, since every tap sets ansValue
			// before calling here.
			if(ansValue.equals("")){
				Toast.makeText(getApplicationContext(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
			}else if(ansValue.equals(ansKey[ques_Position])){
				showAlertCorrectAnswer();
			}else{
				showAlertWrongAnswer();
			}
		}
		else
		{
			// The dialog cannot be dismissed by back or an outside touch; OK just closes it and
			// nothing else changes.
			AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("Complete");
			alertDialogBuilder.setMessage("Completed Your Questions").setCancelable(false)
			.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				}
			}); 


			AlertDialog alertDialog=alertDialogBuilder.create();
			alertDialog.show();
		}
	}



	/**
	 * Adds 10 to the shared score and one to the correct count, advances the question number, then
	 * opens ShowAnswerAlert for the question just answered.
	 */
	public void showAlertCorrectAnswer() {
		answered = true;

		final Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue =globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong=globalVariable.getCountWrongAnswer();
		countCorrect++;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged; only the correct count moves here.
		globalVariable.setCountWrongAnswer(countWrong);
		
		scoreValue=scoreValue+10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: "+scoreValue);
		int questionNumber=globalVariable.getQ_number();
		// After the increment the number points at the next question, so the lookups below use
		// ques_Position-1, the one just answered: answering index 4 sets the number to 5 and reads
		// ansKey[4], "The Pharisees".
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		// Ten answers end the level: answering index 9 makes the number 10, which takes this
		// branch and sends ansKey[9], "Mount of Olives".
		if(globalVariable.getQ_number()==optionArraysDouble.length){
			System.out.println("Completed Level");

			int final_score=globalVariable.getScore_value();
			int ques_Position=globalVariable.getQ_number();

			System.out.println("Final Score: "+final_score);
			Intent soundStop=new Intent(getApplicationContext(),PlayAudioClass.class);
			stopService(soundStop);
			
			Intent it=new Intent(globalVariable,ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Only the completion branch sends totals and the next-level key; the counts are the
			// local values already stored in Beans. Starting from zero, 8 correct and 2 wrong give
			// totalscore 80 - 10 = 70.
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTen"); //for activating next level
			it.putExtra("callclass", "nine");
			it.putExtra("levelcomplete", "complete");//complete level value
			it.putExtra("ansval", ansKey[ques_Position-1]);//for answer validation
			it.putExtra("ansvalue", "correct");//answer value
			it.putExtra("qzinstruction", qz_information[ques_Position-1]);//answer explanation
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		}
		else{
			// Mid-level result: carries the answer, verdict and explanation marked "incomplete",
			// with no counts or score.
			int ques_Position=globalVariable.getQ_number();
			Intent it=new Intent(getApplicationContext(),ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position-1]);

			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position-1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "nine");
			startActivity(it);
		}
	}

	/**
	 * Mirrors showAlertCorrectAnswer but subtracts 5 and counts a wrong answer; the score has no
	 * lower bound, so ten wrong answers from zero end the level at -50.
	 */
	public void showAlertWrongAnswer() {
		answered = true;

		final Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue =globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong=globalVariable.getCountWrongAnswer();
		countWrong++;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		scoreValue=scoreValue-5;
		globalVariable.setScore_value(scoreValue);

		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		System.out.println("Current Score: "+scoreValue);

		int questionNumber=globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		// Same completion test and index arithmetic as the correct case; only the "ansvalue" extra
		// differs, "wrong" here.
		if(globalVariable.getQ_number()==optionArraysDouble.length){
			System.out.println("Completed Level");
			int final_score=globalVariable.getScore_value();

			int ques_Position=globalVariable.getQ_number();

			System.out.println("Final Score: "+final_score);
			Intent soundStop=new Intent(getApplicationContext(),PlayAudioClass.class);
			stopService(soundStop);

			Intent it=new Intent(globalVariable,ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTen");//for activating next level
			it.putExtra("callclass", "nine");
			it.putExtra("levelcomplete", "complete");//complete level value
			it.putExtra("ansval", ansKey[ques_Position-1]);//for answer validation
			it.putExtra("ansvalue", "wrong");//answer value
			it.putExtra("qzinstruction", qz_information[ques_Position-1]);//answer explanation
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		}
		else{

			int ques_Position=globalVariable.getQ_number();

			Intent it=new Intent(getApplicationContext(),ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position-1]);
			it.putExtra("ansvalue", "wrong");
			it.putExtra("qzinstruction", qz_information[ques_Position-1]);
			it.putExtra("levelcomplete", "incomplete");
			it.putExtra("callclass", "nine");
			startActivity(it);
		}
	}

	/**
	 * The hardware back key does not leave the level; it only shows a toast pointing to the
	 * on-screen back image. Every key returns false, and the superclass handler is never called.
	 */
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
			return false; 
		} 
		return false; 
	} 

}
