/*
 * Answers every request with the logical view named home, first calling getSession so that an HTTP
 * session exists.
 */
package com.dorvitia.common.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class HomeController extends SimpleFormController{
	
	public HomeController() {
		
	}

	@Override
	public ModelAndView handleRequest(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ModelAndView mav = new ModelAndView("home");	
		
		// The returned session is not used; the call only creates a session when the request has
		// none.
		request.getSession();
		
		return mav; 
	}

	
}
