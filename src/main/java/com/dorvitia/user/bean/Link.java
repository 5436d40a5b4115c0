/*
 * Holds one link record: an integer linkid key and a linkname that stays null until set.
 */
package com.dorvitia.user.bean;

public class Link {
	private int linkid;
	private String linkname = null;

	public int getLinkid() {
		return linkid;
	}

	public void setLinkid(int linkid) {
		this.linkid = linkid;
	}

	public String getLinkname() {
		return linkname;
	}

	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}
}
