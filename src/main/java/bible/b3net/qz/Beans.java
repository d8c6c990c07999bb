/*
 * Application subclass carrying four int counters, for question number, score, and wrong and
 * correct answers, each starting at zero; the getters and setters copy values as given, with no
 * range checks or synchronization, and nothing in this class resets them.
 */
package bible.b3net.qz;

import android.app.Application;

public class Beans extends Application {
	private int q_number = 0;
	private int score_value=0;
	private int countWrongAnswer=0;
	private int countCorrectAnswer=0;

	public  int getCountCorrectAnswer() {
		return countCorrectAnswer;
	}

	public  void setCountCorrectAnswer(int countCorrectAnswer) {
		this.countCorrectAnswer = countCorrectAnswer;
	}

	public  int getCountWrongAnswer() {
		return countWrongAnswer;
	}

	public  void setCountWrongAnswer(int countWrongAnswer) {
		this.countWrongAnswer = countWrongAnswer;
	}
	
	public  int getScore_value() {
		return score_value;
	}

	public  void setScore_value(int score_value) {
		this.score_value = score_value;
	}

	public  int getQ_number() {
		return q_number;
	}

	public  void setQ_number(int q_numbers) {
		q_number = q_numbers;
	}


}
