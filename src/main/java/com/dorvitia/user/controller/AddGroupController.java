/*
 * Creates a user group from an admin form. formBackingObject supplies a GroupCommand pre-set to
 * status 1 and remembers the session's "userId". On submission, submit copies name, description
 * and status into a new Group, saves it through UserManager and redirects to viewgroup.html. When
 * "userId" is absent, nothing is saved and the browser goes to adminlogin.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Group;
import com.dorvitia.user.command.GroupCommand;
import com.dorvitia.user.service.UserManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddGroupController extends SimpleFormController {

    private UserManager userManager;
    HttpSession session=null;
    /**
     * Filled in by formBackingObject and used by onSubmit(Object), the overload that has no
     * request to read the session from.
     */
    String userid=null;


	  protected Object formBackingObject(HttpServletRequest request) throws Exception {
	        GroupCommand command = new GroupCommand();
	        ModelAndView model = new ModelAndView();
	         session=request.getSession();
	        userid=(String)session.getAttribute("userId");
	        if(userid!=null){
	            model.setViewName("addgroup");
	            // The default status is applied only when a user is logged in; otherwise the
	            // command keeps GroupCommand's own starting value.
	            command.setStatus(1);
	        }
	        return command;
	    }

	  protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		  // Takes "userId" from the current request's session, not from the field.
		  return submit(command, (String)request.getSession().getAttribute("userId"));
	  }

	  public ModelAndView onSubmit(Object command) throws ServletException {
		  return submit(command, userid);
	  }

	  private ModelAndView submit(Object command, String userid) throws ServletException {

		  	GroupCommand inputcommand=(GroupCommand)command;
		  	Group group=new Group();
	        String urlPath=null;
	        if(userid!=null){
	        	group.setGroupname(inputcommand.getGroupname());
	        	group.setDescription(inputcommand.getDescription());
	        	// Status is read back from the bound command, so a value posted by the form
	        	// replaces the 1 set in formBackingObject.
	        	group.setStatus(inputcommand.getStatus());
	        	userManager.saveGroup(group);
	        	urlPath="viewgroup.html";	        
	        }
	        else{
	        	urlPath="adminlogin.html";
	        }
	        return new ModelAndView(new RedirectView(urlPath));
	    }

	  public void setUserManager(UserManager userManager) {
	            this.userManager = userManager;
	    }

}
