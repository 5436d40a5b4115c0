/*
 * Lets a logged-in admin create a user account. referenceData puts the city list in the model for
 * the form, and formBackingObject supplies an empty UserCommand while recording the session's
 * "userId". On submission, submit builds a User from the bound name, email, city and phone fields,
 * gives it a generated encoded password and role id 2, then saves it and redirects to
 * manageuser.html. With no "userId" in the session, or a null email, nothing is saved and the
 * browser goes to adminlogin.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.common.Encode;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.command.UserCommand;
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

public class AddUserController extends SimpleFormController {

    private UserManager userManager;
    HttpSession session=null;
    /**
     * Assigned in formBackingObject and consumed by onSubmit(Object), which is given only the
     * command.
     */
    String userid=null;


	  protected Object formBackingObject(HttpServletRequest request) throws Exception {
	        UserCommand command = new UserCommand();
	        ModelAndView model = new ModelAndView();
	         session=request.getSession();
	        userid=(String)session.getAttribute("userId");
	        if(userid!=null){
	            model.setViewName("adduser");
	        }
	        else{
	        	model.setViewName("index");
	        }

	        return command;
	    }

	  /**
	   * Spring adds this map to the model whenever the form is displayed, exposing the cities as
	   * "cityList" for the city selector.
	   */
	  protected Map referenceData(HttpServletRequest request) throws Exception {
	   	Map dataMap = new HashMap();	    
	   	List cityList=userManager.getCityList();
		dataMap.put("cityList",cityList);
	   return dataMap;
	  }

	  protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		  // Takes the login from the session of the request that posted the form.
		  return submit(command, (String)request.getSession().getAttribute("userId"));
	  }

	  public ModelAndView onSubmit(Object command) throws ServletException {
		  return submit(command, userid);
	  }

	  private ModelAndView submit(Object command, String userid) throws ServletException {

		  	UserCommand inputcommand=(UserCommand)command;
		  	User user=new User();
	        String urlPath=null;
	        if(userid!=null){
	        	// The admin never chooses a password. The stored value is the output of
	        	// Encode.encodeString applied to text from ControllerHelper.getAutogenerateText().
	        	user.setPassword(Encode.encodeString(ControllerHelper.getAutogenerateText()));
	        	user.setFname(inputcommand.getFname());
	        	user.setLname(inputcommand.getLname());
	        	user.setEmail(inputcommand.getEmail());
	        	user.setCityid(inputcommand.getCityid());
	        	user.setPhone(inputcommand.getPhone());
	        	// The role id is fixed at 2 for every user created here, whatever the form sends.
	        	user.setRoleid(2);
	        	// Email is the only field tested before saving. A null email skips the save and
	        	// redirects to the admin login, while an empty string is not null and is saved.
	        	if(user.getEmail()!=null){
	        		userManager.saveUser(user);
	        		urlPath="manageuser.html";
	        	}
	        	else{
	        		urlPath="adminlogin.html";
	        	}
	        }
	        else{
	        	urlPath="adminlogin.html";
	        }
	        // Each branch ends in a redirect, so the create form is never re-rendered from here.
	        return new ModelAndView(new RedirectView(urlPath));	        
	    }

	  public void setUserManager(UserManager userManager) {
	            this.userManager = userManager;
	    }

}
