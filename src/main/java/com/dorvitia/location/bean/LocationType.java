package com.dorvitia.location.bean;

/**
 * Bean for a location category, with an integer id and a type name; AddLocationTypeController sets
 * only the name before saving.
 */
public class LocationType {	
	private int locationtypeid;	
	private String typename=null;
	
	public int getLocationtypeid() {
		return locationtypeid;
	}
	public void setLocationtypeid(int locationtypeid) {
		this.locationtypeid = locationtypeid;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
}
