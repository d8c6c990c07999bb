/*
 * Runs one question of a ten-question quiz level each time this activity is launched. The current
 * question index comes from the application object cast to Beans, which also holds the running
 * score and the correct and wrong counts shared with other screens. onCreate loads ads, starts the
 * PlayAudioClass service, and fills the question text and up to four option buttons from parallel
 * arrays indexed by that number. A tap on an option highlights it, stores its text in ansValue and
 * calls checkAnswerValue, which compares it with ansKey and calls showAlertCorrectAnswer or
 * showAlertWrongAnswer. Those two methods update the score, the counters and the index in Beans,
 * then open ShowAnswerAlert with the explanation for the question just answered, adding final
 * totals once the tenth question is done.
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
 * Registers itself as the click listener of the four option buttons, so every option tap arrives
 * in onClick below; the back image has its own anonymous listener.
 */
public class Level4 extends Activity implements View.OnClickListener {
	
	Button op1, op2, op3, op4;
	TextView tv_questions;
	ImageView back;
	 UtilityAdsLevel1 utility;
	RelativeLayout llHeader;
	
	/**
	 * Assigned only for question numbers 2, 4, 6 and 8; on other questions it keeps its default
	 * null.
	 */
	private InterstitialAd mInterstitialAd;
	
	
	/**
	 * Parallel to optionArraysDouble, ansKey and qz_information: the entry at index i of each
	 * array belongs to the same question, and the question number from Beans selects it.
	 */
	String questionsArray[] = {"Who gave the news to Mary and Joseph that Jesus would be born?",
			"Who told Mary and Joseph to go to the city of Bethlehem?",
			"Traveling to Bethlehem was very tiring. The Bible says Mary rode on a donkey the entire way.",
			"According to the scripture in Luke, who rudely told Mary and Joseph they could not stay at the inn?",
			"Jesus was a very special baby! What did Mary dress him in the night he was born?",
			"How many wise men does the scripture say visited Jesus when he was born?",
			
			"The wise men saw Jesus on the same night he was born.",
			"Isaiah 9:6, prophesied that unto us a child is born! Which of these were not one of the words used to describe the Messiah?",
			"The story of Jesus' life is recorded in the gospels of Matthew, Mark, Luke, and John. Which of these Bible books did not tell the story of Jesus' birth?",
			"What is the name of Hannah's son? He was a special boy who heard God talking to him in the middle of the night."};
	
	/**
	 * Each row holds the choices for one question, in button order op1 to op4. Rows may have fewer
	 * than four entries, as the True/False rows do. The number of rows, 10, is also the question
	 * count that the completion checks compare against.
	 */
	String optionArraysDouble[][] = {{"Their mother in law", "A Prophet", "A Priest", "An Angel"},
			{"An angel", "A wise man", "A prophet", "The government"},
			{"True", "False"},
			{"The Bible doesn't say", "A priest", "A solider", "A inn-keeper"},				
				{"Kingly garments", "Swaddling clothes, or rags", "The finest silk she could find", "An old coat from Joseph"},
				{"10", "3", "It doesn't say.", "5"},
				{"True", "False"},
				{"Prince of Peace", "Mighty Soldier", "Wonderful", "Counselor"},
				{"Mark and John", "Matthew and Luke", "Luke and Mark", "John and Matthew"},
				{"Jacob", "Eli", "Samuel", "Abraham"}
				
	};
	
	/**
	 * Compared by exact string equality with the tapped button's text, so each entry must match
	 * one string in the same row of optionArraysDouble character for character, for example index
	 * 2 "False" against the row {"True", "False"}.
	 */
	String ansKey[] = {"An Angel","The government","False","The Bible doesn't say",
			"Swaddling clothes, or rags","It doesn't say.","False",
			"Mighty Soldier","Mark and John","Samuel"};
	
	/**
	 * Text of the last tapped option; if it is empty, checkAnswerValue shows a toast instead of
	 * grading.
	 */
	String ansValue = "";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	int total_questions = 0;
	
