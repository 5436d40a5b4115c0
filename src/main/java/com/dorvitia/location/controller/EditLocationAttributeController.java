/*
 * Edits one location attribute row (location, score, capacity, comments) through the
 * form-controller workflow. formBackingObject stores laid and the session userId in instance
 * fields and prefills the command from the stored row. referenceData supplies the location list
 * and a score list for the form. onSubmit reads the same fields to build and update the row, then
 * redirects to viewlocattribut.html; without a userId the form gets no choices and a submit goes
 * to login.html.
 */
package com.dorvitia.location.controller;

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

public class EditLocationAttributeController extends SimpleFormController {
	    private LocationManager locationManager;
	    /**
	     * Shared by formBackingObject, referenceData and onSubmit; the latter two read the values
	     * set by the last formBackingObject call on this instance.
	     */
	    HttpSession session=null;
	    String locationattributeid=null;
	    String userid=null;
	    
	protected Object formBackingObject(HttpServletRequest request)  throws Exception{
		   LocationAttributeCommand locationAttributeCommand=new LocationAttributeCommand();
	       session=request.getSession();
	       locationattributeid=request.getParameter("laid");
	       userid=(String)session.getAttribute("userId");
	       if(userid!=null && locationattributeid!=null){
		        List locationattributeList=locationManager.getLocationAttributeListById(locationattributeid);
		        // Only the first match is used; with none, the form opens with an empty command.
		        if(locationattributeList!=null && locationattributeList.size() >0){
		        	LocationAttribute locationAttribute=(LocationAttribute)locationattributeList.get(0);
		        	locationAttributeCommand.setLocationid(locationAttribute.getLocationid());
		        	locationAttributeCommand.setScore(locationAttribute.getScore());
		        	locationAttributeCommand.setCapacity(locationAttribute.getCapacity());
		        	locationAttributeCommand.setComments(locationAttribute.getComments());
		        }
	       }
	       return locationAttributeCommand;
	    }

	protected Map referenceData(HttpServletRequest request) throws Exception {
	    	Map map = new HashMap();
	        // When userid is null the map comes back empty, so the form has no location or score
	        // choices.
	        if(userid!=null){
		        List locationList=locationManager.getLocationList();
		        map.put("locationList", locationList);
		        List scoreList=new ArrayList();
		        // Builds ten Score entries, each with id i and display text of i (for example
		        // scoreid 3 with score "3"), so the choices run from 1 to 10.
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
		 LocationAttributeCommand locationAttributeCommand=(LocationAttributeCommand)command;
		 LocationAttribute locationAttribute=new LocationAttribute();
	        String redirecturl=null;
	        if(userid!=null){
	            if(locationattributeid!=null){
	                // The id comes from the stored laid, not from the command, so the row updated
	                // is the one loaded for the form; a non-numeric laid makes Integer.parseInt
	                // throw NumberFormatException.
	                locationAttribute.setLocationattributeid(Integer.parseInt(locationattributeid));
	                locationAttribute.setLocationid(locationAttributeCommand.getLocationid());
	                locationAttribute.setScore(locationAttributeCommand.getScore());
	                locationAttribute.setCapacity(locationAttributeCommand.getCapacity());
	                locationAttribute.setComments(locationAttributeCommand.getComments());
	                locationManager.updateLocationAttribute(locationAttribute);
	            }
	            redirecturl="viewlocattribut.html";
	        }else {
	               redirecturl="login.html";
	         }
	         return new ModelAndView(new RedirectView(redirecturl));
	 }

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

}
