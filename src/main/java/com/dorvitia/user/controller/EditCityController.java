/*
 * Edits a city's name. formBackingObject fills the form from the city whose id arrives in the
 * "cid" parameter, and onSubmit writes the new name back through UserManager. The session user and
 * the city id are kept in instance fields between the two calls.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.City;
import com.dorvitia.user.command.CityCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditCityController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String cityid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		CityCommand citycommand = new CityCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		// This session attribute decides the whole flow; when it is missing, no lookup happens and
		// onSubmit redirects to "adminlogin.html".
		userid = (String) session.getAttribute("userId");
		if (userid != null) {
			cityid = req.getParameter("cid");
			if (cityid != null) {
				List cityList = userManager.getCityListById(cityid);
				if (cityList != null && cityList.size() > 0) {
					City city = (City) cityList.get(0);
					citycommand.setCityname(city.getCityname());
				}
			}
			mv.setViewName("addcity");
		}
		return citycommand;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		CityCommand citycommand = (CityCommand) command;
		City city = new City();

		String viewName = null;

		if (userid != null) {
			// With a session user but no city id, nothing is updated, yet the browser still goes
			// to the city list page.
			if (cityid != null) {
				// For example, cid "12" becomes city id 12; a non-numeric value makes parseInt
				// throw NumberFormatException.
				city.setCityid(Integer.parseInt(cityid));
				city.setCityname(citycommand.getCityname());
				userManager.updateCity(city);
			}
			viewName = "viewcity.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
