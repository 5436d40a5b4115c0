/*
 * Deletes the link named by the "lid" parameter and redirects to viewlink.html. Because
 * handleRequest is overridden, the request goes straight to this code and not through the
 * inherited form workflow. A session without "userId" is sent to adminlogin.html, unlike the city
 * and group delete controllers, which send it to login.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Link;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteLinkController extends SimpleFormController {

	  private UserManager userManager;
	  
	  public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
	          HttpSession session=request.getSession();
	          String urlPath=null;
	          // Only the presence of "userId" is checked; its value is not otherwise used.
	          String userid=(String)session.getAttribute("userId");
	          if(userid!=null){
	        	  
	    		  String linkid=request.getParameter("lid");
	    		  // No "lid" means nothing is looked up or deleted.
	    		  if(linkid!=null){
	    			  List linkList=userManager.getLinkListById(linkid);
	    			  // The first matching link is deleted; a null or empty result is ignored.
	    			  if(linkList!=null && linkList.size()>0){
	    				  Link link=(Link)linkList.get(0);
	    				  userManager.deleteLink(link);
	    			  }
	    		  }	    	  
	        	  // The browser returns to the link list whatever the outcome of the delete.
	        	  urlPath="viewlink.html"; 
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
