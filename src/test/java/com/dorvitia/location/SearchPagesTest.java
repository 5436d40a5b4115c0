/*
 * Tests the location and event search pages and their week and day calendars. Before each test it
 * adds, through the pages, two location types, one event type and two locations, so Hall is type
 * 1, Park is type 2, Town Hall is location 1 and River Park is location 2. A posted search answers
 * with a redirect that carries the criteria in its query string, and the tests then follow that
 * GET themselves. Events are posted to the same search pages and read back from per-day model
 * attributes such as evtname<day>_<n>. The file also calls controller helper methods and the date
 * helpers directly.
 */
package com.dorvitia.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.dorvitia.WebTestSupport;
import com.dorvitia.common.ControllerHelper;
import com.dorvitia.location.bean.DateBean;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.controller.SearchEventController;
import com.dorvitia.location.controller.SearchLocationController;

public class SearchPagesTest extends WebTestSupport {

	private final MockHttpSession session = signedIn("1", "2");

	@Before
	public void addLocations() throws Exception {
		post("addlocationtype.html", session, "typename", "Hall");
		post("addlocationtype.html", session, "typename", "Park");
		post("addeventtype.html", session, "eventtypename", "Concert");
		post("addlocation.html", session, "pid", "1", "locationname", "Town Hall", "locationtypeid", "1", "onstreet", "Main St",
				"atstreet", "5", "city", "Springfield", "state", "IL", "score", "8", "capacity", "300", "comments", "");
		post("addlocation.html", session, "pid", "1", "locationname", "River Park", "locationtypeid", "2", "onstreet", "Oak Ave",
				"atstreet", "12", "city", "Shelbyville", "state", "IL", "score", "6", "capacity", "1000", "comments", "");
	}

	// Jazz on Mondays and Wednesdays of the week of 2026-12-20, 7 to 10 PM, at River Park
	private Page addJazz(MockHttpSession who) throws Exception {
		// noOfDay lists Calendar day numbers joined by "&", here 2 for Monday and 4 for Wednesday.
		// The start and end dates span one Monday-to-Sunday week, and times use the hh:mm AM/PM
		// form.
		return post("searchlocation.html", who, "lid", "2", "mode", "2", "vm", "week", "page_status", "2", "eventname", "Jazz",
				"eventtypeid", "1", "description", "Live", "startdate", "2026-12-21", "enddate", "2026-12-27", "starttime", "07:00 PM",
				"endtime", "10:00 PM", "noOfDay", "2&4");
	}

	/**
	 * Each name is followed by ";", so "" means no locations were found, and the order matches the
	 * model list.
	 */
	private static String names(Page page) {
		StringBuffer names = new StringBuffer();
		List locations = (List) page.get("locationList");
		for (int i = 0; i < locations.size(); i++) {
			names.append(((Location) locations.get(i)).getLocationname()).append(";");
		}
		return names.toString();
	}

	@Test
	public void locationsAreFoundByNameAndByTypeCityAndStreet() throws Exception {
		// The redirect carries the name as lname and search_status as st, without URL-encoding,
		// and the follow-up GET finds the exact match.
		assertEquals("searchlocation.html?lname=Town Hall, 5, Main St&st=1",
				post("searchlocation.html", null, "search_status", "1", "locationname", "Town Hall, 5, Main St").redirect());
		assertEquals("Town Hall;", names(get("searchlocation.html", null, "lname", "Town Hall, 5, Main St", "st", "1")));
		assertEquals("searchlocation.html?ltid=2&c=&str=&st=1",
				post("searchlocation.html", null, "search_status", "1", "locationtypeid", "2", "city", "", "onstreet", "").redirect());
		assertEquals("River Park;", names(get("searchlocation.html", null, "ltid", "2", "c", "", "str", "", "st", "1")));
		// With no st, the filters still apply; ltid 0 places no limit on type, so Town Hall, which
		// is type 1, is found by city and street.
		assertEquals("Town Hall;", names(get("searchlocation.html", null, "ltid", "0", "c", "Springfield", "str", "Main St")));
		// The filters are combined: River Park has type 2 but is not in Springfield, so nothing is
		// found.
		assertEquals("", names(get("searchlocation.html", null, "ltid", "2", "c", "Springfield", "str", "")));
		// With no criteria, both locations come back, River Park first, which is not the order
		// they were added.
		assertEquals("River Park;Town Hall;", names(get("searchlocation.html", null)));
		assertEquals("searchlocation.html?st=1", post("searchlocation.html", null, "search_status", "1").redirect());
		// An lid picks one location and also puts its score and capacity into the model as
		// strings.
		Page one = get("searchlocation.html", null, "lid", "1");
		assertEquals("Town Hall;", names(one));
		assertEquals("8", one.get("score"));
		assertEquals("300", one.get("capacity"));
	}

