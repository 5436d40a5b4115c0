/*
 * Carries only a mobile device type name, null until set; it has no id field.
 */
package com.dorvitia.user.command;

public class MobileDeviceTypeCommand {
	private String mobiledevicetypename = null;

	public String getMobiledevicetypename() {
		return mobiledevicetypename;
	}

	public void setMobiledevicetypename(String mobiledevicetypename) {
		this.mobiledevicetypename = mobiledevicetypename;
	}
}
