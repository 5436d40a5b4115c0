/*
 * Pairs an int timeid, 0 until set, with a timename String, null until set, and has no other
 * logic.
 */
package com.dorvitia.location.bean;

public class TimeBean {
	private int timeid;
	private String timename = null;

	public int getTimeid() {
		return timeid;
	}

	public void setTimeid(int timeid) {
		this.timeid = timeid;
	}

	public String getTimename() {
		return timename;
	}

	public void setTimename(String timename) {
		this.timename = timename;
	}
}