	@Test
	public void anAddedEventShowsOnItsDaysInTheWeekAndDayViews() throws Exception {
		assertEquals("searchlocation.html?lid=2&mode=2&sdate=2026-12-21&vm=week", addJazz(session).redirect());
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM tbllocationevent", Integer.class).intValue());
		assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM tbleventdays", Integer.class).intValue());
		// The sdate is a Wednesday. The week view starts on the Sunday before it and ends on the
		// Saturday after it.
		Page week = get("searchlocation.html", null, "lid", "2", "mode", "2", "vm", "week", "sdate", "2026-12-23");
		assertEquals("2026-12-20", week.get("stdate"));
		assertEquals("2026-12-26", week.get("enddate"));
		// Keys are evtname<day>_<n>, where <day> is the Calendar weekday (Monday is 2) and <n>
		// counts events that day. evthour is the length in hours, 3 for 7 PM to 10 PM.
		assertEquals("Jazz", week.get("evtname2_1"));
		assertEquals("07:00 PM", week.get("evtstime2_1"));
		assertEquals("3", week.get("evthour2_1"));
		assertEquals("Jazz", week.get("evtname4_1"));
		assertNull(week.get("evtname3_1"));
		// The day view always uses day key 1, whatever the weekday.
		Page day = get("searchlocation.html", null, "lid", "2", "mode", "2", "vm", "day", "sdate", "2026-12-23");
		assertEquals("Jazz", day.get("evtname1_1"));
		assertNull(get("searchlocation.html", null, "lid", "2", "vm", "day", "sdate", "2026-12-22").get("evtname1_1"));
	}

	@Test
	public void aDayWithTwoEventsShowsBothInEachView() throws Exception {
		addJazz(session);
		post("searchlocation.html", session, "lid", "2", "vm", "week", "page_status", "2", "eventname", "Quiz", "eventtypeid", "1",
				"description", "", "startdate", "2026-12-23", "enddate", "2026-12-23", "starttime", "05:00 PM", "endtime", "06:00 PM", "noOfDay", "4");
		Page week = get("searchlocation.html", null, "lid", "2", "vm", "week", "sdate", "2026-12-23");
		// Wednesday (4) now holds two events. Quiz at 5 PM comes before Jazz at 7 PM, so events
		// are listed by start time, and Quiz lasts one hour.
		assertEquals("2", week.get("evtcount4"));
		assertEquals("Quiz;Jazz", week.get("evtname4_1") + ";" + week.get("evtname4_2"));
		assertEquals("1", week.get("evthour4_1"));
		Page day = get("searchlocation.html", null, "lid", "2", "vm", "day", "sdate", "2026-12-23");
		assertEquals("Quiz;Jazz", day.get("evtname1_1") + ";" + day.get("evtname1_2"));
		Page eventWeek = get("searchevent.html", null, "lid", "2", "vm", "week", "sdate", "2026-12-23");
		assertEquals("Quiz;Jazz", eventWeek.get("evtname4_1") + ";" + eventWeek.get("evtname4_2"));
	}

	@Test
	public void anEventIsEditedWithItsDaysAndDeleted() throws Exception {
		addJazz(session);
		// Passing evtid loads that event for editing. pmode "1" marks edit mode, and day2 "2"
		// shows that Monday is checked; without evtid, no pmode is set on either page.
		Page form = get("searchlocation.html", session, "lid", "2", "vm", "week", "evtid", "1");
		assertEquals("1", form.get("pmode"));
		assertEquals("2", form.get("day2"));
		assertNull(get("searchlocation.html", session, "lid", "2", "vm", "week").get("pmode"));
		assertEquals("1", get("searchevent.html", session, "lid", "2", "vm", "week", "evtid", "1").get("pmode"));
		assertNull(get("searchevent.html", session, "lid", "2", "vm", "week").get("pmode"));
		// Editing replaces the event's day rows instead of adding to them: after this edit only
		// Monday (2) is left, and after the next edit only Wednesday (4).
		post("searchlocation.html", session, "lid", "2", "vm", "week", "evtid", "1", "page_status", "2", "eventname", "Blues",
				"eventtypeid", "1", "description", "Live", "startdate", "2026-12-21", "enddate", "2026-12-27", "starttime", "08:00 PM",
				"endtime", "11:00 PM", "noOfDay", "2");
		assertEquals("Blues", jdbc.queryForObject("SELECT eventname FROM tbllocationevent WHERE eventid = 1", String.class));
		assertEquals("2", jdbc.queryForObject("SELECT GROUP_CONCAT(daysid) FROM tbleventdays WHERE eventid = 1", String.class));
		post("searchevent.html", session, "lid", "2", "vm", "week", "evtid", "1", "page_status", "2", "eventname", "Blues",
				"eventtypeid", "1", "description", "Live", "startdate", "2026-12-21", "enddate", "2026-12-27", "starttime", "08:00 PM",
				"endtime", "11:00 PM", "noOfDay", "4");
		assertEquals("4", jdbc.queryForObject("SELECT GROUP_CONCAT(daysid) FROM tbleventdays WHERE eventid = 1", String.class));
		// Deleting goes back to the event search week view at the event's start date.
		assertEquals("searchevent.html?lid=2&mode=2&vm=week&sdate=2026-12-21",
				get("deletelocationevent.html", session, "evtid", "1").redirect());
		// MariaDB's DAYOFWEEK also counts Sunday as 1, so "4" means the single remaining event row
		// falls on a Wednesday.
		assertEquals("4", jdbc.queryForObject("SELECT GROUP_CONCAT(DAYOFWEEK(eventdate)) FROM tbllocationevent", String.class));
	}

