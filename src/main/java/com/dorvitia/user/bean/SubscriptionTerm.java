/*
 * Holds one priced subscription term under a subscription type, with its length in days and its
 * cost kept as a string. The first six fields mirror the term row and are the ones the DAO's
 * mapper fills. subscriptiontypename and expdate are extra slots that reading a row leaves null,
 * so a caller sets them if it needs them.
 */
package com.dorvitia.user.bean;

public class SubscriptionTerm {
	private int subscriptiontermid;
	private String subscriptiontermname = null;
	/**
	 * The DAO writes the term name into this column too, so after a save or update it equals
	 * subscriptiontermname.
	 */
	private String subscriptiontermdescription = null;
	private int subscriptiontypeid;
	private int noofdays;
	/**
	 * Kept as text rather than a number, exactly as it is bound to and read from the
	 * subscriptioncost column, so no rounding happens in this bean.
	 */
	private String subscriptioncost = null;
	private String subscriptiontypename = null;
	private String expdate = null;

	public int getSubscriptiontermid() {
		return subscriptiontermid;
	}

	public void setSubscriptiontermid(int subscriptiontermid) {
		this.subscriptiontermid = subscriptiontermid;
	}

	public String getSubscriptiontermname() {
		return subscriptiontermname;
	}

	public void setSubscriptiontermname(String subscriptiontermname) {
		this.subscriptiontermname = subscriptiontermname;
	}

	public String getSubscriptiontermdescription() {
		return subscriptiontermdescription;
	}

	public void setSubscriptiontermdescription(String subscriptiontermdescription) {
		this.subscriptiontermdescription = subscriptiontermdescription;
	}

	public int getSubscriptiontypeid() {
		return subscriptiontypeid;
	}

	public void setSubscriptiontypeid(int subscriptiontypeid) {
		this.subscriptiontypeid = subscriptiontypeid;
	}

	public int getNoofdays() {
		return noofdays;
	}

	public void setNoofdays(int noofdays) {
		this.noofdays = noofdays;
	}

	public String getSubscriptioncost() {
		return subscriptioncost;
	}

	public void setSubscriptioncost(String subscriptioncost) {
		this.subscriptioncost = subscriptioncost;
	}

	public String getSubscriptiontypename() {
		return subscriptiontypename;
	}

	public void setSubscriptiontypename(String subscriptiontypename) {
		this.subscriptiontypename = subscriptiontypename;
	}

	public String getExpdate() {
		return expdate;
	}

	public void setExpdate(String expdate) {
		this.expdate = expdate;
	}
}
