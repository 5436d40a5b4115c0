/*
 * Deletes the subscription term named by the "stid" parameter and redirects to
 * viewsubscription.html. handleRequest is overridden, so the request runs this body directly
 * instead of the inherited form handling. Unlike the other delete controllers, a missing id is
 * treated like a missing login: either one sends the browser to login.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteSubscriptionController extends SimpleFormController {

	  private UserManager userManager;
	  
	  public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
	          HttpSession session=request.getSession();
	          String urlPath=null;
	          String userid=(String)session.getAttribute("userId");	          
 	         // "stid" is read before the login check because the condition below needs both
 	         // values.
 	         String subscriptiontermid=request.getParameter("stid");
	          // Both a logged-in session and an "stid" parameter are required. For example, a
	          // logged-in admin who sends no "stid" is redirected to login.html, not to the
	          // subscription list.
	          if((userid!=null)&& (subscriptiontermid!=null)){	        	  	 
	    		  List subscriptiontermList=userManager.getSubscriptionTermListById(subscriptiontermid);
	    		  // Only the first term in the result is deleted; a null or empty list removes
	    		  // nothing.
	    		  if((subscriptiontermList!=null) && (subscriptiontermList.size()>0)){
	    			  SubscriptionTerm subscriptionTerm=(SubscriptionTerm)subscriptiontermList.get(0);
	    			  userManager.deleteSubscriptionTerm(subscriptionTerm);
	    		  }
	        	  // Once both values are present, the list page is shown whether or not a term was
	        	  // found.
	        	  urlPath="viewsubscription.html"; 
	          }
	          else{
	        	  urlPath="login.html";
	          }
	          return new ModelAndView(new RedirectView(urlPath));
	  }
	  
	  public void setUserManager(UserManager userManager) {
	        this.userManager = userManager;
	  }
}
