/*
 * Implements LocationManager as a thin pass-through: every operation calls the method of the same
 * name on the injected LocationDAO with the same arguments and returns its result unchanged. The
 * DAO is set through setLocationdao, so that field must be filled before any other method runs, or
 * each call fails with a NullPointerException. Query methods return the DAO's own List object,
 * including null if the DAO returns null.
 */
package com.dorvitia.location.service;

import com.dorvitia.location.bean.EventDays;
import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.dao.LocationDAO;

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
	 * The result is exactly what the DAO returns, null included.
	 */
	public String getLastLocationId() 
	{
		return locationdao.getLastLocationId();
	}

	public List getLocationList() 
	{
		// An empty result comes only when the DAO itself returns an empty list.
		return locationdao.getLocationList();
	}

	public List getLocationListById(String locationid) 
	{
		return locationdao.getLocationListById(locationid);
	}

	public List getLocationListByLocationTypeId(String locationtypeid)
	{
		return locationdao.getLocationListByLocationTypeId(locationtypeid);
	}

	public List getLocationListByName(String locationname) 
	{
		return locationdao.getLocationListByName(locationname);
	}

	/**
	 * Filters are forwarded positionally as ltid, city, street; swapping arguments here would
	 * silently change which filter each value is used as.
	 */
	public List getLocationListByCondition(String ltid,String city,String street) 
	{
		return locationdao.getLocationListByCondition(ltid, city, street);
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
		return locationdao.getLocationTypeList();
	}

	public List getLocationTypeListById(String locationtypeid)
	{
		return locationdao.getLocationTypeListById(locationtypeid);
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
		return locationdao.getLocationAttributeList();
	}

	public List getLocationAttributeListById(String locationattributeid)
	{
		return locationdao.getLocationAttributeListById(locationattributeid);
	}

	public List getLocationAttributeListByLocationId(String locationid) 
	{
		return locationdao.getLocationAttributeListByLocationId(locationid);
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
		return locationdao.getLocationEventList();
	}

	/**
	 * As with getLastLocationId, a null from the DAO is passed to the caller unchanged.
	 */
	public String getLastLocationEventId()
	{
		return locationdao.getLastLocationEventId();
	}

	public List getLocationEventListById(String eventid)
	{
		return locationdao.getLocationEventListById(eventid);
	}

	public List getLocationEventListByLocationId(String locationid)
	{
		return locationdao.getLocationEventListByLocationId(locationid);
	}
	
	/**
	 * The result comes from the DAO's getLocationListByDate.
	 */
	public List getLocationListByDate(String date)
	{
		return locationdao.getLocationListByDate(date);
	}
	
	/**
	 * Arguments go to the DAO in date-then-location order, the same order as this method's
	 * parameters.
	 */
	public List getLocationEventListByDate(String date,String locid)
	{
		return locationdao.getLocationEventListByDate(date,locid);
	}
	
	
    /**
     * All five filters are forwarded positionally and unchanged, so the date and both type ids
     * must be supplied in the order of this signature.
     */
    public List getLocationEventListByCondition(String ltid,String city,String street,String date,String loctypeid) 
	{
		return locationdao.getLocationEventListByCondition(ltid, city, street,date,loctypeid);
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
		return locationdao.getEventTypeList();
	}

	public List getEventTypeListById(String eventtypeid) 
	{
		return locationdao.getEventTypeListById(eventtypeid);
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
		return locationdao.getEventDaysList();
	}

	public List getEventDaysListById(String eventdaysid)
	{
		return locationdao.getEventDaysListById(eventdaysid);
	}

	public List getEventDaysListByEventId(String eventid) 
	{
		return locationdao.getEventDaysListByEventId(eventid);
	}

	/**
	 * Both ids are passed as given; narrowing to matching event-day rows happens entirely in the
	 * DAO.
	 */
	public List getEventDaysListByEventIdAndDayId(String eventid,String daysid) 
	{
		return locationdao.getEventDaysListByEventIdAndDayId(eventid,daysid);
	}
}
