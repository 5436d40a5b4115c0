/*
 * Manages the form that assigns permissions to one group. Each request first passes through
 * formBackingObject, which keeps the session's userId and the gid parameter in instance fields.
 * referenceData and onSubmit rely on those fields, so they see the values stored by the latest
 * formBackingObject call. referenceData supplies the group name, its current permissions with
 * names, and the permissions it lacks, while onSubmit swaps the stored permissions for the
 * submitted ones.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Group;
import com.dorvitia.user.bean.GroupPermission;
import com.dorvitia.user.bean.Permission;
import com.dorvitia.user.command.GroupPermissionCommand;
import com.dorvitia.user.service.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

public class GroupPermissionController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session 	= null;
	String userid 			= null;
	String groupid			= null;
	
	/**
	 * Builds an empty command and captures who is logged in and which group the form is for.
	 */
	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception 
	{
		GroupPermissionCommand groupPermissionCommand	= new GroupPermissionCommand();
		ModelAndView modelAndView 						= new ModelAndView();
		
		session 		= request.getSession();
		userid 			= (String)session.getAttribute("userId");	
		groupid			= request.getParameter("gid");
		
		if(userid != null)
		{
			modelAndView.setViewName("groupdetails");
		}
		
		return groupPermissionCommand;
	}

	/**
	 * Each GroupPermission gets its permission name from the first record matching its permission
	 * id; a missing record leaves its name unset. Only an empty map is returned when userid or
	 * groupid is null.
	 */
	@Override
	protected Map referenceData(HttpServletRequest request) throws Exception {
		
		Map dataMap 	= new HashMap();
		
		if(userid != null)
		{
			if(groupid != null)
			{
				dataMap.put("gid",groupid);
				List groupList	= userManager.getGroupListById(groupid);
				
				if(groupList != null && groupList.size() > 0)
				{
					Group group = (Group)groupList.get(0);
					dataMap.put("gname",group.getGroupname());
				}
							
				List permissionList			= userManager.getPermissionList();
				List groupPermissionList		= userManager.getGroupPermissionListByGroupId(groupid);
				
				if(groupPermissionList != null && groupPermissionList.size() > 0 )
				{
					for(int i = 0; i < groupPermissionList.size(); i++)
					{
						GroupPermission groupPermission 	= (GroupPermission)groupPermissionList.get(i);
						List permissionDetailList		= userManager.getPermissionListById(String.valueOf(groupPermission.getPermissionid()));
						if(permissionDetailList != null && permissionDetailList.size() > 0)
						{
							Permission permission = (Permission)permissionDetailList.get(0);
							groupPermission.setPermissionname(permission.getPermissionname());
						}
					}
				}					
				dataMap.put("groupPermissionList",groupPermissionList);
				
				// filterPermissionList removes assigned entries from permissionList itself and
				// returns that same list, so the model's permissionList holds only permissions the
				// group does not yet have.
				List availablePermissionList = filterPermissionList(permissionList,groupPermissionList);
				dataMap.put("permissionList",availablePermissionList);				
			}
		}		
		
		return dataMap;
	}
	
	/**
	 * Both branches end in a redirect: to the user and group page when logged in, whether or not
	 * anything was saved, or to the admin login when not.
	 */
	public ModelAndView onSubmit(Object command) throws ServletException {
		
		GroupPermissionCommand groupPermissionCommand	= (GroupPermissionCommand)command;
		GroupPermission groupPermission					= new GroupPermission();
		List grouppermissionList						= new ArrayList();
		String[] selectedPermission						= null;
		String redirectPath 							= null; 
		
		if(userid != null)
		{
			if(groupid != null && groupPermissionCommand.getSelectedpermission() != null && groupPermissionCommand.getSelectedpermission().length() > 0)
			{
				// Deleting all the group's current permissions before saving makes the submitted
				// set the complete new set, not an addition.
				grouppermissionList	= userManager.getGroupPermissionListByGroupId(groupid);
				if(grouppermissionList != null && grouppermissionList.size() > 0 )
				{
					for(int i = 0; i < grouppermissionList.size(); i++)
					{
						GroupPermission groupPermission2 = (GroupPermission)grouppermissionList.get(i);
						userManager.deleteGroupPermission(groupPermission2);
					}
				}
				
				// The submission is permission ids joined by '&': "2&5&9" yields three saves of
				// the same GroupPermission object with ids 2, 5 and 9. Integer.parseInt throws on
				// an empty or non-numeric piece, such as the one from "2&&5", once the old
				// permissions are already gone.
				selectedPermission = groupPermissionCommand.getSelectedpermission().split("&");
				if(selectedPermission != null && selectedPermission.length > 0)
				{
					for(int j = 0 ; j < selectedPermission.length ; j++)
					{
						groupPermission.setGroupid(Integer.parseInt(groupid));
						groupPermission.setPermissionid(Integer.parseInt(selectedPermission[j]));
						userManager.saveGroupPermission(groupPermission);
					}
				}												
			}			
			redirectPath =  "manageuserandgroup.html";
		}
		else
		{
			redirectPath =  "adminlogin.html";
		}
		
		return new ModelAndView(new RedirectView(redirectPath));		
	}
	
	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
	
	/**
	 * Walks permissionList and drops each permission whose id equals, by ==, any group
	 * permission's id; when either list is null or empty nothing is removed.
	 */
	public List filterPermissionList(List permissionList,List groupPermissionList)
	{
		if(permissionList != null && permissionList.size() > 0 && groupPermissionList != null && groupPermissionList.size() > 0)
		{
			int i = 0;
			while(i < permissionList.size())
			{
				Permission permission 	= (Permission)permissionList.get(i);				
				boolean status 			= false;
				
				for(int j = 0 ; j < groupPermissionList.size() ; j++)
				{					
					GroupPermission groupPermission = (GroupPermission)groupPermissionList.get(j);
					if(permission.getPermissionid() == groupPermission.getPermissionid())
					{
						permissionList.remove(i);
						status = true;
						break;
					}																
				}
				// after a removal the next element has shifted into index i
				if(!status)
				{
					i++;
				}	
			}
		}
		return permissionList;
	}

}
