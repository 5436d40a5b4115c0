/*
 * Maps six tables to beans through Spring's JdbcTemplate, with one RowMapper for each bean and,
 * for each table, an insert, an update, a delete and lookups that return Lists, which are empty
 * when nothing matches. Every call goes through getJdbcTemplate(), so a DataSource or JdbcTemplate
 * must be set on this JdbcDaoSupport before any method runs. Ids given to lookups arrive as
 * Strings and are bound as given, which leaves any conversion to the database. The two condition
 * searches build their SQL and their argument list side by side through addLocationFilters and
 * isSet.
 */
package com.dorvitia.location.dao;

import com.dorvitia.location.bean.EventDays;
import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.location.bean.LocationType;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads and writes locations, location types, location attributes, location
 * events, event types and event days in MariaDB. A blank filter, or a type id
 * of 0, matches every row.
 */
public class LocationDAO extends JdbcDaoSupport {

	/**
	 * Every name carries the l. alias because the date and event searches join tbllocationevent,
	 * which has its own locationid column, so a bare locationid would be ambiguous there.
	 * LOCATION_MAPPER reads these nine labels, so a column added here needs a matching setter call
	 * there.
	 */
	private static final String LOCATION_COLUMNS = "l.locationid, l.locationtypeid, l.locationname, l.onstreet, l.atstreet, l.city, l.state, l.latitude, l.longitude";

