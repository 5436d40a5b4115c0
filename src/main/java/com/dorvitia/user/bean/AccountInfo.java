/*
 * Holds one name and value pair with its int id; the id starts at 0 and both strings at null, and
 * each setter stores what it is given without any check.
 */
package com.dorvitia.user.bean;

public class AccountInfo {
	private int accountinfoid;
	private String accountinfoname = null;
	private String accountinfovalue = null;

	public int getAccountinfoid() {
		return accountinfoid;
	}

	public void setAccountinfoid(int accountinfoid) {
		this.accountinfoid = accountinfoid;
	}

	public String getAccountinfoname() {
		return accountinfoname;
	}

	public void setAccountinfoname(String accountinfoname) {
		this.accountinfoname = accountinfoname;
	}

	public String getAccountinfovalue() {
		return accountinfovalue;
	}

	public void setAccountinfovalue(String accountinfovalue) {
		this.accountinfovalue = accountinfovalue;
	}
}
