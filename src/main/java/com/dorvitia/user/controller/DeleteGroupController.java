/*
 * Deletes a single group identified by the "gid" parameter and redirects to viewgroup.html.
 * Overriding handleRequest makes every request run this code directly, bypassing the form handling
 * SimpleFormController would otherwise do. If the session has no "userId", nothing is deleted and
 * the redirect goes to login.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Group;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteGroupController extends SimpleFormController {

	  private UserManager userManager;
	  
	  public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
	          HttpSession session=request.getSession();
	          String urlPath=null;
	          // A non-null "userId" session attribute is the whole login check.
	          String userid=(String)session.getAttribute("userId");
	          if(userid!=null){
	        	  
	    		  String groupid=request.getParameter("gid");
	    		  // Without "gid", the method skips the lookup and simply returns to the group
	    		  // list.
	    		  if(groupid!=null){
	    			  List groupList=userManager.getGroupListById(groupid);
	    			  // Only the first group in the result is deleted; a null or empty list leaves
	    			  // everything as it was.
	    			  if(groupList!=null && groupList.size()>0){
	    				  Group group=(Group)groupList.get(0);
	    				  userManager.deleteGroup(group);
	    			  }
	    		  }	    	  
	        	  // The redirect happens whether a group was deleted or not.
	        	  urlPath="viewgroup.html"; 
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
