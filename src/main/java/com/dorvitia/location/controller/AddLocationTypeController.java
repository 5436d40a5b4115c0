/*
 * Handles the add-location-type form through the SimpleFormController flow. formBackingObject
 * returns an empty LocationTypeCommand and stores the session's userId in a field. onSubmit reads
 * that field: with a user present it saves a LocationType that holds only the submitted type name
 * and redirects to the type list, otherwise it redirects to login.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.command.LocationTypeCommand;
import com.dorvitia.location.service.LocationManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddLocationTypeController extends SimpleFormController {

	private LocationManager locationManager;
	
    /**
     * These fields are filled by formBackingObject for each form request and read by onSubmit; the
     * session is not consulted again at submit time.
     */
    HttpSession session = null;
	String userid = null;
	
	public AddLocationTypeController() {
		
	}
	
	@Override
	protected Object formBackingObject(HttpServletRequest request)
			throws Exception {
		LocationTypeCommand locationTypeCommand = new LocationTypeCommand();
		
		session = request.getSession();
		userid = (String)session.getAttribute("userId");
		return locationTypeCommand;
	}

	@Override
	public ModelAndView onSubmit(Object command) throws ServletException {
		LocationTypeCommand locationTypeCommand = (LocationTypeCommand)command;
		LocationType locationType = new LocationType();
		ModelAndView mav = null;
		String redirectPath = null;
	
		if(userid != null){
			locationType.setTypename(locationTypeCommand.getTypename());
			locationManager.saveLocationType(locationType);
			
			redirectPath = "viewlocationtype.html";	
		}else{
			redirectPath = "login.html";
		}
		mav = new ModelAndView(new RedirectView(redirectPath));
		return mav;
	}


	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}
}
