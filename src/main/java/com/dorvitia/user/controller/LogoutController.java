/*
 * Logs out by setting the userId, uname and role session attributes to null and rendering the home
 * view; the session itself stays open and any other attributes remain.
 */
package com.dorvitia.user.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class LogoutController extends SimpleFormController {
	
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ModelAndView modelAndView = new ModelAndView("home");
		HttpSession session = request.getSession();
		session.setAttribute("userId", null);
		session.setAttribute("uname", null);
		session.setAttribute("role", null);
		return modelAndView;
	}

}
