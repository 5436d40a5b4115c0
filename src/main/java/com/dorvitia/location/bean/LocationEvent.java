/*
 * Mutable holder for one row of tbllocationevent as LocationDAO writes and reads it, with every
 * date and time kept as text rather than parsed. Ints start at 0 and Strings at null.
 */
package com.dorvitia.location.bean;

public class LocationEvent {
	/**
	 * saveLocationEvent does not send this; updateLocationEvent and deleteLocationEvent use it as
	 * the row key, so it must come from a row that was read back first.
	 */
	private int eventid;
	private String eventname = null;
	private int eventtypeid;
	private String description = null;
	private int locationid;
	/**
	 * LocationDAO's date lookups compare this text with the eventdate column using =, and its
	 * lists sort on it and then on starttime.
	 */
	private String eventdate = null;
	private String starttime = null;
	private String endtime = null;
	/**
	 * LocationDAO neither writes nor reads this column, so it lives only in this object.
	 */
	private String startdate = null;
	private String enddate = null;
	/**
	 * updateLocationEvent rewrites this field and the other three audit fields from the bean, so
	 * leaving them null on an update stores NULL.
	 */
	private String createdby = null;
	private String creationdate = null;
	private String modifiedby = null;
	private String modificationdate = null;

	public int getEventid() {
		return eventid;
	}

	public void setEventid(int eventid) {
		this.eventid = eventid;
	}

	public String getEventname() {
		return eventname;
	}

	public void setEventname(String eventname) {
		this.eventname = eventname;
	}

	public int getEventtypeid() {
		return eventtypeid;
	}

	public void setEventtypeid(int eventtypeid) {
		this.eventtypeid = eventtypeid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getLocationid() {
		return locationid;
	}

	public void setLocationid(int locationid) {
		this.locationid = locationid;
	}

	public String getEventdate() {
		return eventdate;
	}

	public void setEventdate(String eventdate) {
		this.eventdate = eventdate;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getCreatedby() {
		return createdby;
	}

	public void setCreatedby(String createdby) {
		this.createdby = createdby;
	}

	public String getCreationdate() {
		return creationdate;
	}

	public void setCreationdate(String creationdate) {
		this.creationdate = creationdate;
	}

	public String getModifiedby() {
		return modifiedby;
	}

	public void setModifiedby(String modifiedby) {
		this.modifiedby = modifiedby;
	}

	public String getModificationdate() {
		return modificationdate;
	}

	public void setModificationdate(String modificationdate) {
		this.modificationdate = modificationdate;
	}
}
