/*
 * Holds a subscription type's id and name, plus a raw List slot for its terms. The DAO's mapper
 * reads only the id and name, so the list stays null until a caller sets it, for example from
 * getSubscriptionTermListByTypeId.
 */
package com.dorvitia.user.bean;

import java.util.List;

public class SubscriptionType {
	private int subscriptiontypeid;
	private String subscriptiontypename = null;
	/**
	 * Raw List: its elements are untyped, so readers must cast each one.
	 */
	private List subscriptionTermList = null;

	public int getSubscriptiontypeid() {
		return subscriptiontypeid;
	}

	public void setSubscriptiontypeid(int subscriptiontypeid) {
		this.subscriptiontypeid = subscriptiontypeid;
	}

	public String getSubscriptiontypename() {
		return subscriptiontypename;
	}

	public void setSubscriptiontypename(String subscriptiontypename) {
		this.subscriptiontypename = subscriptiontypename;
	}

	public List getSubscriptionTermList() {
		return subscriptionTermList;
	}

	public void setSubscriptionTermList(List subscriptionTermList) {
		this.subscriptionTermList = subscriptionTermList;
	}
}
