/*
 * Exercises the sign-up, payment and subscription-term pages: a free sign-up is stored by a
 * follow-up save page, while a paid one goes to a payment page whose total follows the chosen
 * terms. A @Before method seeds one city, one device type and three terms (Trial free, Monthly 5,
 * Yearly 40), so term ids 1 to 3 are fixed in every test. Requests on one MockHttpSession share
 * its attributes, which is how the pending sign-up is carried from the form post to the save or
 * payment page. The last tests call controller methods from the Spring context and check validator
 * messages.
 */
package com.dorvitia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.validation.Errors;

import com.dorvitia.WebTestSupport;
import com.dorvitia.user.bean.SubscriptionType;
import com.dorvitia.user.bean.User;
import com.dorvitia.user.controller.PaymentController;
import com.dorvitia.user.controller.SignUpController;

public class SignUpPagesTest extends WebTestSupport {

	private final MockHttpSession admin = signedIn("admin@example.com", "1");

	@Before
	public void addTerms() throws Exception {
		jdbc.update("INSERT INTO tblcity (cityname) VALUES ('Pune')");
		jdbc.update("INSERT INTO tblmobiledevicetype (mobiledevicetypename) VALUES ('Android')");
		// Type 1 holds the free term and type 2 the paid ones; these costs give the totals checked
		// later.
		post("addsubscription.html", admin, "subscriptiontermname", "Trial", "subscriptiontypeid", "1", "noofdays", "7", "subscriptioncost", "0");
		post("addsubscription.html", admin, "subscriptiontermname", "Monthly", "subscriptiontypeid", "2", "noofdays", "30", "subscriptioncost", "5");
		post("addsubscription.html", admin, "subscriptiontermname", "Yearly", "subscriptiontypeid", "2", "noofdays", "365", "subscriptioncost", "40");
	}

	/**
	 * Fetches the form on the same session before posting. Terms are term ids joined by &; phone
	 * is empty and device type 0, which the seeded terms accept.
	 */
	private Page signUp(MockHttpSession session, String email, String terms) throws Exception {
		get("signup.html", session);
		return post("signup.html", session, "fname", "Ann", "lname", "Lee", "email", email, "password", "apple", "cityid", "1",
				"phone", "", "mobiledevicetypeid", "0", "subscriptionterm", terms);
	}

	@Test
	public void freeSignUpIsSavedAndTheUserSignsIn() throws Exception {
		Page form = get("signup.html", new MockHttpSession());
		// The first subscription type on the form carries just the Trial term.
		SubscriptionType free = (SubscriptionType) ((List) form.get("subscriptionTypeList")).get(0);
		assertEquals(1, free.getSubscriptionTermList().size());
		MockHttpSession session = new MockHttpSession();
		assertEquals("saveuserdetails.html", signUp(session, "ann@example.com", "1").redirect());
		// The save page completes the free sign-up held in the session and clears it, so a second
		// visit finds nothing and fails.
		assertEquals("regsuccess.html", get("saveuserdetails.html", session).redirect());
		assertEquals(null, session.getAttribute("userList"));
		assertEquals("regfail.html", get("saveuserdetails.html", session).redirect());
		assertEquals("Trial", jdbc.queryForObject("SELECT t.subscriptiontermdescription FROM tblusersubscription s "
				+ "JOIN tblsubscriptionterm t ON t.subscriptiontermid = s.subscriptiontermid WHERE s.userid = 'ann@example.com'", String.class));
		// The password given at sign-up works for login.
		assertEquals("myaccount.html", post("login.html", new MockHttpSession(), "userid", "ann@example.com", "password", "apple").redirect());
	}

