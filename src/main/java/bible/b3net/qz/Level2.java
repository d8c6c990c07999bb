/*
 * Runs the second quiz level as one question per screen. The current index, kept in the Beans
 * application object, picks a question, its four option labels, its answer and an explanation from
 * four parallel arrays. onCreate fills the shared level1 layout, starts the background audio
 * service, loads a banner and, on every second question, an interstitial. A tap on an option
 * highlights it and hands its label to checkAnswerValue, which grades it by exact text match and
 * calls one of the two alert methods. Those methods update the score and counters in Beans,
 * advance the index and open ShowAnswerAlert, adding level totals when the last question was
 * answered.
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
 * Registers itself as the click listener of the four option buttons, so onClick must dispatch by
 * view id.
 */
public class Level2 extends Activity implements View.OnClickListener{
	
	TextView tv_questions;
	Button op1,op2,op3,op4;

	/**
	 * Entry i of this array, optionArraysDouble, ansKey and qz_information all belong to question
	 * i, so the four arrays must stay the same length and order. The level ends when the index
	 * reaches optionArraysDouble.length, which is 10 here.
	 */
	String[] questionsArray ={
			
			"In a parable told by Jesus, who was it that helped a man who had been robbed and wounded?",
			"What was the name of the older brother of Moses?",
			"What was the name of Abraham's son?",
			"There was a disciple known as Doubting _______.",
			"Which one of the disciples denied knowing Jesus?",
			"Who were the first two disciples of Jesus?",
			"What was the city where Abraham lived?",
			"Which Gospel writer was a doctor?",
			"Ruth & Boaz  have a son. Many years later her great-grandson was to be King of Israel - what was his name?",
			"Mary and Martha were sisters who are mentioned a few times in the Gospels. Do you know what their brother was called? "
			};
	/**
	 * Each row fills at most the four option buttons, in order. The answer in ansKey must appear
	 * in its row with exactly the same spelling, because grading compares button text with
	 * String.equals.
	 */
	String optionArraysDouble[][]= {{"Man from Nazareth", "Priest", "Samaritan","Levite"},
								{"Aaron", "Reuben", "Abel", "Ramses"},
								{"Cain", "Isaac", "Abel", "Japhet"},
								{"Bartholomew","Peter", "Thomas", "Thaddeus"},
								{"Thomas", "Matthew", "James", "Peter"},
								{"Andrew and Peter","Matthew and Mark","Judas and Paul", "James and John"},
								{"Ur", "Jerusalem", "Babylon", "Nazareth" },
								{"Matthew", "Luke","Mark","John"},
								{"Saul","Jonathan","Peter","David" },
								{"Peter","Lazarus" ,"Nichodemus", "Matthew"}
							  };
	/**
	 * Matched case- and space-sensitively against the tapped button's text, so "Andrew and Peter"
	 * must equal its row's label character for character.
	 */
	String ansKey[] ={"Samaritan",
						"Aaron",
						"Isaac",
						"Thomas",
						"Peter", 
						"Andrew and Peter","Ur", "Luke", "David",
						"Lazarus"};
	
