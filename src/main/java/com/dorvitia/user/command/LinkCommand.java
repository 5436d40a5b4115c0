/*
 * Carries only a link name, null until set, and no id field.
 */
package com.dorvitia.user.command;

public class LinkCommand {
	private String linkname = null;

	public String getLinkname() {
		return linkname;
	}

	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}
}
