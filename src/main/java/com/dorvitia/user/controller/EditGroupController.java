/*
 * Loads a group's name, description and status into an edit form and saves the edited values back.
 * Both the session user and the "gid" parameter must be present before anything is loaded or
 * saved; if either is missing, onSubmit redirects to the admin login page. Both values live in
 * instance fields that formBackingObject sets and onSubmit reads.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Group;
import com.dorvitia.user.command.GroupCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditGroupController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String groupid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		GroupCommand groupcommand = new GroupCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		// The group id is read before the login check, so this field is refreshed on every
		// request, even when no user is logged in.
		groupid = req.getParameter("gid");
		if (userid != null && groupid != null) {
			mv.setViewName("editgroup");

			List groupList = userManager.getGroupListById(groupid);
			if (groupList != null && groupList.size() > 0) {
				Group group = (Group) groupList.get(0);
				groupcommand.setGroupname(group.getGroupname());
				groupcommand.setDescription(group.getDescription());
				groupcommand.setStatus(group.getStatus());
			} // if

		} // if

		return groupcommand;
	} // formBackingObject

	public ModelAndView onSubmit(Object command) throws ServletException {
		GroupCommand groupcommand = (GroupCommand) command;
		Group group = new Group();

		String viewName = null;

		// A missing group id is treated like a missing login: the browser goes to the login page
		// rather than to the group list.
		if (userid != null && groupid != null) {
			// parseInt turns the "gid" text into the numeric key, for example "7" into 7;
			// non-numeric text throws NumberFormatException.
			group.setGroupid(Integer.parseInt(groupid));
			group.setGroupname(groupcommand.getGroupname());
			group.setDescription(groupcommand.getDescription());
			group.setStatus(groupcommand.getStatus());
			userManager.updateGroup(group);
			viewName = "viewgroup.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
