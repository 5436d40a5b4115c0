/*
 * Manages which users belong to one group. formBackingObject records the session user and the
 * "gid" parameter in instance fields. referenceData then builds the group name, the current
 * members with display names, and the users not yet in the group. onSubmit replaces the group's
 * entire membership with the users picked in the form. filterUserList produces the list of users
 * not yet in the group by matching each user's email against each membership's user id.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Group;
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

public class GroupDetailsController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String groupid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		UserGroupCommand usergroupcommand = new UserGroupCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		// This is read before the login check, so the field reflects the latest request whether or
		// not anyone is logged in.
		groupid = req.getParameter("gid");

		if (userid != null) {
			mv.setViewName("groupdetails");
		}

		return usergroupcommand;
	}

	protected Map referenceData(HttpServletRequest req) throws Exception {
		Map mp = new HashMap();
		// Without both values the map stays empty and the view gets no lists.
		if (userid != null && groupid != null) {

			mp.put("gid", groupid);
			// group name
			List groupList = userManager.getGroupListById(groupid);
			if (groupList != null && groupList.size() > 0) {
				Group group = (Group) groupList.get(0);
				mp.put("gname", group.getGroupname());
			}

			// all user list.

			List userList = userManager.getUserList();
			// group wise user list
			List userGroupList = userManager.getUserGroupListByGroupId(groupid);
			if (userGroupList != null && userGroupList.size() > 0) {
				for (int i = 0; i < userGroupList.size(); i++) {
					UserGroup usergroup = (UserGroup) userGroupList.get(i);

					// The membership holds only the user key, so the display name costs one more
					// lookup per member.
					List userDetailList = userManager.getUserListById(usergroup.getUserid());
					if (userDetailList != null && userDetailList.size() > 0) {
						User user = (User) userDetailList.get(0);
						// The display name is set directly on the membership objects that go into
						// the map below; for example, first name "X" and last name "Y" give "X Y".
						usergroup.setUsername(new StringBuffer(String.valueOf(user.getFname())).append(" ").append(
								user.getLname()).toString());
					}
				}
			}
			mp.put("userGroupList", userGroupList);

			// This must run after userGroupList is loaded; it removes members from userList
			// itself, so the full list is not kept.
			List availableUserList = filterUserList(userList, userGroupList);

			// set username
			if (availableUserList != null && availableUserList.size() > 0) {
				for (int i = 0; i < availableUserList.size(); i++) {
					User user = (User) availableUserList.get(i);
					user.setUsername(new StringBuffer(String.valueOf(user.getFname())).append(" ").append(
							user.getLname()).toString());
				}
			}

			mp.put("userList", availableUserList);
		}
		return mp;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		UserGroupCommand usergroupcommand = (UserGroupCommand) command;
		UserGroup usergroup = new UserGroup();

		String viewName = null;

		if (userid != null) {
			// An empty selection skips the whole replacement, so existing members stay; any
			// non-empty selection deletes all current memberships before saving the new ones.
			if (groupid != null && usergroupcommand.getSelecteduser() != null && usergroupcommand.getSelecteduser().length() > 0) {
				// remove existing user group
				List userGroupList = userManager.getUserGroupListByGroupId(groupid);
				// The members are fetched again here because referenceData ran on an earlier
				// request.
				if (userGroupList != null && userGroupList.size() > 0) {
					for (int i = 0; i < userGroupList.size(); i++) {
						UserGroup usergroup2 = (UserGroup) userGroupList.get(i);
						userManager.deleteUserGroup(usergroup2);
					}
				}

				// The form sends the chosen user ids joined by "&"; for example, "a&b" yields
				// ["a", "b"] and two saved memberships. The string is non-empty here, so split
				// returns at least one element.
				String[] selectedUser = usergroupcommand.getSelecteduser().split("&");
				if (selectedUser != null && selectedUser.length > 0) {
					for (int j = 0; j < selectedUser.length; j++) {
						// The same UserGroup object is reused for each save, with only the user id
						// changed.
						usergroup.setGroupid(Integer.parseInt(groupid));
						usergroup.setUserid(selectedUser[j]);
						usergroup.setStatus(1);
						userManager.saveUserGroup(usergroup);
					}
				}

			}
			viewName = "manageuserandgroup.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}

	// Removes from userList every user that already belongs to the group.
	public List filterUserList(List userList, List userGroupList) {

		// The method changes the list it is given and returns that same object; if either list is
		// null or empty, nothing is removed.
		if (userList != null && userList.size() > 0 && userGroupList != null && userGroupList.size() > 0) {

			int i = 0;
			// The index advances only when nothing was removed, because remove shifts later
			// entries left. Example: with [a, b, c] and b a member, i=0 keeps a; at i=1 b is
			// removed, leaving [a, c]; i stays 1 and keeps c; the loop ends at 2.
			while (i < userList.size()) {

				User userobj = (User) userList.get(i);
				boolean foundstatus = false;
				for (int j = 0; j < userGroupList.size(); j++) {
					UserGroup usergroup = (UserGroup) userGroupList.get(j);

					// A user counts as a member when its email equals the membership's user id; a
					// null email throws NullPointerException here.
					if (userobj.getEmail().equals(usergroup.getUserid())) {
						userList.remove(i);
						foundstatus = true;
						break;
					}
				}
				if (foundstatus == false) {
					i++;
				}
			}
			return userList;
		} else {
			return userList;
		}
	}

}