	@Test
	public void eventsNeedASignedInUser() throws Exception {
		assertEquals("login.html", addJazz(new MockHttpSession()).redirect());
		addJazz(session);
		// Without a session, deleting redirects to login, and both event rows stay.
		assertEquals("login.html", get("deletelocationevent.html", null, "evtid", "1").redirect());
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM tbllocationevent", Integer.class).intValue());
	}

	@Test
	public void eventSearchFindsLocationsWithEventsOfTheTypeOnTheDate() throws Exception {
		addJazz(session);
		// In the redirect, ltid carries eventtypeid_search, loctid carries locationtypeid, dt
		// carries the date and st is 2.
		assertEquals("searchevent.html?ltid=1&c=&str=&loctid=0&dt=2026-12-21&st=2", post("searchevent.html", null, "search_status", "2",
				"eventtypeid_search", "1", "locationtypeid", "0", "city", "", "onstreet", "", "date", "2026-12-21").redirect());
		Page found = get("searchevent.html", null, "ltid", "1", "c", "", "str", "", "loctid", "0", "dt", "2026-12-21", "st", "2");
		assertEquals("River Park;", names(found));
		assertEquals("Concert", found.get("selectEvtName"));
		// The next day is a Tuesday with no event, and location type 1 excludes River Park, which
		// is type 2; either way nothing is found.
		assertEquals("", names(get("searchevent.html", null, "ltid", "1", "c", "", "str", "", "loctid", "0", "dt", "2026-12-22")));
		assertEquals("", names(get("searchevent.html", null, "ltid", "0", "c", "", "str", "", "loctid", "1", "dt", "2026-12-21")));
		// lname matches part of a name: "River" finds River Park.
		assertEquals("River Park;", names(get("searchevent.html", null, "lname", "River")));
	}

	@Test
	public void pageCallsSuggestNamesAndShowAnEvent() throws Exception {
		addJazz(session);
		SearchLocationController controller = (SearchLocationController) context.getBean("searchLocationController");
		// The helper returns an HTML fragment of links, each showing name, street number and
		// street, with the first argument passed to getLName; only names matching "Tow" are
		// listed.
		String suggestions = controller.getLocationNameSearchByKeyword(0, "Tow");
		assertTrue(suggestions, suggestions.contains("onclick=getLName('0')>Town Hall, 5, Main St</a>"));
		assertTrue(suggestions, !suggestions.contains("River"));
		String details = controller.showEventDetails(1, "1");
		assertTrue(details, details.contains("Jazz") && details.contains("Concert") && details.contains("07:00 PM- 10:00 PM"));
		// Markup stored in a name comes back HTML-escaped in the suggestions.
		jdbc.update("UPDATE tbllocation SET locationname = 'Town <b>Hall</b>' WHERE locationid = 1");
		suggestions = ((SearchEventController) context.getBean("searchEventController")).getLocationNameSearchByKeyword(0, "Tow");
		assertTrue(suggestions, suggestions.contains(">Town &lt;b&gt;Hall&lt;/b&gt;, 5, Main St</a>"));
	}

	@Test
	public void dateHelpersCountDaysAcrossMonthsAndWeeksFromSunday() {
		// Both ends are included and the list runs across the month and year boundary; a start
		// after the end gives an empty list.
		assertEquals("[2026-12-30, 2026-12-31, 2027-01-01]", ControllerHelper.getDaysListBetweenTwoDays("2026-12-30", "2027-01-01").toString());
		assertEquals(0, ControllerHelper.getDaysListBetweenTwoDays("2027-01-02", "2027-01-01").size());
		// Calendar.getInstance keeps the current time of day; set changes only the year, month and
		// day.
		Calendar friday = Calendar.getInstance();
		friday.set(2027, Calendar.JANUARY, 1);
		List week = ControllerHelper.getAllDaysOfWeek(friday);
		assertEquals(7, week.size());
		// The week runs from the Sunday before the Friday to the Saturday after it. Each entry has
		// MM/dd/yyyy text and the Calendar weekday constant as its id.
		assertEquals("12/27/2026", ((DateBean) week.get(0)).getDatetext());
		assertEquals(Calendar.SUNDAY, ((DateBean) week.get(0)).getDateid());
		assertEquals("01/02/2027", ((DateBean) week.get(6)).getDatetext());
		// getDateDetails puts the given day first, in the same text form.
		assertEquals("01/01/2027", ((DateBean) ControllerHelper.getDateDetails(friday).get(0)).getDatetext());
	}
}
