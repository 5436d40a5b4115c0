/*
 * Pairs an int scoreid, 0 until set, with a score held as a String, null until set.
 */
package com.dorvitia.location.bean;

public class Score {
	private int scoreid;
	private String score = null;

	public int getScoreid() {
		return scoreid;
	}

	public void setScoreid(int scoreid) {
		this.scoreid = scoreid;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
