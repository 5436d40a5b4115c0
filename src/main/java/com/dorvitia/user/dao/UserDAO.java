/*
 * Moves users and their related records between the database tables and the bean classes through
 * Spring's JdbcTemplate. The tables cover users, cities, subscription types and terms, device
 * types, user subscriptions, groups, account info, links, permissions, and the rows joining users,
 * links and permissions to groups. Each table has a RowMapper constant that turns one result row
 * into a bean. The methods bind positional parameters into insert, update, delete or select
 * statements. The template comes from JdbcDaoSupport, so a DataSource or template must be set
 * before any call. No method starts a transaction or checks affected row counts, and every list
 * query returns a raw List that is empty when nothing matches.
 */
package com.dorvitia.user.dao;

import com.dorvitia.common.Encode;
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

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads and writes users and the records tied to them in MariaDB. A user is
 * known by the e-mail address, and the password is kept as Encode gives it.
 */
public class UserDAO extends JdbcDaoSupport {

	/** roleid of an administrator; users who sign up get 2. */
	public static final int ADMIN_ROLE = 1;

	/**
	 * Builds a User from one tbluser row. cityname, username, the subscription list and both
	 * totals are not read and stay null. Like every mapper here it keeps no state, so one static
	 * instance serves all calls.
	 */
	private static final RowMapper USER_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			User user = new User();
			user.setEmail(rs.getString("email"));
			user.setPassword(rs.getString("password"));
			user.setFname(rs.getString("fname"));
			user.setLname(rs.getString("lname"));
			user.setCityid(rs.getInt("cityid"));
			// The column is mobile, and saveUser writes phone back into that same column, so the
			// two stay paired.
			user.setPhone(rs.getString("mobile"));
			user.setMobiledevicetypeid(rs.getInt("mobiledevicetypeid"));
			user.setRoleid(rs.getInt("roleid"));
			return user;
		}
	};

	/**
	 * Reads cityid and cityname; getCityList and getCityListById share it.
	 */
	private static final RowMapper CITY_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			City city = new City();
			city.setCityid(rs.getInt("cityid"));
			city.setCityname(rs.getString("cityname"));
			return city;
		}
	};

	/**
	 * Reads only the id and the name, so subscriptionTermList on each result stays null.
	 */
	private static final RowMapper SUBSCRIPTION_TYPE_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			SubscriptionType subscriptionType = new SubscriptionType();
			subscriptionType.setSubscriptiontypeid(rs.getInt("subscriptiontypeid"));
			subscriptionType.setSubscriptiontypename(rs.getString("subscriptiontypename"));
			return subscriptionType;
		}
	};

	/**
	 * Reads the six term columns; subscriptiontypename and expdate on the bean stay null.
	 */
	private static final RowMapper SUBSCRIPTION_TERM_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			SubscriptionTerm subscriptionTerm = new SubscriptionTerm();
			subscriptionTerm.setSubscriptiontermid(rs.getInt("subscriptiontermid"));
			subscriptionTerm.setSubscriptiontermname(rs.getString("subscriptiontermname"));
			subscriptionTerm.setSubscriptiontermdescription(rs.getString("subscriptiontermdescription"));
			subscriptionTerm.setSubscriptiontypeid(rs.getInt("subscriptiontypeid"));
			subscriptionTerm.setNoofdays(rs.getInt("noofdays"));
			// Read with getString to match the String bean field, so the cost is never turned into
			// a number here.
			subscriptionTerm.setSubscriptioncost(rs.getString("subscriptioncost"));
			return subscriptionTerm;
		}
	};

	/**
	 * Reads a device type's id and name for the list and by-id queries.
	 */
	private static final RowMapper MOBILE_DEVICE_TYPE_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			MobileDeviceType mobileDeviceType = new MobileDeviceType();
			mobileDeviceType.setMobiledevicetypeid(rs.getInt("mobiledevicetypeid"));
			mobileDeviceType.setMobiledevicetypename(rs.getString("mobiledevicetypename"));
			return mobileDeviceType;
		}
	};

	/**
	 * Reads the six stored subscription columns; usersubscriptionname and expdate stay null.
	 */
	private static final RowMapper USER_SUBSCRIPTION_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			UserSubscription userSubscription = new UserSubscription();
			userSubscription.setUsersubscriptionid(rs.getInt("usersubscriptionid"));
			userSubscription.setUserid(rs.getString("userid"));
			userSubscription.setSubscriptiontermid(rs.getInt("subscriptiontermid"));
			// Both dates are read as text with getString, not as date objects.
			userSubscription.setFromdate(rs.getString("fromdate"));
			userSubscription.setTodate(rs.getString("todate"));
			userSubscription.setCost(rs.getString("cost"));
			return userSubscription;
		}
	};

	/**
	 * Reads all four group columns; status comes back as an int.
	 */
	private static final RowMapper GROUP_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Group group = new Group();
			group.setGroupid(rs.getInt("groupid"));
			group.setGroupname(rs.getString("groupname"));
			group.setDescription(rs.getString("description"));
			group.setStatus(rs.getInt("status"));
			return group;
		}
	};

	/**
	 * Fills the id, name and value of one account-info entry from tblaccountinfo.
	 */
	private static final RowMapper ACCOUNT_INFO_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.setAccountinfoid(rs.getInt("accountinfoid"));
			accountInfo.setAccountinfoname(rs.getString("accountinfoname"));
			accountInfo.setAccountinfovalue(rs.getString("accountinfovalue"));
			return accountInfo;
		}
	};

	/**
	 * Reads the four stored columns; username on the bean stays null.
	 */
	private static final RowMapper USER_GROUP_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			UserGroup userGroup = new UserGroup();
			userGroup.setUsergroupid(rs.getInt("usergroupid"));
			userGroup.setUserid(rs.getString("userid"));
			userGroup.setGroupid(rs.getInt("groupid"));
			userGroup.setStatus(rs.getInt("status"));
			return userGroup;
		}
	};

	/**
	 * Reads a link's id and name.
	 */
	private static final RowMapper LINK_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Link link = new Link();
			link.setLinkid(rs.getInt("linkid"));
			link.setLinkname(rs.getString("linkname"));
			return link;
		}
	};

	/**
	 * Reads a permission's id and name.
	 */
	private static final RowMapper PERMISSION_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Permission permission = new Permission();
			permission.setPermissionid(rs.getInt("permissionid"));
			permission.setPermissionname(rs.getString("permissionname"));
			return permission;
		}
	};

	/**
	 * Reads only the three ids, so linkname stays null. A caller wanting names looks each linkid
	 * up, for example through getLinkListById.
	 */
	private static final RowMapper GROUP_LINK_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			GroupLink groupLink = new GroupLink();
			groupLink.setGrouplinkid(rs.getInt("grouplinkid"));
			groupLink.setGroupid(rs.getInt("groupid"));
			groupLink.setLinkid(rs.getInt("linkid"));
			return groupLink;
		}
	};

	/**
	 * Reads only the three ids, so permissionname stays null. A caller wanting names looks each
	 * permissionid up through getPermissionListById.
	 */
	private static final RowMapper GROUP_PERMISSION_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			GroupPermission groupPermission = new GroupPermission();
			groupPermission.setGrouppermissionid(rs.getInt("grouppermissionid"));
			groupPermission.setGroupid(rs.getInt("groupid"));
			groupPermission.setPermissionid(rs.getInt("permissionid"));
			return groupPermission;
		}
	};

	/**
	 * Takes an e-mail address and gives true when any tbluser row has it. count(*) always returns
	 * one row, so queryForInt never meets an empty result; an unknown address counts 0 and gives
	 * false. This can be called before saveUser to see whether the address is taken.
	 */
	public boolean checkUser(String userid) {
		return getJdbcTemplate().queryForInt("select count(*) from tbluser where email = ?", new Object[] { userid }) > 0;
	}

	/**
	 * Inserts the password exactly as set on the bean. For checkLogin to match later, the caller
	 * must have stored Encode.encodeString of the typed password. The three int fields bind as 0
	 * when they were never set, so roleid must be set explicitly.
	 */
	public void saveUser(User user) {
		getJdbcTemplate().update("insert into tbluser (email, password, fname, lname, cityid, mobile, mobiledevicetypeid, roleid) values (?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { user.getEmail(), user.getPassword(), user.getFname(), user.getLname(), Integer.valueOf(user.getCityid()), user.getPhone(),
						Integer.valueOf(user.getMobiledevicetypeid()), Integer.valueOf(user.getRoleid()) });
	}

	/** True when the e-mail is known and the typed password encodes to the stored one. */
	public boolean checkLogin(User user) {
		// Encodes the typed password first, so the comparison is between encoded forms. E-mail and
		// password must match on the same row: a correct password that belongs to another user's
		// row counts 0 and gives false.
		return getJdbcTemplate().queryForInt("select count(*) from tbluser where email = ? and password = ?",
				new Object[] { user.getEmail(), Encode.encodeString(user.getPassword()) }) > 0;
	}

	/** As checkLogin, for administrators alone. */
	public boolean checkAdminLogin(User user) {
		// Adds a roleid condition bound to ADMIN_ROLE. A user whose e-mail and password match but
		// whose roleid is 2 counts 0 and gets false.
		return getJdbcTemplate().queryForInt("select count(*) from tbluser where email = ? and password = ? and roleid = ?",
				new Object[] { user.getEmail(), Encode.encodeString(user.getPassword()), Integer.valueOf(ADMIN_ROLE) }) > 0;
	}

	/**
	 * Returns every user, passwords included in their stored form, ordered by first name and then
	 * by last name.
	 */
	public List getUserList() {
		return getJdbcTemplate().query("select * from tbluser order by fname, lname", USER_MAPPER);
	}

	/**
	 * Despite the parameter name, this matches on the email column; it gives an empty list, not
	 * null, for an unknown address.
	 */
	public List getUserListById(String userid) {
		return getJdbcTemplate().query("select * from tbluser where email = ?", new Object[] { userid }, USER_MAPPER);
	}

	/**
	 * Only the name is inserted; the bean's cityid is not written.
	 */
	public void saveCity(City city) {
		getJdbcTemplate().update("insert into tblcity (cityname) values (?)", new Object[] { city.getCityname() });
	}

	/**
	 * Matches by cityid, so a bean whose id was never set binds 0 and changes a row only if a city
	 * has id 0.
	 */
	public void updateCity(City city) {
		getJdbcTemplate().update("update tblcity set cityname = ? where cityid = ?", new Object[] { city.getCityname(), Integer.valueOf(city.getCityid()) });
	}

	/**
	 * Deletes by cityid alone; user rows pointing at this cityid are not touched here.
	 */
	public void deleteCity(City city) {
		getJdbcTemplate().update("delete from tblcity where cityid = ?", new Object[] { Integer.valueOf(city.getCityid()) });
	}

	/**
	 * Every city, sorted by name for display.
	 */
	public List getCityList() {
		return getJdbcTemplate().query("select * from tblcity order by cityname", CITY_MAPPER);
	}

	/**
	 * The id arrives as a String and is bound as given; the result is empty when nothing matches.
	 */
	public List getCityListById(String cityid) {
		return getJdbcTemplate().query("select * from tblcity where cityid = ?", new Object[] { cityid }, CITY_MAPPER);
	}

	/**
	 * Only renames a type by its id; this class offers no insert or delete for subscription types.
	 */
	public void updateSubscriptionType(SubscriptionType subscriptionType) {
		getJdbcTemplate().update("update tblsubscriptiontype set subscriptiontypename = ? where subscriptiontypeid = ?",
				new Object[] { subscriptionType.getSubscriptiontypename(), Integer.valueOf(subscriptionType.getSubscriptiontypeid()) });
	}

	/**
	 * Ordered by id rather than by name.
	 */
	public List getSubscriptionTypeList() {
		return getJdbcTemplate().query("select * from tblsubscriptiontype order by subscriptiontypeid", SUBSCRIPTION_TYPE_MAPPER);
	}

	/**
	 * The id is a String bound as given; only id and name are filled on the result.
	 */
	public List getSubscriptionTypeListById(String subscriptiontypeid) {
		return getJdbcTemplate().query("select * from tblsubscriptiontype where subscriptiontypeid = ?", new Object[] { subscriptiontypeid }, SUBSCRIPTION_TYPE_MAPPER);
	}

	/** The term form has one name field, and the pages show the description, so both columns hold the name. */
	public void saveSubscriptionTerm(SubscriptionTerm subscriptionTerm) {
		// The bean's description field is never read: the name is bound twice, then the type id,
		// the day count and the cost. For example, a term named Monthly gets Monthly in both
		// columns.
		getJdbcTemplate().update("insert into tblsubscriptionterm (subscriptiontermname, subscriptiontermdescription, subscriptiontypeid, noofdays, subscriptioncost) values (?, ?, ?, ?, ?)",
				new Object[] { subscriptionTerm.getSubscriptiontermname(), subscriptionTerm.getSubscriptiontermname(), Integer.valueOf(subscriptionTerm.getSubscriptiontypeid()),
						Integer.valueOf(subscriptionTerm.getNoofdays()), subscriptionTerm.getSubscriptioncost() });
	}

	public void updateSubscriptionTerm(SubscriptionTerm subscriptionTerm) {
		// Doubles the name in the same way as the save. It matches on subscriptiontermid, so an
		// unset id binds 0 and changes no row unless one has id 0.
		getJdbcTemplate().update("update tblsubscriptionterm set subscriptiontermname = ?, subscriptiontermdescription = ?, subscriptiontypeid = ?, noofdays = ?, subscriptioncost = ? where subscriptiontermid = ?",
				new Object[] { subscriptionTerm.getSubscriptiontermname(), subscriptionTerm.getSubscriptiontermname(), Integer.valueOf(subscriptionTerm.getSubscriptiontypeid()), Integer.valueOf(subscriptionTerm.getNoofdays()),
						subscriptionTerm.getSubscriptioncost(), Integer.valueOf(subscriptionTerm.getSubscriptiontermid()) });
	}

	public void deleteSubscriptionTerm(SubscriptionTerm subscriptionTerm) {
		// Deletes by term id alone; user subscriptions holding this subscriptiontermid are not
		// touched here.
		getJdbcTemplate().update("delete from tblsubscriptionterm where subscriptiontermid = ?", new Object[] { Integer.valueOf(subscriptionTerm.getSubscriptiontermid()) });
	}

	public List getSubscriptionTermList() {
		// Grouped by type id, and shortest term first within each type.
		return getJdbcTemplate().query("select * from tblsubscriptionterm order by subscriptiontypeid, noofdays", SUBSCRIPTION_TERM_MAPPER);
	}

	public List getSubscriptionTermListById(String subscriptiontermid) {
		// The id is a String bound as given; the list is empty when no term has it.
		return getJdbcTemplate().query("select * from tblsubscriptionterm where subscriptiontermid = ?", new Object[] { subscriptiontermid }, SUBSCRIPTION_TERM_MAPPER);
	}

	public List getSubscriptionTermListByTypeId(String subscriptiontypeid) {
		// The terms of one type, shortest first; the result fits SubscriptionType's term list
		// slot.
		return getJdbcTemplate().query("select * from tblsubscriptionterm where subscriptiontypeid = ? order by noofdays", new Object[] { subscriptiontypeid }, SUBSCRIPTION_TERM_MAPPER);
	}

	public void saveMobileDeviceType(MobileDeviceType mobileDeviceType) {
		// Only the name is inserted; the bean's id is not written.
		getJdbcTemplate().update("insert into tblmobiledevicetype (mobiledevicetypename) values (?)", new Object[] { mobileDeviceType.getMobiledevicetypename() });
	}

	public void updateMobileDeviceType(MobileDeviceType mobileDeviceType) {
		// Matches by id, so an unset id of 0 targets only a row with id 0.
		getJdbcTemplate().update("update tblmobiledevicetype set mobiledevicetypename = ? where mobiledevicetypeid = ?",
				new Object[] { mobileDeviceType.getMobiledevicetypename(), Integer.valueOf(mobileDeviceType.getMobiledevicetypeid()) });
	}

	public void deleteMobileDeviceType(MobileDeviceType mobileDeviceType) {
		// Users whose mobiledevicetypeid points at this type are not touched here.
		getJdbcTemplate().update("delete from tblmobiledevicetype where mobiledevicetypeid = ?", new Object[] { Integer.valueOf(mobileDeviceType.getMobiledevicetypeid()) });
	}

	public List getMobileDeviceTypeList() {
		// Sorted by name for display.
		return getJdbcTemplate().query("select * from tblmobiledevicetype order by mobiledevicetypename", MOBILE_DEVICE_TYPE_MAPPER);
	}

	public List getMobileDeviceTypeListById(String mobiledevicetypeid) {
		// The id is bound as the String given.
		return getJdbcTemplate().query("select * from tblmobiledevicetype where mobiledevicetypeid = ?", new Object[] { mobiledevicetypeid }, MOBILE_DEVICE_TYPE_MAPPER);
	}

	/**
	 * The dates and the cost are bound as strings, so they must be in a form the database accepts
	 * for these columns. usersubscriptionname and expdate are not written.
	 */
	public void saveUserSubscription(UserSubscription userSubscription) {
		getJdbcTemplate().update("insert into tblusersubscription (userid, subscriptiontermid, fromdate, todate, cost) values (?, ?, ?, ?, ?)",
				new Object[] { userSubscription.getUserid(), Integer.valueOf(userSubscription.getSubscriptiontermid()), userSubscription.getFromdate(), userSubscription.getTodate(),
						userSubscription.getCost() });
	}

	/**
	 * Rewrites every stored column of the row at once, so any field left null on the bean is
	 * written as null.
	 */
	public void updateUserSubscription(UserSubscription userSubscription) {
		getJdbcTemplate().update("update tblusersubscription set userid = ?, subscriptiontermid = ?, fromdate = ?, todate = ?, cost = ? where usersubscriptionid = ?",
				new Object[] { userSubscription.getUserid(), Integer.valueOf(userSubscription.getSubscriptiontermid()), userSubscription.getFromdate(), userSubscription.getTodate(),
						userSubscription.getCost(), Integer.valueOf(userSubscription.getUsersubscriptionid()) });
	}

	/**
	 * Deletes by usersubscriptionid alone; an unset id binds 0.
	 */
	public void deleteUserSubscription(UserSubscription userSubscription) {
		getJdbcTemplate().update("delete from tblusersubscription where usersubscriptionid = ?", new Object[] { Integer.valueOf(userSubscription.getUsersubscriptionid()) });
	}

	/**
	 * Every user's subscriptions together, oldest id first.
	 */
	public List getUserSubscriptionList() {
		return getJdbcTemplate().query("select * from tblusersubscription order by usersubscriptionid", USER_SUBSCRIPTION_MAPPER);
	}

	/**
	 * The id is a String bound as given; the list is empty when nothing matches.
	 */
	public List getUserSubscriptionListById(String usersubscriptionid) {
		return getJdbcTemplate().query("select * from tblusersubscription where usersubscriptionid = ?", new Object[] { usersubscriptionid }, USER_SUBSCRIPTION_MAPPER);
	}

	/**
	 * Matches the userid column against the string exactly as passed; one user may hold several
	 * rows.
	 */
	public List getUserSubscriptionListByUserId(String userid) {
		return getJdbcTemplate().query("select * from tblusersubscription where userid = ? order by usersubscriptionid", new Object[] { userid }, USER_SUBSCRIPTION_MAPPER);
	}

	/**
	 * status binds as the int set on the bean, or 0 when it was never set; groupid is not written.
	 */
	public void saveGroup(Group group) {
		getJdbcTemplate().update("insert into tblgroup (groupname, description, status) values (?, ?, ?)",
				new Object[] { group.getGroupname(), group.getDescription(), Integer.valueOf(group.getStatus()) });
	}

	/**
	 * Overwrites name, description and status together, so a bean filled only partly clears the
	 * fields it leaves null.
	 */
	public void updateGroup(Group group) {
		getJdbcTemplate().update("update tblgroup set groupname = ?, description = ?, status = ? where groupid = ?",
				new Object[] { group.getGroupname(), group.getDescription(), Integer.valueOf(group.getStatus()), Integer.valueOf(group.getGroupid()) });
	}

	/**
	 * Removes only the tblgroup row. Rows in tblusergroup, tblgrouplink and tblgrouppermission
	 * with this groupid are left as they are.
	 */
	public void deleteGroup(Group group) {
		getJdbcTemplate().update("delete from tblgroup where groupid = ?", new Object[] { Integer.valueOf(group.getGroupid()) });
	}

	/**
	 * Sorted by group name.
	 */
	public List getGroupList() {
		return getJdbcTemplate().query("select * from tblgroup order by groupname", GROUP_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getGroupListById(String groupid) {
		return getJdbcTemplate().query("select * from tblgroup where groupid = ?", new Object[] { groupid }, GROUP_MAPPER);
	}

	/**
	 * Inserts a name-value pair; the bean's accountinfoid is not written.
	 */
	public void saveAccountInfo(AccountInfo accountInfo) {
		getJdbcTemplate().update("insert into tblaccountinfo (accountinfoname, accountinfovalue) values (?, ?)",
				new Object[] { accountInfo.getAccountinfoname(), accountInfo.getAccountinfovalue() });
	}

	/**
	 * Replaces both name and value for one id, so a null on the bean writes null.
	 */
	public void updateAccountInfo(AccountInfo accountInfo) {
		getJdbcTemplate().update("update tblaccountinfo set accountinfoname = ?, accountinfovalue = ? where accountinfoid = ?",
				new Object[] { accountInfo.getAccountinfoname(), accountInfo.getAccountinfovalue(), Integer.valueOf(accountInfo.getAccountinfoid()) });
	}

	/**
	 * Deletes by id alone.
	 */
	public void deleteAccountInfo(AccountInfo accountInfo) {
		getJdbcTemplate().update("delete from tblaccountinfo where accountinfoid = ?", new Object[] { Integer.valueOf(accountInfo.getAccountinfoid()) });
	}

	/**
	 * In id order, not by name.
	 */
	public List getAccountInfoList() {
		return getJdbcTemplate().query("select * from tblaccountinfo order by accountinfoid", ACCOUNT_INFO_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getAccountInfoListById(String accountinfoid) {
		return getJdbcTemplate().query("select * from tblaccountinfo where accountinfoid = ?", new Object[] { accountinfoid }, ACCOUNT_INFO_MAPPER);
	}

	/**
	 * Adds one user to one group. Nothing here checks for an existing pair, so two calls insert
	 * two rows unless the table rejects the second.
	 */
	public void saveUserGroup(UserGroup userGroup) {
		getJdbcTemplate().update("insert into tblusergroup (userid, groupid, status) values (?, ?, ?)",
				new Object[] { userGroup.getUserid(), Integer.valueOf(userGroup.getGroupid()), Integer.valueOf(userGroup.getStatus()) });
	}

	/**
	 * Rewrites the user, group and status of one row, matched by usergroupid.
	 */
	public void updateUserGroup(UserGroup userGroup) {
		getJdbcTemplate().update("update tblusergroup set userid = ?, groupid = ?, status = ? where usergroupid = ?",
				new Object[] { userGroup.getUserid(), Integer.valueOf(userGroup.getGroupid()), Integer.valueOf(userGroup.getStatus()), Integer.valueOf(userGroup.getUsergroupid()) });
	}

	/**
	 * Removes one membership by its own id, not by user and group.
	 */
	public void deleteUserGroup(UserGroup userGroup) {
		getJdbcTemplate().update("delete from tblusergroup where usergroupid = ?", new Object[] { Integer.valueOf(userGroup.getUsergroupid()) });
	}

	/**
	 * Every membership across all groups, lowest id first.
	 */
	public List getUserGroupList() {
		return getJdbcTemplate().query("select * from tblusergroup order by usergroupid", USER_GROUP_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getUserGroupListById(String usergroupid) {
		return getJdbcTemplate().query("select * from tblusergroup where usergroupid = ?", new Object[] { usergroupid }, USER_GROUP_MAPPER);
	}

	/**
	 * The members of one group; username on each stays null.
	 */
	public List getUserGroupListByGroupId(String groupid) {
		return getJdbcTemplate().query("select * from tblusergroup where groupid = ? order by usergroupid", new Object[] { groupid }, USER_GROUP_MAPPER);
	}

	/**
	 * The groups one user belongs to, matched on the userid string as passed.
	 */
	public List getUserGroupListByUserId(String userid) {
		return getJdbcTemplate().query("select * from tblusergroup where userid = ? order by usergroupid", new Object[] { userid }, USER_GROUP_MAPPER);
	}

	/**
	 * Only the name is inserted; the bean's linkid is not written.
	 */
	public void saveLink(Link link) {
		getJdbcTemplate().update("insert into tbllink (linkname) values (?)", new Object[] { link.getLinkname() });
	}

	/**
	 * Matches by linkid; an unset id binds 0.
	 */
	public void updateLink(Link link) {
		getJdbcTemplate().update("update tbllink set linkname = ? where linkid = ?", new Object[] { link.getLinkname(), Integer.valueOf(link.getLinkid()) });
	}

	/**
	 * Rows in tblgrouplink that point at this linkid are left in place.
	 */
	public void deleteLink(Link link) {
		getJdbcTemplate().update("delete from tbllink where linkid = ?", new Object[] { Integer.valueOf(link.getLinkid()) });
	}

	/**
	 * Sorted by link name.
	 */
	public List getLinkList() {
		return getJdbcTemplate().query("select * from tbllink order by linkname", LINK_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getLinkListById(String linkid) {
		return getJdbcTemplate().query("select * from tbllink where linkid = ?", new Object[] { linkid }, LINK_MAPPER);
	}

	/**
	 * Only the name is inserted; the bean's permissionid is not written.
	 */
	public void savePermission(Permission permission) {
		getJdbcTemplate().update("insert into tblpermission (permissionname) values (?)", new Object[] { permission.getPermissionname() });
	}

	public void updatePermission(Permission permission) {
		// Matches by permissionid; an unset id binds 0.
		getJdbcTemplate().update("update tblpermission set permissionname = ? where permissionid = ?",
				new Object[] { permission.getPermissionname(), Integer.valueOf(permission.getPermissionid()) });
	}

	/**
	 * Rows in tblgrouppermission that point at this permissionid are left in place.
	 */
	public void deletePermission(Permission permission) {
		getJdbcTemplate().update("delete from tblpermission where permissionid = ?", new Object[] { Integer.valueOf(permission.getPermissionid()) });
	}

	/**
	 * Sorted by permission name.
	 */
	public List getPermissionList() {
		return getJdbcTemplate().query("select * from tblpermission order by permissionname", PERMISSION_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getPermissionListById(String permissionid) {
		return getJdbcTemplate().query("select * from tblpermission where permissionid = ?", new Object[] { permissionid }, PERMISSION_MAPPER);
	}

	/**
	 * Writes only the two ids; linkname on the bean is not stored, and nothing stops the same pair
	 * from being inserted twice.
	 */
	public void saveGroupLink(GroupLink groupLink) {
		getJdbcTemplate().update("insert into tblgrouplink (groupid, linkid) values (?, ?)",
				new Object[] { Integer.valueOf(groupLink.getGroupid()), Integer.valueOf(groupLink.getLinkid()) });
	}

	/**
	 * Moves one join row to another group and link, matched by grouplinkid.
	 */
	public void updateGroupLink(GroupLink groupLink) {
		getJdbcTemplate().update("update tblgrouplink set groupid = ?, linkid = ? where grouplinkid = ?",
				new Object[] { Integer.valueOf(groupLink.getGroupid()), Integer.valueOf(groupLink.getLinkid()), Integer.valueOf(groupLink.getGrouplinkid()) });
	}

	/**
	 * Removes one join row by its own id.
	 */
	public void deleteGroupLink(GroupLink groupLink) {
		getJdbcTemplate().update("delete from tblgrouplink where grouplinkid = ?", new Object[] { Integer.valueOf(groupLink.getGrouplinkid()) });
	}

	/**
	 * Every group-link row, lowest id first.
	 */
	public List getGroupLinkList() {
		return getJdbcTemplate().query("select * from tblgrouplink order by grouplinkid", GROUP_LINK_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getGroupLinkListById(String grouplinkid) {
		return getJdbcTemplate().query("select * from tblgrouplink where grouplinkid = ?", new Object[] { grouplinkid }, GROUP_LINK_MAPPER);
	}

	/**
	 * The links granted to one group, as ids only.
	 */
	public List getGroupLinkListByGroupId(String groupid) {
		return getJdbcTemplate().query("select * from tblgrouplink where groupid = ? order by grouplinkid", new Object[] { groupid }, GROUP_LINK_MAPPER);
	}

	/**
	 * The groups that include one link, as ids only.
	 */
	public List getGroupLinkListByLinkId(String linkid) {
		return getJdbcTemplate().query("select * from tblgrouplink where linkid = ? order by grouplinkid", new Object[] { linkid }, GROUP_LINK_MAPPER);
	}

	/**
	 * Writes only the two ids; permissionname on the bean is not stored.
	 */
	public void saveGroupPermission(GroupPermission groupPermission) {
		getJdbcTemplate().update("insert into tblgrouppermission (groupid, permissionid) values (?, ?)",
				new Object[] { Integer.valueOf(groupPermission.getGroupid()), Integer.valueOf(groupPermission.getPermissionid()) });
	}

	/**
	 * Moves one join row to another group and permission, matched by grouppermissionid.
	 */
	public void updateGroupPermission(GroupPermission groupPermission) {
		getJdbcTemplate().update("update tblgrouppermission set groupid = ?, permissionid = ? where grouppermissionid = ?",
				new Object[] { Integer.valueOf(groupPermission.getGroupid()), Integer.valueOf(groupPermission.getPermissionid()), Integer.valueOf(groupPermission.getGrouppermissionid()) });
	}

	/**
	 * Removes one join row by its own id.
	 */
	public void deleteGroupPermission(GroupPermission groupPermission) {
		getJdbcTemplate().update("delete from tblgrouppermission where grouppermissionid = ?", new Object[] { Integer.valueOf(groupPermission.getGrouppermissionid()) });
	}

	/**
	 * Every group-permission row, lowest id first.
	 */
	public List getGroupPermissionList() {
		return getJdbcTemplate().query("select * from tblgrouppermission order by grouppermissionid", GROUP_PERMISSION_MAPPER);
	}

	/**
	 * The id is bound as the String given.
	 */
	public List getGroupPermissionListById(String grouppermissionid) {
		return getJdbcTemplate().query("select * from tblgrouppermission where grouppermissionid = ?", new Object[] { grouppermissionid }, GROUP_PERMISSION_MAPPER);
	}

	/**
	 * The permissions granted to one group, as ids only.
	 */
	public List getGroupPermissionListByGroupId(String groupid) {
		return getJdbcTemplate().query("select * from tblgrouppermission where groupid = ? order by grouppermissionid", new Object[] { groupid }, GROUP_PERMISSION_MAPPER);
	}

	/**
	 * The groups holding one permission, as ids only.
	 */
	public List getGroupPermissionListByPermissionId(String permissionid) {
		return getJdbcTemplate().query("select * from tblgrouppermission where permissionid = ? order by grouppermissionid", new Object[] { permissionid }, GROUP_PERMISSION_MAPPER);
	}
}