	/**
	 * Explanation for each question. The grading methods read it at the new question number minus
	 * one, which is the index of the question just answered.
	 */
	String qz_information[] = {"An angel appeared to Mary and told her that she would have a baby through the Spirit of God. "
			+ "He told Mary to name the child \"Jesus\", because he would save his people from their sins. "
			+ "(Luke 1:26-38)\n\nMary was engaged but was not married yet. When Joseph had his doubts, the angel appeared to him and also gave him the news that Mary's child was of God. \n(Matthew 1:18-25)",
			
			"The government told Joseph and Mary to go to Bethlehem. Caesar Augustus, the ruler at that time, "
					+ "had ordered a census, or count, of all the people in the land. Every man was required to go to the city of his birth along with his family. "
					+ "Joseph took Mary, and together they made the journey. (Luke 2:1)",
								
			"The Bible does not say or give detail to Mary riding on any kind of animal. The trip was 80 miles long and would have been a very long walk for Joseph and Mary, "
					+ "so many scholars assume they used an animal of some kind. However, the Bible does not say what it was.",
			
			"Although many Christmas plays picture a rude inn-keeper, Luke 2:7 simply says there was no room for them in the inn. It does not mention who turned Mary and Joseph away or "
					+ "even that they were rudely refused. However, someone provided the stable for Mary and Joseph to stay in the night Jesus was born.",
			
			"The angels told the shepherds in Luke 2:12, \"This will be a sign to you: You will find a baby wrapped in cloths and lying in a manger.\" \n\n"
					+ "Swaddling cloths were often strips of rags that were torn to wrap around the baby and keep them warm. They were not kingly robes or made out of soft material.",
			
			"The Bible does not say how many wise men there were. Most traditions believe there were three wise men because the Bible lists the three gifts of gold, frankincense, and myrrh. "
					+ "Gold was often a gift given to kings and a symbol of royalty. Frankincense was often used in temples where there were sacrifices. Myrrh was a sweet perfume.",
			
			"The wise men saw His star at his birth and began following it, but were not there the night Jesus was born. The journey was 500 miles from Persia and Mesopotamia to where Bethlehem was. "
					+ "Most scholars believe it would have taken at least a month. According to scripture, by the time the wise men arrived, Jesus and His family had moved into a house and were no longer in the stable. "
					+ "When Herod ordered all the baby boys to be put to death, he looked only for the boys that were two and under. Therefore, Jesus was at least a month old and not yet 2 years old. (Matthew 2:9-18)",
				
				"Isaiah 9:6 is a popular scripture used at Christmas time to describe Jesus! It says, "
						+ "\"For to us a child is born, to us a son is given, and the government will be on his shoulders. And he will be called Wonderful Counselor, Mighty God, Everlasting Father, Prince of Peace.\"\n\n"
						+ "Many people wanted Jesus to be a warrior or soldier of some kind because when he was born, the Israelites were ruled by cruel governments. They were disappointed because Jesus was not, "
						+ "but Jesus performed many miracles, taught many sayings of wisdom, and brought peace to many people.",
				
				"The story of Jesus' birth is recorded in the Bible books of Matthew and Luke. John and Mark did not give any specific details of Christ's birth.",
				
				"The two books tell the story of the first couple of Kings, Saul and David. Samuel was an important man in Israel because God spoke to him, and he made both these men Kings."
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Android only accepts requestWindowFeature before content is added, so this call must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Reuses the level1 layout; the header background set below is the only visual change for
		// this level.
		setContentView(R.layout.level1);
	
		// The application object must be a Beans. It carries the question index across separate
		// launches of this activity, and index 0 is question 1.
		Beans globalVariable=(Beans) getApplicationContext();
		int qval=globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
				
				//Admob ads start code
				
				utility = new UtilityAdsLevel1(this);
				utility.setLayoutForSmartBanner();
				AdView mAdView = (AdView)findViewById(R.id.adView_level1);
				// The banner is requested on every question screen, whether or not an interstitial
				// is also loaded.
				AdRequest adRequestBanner = new AdRequest.Builder().build();
				mAdView.loadAd(adRequestBanner);
				
				/*Question number: 2, 4, 6 & 8 *************************************/
				
				
				if(qval+1 == 2 || qval+1 == 4 || qval+1 == 6 || qval+1 == 8) 
				{
				
				// For qval 1, 3, 5 or 7 (shown numbers 2, 4, 6 and 8), an interstitial is
				// requested, and the listener below shows it as soon as loading finishes.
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
				
				//Initiate the Service
				Intent soundPlay = new Intent(this, PlayAudioClass.class);
				// Started on each creation of this screen; it is stopped only by the back image or
				// when the level completes.
				startService(soundPlay);
				
op1 = (Button) findViewById(R.id.button1_level1);
op2 = (Button) findViewById(R.id.button2_level1);
op3 = (Button) findViewById(R.id.button3_level1);
op4 = (Button) findViewById(R.id.button4_level1);

tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);
back = (ImageView) findViewById(R.id.img_back);


// All four buttons start unselected; onClick swaps in the selected drawable for the tapped one.
op1.setBackgroundResource(R.drawable.answerbox_unselect);
op2.setBackgroundResource(R.drawable.answerbox_unselect);
op3.setBackgroundResource(R.drawable.answerbox_unselect);
op4.setBackgroundResource(R.drawable.answerbox_unselect);

llHeader = (RelativeLayout) findViewById(R.id.ll_header);
llHeader.setBackgroundResource(R.drawable.level4_header);

op1.setOnClickListener(this);
op2.setOnClickListener(this);
op3.setOnClickListener(this);
op4.setOnClickListener(this);

// Leaves the level: stops the sound service and sets the question number, score and both counters
// in Beans to zero so a later start begins fresh, then opens AllLevels.
back.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
	    Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
		stopService(soundStop);  
		
		Beans globalVariable=(Beans) getApplicationContext();
	globalVariable.setQ_number(0);
	globalVariable.setScore_value(0);
	globalVariable.setCountWrongAnswer(0);
	globalVariable.setCountCorrectAnswer(0);
		
		Intent it = new Intent(globalVariable, AllLevels.class);
		// CLEAR_TOP makes an AllLevels already in the task come forward and finishes the
		// activities stacked above it, instead of adding another copy on top.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
	}
});



