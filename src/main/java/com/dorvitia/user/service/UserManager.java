/*
 * Declares the service contract for user accounts, logins, and the records tied to them. Those
 * records are cities, subscription types and terms, mobile device types, user subscriptions,
 * groups, account info, user-group memberships, links, permissions, and the group-link and
 * group-permission associations. Most record kinds share one pattern: save, update and delete that
 * take the bean, a list-all method, and a list-by-id lookup. Every lookup returns a raw List with
 * no element type, so callers cast each element to the bean they expect. Even a lookup by a single
 * id returns a List rather than one bean.
 */
package com.dorvitia.user.service;

import com.dorvitia.user.bean.AccountInfo;
import com.dorvitia.user.bean.City;
import com.dorvitia.user.bean.Group;
import com.dorvitia.user.bean.GroupLink;
import com.dorvitia.user.bean.GroupPermission;
import com.dorvitia.user.bean.Link;
import com.dorvitia.user.bean.MobileDeviceType;
import com.dorvitia.user.bean.Permission;
import com.dorvitia.user.bean.SubscriptionTerm;
import com.dorvitia.user.bean.SubscriptionType;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserGroup;
import com.dorvitia.user.bean.UserSubscription;

import java.util.List;

public interface UserManager {

	/**
	 * Answers yes or no for a single user id string, without needing a User bean.
	 */
	public boolean checkUser(String userid);

	public void saveUser(User user);

	/**
	 * Takes the whole User bean rather than separate credentials, so the implementation decides
	 * which bean fields take part in the check.
	 */
	public boolean checkLogin(User user);

	/**
	 * A separate check from checkLogin, also taking the full User bean, so callers choose which
	 * check applies to an ordinary login and which to an administrator login.
	 */
	public boolean checkAdminLogin(User user);

	public List getUserList();

	public List getUserListById(String userid);

	public void saveCity(City city);

	public void updateCity(City city);

	public void deleteCity(City city);

	public List getCityList();

	public List getCityListById(String cityid);

	public void updateSubscriptionType(SubscriptionType subscriptionType);

	public List getSubscriptionTypeList();

	public List getSubscriptionTypeListById(String subscriptiontypeid);

	
	public void saveSubscriptionTerm(SubscriptionTerm subscriptionTerm);

	public void updateSubscriptionTerm(SubscriptionTerm subscriptionTerm);
	
	public void deleteSubscriptionTerm(SubscriptionTerm subscriptionTerm);

	public List getSubscriptionTermList();

	public List getSubscriptionTermListById(String subscriptiontermid);
	
	/**
	 * Selects subscription terms by the id of the subscription type they belong to, not by their
	 * own id.
	 */
	public List getSubscriptionTermListByTypeId(String subscriptiontypeid);
	
	public void saveMobileDeviceType(MobileDeviceType mobiledevicetype);

	public void updateMobileDeviceType(MobileDeviceType mobiledevicetype);
	
	public void deleteMobileDeviceType(MobileDeviceType mobiledevicetype);

	public List getMobileDeviceTypeList();

	public List getMobileDeviceTypeListById(String subscriptiontermid);


	 
	public void saveUserSubscription(UserSubscription userSubscription);

	public void updateUserSubscription(UserSubscription userSubscription);
	
	public void deleteUserSubscription(UserSubscription userSubscription);

	public List getUserSubscriptionList();

	public List getUserSubscriptionListById(String userSubscriptionid);
	
	/**
	 * Selects the subscriptions held by one user, keyed by that user's id.
	 */
	public List getUserSubscriptionListByUserId(String userid);

	 
	public void saveGroup(Group group);

	public void updateGroup(Group group);
	
	public void deleteGroup(Group group);

	public List getGroupList();

	public List getGroupListById(String groupid);

	 
	public void saveAccountInfo(AccountInfo accountInfo);

	public void updateAccountInfo(AccountInfo accountInfo);
	
	public void deleteAccountInfo(AccountInfo accountInfo);

	public List getAccountInfoList();

	public List getAccountInfoListById(String accountInfoid);
	
	public void saveUserGroup(UserGroup userGroup);

	public void updateUserGroup(UserGroup userGroup);
	
	public void deleteUserGroup(UserGroup userGroup);

	public List getUserGroupList();

	public List getUserGroupListById(String usergroupid);

	/**
	 * Membership rows can be read from either side: by group id here to get a group's members, or
	 * by user id below to get a user's groups.
	 */
	public List getUserGroupListByGroupId(String groupid);

	public List getUserGroupListByUserId(String userid);
	
	
	public void saveLink(Link link);

	public void updateLink(Link link);
	
	public void deleteLink(Link link);

	public List getLinkList();

	public List getLinkListById(String linkid);

	
	public void savePermission(Permission permission);

	public void updatePermission(Permission permission);
	
	public void deletePermission(Permission permission);

	public List getPermissionList();

	public List getPermissionListById(String permissionid);
	
	
	public void saveGroupLink(GroupLink groupLink);

	public void updateGroupLink(GroupLink groupLink);
	
	public void deleteGroupLink(GroupLink groupLink);

	public List getGroupLinkList();

	public List getGroupLinkListById(String grouplinkid);

	public List getGroupLinkListByGroupId(String groupid);

	public List getGroupLinkListByLinkId(String linkid);

	
	public void saveGroupPermission(GroupPermission groupPermission);

	public void updateGroupPermission(GroupPermission groupPermission);
	
	public void deleteGroupPermission(GroupPermission groupPermission);

	public List getGroupPermissionList();

	public List getGroupPermissionListById(String grouppermissionid);
	
	public List getGroupPermissionListByGroupId(String groupid);

	public List getGroupPermissionListByPermissionId(String permissionid);

}
