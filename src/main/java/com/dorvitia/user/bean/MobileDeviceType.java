/*
 * Holds one kind of mobile device, keyed by mobiledevicetypeid. A User refers to one through its
 * own mobiledevicetypeid field, and the name stays null until set.
 */
package com.dorvitia.user.bean;

public class MobileDeviceType {
	private int mobiledevicetypeid;
	private String mobiledevicetypename = null;

	public int getMobiledevicetypeid() {
		return mobiledevicetypeid;
	}

	public void setMobiledevicetypeid(int mobiledevicetypeid) {
		this.mobiledevicetypeid = mobiledevicetypeid;
	}

	public String getMobiledevicetypename() {
		return mobiledevicetypename;
	}

	public void setMobiledevicetypename(String mobiledevicetypename) {
		this.mobiledevicetypename = mobiledevicetypename;
	}
}
