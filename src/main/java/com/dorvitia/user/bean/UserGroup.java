/*
 * Puts one user into one group, under its own usergroupid key. userid is a String, as user keys
 * are throughout the DAO. status is stored as a plain int. username is an extra display slot that
 * the DAO's mapper leaves null.
 */
package com.dorvitia.user.bean;

public class UserGroup {
	private int usergroupid;
	private String userid = null;
	private int groupid;
	private int status;
	private String username = null;

	public int getUsergroupid() {
		return usergroupid;
	}

	public void setUsergroupid(int usergroupid) {
		this.usergroupid = usergroupid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
