/*
 * Lists all event types on the vieweventtype view, with paging settings from ControllerHelper.
 * handleRequest replaces the inherited form workflow and does not check the session userId.
 */
package com.dorvitia.location.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ViewEventTypeController extends SimpleFormController{
	      private LocationManager locationManager;
	      
	    public void setLocationManager(LocationManager locationManager) {
			this.locationManager = locationManager;
		}
	    
	       public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	        ModelAndView modelAndView = new ModelAndView("vieweventtype");
	        request.getSession();
	        // pageIndx defaults to "1" when absent and is passed with the full list to
	        // ControllerHelper.setPagingVar; the model holds the whole list under eventTypeList.
	        String pageIndx = request.getParameter("pageIndx");
	        if(pageIndx == null){
	           pageIndx = "1";
	        }
	        List eventTypeList=locationManager.getEventTypeList();
	        modelAndView.addObject("eventTypeList", eventTypeList);
	        ControllerHelper.setPagingVar(pageIndx, modelAndView, eventTypeList);
	        return modelAndView;
	         
	      }
}
