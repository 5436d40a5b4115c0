/*
 * Renames one location type through the form-controller workflow. formBackingObject keeps ltid and
 * the session userId in instance fields and prefills the type name. onSubmit builds a LocationType
 * from the stored id and the submitted name, updates it and returns to viewlocationtype.html, or
 * sends a user without a session userId to login.html.
 */
package com.dorvitia.location.controller;

import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.command.LocationTypeCommand;
import com.dorvitia.location.service.LocationManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditLocationTypeController extends SimpleFormController{
	    private LocationManager locationManager;
	    /**
	     * Set by formBackingObject and read by onSubmit, which therefore depends on
	     * formBackingObject having run on this instance.
	     */
	    HttpSession session=null;
	    String locationtypeid=null;
	    String userid=null;
	    
	protected Object formBackingObject(HttpServletRequest request)  throws Exception{
		   LocationTypeCommand locationTypeCommand=new LocationTypeCommand();
	       session=request.getSession();
	       locationtypeid=request.getParameter("ltid");
	       userid=(String)session.getAttribute("userId");
	       if(userid!=null && locationtypeid!=null){
	        List locationtypeList=locationManager.getLocationTypeListById(locationtypeid);
	        // Only the first matching type prefills the form; with none, the name stays as the new
	        // command leaves it.
	        if(locationtypeList!=null && locationtypeList.size() >0){
	        	LocationType locationType=(LocationType)locationtypeList.get(0);
	        	locationTypeCommand.setTypename(locationType.getTypename());
	        }
	       }
	       return locationTypeCommand;
	    }

	
	 public ModelAndView onSubmit(Object command) throws ServletException{
		   LocationTypeCommand locationTypeCommand=(LocationTypeCommand)command;
		   LocationType locationType=new LocationType();
	        String redirecturl=null;
	        if(userid!=null){
	            if(locationtypeid!=null){
	            	// A non-numeric ltid makes Integer.parseInt throw NumberFormatException; a
	            	// missing ltid skips the update but still redirects to the list.
	            	locationType.setLocationtypeid(Integer.parseInt(locationtypeid));
	            	locationType.setTypename(locationTypeCommand.getTypename());
	                locationManager.updateLocationType(locationType);
	            }
	              redirecturl="viewlocationtype.html";
	        }else {
	               redirecturl="login.html";
	         }
	         return new ModelAndView(new RedirectView(redirecturl));
	 }

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

}