	/**
	 * Passed to ShowAnswerAlert as qzinstruction after the question at the same index is graded.
	 */
	String qz_information[] ={
				"A parable is a story that conveys a message. The message in the parable of the Good Samaritan is that you should not only help your neighbor, but that you should help anyone who needs help.",
                "Aaron helped Moses lead the Israelites out of Egypt.",
                "God tested Abraham's faith by asking him to sacrifice his son. However, a ram was used instead. Cain and Abel were sons of Adam and Eve. Japhet was the eldest son of Noah.",
                "Saint Thomas was called Doubting Thomas as he refused to believe the other disciples when they told him Jesus had risen from the dead.",
                "After Jesus was arrested Peter denied knowing Him, not once but three times. Saint Peter went on to become the first bishop of Rome.",
                "Andrew and his brother Simon Peter were fishermen when they first met Jesus.",
                "Ur was a city in Mesopotamia, in an area which is now in Iraq.",
                "Luke was a friend of Saint Paul. He wrote the Gospel which bears his name and the 'Acts of the Apostles'.",
                "David was the second King (Saul was the first), and Solomon was his son who became King after him. Jonathan was David's best friend, and King Saul's son. Peter was the name Jesus gave to one of his friends, Simon.",
                "Lazarus is introduced as a follower of Jesus, who lives in the town of\u00a0Bethany\u00a0near\u00a0Jerusalem.\u00a0He is identified as the brother of the sisters\u00a0Mary\u00a0and\u00a0Martha."
					};
	/**
	 * Holds the label of the last tapped option. It starts empty, which checkAnswerValue treats as
	 * no selection.
	 */
	String ansValue ="";
	// Set once this screen's question is graded; a second tap must not grade the next question.
	boolean answered = false;
	
	RelativeLayout llHeader;
	ImageView back;

	/**
	 * Created only on the questions that show an interstitial; on the others it stays null.
	 */
	private InterstitialAd mInterstitialAd;
	 
	int total_questions = 0;
	UtilityAdsLevel1 utility;
	

	/**
	 * Builds a fresh screen for the question index stored in Beans. The activity holds no position
	 * of its own, so the same class serves every question of the level.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // Reuses the level-one layout and view ids; only the header background set below marks this
      // screen as level two.
      setContentView(R.layout.level1);

      Beans globalVariable = (Beans) getApplicationContext();
	  int qval =globalVariable.getQ_number();
	  System.out.println("qqqvall: "+qval);
	  
		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();
		

	//	Admob Banner Ads

		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner); 	
		
		// Admob Interstitial Ads
		 
		if(qval+1==2 || qval+1==4 || qval+1==6 || qval+1==8 )
		{
			mInterstitialAd = new InterstitialAd(this);
			
			
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
			
			// The ad is shown as soon as it finishes loading, over whatever this screen is
			// displaying at that moment.
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});
		}
		
       // Started on every question screen; the header back arrow and the level-completion paths
       // stop it.
       Intent soundPlay = new Intent(this,PlayAudioClass.class);
       startService(soundPlay);
       
       op1 =(Button)findViewById(R.id.button1_level1);
       op2 =(Button)findViewById(R.id.button2_level1);
       op3 =(Button)findViewById(R.id.button3_level1);
       op4 =(Button)findViewById(R.id.button4_level1);
       tv_questions =(TextView)findViewById(R.id.tv_quetions_level1);
       back =(ImageView)findViewById(R.id.img_back);
       
       // All four options start unselected; onClick swaps in the selected drawable for the tapped
       // one.
       op1.setBackgroundResource(R.drawable.answerbox_unselect);
       op2.setBackgroundResource(R.drawable.answerbox_unselect);
       op3.setBackgroundResource(R.drawable.answerbox_unselect);
       op4.setBackgroundResource(R.drawable.answerbox_unselect);
       
       llHeader =(RelativeLayout)findViewById(R.id.ll_header);
       llHeader.setBackgroundResource(R.drawable.level2_header);
       
       
		
       op1.setOnClickListener(this);
       op2.setOnClickListener(this);
       op3.setOnClickListener(this);
       op4.setOnClickListener(this);
       
       // Leaving through the header arrow abandons the level. Audio stops, the index, score and
       // both counters are reset to zero, and CLEAR_TOP finishes any activities above an existing
       // AllLevels in the task.
       back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

		        Intent soundStop = new Intent(getApplicationContext(),PlayAudioClass.class);
		        stopService(soundStop);
				
		        Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it = new Intent(globalVariable,AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
				
			}
		});
       

	       // Guards against an index past the last question. With qval 10 or more nothing is
	       // filled in, and a later tap ends in checkAnswerValue's Complete dialog.
	       if(optionArraysDouble.length > qval)
	       	{
	       		tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);
	       		int position =  qval;
	    		
	    		// Position i of the row maps to button i+1. A row shorter than four leaves the
	    		// remaining buttons as the layout defined them.
	    		for (int i = 0; i < optionArraysDouble[position].length; i++) {
	    			System.out.println(optionArraysDouble[position][i]);
	    			if(i==0)
	    			{
	    				
	    				op1.setText(optionArraysDouble[position][0]);
	    				op1.setVisibility(View.VISIBLE);
	    			}
	    			if(i==1)
	    			{
	    				op2.setText(optionArraysDouble[position][1]);
	    				op2.setVisibility(View.VISIBLE);
	    			}
	    			if(i==2)
	    			{
	    				op3.setText(optionArraysDouble[position][2]);
	    				op3.setVisibility(View.VISIBLE);
	    			}
	    			if(i==3)
	    			{
	    				op4.setText(optionArraysDouble[position][3]);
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
	 * Each case highlights only the tapped button, copies its label into ansValue and grades it at
	 * once, so there is no separate confirm step.
	 */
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
	

