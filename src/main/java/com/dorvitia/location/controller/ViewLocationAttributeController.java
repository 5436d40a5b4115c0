/*
 * Lists all location attributes on the viewlocattribut view, each labelled with the name of its
 * location. handleRequest replaces the inherited form workflow and loads the attributes. It fills
 * in names with one location lookup per attribute, then passes the list with the page index to
 * ControllerHelper.setPagingVar.
 */
package com.dorvitia.location.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ViewLocationAttributeController extends SimpleFormController{
	      private LocationManager locationManager;
	      
	    public void setLocationManager(LocationManager locationManager) {
			this.locationManager = locationManager;
		}
	    
	       public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	        ModelAndView modelAndView = new ModelAndView("viewlocattribut");
	        request.getSession();
	        String pageIndx = request.getParameter("pageIndx");
	        // A missing pageIndx means page "1".
	        if(pageIndx == null){
	           pageIndx = "1";
	        }
	        List locationAttributeList=locationManager.getLocationAttributeList();
	        if(locationAttributeList!=null && locationAttributeList.size() > 0){
	        	for(int i=0;i<locationAttributeList.size();i++){
	        		LocationAttribute locationAttribute=(LocationAttribute)locationAttributeList.get(i);
	        		// One lookup per attribute; an attribute whose location id finds nothing keeps
	        		// its location name as loaded, and a null or empty list skips the loop.
	        		List locationList=locationManager.getLocationListById(String.valueOf(locationAttribute.getLocationid()));
	        		if(locationList!=null && locationList.size() > 0){
	        			Location location=(Location)locationList.get(0);
	        			locationAttribute.setLocationname(location.getLocationname());
	        		}
	        	}
	        }
	        modelAndView.addObject("locationAttributeList", locationAttributeList);
	        ControllerHelper.setPagingVar(pageIndx, modelAndView, locationAttributeList);
	        return modelAndView;
	         
	      }
}
