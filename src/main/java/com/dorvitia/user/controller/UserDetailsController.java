/*
 * Shows one user's profile, chosen by the uid request parameter: name, email, phone, city, mobile
 * device type, first group and subscriptions. Each related name is looked up by id through
 * UserManager and added only when the lookup finds a row, so the view must handle missing keys.
 * Subscriptions are labelled with their term's description. A session with no userId, or whose
 * user is neither uid nor role 1, gets the home view instead.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.City;
import com.dorvitia.user.bean.Group;
import com.dorvitia.user.bean.MobileDeviceType;
import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserGroup;
import com.dorvitia.user.bean.UserSubscription;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class UserDetailsController extends SimpleFormController {

    private UserManager userManager;

     public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
       ModelAndView modelAndView = new ModelAndView();
       HttpSession session=request.getSession();
        String userid=(String)session.getAttribute("userId");
        // uid is the profile being asked for; userid is whoever the session belongs to.
        String uid = request.getParameter("uid");
       
        // a user sees his own details; an administrator (role 1) sees anyone's
        if(userid!=null && (userid.equals(uid) || "1".equals(session.getAttribute("role")))){
            // If no user has this id, the userdetails view is still returned, but with no profile
            // data in the model.
            List userList=userManager.getUserListById(uid);
            if(userList!=null&&userList.size()>0){
                User user=(User)userList.get(0);
                // A null first or last name appears as the text null, because String.valueOf and
                // StringBuffer.append both render null that way.
                modelAndView.addObject("username",new StringBuffer(String.valueOf(user.getFname())).append(" ").append(user.getLname()).toString());
                modelAndView.addObject("email",user.getEmail());
                modelAndView.addObject("mobile",user.getPhone());
                List cityList=this.userManager.getCityListById(String.valueOf(user.getCityid()));
                if(cityList!=null&&cityList.size()>0){
                    City city=(City)cityList.get(0);
                    modelAndView.addObject("city",city.getCityname());
                }
                List mobileDeviceTypeList=this.userManager.getMobileDeviceTypeListById(String.valueOf(user.getMobiledevicetypeid()));
                if(mobileDeviceTypeList!=null&&mobileDeviceTypeList.size()>0){
                    MobileDeviceType mobileDeviceType=(MobileDeviceType)mobileDeviceTypeList.get(0);
                    modelAndView.addObject("mdtype",mobileDeviceType.getMobiledevicetypename());
                }

                // Group membership is looked up by email rather than uid, and only the first
                // membership found is shown.
                List usergroupList = userManager.getUserGroupListByUserId(user.getEmail());
                if (usergroupList != null && usergroupList.size() > 0) {
                    UserGroup usergroup=(UserGroup)usergroupList.get(0);

                        List groupList = userManager.getGroupListById(String.valueOf(usergroup.getGroupid()));
                        if (groupList != null && groupList.size() > 0) {
                            Group group = (Group) groupList.get(0);
                            modelAndView.addObject("group",group.getGroupname());
                        }
                }

                // The list goes into the model before its names are filled in. The loop changes
                // those same objects, so the view still sees the descriptions.
                List userSubscriptionList=userManager.getUserSubscriptionListByUserId(uid);
                modelAndView.addObject("userSubscriptionList",userSubscriptionList);
                 if(userSubscriptionList!=null&&userSubscriptionList.size()>0){
                    for(int i=0;i<userSubscriptionList.size();i++){
                       UserSubscription userSubscription=(UserSubscription)userSubscriptionList.get(i);
                       List subscriptionList=userManager.getSubscriptionTermListById(String.valueOf(userSubscription.getSubscriptiontermid()));
                        if(subscriptionList!=null&&subscriptionList.size()>0){
                        SubscriptionTerm subscriptionTerm=(SubscriptionTerm)subscriptionList.get(0);
                        // A subscription whose term id finds no term keeps the name it already
                        // had.
                        userSubscription.setUsersubscriptionname(subscriptionTerm.getSubscriptiontermdescription());
                        }
                    }
                 }
               
            }
            modelAndView.setViewName("userdetails");
        }else{
         modelAndView.setViewName("home");
        }
        return modelAndView;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

  

}
