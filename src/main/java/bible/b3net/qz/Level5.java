/*
 * Runs one question of the level-five quiz about Noah each time it is launched. onCreate reads the
 * current question index from the application-wide Beans object, fills the question text and four
 * answer buttons from parallel arrays, and starts the banner ad, an interstitial on some
 * questions, and the background audio service. Tapping an answer button highlights it, copies its
 * text into ansValue and passes it to checkAnswerValue, which compares it with ansKey at the same
 * index and calls either the correct or the wrong handler. Both handlers update the shared score
 * and counters in Beans, advance the index, and start ShowAnswerAlert with the answer and its
 * explanation, plus the level totals after the last question. The top back image resets all shared
 * progress and returns to AllLevels.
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

public class Level5 extends Activity implements View.OnClickListener
{

	/**
	 * Header container. The inflated layout and view ids belong to level one, so the level-five
	 * background set on this header in onCreate is what marks the screen as level five.
	 */
	RelativeLayout llHeader;
      
    /**
     * The four answer buttons. Button opN shows entry N-1 of the current row of
     * optionArraysDouble, and its visible text is the value that gets graded.
     */
    Button op1,op2,op3,op4;
    /**
     * Top back image. Its listener in onCreate abandons the level and clears all shared progress.
     */
    ImageView back;
    TextView tv_questions; 
    
    /**
     * Built with this activity and asked to size the smart banner layout before the banner request
     * goes out.
     */
    UtilityAdsLevel1 utility;
     
     /**
      * Created only when the displayed question number is 2, 4, 6 or 8. On every other question it
      * stays null, so any use of it must stay inside that branch.
      */
     private InterstitialAd mInterstitialAd;
     
    /**
     * Question texts indexed by the shared q_number. Index k here lines up with row k of
     * optionArraysDouble, ansKey[k] and qz_information[k], so all four arrays must keep the same
     * order and length (ten entries each).
     */
    String[] questionsArray ={                    	                    	
        	"Noah sent out a bird to check to see if there was dry land anywhere. What was the first bird did he sent?",
        	"When the raven did not return, Noah sent another type of bird. What type did he send this time?",	
        	"Where do we read the story of Noah?",
            "Noah and his wife had three sons - what were their names?",
            "Although Noah made the boat himself, it was not his idea. Who told him to do it?",
            "How long did it rain?",
            "The Bible gives us the dates of the start of the rain and the day Noah let everyone off the boat, so how long they were in there?",
            "What was the first thing Noah did when he unloaded the boat?",
            "When Noah had found somewhere nice to live, he set to work and planted a special farm. What type of farm was this?",
            "After the flood, what special sign did God give the world to remember that He had promised never to flood it again?"};
        //10
        String[][] optionArraysDouble = {
            {"An eagle", "A raven", "A robin", "A sparrow"}, 
            {"An eagle", "A robin", "A dove", "A sparrow"}, 
            {"In the television guideoseph", "In Dad's car magazine", "In the Beano", "In the Bible"}, 
            {"Bill, Bob and Barney", "Bungle, Zippy and George", "Homer, Bart and Moe", "Shem, Ham and Japheth"}, 
            {"His wife", "God", "His eldest son", "His boss"}, 
            {"40 days and 40 nights", "60 days and 60 nights", "4 days and 4 nights", "6 days and 6 nights"}, 
            {"One month", "One year and ten days", "two years", "six months"}, 
            {"He invited the neighbours round", "He invited the neighbours round", "He built an altar to God", "He dug a well" },
            {"A ranch (raising cattle)","A vineyard", "An arable farm", "A mixed farm"},
            {"Lightning", "Blue skies", "Thunder", "Rainbow"},
        };

        //Answer Key arrays.    
        String[] ansKey = {"A raven","A dove","In the Bible","Shem, Ham and Japheth","God","40 days and 40 nights","One year and ten days","He built an altar to God","A vineyard","Rainbow"};
      

        /**
         * Explanation for question k, sent to ShowAnswerAlert as qzinstruction. The handlers read
         * it at q_number-1 because they have already advanced the index.
         */
        String[] qz_information = {
    			"The raven did not come back to the boat at all.",
    			"It came back to the boat, and Noah sent it out a week later. This time it came back with an olive leaf in its beak, showing that the land was drying up somewhere.",
    			"The first book of the Bible is called 'Genesis' and the story of Noah can be found in chapters 6, 7 and 8.",
    			"Homer, Bart and Moe are from 'The Simpsons', and Bungle, Zippy and George are from the English programme 'Rainbow'.",
    			"God was upset that the people did not take any notice of him and were bad, but knew that Noah was a good man - the only good man on earth. He told Noah to build the boat so he and his family, with the animals, would be saved because he was sending the rain.",
    			"Most of the songs about Noah have the words 'forty days and forty nights' in them. In the language the Bible was written in, the words 'forty days and forty nights' sometimes meant 'a long time'.",
    			"Genesis chapter 7 verse 11 says that it was the 17th day of the 2nd month that the rain started, and in chapter 8 verses 14 and 15, it says that it was the 27th day of the second month that Noah got off the boat.",
    			"This was Noah's way of saying 'thank you' to God, and God was pleased.",
    			"The Bible people, including Jesus, drank wine. This was mainly because of the place they lived - the water was not always clean and wine was made in such a way that they knew it was safe to drink.",
    			"The Bible says that God said He would remember his promise not to flood the earth ever again; He made the rainbow to remind Himself of that promise."
        };

    /**
     * Text of the last tapped button. Grading uses exact string equality against ansKey, so option
     * text and key text must match character for character.
     */
    String ansValue="";  
    // Set once this screen's question is graded; a second tap must not grade the next question.
    boolean answered = false;
    int total_questions = 0;
	
    /**
     * Builds the screen for the question at the shared index. The index is read only once here, so
     * the question shown stays the same for the life of this activity.
     */
    @Override  
    protected void onCreate(Bundle savedInstanceState)  
    { 
    	
    	super.onCreate(savedInstanceState);
    	// requestWindowFeature must run before setContentView, or the framework throws. Together
    	// with the fullscreen flag it hides both the title bar and the status bar.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);      
    	setContentView(R.layout.level1);  
        
        // Beans is the Application object, so its q_number, score and counters outlive this
        // activity and carry over to the activities it starts.
        Beans globalVariable = (Beans) getApplicationContext();
        int qval = globalVariable.getQ_number();
        System.out.println("qqqvall: "+qval);   
        
        utility = new UtilityAdsLevel1(this);    
        utility.setLayoutForSmartBanner(); 
        
        //start banner ads.
        AdView mAdView = (AdView) findViewById(R.id.adView_level1);
        // The banner is requested on every question, whatever the interstitial rule below decides.
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);        
   
        //start interstital ads.
        if(qval+1==2 || qval+1==4 || qval+1==6 || qval+1==8)
         {
  			// Reached when qval+1 is 2, 4, 6 or 8, that is, when qval is 1, 3, 5 or 7. Questions
  			// 1, 3, 5, 7, 9 and 10 never get an interstitial. The ad is shown from onAdLoaded, so
  			// it appears as soon as loading finishes.
  			mInterstitialAd =new InterstitialAd(this);
 			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
 			AdRequest adRequest =new AdRequest.Builder().build();
 			mInterstitialAd.loadAd(adRequest);
 			mInterstitialAd.setAdListener(new AdListener()
 			 {
  				@Override
  				public void onAdLoaded()
   				 { 	
  					super.onAdLoaded();
   					mInterstitialAd.show();
   				 }
  			});
 	 }
        
	     // Starts the background audio. The back control and the final-question branches of both
	     // grading handlers stop it again with a matching Intent.
	     Intent soundPlay = new Intent(Level5.this, PlayAudioClass.class);             
         startService(soundPlay);
       
         op1 = (Button) findViewById(R.id.button1_level1); 
         op2 = (Button) findViewById(R.id.button2_level1); 
         op3 = (Button) findViewById(R.id.button3_level1); 
         op4 = (Button) findViewById(R.id.button4_level1);
          
         tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);

         back = (ImageView) findViewById(R.id.img_back);
        
         // All four buttons start unhighlighted. Each onClick case then switches exactly one of
         // them to the selected drawable.
         op1.setBackgroundResource(R.drawable.answerbox_unselect);       
         op2.setBackgroundResource(R.drawable.answerbox_unselect);
         op3.setBackgroundResource(R.drawable.answerbox_unselect);   
         op4.setBackgroundResource(R.drawable.answerbox_unselect);

         llHeader = (RelativeLayout) findViewById(R.id.ll_header);
         llHeader.setBackgroundResource(R.drawable.level5_header); 
           
         op1.setOnClickListener(this);  
         op2.setOnClickListener(this);  
         op3.setOnClickListener(this);  
         op4.setOnClickListener(this);  
                      
         // Leaving through this control abandons the level: the audio stops, and q_number, the
         // score and both counters go back to zero before AllLevels is started.
         back.setOnClickListener(new View.OnClickListener()
         {  
			
        	@Override
			public void onClick(View v)
			{  
	        		Intent soundStop = new Intent(Level5.this.getApplicationContext(), PlayAudioClass.class);
                    stopService(soundStop);
                    
                    Beans globalVariable = (Beans) getApplicationContext();
   	                globalVariable.setQ_number(0); 
   	                globalVariable.setScore_value(0);
   	                globalVariable.setCountWrongAnswer(0);
   	                globalVariable.setCountCorrectAnswer(0);
         		
                    Intent it = new Intent(globalVariable,AllLevels.class);
                    // If AllLevels is already in the task, the activities above it are finished,
                    // so the task returns to that entry instead of stacking a new copy on top.
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);                      
                    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			}    		
		});
         		
       // Guards the array reads. With qval of 10 or more, nothing is filled in and only a log line
       // is printed. A tap then sends checkAnswerValue to its completion dialog.
       if(optionArraysDouble.length>qval)
       {
        	// Display numbering is one-based, so qval 0 appears as "1." followed by two spaces and
        	// the first question.
        	tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);     	        	
        	int i = qval;                   
            // Every row has four entries, so j runs from 0 to 3 and each value fills one button. A
            // shorter row would leave the remaining buttons as the layout defines them.
            for (int j = 0; j < optionArraysDouble[i].length; j++)
            {
             	 System.out.println(optionArraysDouble[i][j]);
             		 if (j==0) 
             		 {
             			 op1.setText(optionArraysDouble[i][0]);
						 op1.setVisibility(View.VISIBLE);
             		 }

            		 if (j==1) 
            		 {
            			 op2.setText(optionArraysDouble[i][1]);
						 op2.setVisibility(View.VISIBLE);
            		 }
             		 if (j==2) 
             		 { 
             			 op3.setText(optionArraysDouble[i][2]);
						 op3.setVisibility(View.VISIBLE);
            		  }
             		 if (j==3) 
            		 {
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

	/**
	 * Each case highlights only the tapped button, takes its text as the answer and grades it at
	 * once. A tap is therefore a final choice, with no confirm step.
	 */
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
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
				ansValue =op2.getText().toString(); 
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
	 * Grades ansValue against ansKey at the current shared index, and returns at once when
	 * answered is already set. Example: at index 4, a tap on "God" equals ansKey[4] and calls
	 * showAlertCorrectAnswer, while "His wife" calls showAlertWrongAnswer.
	 */
	public void checkAnswerValue()
	{ 
       if (answered)
           return;
       Beans globalVariable = (Beans) getApplicationContext();
       int ques_Position = globalVariable.getQ_number();
       
		if(optionArraysDouble.length>ques_Position)
              {                   
	           // An empty answer text shows this toast and grades nothing. answered stays false,
	           // so the player can tap again.
	           if ("".equals(ansValue))
	           {
	           Toast.makeText(getApplicationContext(),"Please Select an Answer", Toast.LENGTH_SHORT).show();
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
                       //show completion alert.
            	       AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
 	                   // set title
	                   alertDialogBuilder.setTitle("Complete");
	                   // set dialog message
	                   alertDialogBuilder
	                   .setMessage("Completed Your Questions")
	                   .setCancelable(false)
	                   .setPositiveButton("OK",new DialogInterface.OnClickListener()
	                   {
		               public void onClick(DialogInterface dialog,int id) 
		               {
			               // The dialog cannot be cancelled by touch or by the back key, so this
			               // button is the only way to dismiss it. It closes the dialog and leaves
			               // the activity and the shared state unchanged.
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
        * Scores a correct answer. It sets answered first, adds one to the correct count and 10 to
        * the score, writes the wrong count back unchanged, then advances q_number by one. Example:
        * with score 15 at index 9, the score becomes 25 and the index becomes 10, which equals the
        * ten rows of optionArraysDouble and takes the level-complete branch.
        */
       public void showAlertCorrectAnswer()
       {
                       answered = true;
                       Beans globalVariable = (Beans) getApplicationContext();
                       int scoreValue =  globalVariable.getScore_value();
                       
   		            int countCorrect =  globalVariable.getCountCorrectAnswer();
		            
   		            int countWrong =  globalVariable.getCountWrongAnswer();
		            countCorrect++;
		            System.out.println("Correct: "+countCorrect + " Wrong:"+ countWrong);
		            globalVariable.setCountCorrectAnswer(countCorrect);
		            globalVariable.setCountWrongAnswer(countWrong);
		            
		            scoreValue = scoreValue+10;
		            globalVariable.setScore_value(scoreValue);
	                System.out.println("Current Score: "+ scoreValue); 
	                
	                int nextPosition =  globalVariable.getQ_number();
	                nextPosition ++;                     
	                globalVariable.setQ_number(nextPosition);        
          
	                // Equality with the array length means the question just graded was the last
	                // one. getQ_number is read again here, so it sees the value set on the line
	                // before.
	                if(globalVariable.getQ_number() == optionArraysDouble.length)
	                {
	                System.out.println("Completed Level");
	                 int final_score =  globalVariable.getScore_value();
	                 // ques_Position is now one past the answered question, hence the -1 when
	                 // reading ansKey and qz_information below. After question ten it is 10, and
	                 // ansKey[9] is "Rainbow".
	                 int ques_Position = globalVariable.getQ_number();
	                 System.out.println("Final Score: "+ final_score); 
	            
	                 Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
	                 stopService(soundStop);
	                    
	                 Intent it = new Intent(globalVariable,ShowAnswerAlert.class);
	                 it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                    
                     // The totals and the startLevelSix and complete markers go only on this final
                     // intent. The per-question branch sends just the answer, its explanation,
                     // incomplete and the caller tag five.
                     it.putExtra("correctAns",countCorrect);
                     it.putExtra("wrongAns",countWrong);
                     it.putExtra("totalscore",final_score);
                     it.putExtra("startLevel", "startLevelSix");    
                     it.putExtra("callclass","five");
                     it.putExtra("levelcomplete","complete");
                     
                     it.putExtra("ansval" , ansKey[ques_Position-1]);  
                     it.putExtra("ansvalue","correct");
                     it.putExtra("qzinstruction" , qz_information[ques_Position-1]);

	                 // Start the new activity
	                 startActivity(it); 
	                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	                }
	                else
	                { 
	                     // Mid-level path: no totals are sent, CLEAR_TOP is not set and the audio
	                     // keeps playing. Example: after index 3 is answered, q_number is 4 and
	                     // ansKey[3], "Shem, Ham and Japheth", is sent.
	                     int ques_Position = globalVariable.getQ_number();
	    	             Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
	    	             it.putExtra("ansval" , ansKey[ques_Position-1]);
	    	             it.putExtra("ansvalue","correct");
	    	             it.putExtra("qzinstruction" , qz_information[ques_Position-1]);
	    	             it.putExtra("levelcomplete","incomplete");
	    	             it.putExtra("callclass","five");
	    	             
	    	             startActivity(it);
	              }  
       }

      
        /**
         * Mirrors showAlertCorrectAnswer, but with a penalty. The wrong count rises by one and the
         * score drops by 5 with no lower limit, so two wrong answers starting from 0 give -10. The
         * branches and extras match the correct path, except that ansvalue is "wrong".
         */
        public void showAlertWrongAnswer()
        {
		            answered = true;
		            Beans globalVariable = (Beans) getApplicationContext();
		            int scoreValue =  globalVariable.getScore_value();

		            int countCorrect =  globalVariable.getCountCorrectAnswer();
		            
		            int countWrong =  globalVariable.getCountWrongAnswer();
		            countWrong++;
		            System.out.println("Wrong:"+countWrong + " Correct:"+ countCorrect );
		            scoreValue = scoreValue-5;
	                globalVariable.setScore_value(scoreValue);
		            globalVariable.setCountCorrectAnswer(countCorrect);
		            globalVariable.setCountWrongAnswer(countWrong);
		            
	                System.out.println("Current Score: "+ scoreValue); 
	                int nextPosition =  globalVariable.getQ_number();
	                nextPosition ++;                     
	                globalVariable.setQ_number(nextPosition);        
	                // Same end test as the correct path: the tenth graded answer brings q_number
	                // to 10.
	                if(globalVariable.getQ_number() == optionArraysDouble.length)
                    {
        	         System.out.println("Completed Level");
        	         int final_score =  globalVariable.getScore_value();
        	         int ques_Position = globalVariable.getQ_number();
        	         System.out.println("Final Score: "+ final_score); 
                    
        	         Intent soundStop = new Intent(getApplicationContext(), PlayAudioClass.class);
        	         stopService(soundStop);
        	          
        	         Intent it = new Intent(globalVariable,ShowAnswerAlert.class);
        	         it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	           
                     it.putExtra("correctAns",countCorrect);
                     it.putExtra("wrongAns",countWrong);
                     it.putExtra("totalscore",final_score);
                     it.putExtra("startLevel", "startLevelSix");    
                     it.putExtra("callclass","five");    
                     it.putExtra("levelcomplete","complete");
                     
                     it.putExtra("ansval" , ansKey[ques_Position-1]);
                     it.putExtra("ansvalue","wrong");
                     it.putExtra("qzinstruction" , qz_information[ques_Position-1]);

                     startActivity(it);
                     overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    }
	                else
	                {
	                	int ques_Position =  globalVariable.getQ_number();
		    	        Intent it = new Intent(getApplicationContext(),ShowAnswerAlert.class);
		    	        it.putExtra("ansval" , ansKey[ques_Position-1]);
		    	        it.putExtra("ansvalue","wrong");
		    	        it.putExtra("qzinstruction" , qz_information[ques_Position-1]);
		    	        it.putExtra("levelcomplete","incomplete");
		    	        it.putExtra("callclass","five");
		    	        startActivity(it);
	                } 
        }

        /**
         * Shows a toast pointing to the top back control when the hardware back key is pressed.
         * Returns false for every key code without calling the superclass handler.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) 
        {
          if (keyCode == KeyEvent.KEYCODE_BACK) 
          {
        	Toast.makeText(this.getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
          }	
          return false;
        }        
}
