/*
 * Mutable holder for one tbllocation row, filled by LOCATION_MAPPER and read by LocationDAO's
 * insert and update; ints start at 0 and Strings at null.
 */
package com.dorvitia.location.bean;

public class Location {
	/**
	 * saveLocation does not send this; updateLocation and deleteLocation use it as the row key.
	 */
	private int locationid;
	private int locationtypeid;
	private String locationname = null;
	private String onstreet = null;
	private String atstreet = null;
	private String city = null;
	private String state = null;
	/**
	 * Both coordinates stay text, the way LocationDAO binds and reads them, so nothing here parses
	 * or range-checks them.
	 */
	private String latitude = null;
	private String longitude = null;
	/**
	 * LOCATION_MAPPER does not read this and LocationDAO does not write it, so it stays null
	 * unless setTypename is called.
	 */
	private String typename = null;

	public int getLocationid() {
		return locationid;
	}

	public void setLocationid(int locationid) {
		this.locationid = locationid;
	}

	public int getLocationtypeid() {
		return locationtypeid;
	}

	public void setLocationtypeid(int locationtypeid) {
		this.locationtypeid = locationtypeid;
	}

	public String getLocationname() {
		return locationname;
	}

	public void setLocationname(String locationname) {
		this.locationname = locationname;
	}

	public String getOnstreet() {
		return onstreet;
	}

	public void setOnstreet(String onstreet) {
		this.onstreet = onstreet;
	}

	public String getAtstreet() {
		return atstreet;
	}

	public void setAtstreet(String atstreet) {
		this.atstreet = atstreet;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}
}
