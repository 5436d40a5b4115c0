/*
 * Drives the user and group admin pages through an admin session and checks the redirects, views
 * and model lists they return, plus the database rows behind them. A shared helper runs the add,
 * edit, delete and view cycle for cities, mobile device types, links and permissions. Later tests
 * build a group, attach members, links and permissions, and call controller methods taken from the
 * Spring context. The ids used in requests rely on rows getting ids 1, 2 and so on in insertion
 * order, so each test needs empty tables at the start.
 */
package com.dorvitia.user;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.dorvitia.WebTestSupport;
import com.dorvitia.user.bean.GroupLink;
import com.dorvitia.user.bean.GroupPermission;
import com.dorvitia.user.bean.Link;
import com.dorvitia.user.bean.Permission;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.bean.UserGroup;
import com.dorvitia.user.controller.GroupDetailsController;
import com.dorvitia.user.controller.GroupLinkController;
import com.dorvitia.user.controller.GroupPermissionController;
import com.dorvitia.user.controller.ManageUserAndGroupController;

public class GroupPagesTest extends WebTestSupport {

	/**
	 * Signed-in session reused by every request in a test; JUnit creates a new test instance per
	 * method, so each test gets its own session.
	 */
	private final MockHttpSession admin = signedIn("admin@example.com", "1");

	/** Adds two rows on the add page, renames the second on the edit page, deletes the first, and returns the list left. */
	private List addEditDelete(String kind, String field, String idParam, String listKey) throws Exception {
		// Relies on the two rows getting ids 1 and 2, so the list left holds one row named
		// Renamed; page names are built by putting the kind between add, edit, delete or view and
		// .html.
		assertEquals("view" + kind + ".html", post("add" + kind + ".html", admin, field, "First").redirect());
		post("add" + kind + ".html", admin, field, "Second");
		assertEquals("view" + kind + ".html", post("edit" + kind + ".html", admin, idParam, "2", field, "Renamed").redirect());
		assertEquals("view" + kind + ".html", get("delete" + kind + ".html", admin, idParam, "1").redirect());
		// The model entry is an untyped list, so callers cast its elements to the bean for that
		// kind.
		return (List) get("view" + kind + ".html", admin).get(listKey);
	}

	@Test
	public void citiesAreAddedEditedAndDeletedAndOfferedAtSignUp() throws Exception {
		List cities = addEditDelete("city", "cityname", "cid", "cityList");
		assertEquals("Renamed", ((com.dorvitia.user.bean.City) cities.get(0)).getCityname());
		// A fresh session with no sign-in still gets the city list on the sign-up form, and only
		// the renamed city is left in it.
		assertEquals(1, ((List) get("signup.html", new MockHttpSession()).get("cityList")).size());
	}

	@Test
	public void mobileDeviceTypesAreAddedEditedAndDeleted() throws Exception {
		List types = addEditDelete("mdevicetype", "mobiledevicetypename", "mdid", "mdevicetypeList");
		assertEquals(1, types.size());
		// Opening the edit page for id 2 renders the add form's view, so add and edit share one
		// template.
		assertEquals("addmdevicetype", get("editmdevicetype.html", admin, "mdid", "2").view());
		assertEquals(1, ((List) get("signup.html", new MockHttpSession()).get("mobiledevicetypeList")).size());
	}

	@Test
	public void linksAreAddedEditedAndDeleted() throws Exception {
		List links = addEditDelete("link", "linkname", "lid", "linkList");
		assertEquals("Renamed", ((Link) links.get(0)).getLinkname());
	}

	@Test
	public void permissionsAreAddedEditedAndDeleted() throws Exception {
		List permissions = addEditDelete("permission", "permissionname", "pid", "permissionList");
		assertEquals("Renamed", ((Permission) permissions.get(0)).getPermissionname());
	}

	@Test
	public void groupsAreAddedEditedListedAndDeleted() throws Exception {
		assertEquals("viewgroup.html", post("addgroup.html", admin, "groupname", "Staff", "description", "all", "status", "1").redirect());
		post("addgroup.html", admin, "groupname", "Guests", "description", "g", "status", "0");
		post("editgroup.html", admin, "gid", "2", "groupname", "Visitors", "description", "v", "status", "1");
		// Read straight from the table because the edit request only returns a redirect.
		assertEquals("Visitors", jdbc.queryForObject("SELECT groupname FROM tblgroup WHERE groupid = 2", String.class));
		get("deletegroup.html", admin, "gid", "1");
		// Both the manage and view pages list groups; after gid 1 is deleted each holds only
		// Visitors.
		assertEquals(1, ((List) get("managegroup.html", admin).get("groupList")).size());
		assertEquals(1, ((List) get("viewgroup.html", admin).get("groupList")).size());
		// A session with no sign-in gets the home view instead of the group list.
		assertEquals("home", get("viewgroup.html", new MockHttpSession()).view());
	}

