/*
 * Shows a fixed list of other quiz apps, each with an icon, name, description and download count,
 * and opens an app's store page when its row is tapped. Five parallel public static arrays hold
 * the data and are handed to MySimpleAdapter, which reads entry i from every array for row i. The
 * back image returns to BibleTriviaMainActivity.
 */
package bible.b3net.qz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class MoreAppsStatic extends Activity {
	ImageView back;

	ListView lvItems;

	/**
	 * All five arrays have eleven entries and are read together by position, so adding, removing
	 * or reordering an app means changing every array at the same index; the row count comes from
	 * appNameList.
	 */
	public static int[] prgmImages = { R.drawable.icon_spongebob,
			R.drawable.icon_vampire, R.drawable.icon_genius,
			R.drawable.icon_disney, R.drawable.icon_onedirection,
			R.drawable.icon_bible, R.drawable.icon_harrypotter,
			R.drawable.icon_supernatural, R.drawable.icon_zelda,
			R.drawable.icon_hungergame, R.drawable.icon_archies };

	public static String[] appNameList = { "Trivia & Quiz: SpongeBob",
			"Trivia For Vampire Diaries", "Am I A Genius?",
			"Trivia For Disney World", "Trivia & Quiz: One Direction",
			"Bible Trivia Game & Quiz", "Trivia For Harry Potter Fans",
			"Trivia & Quiz: Supernatural", "Trivia & Quiz: Legend of Zelda",
			"Trivia & Quiz: Hunger Games", "Trivia Quiz: Archie & Team" };

	public static String[] appDesc = {
			"A Puzzle game based on SpongeBob SquarePants.",
			"A Puzzle game based on Vampire Diaries.",
			"Improve Your general knowledge.",
			"Collections of Disney series with questions",
			"Test Yourself How Much You Know  about One Direction.",
			"An ingenious app to test and enhance your knowledge of the holy book.",
			"Prove You Skills by Playing This Harry-Potter Quiz or Trivia Game.",
			"Take the quiz to experience fun and test your knowledge of Supernaturals.",
			"How much do you know about The Legend of Zelda? Take the quiz to find it out.",
			"Prove it in this epic trivia  hunger game.",
			"Play Riverdale High School Quiz" };

	/**
	 * Download counts are plain display text, and the adapter appends " Downloads" to each one.
	 */
	public static String[] appDownloads = { "100,000+", "50,000+", "500+",
			"50,000+", "10,000+", "5000+", "10,000+", "10,000+", "10,000",
			"1000+", "1000+" };

	/**
	 * The adapter opens each URL with ACTION_VIEW when the row at the same index is tapped.
	 */
	public static String[] appUrls = {
			"https://play.google.com/store/apps/details?id=com.spongebob",
			"https://play.google.com/store/apps/details?id=com.vampirediaries.quiz",
			"https://play.google.com/store/apps/details?id=com.game.amigenius",
			"https://play.google.com/store/apps/details?id=walt.disney.quiz",
			"https://play.google.com/store/apps/details?id=com.onedirection.qz",
			"https://play.google.com/store/apps/details?id=bible.b3net.qz",
			"https://play.google.com/store/apps/details?id=harry.potter.qz",
			"https://play.google.com/store/apps/details?id=supernatural.qz",
			"https://play.google.com/store/apps/details?id=org.b3net.legendofzeldatrivia",
			"https://play.google.com/store/apps/details?id=com.triviaforhungergames",
			"https://play.google.com/store/apps/details?id=riverdale.school.qz" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.moreapp_static);
		back = (ImageView) findViewById(R.id.img_back);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts the main activity with FLAG_ACTIVITY_CLEAR_TOP, so a main activity
				// already below this one is brought back and the screens above it are closed.
				Intent it = new Intent(getApplicationContext(),
						BibleTriviaMainActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MoreAppsStatic.this.startActivity(it);
				MoreAppsStatic.this.overridePendingTransition(
						R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});
		lvItems = (ListView) findViewById(R.id.lv_moreitems);
		// The arguments must follow the constructor's order: names, icons, downloads, URLs, then
		// descriptions. Swapping two of the String arrays would still compile but would put text
		// in the wrong places.
		lvItems.setAdapter(new MySimpleAdapter(this, appNameList, prgmImages,
				appDownloads, appUrls, appDesc));
	}

}
