/*
 * Joins one group to one link by their integer ids, under its own grouplinkid key. linkname is a
 * display slot that stays null when a row is read, because the DAO's mapper sets only the three
 * ids.
 */
package com.dorvitia.user.bean;

public class GroupLink {
	private int grouplinkid;
	private int groupid;
	private int linkid;
	private String linkname = null;

	public int getGrouplinkid() {
		return grouplinkid;
	}

	public void setGrouplinkid(int grouplinkid) {
		this.grouplinkid = grouplinkid;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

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
