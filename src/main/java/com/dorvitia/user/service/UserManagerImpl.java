/*
 * Implements UserManager by passing each interface method to the UserDAO method of the same
 * purpose, with no validation, caching or reshaping of results in between. The only state is the
 * userdao field, injected through setUserdao. It must be set before any service method runs,
 * because each of them dereferences it and would throw NullPointerException while it is null. List
 * methods return exactly the list the DAO hands back. Boolean checks return the DAO's answer
 * unchanged.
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
import com.dorvitia.user.dao.UserDAO;

import java.util.List;

public class UserManagerImpl implements UserManager {
	/**
	 * Single collaborator for all persistence and lookups; this class holds no other state.
	 */
	private UserDAO userdao;

	public UserDAO getUserdao() {
		return userdao;
	}

	/**
	 * Injection point for the DAO; calling it again swaps the DAO used by every later call on this
	 * instance.
	 */
	public void setUserdao(UserDAO userdao) {
		this.userdao = userdao;
	}

	public boolean checkUser(String userid) {

		// The result comes straight from the DAO, so what true means is decided there.
		return userdao.checkUser(userid);

	}

	public void saveUser(User user) {
		userdao.saveUser(user);

	}

	public boolean checkLogin(User user) {
		return userdao.checkLogin(user);

	}

	public boolean checkAdminLogin(User user) {
		// The administrator check is delegated whole.
		return userdao.checkAdminLogin(user);

	}

	public List getUserList() {

		// If the DAO returns null the caller gets null, not an empty list.
		return userdao.getUserList();

	}

	public List getUserListById(String userid) {

		// The id string goes to the DAO untouched, so any parsing or format checking happens
		// there.
		return userdao.getUserListById(userid);

	}
	public void saveCity(City city) {
		userdao.saveCity(city);

	}

	public void updateCity(City city) {
		userdao.updateCity(city);

	}

	public void deleteCity(City city) {
		userdao.deleteCity(city);

	}

	public List getCityList() {

		return userdao.getCityList();

	}

	public List getCityListById(String cityid) {

		return userdao.getCityListById(cityid);

	}

	public void updateSubscriptionType(SubscriptionType subscriptionType) {
		userdao.updateSubscriptionType(subscriptionType);

	}

	public List getSubscriptionTypeList() {
		
		return userdao.getSubscriptionTypeList();

	}

	public List getSubscriptionTypeListById(String subscriptiontypeid) {

		return userdao.getSubscriptionTypeListById(subscriptiontypeid);

	}
	
		/**
		 * Save, update and delete for terms hand the bean to the DAO as given, so id assignment
		 * and existence checks belong to the DAO.
		 */
		public void saveSubscriptionTerm(SubscriptionTerm subscriptionTerm) {
		userdao.saveSubscriptionTerm(subscriptionTerm);

	}

	public void updateSubscriptionTerm(SubscriptionTerm subscriptionTerm) {
		userdao.updateSubscriptionTerm(subscriptionTerm);

	}

	public void deleteSubscriptionTerm(SubscriptionTerm subscriptionTerm) {
		userdao.deleteSubscriptionTerm(subscriptionTerm);

	}

	public List getSubscriptionTermList() {
		
		return userdao.getSubscriptionTermList();

	}

	public List getSubscriptionTermListById(String subscriptiontermid) {

		return userdao.getSubscriptionTermListById(subscriptiontermid);

	}

	/**
	 * Filters by the parent subscription type id, giving every term under one type.
	 */
	public List getSubscriptionTermListByTypeId(String subscriptiontypeid) {

		return userdao.getSubscriptionTermListByTypeId(subscriptiontypeid);

	}

	/**
	 * Device types follow the same pass-through pattern, with each bean handed to the DAO as is.
	 */
	public void saveMobileDeviceType(MobileDeviceType mobileDeviceType) {
	userdao.saveMobileDeviceType(mobileDeviceType);

}

public void updateMobileDeviceType(MobileDeviceType mobileDeviceType) {
	userdao.updateMobileDeviceType(mobileDeviceType);

}

public void deleteMobileDeviceType(MobileDeviceType mobileDeviceType) {
	userdao.deleteMobileDeviceType(mobileDeviceType);

}

public List getMobileDeviceTypeList() {
	
	return userdao.getMobileDeviceTypeList();

}

public List getMobileDeviceTypeListById(String mobileDeviceTypeid) {

	return userdao.getMobileDeviceTypeListById(mobileDeviceTypeid);

}
public void saveUserSubscription(UserSubscription userSubscription) {
	userdao.saveUserSubscription(userSubscription);

}

public void updateUserSubscription(UserSubscription userSubscription) {
	userdao.updateUserSubscription(userSubscription);

}

public void deleteUserSubscription(UserSubscription userSubscription) {
	userdao.deleteUserSubscription(userSubscription);

}

public List getUserSubscriptionList() {
	
	return userdao.getUserSubscriptionList();

}

public List getUserSubscriptionListById(String userSubscriptionid) {

	return userdao.getUserSubscriptionListById(userSubscriptionid);

}
	
