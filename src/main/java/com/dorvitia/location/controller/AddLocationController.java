/*
 * Handles the add-location form, which also carries the new location's first attribute.
 * formBackingObject stores the pid request parameter and the session's userId in instance fields,
 * and referenceData offers location types and scores 1 to 10 to a logged-in user. For a logged-in
 * user, onSubmit saves the Location, asks LocationManager for the last location id and saves a
 * LocationAttribute for that id with the submitted score, capacity and comments. The redirect
 * after saving depends on pid; without a userId, every submit goes to login.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.Score;
import com.dorvitia.location.command.LocationCommand;
import com.dorvitia.location.service.LocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddLocationController extends SimpleFormController {

	private LocationManager locationManager;
	
    HttpSession session = null;
    /**
     * Holds the pid parameter from the form request; onSubmit uses it to pick the redirect target.
     */
    String pageid = null;
	String userid = null;

	public AddLocationController() {

	}

	@Override
	protected Object formBackingObject(HttpServletRequest request)
			throws Exception {
		LocationCommand locationCommand = new LocationCommand();

		session = request.getSession();
		pageid = request.getParameter("pid");
		userid = (String)session.getAttribute("userId");
		return locationCommand;
	}

	@Override
	protected Map referenceData(HttpServletRequest httpServletRequest)
			throws Exception {
		Map refData = new HashMap();
		if(userid != null){
			List locationTypeList = locationManager.getLocationTypeList();
			refData.put("locationTypeList",locationTypeList);
			
			List scoreList = new ArrayList();
			// Same 1 to 10 score choices as the attribute form: id i with label String.valueOf(i).
			for(int i = 1; i <= 10; i++){
				Score score = new Score();
				score.setScoreid(i);
				score.setScore(String.valueOf(i));
				scoreList.add(score);
			}
			refData.put("scoreList",scoreList);
			return refData;
		}
		return refData;
	}
	
	@Override
	public ModelAndView onSubmit(Object command) throws ServletException {
		LocationCommand locationCommand = (LocationCommand)command;
		Location location = new Location();
		ModelAndView mav = null;
		String redirectPath = null;
	
		if(userid != null){
			location.setLocationtypeid(locationCommand.getLocationtypeid());
			location.setLocationname(locationCommand.getLocationname());	
			location.setOnstreet(locationCommand.getOnstreet());
			location.setAtstreet(locationCommand.getAtstreet());
			location.setCity(locationCommand.getCity());
			location.setState(locationCommand.getState());
			location.setLatitude(locationCommand.getLatitude());
			location.setLongitude(locationCommand.getLongitude());
						
			locationManager.saveLocation(location);
			
			// The attribute is linked to the location through the last location id read after
			// saving, so these calls must stay in this order; a null id skips saving the
			// attribute, and a non-numeric id makes parseInt throw.
			String locationid = locationManager.getLastLocationId();
		   // Saves the locationattribute 
			LocationAttribute locationAttribute = new LocationAttribute();
			if(locationid != null){
				locationAttribute.setLocationid(Integer.parseInt(locationid));
				locationAttribute.setScore(locationCommand.getScore());
				locationAttribute.setCapacity(locationCommand.getCapacity());
				locationAttribute.setComments(locationCommand.getComments());
				locationManager.saveLocationAttribute(locationAttribute);			
			}
			
			// pid "2" goes back to the search page with st=1; pid "1", any other value or no pid
			// goes to the location list.
			if("1".equals(pageid)){
				redirectPath = "viewlocation.html";
			}else if("2".equals(pageid)){
				redirectPath = "searchlocation.html?st=1";
			}else{
				redirectPath = "viewlocation.html";
			}	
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
