/*
 * Persists the pending registration kept in the session, saving the User first and then each of
 * its subscriptions through userManager. It then redirects to regsuccess.html, or to regfail.html
 * when no pending user exists.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserSubscription;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class SaveUserDetails extends SimpleFormController{
	private UserManager userManager;
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		HttpSession session = request.getSession();
		User user = new User();
		String redirectPath = "regsuccess.html";
		
		List userList = (List) session.getAttribute("userList");
		if (userList != null && userList.size() > 0) {
			user = (User) userList.get(0);

			// The user is saved before its subscriptions, whose userid was set to the user's email
			// at signup.
			userManager.saveUser(user);
			

			List userSubscriptionList = user.getUserSubscriptionList();
			if (userSubscriptionList != null && userSubscriptionList.size() > 0) {
				for (int i = 0; i < userSubscriptionList.size(); i++) {
					UserSubscription userSubscription = (UserSubscription) userSubscriptionList.get(i);
					userManager.saveUserSubscription(userSubscription);
				}
			}
		} else {
			redirectPath = "regfail.html";
		}
		
		// Cleared on both paths, so repeating the request finds no user and lands on regfail.html
		// instead of saving again.
		session.setAttribute("userList", null);
		return new ModelAndView(new RedirectView(redirectPath));
	}
	
	/**
	 * @param userManager
	 *            The userManager to set.
	 */
	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
