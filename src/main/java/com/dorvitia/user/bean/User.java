/*
 * Holds a user account as it is stored in the user table and shown on pages; the DAO looks users
 * up by e-mail. password holds whatever the caller set. It must already be the encoded form when
 * saved, or a later login check cannot match. The DAO's mapper fills email through roleid, taking
 * phone from the mobile column. cityname, username, userSubscriptionList, totalcost and totalDays
 * are extra slots that reading a row leaves null.
 */
package com.dorvitia.user.bean;

import java.util.List;

public class User {
	private String email = null;
	private String password = null;
	private String fname = null;
	private String lname = null;
	private int cityid;
	/**
	 * Stored in and read from the column named mobile, not phone.
	 */
	private String phone = null;
	private int mobiledevicetypeid;
	/**
	 * The admin login check compares this with UserDAO.ADMIN_ROLE, which is 1; an unset field
	 * reads 0.
	 */
	private int roleid;
	private String cityname = null;
	private String username = null;
	private List userSubscriptionList = null;
	private String totalcost = null;
	private String totalDays = null;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public int getRoleid() {
		return roleid;
	}

	public void setRoleid(int roleid) {
		this.roleid = roleid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public List getUserSubscriptionList() {
		return userSubscriptionList;
	}

	public void setUserSubscriptionList(List userSubscriptionList) {
		this.userSubscriptionList = userSubscriptionList;
	}

	public String getTotalcost() {
		return totalcost;
	}

	public void setTotalcost(String totalcost) {
		this.totalcost = totalcost;
	}

	public String getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(String totalDays) {
		this.totalDays = totalDays;
	}
}
