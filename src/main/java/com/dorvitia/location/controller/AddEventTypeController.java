/*
 * Handles the add-event-type form through Spring's SimpleFormController flow. formBackingObject
 * supplies an empty EventTypeCommand and stores the session's userId in an instance field, which
 * onSubmit reads later. When a user is present, onSubmit saves an EventType that carries only the
 * submitted name and redirects to the event type list; otherwise it redirects to login.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.command.EventTypeCommand;
import com.dorvitia.location.service.LocationManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddEventTypeController extends SimpleFormController {

	private LocationManager locationManager;
	
    /**
     * These fields are set by formBackingObject on each form request and read by onSubmit, which
     * never reads the session itself.
     */
    HttpSession session = null;
	String userid = null;
	
	public AddEventTypeController() {
		
	}
		
	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		EventTypeCommand eventTypeCommand = new EventTypeCommand();
		
		session = request.getSession();
		userid = (String)session.getAttribute("userId");
		return eventTypeCommand; 
	}
			
	@Override
	public ModelAndView onSubmit(Object command) throws ServletException {
		EventTypeCommand eventTypeCommand = (EventTypeCommand) command;
		EventType eventType = new EventType();
		ModelAndView mav = null;
		String redirectPath = null;
		
		if(userid != null){
			eventType.setEventtypename(eventTypeCommand.getEventtypename());
			locationManager.saveEventType(eventType);
			
			redirectPath = "vieweventtype.html";	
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
