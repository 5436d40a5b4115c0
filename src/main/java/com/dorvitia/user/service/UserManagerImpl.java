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

import java.util.ArrayList;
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
		boolean status = userdao.checkUser(userid);
		return status;

	}

	public void saveUser(User user) {
		userdao.saveUser(user);

	}

	public boolean checkLogin(User user) {
		// The false default is always overwritten by the DAO result on the next line, so the
		// return value is exactly what the DAO reports.
		boolean status = false;
		status = userdao.checkLogin(user);
		return status;

	}

	public boolean checkAdminLogin(User user) {
		// As in checkLogin, the initial false never reaches the caller; the administrator check is
		// delegated whole.
		boolean status = false;
		status = userdao.checkAdminLogin(user);
		return status;

	}

	public List getUserList() {

		// This ArrayList is replaced on the next line, so if the DAO returns null the caller gets
		// null, not an empty list.
		List userList = new ArrayList();
		userList = userdao.getUserList();
		return userList;

	}

	public List getUserListById(String userid) {

		// The id string goes to the DAO untouched, so any parsing or format checking happens
		// there.
		List userList = new ArrayList();
		userList = userdao.getUserListById(userid);
		return userList;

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

		List cityList = new ArrayList();
		cityList = userdao.getCityList();
		return cityList;

	}

	public List getCityListById(String cityid) {

		List cityList = new ArrayList();
		cityList = userdao.getCityListById(cityid);
		return cityList;

	}

	public void updateSubscriptionType(SubscriptionType subscriptionType) {
		userdao.updateSubscriptionType(subscriptionType);

	}

	public List getSubscriptionTypeList() {
		
		List subscriptionTypeList = new ArrayList();
		subscriptionTypeList = userdao.getSubscriptionTypeList();
		return subscriptionTypeList;

	}

	public List getSubscriptionTypeListById(String subscriptiontypeid) {

		List subscriptionTypeList = new ArrayList();
		subscriptionTypeList = userdao.getSubscriptionTypeListById(subscriptiontypeid);
		return subscriptionTypeList;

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
		
		List subscriptionTermList = new ArrayList();
		subscriptionTermList = userdao.getSubscriptionTermList();
		return subscriptionTermList;

	}

	public List getSubscriptionTermListById(String subscriptiontermid) {

		List subscriptionTermList = new ArrayList();
		subscriptionTermList = userdao.getSubscriptionTermListById(subscriptiontermid);
		return subscriptionTermList;

	}

	/**
	 * Filters by the parent subscription type id, giving every term under one type.
	 */
	public List getSubscriptionTermListByTypeId(String subscriptiontypeid) {

		List subscriptionTermList = new ArrayList();
		subscriptionTermList = userdao.getSubscriptionTermListByTypeId(subscriptiontypeid);
		return subscriptionTermList;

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
	
	List mobileDeviceTypeList = new ArrayList();
	mobileDeviceTypeList= userdao.getMobileDeviceTypeList();
	return mobileDeviceTypeList;

}

public List getMobileDeviceTypeListById(String mobileDeviceTypeid) {

	List mobileDeviceTypeList = new ArrayList();
	// The DAO's list replaces the placeholder ArrayList, so the caller sees the DAO's own list
	// object.
	mobileDeviceTypeList= userdao.getMobileDeviceTypeListById(mobileDeviceTypeid);
	return mobileDeviceTypeList;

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
	
	List userSubscriptionList = new ArrayList();
	userSubscriptionList = userdao.getUserSubscriptionList();
	return userSubscriptionList;

}

public List getUserSubscriptionListById(String userSubscriptionid) {

	List userSubscriptionList = new ArrayList();
	userSubscriptionList = userdao.getUserSubscriptionListById(userSubscriptionid);
	return userSubscriptionList;

}
	
/**
 * Selects subscriptions by owning user id rather than by subscription id.
 */
