/*
 * Checks the quiz rules below the user journeys. It covers scoring of +10 and -5, each level's ten
 * questions and its handover to LevelComplete, protection against double taps, resetting the Beans
 * state on leaving or finishing a level, and the true-or-false layout. It also covers which
 * questions show interstitials, banner heights at two screen sizes, and the toasts the back key
 * shows. Tests set Beans fields directly to start mid-level, and playThrough walks whole levels by
 * following each started intent. START_LEVEL, LEVELS and the header and target arrays are indexed
 * alike: entry n belongs to level n+1.
 */
package bible.b3net.qz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on: grading, each level's data, routing, resets, buttons, ads and hints. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest extends AppTestSupport {

	/** The "startLevel" each of Level1 to Level10 hands to its level-complete screen. */
	private static final String[] START_LEVEL = { "startLevelTwo", "startLevelThree", "startLevelFour", "startLevelFive",
			"startLevelSix", "startLevelSeven", "startLevelEight", "startLevelNine", "startLevelTen", "startLevelFinish" };
	/**
	 * Every level class is clicked through these Level1 ids, so all levels share one layout.
	 */
	private static final int[] BUTTONS = { R.id.button1_level1, R.id.button2_level1, R.id.button3_level1, R.id.button4_level1 };
	private static final Class<?>[] LEVELS = { Level1.class, Level2.class, Level3.class, Level4.class, Level5.class,
			Level6.class, Level7.class, Level8.class, Level9.class, Level10.class };

	@Test
	public void aWrongAnswerCostsFiveBelowZeroAndTheAnswerScreenGetsTheKey() throws Exception {
		Level1 level = open(Level1.class);

		// Joseph is not the key, so 0 - 5 gives -5; the score may go below zero.
		click(level, R.id.button1_level1);

		assertEquals(-5, beans().getScore_value());
		assertEquals(1, beans().getCountWrongAnswer());
		assertEquals(0, beans().getCountCorrectAnswer());
		assertEquals(1, beans().getQ_number());
		// The answer screen shows the key and its explanation even when the answer was wrong.
		Activity alert = follow(level);
		assertEquals("-5", text(alert, R.id.tv_currscorevalue));
		assertEquals("Noah", text(alert, R.id.tv_answervalue));
		assertTrue(text(alert, R.id.tv_informationvalue).startsWith("Noah was the only man on Earth"));
	}

	@Test
	public void everyLevelsTenQuestionsEndInLevelCompleteWithItsScore() throws Exception {
		// All ten questions right give 10 × 10 = 100, and all wrong give 10 × -5 = -50.
		for (int n = 0; n < LEVELS.length; n++) {
			for (boolean right : new boolean[] { true, false }) {
				Activity complete = playThrough(LEVELS[n], right);
				String where = LEVELS[n].getSimpleName() + (right ? " right" : " wrong");
				assertEquals(where, LevelComplete.class, complete.getClass());
				assertEquals(where, right ? "Total Score:  100" : "Total Score:  -50", text(complete, R.id.tv_totalScore));
				assertEquals(where, right ? "Right Answers:  10" : "Wrong Answers:  10",
						text(complete, right ? R.id.tv_rightAnswer : R.id.tv_wrongAnswer));
				assertEquals(where, START_LEVEL[n], complete.getIntent().getStringExtra("startLevel"));
				// Finishing a level returns q_number to 0, which lets the next playThrough start
				// again at question 1.
				assertEquals(where, 0, beans().getQ_number());
			}
		}
	}

	@Test
	public void aSecondTapBeforeTheAnswerScreenCoversTheQuestionIsNotGradedAgain() {
		for (Class<?> levelClass : LEVELS) {
			// The state is reset on each pass because the first tap advances it.
			beans().setQ_number(0);
			beans().setScore_value(0);
			beans().setCountCorrectAnswer(0);
			beans().setCountWrongAnswer(0);
			Activity level = open(levelClass.asSubclass(Activity.class));

			click(level, R.id.button1_level1);
			// The second tap lands before the answer screen exists, yet it must neither grade
			// again nor start a second activity.
			click(level, R.id.button2_level1);

			String where = levelClass.getSimpleName();
			assertEquals(where, 1, beans().getQ_number());
			assertEquals(where, 1, beans().getCountCorrectAnswer() + beans().getCountWrongAnswer());
			assertEquals(where, ShowAnswerAlert.class.getName(), target(started(level)));
			// started() consumed the first intent, so any second start would show up here.
			assertNull(where, shadowOf(level).getNextStartedActivity());
		}
	}

	@Test
	public void noahsVineyardIsAnOptionAndTheKey() {
		// Index 8 is the ninth question of Level5.
		beans().setQ_number(8);
		Level5 level = open(Level5.class);

		clickText(level, "A vineyard");

		assertEquals(10, beans().getScore_value());
		assertEquals(1, beans().getCountCorrectAnswer());
	}

	/** Answers all ten questions of a level with its key, or with an option that isn't the key. */
	private Activity playThrough(Class<?> levelClass, boolean right) throws Exception {
		Activity screen = open(levelClass.asSubclass(Activity.class));
		// Right picks the first visible button whose text equals the key, and wrong picks the
		// first visible one that differs; if none matches, chosen stays null and the click throws.
		for (int q = 0; q < 10; q++) {
			assertEquals(levelClass.getSimpleName(), levelClass, screen.getClass());
			assertTrue(text(screen, R.id.tv_quetions_level1).startsWith((q + 1) + ".  "));
			// The expected answer is read by reflection from the level's ansKey array, indexed by
			// question.
			String key = ((String[]) levelClass.getDeclaredField("ansKey").get(screen))[q];
			Button chosen = null;
			for (int id : BUTTONS) {
				Button button = (Button) screen.findViewById(id);
				if (button.getVisibility() == View.VISIBLE && key.equals(button.getText().toString()) == right) {
					chosen = button;
					break;
				}
			}
			chosen.performClick();
			Activity alert = follow(screen);
			assertEquals(key, text(alert, R.id.tv_answervalue));
			assertTrue(text(alert, R.id.tv_informationvalue).length() > 0);
			click(alert, R.id.img_nextQuestion);
			// Next leads to the same level class for its next question, or to LevelComplete after
			// the tenth, so the loop returns the complete screen.
			screen = follow(alert);
		}
		return screen;
	}

	@Test
	public void levelCompleteShowsTheFinishedLevelsHeaderAndOpensTheNextLevel() throws Exception {
		// Each finished level shows its own header drawable, and the last entry of START_LEVEL
		// leads to PlayMore instead of a level.
		int[] header = { R.drawable.level1_header, R.drawable.level2_header, R.drawable.level3_header,
				R.drawable.level4_header, R.drawable.level5_header, R.drawable.level6_header, R.drawable.level7_header,
				R.drawable.level8_header, R.drawable.level9_header, R.drawable.level10_header };
		Class<?>[] opens = { Level2.class, Level3.class, Level4.class, Level5.class, Level6.class, Level7.class,
				Level8.class, Level9.class, Level10.class, PlayMore.class };
		for (int i = 0; i < START_LEVEL.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class)
					.putExtra("startLevel", START_LEVEL[i]);
			LevelComplete complete = open(LevelComplete.class, intent);
			assertEquals(START_LEVEL[i], header[i],
					shadowOf(complete.findViewById(R.id.ll_headerChange).getBackground()).getCreatedFromResId());
			click(complete, R.id.imgNextLevel);
			assertEquals(START_LEVEL[i], opens[i].getName(), target(started(complete)));
		}
	}

	@Test
	public void leavingALevelAndFinishingOneResetTheState() throws Exception {
		beans().setQ_number(3);
		beans().setScore_value(15);
		beans().setCountCorrectAnswer(2);
		beans().setCountWrongAnswer(1);
		// Back from a level mid-way must zero all four counters.
		click(open(Level4.class), R.id.img_back);
		assertState(0, 0, 0, 0);

		beans().setQ_number(9);
		beans().setScore_value(45);
		beans().setCountCorrectAnswer(5);
		beans().setCountWrongAnswer(4);
		// Index 9 is Level9's last question; its key adds 10 to 45, giving 55, and raises the
		// correct count from 5 to 6.
		Level9 level = open(Level9.class);
		clickText(level, "Mount of Olives");
		Intent last = started(level);
		assertEquals("complete", last.getStringExtra("levelcomplete"));
		assertEquals(55, last.getIntExtra("totalscore", 0));
		// Answering the last question stops the music before the answer screen opens.
		assertEquals(PlayAudioClass.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		Activity alert = open(ShowAnswerAlert.class, last);
		click(alert, R.id.img_nextQuestion);
		// Next on the final answer screen zeros Beans, yet the complete intent still carries 6, 4
		// and 55 taken from before the reset.
		assertState(0, 0, 0, 0);
		Intent complete = started(alert);
		assertEquals(6, complete.getIntExtra("correctAns", 0));
		assertEquals(4, complete.getIntExtra("wrongAns", 0));
		assertEquals(55, complete.getIntExtra("totalscore", 0));
	}

	private static void assertState(int q, int score, int right, int wrong) {
		assertEquals(q, beans().getQ_number());
		assertEquals(score, beans().getScore_value());
		assertEquals(right, beans().getCountCorrectAnswer());
		assertEquals(wrong, beans().getCountWrongAnswer());
	}

	@Test
	public void aTrueOrFalseQuestionShowsTwoButtons() {
		// Index 4, the fifth question, is true or false, so only two buttons stay visible.
		beans().setQ_number(4);
		Level1 level = open(Level1.class);

		assertEquals("True", text(level, R.id.button1_level1));
		assertEquals("False", text(level, R.id.button2_level1));
		assertEquals(View.VISIBLE, level.findViewById(R.id.button2_level1).getVisibility());
		assertEquals(View.GONE, level.findViewById(R.id.button3_level1).getVisibility());
		assertEquals(View.GONE, level.findViewById(R.id.button4_level1).getVisibility());
	}

	@Test
	public void interstitialsShowOnQuestionsTwoFourSixAndEightOnly() {
		for (int q = 0; q < 10; q++) {
			// Counts are taken as differences because log lines pile up across the loop.
			int before = logLines("InterstitialAd", "Interstitial shown");
			beans().setQ_number(q);
			open(Level5.class);
			// Indexes 1, 3, 5 and 7 are questions 2, 4, 6 and 8.
			boolean expected = q == 1 || q == 3 || q == 5 || q == 7;
			assertEquals("question " + (q + 1), expected ? 1 : 0, logLines("InterstitialAd", "Interstitial shown") - before);
		}
	}

	@Test
	public void bannersTakeTheSmartBannerHeightOfTheScreen() {
		// At 380dp the height is at most 400, so the banner is 32dp.
		RuntimeEnvironment.setQualifiers("w320dp-h380dp");
		assertEquals(32, dp(open(AllLevels.class).findViewById(R.id.adView_alllevels).getLayoutParams().height));
		// At 800dp the height is over 720, so the banner is 90dp; dp() divides by hdpi's 1.5.
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-hdpi");
		assertEquals(90, dp(open(AllLevels.class).findViewById(R.id.adView_alllevels).getLayoutParams().height));
	}

	@Test
	public void theBackKeyOnlyHints() {
		// The back key only shows a toast pointing to the on-screen control.
		pressBack(open(Level3.class));
		assertEquals("Please Press 'Back' on Top", ShadowToast.getTextOfLatestToast());

		Intent answer = new Intent(RuntimeEnvironment.getApplication(), ShowAnswerAlert.class)
				.putExtra("ansval", "x").putExtra("ansvalue", "wrong").putExtra("qzinstruction", "y");
		Activity alert = open(ShowAnswerAlert.class, answer);
		pressBack(alert);
		assertEquals("Please Press 'Next'", ShadowToast.getTextOfLatestToast());
		// The answer screen stays open, so Next is the only way on.
		assertFalse(alert.isFinishing());

		Intent done = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class).putExtra("startLevel", "startLevelTwo");
		pressBack(open(LevelComplete.class, done));
		assertEquals("Please Press 'Next Level'", ShadowToast.getTextOfLatestToast());

		PlayMore more = open(PlayMore.class);
		pressBack(more);
		assertEquals("Please Press 'Back' on Top", ShadowToast.getTextOfLatestToast());
		assertFalse(more.isFinishing());
	}
}
