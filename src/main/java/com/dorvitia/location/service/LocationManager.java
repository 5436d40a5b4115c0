/*
 * Declares the service operations for six kinds of record: locations, location types, location
 * attributes, location events, event types and event days. Each kind gets save, update and delete
 * methods that take the bean, plus query methods that return a raw List, even for lookups by a
 * single id. LocationManagerImpl fulfils every method by passing the call straight to a
 * LocationDAO.
 */
package com.dorvitia.location.service;

import com.dorvitia.location.bean.EventDays;
import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.location.bean.LocationType;

import java.util.List;

public interface LocationManager {
	public void saveLocation(Location location);
	public void updateLocation(Location location);
	public void deleteLocation(Location location);
	/**
	 * Unlike the list queries, this returns one String: the value produced by the DAO method of
	 * the same name in the implementation.
	 */
	public String getLastLocationId();
	public List getLocationList();
	public List getLocationListById(String locationid);
	public List getLocationListByLocationTypeId(String locationtypeid);
	public List getLocationListByName(String locationname);
	/**
	 * The implementation passes the three filters through unchanged, so how a null or blank filter
	 * behaves depends on the DAO.
	 */
	public List getLocationListByCondition(String ltid,String city,String street);
	public void saveLocationType(LocationType locationType);
	public void updateLocationType(LocationType locationType);
	public void deleteLocationType(LocationType locationType);
	public List getLocationTypeList();
	public List getLocationTypeListById(String locationtypeid);
	public void saveLocationAttribute(LocationAttribute locationAttribute);
	public void updateLocationAttribute(LocationAttribute locationAttribute);
	public void deleteLocationAttribute(LocationAttribute locationAttribute);
	public List getLocationAttributeList();
	public List getLocationAttributeListById(String locationattributeid);
	public List getLocationAttributeListByLocationId(String locationid);
	public void saveLocationEvent(LocationEvent locationEvent);
	public void updateLocationEvent(LocationEvent locationEvent);
	public void deleteLocationEvent(LocationEvent locationEvent);
	public List getLocationEventList();
	public String getLastLocationEventId();
	public List getLocationEventListById(String eventid);
	public List getLocationEventListByLocationId(String locationid);
	public List getLocationListByDate(String date);
	public List getLocationEventListByDate(String date,String locid);
	/**
	 * Adds a date and a second type id to the three location filters of
	 * getLocationListByCondition.
	 */
	public List getLocationEventListByCondition(String ltid,String city,String street,String date,String loctypeid);
	public void saveEventType(EventType eventType);
	public void updateEventType(EventType eventType);
	public void deleteEventType(EventType eventType);
	public List getEventTypeList();
	public List getEventTypeListById(String eventtypeid);
	public void saveEventDays(EventDays eventDays);
	public void updateEventDays(EventDays eventDays);
	public void deleteEventDays(EventDays eventDays);
	public List getEventDaysList();
	public List getEventDaysListById(String eventdaysid);
	public List getEventDaysListByEventId(String eventid);
	public List getEventDaysListByEventIdAndDayId(String eventid,String daysid);
}
