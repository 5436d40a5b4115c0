/*
 * Logs an administrator in and fills the session. Building the form object clears "userId",
 * "uname" and "role" from the session, so showing the login form also logs the current user out.
 * On submission, the credentials go to UserManager.checkAdminLogin. On success, the session gets
 * the login id, the user's full name and role id, and the browser is redirected to the configured
 * success view. Any failure redirects to login.html?mode=error.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.User;
import com.dorvitia.user.command.UserCommand;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class AdminLoginController extends SimpleFormController {

    private UserManager userManager;
    /**
     * Kept by formBackingObject so that onSubmit(Object), which receives no request, still has a
     * session to write the login into.
     */
    HttpSession session=null;

    protected Object formBackingObject(HttpServletRequest request)
            throws Exception {
        UserCommand command = new UserCommand();
        session=request.getSession();
        // Setting a session attribute to null removes it under the servlet API, so each of these
        // three keys is absent afterwards.
        session.setAttribute("userId", null);
        session.setAttribute("uname", null);
        session.setAttribute("role", null);
        return command;
    }

    protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        // Passes the posting request's session, so the login lands in the session that submitted
        // the form.
        return submit(command, request.getSession());
    }

    public ModelAndView onSubmit(Object command) throws ServletException {
        return submit(command, session);
    }

    private ModelAndView submit(Object command, HttpSession session) throws ServletException {

        UserCommand inputcommand=(UserCommand)command;
        User user=new User();
        boolean validUser=false;
        String urlPath=null;
        // The command's userid field carries the email address; it is placed in User.email for the
        // credential check.
        String uid=inputcommand.getUserid();
        String password=inputcommand.getPassword();
        // A missing id or password fails without contacting UserManager. An empty string is not
        // null and still goes to checkAdminLogin.
        if((uid!=null)&&(password!=null)){
        	user.setEmail(uid);
        	user.setPassword(password);
	        validUser=userManager.checkAdminLogin(user);
	        if(validUser){
	        	// "userId" is set before the profile lookup, so a valid login counts as logged in
	        	// for the other controllers even if no profile row is found.
	        	session.setAttribute("userId",uid);
	        	List userList=userManager.getUserListById(uid);
	        	// Only the first match is used. For a first name "Ann", a last name "Lee" and role
	        	// id 2, "uname" becomes "Ann Lee" and "role" becomes "2". With an empty list, both
	        	// attributes stay unset.
	        	if((userList!=null)&&(userList.size()>0)){
	        		User loggedinuser=(User)userList.get(0);
	        		session.setAttribute("uname",loggedinuser.getFname()+" "+loggedinuser.getLname());
	        		session.setAttribute("role",String.valueOf(loggedinuser.getRoleid()));
	        	}
	            // The target comes from the successView property set in configuration, not from
	            // code.
	            urlPath=getSuccessView();
	        }
	        else{
	        	// Wrong credentials and missing fields both end on this URL, so the login page
	        	// cannot tell the two apart.
	        	urlPath="login.html?mode=error";	
	        }
        }
        else{
        	urlPath="login.html?mode=error";	
        }
        return new ModelAndView(new RedirectView(urlPath));
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

}
