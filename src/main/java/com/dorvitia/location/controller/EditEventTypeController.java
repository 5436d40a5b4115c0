/*
 * Edits the name of one event type through the form-controller workflow. formBackingObject reads
 * etid and the session userId into instance fields and prefills the command with the stored name.
 * onSubmit later reads those same fields to build the updated EventType, so it depends on
 * formBackingObject having run on this controller instance first.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.command.EventTypeCommand;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditEventTypeController extends SimpleFormController {
	    private LocationManager locationManager;
	    /**
	     * These fields carry request values from formBackingObject to onSubmit.
	     */
	    HttpSession session=null;
	    String eventtypeid=null;
	    String userid=null;
	    
	protected Object formBackingObject(HttpServletRequest request)  throws Exception{
		   EventTypeCommand eventTypeCommand=new EventTypeCommand();
	       session=request.getSession();
	       eventtypeid=request.getParameter("etid");
	       userid=(String)session.getAttribute("userId");
	       if(userid!=null && eventtypeid!=null){
	        List eventtypeList=locationManager.getEventTypeListById(eventtypeid);
	        // Only the first match prefills the form; with none the command is returned as newly
	        // built and the form opens blank.
	        if(eventtypeList!=null && eventtypeList.size() >0){
	        	EventType eventType=(EventType)eventtypeList.get(0);
	        	eventTypeCommand.setEventtypename(eventType.getEventtypename());
	        }
	       }
	       return eventTypeCommand;
	    }

	
	 public ModelAndView onSubmit(Object command) throws ServletException{
	        EventTypeCommand eventTypeCommand=(EventTypeCommand)command;
	        EventType eventType=new EventType();
	        String redirecturl=null;
	        if(userid!=null){
	            if(eventtypeid!=null){
	                // A non-numeric etid makes Integer.parseInt throw NumberFormatException here;
	                // only the id and the name are set on the new EventType before the update.
	                eventType.setEventtypeid(Integer.parseInt(eventtypeid));
	                eventType.setEventtypename(eventTypeCommand.getEventtypename());
	                locationManager.updateEventType(eventType);
	            }
	              redirecturl="vieweventtype.html";
	        }else {
	               redirecturl="login.html";
	         }
	         return new ModelAndView(new RedirectView(redirecturl));
	 }

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

}
