/*
 * Carries a group's name, description and integer status: the same fields as Group minus groupid.
 * So it alone cannot say which existing group it edits.
 */
package com.dorvitia.user.command;

public class GroupCommand {
	private String groupname = null;
	private String description = null;
	private int status;

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
