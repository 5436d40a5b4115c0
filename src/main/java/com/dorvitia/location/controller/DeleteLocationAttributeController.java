/*
 * Deletes the location attribute named by the laid parameter for a logged-in user, overriding
 * handleRequest so that no form workflow runs. It fetches matching attributes through
 * LocationManager, deletes only the first entry returned, and redirects to the attribute list
 * whether or not one was found; with no userId in the session it redirects to login.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteLocationAttributeController extends SimpleFormController {

	private LocationManager locationManager;

	@Override
	public ModelAndView handleRequest(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		ModelAndView mav = new ModelAndView();
		HttpSession session = request.getSession();
		String redirectPath = null;
		String userid = (String) session.getAttribute("userId");
		
		if(userid != null){
		    String locationattributeid = request.getParameter("laid");
		    if(locationattributeid != null){
		    	List locationattributeList = locationManager.getLocationAttributeListById(locationattributeid);
		    	// If laid is absent or the lookup gives a null or empty list, nothing is deleted
		    	// and the request still redirects to the attribute list.
		    	if(locationattributeList != null && locationattributeList.size() > 0){
			    	LocationAttribute locationAttribute = (LocationAttribute) locationattributeList.get(0);
			    	locationManager.deleteLocationAttribute(locationAttribute);
		    	}
		    }	     
			redirectPath = "viewlocattribut.html";
		}else{
			redirectPath = "login.html";
		}	
		mav = new ModelAndView(new RedirectView(redirectPath));
		return mav;
	}

	public LocationManager getLocationManager() {
		return locationManager;
	}

	
	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}
}
