/*
 * Edits a subscription term: its name, number of days, cost and subscription type.
 * formBackingObject stores the session user and the "stid" parameter in instance fields and, when
 * both exist, preloads the term's current values. referenceData adds the list of subscription
 * types for the form to choose from. onSubmit copies all four submitted values onto a new
 * SubscriptionTerm with the stored id and calls updateSubscriptionTerm. A missing user or id sends
 * the browser to the admin login page.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.command.SubscriptionTermCommand;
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

public class EditSubscriptionController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String subscriptiontermid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		SubscriptionTermCommand subscriptiontermcommand = new SubscriptionTermCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		// This is read before the login check, so the field is refreshed on every request.
		subscriptiontermid = req.getParameter("stid");
		if (userid != null && subscriptiontermid != null) {

			mv.setViewName("editsubscription");

			List subscriptiontermList = userManager.getSubscriptionTermListById(subscriptiontermid);
			// Only the first record of the result is used; an empty result leaves every field at
			// the command's defaults.
			if (subscriptiontermList != null && subscriptiontermList.size() > 0) {
				SubscriptionTerm subscriptionterm = (SubscriptionTerm) subscriptiontermList.get(0);
				subscriptiontermcommand.setSubscriptiontermname(subscriptionterm.getSubscriptiontermname());
				subscriptiontermcommand.setNoofdays(subscriptionterm.getNoofdays());
				subscriptiontermcommand.setSubscriptioncost(subscriptionterm.getSubscriptioncost());
				subscriptiontermcommand.setSubscriptiontypeid(subscriptionterm.getSubscriptiontypeid());
			}

		}

		return subscriptiontermcommand;
	}

	/**
	 * SimpleFormController calls this when it shows the form, so the type list is fetched on each
	 * display with no login check; the view must use the key "subscriptiontypeList".
	 */
	protected Map referenceData(HttpServletRequest req) throws Exception {
		Map mp = new HashMap();

		List subscriptiontypeList = userManager.getSubscriptionTypeList();
		mp.put("subscriptiontypeList", subscriptiontypeList);

		return mp;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		SubscriptionTermCommand subscriptiontermcommand = (SubscriptionTermCommand) command;
		SubscriptionTerm subscriptionterm = new SubscriptionTerm();

		String viewName = null;

		// Both values come from the last formBackingObject call on this instance.
		if (userid != null && subscriptiontermid != null) {
			// For example, "5" becomes 5; non-numeric text makes parseInt throw
			// NumberFormatException.
			subscriptionterm.setSubscriptiontermid(Integer.parseInt(subscriptiontermid));
			subscriptionterm.setSubscriptiontermname(subscriptiontermcommand.getSubscriptiontermname());
			subscriptionterm.setNoofdays(subscriptiontermcommand.getNoofdays());
			subscriptionterm.setSubscriptioncost(subscriptiontermcommand.getSubscriptioncost());
			// The type id is taken from the submitted command, so the entry chosen from
			// subscriptiontypeList replaces the stored one.
			subscriptionterm.setSubscriptiontypeid(subscriptiontermcommand.getSubscriptiontypeid());
			userManager.updateSubscriptionTerm(subscriptionterm);
			viewName = "viewsubscription.html";
		} else {
			viewName = "adminlogin.html";
		}

		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
