/*
 * Creates a city from an admin form. formBackingObject hands Spring an empty CityCommand and
 * records the session's "userId". On submission, submit copies the bound city name into a new
 * City, saves it through UserManager and redirects. A non-null "userId" session attribute is the
 * only login test; without it nothing is saved and the browser goes to adminlogin.html.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.City;
import com.dorvitia.user.command.CityCommand;
import com.dorvitia.user.service.UserManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AddCityController extends SimpleFormController {

    private UserManager userManager;
    /**
     * Written by formBackingObject on each call and read back by onSubmit(Object), which has no
     * request of its own to consult.
     */
    HttpSession session=null;
    String userid=null;


	  protected Object formBackingObject(HttpServletRequest request) throws Exception {
	        CityCommand command = new CityCommand();
	        ModelAndView model = new ModelAndView();
	         session=request.getSession();
	        userid=(String)session.getAttribute("userId");
	        if(userid!=null){
	            model.setViewName("addcity");
	        }

	        return command;
	    }

	  protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		  // Reads "userId" from the posting request's session instead of the field, so the check
		  // matches the session that submitted the form.
		  return submit(command, (String)request.getSession().getAttribute("userId"));
	  }

	  public ModelAndView onSubmit(Object command) throws ServletException {
		  return submit(command, userid);
	  }

	  /**
	   * Only the city name is copied; every other City property keeps whatever a fresh City starts
	   * with.
	   */
	  private ModelAndView submit(Object command, String userid) throws ServletException {

		  	CityCommand inputcommand=(CityCommand)command;
		  	City city=new City();
	        String urlPath=null;
	        if(userid!=null){
	        	city.setCityname(inputcommand.getCityname());	        	
	        	userManager.saveCity(city);
	        	urlPath="viewcity.html";	        
	        }
	        else{
	        	urlPath="adminlogin.html";
	        }
	        // Answering with a redirect means a browser refresh after saving reloads viewcity.html
	        // rather than posting the form again.
	        return new ModelAndView(new RedirectView(urlPath));
	    }

	  public void setUserManager(UserManager userManager) {
	            this.userManager = userManager;
	    }

}
