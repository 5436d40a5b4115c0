/*
 * Assembles the model for the payment page from the pending registration kept in the session under
 * "userList". The model holds the city list, the business email from account info record "1", and
 * the user's name, contact details and totals. For up to three subscriptions it also holds a cost
 * and a billing period, in keys a1–a3, p1–p3 and t1–t3. formBackingObject stores the request's
 * session in a field that referenceData reads, so it must run first on the same instance. onSubmit
 * copies the form into a new User and redirects to home.html, and checkAvailability answers a user
 * id lookup with a status message.
 */
package com.dorvitia.user.controller;

import com.dorvitia.connection.DWRConnection;
import com.dorvitia.user.bean.AccountInfo;
import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserSubscription;
import com.dorvitia.user.command.UserCommand;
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

public class PaymentController extends SimpleFormController{

	/**
	 * Injected through setUserManager; referenceData uses it for cities, account info and
	 * subscription terms, and throws a NullPointerException if it was never set.
	 */
	private UserManager userManager;

	/**
	 * Held on the controller instance rather than per request, so referenceData reads whichever
	 * session the latest formBackingObject call stored here.
	 */
	HttpSession session = null;

	/**
	 * Returns an empty UserCommand and clears "userId", but leaves "userList" in place so the
	 * pending registration stays available to referenceData.
	 */
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		UserCommand userCommand = new UserCommand();
		session = request.getSession();
		session.setAttribute("userId",null); 
		return userCommand;
	}
	
	protected Map referenceData(HttpServletRequest request) throws Exception {
		Map map = new HashMap();
		List cityList = userManager.getCityList();
		map.put("cityList", cityList);
		
		String businessEmail = null;
		// Only the first record of account info "1" is used; when the list is null or empty, the
		// "business_email" key is left out of the model.
		List accountInfoList = userManager.getAccountInfoListById("1");
		if(accountInfoList != null && accountInfoList.size()>0){
			AccountInfo accountInfo = (AccountInfo)accountInfoList.get(0);
			businessEmail = accountInfo.getAccountinfovalue();
			map.put("business_email", businessEmail);
		}
		
		User user = new User();
		// SignUpController.onSubmit stores this one-element list; without it the model holds only
		// the city list and, if found, the business email.
		List userList = (List)session.getAttribute("userList");
		if (userList != null && userList.size() > 0) {
			user = (User) userList.get(0);
			map.put("name", new StringBuffer(String.valueOf(user.getFname())).append(" ").append(user.getLname()).toString());
			map.put("email", user.getEmail());
			map.put("phone", user.getPhone());
			// These totals are the strings SignUpController built, such as "35.0" and "120", and
			// RemoveSubscriptionController lowers tcost when a subscription is dropped.
			map.put("tcost", user.getTotalcost());
			map.put("tdays", user.getTotalDays());
			
			map.put("usersubcriptionList", user.getUserSubscriptionList());
			
			
			List userSubscriptionList = user.getUserSubscriptionList();
			if(userSubscriptionList != null && userSubscriptionList.size() > 0){
				
				UserSubscription userSubscription = (UserSubscription)userSubscriptionList.get(0);
				
				
				// The term list for the first subscription's term id fills slots 1, 2 and 3 from
				// its first three entries; the second and third subscriptions may later replace
				// slots 2 and 3.
				List subscriptionTermList = userManager.getSubscriptionTermListById(String.valueOf(userSubscription.getSubscriptiontermid()));
				if (subscriptionTermList != null && subscriptionTermList.size() > 0) {
					SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(0);
					map.put("a1", subscriptionTerm.getSubscriptioncost());

					// The period is reduced to years, months or days: 400 days gives p1 "1" and t1
					// "Y"; 90 days gives 90 / 30 = 3 with "M"; 45 days truncates to 1 with "M"; 7
					// days gives "7" with "D".
					if(subscriptionTerm.getNoofdays() >= 360){
						map.put("p1","1");
						map.put("t1","Y");
					}
					else if(subscriptionTerm.getNoofdays() >= 30){
						int month = subscriptionTerm.getNoofdays() / 30;
						map.put("p1",String.valueOf(month));
						map.put("t1","M");
					}
					else if(subscriptionTerm.getNoofdays() < 30){
						map.put("p1",String.valueOf(subscriptionTerm.getNoofdays()));
						map.put("t1","D");
					}
				}
				if (subscriptionTermList != null && subscriptionTermList.size() > 1) {
					SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(1);
					map.put("a2", subscriptionTerm.getSubscriptioncost());

					if(subscriptionTerm.getNoofdays() >= 360){
						map.put("p2","1");
						map.put("t2","Y");
					}
					else if(subscriptionTerm.getNoofdays() >= 30){
						int month = subscriptionTerm.getNoofdays() / 30;
						map.put("p2",String.valueOf(month));
						map.put("t2","M");
					}
					else if(subscriptionTerm.getNoofdays() < 30){
						map.put("p2",String.valueOf(subscriptionTerm.getNoofdays()));
						map.put("t2","D");
					}
				}
				if (subscriptionTermList != null && subscriptionTermList.size() > 2) {
					SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(2);
					map.put("a3", subscriptionTerm.getSubscriptioncost());

					if(subscriptionTerm.getNoofdays() >= 360){
						map.put("p3","1");
						map.put("t3","Y");
					}
					else if(subscriptionTerm.getNoofdays() >= 30){
						int month = subscriptionTerm.getNoofdays() / 30;
						map.put("p3",String.valueOf(month));
						map.put("t3","M");
					}
					else if(subscriptionTerm.getNoofdays() < 30){
						map.put("p3",String.valueOf(subscriptionTerm.getNoofdays()));
						map.put("t3","D");
					}
				}
				
				
			}
			
			
			// The second subscription's own first term overwrites a2, p2 and t2, so its price
			// replaces any second entry from the first lookup.
			if(userSubscriptionList != null && userSubscriptionList.size() > 1){
				
				UserSubscription userSubscription = (UserSubscription)userSubscriptionList.get(1);
				
				
				List subscriptionTermList = userManager.getSubscriptionTermListById(String.valueOf(userSubscription.getSubscriptiontermid()));
				if (subscriptionTermList != null && subscriptionTermList.size() > 0) {
					SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(0);
					map.put("a2", subscriptionTerm.getSubscriptioncost());

					if(subscriptionTerm.getNoofdays() >= 360){
						map.put("p2","1");
						map.put("t2","Y");
					}
					else if(subscriptionTerm.getNoofdays() >= 30){
						int month = subscriptionTerm.getNoofdays() / 30;
						map.put("p2",String.valueOf(month));
						map.put("t2","M");
					}
					else if(subscriptionTerm.getNoofdays() < 30){
						map.put("p2",String.valueOf(subscriptionTerm.getNoofdays()));
						map.put("t2","D");
					}
				}
			}
			// The third subscription overwrites slot 3 in the same way; subscriptions past the
			// third reach the model only through "usersubcriptionList".
			if(userSubscriptionList != null && userSubscriptionList.size() > 2){
				
				UserSubscription userSubscription = (UserSubscription)userSubscriptionList.get(2);
				
				
				List subscriptionTermList = userManager.getSubscriptionTermListById(String.valueOf(userSubscription.getSubscriptiontermid()));
				if (subscriptionTermList != null && subscriptionTermList.size() > 0) {
					SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(0);
					map.put("a3", subscriptionTerm.getSubscriptioncost());

					if(subscriptionTerm.getNoofdays() >= 360){
						map.put("p3","1");
						map.put("t3","Y");
					}
					else if(subscriptionTerm.getNoofdays() >= 30){
						int month = subscriptionTerm.getNoofdays() / 30;
						map.put("p3",String.valueOf(month));
						map.put("t3","M");
					}
					else if(subscriptionTerm.getNoofdays() < 30){
						map.put("p3",String.valueOf(subscriptionTerm.getNoofdays()));
						map.put("t3","D");
					}
				}
			}
		}
		return map;
	}

	/**
	 * Copies the form fields into a fresh User with role id 2 and always redirects to home.html,
	 * whatever the input.
	 */
	public ModelAndView onSubmit(Object command) throws ServletException {
		UserCommand userCommand = (UserCommand) command;
		User user = new User();
		String redirectPath = null;
		user.setPassword(userCommand.getPassword());
		user.setFname(userCommand.getFname());
		user.setLname(userCommand.getLname());
		user.setEmail(userCommand.getEmail());
		user.setPhone(userCommand.getPhone());
		
		user.setRoleid(2);
			redirectPath = "home.html";

			return new ModelAndView(new RedirectView(redirectPath));
	}

	/**
	 * @param userManager
	 *            The userManager to set.
	 */
	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}

	/**
	 * Check Userid availability
	 * 
	 */
	public String checkAvailability(int i, String userid) {
		// Returns "User Id Not Available" when DWRConnection.checkUser reports true and "User Id
		// Available" when it reports false; returns null if the check throws, because the
		// exception is swallowed.
		String strStatus = null;
		
		try{
			boolean status = DWRConnection.checkUser(userid);
			if(status){
				strStatus = "User Id Not Available";
			}
			else{
				strStatus = "User Id Available";
			}
		}catch (Exception e) {
		}
		
		
		return strStatus;
	}

}
