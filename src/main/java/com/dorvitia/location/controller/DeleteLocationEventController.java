/*
 * Deletes one location event named by evtid and redirects to the event search, reopened on that
 * event's location and date when the event was found. The request needs a userId in the session,
 * otherwise the browser goes to login.html. All reads and deletes go through the injected
 * LocationManager.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class DeleteLocationEventController extends SimpleFormController{
	    private LocationManager locationManager;
	
	 public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
             ModelAndView modelandview = new ModelAndView();
             HttpSession session=request.getSession();
	     String redirecturl=null;
	      String userid=(String)session.getAttribute("userId");
	     if(userid!=null){
	    	 // lid and sdate stay null unless an event is found, and that decides the redirect
	    	 // below.
	    	 String lid=null;
             String sdate=null;
             String eventid=request.getParameter("evtid");
             if(eventid!=null){
                   List locationEventList=locationManager.getLocationEventListById(eventid);
                   if(locationEventList!=null && locationEventList.size()>0){
            	     LocationEvent locationEvent=(LocationEvent)locationEventList.get(0);
            	       // The location id and event date are read before the delete, since the
            	       // event object is the only source for them here.
            	       lid=String.valueOf(locationEvent.getLocationid());
            	       sdate=locationEvent.getEventdate();
            	     locationManager.deleteLocationEvent(locationEvent);
                   }
	            }
              // Example: an event of location 7 dated D gives
              // searchevent.html?lid=7&mode=2&vm=week&sdate=D; a missing evtid or no match gives
              // plain searchevent.html, and a null event date is appended as the text null.
              redirecturl=lid==null?"searchevent.html":new StringBuffer("searchevent.html?lid=").append(lid).append("&mode=2&vm=week&sdate=").append(sdate).toString();
              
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
