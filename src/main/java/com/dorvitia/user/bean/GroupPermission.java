/*
 * Joins one group to one permission by their integer ids, under its own grouppermissionid key.
 * permissionname is a display slot that stays null when a row is read, because the DAO's row
 * mapper sets only the three ids. A caller that wants the name must fill it in.
 */
package com.dorvitia.user.bean;

public class GroupPermission {
	private int grouppermissionid;
	private int groupid;
	private int permissionid;
	private String permissionname = null;

	public int getGrouppermissionid() {
		return grouppermissionid;
	}

	public void setGrouppermissionid(int grouppermissionid) {
		this.grouppermissionid = grouppermissionid;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public int getPermissionid() {
		return permissionid;
	}

	public void setPermissionid(int permissionid) {
		this.permissionid = permissionid;
	}

	public String getPermissionname() {
		return permissionname;
	}

	public void setPermissionname(String permissionname) {
		this.permissionname = permissionname;
	}
}