	@Test
	public void groupGetsMembersLinksAndPermissionsAndThePageCallsShowThem() throws Exception {
		// Raw inserts give group 1, users ann, bo and cy, links Reports (1) and Maps (2), and
		// permissions Read (1) and Write (2).
		jdbc.update("INSERT INTO tblgroup (groupname, description, status) VALUES ('Staff', 'all', 1)");
		jdbc.update("INSERT INTO tbluser (email, password, fname, lname, roleid) VALUES ('ann@example.com', 'x', 'Ann', 'Lee', 2), "
				+ "('bo@example.com', 'x', 'Bo', 'Kim', 2), ('cy@example.com', 'x', 'Cy', 'Ray', 2)");
		jdbc.update("INSERT INTO tbllink (linkname) VALUES ('Reports'), ('Maps')");
		jdbc.update("INSERT INTO tblpermission (permissionname) VALUES ('Read'), ('Write')");
		// Several users are posted as one value joined by &.
		assertEquals("manageuserandgroup.html", post("groupdetails.html", admin, "gid", "1", "selecteduser", "ann@example.com&bo@example.com").redirect());
		post("grouplink.html", admin, "gid", "1", "selectedlink", "2");
		post("grouppermission.html", admin, "gid", "1", "selectedpermission", "1");
		// The second round posts an empty or missing selection; the counts checked below show it
		// leaves the earlier members, link and permission in place.
		assertEquals("manageuserandgroup.html", post("groupdetails.html", admin, "gid", "1", "selecteduser", "").redirect());
		post("grouplink.html", admin, "gid", "1", "selectedlink", "");
		post("grouppermission.html", admin, "gid", "1");

		Page members = get("groupdetails.html", admin, "gid", "1");
		assertEquals("Staff", members.get("gname"));
		assertEquals(2, ((List) members.get("userGroupList")).size());
		// userList holds only users outside the group, so cy comes first.
		assertEquals("cy@example.com", ((User) ((List) members.get("userList")).get(0)).getEmail());
		Page links = get("grouplink.html", admin, "gid", "1");
		assertEquals("Maps", ((GroupLink) ((List) links.get("groupLinkList")).get(0)).getLinkname());
		// linkList offers only links not yet attached, which leaves Reports.
		assertEquals(1, ((List) links.get("linkList")).size());
		Page permissions = get("grouppermission.html", admin, "gid", "1");
		assertEquals("Read", ((GroupPermission) ((List) permissions.get("groupPermissionList")).get(0)).getPermissionname());

		assertEquals("manageuserandgroup", get("manageuserandgroup.html", admin).view());
		// Taken from the context rather than built with new, unlike the filter test below, because
		// these methods answer from the database.
		ManageUserAndGroupController calls = (ManageUserAndGroupController) context.getBean("manageUserAndGroupController");
		assertEquals("Staff", calls.getGroupNameByUserId(0, "bo@example.com"));
		assertEquals("No Group", calls.getGroupNameByUserId(0, "cy@example.com"));
		// Member names come back as first and last name, each followed by <br>, in the order ann
		// then bo.
		assertEquals("Ann Lee<br>Bo Kim<br>", calls.getUserNameByGroupId(0, "1"));
	}

	@Test
	public void filtersDropWhatTheGroupHasEvenWhenNeighboursMatch() {
		// Pure list filtering with no database: users a to d, of which a, b and c are members, so
		// only d survives even though the matches sit next to each other.
		List users = new ArrayList();
		List members = new ArrayList();
		for (String email : Arrays.asList("a", "b", "c", "d")) {
			User user = new User();
			user.setEmail(email);
			users.add(user);
			if (!email.equals("d")) {
				UserGroup member = new UserGroup();
				member.setUserid(email);
				members.add(member);
			}
		}
		List left = new GroupDetailsController().filterUserList(users, members);
		assertEquals(1, left.size());
		assertEquals("d", ((User) left.get(0)).getEmail());

		List links = new ArrayList();
		List groupLinks = new ArrayList();
		List permissions = new ArrayList();
		List groupPermissions = new ArrayList();
		// Links and permissions 1 to 3, with 1 and 2 already on the group, so each filter keeps
		// only id 3.
		for (int id = 1; id <= 3; id++) {
			Link link = new Link();
			link.setLinkid(id);
			links.add(link);
			Permission permission = new Permission();
			permission.setPermissionid(id);
			permissions.add(permission);
			if (id < 3) {
				GroupLink groupLink = new GroupLink();
				groupLink.setLinkid(id);
				groupLinks.add(groupLink);
				GroupPermission groupPermission = new GroupPermission();
				groupPermission.setPermissionid(id);
				groupPermissions.add(groupPermission);
			}
		}
		assertEquals(3, ((Link) new GroupLinkController().filterLinkList(links, groupLinks).get(0)).getLinkid());
		// Size 1 is the lone permission 3.
		assertEquals(1, new GroupPermissionController().filterPermissionList(permissions, groupPermissions).size());
	}
}
