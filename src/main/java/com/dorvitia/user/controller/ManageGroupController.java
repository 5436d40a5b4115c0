/*
 * Shows the paged group list to a logged-in user and the home view to anyone else.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ManageGroupController extends SimpleFormController {
	private UserManager userManager;
	
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ModelAndView modelAndView 	= new ModelAndView();
		HttpSession session      	= request.getSession();
		
		String userid       = (String)session.getAttribute("userId");	
		String pageIndx     = request.getParameter("pageIndx");
		
		// A missing pageIndx means the first page; it is passed on as text to
		// ControllerHelper.setPagingVar with the full group list.
		if(pageIndx==null)
		{
			pageIndx="1";
		}
				
		// Login is judged only by a non-null userId session attribute, the one LoginController
		// sets.
		if(userid != null)
		{
			List groupList = userManager.getGroupList();
			modelAndView.addObject("groupList", groupList);
			modelAndView.setViewName("managegroup");
			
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
}
