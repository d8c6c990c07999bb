/*
 * Each test drives the app the way a user would. It opens a screen with AppTestSupport's helpers,
 * taps a view, and then checks what followed: the intent the screen started, the text and banner
 * height it shows, the shared Beans counters, or the info lines written by the analytics and
 * interstitial classes. A screen is only built when a test opens it or follows an intent, so each
 * test walks exactly the chain of screens it names. The splash and upgrade tests poll in real time
 * instead of reading the started intent at once.
 */
package bible.b3net.qz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** One test a job of ../shared/JOBS.md, each through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends AppTestSupport {

	@Test
	public void startShowsSplashThenHandsOverToTheMainScreen() throws Exception {
		// The launch intent comes from the package manager, so the manifest's launcher entry
		// decides which screen opens first.
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(SplashScreen.class, launch);

		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		// Nothing may be started during setup, since the handover to the main screen comes later;
		// startedWithin then polls for up to 5000 ms.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent next = startedWithin(splash, 5000);
		assertEquals(BibleTriviaMainActivity.class.getName(), target(next));
		waitUntil(splash::isFinishing, 1000);
		// The main screen is built from the very intent the splash started, not from a fresh one.
		Activity main = open(BibleTriviaMainActivity.class, next);
		// isShown needs the view and all its ancestors visible, which depends on open() calling
		// visible().
		assertTrue(main.findViewById(R.id.adView_mainpage).isShown());
		System.out.println("Started: SplashScreen handed over to " + main.getClass().getSimpleName());
	}

	@Test
	public void playSendsTheScreenHitAndOpensTheLevelList() throws Exception {
		BibleTriviaMainActivity main = open(BibleTriviaMainActivity.class);
		// By the bands in UtilityAds, 50dp means the default test screen is over 400dp and at most
		// 720dp high.
		assertEquals(50, dp(main.findViewById(R.id.adView_mainpage).getLayoutParams().height));

		clickText(main, "Play");

		assertEquals(AllLevels.class.getName(), target(started(main)));
		// Exactly one "Hit dispatched:" info line means one screen-view hit was queued and then
		// dispatched while this test ran.
		assertEquals(1, logLines("GoogleAnalytics", "Hit dispatched:"));
		// The &cd parameter is the screen name that Tracker.send copies into every hit.
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.contains("&cd=BibleMainPage"));
	}

	@Test
	public void upgradeOpensThisAppsStorePage() throws Exception {
		BibleTriviaMainActivity main = open(BibleTriviaMainActivity.class);

		clickText(main, "Upgrade");

		// The store intent is polled for up to 3000 ms rather than read at once with started().
		Intent store = startedWithin(main, 3000);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=bible.b3net.qz", store.getDataString());
	}

	@Test
	public void moreAppsListsElevenAppsThatOpenTheirStorePages() throws Exception {
		BibleTriviaMainActivity main = open(BibleTriviaMainActivity.class);
		clickText(main, "More Apps");
		// The More Apps screen is built from the intent that the tap on the main screen started.
		Activity more = follow(main);
		ListView list = (ListView) more.findViewById(R.id.lv_moreitems);

		assertEquals(11, list.getAdapter().getCount());
		// Passing a null convertView makes the adapter inflate a fresh row for position 1, the
		// second app.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Trivia For Vampire Diaries", text(row, R.id.tv_appname));
		assertEquals("A Puzzle game based on Vampire Diaries.", text(row, R.id.tv_appdesc));
		assertEquals("50,000+ Downloads", text(row, R.id.tv_downloads));
		// getCreatedFromResId shows which drawable resource the icon was loaded from.
		assertEquals(R.drawable.icon_vampire,
				shadowOf(((ImageView) row.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
		// A row tap opens an https store page, while Upgrade uses the market scheme.
		row.performClick();
		Intent store = started(more);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.vampirediaries.quiz", store.getDataString());

		click(more, R.id.img_back);
		Intent back = started(more);
		assertEquals(BibleTriviaMainActivity.class.getName(), target(back));
		// Only the CLEAR_TOP bit is checked, so other flags on the back intent are allowed.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void pickALevelOpensItAndSendsTheHit() throws Exception {
		AllLevels levels = open(AllLevels.class);
		assertEquals(50, dp(levels.findViewById(R.id.adView_alllevels).getLayoutParams().height));

		// Tapping the level 7 image must both start Level7 and send exactly one hit.
		click(levels, R.id.imgBtn_level7);
		assertEquals(Level7.class.getName(), target(started(levels)));
		assertEquals(1, logLines("GoogleAnalytics", "Hit dispatched:"));

		click(levels, R.id.img_back);
		assertEquals(BibleTriviaMainActivity.class.getName(), target(started(levels)));
	}

	@Test
	public void playALevelShowsTheQuestionAndGradesATap() throws Exception {
		// This relies on the shared Beans state starting at question 0, so Level1 shows its first
		// question.
		Level1 level = open(Level1.class);

		assertEquals("1.  Whom did God tell to build an ark?", text(level, R.id.tv_quetions_level1));
		assertEquals("Joseph", text(level, R.id.button1_level1));
		assertEquals("Noah", text(level, R.id.button4_level1));
		assertEquals(View.VISIBLE, level.findViewById(R.id.button4_level1).getVisibility());
		assertEquals(50, dp(level.findViewById(R.id.adView_level1).getLayoutParams().height));
		// The music service must already have been started during the level's setup.
		assertEquals(PlayAudioClass.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		// Noah is the key, so the tap adds 10 to a score of 0, counts one correct answer and moves
		// q_number from 0 to 1.
		click(level, R.id.button4_level1);

		assertEquals(10, beans().getScore_value());
		assertEquals(1, beans().getCountCorrectAnswer());
		assertEquals(1, beans().getQ_number());
		Intent answer = started(level);
		assertEquals(ShowAnswerAlert.class.getName(), target(answer));
		// ansval carries the key and ansvalue carries the verdict, which the answer screen reads.
		assertEquals("Noah", answer.getStringExtra("ansval"));
		assertEquals("correct", answer.getStringExtra("ansvalue"));
	}

	@Test
	public void answerScreenShowsTheAnswerAndNextOpensTheNextQuestion() throws Exception {
		// No score extra is put on the intent, so the "25" shown below can only come from Beans.
		beans().setScore_value(25);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowAnswerAlert.class)
				.putExtra("ansval", "Aaron").putExtra("ansvalue", "correct")
				.putExtra("qzinstruction", "Aaron helped Moses.")
				.putExtra("levelcomplete", "incomplete").putExtra("callclass", "two");
		ShowAnswerAlert alert = open(ShowAnswerAlert.class, intent);

		assertEquals("25", text(alert, R.id.tv_currscorevalue));
		assertEquals("Aaron", text(alert, R.id.tv_answervalue));
		assertEquals("Aaron helped Moses.", text(alert, R.id.tv_informationvalue));
		assertEquals(50, dp(alert.findViewById(R.id.adView_alert).getLayoutParams().height));

		click(alert, R.id.img_nextQuestion);
		assertEquals(Level2.class.getName(), target(started(alert)));
	}

	@Test
	public void levelCompleteShowsTheTotalsAndOpensTheNextLevel() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class)
				.putExtra("correctAns", 7).putExtra("wrongAns", 3).putExtra("totalscore", 55)
				.putExtra("startLevel", "startLevelTwo");
		LevelComplete complete = open(LevelComplete.class, intent);

		assertEquals("Right Answers:  7", text(complete, R.id.tv_rightAnswer));
		assertEquals("Wrong Answers:  3", text(complete, R.id.tv_wrongAnswer));
		assertEquals("Total Score:  55", text(complete, R.id.tv_totalScore));
		// Opening the level-complete screen must show exactly one interstitial.
		assertEquals(1, logLines("InterstitialAd", "Interstitial shown"));

		click(complete, R.id.imgNextLevel);
		assertEquals(Level2.class.getName(), target(started(complete)));
	}

	@Test
	public void playMoreSearchesTheStoreAndBackStartsAfresh() throws Exception {
		// These values are nonzero so that the reset done by Back can be seen.
		beans().setQ_number(10);
		beans().setScore_value(100);
		PlayMore more = open(PlayMore.class);

		click(more, R.id.imgPlayMoreGame);
		Intent search = started(more);
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		// Play More searches the store by publisher rather than opening one app's page.
		assertEquals("market://search?q=pub:\"Example Publisher\"", search.getDataString());

		click(more, R.id.img_back);
		assertEquals(BibleTriviaMainActivity.class.getName(), target(started(more)));
		assertEquals(0, beans().getQ_number());
		assertEquals(0, beans().getScore_value());
	}

	@Test
	public void musicLoopsWhileTheServiceRunsAndStopsWithIt() {
		Application app = RuntimeEnvironment.getApplication();
		// The shadow player is given a 1000 ms duration with no preparation delay for the raw
		// resource's URI, so MediaPlayer.create can prepare it.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.background_music),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ServiceController<PlayAudioClass> controller = Robolectric.buildService(PlayAudioClass.class).create().startCommand(0, 1);
		// player is package-private, so this same-package test can read it.
		MediaPlayer player = controller.get().player;

		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		// A second start command must leave the existing player in place, as onStartCommand only
		// builds one while player is null.
		controller.startCommand(0, 2);
		assertTrue(controller.get().player == player);

		controller.destroy();
		// onDestroy stops and releases the player, which leaves the shadow in its END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void levelBackImageStopsTheMusicAndReturnsToTheLevelList() throws Exception {
		Level1 level = open(Level1.class);

		// Back from a level stops PlayAudioClass and returns to the level list.
		click(level, R.id.img_back);

		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(new ComponentName(level, PlayAudioClass.class), stopped.getComponent());
		assertEquals(AllLevels.class.getName(), target(started(level)));
	}
}
