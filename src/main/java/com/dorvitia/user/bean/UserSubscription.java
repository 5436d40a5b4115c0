/*
 * Holds one subscription that a user has taken: the chosen term, a from date, a to date and a
 * cost. The dates and the cost are kept as strings, exactly as they are bound to and read from the
 * database. The DAO's mapper fills the first six fields. usersubscriptionname and expdate are
 * extra slots that reading a row leaves null, so callers fill them for display.
 */
package com.dorvitia.user.bean;

public class UserSubscription {
	private int usersubscriptionid;
	private String userid = null;
	private int subscriptiontermid;
	/**
	 * Plain text rather than a date type; nothing here checks its format.
	 */
	private String fromdate = null;
	private String todate = null;
	private String cost = null;
	private String usersubscriptionname = null;
	private String expdate = null;

	public int getUsersubscriptionid() {
		return usersubscriptionid;
	}

	public void setUsersubscriptionid(int usersubscriptionid) {
		this.usersubscriptionid = usersubscriptionid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getSubscriptiontermid() {
		return subscriptiontermid;
	}

	public void setSubscriptiontermid(int subscriptiontermid) {
		this.subscriptiontermid = subscriptiontermid;
	}

	public String getFromdate() {
		return fromdate;
	}

	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}

	public String getTodate() {
		return todate;
	}

	public void setTodate(String todate) {
		this.todate = todate;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getUsersubscriptionname() {
		return usersubscriptionname;
	}

	public void setUsersubscriptionname(String usersubscriptionname) {
		this.usersubscriptionname = usersubscriptionname;
	}

	public String getExpdate() {
		return expdate;
	}

	public void setExpdate(String expdate) {
		this.expdate = expdate;
	}
}
