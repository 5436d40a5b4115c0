/*
 * Edits a permission's name. formBackingObject stores the session user and the "pid" parameter in
 * instance fields. When both are present, it preloads the current name from the first record
 * UserManager returns. onSubmit then copies the submitted name onto a new Permission with that id
 * and calls updatePermission. With no session user, the submit redirects to the admin login page.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Permission;
import com.dorvitia.user.command.PermissionCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditPermissionController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String permissionid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		PermissionCommand permissioncommand = new PermissionCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		if (userid != null) {

			permissionid = req.getParameter("pid");
			// A missing "pid" skips the lookup and leaves the name field empty.
			if(permissionid!=null){
				List permissionList = userManager.getPermissionListById(permissionid);
				if (permissionList != null && permissionList.size() > 0) {
					Permission permission = (Permission) permissionList.get(0);
					permissioncommand.setPermissionname(permission.getPermissionname());
				}
			}

			mv.setViewName("editpermission");
		}
		return permissioncommand;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		PermissionCommand permissioncommand = (PermissionCommand) command;
		Permission permission = new Permission();

		String viewName = null;

		if (userid != null) {
			// Without an id the update is skipped, but the redirect to the permission list still
			// happens.
			if(permissionid!=null){
				// parseInt converts the stored text id, for example "4" to 4, and throws
				// NumberFormatException on text that is not a whole number.
				permission.setPermissionid(Integer.parseInt(permissionid));
				permission.setPermissionname(permissioncommand.getPermissionname());
				userManager.updatePermission(permission);
			}
			viewName = "viewpermission.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
