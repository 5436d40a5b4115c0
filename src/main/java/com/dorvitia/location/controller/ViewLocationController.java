/*
 * Lists all locations on the viewlocation view, each labelled with the name of its location type.
 * handleRequest loads the locations and looks up the type of each by its type id. It copies the
 * first match's name onto the location and hands the list with the page index to
 * ControllerHelper.setPagingVar.
 */
package com.dorvitia.location.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ViewLocationController extends SimpleFormController{
	      private LocationManager locationManager;
	      
	    public void setLocationManager(LocationManager locationManager) {
			this.locationManager = locationManager;
		}
	    
	       public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	        ModelAndView modelAndView = new ModelAndView("viewlocation");
	        request.getSession();
	        
	        List locationList=locationManager.getLocationList();
	        
	        String pageIndx = request.getParameter("pageIndx");
	        // A missing pageIndx means page "1".
	        if(pageIndx == null){
	           pageIndx = "1";
	        }
	        if(locationList!=null && locationList.size() > 0){
	        	for(int i=0;i<locationList.size();i++){
	        		Location location=(Location)locationList.get(i);
	        		// One type lookup per location; with no match the location's type name is left
	        		// as loaded, and a null or empty list skips the loop.
	        		List locationTypeList=locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
	        		if(locationTypeList!=null && locationTypeList.size() > 0){
	        			LocationType locationType=(LocationType)locationTypeList.get(0);
	        			location.setTypename(locationType.getTypename());
	        		}
	        	}
	        }
	        modelAndView.addObject("locationList", locationList);
	        ControllerHelper.setPagingVar(pageIndx, modelAndView, locationList);
	        return modelAndView;
	         
	      }
}
