/*
 * Drives the location, location-type, event-type and location-attribute pages as a signed-in
 * ordinary user. After each successful post it checks the redirect to the matching list page. It
 * then checks the lists those pages put in the model, and reads rows straight from the database
 * through jdbc. Because the schema is reloaded before every test, the first type or location a
 * test adds gets id 1, and the tests pass such ids directly.
 */
package com.dorvitia.location;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.dorvitia.WebTestSupport;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;

public class LocationPagesTest extends WebTestSupport {

	/**
	 * Role "2" marks an ordinary user. JUnit builds a new instance for each test method, so every
	 * test gets its own session.
	 */
	private final MockHttpSession session = signedIn("1", "2");

	/**
	 * Posts a complete, valid location form and asserts the redirect right away, so a validation
	 * failure stops the test here rather than at a later, less clear check.
	 */
	private void addLocation(String name) throws Exception {
		Page page = post("addlocation.html", session, "pid", "1", "locationname", name, "locationtypeid", "1", "onstreet", "Main",
				"atstreet", "5", "city", "Pune", "state", "MH", "score", "7", "capacity", "100", "comments", "quiet");
		assertEquals("viewlocation.html", page.redirect());
	}

	@Test
	public void locationTypesAreAddedEditedAndDeleted() throws Exception {
		assertEquals("viewlocationtype.html", post("addlocationtype.html", session, "typename", "Park").redirect());
		assertEquals("addlocationtype", get("editlocationtype.html", session, "ltid", "1").view());
		assertEquals("viewlocationtype.html", post("editlocationtype.html", session, "ltid", "1", "typename", "Garden").redirect());
		// queryForObject needs exactly one row, so this also proves the edit changed the existing
		// type instead of adding a second one.
		assertEquals("Garden", jdbc.queryForObject("SELECT typename FROM tbllocationtype", String.class));
		get("deletelocationtype.html", session, "ltid", "1");
		assertEquals(0, ((List) get("viewlocationtype.html", session).get("locationTypeList")).size());
	}

	@Test
	public void eventTypesAreAddedEditedAndDeleted() throws Exception {
		assertEquals("vieweventtype.html", post("addeventtype.html", session, "eventtypename", "Concert").redirect());
		post("editeventtype.html", session, "etid", "1", "eventtypename", "Show");
		assertEquals("Show", jdbc.queryForObject("SELECT eventtypename FROM tbleventtype", String.class));
		get("deleteeventtype.html", session, "etid", "1");
		assertEquals(0, ((List) get("vieweventtype.html", session).get("eventTypeList")).size());
	}

	@Test
	public void locationsAreAddedWithTheirFirstAttributeEditedAndDeleted() throws Exception {
		post("addlocationtype.html", session, "typename", "Park");
		addLocation("Central");
		addLocation("Riverside");
		List locations = (List) get("viewlocation.html", session).get("locationList");
		assertEquals(2, locations.size());
		assertEquals("Park", ((Location) locations.get(0)).getTypename());
		// Location 2 is Riverside, the second one added, and its edit form comes back with the
		// stored name in the command object.
		Page form = get("editlocation.html", session, "lid", "2", "pid", "1");
		assertEquals("Riverside", ((com.dorvitia.location.command.LocationCommand) form.get("command")).getLocationname());
		post("editlocation.html", session, "lid", "2", "pid", "2", "locationname", "Lakeside", "locationtypeid", "1", "onstreet", "Lake",
				"atstreet", "1", "city", "Pune", "state", "MH", "score", "3", "capacity", "40", "comments", "");
		// The edit carries capacity 40, so the location's attribute row must be updated along with
		// the location itself.
		assertEquals("40", jdbc.queryForObject("SELECT capacity FROM tbllocationattribute WHERE locationid = 2", String.class));
		jdbc.update("DELETE FROM tbllocationattribute WHERE locationid = 2");
		// This second edit comes after the attribute row was deleted, and capacity 50 is expected
		// to appear afterwards, so editing must create the attribute row when none exists.
		assertEquals("viewlocation.html", post("editlocation.html", session, "lid", "2", "pid", "1", "locationname", "Lakeside", "locationtypeid", "1",
				"onstreet", "Lake", "atstreet", "1", "city", "Pune", "state", "MH", "score", "4", "capacity", "50", "comments", "").redirect());
		assertEquals("50", jdbc.queryForObject("SELECT capacity FROM tbllocationattribute WHERE locationid = 2", String.class));
		assertEquals("searchlocation.html", get("deletelocation.html", session, "lid", "2", "pid", "2").redirect());
		// Only Central's attribute row is left, so deleting a location also removes its attribute
		// rows.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tbllocationattribute", Integer.class).intValue());
		assertEquals(1, ((List) get("viewlocation.html", session).get("locationList")).size());
	}

	@Test
	public void locationAttributesAreAddedEditedAndDeleted() throws Exception {
		post("addlocationtype.html", session, "typename", "Park");
		addLocation("Central");
		// addLocation already created attribute 1 for location 1, so the attribute added here gets
		// id 2, and that is the one edited next.
		assertEquals("viewlocattribut.html", post("addlocattribut.html", session, "locationid", "1", "score", "2", "capacity", "10", "comments", "x").redirect());
		post("editlocattribut.html", session, "laid", "2", "locationid", "1", "score", "9", "capacity", "12", "comments", "y");
		List attributes = (List) get("viewlocattribut.html", session).get("locationAttributeList");
		assertEquals(2, attributes.size());
		// The list carries the location name joined in, and the added attribute comes second.
		LocationAttribute edited = (LocationAttribute) attributes.get(1);
		assertEquals("Central", edited.getLocationname());
		assertEquals(9, edited.getScore());
		get("deletelocattribut.html", session, "laid", "2");
		assertEquals(1, ((List) get("viewlocattribut.html", session).get("locationAttributeList")).size());
	}

	@Test
	public void formsRefuseEmptyFieldsAndPagesNeedASignedInUser() throws Exception {
		// Four fields fail: a name that is only a space, type 0, score 0 and an empty capacity.
		// The missing pid and comments add no errors.
		Page page = post("addlocation.html", session, "locationname", " ", "locationtypeid", "0", "onstreet", "Main", "atstreet", "5",
				"city", "Pune", "state", "MH", "score", "0", "capacity", "");
		assertEquals("addlocation", page.view());
		// Spring stores the binding errors under this prefix followed by the command name, which
		// here is "command".
		org.springframework.validation.Errors errors = (org.springframework.validation.Errors) page.get("org.springframework.validation.BindingResult.command");
		assertEquals(4, errors.getErrorCount());
		assertEquals("Please Select Location Type", errors.getFieldError("locationtypeid").getDefaultMessage());
		assertEquals("Please Select Score", errors.getFieldError("score").getDefaultMessage());
		// The refused form is shown again with the submitted values still in it.
		assertEquals("Main", ((com.dorvitia.location.command.LocationCommand) page.get("command")).getOnstreet());
		assertEquals("addlocattribut", post("addlocattribut.html", session, "locationid", "0", "score", "1", "capacity", "1").view());
		assertEquals("addlocationtype", post("addlocationtype.html", session, "typename", "").view());
		assertEquals("addeventtype", post("addeventtype.html", session, "eventtypename", " ").view());
		// A session without userId is sent to the login page instead of having its form processed.
		assertEquals("login.html", post("addlocationtype.html", new MockHttpSession(), "typename", "Park").redirect());
	}
}
