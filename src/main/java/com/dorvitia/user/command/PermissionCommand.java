/*
 * Carries only a permission name, null until set, with no id field.
 */
package com.dorvitia.user.command;

public class PermissionCommand {
	private String permissionname = null;

	public String getPermissionname() {
		return permissionname;
	}

	public void setPermissionname(String permissionname) {
		this.permissionname = permissionname;
	}
}
