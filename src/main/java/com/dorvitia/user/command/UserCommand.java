/*
 * Carries a user as entered: userid, password, first and last name, e-mail, city and device ids,
 * phone, and a subscription term held as a String. It holds both a userid and an email, while User
 * has only email, which the DAO uses as the user key. The password stays exactly as typed; nothing
 * here encodes it.
 */
package com.dorvitia.user.command;

public class UserCommand {
	private String userid = null;
	private String password = null;
	private String fname = null;
	private String lname = null;
	private String email = null;
	private int cityid;
	private String phone = null;
	private int mobiledevicetypeid;
	/**
	 * A String here, while SubscriptionTerm keys terms by an int id; nothing in this class parses
	 * it.
	 */
	private String subscriptionterm = null;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getCityid() {
		return cityid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getMobiledevicetypeid() {
		return mobiledevicetypeid;
	}

	public void setMobiledevicetypeid(int mobiledevicetypeid) {
		this.mobiledevicetypeid = mobiledevicetypeid;
	}

	public String getSubscriptionterm() {
		return subscriptionterm;
	}

	public void setSubscriptionterm(String subscriptionterm) {
		this.subscriptionterm = subscriptionterm;
	}
}
