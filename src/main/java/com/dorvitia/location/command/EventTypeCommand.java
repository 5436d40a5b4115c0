/*
 * Carries a single event type name, which is null until setEventtypename is called.
 */
package com.dorvitia.location.command;

public class EventTypeCommand {
	private String eventtypename = null;

	public String getEventtypename() {
		return eventtypename;
	}

	public void setEventtypename(String eventtypename) {
		this.eventtypename = eventtypename;
	}
}