// Guards the array reads. A question number of 10 or more fills nothing and only logs, so the
// buttons keep the text set in the layout.
if(optionArraysDouble.length > qval)
{
	// Shows the number starting from one, so qval 0 gives "1.  Who gave the news..." with two
	// spaces from the separate " " piece.
	tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);
	int j = qval;
	    // Fills one button for each option. For a two-option row only op1 and op2 are set, and op3
	    // and op4 keep the visibility the layout gives them.
	    for(int i=0;i < optionArraysDouble[j].length; i++) 
		{				
		System.out.println(optionArraysDouble[j][i]);
					         				           
				        if (i == 0)
				        {
				        	op1.setText(optionArraysDouble[j][0]);
							op1.setVisibility(View.VISIBLE);
				        	
				        }
				
				        if (i == 1) 
				        {
				        	op2.setText(optionArraysDouble[j][1]);
							op2.setVisibility(View.VISIBLE);
							
				        }
				
				        if (i == 2) 
				        {
				        	op3.setText(optionArraysDouble[j][2]);
							op3.setVisibility(View.VISIBLE);
			
				        }
				        
				        if (i == 3) 
				        {
				        	op4.setText(optionArraysDouble[j][3]);
							op4.setVisibility(View.VISIBLE);
				        }
				}
		  
		System.out.println("********************");
	
}
else
{
	System.out.println("Overlaps!!");
}		 		
	}
	
	/**
	 * Each case marks only the tapped button as selected, copies its text as the answer and grades
	 * it at once; there is no separate submit step.
	 */
	@Override
	public void onClick(View v) 
	{
	
	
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
	
	public void checkAnswerValue() 
	{
		// The question number has already moved on by the time answered is set, so a second tap
		// would otherwise be scored against the next question's key.
		if (answered)
			return;
		Beans globalVariable = (Beans)getApplicationContext();
		// Reads the index from Beans again rather than reusing onCreate's value; it still points
		// at the question on screen until a grading method increments it.
		int ques_Position = globalVariable.getQ_number();
		if(optionArraysDouble.length > ques_Position)
		{
			// An empty answer is not graded and leaves answered false, so the user can tap again.
			if("".equals(ansValue))
			{
				Toast.makeText(getApplicationContext(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
			}
			else if(ansKey[ques_Position].equals(ansValue))
			{
				showAlertCorrectAnswer();
			}
			else 
			{
				showAlertWrongAnswer();
			}
		}
		
		else
		{
			// Reached when the stored index is already past the last question. Nothing is graded;
			// only a dialog is shown, which can't be dismissed except by its OK button, and OK
			// just closes it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder.setTitle("Complete");
			// set dialog message
			alertDialogBuilder.setMessage("Completed Your Questions").setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// if this button is clicked, close
							
						dialog.cancel();
							
						}
					});
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}

		
	}
	
	/**
	 * Scores a correct answer: adds 10 to the score and 1 to the correct count, then moves the
	 * question number forward. For example, from score 20 at index 3 the result is score 30 at
	 * index 4.
	 */
	public void showAlertCorrectAnswer() 
	{
		answered = true;
		Beans globalVariable = (Beans)getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();	
		int countWrong = globalVariable.getCountWrongAnswer();
		
		++countCorrect;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);	
		
		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: "+scoreValue);
		int nextQuestion = globalVariable.getQ_number();
		++nextQuestion;
		globalVariable.setQ_number(nextQuestion);
		
		// True only after the tenth question, when the index goes from 9 to 10 and equals the row
		// count of optionArraysDouble.
		if(globalVariable.getQ_number() == optionArraysDouble.length)
		{
			System.out.println("Completed Level");
			
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			
			System.out.println("Final Score: "+final_score);
			
			// -----Stop the sound service -----------
						Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
						// The service is stopped here because the level is over; on earlier
						// questions it keeps playing while ShowAnswerAlert is shown.
						stopService(soundStop);  
					
			// The final result screen gets the correct and wrong totals and the score, along with
			// the last answer and its explanation. Here ques_Position - 1 is 9, which selects the
			// last question's entries.
			Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFive");
			it.putExtra("callclass", "four");
			it.putExtra("levelcomplete", "complete");
			it.putExtra("ansval", ansKey[ques_Position - 1]);
			it.putExtra("ansvalue", "correct");
			it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
			
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		}
		
		else
		{
		// For an earlier question only the answer, its explanation and the incomplete marker are
		// sent; the running totals stay in Beans.
		int ques_Position = globalVariable.getQ_number();
		
		// Unlike the completion branch, this launch sets no flags and no slide animation.
		Intent it = new Intent(getApplicationContext(), ShowAnswerAlert.class);
		it.putExtra("ansval", ansKey[ques_Position - 1]);
		it.putExtra("ansvalue", "correct");
		it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
		it.putExtra("levelcomplete", "incomplete");
		it.putExtra("callclass", "four");
		
		startActivity(it);
		}
		
	}
	
	/**
	 * Scores a wrong answer: subtracts 5 from the score and adds 1 to the wrong count, then moves
	 * the question number forward just as a correct answer does. The score can go below zero; a
	 * first answer that is wrong takes it from 0 to -5.
	 */
	public void showAlertWrongAnswer()
	{
		answered = true;
		Beans globalVariable = (Beans)getApplicationContext();
		int scoreValue = globalVariable.getScore_value();	
		int countCorrect = globalVariable.getCountCorrectAnswer();	
		int countWrong = globalVariable.getCountWrongAnswer();
		
		++countWrong;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);		
		
		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		
		// The correct count is read and written back unchanged, so only the wrong count changes
		// here.
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		System.out.println("Current Score: "+scoreValue);
		int nextQuestion = globalVariable.getQ_number();
		++nextQuestion;
		globalVariable.setQ_number(nextQuestion);
		
		// Same end-of-level test as in showAlertCorrectAnswer; the extras differ only in ansvalue
		// being "wrong".
		if(globalVariable.getQ_number() == optionArraysDouble.length)
		{
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
				System.out.println("Final Score: "+final_score);
				
				// -----Stop the sound service -----------
				Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
				stopService(soundStop);  
			
				Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("correctAns", countCorrect);
				it.putExtra("wrongAns", countWrong);
				it.putExtra("totalscore", final_score);
				it.putExtra("startLevel", "startLevelFive");
				it.putExtra("callclass", "four");
				it.putExtra("levelcomplete", "complete");
				it.putExtra("ansval", ansKey[ques_Position - 1]);
				it.putExtra("ansvalue", "wrong");
				it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
				
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
			
		}
		
		else
		{
	
		int ques_Position = globalVariable.getQ_number();
		
		Intent it = new Intent(getApplicationContext(), ShowAnswerAlert.class);
		it.putExtra("ansval", ansKey[ques_Position - 1]);
		it.putExtra("ansvalue", "wrong");
		it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
		it.putExtra("levelcomplete", "incomplete");
		it.putExtra("callclass", "four");
		
		startActivity(it);
		}
		
	}
	
	/**
	 * Does not call the superclass method. For the back key it shows a toast pointing to the
	 * on-screen back image, which is the exit that resets Beans and stops the sound.
	 */
	@Override	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();			
		}
	
		// Returns false for every key, back included, which reports the event as not handled.
		return false;
	}
}
