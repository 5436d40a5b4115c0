/*
 * Edits a link's name. formBackingObject finds the link from the "lid" parameter and copies its
 * name into the command. onSubmit builds a new Link from that stored id and the submitted name,
 * then passes it to UserManager.updateLink. The session user and link id are kept in instance
 * fields that onSubmit relies on.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Link;
import com.dorvitia.user.command.LinkCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class EditLinkController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session = null;
	String userid = null;
	String linkid = null;

	protected Object formBackingObject(HttpServletRequest req) throws Exception {
		LinkCommand linkcommand = new LinkCommand();
		ModelAndView mv = new ModelAndView();

		session = req.getSession();
		userid = (String) session.getAttribute("userId");
		if (userid != null) {

			linkid = req.getParameter("lid");
			// Without a link id the form stays blank, and a later submit skips the update but
			// still redirects to the link list.
			if (linkid != null) {
				List linkList = userManager.getLinkListById(linkid);
				if (linkList != null && linkList.size() > 0) {
					Link link = (Link) linkList.get(0);
					linkcommand.setLinkname(link.getLinkname());
				}
			}

			mv.setViewName("editlink");
		}
		return linkcommand;
	}

	public ModelAndView onSubmit(Object command) throws ServletException {
		LinkCommand linkcommand = (LinkCommand) command;
		Link link = new Link();

		String viewName = null;

		if (userid != null) {
			if (linkid != null) {
				// For example, "9" becomes 9; text that is not a whole number makes parseInt throw
				// NumberFormatException.
				link.setLinkid(Integer.parseInt(linkid));
				link.setLinkname(linkcommand.getLinkname());
				userManager.updateLink(link);
			}
			viewName = "viewlink.html";
		} else {
			viewName = "adminlogin.html";
		}
		return new ModelAndView(new RedirectView(viewName));
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
}
