/*
 * Overrides handleRequest so every request renders the "regfail" view without form handling;
 * getSession only makes sure a session exists.
 */
package com.dorvitia.user.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class RegistrationFail extends SimpleFormController{

	public ModelAndView handleRequest(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ModelAndView mav = new ModelAndView("regfail");
		request.getSession();
		return mav;
	}
}
