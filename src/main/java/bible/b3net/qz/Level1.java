/*
 * Shows one multiple-choice question from a fixed set of ten, chosen by a zero-based question
 * index held in the application object Beans, then grades the first answer tapped. onCreate reads
 * that index, fills the question text and up to four answer buttons, loads a banner ad and
 * sometimes an interstitial, and starts the PlayAudioClass service. A tap highlights its button
 * and stores its text in ansValue, then calls checkAnswerValue, which compares that text with
 * ansKey and passes to showAlertCorrectAnswer or showAlertWrongAnswer. Those two update the score
 * and the right and wrong counters in Beans, advance the index, and start ShowAnswerAlert with the
 * answer and its explanation as extras. After the tenth question they also stop the audio service
 * and send the level totals.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Level1 extends Activity implements View.OnClickListener {

    /**
     * The four arrays run in parallel: index i of questionsArray, optionArraysDouble, ansKey and
     * qz_information all describe the same question. Bounds checks below test only
     * optionArraysDouble.length, so all four must keep the same length (ten here).
     */
    String[] questionsArray = {"Whom did God tell to build an ark?", "What did Noah build the ark of?", "Who was known as the Man of Patience?", "Which disciple doubted Jesus?", "The book of Exodus is in the Old Testament.", "'Follow me and I will make you _________ of men.'", "How many books are in the Protestant Bible?", "Which of the following Biblical names means 'light-bearer'?", "Who was thrown in the lions' den?", "Mary and Martha were sisters who are mentioned a few times in the Gospels. Do you know what their brother was called?"};
    /**
     * Rows hold two to four options. Row 4 (the Exodus question) has only "True" and "False", so
     * the fill loop in onCreate sets text and visibility on just the first two buttons for it.
     */
    String[][] optionArraysDouble = {{"Joseph", "Mark", "Mary", "Noah"}, {"Maple", "Cherry wood", "Oak", "Gopher Wood"}, {"Noah", "Job", "Mark", "Matthew"}, {"Thomas", "Judas", "Matthew", "Mark"}, {"True", "False"}, {"Followers", "Fishers", "Hunters", "Caretakers"}, {"68", "50", "66", "52"}, {"Aaron", "Lucifer", "John", "Saul"}, {"Peter", "John", "Daniel", "Matthew"}, {"Peter", "Lazarus", "Nichodemus", "Matthew"}};
    /**
     * Grading compares the tapped button's text with these strings using equals, so each key must
     * match its option exactly, including case. For example, "Gopher Wood" matches only the option
     * spelled the same way.
     */
    String[] ansKey = {"Noah", "Gopher Wood", "Job", "Thomas", "True", "Fishers", "66", "Lucifer", "Daniel", "Lazarus"};
    /**
     * Explanation for the matching question, sent to ShowAnswerAlert as the "qzinstruction" extra
     * once that question is graded.
     */
    String[] qz_information = {"Noah was the only man on Earth God could trust to build this ark. When the floods came Noah, his family and creatures of the earth boarded the ark and were saved.", "Gopher wood is an unusual type of wood, not found much these days. Most modern English versions of the Bible translate it as cypress.\u00a0Cypress\u00a0trees are large and strong, and in the post-Flood earth, at least, once grew abundantly in\u00a0Chaldea\u00a0and\u00a0Armenia. Armenia is where the ark is believed to have landed, in the mountains of\u00a0Ararat.", "Whatever was laid on Job, he pulled through and had faith in God all the way. We could all learn a lesson from him.", "Thomas doubted Jesus after the resurrection, but still loved Him in the end.", "Exodus is the second book in the Old Testament. Exodus means exit. The Hebrews exited out of Egypt to freedom.", "Jesus made these normal fishermen, fishers of men. They were his disciples.", "There are 66 total Books in the Protestant Bible, Old and New Testament. Catholic Bibles have 73; Martin Luther removed seven books from the Old Testament.", "Satan was once an angel in Heaven. 'I will take over heaven, I will be God.' That is Lucifer/Satan's sin and that is the iniquity that was found in him. He does not want to be God's servant. He does not want to do what he was created to do. He wants to be served and there are millions who have chosen to do just that; serve him. They have listened to his lies and chosen to follow him.", "Although thrown in the lions' den, Daniel survived. At the king\u2019s command, the men who had falsely accused Daniel were brought in and thrown into the lions\u2019 den,\u00a0along with their wives and children.And before they reached the floor of the den, the lions overpowered them and crushed all their bones.", "Lazarus is introduced as a follower of Jesus, who lives in the town of\u00a0Bethany\u00a0near\u00a0Jerusalem.\u00a0He is identified as the brother of the sisters\u00a0Mary\u00a0and\u00a0Martha."};
    TextView tv_questions;
    Button answerButton1, answerButton2, answerButton3, answerButton4;
    ImageView back;

    /**
     * Text of the last tapped answer button. It stays empty until a tap.
     */
    String ansValue = "";
    // Set once this screen's question is graded; a second tap must not grade the next question.
    boolean answered = false;
    int total_questions = 0;
    UtilityAdsLevel1 utility;
    /**
     * Created only on the question numbers that show an interstitial, and null on the others.
     */
    private InterstitialAd mInterstitialAd;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if it is called
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.level1);
        // The application object must be a Beans instance, or this cast throws ClassCastException.
        // Score, counters and question index all live there, so they outlive this activity.
        Beans globalVariable = (Beans) getApplicationContext();

        // Zero-based index of the question to show. Question number qval + 1 is what the user
        // sees.
        int qval =globalVariable.getQ_number();

        System.out.println("qqqvall: " +qval);



            //banner ads
            utility = new UtilityAdsLevel1(this);
            utility.setLayoutForSmartBanner();
            AdView mAdView = (AdView) findViewById(R.id.adView_level1);
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestBanner);

            //interstatial ads

            if(qval+1 == 2   || qval+1 == 4  || qval+1 == 6 || qval+1 == 8) {


                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                // The listener shows the interstitial as soon as it finishes loading, so it
                // appears over this screen whenever the load completes.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mInterstitialAd.show();
                    }
                });
            }

        // The audio service is started each time a question screen is created. It is stopped only
        // by the back image or after the last question is graded.
        Intent soundPlay = new Intent(this,PlayAudioClass.class);
        startService(soundPlay);

        answerButton1 = (Button) findViewById(R.id.button1_level1);
        answerButton2 = (Button) findViewById(R.id.button2_level1);
        answerButton3 = (Button) findViewById(R.id.button3_level1);
        answerButton4 = (Button) findViewById(R.id.button4_level1);

        tv_questions = (TextView) findViewById(R.id.tv_quetions_level1);
        back = (ImageView) findViewById(R.id.img_back);

        // Every button starts with the unselected background, so a new question shows no
        // highlight.
        answerButton1.setBackgroundResource(R.drawable.answerbox_unselect);
        answerButton2.setBackgroundResource(R.drawable.answerbox_unselect);
        answerButton3.setBackgroundResource(R.drawable.answerbox_unselect);
        answerButton4.setBackgroundResource(R.drawable.answerbox_unselect);

        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerButton4.setOnClickListener(this);


        // The back image stops the audio and resets the question index, score and both counters in
        // Beans to zero, which abandons the level. It then returns to AllLevels with
        // FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing AllLevels in
        // the task.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), PlayAudioClass.class);
                stopService(myIntent);


                Beans globalVariable = (Beans) getApplicationContext();

                globalVariable.setQ_number(0);
                globalVariable.setScore_value(0);
                globalVariable.setCountWrongAnswer(0);
                globalVariable.setCountCorrectAnswer(0);
                Intent it = new Intent(globalVariable, AllLevels.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

            }
        });


        // Getting the Question Number from the Globla Variable
        if (optionArraysDouble.length > qval) {
            // The guard keeps qval inside the arrays. For qval 4 the label reads "5.  The book of
            // Exodus is in the Old Testament." with two spaces after the dot, because the code
            // adds one space and a separate " " string.
            tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);
            // The outer loop runs exactly once, with i equal to qval.
            for (int i = qval; i < (qval + 1); i++) {
                // Each j fills the button in the matching position, so a row with fewer than four
                // options leaves the remaining buttons as the layout set them.
                for (int j = 0; j < optionArraysDouble[i].length; j++) {
                    System.out.println(optionArraysDouble[i][j]);
                    if (j == 0) {
                        answerButton1.setText(optionArraysDouble[i][0]);
                        answerButton1.setVisibility(View.VISIBLE);
                    }
                    if (j == 1) {
                        answerButton2.setText(optionArraysDouble[i][1]);
                        answerButton2.setVisibility(View.VISIBLE);
                    }
                    if (j == 2) {
                        answerButton3.setText(optionArraysDouble[i][2]);
                        answerButton3.setVisibility(View.VISIBLE);
                    }
                    if (j == 3) {
                        answerButton4.setText(optionArraysDouble[i][3]);
                        answerButton4.setVisibility(View.VISIBLE);
                    }
                }
                System.out.println("********************");
            }
        } else {
            // When qval is past the last question, nothing is filled in, and the buttons keep
            // their layout text.
            System.out.println("Overlaps!!");
        }
    }

    @Override
    public void onClick(View v) {
        // Each case highlights the tapped button and clears the other three, then takes the
        // button's text as the answer. Grading therefore depends on that text, not on which button
        // was tapped.
        switch (v.getId()) {
            case R.id.button1_level1:
                answerButton1.setBackgroundResource(R.drawable.answerbox_select);
                answerButton2.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton3.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton4.setBackgroundResource(R.drawable.answerbox_unselect);
                ansValue = answerButton1.getText().toString();
                checkAnswerValue();
                break;
            case R.id.button2_level1:
                answerButton1.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton2.setBackgroundResource(R.drawable.answerbox_select);
                answerButton3.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton4.setBackgroundResource(R.drawable.answerbox_unselect);
                ansValue = answerButton2.getText().toString();
                checkAnswerValue();
                break;
            case R.id.button3_level1:
                answerButton1.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton2.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton3.setBackgroundResource(R.drawable.answerbox_select);
                answerButton4.setBackgroundResource(R.drawable.answerbox_unselect);
                ansValue = answerButton3.getText().toString();
                checkAnswerValue();
                break;
            case R.id.button4_level1:
                answerButton1.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton2.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton3.setBackgroundResource(R.drawable.answerbox_unselect);
                answerButton4.setBackgroundResource(R.drawable.answerbox_select);
                ansValue = answerButton4.getText().toString();
                checkAnswerValue();
                break;
        }

    }

    /**
     * The question index is read again from Beans here, rather than reusing the value read in
     * onCreate. After grading, that index already points to the next question.
     */
    public void checkAnswerValue() {
        if (answered)
            return;
        Beans globalVariable = (Beans) getApplicationContext();
        int ques_Position = globalVariable.getQ_number();
        if (optionArraysDouble.length > ques_Position) {
            // ansValue is empty only when the tapped button has empty text. In that case a toast
            // asks for a choice, and nothing is graded or counted.
            if (ansValue.equals("")) {
                Toast.makeText(getApplicationContext(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
            } else if (ansValue.equals(ansKey[ques_Position])) {
                showAlertCorrectAnswer();
            } else {
                showAlertWrongAnswer();
            }
        } else {
            // Reached when the stored index is at or past the end of the arrays. This
            // non-cancelable dialog's only button just dismisses it, and no score or counter
            // changes.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Level1.this);
            alertDialogBuilder.setTitle("Complete");
            alertDialogBuilder
                    .setMessage("Completed Your Questions")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * answered is set first, so later taps on this screen return early from checkAnswerValue. A
     * correct answer adds one to the right count and 10 to the score, and the wrong count is
     * written back unchanged. For example, with score 20 at index 3, this gives score 30 and index
     * 4, and the extras carry ansKey[3], "Thomas".
     */
    public void showAlertCorrectAnswer() {
        answered = true;

        Beans globalVariable = (Beans) getApplicationContext();
        int scoreValue = globalVariable.getScore_value();

        int countCorrect = globalVariable.getCountCorrectAnswer();
        int countWrong = globalVariable.getCountWrongAnswer();

        countCorrect++;


        System.out.println("Correct: " + countCorrect + " Wrong:"+ countWrong);



        globalVariable.setCountCorrectAnswer(countCorrect);
        globalVariable.setCountWrongAnswer(countWrong);
        scoreValue = scoreValue + 10;

        globalVariable.setScore_value(scoreValue);

        System.out.println("Current Score: " + scoreValue);
        int questionNumber = globalVariable.getQ_number();
        questionNumber++;
        // The index is advanced before the branch below. That is why both branches use
        // ques_Position - 1 to point back to the question just answered.
        globalVariable.setQ_number(questionNumber);


        // True only when the answered question was the last one: index 9 becomes 10, which equals
        // the array length.
        if (globalVariable.getQ_number() == (optionArraysDouble.length)) {
            System.out.println("Completed Level");
            int final_score = globalVariable.getScore_value();
            int ques_Position = globalVariable.getQ_number();
            System.out.println("Final Score: " + final_score);

            Intent myIntent = new Intent(getApplicationContext(), PlayAudioClass.class);
            stopService(myIntent);


            // The Intent's context only names the target class. startActivity is still called on
            // this activity. The completion intent adds the level totals, "startLevel" and
            // "levelcomplete" = "complete" on top of the per-question extras.
            Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            it.putExtra("correctAns", countCorrect);
            it.putExtra("wrongAns", countWrong);

            it.putExtra("totalscore", final_score);
            it.putExtra("startLevel", "startLevelTwo");
            it.putExtra("callclass", "one");
            it.putExtra("levelcomplete", "complete");
            it.putExtra("ansval", ansKey[ques_Position - 1]);
            it.putExtra("ansvalue", "correct");
            it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
            startActivity(it);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);


        } else {
            // For a question that is not the last, no flags or totals are sent. Nothing here
            // finishes this activity, so it stays beneath ShowAnswerAlert.
            int ques_Position = globalVariable.getQ_number();
            Intent it = new Intent(getApplicationContext(), ShowAnswerAlert.class);
            it.putExtra("ansval", ansKey[ques_Position - 1]);
            it.putExtra("ansvalue", "correct");
            it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
            it.putExtra("levelcomplete", "incomplete");
            it.putExtra("callclass", "one");

            startActivity(it);

        }
    }

    /**
     * Same flow as the correct case, except that it adds one to the wrong count and takes 5 from
     * the score. The score can go below zero: a first wrong answer from 0 gives -5.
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

        // The same last-question test as the correct case. It fires when the index reaches
        // optionArraysDouble.length after the increment.
        if (globalVariable.getQ_number() == (optionArraysDouble.length)) {
            System.out.println("Completed Level");
            int final_score = globalVariable.getScore_value();
            int ques_Position = globalVariable.getQ_number();
            System.out.println("Final Score: " + final_score);

            Intent myIntent = new Intent(getApplicationContext(), PlayAudioClass.class);
            stopService(myIntent);

            // Same completion extras as the correct case, except that "ansvalue" is "wrong".
            Intent it = new Intent(globalVariable, ShowAnswerAlert.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            it.putExtra("correctAns", countCorrect);
            it.putExtra("wrongAns", countWrong);


            it.putExtra("totalscore", final_score);
            it.putExtra("startLevel", "startLevelTwo");
            it.putExtra("callclass", "one");
            it.putExtra("levelcomplete", "complete");
            it.putExtra("ansval", ansKey[ques_Position - 1]);
            it.putExtra("ansvalue", "wrong");
            it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
            startActivity(it);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);


        } else {
            // Per-question result for a wrong answer. ques_Position - 1 is the question just
            // graded, because the index was already advanced.
            int ques_Position = globalVariable.getQ_number();
            Intent it = new Intent(getApplicationContext(), ShowAnswerAlert.class);
            it.putExtra("ansval", ansKey[ques_Position - 1]);
            it.putExtra("ansvalue", "wrong");
            it.putExtra("qzinstruction", qz_information[ques_Position - 1]);
            it.putExtra("levelcomplete", "incomplete");
            it.putExtra("callclass", "one");

            startActivity(it);

        }


    }

    /**
     * The hardware back key only shows a toast pointing to the on-screen back image.
     * super.onKeyDown is never called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                Toast.makeText(getApplicationContext(),"Please Press 'Back' on Top",Toast.LENGTH_LONG).show();
                break;

        }
        return false;
    }


}
