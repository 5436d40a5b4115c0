/*
 * Deletes one location together with all of its attribute rows, then redirects the browser.
 * handleRequest replaces the inherited form workflow, so no command object is bound. It reads the
 * logged-in user from the session attribute userId, the location id from lid and the return page
 * from pid. All reads and deletes are handed to the injected LocationManager.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteLocationController extends SimpleFormController{
	   /**
	    * Injected through setLocationManager; every lookup and delete in this controller goes
	    * through it.
	    */
	   private LocationManager locationManager;
	
	 public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	       ModelAndView modelandview = new ModelAndView();
	       HttpSession session=request.getSession();
	       String redirecturl=null;
	       String pageid=null;
	       String userid=(String)session.getAttribute("userId");
	       // Without a userId in the session nothing is deleted and the browser is sent to
	       // login.html.
	       if(userid!=null){
	           pageid=request.getParameter("pid");
	           String locationid=request.getParameter("lid");
	           if(locationid!=null){
	        	  // The location's attributes are removed one by one before the location row, so
	        	  // none is left referring to a deleted location id.
	        	  List locationAttributeList=locationManager.getLocationAttributeListByLocationId(locationid);
	        	  if(locationAttributeList!=null && locationAttributeList.size()> 0){
	        		  for(int i=0;i<locationAttributeList.size();i++){
	        			  LocationAttribute locationAttribute=(LocationAttribute)locationAttributeList.get(i);
	                      locationManager.deleteLocationAttribute(locationAttribute);
	        		  }
	        	  }
	        	  // Only the first location returned for the id is deleted; a null or empty list
	        	  // deletes nothing and the request still redirects.
	        	  List locationList=locationManager.getLocationListById(locationid);
	        	  if(locationList!=null && locationList.size() > 0){
	        		  Location location=(Location)locationList.get(0);
	                  locationManager.deleteLocation(location);
	        	  }
	           }
	           // pid chooses the return page: "2" goes to searchlocation.html, while "1", any
	           // other value or a missing pid go to viewlocation.html.
	           if("1".equals(pageid)){
	               redirecturl="viewlocation.html";
	           }else if("2".equals(pageid)){
	               redirecturl="searchlocation.html";
	           }else{
	               redirecturl="viewlocation.html";
	           }
	       }else{
	           redirecturl="login.html";
	       }
	       modelandview = new ModelAndView(new RedirectView(redirecturl));
	       return modelandview;
	}

	public LocationManager getLocationManager() {
		return locationManager;
	}
	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}
}
