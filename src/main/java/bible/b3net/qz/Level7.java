/*
 * Runs one question of a ten-question multiple-choice quiz per screen, picking the question by the
 * index stored in the application-wide Beans object. Tapping an option highlights it, copies its
 * text into ansValue and grades it against ansKey at the same index. A correct answer adds 10 to
 * the shared score and a wrong one subtracts 5. Either way the shared index is advanced and
 * ShowAnswerAlert is started with the answer and its reference text. When the index reaches the
 * number of questions, the background audio service is stopped and the totals are passed on. The
 * top back image zeroes all shared counters and returns to AllLevels.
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
 * Implements OnClickListener so the four option buttons share one onClick, which tells them apart
 * by view id.
 */
public class Level7 extends Activity implements OnClickListener{

	ImageView back;
	Button op1,op2,op3,op4;
	TextView tv_questions;
	UtilityAdsLevel1 utility;
	RelativeLayout llHeader;
	/**
	 * Parallel to optionArraysDouble, ansKey and qz_information: entry N of each array belongs to
	 * the same question, so all four must keep the same length and order.
	 */
	String[] questionsArray={"Before he was a disciple, Matthew was a:",
							 "Peter, the disciple of Jesus, had a brother named:",
							 "How did Judas, the betrayer, die?",
							 "Who was chosen by the other eleven to replace Judas?", 
							 "Who healed the lame man laying at the gate of the temple Beautiful?",
							 "Who raised Dorcas (Tabitha) from the dead?",
							 "Which of these disciples of Jesus used to be a disciple of John the Baptist?",
							 "Who said, 'Can there any good thing come out of Nazareth?'",
							 "Which disciple did not want Jesus to wash his feet?",
							 "Which disciple did Jesus see sitting under a fig tree?"
							};
	/**
	 * One row per question; entries 0 to 3 of a row are written into op1 to op4 in that order.
	 */
	String[][] optionArraysDouble={
											{
											 "Pharisee",
											 "Beggar",
											 "Fisherman",
											 "Tax collector"	
											},
											{
											 "John",
											 "Thomas",
											 "Nathanael",
											 "Andrew"
											},
											{
											 "He was killed by Peter",
											 "He hung himself",
											 "He was crucified",
											 "He was exiled",
											},
											{
											 "Bartholemew",
											 "Paul",
											 "Matthias",
											 "Barnabas",
											},
											{
											 "Paul",
											 "Peter",
											 "Stephen",
											 "Matthew",
											},
											{
											 "Paul",
											 "Peter",
											 "Stephen",
											 "Matthew",
											},
											{
											 "Nathanael",
											 "Judas",
											 "Nicodemus",
											 "Andrew",
											},
											{
											 "Nathanael",
											 "Bartholomew",
											 "Philip",
											 "Zaccheus",
											},
											{
											 "John",
											 "Bartholomew",
											 "Andrew",
											 "Peter",
											},
											{
											 "Peter",
											 "Nathanael",
											 "Simon the Zealot",
											 "Philip",
											}
											};
	/**
	 * Each entry must equal one option string of the matching row character for character, because
	 * grading compares with equals. For example, ansKey[0] "Tax collector" matches the fourth
	 * entry of row 0.
	 */
	String[] ansKey={"Tax collector",
						"Andrew",
						"He hung himself",
						"Matthias",
						"Peter",
						"Peter",
						"Andrew",
						"Nathanael",
						"Peter",
						"Nathanael",
						};
	
