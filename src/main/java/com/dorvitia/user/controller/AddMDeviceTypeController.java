/*
 * Creates a mobile device type from an admin form. formBackingObject supplies an empty
 * MobileDeviceTypeCommand and keeps the session's "userId". On submission, submit moves the bound
 * type name into a new MobileDeviceType, saves it via UserManager and redirects to
 * viewmdevicetype.html. Without a "userId" in the session, no record is written and the browser is
 * sent to adminlogin.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.MobileDeviceType;
import com.dorvitia.user.command.MobileDeviceTypeCommand;
import com.dorvitia.user.service.UserManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddMDeviceTypeController extends SimpleFormController {

    private UserManager userManager;
    HttpSession session=null;
    /**
     * Captured by formBackingObject so that onSubmit(Object), which gets only the command, can
     * still run the login check.
     */
    String userid=null;


	  protected Object formBackingObject(HttpServletRequest request) throws Exception {
	        MobileDeviceTypeCommand command = new MobileDeviceTypeCommand();
	        ModelAndView model = new ModelAndView();
	         session=request.getSession();
	        userid=(String)session.getAttribute("userId");
	        if(userid!=null){
	            model.setViewName("addmdevicetype");
	        }

	        return command;
	    }

	  protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		  // The login test here uses the submitting request's own session.
		  return submit(command, (String)request.getSession().getAttribute("userId"));
	  }

	  public ModelAndView onSubmit(Object command) throws ServletException {
		  return submit(command, userid);
	  }

	  private ModelAndView submit(Object command, String userid) throws ServletException {

		  	MobileDeviceTypeCommand inputcommand=(MobileDeviceTypeCommand)command;
		  	MobileDeviceType mobileDeviceType=new MobileDeviceType();
	        String urlPath=null;
	        if(userid!=null){
	        	// The type name is the only field copied from the form.
	        	mobileDeviceType.setMobiledevicetypename(inputcommand.getMobiledevicetypename());	        	
	        	userManager.saveMobileDeviceType(mobileDeviceType);
	        	urlPath="viewmdevicetype.html";	        
	        }
	        else{
	        	urlPath="adminlogin.html";
	        }
	        // The browser is redirected to a list page instead of being shown a view, so reloading
	        // does not post the form a second time.
	        return new ModelAndView(new RedirectView(urlPath));
	    }

	  public void setUserManager(UserManager userManager) {
	            this.userManager = userManager;
	    }

}
