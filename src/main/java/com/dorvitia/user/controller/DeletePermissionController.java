/*
 * Deletes the permission identified by the "pid" parameter and redirects to viewpermission.html.
 * Overriding handleRequest means every request runs this method directly, outside the inherited
 * form workflow. When the session lacks "userId", no lookup happens and the browser is sent to
 * adminlogin.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Permission;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeletePermissionController extends SimpleFormController {

	  private UserManager userManager;
	  
	  public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
	          HttpSession session=request.getSession();
	          String urlPath=null;
	          // Login is decided solely by whether "userId" is present in the session.
	          String userid=(String)session.getAttribute("userId");
	          if(userid!=null){
	        	  
	    		  String permissionid=request.getParameter("pid");
	    		  // Without "pid", nothing is deleted, but a logged-in user still returns to the
	    		  // permission list.
	    		  if(permissionid!=null){
	    			  List permissionList=userManager.getPermissionListById(permissionid);
	    			  // Only the first permission in the lookup result is deleted; a null or empty
	    			  // result is skipped.
	    			  if(permissionList!=null && permissionList.size()>0){
	    				  Permission permission=(Permission)permissionList.get(0);
	    				  userManager.deletePermission(permission);
	    			  }
	    		  }	    	  
	        	  // The redirect does not depend on whether a permission was removed.
	        	  urlPath="viewpermission.html"; 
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
