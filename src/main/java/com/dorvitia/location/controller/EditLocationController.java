/*
 * Edits a location and its attribute row together on one form. formBackingObject stores lid, pid
 * and the session userId in instance fields, prefills the command from the first matching location
 * and from that location's first attribute row, and keeps that attribute's id in locationattid.
 * referenceData supplies location types and scores 1 to 10. onSubmit updates the location, then
 * updates the attribute row if an id was kept or saves a new one, and redirects by pid, relying on
 * the fields formBackingObject set on this instance.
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

public class EditLocationController  extends SimpleFormController {
	    private LocationManager locationManager;
	    /**
	     * These fields pass request values from formBackingObject to referenceData and onSubmit.
	     */
	    HttpSession session=null;
	    String locationid=null;
	    /**
	     * Id of the attribute row loaded for the form; whether it is null decides between update
	     * and save in onSubmit.
	     */
	    String locationattid=null;
	    String pageid=null;
	    String userid=null;
	    
	protected Object formBackingObject(HttpServletRequest request)  throws Exception{
		   LocationCommand locationCommand=new LocationCommand();
	       session=request.getSession();
	       locationid=request.getParameter("lid");
	       pageid=request.getParameter("pid");
	       userid=(String)session.getAttribute("userId");
	       if(userid!=null && locationid!=null){
		        List locationList=locationManager.getLocationListById(locationid);
		        if(locationList!=null && locationList.size() >0){
		        	Location location=(Location)locationList.get(0);
		        	locationCommand.setLocationname(location.getLocationname());
		        	locationCommand.setLocationtypeid(location.getLocationtypeid());
		        	locationCommand.setOnstreet(location.getOnstreet());
		        	locationCommand.setAtstreet(location.getAtstreet());
		        	locationCommand.setCity(location.getCity());
		        	locationCommand.setState(location.getState());
		        	locationCommand.setLatitude(location.getLatitude());
                    locationCommand.setLongitude(location.getLongitude());
		        }
		        // Mode "1" is set only when on street, at street, city and state are all non-null
		        // in the command, as after loading a location with all four address parts.
		        if(locationCommand.getAtstreet()!=null && locationCommand.getOnstreet()!=null && locationCommand.getCity()!=null && locationCommand.getState()!=null){
		        	locationCommand.setMode("1");
		        }
		       //we are getting one location attribute id
		       List locationAttList=locationManager.getLocationAttributeListByLocationId(locationid);
		       // Score, capacity and comments come from the first attribute row only; any further
		       // rows for the location are not shown.
		       if(locationAttList!=null && locationAttList.size() > 0){
		    	     LocationAttribute locationAttribute=(LocationAttribute)locationAttList.get(0);
		    	     locationattid=String.valueOf(locationAttribute.getLocationattributeid());
		    	     locationCommand.setScore(locationAttribute.getScore());
		    	     locationCommand.setCapacity(locationAttribute.getCapacity());
		    	     locationCommand.setComments(locationAttribute.getComments());
	    	     } 
	       }
	       return locationCommand;
	    }

	protected Map referenceData(HttpServletRequest request) throws Exception {
	    	Map map = new HashMap();
	        if(userid!=null){
		        List locationTypeList=locationManager.getLocationTypeList();
		        map.put("locationTypeList", locationTypeList);
		        List scoreList=new ArrayList();
		        // Ten Score entries with ids 1 to 10 and the same numbers as text, for example id
		        // 5 with score "5".
		        for(int i=1;i<=10;i++){
		            Score score=new Score();
		            score.setScoreid(i);
		            score.setScore(String.valueOf(i));
		            scoreList.add(score);
		        }
		        map.put("scoreList", scoreList);
		        return map;
	        }else {
	            return map;
	        }
	    }

	
	 public ModelAndView onSubmit(Object command) throws ServletException{
		 LocationCommand locationCommand=(LocationCommand)command;
		 Location location=new Location();
	        String redirecturl=null;
	        if(userid!=null){
	            if(locationid!=null){
	                // Both the location id and the attribute's location id come from the stored
	                // lid; a non-numeric lid makes Integer.parseInt throw NumberFormatException
	                // before anything is updated.
	                location.setLocationid(Integer.parseInt(locationid));
	                location.setLocationtypeid(locationCommand.getLocationtypeid());
	                location.setLocationname(locationCommand.getLocationname());
	                location.setOnstreet(locationCommand.getOnstreet());
	                location.setAtstreet(locationCommand.getAtstreet());
	                location.setCity(locationCommand.getCity());
	                location.setState(locationCommand.getState());
	                location.setLatitude(locationCommand.getLatitude());
	                location.setLongitude(locationCommand.getLongitude());
	                // Only the fields listed above are copied from the command into a fresh
	                // Location, so any other Location property reaches updateLocation as a new
	                // Location leaves it.
	                locationManager.updateLocation(location);
	                //here we are updating Location Attribute
	                LocationAttribute locationAttribute=new LocationAttribute();
	                locationAttribute.setLocationid(Integer.parseInt(locationid));
	                locationAttribute.setScore(locationCommand.getScore());
	                locationAttribute.setCapacity(locationCommand.getCapacity());
	                locationAttribute.setComments(locationCommand.getComments());
	                // With a stored attribute id, the existing row is updated under that id.
	                if(locationattid!=null){
	                	locationAttribute.setLocationattributeid(Integer.parseInt(locationattid));
	                	locationManager.updateLocationAttribute(locationAttribute);
	                }else{
	                	// the location had no attribute row yet
	                	locationManager.saveLocationAttribute(locationAttribute);
	                }
	            }
	            // pid chooses the return page: "2" goes back to searchlocation.html?st=1, and any
	            // other or missing value goes to viewlocation.html.
	            if("1".equals(pageid)){
	                redirecturl="viewlocation.html";
	            }else  if("2".equals(pageid)){
	                redirecturl="searchlocation.html?st=1";
	            }else{
	                redirecturl="viewlocation.html";
	            }
	        }else {
	               redirecturl="login.html";
	         }
	         return new ModelAndView(new RedirectView(redirecturl));
	 }

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}


}
