/*
 * Handles the second sign-up step. The form shows mobile device types and subscription types, and
 * each type's terms carry the date they would expire if bought today. On submit, the controller
 * takes the User that SignUpController1 left in the session's userList and adds a phone and device
 * type. It then builds one UserSubscription for each selected term id and sums their cost and days
 * onto the User. The browser is sent on to payment.html, or back to signup.html when there is no
 * email. onSubmit reads the session that formBackingObject stored in a field, so a form must have
 * been shown before any submit.
 */
package com.dorvitia.user.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.bean.SubscriptionType;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserSubscription;
import com.dorvitia.user.command.UserCommand;
import com.dorvitia.user.service.UserManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class SubscriptionController extends SimpleFormController {

    private UserManager userManager;

    /**
     * Set by formBackingObject and read by onSubmit; it is null until a form has been shown.
     */
    HttpSession session = null;

    /**
     * show form
     */
    @Override
    protected Object formBackingObject(HttpServletRequest request) throws Exception {

        UserCommand userCommand = new UserCommand();

        session=request.getSession();

        // userList is left alone here because it carries the pending user from the previous step.
        session.setAttribute("userId",null);
        return userCommand;
    }

    protected Map referenceData(HttpServletRequest request) throws Exception {

        Map dataMap = new HashMap();
        List mobiledevicetypeList=userManager.getMobileDeviceTypeList();
        dataMap.put("mobiledevicetypeList", mobiledevicetypeList);
       

        // Each type that has terms gets them attached. Each term gets a display expiry of today
        // plus its number of days, taken from ControllerHelper.getEndDate, parsed here as
        // yyyy-MM-dd and shown as MMM dd,yyyy.
        List subscriptionTypeList=userManager.getSubscriptionTypeList();
        if(subscriptionTypeList!=null&&subscriptionTypeList.size()>0){
         for(int i=0;i<subscriptionTypeList.size();i++){
             SubscriptionType subscriptionType=(SubscriptionType)subscriptionTypeList.get(i);
             List subscriptionTermList=this.userManager.getSubscriptionTermListByTypeId(String.valueOf(subscriptionType.getSubscriptiontypeid()));
             if(subscriptionTermList!=null&&subscriptionTermList.size()>0){
                 for(int j=0;j<subscriptionTermList.size();j++){
                     SubscriptionTerm subscriptionTerm=(SubscriptionTerm)subscriptionTermList.get(j);
                      Calendar cal = Calendar. getInstance();
                      String expdate=ControllerHelper.getEndDate(cal,String.valueOf(subscriptionTerm.getNoofdays()));                      
                       DateFormat  formatter = new  SimpleDateFormat ( "yyyy-MM-dd" );
                       Calendar cal1= Calendar. getInstance();
                       DateFormat  formatter1 = new SimpleDateFormat ( "MMM dd,yyyy" );
                      
                      

                        // If parsing fails, cal1 keeps the current time, so the term shows today's
                        // date and the page still renders.
                        try{
                         Date date = formatter.parse(expdate);
                         cal1.setTime(date);
                        }catch(Exception e){                           
                        }

                       String dateNow = formatter1.format(cal1.getTime());
                       subscriptionTerm.setExpdate(dateNow);

                     }
                 // Only types with at least one term get a list set; other types keep the term
                 // list they already had.
                 subscriptionType.setSubscriptionTermList(subscriptionTermList);
             }
         }
        }

        dataMap.put("subscriptionTypeList", subscriptionTypeList);

        return dataMap;
    }

    public ModelAndView onSubmit(Object command) throws ServletException {
        UserCommand userCommand = (UserCommand) command;
        User user = new User();             
        String redirectPath=null;
        double totalcost=0.0;
        int  totalDays=0;

        // Without a pending user, the empty User created above is used, and the email check below
        // sends the request back to signup.html only when its email is null.
        List userList=(List)session.getAttribute("userList");
        if(userList!=null&&userList.size()>0){
            // This is the same object the session list holds, so the changes below reach the
            // session without storing it again.
            user=(User)userList.get(0);
            user.setPhone(userCommand.getPhone());            
            user.setMobiledevicetypeid(userCommand.getMobiledevicetypeid());
        }
        if(user.getEmail()!=null){
        List userSubscriptionList=new ArrayList();
        // Selected term ids arrive as one string joined by &: for example, "3&7" gives ids 3 and
        // 7. A null value becomes empty and splits into one empty id, which the check below skips.
        String subscriptionterm=userCommand.getSubscriptionterm()==null?"":userCommand.getSubscriptionterm();
        String[] subscriptionid=subscriptionterm.split("&");
        if(subscriptionid!=null&&subscriptionid.length>0){
        for(int i=0;i< subscriptionid.length;i++){

         String subscriptiontermid=subscriptionid[i];
         String noOfDays=null;
         String cost=null;
         String usersubscriptionname="";
         // Skips empty ids, such as the middle piece of "3&&7".
         if (subscriptiontermid!=null&&!subscriptiontermid.equals("")) {
            List subscriptionTermList = userManager.getSubscriptionTermListById(subscriptiontermid);
            if (subscriptionTermList != null && subscriptionTermList.size() > 0) {
                         SubscriptionTerm subTerm = (SubscriptionTerm) subscriptionTermList.get(0);
                         noOfDays=String.valueOf(subTerm.getNoofdays());
                         cost=subTerm.getSubscriptioncost();
                         if(cost!=null){
                        // Example: terms costing 10.50 and 4.50, with 30 and 7 days, give a
                        // totalcost of 15.0 and totalDays of 37. A term with a null cost adds to
                        // neither total but still gets a subscription, and a cost that is not a
                        // number throws NumberFormatException.
                        totalcost=totalcost+Double.parseDouble(cost);
                           totalDays=totalDays+subTerm.getNoofdays();
                            }
                         usersubscriptionname=subTerm.getSubscriptiontermdescription();
          Calendar cal= Calendar. getInstance();
          DateFormat  formatter = new  SimpleDateFormat ( "yyyy-MM-dd" );

          // fromdate is formatted before getEndDate receives the same Calendar, so nothing that
          // call does to cal can change fromdate.
          String fromdate = formatter.format(cal.getTime());
          String todate = ControllerHelper.getEndDate(cal,noOfDays);           

          if(user.getEmail()!=null&&subscriptiontermid!=null&&fromdate!=null&&todate!=null){
              UserSubscription userSubscription=new UserSubscription();
              userSubscription.setUserid(user.getEmail());
              // The id has to be numeric here, or parseInt throws NumberFormatException.
              userSubscription.setSubscriptiontermid(Integer.parseInt(subscriptiontermid));
              userSubscription.setFromdate(fromdate);
              userSubscription.setTodate(todate);
              userSubscription.setCost(cost);
              userSubscription.setUsersubscriptionname(usersubscriptionname);

                       // The expiry the user sees is todate reformatted as MMM dd,yyyy; if todate
                       // cannot be parsed, today's date is shown instead.
                       Calendar cal1= Calendar. getInstance();
                       DateFormat  formatter1 = new SimpleDateFormat ( "MMM dd,yyyy" );
                       Date date;
                        try{
                         date = formatter.parse(todate);
                         cal1.setTime(date);
                        }catch(Exception e){                           
                        }
                      String expdate = formatter1.format(cal1.getTime());
                      userSubscription.setExpdate(expdate);

              userSubscriptionList.add(userSubscription);
            
          }
                     }
               }
            }
            // The totals are stored as strings, for example "15.0" and "37", on the User that
            // stays in the session list.
            user.setUserSubscriptionList(userSubscriptionList);
            user.setTotalcost(String.valueOf(totalcost));
            user.setTotalDays(String.valueOf(totalDays));
            redirectPath="payment.html";
        }
        }else{
            redirectPath="signup.html";
        }
        return new ModelAndView(new RedirectView(redirectPath));
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

 

}