	/* check correct Answer */
	public void checkAnswerValue() {
		// After the first graded tap, further taps still move the highlight but return here
		// without touching Beans.
		if (answered)
			return;
		Beans globalVariable = (Beans) getApplicationContext();
		// In this class only the two alert methods advance the index, and they do so after
		// grading, so here it still names the question on screen.
		final int ques_Position = globalVariable.getQ_number();
		
		if (optionArraysDouble.length > ques_Position) 
		{
			// An empty label means the tapped button carried no text. The user is asked to pick
			// again and nothing is graded.
			if("".equals(ansValue))
			{
				Toast.makeText(getApplicationContext(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
			}
			else if (ansKey[ques_Position].equals(ansValue)) 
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
			// Reached only when the index is already past the last question. OK just dismisses the
			// dialog and leaves the screen as it is.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Level2.this);
			alertDialogBuilder.setTitle("Complete");
			alertDialogBuilder.setMessage("Completed Your Questions").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}
	
	/* Show Alert Correct Answer */	
	public void showAlertCorrectAnswer() 
	{
		// Set before Beans is updated, so a repeated tap cannot add a second +10 or advance the
		// index twice.
		answered = true;
		Beans globalVariable = (Beans) getApplicationContext();
		 	int scoreValue = globalVariable.getScore_value();
		 	int countCorrect = globalVariable.getCountCorrectAnswer();
		 	int countWrong = 	globalVariable.getCountWrongAnswer();
			countCorrect = countCorrect + 1;
			System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
	 	globalVariable.setCountCorrectAnswer(countCorrect);								
			globalVariable.setCountWrongAnswer(countWrong);
			// A correct answer adds 10 and a wrong one subtracts 5. Starting from 0, 7 correct and
			// 3 wrong answers give 70 - 15 = 55.
			scoreValue = scoreValue + 10;
			globalVariable.setScore_value(scoreValue);
			System.out.println("Current Score: "+ scoreValue);

    	int nextQuestion = globalVariable.getQ_number();
			// Advanced before ShowAnswerAlert opens, so the next Level2 screen built from Beans
			// shows the following question.
			nextQuestion ++;
			globalVariable.setQ_number(nextQuestion);
    	// True only after the tenth question, when index 9 becomes 10 and equals the array length.
    	if(globalVariable.getQ_number() == optionArraysDouble.length) 
			{
				System.out.println("Completed Level");
				int final_score = globalVariable.getScore_value();
				int ques_Position = globalVariable.getQ_number();
				
				System.out.println("Final Score: " + final_score);
				Intent soundStop = new Intent(getApplicationContext(),PlayAudioClass.class);
	      stopService(soundStop);
	      // The completion intent carries the level totals plus the startLevel and callclass
	      // strings. The per-question extras below are sent in both branches.
	      Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
	    	it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("correctAns", countCorrect);
				it.putExtra("wrongAns", countWrong);
				it.putExtra("totalscore", final_score);
				it.putExtra("startLevel","startLevelThree");
        it.putExtra("callclass", "two");
				it.putExtra("levelcomplete","complete");
				// The index was already incremented, so ques_Position-1 is the question just
				// answered. After question 10 it is 9, which gives Lazarus.
				it.putExtra("ansval", ansKey[ques_Position-1]);
				it.putExtra("ansvalue", "correct");	
				it.putExtra("qzinstruction",qz_information[ques_Position-1]);
				startActivity(it);
    	  overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

        
	}
		else
		{
			// Only the answer, its explanation and the incomplete marker are sent here; the totals
			// stay in Beans until the last question.
			int ques_Position = globalVariable.getQ_number();
			Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
		
			it.putExtra("ansval", ansKey[ques_Position-1]);
			it.putExtra("ansvalue", "correct");	
			it.putExtra("qzinstruction",qz_information[ques_Position-1]);
			it.putExtra("levelcomplete","incomplete");
			it.putExtra("callclass", "two");

		  startActivity(it);
		
	}
}

	
	/**
	 * Mirrors showAlertCorrectAnswer, but raises countWrong instead of countCorrect, deducts 5
	 * points and sets ansvalue to wrong. The score can drop below zero: a first wrong answer from
	 * 0 gives -5.
	 */
	public void showAlertWrongAnswer() 
	{
		answered = true;
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		 	countWrong = countWrong+1;
		 	System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		 	scoreValue = scoreValue - 5;
		 	
		 	globalVariable.setScore_value(scoreValue);
		 	globalVariable.setCountCorrectAnswer(countCorrect);
		 	globalVariable.setCountWrongAnswer(countWrong);
            System.out.println("Current Score: "+ scoreValue);
             					
            int nextQuestion = globalVariable.getQ_number();
            nextQuestion ++;
			globalVariable.setQ_number(nextQuestion);
	
			// Same end-of-level test as the correct path, so the level completes on the tenth
			// answer whether it was right or wrong.
			if(globalVariable.getQ_number() == optionArraysDouble.length) 
			{
				System.out.println("Completed Level");
				int final_score = globalVariable.getScore_value();
				int ques_Position = globalVariable.getQ_number();
				
				System.out.println("Final Score: " + final_score);
				Intent soundStop = new Intent(getApplicationContext(),PlayAudioClass.class);
          		stopService(soundStop);
          		Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
          		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          		it.putExtra("correctAns", countCorrect);
          		it.putExtra("wrongAns", countWrong);					
          		it.putExtra("totalscore", final_score);
          		it.putExtra("startLevel","startLevelThree");
          		it.putExtra("callclass", "two");
          		it.putExtra("levelcomplete","complete");
          		it.putExtra("ansval", ansKey[ques_Position-1]);
      		  	it.putExtra("ansvalue", "wrong");	
  			it.putExtra("qzinstruction",qz_information[ques_Position-1]);

				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
							
			}
			else
			{
				int ques_Position = globalVariable.getQ_number();
				Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
				  		
		  		// ansval always carries the key's answer, not the label the user tapped.
		  		it.putExtra("ansval", ansKey[ques_Position-1]);
		  		it.putExtra("ansvalue", "wrong");	
				it.putExtra("qzinstruction",qz_information[ques_Position-1]);
				it.putExtra("levelcomplete","incomplete");
				it.putExtra("callclass", "two");

			  	startActivity(it);
			}

	}
	
	
	
 /**
  * Intercepts the hardware back key to show a hint pointing at the header arrow, which is the path
  * that resets the level state. The method returns false without calling super.
  */
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
     if (keyCode == KeyEvent.KEYCODE_BACK ) {
     	Toast.makeText(getApplicationContext(),"Please Press 'Back' on Top",Toast.LENGTH_LONG).show();
     }
     return false;
 }
}
