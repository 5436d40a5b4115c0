/*
 * Creates a subscription term from an admin form. referenceData supplies the subscription types
 * the form offers, and formBackingObject provides an empty SubscriptionTermCommand while noting
 * the session's "userId". On submission, submit copies name, number of days, cost and subscription
 * type id into a new SubscriptionTerm, saves it through UserManager and redirects to
 * viewsubscription.html. A missing "userId" skips the save and sends the browser to
 * adminlogin.html.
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
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddSubscriptionController extends SimpleFormController {

    private UserManager userManager;
    HttpSession session=null;
    /**
     * Stored by formBackingObject for onSubmit(Object), which cannot reach the session itself.
     */
    String userid=null;
    String subscriptiontermid=null;

	  protected Object formBackingObject(HttpServletRequest request) throws Exception {
	        SubscriptionTermCommand command = new SubscriptionTermCommand();
	        ModelAndView model = new ModelAndView();
	         session=request.getSession();
	        userid=(String)session.getAttribute("userId");
	        subscriptiontermid=request.getParameter("stid");
	        if(userid!=null){
	            model.setViewName("addsubscription");
	        }

	        return command;
	    }

	  /**
	   * Spring merges the returned map into the model when it shows the form, so the page can read
	   * the list under the key "subscriptiontypeList".
	   */
	  protected Map referenceData(HttpServletRequest request) throws Exception {
		   	Map dataMap = new HashMap();	    
		   	// The type list is fetched on every display of the form; a change to the types is
		   	// visible the next time the form is shown.
		   	List subscriptiontypeList=userManager.getSubscriptionTypeList();
			dataMap.put("subscriptiontypeList",subscriptiontypeList);
		   return dataMap;
		  }

	  protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		  // Uses the submitting request's session for the login check.
		  return submit(command, (String)request.getSession().getAttribute("userId"));
	  }

	  public ModelAndView onSubmit(Object command) throws ServletException {
		  return submit(command, userid);
	  }

	  private ModelAndView submit(Object command, String userid) throws ServletException {

		  	SubscriptionTermCommand inputcommand=(SubscriptionTermCommand)command;
		  	SubscriptionTerm subscriptionTerm=new SubscriptionTerm();
	        String urlPath=null;
	        // The four copied values come straight from data binding; this method does no range or
	        // presence checks of its own.
	        if(userid!=null){
	        	subscriptionTerm.setSubscriptiontermname(inputcommand.getSubscriptiontermname());
	        	subscriptionTerm.setNoofdays(inputcommand.getNoofdays());
	        	subscriptionTerm.setSubscriptioncost(inputcommand.getSubscriptioncost());
	        	// The type id ties the new term to one of the entries offered through
	        	// referenceData.
	        	subscriptionTerm.setSubscriptiontypeid(inputcommand.getSubscriptiontypeid());
	        	userManager.saveSubscriptionTerm(subscriptionTerm);
	        	urlPath="viewsubscription.html";	        
	        }
	        else{
	        	urlPath="adminlogin.html";
	        }
	        // The redirect keeps a browser refresh from creating a duplicate term.
	        return new ModelAndView(new RedirectView(urlPath));
	    }

	  public void setUserManager(UserManager userManager) {
	            this.userManager = userManager;
	    }

}
