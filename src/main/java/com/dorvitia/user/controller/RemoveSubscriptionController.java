/*
 * Drops the pending subscription chosen by the "sid" request parameter from the User held in the
 * session's "userList", and subtracts that term's price from the user's total cost. The parameter
 * is matched against each subscription's term id. The User is changed in place and the request
 * redirects to payment.html to show the new totals; with no pending user it redirects to
 * signup.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.SubscriptionTerm;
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

public class RemoveSubscriptionController extends SimpleFormController {

	private UserManager userManager;

	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		HttpSession session = request.getSession();
		String redirectPath = null;
		List userList = (List) session.getAttribute("userList");
		// A missing sid leaves the list and total untouched but still redirects to payment.html.
		String sid = request.getParameter("sid");
		if (userList != null && userList.size() > 0) {
			User user = (User) userList.get(0);

			List userSubscriptionList = user.getUserSubscriptionList();
			
			if(sid != null && userSubscriptionList != null && userSubscriptionList.size() > 0){
				for (int i = 0; i < userSubscriptionList.size(); i++) {
					UserSubscription userSubscription = (UserSubscription)userSubscriptionList.get(i);
					if(sid.equals(String.valueOf(userSubscription.getSubscriptiontermid()))){
						List subscriptionTermList = userManager.getSubscriptionTermListById(String.valueOf(userSubscription.getSubscriptiontermid()));
						if (subscriptionTermList != null && subscriptionTermList.size() > 0) {
							SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(0);
							// Cost strings are parsed and the difference is written back as text:
							// a total of "45.0" and a term cost of "15" leave "30.0". When no term
							// is found, the subscription is still removed but the total is
							// unchanged.
							double totalcost = Double.parseDouble(user.getTotalcost());
							double subscost = Double.parseDouble(subscriptionTerm.getSubscriptioncost());
							user.setTotalcost(String.valueOf(totalcost - subscost));
							
						}
						userSubscriptionList.remove(i);
					}
				}
			}
			redirectPath = "payment.html";

		} else {
			redirectPath = "signup.html";
		}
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
