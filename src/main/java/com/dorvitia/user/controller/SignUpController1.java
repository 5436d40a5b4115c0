/*
 * Handles the first step of sign-up as a Spring form controller. Showing the form clears the
 * session's userId and userList and supplies the city list. Submitting copies the form into a new
 * User with an encoded password and role 2, stores that User as the only element of the session's
 * userList, and redirects to subscription.html, or back to signup.html when no email was given.
 * checkAvailability reports whether a user id is already taken.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.Encode;
import com.dorvitia.connection.DWRConnection;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.command.UserCommand;
import com.dorvitia.user.service.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class SignUpController1 extends SimpleFormController {

    /**
     * Injected through setUserManager; referenceData calls it every time the form is shown, so it
     * must be set before then.
     */
    private UserManager userManager;

    /**
     * show form
     */
    @Override
    protected Object formBackingObject(HttpServletRequest request) throws Exception {

        UserCommand userCommand = new UserCommand();

        HttpSession session=request.getSession();
        // Clearing both keys means a new form never starts with a userId or a half-finished
        // userList left over from an earlier visit in this session.
        session.setAttribute("userId",null);
        session.setAttribute("userList",null);
        return userCommand;
    }

    @Override
    protected Map referenceData(HttpServletRequest request) throws Exception {
        Map dataMap = new HashMap();

        List cityList=userManager.getCityList();
        dataMap.put("cityList", cityList);
        return dataMap;
    }

    public ModelAndView onSubmit(Object command) throws ServletException {
        UserCommand userCommand = (UserCommand) command;
        User user = new User();
        String redirectPath=null;

        // Only the encoded password is put on the User; the plain text stays on the command
        // object.
        user.setPassword(Encode.encodeString(userCommand.getPassword()));
        user.setFname(userCommand.getFname());
        user.setLname(userCommand.getLname());
        user.setEmail(userCommand.getEmail());    
        user.setCityid(userCommand.getCityid());
        // Every sign-up gets role 2, never the role 1 that UserDetailsController treats as
        // administrator.
        user.setRoleid(2);
        if(user.getEmail()!=null){
            // this request's own session: one instance of this controller serves every visitor
            HttpSession session=((ServletRequestAttributes)RequestContextHolder.currentRequestAttributes()).getRequest().getSession();
            List userList=new ArrayList();
        userList.add(user);
        // Nothing is saved here: SubscriptionController.onSubmit reads element 0 of this list and
        // keeps building on the same User.
        session.setAttribute("userList",userList);

         redirectPath="subscription.html";
        }else{
            redirectPath="signup.html";
        }

        return new ModelAndView(new RedirectView(redirectPath));
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * Maps DWRConnection.checkUser to one of two messages, where true means the id is taken. If
     * the check throws, the exception is dropped and null is returned. The int argument is never
     * read.
     */
    public String checkAvailability(int i, String userid) {
        String strStatus = null;
        try{
        boolean status = DWRConnection.checkUser(userid);
        if (status) {
            strStatus = "User Id Not Available";
        } else {
            strStatus = "User Id Available";
        }
        }catch(Exception e){

        }
        return strStatus;
    }

}