	@Test
	public void paidSignUpReachesThePaymentPageAndASubscriptionCanBeRemovedOrChanged() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// Choosing Monthly plus Yearly makes the sign-up paid.
		assertEquals("payment.html", signUp(session, "bo@example.com", "2&3").redirect());
		Page payment = get("payment.html", session);
		assertEquals("payment", payment.view());
		// Total is 5 + 40, given as a string with one decimal.
		assertEquals("45.0", payment.get("tcost"));
		assertEquals(2, ((List) payment.get("usersubcriptionList")).size());
		assertEquals("1", payment.get("p1"));
		assertEquals("M", payment.get("t1"));
		assertEquals("Y", payment.get("t2"));
		assertEquals("Set on the Account Info page", payment.get("business_email"));
		// Removing sid 2 drops the Monthly row, so the total falls from 45.0 to 40.0.
		assertEquals("payment.html", get("removesubscription.html", session, "sid", "2").redirect());
		payment = get("payment.html", session);
		assertEquals("40.0", payment.get("tcost"));
		assertEquals(1, ((List) payment.get("usersubcriptionList")).size());
		// A session with no pending sign-up is sent back to the form.
		assertEquals("signup.html", get("removesubscription.html", new MockHttpSession(), "sid", "3").redirect());
		get("subscription.html", session);
		// Posting the subscription page with no term leaves a 0.0 total; choosing term 2 then
		// gives 5.0.
		assertEquals("payment.html", post("subscription.html", session, "phone", "", "mobiledevicetypeid", "1").redirect());
		assertEquals("0.0", get("payment.html", session).get("tcost"));
		assertEquals("payment.html", post("subscription.html", session, "phone", "", "mobiledevicetypeid", "1", "subscriptionterm", "2").redirect());
		assertEquals("5.0", get("payment.html", session).get("tcost"));
		assertEquals("home.html", post("payment.html", session, "email", "bo@example.com").redirect());
		// Payment returns home without any user row in the table, so the paid flow never stored
		// bo.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM tbluser", Integer.class).intValue());
	}

	@Test
	public void pageCallsAnswerFromTheDatabase() throws Exception {
		// ann is only pending in that session and never saved, so her email still counts as
		// available below.
		signUp(new MockHttpSession(), "ann@example.com", "1");
		jdbc.update("INSERT INTO tbluser (email, password, mobile, roleid) VALUES ('cy@example.com', 'x', '5551234567', 2)");
		SignUpController signUp = (SignUpController) context.getBean("signUpController");
		assertEquals("Email Id Not Available", signUp.checkAvailability(0, "cy@example.com"));
		assertEquals("Email Id Available", signUp.checkAvailability(0, "ann@example.com"));
		// checkPhone gives a message only when the number is taken, and null otherwise.
		assertEquals("Mobile Number is Not Available", signUp.checkPhone(0, "5551234567"));
		assertEquals(null, signUp.checkPhone(0, "5550000000"));
		String rows = signUp.getSubscription(0, "2&3");
		// Each row shows the term name, two spaces, a dash and the cost.
		assertTrue(rows, rows.contains("Monthly  - $5") && rows.contains("Yearly  - $40"));
		assertEquals("", signUp.getSubscription(0, ""));
		PaymentController payment = (PaymentController) context.getBean("paymentController");
		assertEquals("User Id Not Available", payment.checkAvailability(0, "cy@example.com"));
		// Forty page calls must add fewer than five server connections, so each call has to give
		// its connection back.
		String connections = "SELECT COUNT(*) FROM information_schema.PROCESSLIST";
		int open = jdbc.queryForObject(connections, Integer.class).intValue();
		for (int i = 0; i < 20; i++) {
			signUp.checkAvailability(0, "cy@example.com");
			signUp.checkPhone(0, "5551234567");
		}
		assertTrue(jdbc.queryForObject(connections, Integer.class).intValue() < open + 5);
	}

	@Test
	public void subscriptionTermsAreListedEditedAndDeleted() throws Exception {
		// An empty number of days keeps the admin on the add form.
		assertEquals("addsubscription", post("addsubscription.html", admin, "subscriptiontermname", "Bad", "subscriptiontypeid", "1", "noofdays", "").view());
		assertEquals("viewsubscription.html", post("editsubscription.html", admin, "stid", "3", "subscriptiontermname", "Annual",
				"subscriptiontypeid", "2", "noofdays", "360", "subscriptioncost", "45").redirect());
		List terms = (List) get("viewsubscription.html", admin).get("subscriptionTermList");
		assertEquals(3, terms.size());
		// Type id 2 is listed with the type name Paid; the edited term is the third row.
		assertEquals("Paid", ((com.dorvitia.user.bean.SubscriptionTerm) terms.get(2)).getSubscriptiontypename());
		assertEquals("viewsubscription.html", get("deletesubscription.html", admin, "stid", "1").redirect());
		assertEquals(2, ((List) get("viewsubscription.html", admin).get("subscriptionTermList")).size());
	}

	@Test
	public void subscriptionValidatorChecksThePhoneForTextTerms() throws Exception {
		// Adds terms 4 and 5 (Text 0 and Text 1) on top of the seeded three.
		for (int i = 0; i < 2; i++) {
			post("addsubscription.html", admin, "subscriptiontermname", "Text " + i, "subscriptiontypeid", "2", "noofdays", "30", "subscriptioncost", "1");
		}
		// Each case pairs a phone value with the message expected for it.
		String[][] cases = { { "", "Phone Required" }, { "55a", "Phone Number should be Number" }, { "12345", "Enter valid phone number" } };
		for (String[] c : cases) {
			get("signup.html", new MockHttpSession());
			// Including term 4 makes phone and device type required, unlike terms 2 and 3 in the
			// paid sign-up test.
			Page page = post("signup.html", new MockHttpSession(), "email", "x@example.com", "phone", c[0], "mobiledevicetypeid", "0", "subscriptionterm", "1&4");
			assertEquals("signup", page.view());
			// The binding errors sit in the model under the key for the form object named command.
			Errors errors = (Errors) page.get("org.springframework.validation.BindingResult.command");
			assertEquals(c[1], errors.getFieldError("phone").getDefaultMessage());
			assertEquals("Select Your Mobile Device Type", errors.getFieldError("mobiledevicetypeid").getDefaultMessage());
		}
		// Term 5 alone, with a ten-digit phone and a real device type, passes validation and goes
		// on to payment.
		Page ok = post("signup.html", new MockHttpSession(), "email", "x@example.com", "password", "p", "phone", "5551234567", "mobiledevicetypeid", "1", "subscriptionterm", "5");
		assertEquals("payment.html", ok.redirect());
	}
}
