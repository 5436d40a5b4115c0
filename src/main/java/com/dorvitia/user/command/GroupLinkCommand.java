/*
 * Carries one selected link as a single String, null until set; nothing here parses it.
 */
package com.dorvitia.user.command;

public class GroupLinkCommand {
	private String selectedlink = null;

	public String getSelectedlink() {
		return selectedlink;
	}

	public void setSelectedlink(String selectedlink) {
		this.selectedlink = selectedlink;
	}
}
