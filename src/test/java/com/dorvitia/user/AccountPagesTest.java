/*
 * Tests sign-in, account pages and user management. Before each test it stores a city and two
 * users, an administrator (roleid 1) and an ordinary user (roleid 2). Their passwords are stored
 * through Encode.encodeString, so the sign-in pages, which take the plain password, can match
 * them. Most checks use the admin session; the rest sign in through the pages or use sessions that
 * are empty or belong to an ordinary user.
 */
package com.dorvitia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.dorvitia.WebTestSupport;
import com.dorvitia.common.Encode;
import com.dorvitia.user.bean.User;

public class AccountPagesTest extends WebTestSupport {

	private final MockHttpSession admin = signedIn("admin@example.com", "1");

	@Before
	public void addUsers() {
		// The users below refer to this city as id 1.
		jdbc.update("INSERT INTO tblcity (cityname) VALUES ('Pune')");
		jdbc.update("INSERT INTO tbluser (email, password, fname, lname, cityid, mobile, roleid) VALUES (?, ?, 'Site', 'Admin', 1, '1', 1)",
				"admin@example.com", Encode.encodeString("secret"));
		jdbc.update("INSERT INTO tbluser (email, password, fname, lname, cityid, mobile, roleid) VALUES (?, ?, 'Ann', 'Lee', 1, '555', 2)",
				"ann@example.com", Encode.encodeString("apple"));
	}

	@Test
	public void signInRules() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// A successful sign-in fills the caller's session: userId is the email, uname is the first
		// and last name, and role comes from roleid.
		assertEquals("myaccount.html", post("login.html", session, "userid", "ann@example.com", "password", "apple").redirect());
		assertEquals("ann@example.com", session.getAttribute("userId"));
		assertEquals("Ann Lee", session.getAttribute("uname"));
		assertEquals("2", session.getAttribute("role"));
		// Password matching is case-sensitive, and the admin sign-in refuses an ordinary user even
		// when the password is right.
		assertEquals("login.html?mode=error", post("login.html", new MockHttpSession(), "userid", "ann@example.com", "password", "Apple").redirect());
		assertEquals("login.html?mode=error", post("adminlogin.html", new MockHttpSession(), "userid", "ann@example.com", "password", "apple").redirect());
		MockHttpSession adminSession = new MockHttpSession();
		assertEquals("manageuser.html", post("adminlogin.html", adminSession, "userid", "admin@example.com", "password", "secret").redirect());
		assertEquals("1", adminSession.getAttribute("role"));
		// A GET of the login page signs the user out, so myaccount afterwards shows the home view,
		// and a non-admin session gets the index view from viewaccountinfo.
		assertEquals("login", get("login.html", session).view());
		assertEquals(null, session.getAttribute("userId"));
		assertEquals("home", get("myaccount.html", session).view());
		assertEquals("index", get("viewaccountinfo.html", session).view());
	}

	@Test
	public void myAccountShowsTheUserWithCitySubscriptionsAndTotal() throws Exception {
		// One subscription costing 9.5, so the page's total is "9.5" and stdate is the
		// subscription's from-date.
		jdbc.update("INSERT INTO tblsubscriptionterm (subscriptiontermname, subscriptiontermdescription, subscriptiontypeid, noofdays, subscriptioncost) VALUES ('M', 'Monthly', 2, '30', '9.5')");
		jdbc.update("INSERT INTO tblusersubscription (userid, subscriptiontermid, fromdate, todate, cost) VALUES ('ann@example.com', 1, '2026-01-01', '2026-01-31', '9.5')");
		Page page = get("myaccount.html", signedIn("ann@example.com", "2"));
		assertEquals("myaccount", page.view());
		User user = (User) ((List) page.get("userList")).get(0);
		assertEquals("Pune", user.getCityname());
		assertEquals(1, user.getUserSubscriptionList().size());
		assertEquals("9.5", page.get("totalAmt"));
		assertEquals("2026-01-01", page.get("stdate"));
	}

	@Test
	public void accountInfoIsListedAndEdited() throws Exception {
		// No row is inserted here, so the single account info row comes from the schema script.
		assertEquals(1, ((List) get("viewaccountinfo.html", admin).get("accountInfoList")).size());
		assertEquals("viewaccountinfo.html", post("editaccountinfo.html", admin, "infoid", "1", "accountinfoname", "PayPal",
				"accountinfovalue", "pay@example.com").redirect());
		assertEquals("pay@example.com", jdbc.queryForObject("SELECT accountinfovalue FROM tblaccountinfo WHERE accountinfoid = 1", String.class));
	}

	@Test
	public void administratorAddsEditsListsAndViewsUsers() throws Exception {
		jdbc.update("INSERT INTO tblgroup (groupname, description, status) VALUES ('Staff', 'all staff', 1)");
		// The form sends no password, yet the stored password is not empty, so adding a user fills
		// one in.
		assertEquals("manageuser.html", post("adduser.html", admin, "fname", "Bo", "lname", "Kim", "email", "bo@example.com",
				"cityid", "1", "phone", "777").redirect());
		String stored = jdbc.queryForObject("SELECT password FROM tbluser WHERE email = 'bo@example.com'", String.class);
		assertNotEquals("", stored);
		// Three users: the two added before each test, plus Bo.
		assertEquals(3, ((List) get("manageuser.html", admin).get("userList")).size());
		assertEquals("Bo Kim", get("edituser.html", admin, "uid", "bo@example.com").get("username"));
		assertEquals(null, get("edituser.html", new MockHttpSession()).get("username"));
		assertEquals("viewuser.html", post("edituser.html", admin, "uid", "bo@example.com", "groupid", "1").redirect());
		// Posting the same group twice still leaves one user-group row.
		post("edituser.html", admin, "uid", "bo@example.com", "groupid", "1");
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tblusergroup", Integer.class).intValue());
		Page details = get("userdetails.html", admin, "uid", "bo@example.com");
		assertEquals("Staff", details.get("group"));
		assertEquals("Pune", details.get("city"));
		// An ordinary user may view their own details but gets the home view for anyone else.
		assertEquals("userdetails", get("userdetails.html", signedIn("bo@example.com", "2"), "uid", "bo@example.com").view());
		assertEquals("home", get("userdetails.html", signedIn("bo@example.com", "2"), "uid", "admin@example.com").view());
		assertEquals(3, ((List) get("viewuser.html", admin).get("userList")).size());
		// Without an administrator session, adding a user redirects to the admin sign-in.
		assertEquals("adminlogin.html", post("adduser.html", new MockHttpSession(), "email", "x@example.com").redirect());
	}
}
