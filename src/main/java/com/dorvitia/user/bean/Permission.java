/*
 * Holds one permission record: an integer permissionid key and a permissionname that stays null
 * until set. Groups are tied to it through GroupPermission.
 */
package com.dorvitia.user.bean;

public class Permission {
	private int permissionid;
	private String permissionname = null;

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