	/**
	 * Reference text sent to ShowAnswerAlert as "qzinstruction" for the question just answered.
	 */
	String[] qz_information={"Ref: Matthew 9:9\n\n"+
							"As Jesus went on from there, he saw a man named Matthew sitting at the tax collector\u2019s booth. " +
							"\u201cFollow me,\u201d he told him, and Matthew got up and followed him.",
							//Level7 Qz2				
							"They were both fishermen, whom Jesus called to be fishers of men.\n" +
							"Refer: Matthew 4:18\n" +
							"Jesus Calls His First Disciples." +
							"As Jesus was walking beside the Sea of Galilee, " +
							"he saw two brothers, Simon called " +
							"Peter and his brother Andrew. They were " +
							"casting a net into the lake, for they were " +
							"fishermen.",
							
							//Level7 Qz3
							"Refer: Matthew 27:3-5\n\n"+
							"When Judas, who had betrayed him, saw " +
							"that Jesus was condemned, he was " +
							"seized with remorse and returned the " +
							"thirty pieces of silver to the chief priests " +
							"and the elders. 'I have sinned', he said, " +
							"'for I have betrayed innocent blood.'What is that to us?' they replied. " +
							"That\u2019s your responsibility.So Judas threw the money into the " +
							"temple and left. Then he went away and " +
							"hanged himself.",
							
							//Level7 Qz4
							"Refer: Acts 1:26\n\n"+
							"Then they cast lots, and the lot fell to " +
							"Matthias; so he was added to the eleven " +
							"apostles.",
							
							//Level7 Qz5
							"Refer: Acts 3:6,7\n\n"+
							"Then Peter said, 'Silver or gold I do not " +
							"have, but what I do have I give you. In " +
							"the name of Jesus Christ of Nazareth, " +
							"walk.'",
							
							//Level7 Qz6
							"Refer: Acts 9:40\n\n"+
							"Peter sent them all out of the room; then " +
							"he got down on his knees and prayed. " +
							"Turning toward the dead woman, he said, " +
							"'Tabitha, get up.' She opened her eyes, " +
							"and seeing Peter she sat up.",
							
							
							//Level7 Qz7
							"Refer: John 1:40\n\n"+
							"Andrew, Simon Peter\u2019s brother, was one " +
							"of the two who heard what John had said " +
							"and who had followed Jesus.",
							
							//Level7 Qz8
							"Refer: John 1:46\n\n"+
							"'Nazareth! Can anything good come from there?' " +
							"Nathanael asked." +
							"'Come and see..' said Philip."  ,
							
							//Level7 Qz9
							"Refer: John 13,Verse 8\n\n"+
							"8:Peter saith unto him, Thou shalt never wash my feet. Jesus answered " +
							"him, If I wash thee not, thou hast no part with me.",
							
							//Level7 Qz10
							"Refer: John 1,Verses 48 - 50\n\n"+
							"48: Nathanael saith unto him, Whence knowest thou me? " +
							"Jesus answered and said unto him, Before " +
							"that Philip called thee, when thou wast under the fig tree, I saw thee.\n" +
							""+
							"49: Nathanael answered and saith unto " +
							"him, Rabbi, thou art the Son of God; thou " +
							"art the King of Israel.\n" +
							""+
							"50: Jesus answered and said unto him, " +
							"Because I said unto thee, I saw thee under " +
							"the fig tree, believest thou? thou shalt see " +
							"greater things than these.",
	};
	int total_questions=0;
	
	/**
	 * Text of the tapped button; checkAnswerValue compares it with ansKey.
	 */
	String ansValue="";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	/**
	 * Created only on the questions selected in onCreate; stays null on the others.
	 */
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Shares the level1 layout; only the header background is set specifically for this level
		// (further down).
		setContentView(R.layout.level1);
		   
		final Beans globalVariable = (Beans) getApplicationContext();
		// Zero-based index of the question to show; the grading methods advance it after each
		// answer.
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
		
		 /*code for banner*/
	     utility=new UtilityAdsLevel1(this);
	     // The banner ad is requested every time a question screen opens.
	     utility.setLayoutForSmartBanner();
	     AdView mAdView = (AdView) findViewById(R.id.adView_level1);
	     AdRequest adRequestBanner = new AdRequest.Builder().build();
	     mAdView.loadAd(adRequestBanner);
	     
