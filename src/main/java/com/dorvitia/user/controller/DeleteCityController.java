/*
 * Deletes one city chosen by the "cid" request parameter, then redirects back to viewcity.html.
 * handleRequest is overridden, so each request runs this body directly instead of the inherited
 * form workflow. Without a "userId" in the session, nothing is touched and the browser goes to
 * login.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.City;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteCityController extends SimpleFormController {

	  private UserManager userManager;
	  
	  public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
	          HttpSession session=request.getSession();
	          String urlPath=null;
	          // Login is determined solely by the presence of the "userId" attribute.
	          String userid=(String)session.getAttribute("userId");
	          if(userid!=null){
	        	  
	    		  String cityid=request.getParameter("cid");
	    		  // A missing "cid" deletes nothing but still redirects to the city list.
	    		  if(cityid!=null){
	    			  List cityList=userManager.getCityListById(cityid);
	    			  // The lookup returns a list; only its first element is deleted, and an empty
	    			  // or null result is skipped quietly.
	    			  if(cityList!=null && cityList.size()>0){
	    				  City city=(City)cityList.get(0);
	    				  userManager.deleteCity(city);
	    			  }
	    		  }	    	  
	        	  // The list page is shown whether or not a city was actually removed.
	        	  urlPath="viewcity.html"; 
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
