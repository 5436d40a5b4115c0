/*
 * Carries the selected permission as a single String, null until set; nothing here splits or
 * parses it.
 */
package com.dorvitia.user.command;

public class GroupPermissionCommand {
	private String selectedpermission = null;

	public String getSelectedpermission() {
		return selectedpermission;
	}

	public void setSelectedpermission(String selectedpermission) {
		this.selectedpermission = selectedpermission;
	}
}
