/*
 * Deletes the location type named by the ltid parameter and returns to the location type list at
 * viewlocationtype.html. handleRequest replaces the inherited form workflow. A request without a
 * userId in the session deletes nothing and redirects to login.html.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteLocationTypeController extends SimpleFormController{
	    private LocationManager locationManager;
	
	 public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	       ModelAndView modelandview = new ModelAndView();
	       HttpSession session=request.getSession();
	       String redirecturl=null;
	       String userid=(String)session.getAttribute("userId");
	       if(userid!=null){
	           String locationtypeid=request.getParameter("ltid");
	           if(locationtypeid!=null){
	        	      // Only the first type returned for the id is deleted; a missing ltid or an
	        	      // empty or null result skips the delete but still redirects to the list.
	        	      List locationtypeList=locationManager.getLocationTypeListById(locationtypeid);
                   if(locationtypeList!=null && locationtypeList.size()>0 ){
                       LocationType locationType=(LocationType)locationtypeList.get(0);
                       locationManager.deleteLocationType(locationType);
                   }
               }
               redirecturl="viewlocationtype.html";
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
