/*
 * Shows a splash layout for three seconds on a background thread, then opens
 * BibleTriviaMainActivity and finishes itself so the splash is not left behind it.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_screen);
		Thread background = new Thread() {
			public void run() {
				try {
					// 3 * 1000 ms is three seconds, and calling finish after startActivity removes
					// the splash from the back stack.
					sleep(3 * 1000);
					Intent i = new Intent(SplashScreen.this,
							BibleTriviaMainActivity.class);
					startActivity(i);

					finish();
				} catch (Exception e) {
				}
			}
		};

		background.start();

	}

}
