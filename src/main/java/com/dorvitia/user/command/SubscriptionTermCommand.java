/*
 * Carries a subscription term as entered: a name, a day count, a cost kept as text and the id of
 * the owning subscription type. It has no term id and no description. That matches
 * saveSubscriptionTerm in the DAO, which writes the name into both the name and description
 * columns.
 */
package com.dorvitia.user.command;

public class SubscriptionTermCommand {
	private String subscriptiontermname = null;
	private int noofdays;
	private String subscriptioncost = null;
	private int subscriptiontypeid;

	public String getSubscriptiontermname() {
		return subscriptiontermname;
	}

	public void setSubscriptiontermname(String subscriptiontermname) {
		this.subscriptiontermname = subscriptiontermname;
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

	public int getSubscriptiontypeid() {
		return subscriptiontypeid;
	}

	public void setSubscriptiontypeid(int subscriptiontypeid) {
		this.subscriptiontypeid = subscriptiontypeid;
	}
}
