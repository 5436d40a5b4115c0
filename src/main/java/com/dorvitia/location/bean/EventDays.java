package com.dorvitia.location.bean;

/**
 * Plain bean that links an event to a day by their integer ids and has its own record id; all
 * three fields are zero until set.
 */
public class EventDays {
	private int eventdaysid;
	private int eventid;	
	private int daysid;
	
	
	public int getDaysid() {
		return daysid;
	}

	public void setDaysid(int daysid) {
		this.daysid = daysid;
	}

	public int getEventdaysid() {
		return eventdaysid;
	}
	
	public void setEventdaysid(int eventdaysid) {
		this.eventdaysid = eventdaysid;
	}
	
	public int getEventid() {
		return eventid;
	}
	
	public void setEventid(int eventid) {
		this.eventid = eventid;
	}
	
}
