/*
 * Lists every subscription term, one page at a time, for any session that has a userId, and sends
 * any other session to the home view. Before paging, each term is labelled with the name of its
 * subscription type.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.bean.SubscriptionType;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ViewSubscriptionController extends SimpleFormController {

     private UserManager userManager;

     public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
       ModelAndView modelAndView = new ModelAndView();
       HttpSession session=request.getSession();
        String userid=(String)session.getAttribute("userId");

         // Defaults to page 1 when the request has no pageIndx parameter.
         String pageIndx=request.getParameter("pageIndx");
          if(pageIndx==null){
              pageIndx="1";
          }
        if(userid!=null){
        // Each term runs one type lookup by its subscriptiontypeid, and the name of the first type
        // found is copied onto the term. A term whose type is not found keeps whatever name it
        // already had.
        List subscriptionTermList=userManager.getSubscriptionTermList();
        if(subscriptionTermList!=null&&subscriptionTermList.size()>0){
        for(int i=0;i<subscriptionTermList.size();i++){
            SubscriptionTerm subscriptionTerm=(SubscriptionTerm)subscriptionTermList.get(i);
            List subscriptionTypeList=userManager.getSubscriptionTypeListById(String.valueOf(subscriptionTerm.getSubscriptiontypeid()));
            if(subscriptionTypeList!=null&&subscriptionTypeList.size()>0){
               SubscriptionType subscriptionType=(SubscriptionType)subscriptionTypeList.get(0);
               subscriptionTerm.setSubscriptiontypename(subscriptionType.getSubscriptiontypename());
            }
        }
        }
        modelAndView.addObject("subscriptionTermList",subscriptionTermList);
        
        modelAndView.setViewName("viewsubscription");
        // Paging covers the whole labelled list, so every term is loaded and labelled even though
        // only one page is shown.
        ControllerHelper.setPagingVar(pageIndx, modelAndView, subscriptionTermList);
        }else{
         modelAndView.setViewName("home");
        }
        return modelAndView;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

  

}
