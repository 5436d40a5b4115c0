/*
 * Plain data holder that pairs an integer id with two pieces of text, a date text and a day text,
 * each with a getter and setter.
 */
package com.dorvitia.location.bean;

public class DateBean {
	
	private int dateid;
	private String datetext=null;
	private String dateday=null;
	
	public String getDateday() {
		return dateday;
	}
	public void setDateday(String dateday) {
		this.dateday = dateday;
	}
	public int getDateid() {
		return dateid;
	}
	public void setDateid(int dateid) {
		this.dateid = dateid;
	}
	public String getDatetext() {
		return datetext;
	}
	public void setDatetext(String datetext) {
		this.datetext = datetext;
	}
	
	
}
