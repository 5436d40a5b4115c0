/*
 * Handles the form that adds an attribute to a location. formBackingObject stores the session's
 * userId in a field, and referenceData and onSubmit read it. For a logged-in user, referenceData
 * offers only the locations that have no attribute yet, plus scores from 1 to 10, and onSubmit
 * saves the submitted location id, score, capacity and comments as a LocationAttribute. Without a
 * user, the form gets no lists and a submit redirects to login.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.Score;
import com.dorvitia.location.command.LocationAttributeCommand;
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

public class AddLocationAttributeController extends SimpleFormController {

	private LocationManager locationManager;

	HttpSession session = null;

	String userid = null;

	public AddLocationAttributeController() {

	}

	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		LocationAttributeCommand locationAttributeCommand = new LocationAttributeCommand();

		session = request.getSession();
		userid = (String) session.getAttribute("userId");
		return locationAttributeCommand;
	}

	@Override
	protected Map referenceData(HttpServletRequest httpServletRequest)
			throws Exception {
		Map refData = new HashMap();
		// With no userId, an empty map is returned, so the view gets neither list.
		if (userid != null) {
			List locationList = locationManager.getLocationList();
			List locAttList = locationManager.getLocationAttributeList();
			// The filter changes both lists it is given, in place, before the location list is
			// handed to the view.
			locationList = filterLocationList(locationList, locAttList);
			refData.put("locationList", locationList);

			List scoreList = new ArrayList();
			// Offers scores 1 to 10, each with id i and label String.valueOf(i); for example, id 7
			// gets the label "7".
			for (int i = 1; i <= 10; i++) {
				Score score = new Score();
				score.setScoreid(i);
				score.setScore(String.valueOf(i));
				scoreList.add(score);
			}
			refData.put("scoreList", scoreList);
			return refData;
		}
		return refData;
	}

	@Override
	public ModelAndView onSubmit(Object command) throws ServletException {
		LocationAttributeCommand locationAttributeCommand = (LocationAttributeCommand) command;
		LocationAttribute locationAttribute = new LocationAttribute();
		ModelAndView mav = null;
		String redirectPath = null;

		if (userid != null) {
			locationAttribute
					.setLocationid(locationAttributeCommand.getLocationid());
			locationAttribute.setScore(locationAttributeCommand.getScore());
			locationAttribute.setCapacity(locationAttributeCommand
					.getCapacity());
			locationAttribute
					.setComments(locationAttributeCommand.getComments());

			locationManager.saveLocationAttribute(locationAttribute);

			redirectPath = "viewlocattribut.html";
		} else {
			redirectPath = "login.html";
		}
		mav = new ModelAndView(new RedirectView(redirectPath));
		return mav;
	}

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

	// Removes from locList every location that already has an attribute
	private List filterLocationList(List locList, List locAttList) {
		// Example: locations [1,2,3] and attributes for [2,3]. At i=1, location 2 matches, both
		// entries are removed, and i-- together with the loop's i++ rechecks slot 1, which now
		// holds location 3; that one is then removed too, leaving [1]. Removing the matched
		// attribute means each attribute removes at most one location.
		for (int i = 0; i < locList.size(); i++) {
			Location loc = (Location) locList.get(i);
			for (int j = 0; j < locAttList.size(); j++) {
				LocationAttribute locAtt = (LocationAttribute) locAttList
						.get(j);
				if (loc.getLocationid() == locAtt.getLocationid()) {
					locList.remove(i);
					locAttList.remove(j);
					i--;
					break;
				}
			}
		}
		return locList;
	}
	
	
}
