/*
 * The final screen after the last level. It offers a store search for the publisher's other games,
 * plus a back button that resets the quiz state kept in the Beans application object and then
 * returns to the main activity. The back key only shows a hint toast.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

public class PlayMore extends Activity {
	ImageView playMore, back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_moregame);
		playMore = (ImageView) findViewById(R.id.imgPlayMoreGame);
		back = (ImageView) findViewById(R.id.img_back);

		// PlayMore onclick listener
		playMore.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The market: scheme opens a store search for apps by a single publisher.
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
						.setData(Uri
								.parse("market://search?q=pub:\"Example Publisher\""));
				startActivity(goToMarket);

			}
		});
		// back onclick listener
		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// For Reseting Variables for play again
				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);

				Intent it = new Intent(globalVariable,
						BibleTriviaMainActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PlayMore.this.startActivity(it);
				PlayMore.this.overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false after the toast without calling the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Toast.makeText(getApplicationContext(),
					"Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
			break;
		}
		return false;
	}

}