	/**
	 * typename is not among the columns, so every Location built here keeps it null. getInt
	 * returns 0 for an SQL NULL, so a row with no locationtypeid yields type 0.
	 */
	private static final RowMapper LOCATION_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Location location = new Location();
			location.setLocationid(rs.getInt("locationid"));
			location.setLocationtypeid(rs.getInt("locationtypeid"));
			location.setLocationname(rs.getString("locationname"));
			location.setOnstreet(rs.getString("onstreet"));
			location.setAtstreet(rs.getString("atstreet"));
			location.setCity(rs.getString("city"));
			location.setState(rs.getString("state"));
			location.setLatitude(rs.getString("latitude"));
			location.setLongitude(rs.getString("longitude"));
			return location;
		}
	};

	/**
	 * This mapper is used with select *, so only the labels locationtypeid and typename are read
	 * and any other column is ignored; a result without either label makes getInt or getString
	 * throw SQLException.
	 */
	private static final RowMapper LOCATION_TYPE_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			LocationType locationType = new LocationType();
			locationType.setLocationtypeid(rs.getInt("locationtypeid"));
			locationType.setTypename(rs.getString("typename"));
			return locationType;
		}
	};

	/**
	 * score comes back through getInt, so NULL becomes 0, while capacity and comments stay text
	 * and are null for NULL.
	 */
	private static final RowMapper LOCATION_ATTRIBUTE_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			LocationAttribute locationAttribute = new LocationAttribute();
			locationAttribute.setLocationattributeid(rs.getInt("locationattributeid"));
			locationAttribute.setLocationid(rs.getInt("locationid"));
			locationAttribute.setScore(rs.getInt("score"));
			locationAttribute.setCapacity(rs.getString("capacity"));
			locationAttribute.setComments(rs.getString("comments"));
			return locationAttribute;
		}
	};

	/**
	 * Reads eventid plus the twelve columns that saveLocationEvent writes; startdate is not read,
	 * so every event from these queries has a null startdate. The three ids are ints and fall back
	 * to 0 for NULL.
	 */
	private static final RowMapper LOCATION_EVENT_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			LocationEvent locationEvent = new LocationEvent();
			locationEvent.setEventid(rs.getInt("eventid"));
			locationEvent.setEventname(rs.getString("eventname"));
			locationEvent.setEventtypeid(rs.getInt("eventtypeid"));
			locationEvent.setDescription(rs.getString("description"));
			locationEvent.setLocationid(rs.getInt("locationid"));
			locationEvent.setEventdate(rs.getString("eventdate"));
			locationEvent.setStarttime(rs.getString("starttime"));
			locationEvent.setEndtime(rs.getString("endtime"));
			locationEvent.setEnddate(rs.getString("enddate"));
			locationEvent.setCreatedby(rs.getString("createdby"));
			locationEvent.setCreationdate(rs.getString("creationdate"));
			locationEvent.setModifiedby(rs.getString("modifiedby"));
			locationEvent.setModificationdate(rs.getString("modificationdate"));
			return locationEvent;
		}
	};

	private static final RowMapper EVENT_TYPE_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			EventType eventType = new EventType();
			eventType.setEventtypeid(rs.getInt("eventtypeid"));
			eventType.setEventtypename(rs.getString("eventtypename"));
			return eventType;
		}
	};

	private static final RowMapper EVENT_DAYS_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			EventDays eventDays = new EventDays();
			eventDays.setEventdaysid(rs.getInt("eventdaysid"));
			eventDays.setEventid(rs.getInt("eventid"));
			eventDays.setDaysid(rs.getInt("daysid"));
			return eventDays;
		}
	};

	/**
	 * The bean's locationid is not sent, so its value is ignored here, and getLastLocationId can
	 * read the largest id afterwards. The int fields are boxed because the argument array holds
	 * Objects.
	 */
	public void saveLocation(Location location) {
		getJdbcTemplate().update("insert into tbllocation (locationtypeid, locationname, onstreet, atstreet, city, state, latitude, longitude) values (?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { Integer.valueOf(location.getLocationtypeid()), location.getLocationname(), location.getOnstreet(), location.getAtstreet(),
						location.getCity(), location.getState(), location.getLatitude(), location.getLongitude() });
	}

	/**
	 * All eight columns are written from the bean, so a field left null clears the stored value.
	 * The row is chosen by locationid, which is passed last to match the final placeholder; an id
	 * that matches nothing changes no row and raises no error.
	 */
	public void updateLocation(Location location) {
		getJdbcTemplate().update("update tbllocation set locationtypeid = ?, locationname = ?, onstreet = ?, atstreet = ?, city = ?, state = ?, latitude = ?, longitude = ? where locationid = ?",
				new Object[] { Integer.valueOf(location.getLocationtypeid()), location.getLocationname(), location.getOnstreet(), location.getAtstreet(),
						location.getCity(), location.getState(), location.getLatitude(), location.getLongitude(), Integer.valueOf(location.getLocationid()) });
	}

	public void deleteLocation(Location location) {
		getJdbcTemplate().update("delete from tbllocation where locationid = ?", new Object[] { Integer.valueOf(location.getLocationid()) });
	}

	/**
	 * The cast to char returns the id as text for String.class. On an empty table max is NULL, so
	 * the result is null rather than a number, and any caller that parses it must allow for that.
	 */
	public String getLastLocationId() {
		return getJdbcTemplate().queryForObject("select cast(max(locationid) as char) from tbllocation", String.class);
	}

	public List getLocationList() {
		return getJdbcTemplate().query("select " + LOCATION_COLUMNS + " from tbllocation l order by l.locationname", LOCATION_MAPPER);
	}

	public List getLocationListById(String locationid) {
		return getJdbcTemplate().query("select " + LOCATION_COLUMNS + " from tbllocation l where l.locationid = ?", new Object[] { locationid }, LOCATION_MAPPER);
	}

	public List getLocationListByLocationTypeId(String locationtypeid) {
		return getJdbcTemplate().query("select " + LOCATION_COLUMNS + " from tbllocation l where l.locationtypeid = ? order by l.locationname", new Object[] { locationtypeid }, LOCATION_MAPPER);
	}

	/**
	 * Prefix search: "Park" is bound as "Park%" and matches every name that begins with Park. A %
	 * or _ inside the given name also acts as a LIKE wildcard.
	 */
	public List getLocationListByName(String locationname) {
		return getJdbcTemplate().query("select " + LOCATION_COLUMNS + " from tbllocation l where l.locationname like ? order by l.locationname",
				new Object[] { locationname + "%" }, LOCATION_MAPPER);
	}

	/**
	 * The SQL starts from 'where 1 = 1' so that each filter can be appended with a leading 'and',
	 * whatever the mix of filters. For example, ltid "2", city "" and street "Main" yield 'where 1
	 * = 1 and l.locationtypeid = ? and l.onstreet = ?' with the arguments ["2", "Main"].
	 */
	public List getLocationListByCondition(String ltid, String city, String street) {
		StringBuffer sql = new StringBuffer("select ").append(LOCATION_COLUMNS).append(" from tbllocation l where 1 = 1");
		List args = new ArrayList();
		addLocationFilters(sql, args, ltid, city, street);
		sql.append(" order by l.locationname");
		return getJdbcTemplate().query(sql.toString(), args.toArray(), LOCATION_MAPPER);
	}

	/**
	 * distinct reduces a location with several events on that date to one row, and the date must
	 * equal eventdate exactly.
	 */
	public List getLocationListByDate(String date) {
		return getJdbcTemplate().query("select distinct " + LOCATION_COLUMNS + " from tbllocation l join tbllocationevent e on e.locationid = l.locationid where e.eventdate = ? order by l.locationname",
				new Object[] { date }, LOCATION_MAPPER);
	}

	/** Locations with an event that matches: ltid is the event type, loctypeid the location type. */
	public List getLocationEventListByCondition(String ltid, String city, String street, String date, String loctypeid) {
		// The join yields one row per matching event, so without distinct a location with three
		// events on the chosen date would be listed three times. Event filters come first and
		// location filters after them, and each clause is appended together with its argument.
		StringBuffer sql = new StringBuffer("select distinct ").append(LOCATION_COLUMNS)
				.append(" from tbllocation l join tbllocationevent e on e.locationid = l.locationid where 1 = 1");
		List args = new ArrayList();
		// Here the first parameter filters the event's type, while in getLocationListByCondition
		// the first parameter filters the location type, which this method takes as loctypeid
		// instead.
		if (isSet(ltid)) {
			sql.append(" and e.eventtypeid = ?");
			args.add(ltid);
		}
		if (isSet(date)) {
			sql.append(" and e.eventdate = ?");
			args.add(date);
		}
		addLocationFilters(sql, args, loctypeid, city, street);
		sql.append(" order by l.locationname");
		return getJdbcTemplate().query(sql.toString(), args.toArray(), LOCATION_MAPPER);
	}

	public void saveLocationType(LocationType locationType) {
		getJdbcTemplate().update("insert into tbllocationtype (typename) values (?)", new Object[] { locationType.getTypename() });
	}

	public void updateLocationType(LocationType locationType) {
		getJdbcTemplate().update("update tbllocationtype set typename = ? where locationtypeid = ?",
				new Object[] { locationType.getTypename(), Integer.valueOf(locationType.getLocationtypeid()) });
	}

	public void deleteLocationType(LocationType locationType) {
		getJdbcTemplate().update("delete from tbllocationtype where locationtypeid = ?", new Object[] { Integer.valueOf(locationType.getLocationtypeid()) });
	}

	public List getLocationTypeList() {
		return getJdbcTemplate().query("select * from tbllocationtype order by typename", LOCATION_TYPE_MAPPER);
	}

	public List getLocationTypeListById(String locationtypeid) {
		return getJdbcTemplate().query("select * from tbllocationtype where locationtypeid = ?", new Object[] { locationtypeid }, LOCATION_TYPE_MAPPER);
	}

	/**
	 * score is boxed as an int, the same type that LOCATION_ATTRIBUTE_MAPPER reads back, while
	 * capacity and comments go in as text.
	 */
	public void saveLocationAttribute(LocationAttribute locationAttribute) {
		getJdbcTemplate().update("insert into tbllocationattribute (locationid, score, capacity, comments) values (?, ?, ?, ?)",
				new Object[] { Integer.valueOf(locationAttribute.getLocationid()), Integer.valueOf(locationAttribute.getScore()), locationAttribute.getCapacity(), locationAttribute.getComments() });
	}

	/**
	 * locationid is in the set list too, so this call can move an attribute to another location;
	 * the row itself is picked by locationattributeid.
	 */
	public void updateLocationAttribute(LocationAttribute locationAttribute) {
		getJdbcTemplate().update("update tbllocationattribute set locationid = ?, score = ?, capacity = ?, comments = ? where locationattributeid = ?",
				new Object[] { Integer.valueOf(locationAttribute.getLocationid()), Integer.valueOf(locationAttribute.getScore()), locationAttribute.getCapacity(), locationAttribute.getComments(),
						Integer.valueOf(locationAttribute.getLocationattributeid()) });
	}

	public void deleteLocationAttribute(LocationAttribute locationAttribute) {
		getJdbcTemplate().update("delete from tbllocationattribute where locationattributeid = ?", new Object[] { Integer.valueOf(locationAttribute.getLocationattributeid()) });
	}

	public List getLocationAttributeList() {
		return getJdbcTemplate().query("select * from tbllocationattribute order by locationattributeid", LOCATION_ATTRIBUTE_MAPPER);
	}

	public List getLocationAttributeListById(String locationattributeid) {
		return getJdbcTemplate().query("select * from tbllocationattribute where locationattributeid = ?", new Object[] { locationattributeid }, LOCATION_ATTRIBUTE_MAPPER);
	}

	public List getLocationAttributeListByLocationId(String locationid) {
		return getJdbcTemplate().query("select * from tbllocationattribute where locationid = ? order by locationattributeid", new Object[] { locationid }, LOCATION_ATTRIBUTE_MAPPER);
	}

	/**
	 * eventValues without the id gives twelve values in the order of the column list, and eventid
	 * is not sent.
	 */
	public void saveLocationEvent(LocationEvent locationEvent) {
		getJdbcTemplate().update("insert into tbllocationevent (eventname, eventtypeid, description, locationid, eventdate, starttime, endtime, enddate, createdby, creationdate, modifiedby, modificationdate) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				eventValues(locationEvent, false));
	}

	/**
	 * eventValues with the id appends eventid last for the where clause. Every column is
	 * rewritten, including createdby and creationdate, so the bean must carry those values again
	 * or they are stored as NULL.
	 */
	public void updateLocationEvent(LocationEvent locationEvent) {
		getJdbcTemplate().update("update tbllocationevent set eventname = ?, eventtypeid = ?, description = ?, locationid = ?, eventdate = ?, starttime = ?, endtime = ?, enddate = ?, createdby = ?, creationdate = ?, modifiedby = ?, modificationdate = ? where eventid = ?",
				eventValues(locationEvent, true));
	}

	public void deleteLocationEvent(LocationEvent locationEvent) {
		getJdbcTemplate().update("delete from tbllocationevent where eventid = ?", new Object[] { Integer.valueOf(locationEvent.getEventid()) });
	}

	public List getLocationEventList() {
		return getJdbcTemplate().query("select * from tbllocationevent order by eventdate, starttime", LOCATION_EVENT_MAPPER);
	}

	public String getLastLocationEventId() {
		return getJdbcTemplate().queryForObject("select cast(max(eventid) as char) from tbllocationevent", String.class);
	}

	public List getLocationEventListById(String eventid) {
		return getJdbcTemplate().query("select * from tbllocationevent where eventid = ?", new Object[] { eventid }, LOCATION_EVENT_MAPPER);
	}

	public List getLocationEventListByLocationId(String locationid) {
		return getJdbcTemplate().query("select * from tbllocationevent where locationid = ? order by eventdate, starttime", new Object[] { locationid }, LOCATION_EVENT_MAPPER);
	}

	/**
	 * Both the date and the location must match, so this yields one location's events for one day,
	 * with the earliest start first.
	 */
	public List getLocationEventListByDate(String date, String locid) {
		return getJdbcTemplate().query("select * from tbllocationevent where eventdate = ? and locationid = ? order by starttime",
				new Object[] { date, locid }, LOCATION_EVENT_MAPPER);
	}

	public void saveEventType(EventType eventType) {
		getJdbcTemplate().update("insert into tbleventtype (eventtypename) values (?)", new Object[] { eventType.getEventtypename() });
	}

	public void updateEventType(EventType eventType) {
		getJdbcTemplate().update("update tbleventtype set eventtypename = ? where eventtypeid = ?",
				new Object[] { eventType.getEventtypename(), Integer.valueOf(eventType.getEventtypeid()) });
	}

	public void deleteEventType(EventType eventType) {
		getJdbcTemplate().update("delete from tbleventtype where eventtypeid = ?", new Object[] { Integer.valueOf(eventType.getEventtypeid()) });
	}

	public List getEventTypeList() {
		return getJdbcTemplate().query("select * from tbleventtype order by eventtypename", EVENT_TYPE_MAPPER);
	}

	public List getEventTypeListById(String eventtypeid) {
		return getJdbcTemplate().query("select * from tbleventtype where eventtypeid = ?", new Object[] { eventtypeid }, EVENT_TYPE_MAPPER);
	}

	public void saveEventDays(EventDays eventDays) {
		getJdbcTemplate().update("insert into tbleventdays (eventid, daysid) values (?, ?)",
				new Object[] { Integer.valueOf(eventDays.getEventid()), Integer.valueOf(eventDays.getDaysid()) });
	}

	public void updateEventDays(EventDays eventDays) {
		getJdbcTemplate().update("update tbleventdays set eventid = ?, daysid = ? where eventdaysid = ?",
				new Object[] { Integer.valueOf(eventDays.getEventid()), Integer.valueOf(eventDays.getDaysid()), Integer.valueOf(eventDays.getEventdaysid()) });
	}

	public void deleteEventDays(EventDays eventDays) {
		getJdbcTemplate().update("delete from tbleventdays where eventdaysid = ?", new Object[] { Integer.valueOf(eventDays.getEventdaysid()) });
	}

	public List getEventDaysList() {
		return getJdbcTemplate().query("select * from tbleventdays order by eventdaysid", EVENT_DAYS_MAPPER);
	}

	public List getEventDaysListById(String eventdaysid) {
		return getJdbcTemplate().query("select * from tbleventdays where eventdaysid = ?", new Object[] { eventdaysid }, EVENT_DAYS_MAPPER);
	}

	public List getEventDaysListByEventId(String eventid) {
		return getJdbcTemplate().query("select * from tbleventdays where eventid = ? order by daysid", new Object[] { eventid }, EVENT_DAYS_MAPPER);
	}

	public List getEventDaysListByEventIdAndDayId(String eventid, String daysid) {
		return getJdbcTemplate().query("select * from tbleventdays where eventid = ? and daysid = ?", new Object[] { eventid, daysid }, EVENT_DAYS_MAPPER);
	}

	/**
	 * Shared by both condition searches. Clauses and arguments are added in the same order (type,
	 * city, street), so the n-th placeholder always meets the n-th argument, and adding a filter
	 * means adding both in one branch. City and street need exact equality, and street is compared
	 * with onstreet only, never with atstreet.
	 */
	private static void addLocationFilters(StringBuffer sql, List args, String loctypeid, String city, String street) {
		if (isSet(loctypeid)) {
			sql.append(" and l.locationtypeid = ?");
			args.add(loctypeid);
		}
		if (isSet(city)) {
			sql.append(" and l.city = ?");
			args.add(city);
		}
		if (isSet(street)) {
			sql.append(" and l.onstreet = ?");
			args.add(street);
		}
	}

	/**
	 * Treats null, empty, whitespace-only and the exact text "0" as no filter. The "0" check is
	 * not trimmed, so " 0" and "00" count as set and are bound as given.
	 */
	private static boolean isSet(String filter) {
		return filter != null && filter.trim().length() > 0 && !filter.equals("0");
	}

	/**
	 * The order mirrors the column lists of both the insert and the update, so a new column needs
	 * its value added here at the same position. Without the id the array has twelve entries, and
	 * with it thirteen, with eventid last.
	 */
	private static Object[] eventValues(LocationEvent locationEvent, boolean withId) {
		List values = new ArrayList();
		values.add(locationEvent.getEventname());
		values.add(Integer.valueOf(locationEvent.getEventtypeid()));
		values.add(locationEvent.getDescription());
		values.add(Integer.valueOf(locationEvent.getLocationid()));
		values.add(locationEvent.getEventdate());
		values.add(locationEvent.getStarttime());
		values.add(locationEvent.getEndtime());
		values.add(locationEvent.getEnddate());
		values.add(locationEvent.getCreatedby());
		values.add(locationEvent.getCreationdate());
		values.add(locationEvent.getModifiedby());
		values.add(locationEvent.getModificationdate());
		if (withId) {
			values.add(Integer.valueOf(locationEvent.getEventid()));
		}
		return values.toArray();
	}
}
