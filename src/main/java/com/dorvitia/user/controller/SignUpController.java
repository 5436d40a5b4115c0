/*
 * Runs the signup form. referenceData lists cities, mobile device types and every subscription
 * type with its terms and a display expiry date. onSubmit turns the submitted form into a pending
 * User whose chosen subscriptions are kept in the session under "userList", which the payment,
 * removal and save controllers read next. Paid selections go to payment.html, and free or empty
 * ones go to saveuserdetails.html. formBackingObject must run before onSubmit because it stores
 * the session field that onSubmit writes to.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.common.Encode;
import com.dorvitia.connection.DWRConnection;
import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.bean.SubscriptionType;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserSubscription;
import com.dorvitia.user.command.UserCommand;
import com.dorvitia.user.service.UserManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class SignUpController extends SimpleFormController {

	private UserManager userManager;

	/**
	 * Kept per controller instance, not per request; formBackingObject sets it and onSubmit uses
	 * it to store the pending registration.
	 */
	HttpSession session = null;

	/**
	 * Clears both session keys so a fresh signup never picks up a pending user left by an earlier
	 * attempt.
	 */
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		UserCommand userCommand = new UserCommand();
		session = request.getSession();
		session.setAttribute("userId",null); 
		session.setAttribute("userList",null); 
		return userCommand;
	}
	
	protected Map referenceData(HttpServletRequest request) throws Exception {
		Map map = new HashMap();
		List cityList = userManager.getCityList();
		map.put("cityList", cityList);
		
		List mobiledevicetypeList = userManager.getMobileDeviceTypeList();
		map.put("mobiledevicetypeList", mobiledevicetypeList);
		
		List subscriptionTypeList = userManager.getSubscriptionTypeList();
		if(subscriptionTypeList != null && subscriptionTypeList.size()>0){
			for (int i = 0; i < subscriptionTypeList.size();i++) {
				SubscriptionType subscriptionType = (SubscriptionType)subscriptionTypeList.get(i);
				List subscriptionTermList = userManager.getSubscriptionTermListByTypeId(String.valueOf(subscriptionType.getSubscriptiontypeid()));
				if(subscriptionTermList != null && subscriptionTermList.size() > 0){
					for(int j = 0; j < subscriptionTermList.size();j++){
						SubscriptionTerm st = (SubscriptionTerm) subscriptionTermList.get(j);
						Calendar cal = Calendar.getInstance();
						
						// Each term's displayed expiry is the end date from getEndDate, parsed as
						// yyyy-MM-dd and shown as "MMM dd,yyyy". If parsing fails, cal1 keeps the
						// current time, so the term shows today's date.
						String expdate = ControllerHelper.getEndDate(cal,String.valueOf(st.getNoofdays()));
						DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
						
						Calendar cal1 = Calendar.getInstance();
						DateFormat formatter1 = new SimpleDateFormat("MMM dd,yyyy");
						try {
							Date date = formatter.parse(expdate);  
							cal1.setTime(date);
						} catch (Exception e) {
						}
						String dateNow = formatter1.format(cal1.getTime());
						
						st.setExpdate(dateNow);
					}
					subscriptionType.setSubscriptionTermList(subscriptionTermList);
				}
			}
		}
		map.put("subscriptionTypeList",  subscriptionTypeList);

		return map;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		UserCommand userCommand = (UserCommand) command;
		User user = new User();
		double totalcost = 0;
		int totalDays = 0;
		String redirectPath = null;
		
		// Only the encoded password is kept on the User, not the raw value from the command.
		user.setPassword(Encode.encodeString(userCommand.getPassword()));
		user.setFname(userCommand.getFname());
		user.setLname(userCommand.getLname());
		user.setEmail(userCommand.getEmail());
		user.setCityid(userCommand.getCityid());
		user.setPhone(userCommand.getPhone());
		user.setMobiledevicetypeid(userCommand.getMobiledevicetypeid());
		user.setRoleid(2);
		if (user.getEmail() != null) {
			
			List userList = new ArrayList();
			userList.add(user);
			// The list goes into the session before the subscriptions are built; the same User
			// later receives the subscription list and totals.
			session.setAttribute("userList",userList);
			
			List userSubscriptionList = new ArrayList();
			String subscriptionterm = userCommand.getSubscriptionterm();
			
			
			// The selection is term ids joined by "&": "4&7" yields "4" and "7", while an empty
			// selection yields one empty string that the next check skips.
			String[] subscriptionid = subscriptionterm.split("&");
			if(subscriptionid != null && subscriptionid.length > 0){
				for(int i = 0; i < subscriptionid.length;i++){
					String subscriptiontermid = subscriptionid[i];
					String noOfDays=null;
					String fromdate=null,todate=null;
					String cost = null;
					String usersubscriptionname = "";
					if(subscriptiontermid != null && !subscriptiontermid.equals("")){
						List subscriptionTermList = userManager.getSubscriptionTermListById(subscriptiontermid);
						if(subscriptionTermList != null && subscriptionTermList.size() >0){
							SubscriptionTerm subTerm = (SubscriptionTerm)subscriptionTermList.get(0);
							noOfDays = String.valueOf(subTerm.getNoofdays());
							cost = subTerm.getSubscriptioncost();
							// A term with a null cost adds neither cost nor days but still becomes
							// a subscription. Terms of "10" for 30 days and "25" for 90 days sum
							// to 35.0 and 120.
							if(cost != null ){
								totalcost = totalcost + Double.parseDouble(cost);
								totalDays = totalDays + subTerm.getNoofdays();
							}
							usersubscriptionname = subTerm.getSubscriptiontermdescription();
							
							Calendar cal = Calendar.getInstance();
							DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
							fromdate = formatter.format(cal.getTime());
							// fromdate is today in yyyy-MM-dd form, and todate is the end date
							// ControllerHelper computes from the term's day count.
							todate = ControllerHelper.getEndDate(cal,noOfDays);
							
							if(user.getEmail() != null && subscriptiontermid != null && fromdate != null && todate != null){
								
								UserSubscription userSubscription = new UserSubscription();
								userSubscription.setUserid(user.getEmail());
								userSubscription.setSubscriptiontermid(Integer.parseInt(subscriptiontermid));
								userSubscription.setFromdate(fromdate);
								userSubscription.setTodate(todate);
								userSubscription.setCost(cost);
								userSubscription.setUsersubscriptionname(usersubscriptionname);
								
								Calendar cal1 = Calendar.getInstance();
								DateFormat formatter1 = new SimpleDateFormat("MMM dd,yyyy");
								try {
									// As in referenceData, a todate that fails to parse leaves
									// cal1 at the current time, so the displayed expiry is today.
									Date date = formatter.parse(todate);  
									cal1.setTime(date);
								} catch (Exception e) {
								}
								
								String expdate = formatter1.format(cal1.getTime());
								
								userSubscription.setExpdate(expdate);
								
								userSubscriptionList.add(userSubscription);
							}
						}
					}
					
				}
				
				user.setUserSubscriptionList(userSubscriptionList);
				user.setTotalcost(String.valueOf(totalcost));
				user.setTotalDays(String.valueOf(totalDays));
			
				// Any positive total goes to payment. A total of 0, from free terms or no
				// selection, skips payment and saves directly.
				if(totalcost > 0){
					redirectPath = "payment.html";
				}
				else{
					redirectPath = "saveuserdetails.html";
				}

			}

		} else if (user.getEmail() == null) {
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

	/**
	 * Check Userid availability
	 * 
	 */
	public String checkAvailability(int i, String userid) {
		// Returns the "Not Available" message when DWRConnection.checkUser is true and the
		// "Available" one when it is false; returns null when the check throws.
		String strStatus = null;
		
		try{
			boolean status = DWRConnection.checkUser(userid);
			if(status){
				strStatus = "Email Id Not Available";
			}
			else{
				strStatus = "Email Id Available";
			}
		}catch (Exception e) {
		}
		
		
		return strStatus;
	}

	/**
	 * Check Mobile availability
	 * 
	 */
	public String checkPhone(int i, String phone) {
		String strStatus = null;
		
		// quotes are doubled so the value stays inside the SQL string literal
		String safePhone = phone == null ? null : phone.replace("'", "''");
		// For example, 555'12 is sent as mobile='555''12'.
		String sql = new StringBuffer("select email from tbluser where mobile='").append(safePhone).append("'").toString();
		
		try{
			strStatus = DWRConnection.getString(sql);
			// A non-empty result means some user already has this number; an empty result is
			// returned unchanged, and a null result or any failure yields null.
			if(!strStatus.equals("")){
				strStatus = "Mobile Number is Not Available";
			}
			
		}catch (Exception e) {
		}
		
		
		return strStatus;
	}

	/**
	 * Builds table rows describing the selected subscription terms
	 * 
	 */
	public String getSubscription(int i, String stid) {
		// Appends one table row per "&"-separated id; for example, "3&5" gives two rows of the
		// form "desc  - $cost". Ids whose lookup is empty or throws add nothing.
		String strSubscription = "";
		
		String[] subid= stid.split("&");
		for(int j=0;j<subid.length;j++){
			List subscriptionTermList = new ArrayList();
			try{
				// An empty stid still splits into one empty id; this check keeps it from being
				// looked up, so the result is an empty string.
				if(!stid.equals("")){
					subscriptionTermList = DWRConnection.getSubscriptionTypeListById(subid[j]);
					if(subscriptionTermList != null && subscriptionTermList.size() > 0){
						SubscriptionTerm subscriptionTerm = (SubscriptionTerm)subscriptionTermList.get(0);
						strSubscription = new StringBuffer(String.valueOf(strSubscription)).append("<tr><td></td><td class='loginsmall'>").append(subscriptionTerm.getSubscriptiontermdescription()).append("  - $").append(subscriptionTerm.getSubscriptioncost())
							.append("</td></tr>").toString();
					}
				}
			}catch (Exception e) {
			}
			
		
		}
		
		
		return strSubscription;
	}
}
