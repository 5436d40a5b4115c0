/*
 * Edits the name of a mobile device type. formBackingObject reads the logged-in user and the
 * "mdid" parameter into instance fields and copies the stored name into the command. onSubmit
 * writes the submitted name back under that id through UserManager. When no user is in the
 * session, it redirects to the admin login page instead.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.MobileDeviceType;
import com.dorvitia.user.command.MobileDeviceTypeCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditMDeviceTypeController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String mdid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		MobileDeviceTypeCommand mdevicetypecommand = new MobileDeviceTypeCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		if (userid != null) {

			// The lookup below runs even without an "mdid" parameter; onSubmit, by contrast,
			// checks the id before updating.
			mdid = req.getParameter("mdid");
			List mdevicetypeList = userManager.getMobileDeviceTypeListById(mdid);
			// Only the first match is used; no match leaves the name empty.
			if (mdevicetypeList != null && mdevicetypeList.size() > 0) {
				MobileDeviceType mdevicetype = (MobileDeviceType) mdevicetypeList.get(0);
				mdevicetypecommand.setMobiledevicetypename(mdevicetype.getMobiledevicetypename());
			}

			mv.setViewName("addmdevicetype");
		}
		return mdevicetypecommand;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		MobileDeviceTypeCommand mdevicetypecommand = (MobileDeviceTypeCommand) command;
		MobileDeviceType mdevicetype = new MobileDeviceType();

		String viewName = null;

		if (userid != null) {
			// With a login but no id, the update is skipped and the browser still lands on the
			// device type list.
			if (mdid != null) {
				// For example, "3" becomes id 3; non-numeric text makes parseInt throw
				// NumberFormatException.
				mdevicetype.setMobiledevicetypeid(Integer.parseInt(mdid));
				mdevicetype.setMobiledevicetypename(mdevicetypecommand.getMobiledevicetypename());
				userManager.updateMobileDeviceType(mdevicetype);
			}
			viewName = "viewmdevicetype.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
