/*
 * Builds the account page for the logged-in user: their record with city name, their subscriptions
 * named from their terms, the total cost, and a start date. Without a userId in the session it
 * shows the home view.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.City;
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

public class MyAccountController extends SimpleFormController {
	private UserManager userManager;
	
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ModelAndView modelAndView 	= new ModelAndView();
		HttpSession session      	= request.getSession();
		
		String userid       = (String)session.getAttribute("userId");
		double totalAmt		= 0.0;
		String stdate		= "";
		
		if(userid != null)
		{
			List userList = userManager.getUserListById(userid);						
			
			if(userList != null && userList.size() > 0)
			{
				User user 	= (User)userList.get(0);
				// The city name is copied onto the user only when a city with the user's city id
				// exists.
				List cityList = userManager.getCityListById(String.valueOf(user.getCityid()));
				if(cityList != null && cityList.size() > 0)
				{
					City city = (City)cityList.get(0);
					user.setCityname(city.getCityname());
				}
				
				List userSubscriptionList 	= userManager.getUserSubscriptionListByUserId(userid);
				user.setUserSubscriptionList(userSubscriptionList);
				
				if(userSubscriptionList != null && userSubscriptionList.size() > 0)
				{
					for(int i=0; i<userSubscriptionList.size();i++)
					{
						UserSubscription userSubscription = (UserSubscription)userSubscriptionList.get(i);
						// Each subscription is named after the description of the first term
						// matching its term id; subscriptions with no term add nothing to the
						// total.
						List subscriptionTermList = userManager.getSubscriptionTermListById(String.valueOf(userSubscription.getSubscriptiontermid()));
						if(subscriptionTermList != null && subscriptionTermList.size() > 0)
						{
							SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(0);
							userSubscription.setUsersubscriptionname(subscriptionTerm.getSubscriptiontermdescription());
							// Costs are parsed from text and summed, so costs "10.5" and "20" give
							// 30.5; a null or non-numeric cost throws. stdate ends as the from
							// date of the last subscription whose term was found.
							totalAmt = totalAmt + Double.parseDouble(subscriptionTerm.getSubscriptioncost());
							stdate = userSubscription.getFromdate();
						}
						
					}
				}
			}
			
			// These are added even when no user is found; then totalAmt is "0.0" and stdate is
			// empty.
			modelAndView.addObject("userList", userList);
			modelAndView.addObject("totalAmt", String.valueOf(totalAmt));
			modelAndView.addObject("stdate", stdate);
			modelAndView.setViewName("myaccount");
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
