/*
 * Handles a form that sets which links belong to one group. formBackingObject must run first: it
 * stores the session's userId and the gid parameter in instance fields, and referenceData and
 * onSubmit read those fields instead of the request. referenceData lists the group's links with
 * their names beside the links still unassigned. onSubmit replaces the group's links with the
 * submitted ones and redirects.
 */
package com.dorvitia.user.controller;

import com.dorvitia.user.bean.Group;
import com.dorvitia.user.bean.GroupLink;
import com.dorvitia.user.bean.Link;
import com.dorvitia.user.command.GroupLinkCommand;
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

public class GroupLinkController extends SimpleFormController {
	private UserManager userManager;
	HttpSession session 	= null;
	String userid 		= null;
	String groupid		= null;
	
	/**
	 * Returns an empty command; its real work is recording the login id and gid for the later
	 * calls.
	 */
	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception 
	{
		GroupLinkCommand groupLinkCommand	= new GroupLinkCommand();
		ModelAndView modelAndView 			= new ModelAndView();
		
		session 	= request.getSession();
		userid 		= (String)session.getAttribute("userId");	
		groupid		= request.getParameter("gid");
		
		if(userid != null)
		{
			modelAndView.setViewName("groupdetails");
		}
		
		return groupLinkCommand;
	}

	/**
	 * The model stays empty without a login id or gid. Otherwise it gets gid, the first matching
	 * group's name as gname, the group's links named from each link's own record, and the
	 * unassigned links.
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
				
				List linkList			= userManager.getLinkList();
				List groupLinkList		= userManager.getGroupLinkListByGroupId(groupid);
				
				if(groupLinkList != null && groupLinkList.size() > 0 )
				{
					for(int i = 0; i < groupLinkList.size(); i++)
					{
						GroupLink groupLink 	= (GroupLink)groupLinkList.get(i);
						List linkDetailList		= userManager.getLinkListById(String.valueOf(groupLink.getLinkid()));
						if(linkDetailList != null && linkDetailList.size() > 0)
						{
							Link link = (Link)linkDetailList.get(0);
							groupLink.setLinkname(link.getLinkname());
						}
					}
				}
									
				dataMap.put("groupLinkList",groupLinkList);
				
				// The full link list is edited in place: links 1, 2, 3 with link 2 in the group
				// leave 1 and 3.
				List availableLinkList = filterLinkList(linkList,groupLinkList);
				dataMap.put("linkList",availableLinkList);				
			}
		}		
		
		return dataMap;
	}
	
	/**
	 * An empty selection saves and deletes nothing but still redirects to the user and group page;
	 * no login id redirects to the admin login.
	 */
	public ModelAndView onSubmit(Object command) throws ServletException {
		
		GroupLinkCommand groupLinkCommand	= (GroupLinkCommand)command;
		GroupLink groupLink					= new GroupLink();
		List grouplinkList					= new ArrayList();
		String[] selectedLink				= null;
		String redirectPath 				= null; 
		
		if(userid != null)
		{
			if(groupid != null && groupLinkCommand.getSelectedlink() != null && groupLinkCommand.getSelectedlink().length() > 0)
			{
								
				// Every current link of the group is deleted first, so the selection replaces the
				// set rather than adding to it.
				grouplinkList	= userManager.getGroupLinkListByGroupId(groupid);
				if(grouplinkList != null && grouplinkList.size() > 0 )
				{
					for(int i = 0; i < grouplinkList.size(); i++)
					{
						GroupLink groupLink2 = (GroupLink)grouplinkList.get(i);
						userManager.deleteGroupLink(groupLink2);
					}
				}
				
				// Ids arrive joined by '&', so "3&7" saves links 3 and 7 through the one reused
				// GroupLink; a non-numeric piece makes parseInt throw after the deletions have
				// already run.
				selectedLink = groupLinkCommand.getSelectedlink().split("&");
				if(selectedLink != null && selectedLink.length > 0)
				{
					for(int j = 0 ; j < selectedLink.length ; j++)
					{
						groupLink.setGroupid(Integer.parseInt(groupid));
						groupLink.setLinkid(Integer.parseInt(selectedLink[j]));
						userManager.saveGroupLink(groupLink);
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
	
	/**
	 * @param userManager the userManager to set
	 */
	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}
	
	/**
	 * Removes from linkList, and returns, every link whose id matches a group link's id by ==; a
	 * null or empty list on either side returns linkList as given.
	 */
	public List filterLinkList(List linkList,List groupLinkList)
	{
		if(linkList != null && linkList.size() > 0 && groupLinkList != null && groupLinkList.size() > 0)
		{
			int i = 0;
			while(i < linkList.size())
			{
				Link link 		= (Link)linkList.get(i);				
				boolean status 	= false;
				
				for(int j = 0 ; j < groupLinkList.size() ; j++)
				{					
					GroupLink groupLink = (GroupLink)groupLinkList.get(j);
					if(link.getLinkid() == groupLink.getLinkid())
					{
						linkList.remove(i);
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
		return linkList;
	}

}
