/*
 * Loads one account info record into an edit form and writes the edited name and value back
 * through UserManager. formBackingObject reads the logged-in user from the session attribute
 * "userId" and the record id from the "infoid" parameter, and stores both in instance fields.
 * onSubmit later reads those fields, so it depends on formBackingObject having run first on this
 * same instance. When there is no session user, the submit redirects to the admin login page.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.AccountInfo;
import com.dorvitia.user.command.AccountInfoCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditAccountInfoController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String infoid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		AccountInfoCommand accountinfocommand = new AccountInfoCommand();

		HttpSession session = req.getSession();
		// A null userId means no one is logged in; the command is then returned empty and onSubmit
		// sends the browser to the login page.
		userid = (String) session.getAttribute("userId");
		if (userid != null) {
			infoid = req.getParameter("infoid");

			List AccountInfoList = userManager.getAccountInfoListById(infoid);
			// Only the first record in the list is used; a null or empty list leaves every command
			// field blank.
			if (AccountInfoList != null && AccountInfoList.size() > 0) {
				AccountInfo accountinfo = (AccountInfo) AccountInfoList.get(0);

				accountinfocommand.setAccountinfoid(accountinfo.getAccountinfoid());
				accountinfocommand.setAccountinfoname(accountinfo.getAccountinfoname());
				accountinfocommand.setAccountinfovalue(accountinfo.getAccountinfovalue());
			}
		}

		return accountinfocommand;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {

		String viewName = null;
		AccountInfoCommand accountinfocommand = (AccountInfoCommand) command;
		if (userid != null) {
			AccountInfo accountInfo = new AccountInfo();
			// The id comes from the stored request parameter, not from the submitted command;
			// parseInt throws NumberFormatException if it is null or not a whole number.
			accountInfo.setAccountinfoid(Integer.parseInt(infoid));
			accountInfo.setAccountinfoname(accountinfocommand.getAccountinfoname());
			accountInfo.setAccountinfovalue(accountinfocommand.getAccountinfovalue());

			// Save the account info to the DB.
			userManager.updateAccountInfo(accountInfo);
			viewName = "viewaccountinfo.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
