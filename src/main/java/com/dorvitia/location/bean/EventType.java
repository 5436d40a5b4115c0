/*
 * Holds one event type row: the int id that LocationDAO uses as the key, and the name it sorts the
 * list by.
 */
package com.dorvitia.location.bean;

public class EventType {
	private int eventtypeid;
	private String eventtypename = null;

	public int getEventtypeid() {
		return eventtypeid;
	}

	public void setEventtypeid(int eventtypeid) {
		this.eventtypeid = eventtypeid;
	}

	public String getEventtypename() {
		return eventtypename;
	}

	public void setEventtypename(String eventtypename) {
		this.eventtypename = eventtypename;
	}
}
