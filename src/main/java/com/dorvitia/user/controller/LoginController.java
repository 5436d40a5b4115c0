/*
 * Logs a user in with a form. formBackingObject clears the userId, uname and role session
 * attributes each time the form is built and keeps the session in a field, which onSubmit later
 * writes the login details into.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.User;
import com.dorvitia.user.command.UserCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class LoginController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session 	= null;
	
	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception 
	{
		UserCommand userCommand 	= new UserCommand();
		
		session 		= request.getSession();
		session.setAttribute("userId", null);
		session.setAttribute("uname", null);
		session.setAttribute("role", null);
		
		return userCommand;
	}
	
	public ModelAndView onSubmit(Object command) throws ServletException 
	{
		
		UserCommand userCommand	= (UserCommand)command;
		User user				= new User();
		String redirectPath 	= null;
		String uid				= userCommand.getUserid();
		String password			= userCommand.getPassword();
		
		// A null id or password, or a failed checkLogin, redirects to login.html with mode=error;
		// the id is checked as the user's email.
		if(uid != null && password != null)
		{
			user.setEmail(uid);
			user.setPassword(password);
			boolean validUser = userManager.checkLogin(user);
			if(validUser)
			{
				session.setAttribute("userId", uid);
				List userList = userManager.getUserListById(uid);
				
				if(userList != null && userList.size() > 0)
				{
					User user2 = (User)userList.get(0);
					// uname joins first and last name with one space, and a null part appears as
					// "null"; role is the role id as text.
					session.setAttribute("uname", new StringBuffer(String.valueOf(user2.getFname())).append(" ").append(user2.getLname()).toString());
					session.setAttribute("role", String.valueOf(user2.getRoleid()));														
				}
				
				// userId is set whenever checkLogin passes, but uname and role only when the
				// lookup by id finds a user.
				redirectPath =  getSuccessView();
			}
			else
			{
				redirectPath = "login.html?" + "mode=error";
			}
		}
		else
		{
			redirectPath = "login.html?" + "mode=error";
		}
		
		return new ModelAndView(new RedirectView(redirectPath));
	}

	
	/**
	 * @param userManager the userManager to set
	 */
	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