	     /* adding interstitial ads*/
	     if( qval+1 == 2 ||  qval+1 == 4 ||  qval+1 == 6 ||  qval+1 == 8){
	     // Created only when the displayed question number qval+1 is 2, 4, 6 or 8, that is qval 1,
	     // 3, 5 or 7. The listener shows the ad as soon as it finishes loading.
	     mInterstitialAd = new InterstitialAd(this);
         mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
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
	     
	     // Audio is started on every question screen and stopped only by the back image or on
	     // level completion.
	     Intent soundPlay = new Intent(this, PlayAudioClass.class);
  		startService(soundPlay);
  		
		 op1=(Button)findViewById(R.id.button1_level1);
		 op2=(Button)findViewById(R.id.button2_level1);
		 op3=(Button)findViewById(R.id.button3_level1);
		 op4=(Button)findViewById(R.id.button4_level1);
		 tv_questions=(TextView)findViewById(R.id.tv_quetions_level1);
		 back=(ImageView)findViewById(R.id.img_back);
		 
		 // All four options start unselected; onClick swaps in the selected drawable for the
		 // tapped one.
		 op1.setBackgroundResource(R.drawable.answerbox_unselect);
		 op2.setBackgroundResource(R.drawable.answerbox_unselect);
		 op3.setBackgroundResource(R.drawable.answerbox_unselect);
		 op4.setBackgroundResource(R.drawable.answerbox_unselect);
		 llHeader=(RelativeLayout)findViewById(R.id.ll_header);
		 llHeader.setBackgroundResource(R.drawable.level7_header);
		 
		 op1.setOnClickListener(this);
		 op2.setOnClickListener(this);
		 op3.setOnClickListener(this);
		 op4.setOnClickListener(this);
		 
		 // Stops the audio and zeroes the question index, score and both counters, so the next run
		 // of this level starts again from question 0 with a score of 0.
		 back.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
			  		stopService(soundStop);
					
					final Beans globalVariable = (Beans) getApplicationContext();
					globalVariable.setQ_number(0);
					globalVariable.setScore_value(0);
					globalVariable.setCountWrongAnswer(0);
					globalVariable.setCountCorrectAnswer(0);
					
					Intent it = new Intent(globalVariable,AllLevels.class);
					// FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing
					// AllLevels instance, including the question screens of this level.
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					Level7.this.overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
					
				}
			});
		 // An index of 10 or more has no question row. The text is then left as the layout has it,
		 // and checkAnswerValue shows the completion dialog instead.
		 if(optionArraysDouble.length>qval)
		 {
			 
			 // Shows a one-based number, so index 0 appears as "1.  ".
			 tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);
			 		int i=qval;
			 			// Fills one button per option. A row with fewer than four entries would
			 			// leave the remaining buttons with their layout text and visibility.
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
		 else
		 {
			 System.out.println("Overlaps!!");
		 }

	}

	@Override
	public void onClick(View v) {
		
		// Each case highlights only the tapped button and resets the other three before grading.
		switch(v.getId())
		{
			case R.id.button1_level1:
					op1.setBackgroundResource(R.drawable.answerbox_select);
					op2.setBackgroundResource(R.drawable.answerbox_unselect);
					op3.setBackgroundResource(R.drawable.answerbox_unselect);
					op4.setBackgroundResource(R.drawable.answerbox_unselect);
					// The button text is what gets graded, so an option's text and its ansKey
					// entry must stay identical.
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
	
	public void checkAnswerValue()
	{
		if (answered)
			return;
		final Beans globalVariable = (Beans) getApplicationContext();
		int ques_Position=globalVariable.getQ_number();
	     // The stored index can be at or past the question count only after the last question was
	     // graded. In that case a "Complete" dialog is shown and nothing is scored.
	     if(optionArraysDouble.length>ques_Position)
		 {
			 
		
		// Reached only if the tapped button has empty text, since ansValue is set on every tap
		// before this call.
		if(ansValue.equals("")){
			Toast.makeText(getApplicationContext(),"Please Select an Answer", Toast.LENGTH_SHORT).show();
		}
		else{
			
			// Case-sensitive exact match against the key for the current index.
			if(ansValue.equals(ansKey[ques_Position])){
				showAlertCorrectAnswer();
			}
			else{
				showAlertWrongAnswer();
			}
		
			}
	}
	     
	     else
	     {
	    	 // Not cancelable by touching outside; OK only dismisses the dialog and leaves the
	    	 // screen in place.
	    	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Level7.this);
				alertDialogBuilder.setTitle("Complete");
				alertDialogBuilder.setMessage("Completed Your Questions")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
	 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
	 
				// show it
				alertDialog.show();
	     }
	}
			
	
	
	public void showAlertCorrectAnswer()
	{
		// Set before any shared state changes, so repeated taps on this screen return early in
		// checkAnswerValue.
		answered = true;
		final Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue= globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong=globalVariable.getCountWrongAnswer();
		// The correct count rises by one and the score by 10. For example, 7 correct and 3 wrong
		// from a start of 0 gives 70 - 15 = 55.
		countCorrect+=1;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// Writes back the unchanged wrong count; only the correct count differs here.
		globalVariable.setCountWrongAnswer(countWrong);
		scoreValue=scoreValue+10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: "+scoreValue);
		int questionNumber=globalVariable.getQ_number();
		questionNumber=questionNumber+1;
		// Advancing the shared index is what makes the next screen show the following question.
		globalVariable.setQ_number(questionNumber);
		
		// True only after answering the last question: answering index 9 raises the index to 10,
		// which equals the row count.
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");
			int final_score= globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: "+final_score);
			
			Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
	  		stopService(soundStop);
	  		
			// Only the completing path sends the totals and the "startLevelEight" extra, and it
			// clears the activities above ShowAnswerAlert.
			Intent it = new Intent(globalVariable,ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelEight");
	        it.putExtra("callclass", "seven");
	        it.putExtra("levelcomplete", "complete");
	        // The index has already been advanced, so subtracting 1 selects the question just
	        // answered; for index 10 that is ansKey[9], "Nathanael".
	        it.putExtra("ansval", ansKey[ques_Position-1]);
	        it.putExtra("ansvalue","correct");
	        
	        it.putExtra("qzinstruction", qz_information[ques_Position-1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		}
		else
		{
			int ques_Position = globalVariable.getQ_number();
			// Non-final answers send only the answer, verdict and reference text; the running
			// totals stay in Beans for the next screen to read.
			Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position-1]);
	        it.putExtra("ansvalue","correct");
	        it.putExtra("qzinstruction", qz_information[ques_Position-1]);
	        it.putExtra("levelcomplete", "incomplete");
	        it.putExtra("callclass", "seven");
			startActivity(it);	

		}
	}
	
	
	public void showAlertWrongAnswer()
	{
		// Mirrors showAlertCorrectAnswer, except that the wrong count rises and "ansvalue" is
		// "wrong".
		answered = true;
		final Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue= globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong=globalVariable.getCountWrongAnswer();
		countWrong+=1;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		// Nothing keeps the score from going below zero; five wrong answers from 0 give -25.
		scoreValue=scoreValue-5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The correct count is written back unchanged; only the wrong count differs here.
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: "+scoreValue);
		int questionNumber=globalVariable.getQ_number();
		questionNumber=questionNumber+1;
		globalVariable.setQ_number(questionNumber);
		
		// Same last-question test as in showAlertCorrectAnswer; for example, a wrong answer to
		// index 9 also raises the index to 10.
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");
			int final_score= globalVariable.getScore_value();
			int ques_Position = globalVariable.getQ_number();
			System.out.println("Final Score: "+final_score);
			
			Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
	  		stopService(soundStop);
	  		
			Intent it = new Intent(globalVariable,ShowAnswerAlert.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelEight");
	        it.putExtra("callclass", "seven");
	        it.putExtra("levelcomplete", "complete");
	        // The index was advanced above, so subtracting 1 picks the key and reference text of
	        // the question just answered.
	        it.putExtra("ansval", ansKey[ques_Position-1]);
	        it.putExtra("ansvalue","wrong");
	        
	        it.putExtra("qzinstruction", qz_information[ques_Position-1]);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		}
		else
		{
			// Read after the increment, so ques_Position - 1 again refers to the question just
			// graded.
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
			it.putExtra("ansval", ansKey[ques_Position-1]);
	        it.putExtra("ansvalue","wrong");
	        it.putExtra("qzinstruction", qz_information[ques_Position-1]);
	        it.putExtra("levelcomplete", "incomplete");
	        it.putExtra("callclass", "seven");
			startActivity(it);	

		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	// The hardware back key only shows a toast pointing to the on-screen back image; both branches
	// return false.
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
		Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
	return false;
	}
	return false;
	}
	

}