/**
 * Selects subscriptions by owning user id rather than by subscription id.
 */
public List getUserSubscriptionListByUserId(String userid) {

	return userdao.getUserSubscriptionListByUserId(userid);

}
/**
 * Group save, update and delete affect only group rows here; membership, link and permission rows
 * are separate calls further down.
 */
public void saveGroup(Group group) {
	userdao.saveGroup(group);

}

public void updateGroup(Group group) {
	userdao.updateGroup(group);

}

public void deleteGroup(Group group) {
	userdao.deleteGroup(group);

}

public List getGroupList() {
	
	return userdao.getGroupList();

}

public List getGroupListById(String groupid) {

	return userdao.getGroupListById(groupid);

}

public void saveAccountInfo(AccountInfo accountInfo) {
	userdao.saveAccountInfo(accountInfo);

}

public void updateAccountInfo(AccountInfo accountInfo) {
	userdao.updateAccountInfo(accountInfo);

}

public void deleteAccountInfo(AccountInfo accountInfo) {
	userdao.deleteAccountInfo(accountInfo);

}

/**
 * Account info lookups, like the other lists, return the DAO's list as it is.
 */
public List getAccountInfoList() {
	
	return userdao.getAccountInfoList();

}

public List getAccountInfoListById(String accountInfoid) {

	return userdao.getAccountInfoListById(accountInfoid);

}

public void saveUserGroup(UserGroup userGroup) {
	userdao.saveUserGroup(userGroup);

}

public void updateUserGroup(UserGroup userGroup) {
	userdao.updateUserGroup(userGroup);

}

public void deleteUserGroup(UserGroup userGroup) {
	userdao.deleteUserGroup(userGroup);

}

public List getUserGroupList() {
	
	return userdao.getUserGroupList();

}

public List getUserGroupListById(String usergroupid) {

	return userdao.getUserGroupListById(usergroupid);

}

/**
 * Reads memberships by group id, giving the users in one group.
 */
public List getUserGroupListByGroupId(String groupid) {

	return userdao.getUserGroupListByGroupId(groupid);

}

/**
 * Reads memberships by user id, giving the groups one user belongs to.
 */
public List getUserGroupListByUserId(String userid) {

	return userdao.getUserGroupListByUserId(userid);

}

public void saveLink(Link link) {
	userdao.saveLink(link);

}

public void updateLink(Link link) {
	userdao.updateLink(link);

}

public void deleteLink(Link link) {
	userdao.deleteLink(link);

}

/**
 * Links are stored on their own; their ties to groups go through the group-link methods below.
 */
public List getLinkList() {
	
	return userdao.getLinkList();

}

public List getLinkListById(String linkid) {

	return userdao.getLinkListById(linkid);

}

public void savePermission(Permission permission) {
	userdao.savePermission(permission);

}

public void updatePermission(Permission permission) {
	userdao.updatePermission(permission);

}

public void deletePermission(Permission permission) {
	userdao.deletePermission(permission);

}

/**
 * Permissions, like links, connect to groups only through the group-permission methods below.
 */
public List getPermissionList() {
	
	return userdao.getPermissionList();

}

public List getPermissionListById(String permissionid) {

	return userdao.getPermissionListById(permissionid);

}


public void saveGroupLink(GroupLink groupLink) {
	userdao.saveGroupLink(groupLink);

}

public void updateGroupLink(GroupLink groupLink) {
	userdao.updateGroupLink(groupLink);

}

public void deleteGroupLink(GroupLink groupLink) {
	userdao.deleteGroupLink(groupLink);

}

public List getGroupLinkList() {
	
	return userdao.getGroupLinkList();

}

public List getGroupLinkListById(String grouplinkid) {

	return userdao.getGroupLinkListById(grouplinkid);

}


/**
 * Selects group-link rows for one group id.
 */
public List getGroupLinkListByGroupId(String groupid) {

	return userdao.getGroupLinkListByGroupId(groupid);

}


/**
 * Selects group-link rows for one link id.
 */
public List getGroupLinkListByLinkId(String linkid) {

	return userdao.getGroupLinkListByLinkId(linkid);

}

public void saveGroupPermission(GroupPermission groupPermission) {
	userdao.saveGroupPermission(groupPermission);

}

public void updateGroupPermission(GroupPermission groupPermission) {
	userdao.updateGroupPermission(groupPermission);

}

public void deleteGroupPermission(GroupPermission groupPermission) {
	userdao.deleteGroupPermission(groupPermission);

}

public List getGroupPermissionList() {
	
	return userdao.getGroupPermissionList();

}

public List getGroupPermissionListById(String grouppermissionid) {

	return userdao.getGroupPermissionListById(grouppermissionid);

}


/**
 * Selects group-permission rows for one group id.
 */
public List getGroupPermissionListByGroupId(String groupid) {

	return userdao.getGroupPermissionListByGroupId(groupid);

}


/**
 * Selects group-permission rows for one permission id.
 */
public List getGroupPermissionListByPermissionId(String permissionid) {

	return userdao.getGroupPermissionListByPermissionId(permissionid);

}



}
