/*
 * Implements LocationManager as a thin pass-through: every operation calls the method of the same
 * name on the injected LocationDAO with the same arguments and returns its result unchanged. The
 * DAO is set through setLocationdao, so that field must be filled before any other method runs, or
 * each call fails with a NullPointerException. Query methods build an ArrayList first but then
 * replace it with the DAO's list, so the caller receives the DAO's own List object, including null
 * if the DAO returns null.
 */
package com.dorvitia.location.service;

import com.dorvitia.location.bean.EventDays;
import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.dao.LocationDAO;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerImpl implements LocationManager
{
	/**
	 * The only state in the class, shared by all calls and never checked for null, so a set DAO is
	 * a precondition for every method below.
	 */
	private LocationDAO locationdao;

	public LocationDAO getLocationdao() 
	{
		return locationdao;
	}

	/**
	 * Replacing the DAO here redirects all later calls at once, since nothing is cached from the
	 * previous one.
	 */
	public void setLocationdao(LocationDAO locationdao) 
	{
		this.locationdao = locationdao;
	}

	/**
	 * Write operations add no checks of their own, and any exception thrown by the DAO propagates
	 * unchanged to the caller.
	 */
	public void saveLocation(Location location) 
	{
		locationdao.saveLocation(location);
	}

	public void updateLocation(Location location) 
	{
		locationdao.updateLocation(location);
	}

	public void deleteLocation(Location location) 
	{
		locationdao.deleteLocation(location);
	}

	/**
	 * The local starts as null and is then overwritten, so the result is exactly what the DAO
	 * returns, null included.
	 */
	public String getLastLocationId() 
	{
		String locationid = null;
		locationid = locationdao.getLastLocationId();
		return locationid;
	}

	public List getLocationList() 
	{
		// This empty list never reaches the caller because the next line replaces it; an empty
		// result comes only when the DAO itself returns an empty list.
		List locationList = new ArrayList();
		locationList = locationdao.getLocationList();
		return locationList;
	}

	public List getLocationListById(String locationid) 
	{
		List locationList = new ArrayList();
		locationList = locationdao.getLocationListById(locationid);
		return locationList;
	}

	public List getLocationListByLocationTypeId(String locationtypeid)
	{
		List locationList = new ArrayList();
		locationList = locationdao.getLocationListByLocationTypeId(locationtypeid);
		return locationList;
	}

	public List getLocationListByName(String locationname) 
	{
		List locationList = new ArrayList();
		locationList = locationdao.getLocationListByName(locationname);
		return locationList;
	}

	/**
	 * Filters are forwarded positionally as ltid, city, street; swapping arguments here would
	 * silently change which filter each value is used as.
	 */
	public List getLocationListByCondition(String ltid,String city,String street) 
	{
		List locationList = new ArrayList();
		locationList = locationdao.getLocationListByCondition(ltid, city, street);
		return locationList;
	}

	public void saveLocationType(LocationType locationType) 
	{
		locationdao.saveLocationType(locationType);
	}

	public void updateLocationType(LocationType locationType) 
	{
		locationdao.updateLocationType(locationType);
	}

	public void deleteLocationType(LocationType locationType) 
	{
		locationdao.deleteLocationType(locationType);
	}

	public List getLocationTypeList()
	{
		List locationTypeList = new ArrayList();
		locationTypeList = locationdao.getLocationTypeList();
		return locationTypeList;
	}

	public List getLocationTypeListById(String locationtypeid)
	{
		List locationTypeList = new ArrayList();
		locationTypeList = locationdao.getLocationTypeListById(locationtypeid);
		return locationTypeList;
	}

	public void saveLocationAttribute(LocationAttribute locationAttribute) 
	{
		locationdao.saveLocationAttribute(locationAttribute);
	}

	public void updateLocationAttribute(LocationAttribute locationAttribute)
	{
		locationdao.updateLocationAttribute(locationAttribute);
	}

	public void deleteLocationAttribute(LocationAttribute locationAttribute) 
	{
		locationdao.deleteLocationAttribute(locationAttribute);
	}

	public List getLocationAttributeList()
	{
		List locationAttributeList = new ArrayList();
		locationAttributeList = locationdao.getLocationAttributeList();
		return locationAttributeList;
	}

	public List getLocationAttributeListById(String locationattributeid)
	{
		List locationAttributeList = new ArrayList();
		locationAttributeList = locationdao.getLocationAttributeListById(locationattributeid);
		return locationAttributeList;
	}

	public List getLocationAttributeListByLocationId(String locationid) 
	{
		List locationAttributeList = new ArrayList();
		locationAttributeList = locationdao.getLocationAttributeListByLocationId(locationid);
		return locationAttributeList;
	}

	public void saveLocationEvent(LocationEvent locationEvent)
	{
		locationdao.saveLocationEvent(locationEvent);
	}

	public void updateLocationEvent(LocationEvent locationEvent) 
	{
		locationdao.updateLocationEvent(locationEvent);
	}

	public void deleteLocationEvent(LocationEvent locationEvent) 
	{
		locationdao.deleteLocationEvent(locationEvent);
	}

	public List getLocationEventList() 
	{
		List locationEventList = new ArrayList();
		locationEventList = locationdao.getLocationEventList();
		return locationEventList;
	}

	/**
	 * As with getLastLocationId, a null from the DAO is passed to the caller unchanged.
	 */
	public String getLastLocationEventId()
	{
		String eventid = null;
		eventid = locationdao.getLastLocationEventId();
		return eventid;
	}

	public List getLocationEventListById(String eventid)
	{
		List locationEventList = new ArrayList();
		locationEventList = locationdao.getLocationEventListById(eventid);
		return locationEventList;
	}

	public List getLocationEventListByLocationId(String locationid)
	{
		List locationEventList = new ArrayList();
		locationEventList = locationdao.getLocationEventListByLocationId(locationid);
		return locationEventList;
	}
	
	/**
	 * The result comes from the DAO's getLocationListByDate; the local variable's name has no
	 * effect on what is returned.
	 */
	public List getLocationListByDate(String date)
	{
		List locationEventList = new ArrayList();
		locationEventList = locationdao.getLocationListByDate(date);
		return locationEventList;
	}
	
	/**
	 * Arguments go to the DAO in date-then-location order, the same order as this method's
	 * parameters.
	 */
	public List getLocationEventListByDate(String date,String locid)
	{
		List locationEventList = new ArrayList();
		locationEventList = locationdao.getLocationEventListByDate(date,locid);
		return locationEventList;
	}
	
	
    /**
     * All five filters are forwarded positionally and unchanged, so the date and both type ids
     * must be supplied in the order of this signature.
     */
    public List getLocationEventListByCondition(String ltid,String city,String street,String date,String loctypeid) 
	{
		List locationList = new ArrayList();
		locationList = locationdao.getLocationEventListByCondition(ltid, city, street,date,loctypeid);
		return locationList;
	}
	
	/**
	 * Event type writes follow the same single-call pattern as the other records, with no
	 * validation at this layer.
	 */
	public void saveEventType(EventType eventType) 
	{
		locationdao.saveEventType(eventType);
	}

	public void updateEventType(EventType eventType)
	{
		locationdao.updateEventType(eventType);
	}

	public void deleteEventType(EventType eventType) 
	{
		locationdao.deleteEventType(eventType);
	}

	public List getEventTypeList() 
	{
		List eventTypeList = new ArrayList();
		eventTypeList = locationdao.getEventTypeList();
		return eventTypeList;
	}

	public List getEventTypeListById(String eventtypeid) 
	{
		List eventTypeList = new ArrayList();
		eventTypeList = locationdao.getEventTypeListById(eventtypeid);
		return eventTypeList;
	}

	/**
	 * Event day writes are likewise forwarded as given.
	 */
	public void saveEventDays(EventDays eventDays)
	{
		locationdao.saveEventDays(eventDays);
	}

	public void updateEventDays(EventDays eventDays)
	{
		locationdao.updateEventDays(eventDays);
	}

	public void deleteEventDays(EventDays eventDays)
	{
		locationdao.deleteEventDays(eventDays);
	}

	public List getEventDaysList() 
	{
		List eventDaysList = new ArrayList();
		eventDaysList = locationdao.getEventDaysList();
		return eventDaysList;
	}

	public List getEventDaysListById(String eventdaysid)
	{
		List eventDaysList = new ArrayList();
		eventDaysList = locationdao.getEventDaysListById(eventdaysid);
		return eventDaysList;
	}

	public List getEventDaysListByEventId(String eventid) 
	{
		List eventDaysList = new ArrayList();
		eventDaysList = locationdao.getEventDaysListByEventId(eventid);
		return eventDaysList;
	}

	/**
	 * Both ids are passed as given; narrowing to matching event-day rows happens entirely in the
	 * DAO.
	 */
	public List getEventDaysListByEventIdAndDayId(String eventid,String daysid) 
	{
		List eventDaysList = new ArrayList();
		eventDaysList = locationdao.getEventDaysListByEventIdAndDayId(eventid,daysid);
		return eventDaysList;
	}
}
