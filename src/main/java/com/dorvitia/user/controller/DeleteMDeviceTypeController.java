/*
 * Deletes one mobile device type chosen by the "mdid" parameter and redirects to
 * viewmdevicetype.html. handleRequest is overridden, so this body handles every request directly
 * instead of the inherited form processing. If no "userId" is in the session, nothing is removed
 * and the redirect is to login.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.MobileDeviceType;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteMDeviceTypeController extends SimpleFormController {

	  private UserManager userManager;
	  
	  public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
	          HttpSession session=request.getSession();
	          String urlPath=null;
	          // The session's "userId" attribute is the only login test.
	          String userid=(String)session.getAttribute("userId");
	          if(userid!=null){
	        	  
	    		  // "mdid" goes to getMobileDeviceTypeListById as read, so the result for a
	    		  // request without it depends on that method.
	    		  String mdid=request.getParameter("mdid");
	    		  List mdevicetypeList=userManager.getMobileDeviceTypeListById(mdid);
	    		  // Only the first entry returned is deleted; a null or empty list deletes
	    		  // nothing.
	    		  if((mdevicetypeList!=null) && (mdevicetypeList.size()>0)){
	    			  MobileDeviceType mobileDeviceType=(MobileDeviceType)mdevicetypeList.get(0);
	    			  userManager.deleteMobileDeviceType(mobileDeviceType);
	    		  }
	        	  // The device type list is shown again whether or not anything was removed.
	        	  urlPath="viewmdevicetype.html"; 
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
