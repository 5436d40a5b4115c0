/*
 * Assigns a user to a group. formBackingObject reads the target user from the "uid" parameter,
 * looks up that user's existing group membership and remembers its id. referenceData supplies the
 * group list plus the user's name, email, phone and city for display. onSubmit either updates that
 * membership or, when none was found, saves a new one. All three methods share the instance fields
 * userid, uid and usergroupid, so they depend on formBackingObject running first.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.City;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserGroup;
import com.dorvitia.user.command.UserGroupCommand;
import com.dorvitia.user.service.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditUserController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String uid = null;
	String usergroupid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		UserGroupCommand usergroupcommand = new UserGroupCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		if (userid != null) {
			uid = req.getParameter("uid");
			// This is reset on each request so that a membership found for an earlier user cannot
			// make onSubmit update that user's row; null here means the submit inserts a new
			// membership.
			usergroupid = null;
			// get the user group.
			List userGroupList = userManager.getUserGroupListByUserId(uid);
			// Only the first membership is used, so here a user is treated as belonging to a
			// single group.
			if (userGroupList != null && userGroupList.size() > 0) {
				UserGroup usergroup = (UserGroup) userGroupList.get(0);
				// The id is kept as text and parsed back in onSubmit, where its presence chooses
				// update over save.
				usergroupid = String.valueOf(usergroup.getUsergroupid());
				usergroupcommand.setGroupid(usergroup.getGroupid());
			}
			mv.setViewName("edituser");
		}

		return usergroupcommand;
	}

	protected Map referenceData(HttpServletRequest req) throws Exception {
		Map mp = new HashMap();

		List groupList = userManager.getGroupList();
		mp.put("groupList", groupList);
		// This uses the uid set by formBackingObject; the method has no login check of its own.
		List userList = userManager.getUserListById(uid);
		if (userList != null && userList.size() > 0) {
			User user = (User) userList.get(0);
			// String.valueOf turns a null first name into the text "null"; for example, first name
			// "X" and last name "Y" give "X Y".
			mp.put("username", new StringBuffer(String.valueOf(user.getFname())).append(" ").append(user.getLname())
					.toString());
			mp.put("email", user.getEmail());
			mp.put("mobile", user.getPhone());
			// get user city.

			List cityList = userManager.getCityListById(String.valueOf(user.getCityid()));
			// The lookup above needs the numeric city id as text, hence String.valueOf; only the
			// first city found supplies the name shown.
			if (cityList != null && cityList.size() > 0) {
				City city = (City) cityList.get(0);
				mp.put("city", city.getCityname());
			}
		}

		return mp;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		UserGroupCommand usergroupcommand = (UserGroupCommand) command;
		UserGroup usergroup = new UserGroup();

		String viewName = null;

		if (userid != null) {
			if (uid != null) {
				usergroup.setUserid(uid);
				usergroup.setGroupid(usergroupcommand.getGroupid());
				// Every saved or updated membership gets status 1.
				usergroup.setStatus(1);
				if (usergroupid != null) {
					usergroup.setUsergroupid(Integer.parseInt(usergroupid));
					userManager.updateUserGroup(usergroup);
				} else {
					userManager.saveUserGroup(usergroup);
				}

			}
			viewName = "viewuser.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
