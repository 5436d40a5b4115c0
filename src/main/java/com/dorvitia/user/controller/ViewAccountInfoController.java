/*
 * Shows the full account information list, one page at a time, to any session that has a userId,
 * and the index view to any other session.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.user.service.UserManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class ViewAccountInfoController extends SimpleFormController {

    private UserManager userManager;

     public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
       ModelAndView modelAndView = new ModelAndView();
       HttpSession session=request.getSession();
        String userid=(String)session.getAttribute("userId");

        // Any logged-in userId is accepted; no role is checked. Unlike the other list pages here,
        // a missing userId leads to index rather than home.
        if(userid!=null){
            modelAndView.setViewName("viewaccountinfo");

              // The page number comes from the request and defaults to 1 when absent.
              String pageIndx=request.getParameter("pageIndx");
              if(pageIndx==null){
                  pageIndx="1";
              }
            // The whole list is fetched; setPagingVar then uses pageIndx and this list to set the
            // paging values on the model.
            List accountInfoList=userManager.getAccountInfoList();
            modelAndView.addObject("accountInfoList",accountInfoList);
            ControllerHelper.setPagingVar(pageIndx, modelAndView, accountInfoList);
        }else{
         modelAndView.setViewName("index");
        }
        return modelAndView;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

  

}
