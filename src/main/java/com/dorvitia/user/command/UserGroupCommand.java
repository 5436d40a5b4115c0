/*
 * Carries a group id and the selected user as a String, null until set; nothing here parses that
 * selection.
 */
package com.dorvitia.user.command;

public class UserGroupCommand {
	private int groupid;
	private String selecteduser = null;

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public String getSelecteduser() {
		return selecteduser;
	}

	public void setSelecteduser(String selecteduser) {
		this.selecteduser = selecteduser;
	}
}