public List getUserSubscriptionListByUserId(String userid) {

	List userSubscriptionList = new ArrayList();
	userSubscriptionList = userdao.getUserSubscriptionListByUserId(userid);
	return userSubscriptionList;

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
	
	List groupList = new ArrayList();
	groupList = userdao.getGroupList();
	return groupList;

}

public List getGroupListById(String groupid) {

	List groupList = new ArrayList();
	groupList = userdao.getGroupListById(groupid);
	return groupList;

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
	
	List accountInfoList = new ArrayList();
	accountInfoList = userdao.getAccountInfoList();
	return accountInfoList;

}

public List getAccountInfoListById(String accountInfoid) {

	List accountInfoList = new ArrayList();
	accountInfoList = userdao.getAccountInfoListById(accountInfoid);
	return accountInfoList;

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
	
	List userGroupList = new ArrayList();
	userGroupList = userdao.getUserGroupList();
	return userGroupList;

}

public List getUserGroupListById(String usergroupid) {

	List userGroupList = new ArrayList();
	userGroupList = userdao.getUserGroupListById(usergroupid);
	return userGroupList;

}

/**
 * Reads memberships by group id, giving the users in one group.
 */
public List getUserGroupListByGroupId(String groupid) {

	List userGroupList = new ArrayList();
	userGroupList = userdao.getUserGroupListByGroupId(groupid);
	return userGroupList;

}

/**
 * Reads memberships by user id, giving the groups one user belongs to.
 */
public List getUserGroupListByUserId(String userid) {

	List userGroupList = new ArrayList();
	userGroupList = userdao.getUserGroupListByUserId(userid);
	return userGroupList;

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
	
	List linkList = new ArrayList();
	linkList = userdao.getLinkList();
	return linkList;

}

public List getLinkListById(String linkid) {

	List linkList = new ArrayList();
	linkList = userdao.getLinkListById(linkid);
	return linkList;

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
	
	List permissionList = new ArrayList();
	permissionList = userdao.getPermissionList();
	return permissionList;

}

public List getPermissionListById(String permissionid) {

	List permissionList = new ArrayList();
	permissionList = userdao.getPermissionListById(permissionid);
	return permissionList;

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
	
	List groupLinkList = new ArrayList();
	groupLinkList = userdao.getGroupLinkList();
	return groupLinkList;

}

public List getGroupLinkListById(String grouplinkid) {

	List groupLinkList = new ArrayList();
	groupLinkList = userdao.getGroupLinkListById(grouplinkid);
	return groupLinkList;

}


/**
 * Selects group-link rows for one group id.
 */
public List getGroupLinkListByGroupId(String groupid) {

	List groupLinkList = new ArrayList();
	groupLinkList = userdao.getGroupLinkListByGroupId(groupid);
	return groupLinkList;

}


/**
 * Selects group-link rows for one link id.
 */
public List getGroupLinkListByLinkId(String linkid) {

	List groupLinkList = new ArrayList();
	groupLinkList = userdao.getGroupLinkListByLinkId(linkid);
	return groupLinkList;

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
	
	List groupPermissionList = new ArrayList();
	groupPermissionList = userdao.getGroupPermissionList();
	return groupPermissionList;

}

public List getGroupPermissionListById(String grouppermissionid) {

	List groupPermissionList = new ArrayList();
	groupPermissionList = userdao.getGroupPermissionListById(grouppermissionid);
	return groupPermissionList;

}


/**
 * Selects group-permission rows for one group id.
 */
public List getGroupPermissionListByGroupId(String groupid) {

	List groupPermissionList = new ArrayList();
	groupPermissionList = userdao.getGroupPermissionListByGroupId(groupid);
	return groupPermissionList;

}


/**
 * Selects group-permission rows for one permission id.
 */
public List getGroupPermissionListByPermissionId(String permissionid) {

	List groupPermissionList = new ArrayList();
	groupPermissionList = userdao.getGroupPermissionListByPermissionId(permissionid);
	return groupPermissionList;

}



}
