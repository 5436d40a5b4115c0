/*
 * Serves the user and group management page and two lookups that build display text from direct
 * SQL through DWRConnection. handleRequest loads both lists for a logged-in user, while the
 * lookups turn any error into a fallback label.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.connection.DWRConnection;
import com.dorvitia.user.service.UserManager;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ManageUserAndGroupController extends SimpleFormController {
	private UserManager userManager;
	
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ModelAndView modelAndView 	= new ModelAndView();
		HttpSession session      	= request.getSession();
		
		String userid       = (String)session.getAttribute("userId");	
		String pageIndx     = request.getParameter("pageIndx");
		
		if(pageIndx==null)
		{
			pageIndx="1";
		}
		
		if(userid != null)
		{
			List userList = userManager.getUserList();
			modelAndView.addObject("userList", userList);
			
			List groupList = userManager.getGroupList();
			modelAndView.addObject("groupList", groupList);			
			modelAndView.setViewName("manageuserandgroup");
			
			// Paging is computed from the group list only; the user list is added in full.
			ControllerHelper.setPagingVar(pageIndx, modelAndView, groupList);
		}
		else
		{
			modelAndView.setViewName("home");
		}
		return modelAndView;
	}
	
	/**
	 * @param userManager the userManager to set
	 */
	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
	
	public String getGroupNameByUserId(int i,String userid)
	{
		String groupName = null;
		
		// Two queries run in turn: the user's group id, then that group's name. A null group id is
		// escaped to the text null, and any exception leaves the name null, which gives "No
		// Group".
		String sql1 = new StringBuffer("select groupid from tblusergroup where userid='").append(escapeSql(userid)).append("'").toString();							
		try {
			String groupId 	= DWRConnection.getString(sql1);
			String sql2 = new StringBuffer("select groupname from tblgroup where groupid='").append(escapeSql(groupId)).append("'").toString();							
			groupName 		= DWRConnection.getString(sql2);
		} catch (Exception e) {			
			
		}
		if(groupName == null)
		{
			groupName = "No Group";
		}
		return groupName;
	}
	
	// doubles single quotes so the value cannot end the SQL string literal
	private static String escapeSql(String value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	public String getUserNameByGroupId(int i,String groupid)
	{
		String userName = "";
		List userList = new ArrayList();		
		try {
			userList 		= DWRConnection.getUserListByGroupId(groupid);
			for(int j=0; j < userList.size();j++)
			{
				// Each user's text is followed by <br>, so users A and B give "A<br>B<br>"; an
				// exception keeps what was built so far, and an empty result becomes "No User".
				userName = new StringBuffer(String.valueOf(userName)).append(userList.get(j).toString()).append("<br>").toString();
			}			
		} catch (Exception e) {}
		
		if(userName.equals(""))
		{
			userName = "No User";
		}
		return userName;
	}
}
