/*
 * Carries the values of one request about locations, their attributes and their events in a single
 * flat bean. It holds the Location columns, the score, capacity and comments of LocationAttribute,
 * the LocationEvent fields, and further texts such as mode, search_status and page_status. It has
 * no logic; ints start at 0 and Strings at null, so an unset int cannot be told apart from an
 * explicit 0.
 */
package com.dorvitia.location.command;

public class LocationCommand {
	private int locationtypeid;
	private String locationname = null;
	private String onstreet = null;
	private String atstreet = null;
	private String city = null;
	private String state = null;
	/**
	 * Coordinates stay text, as in Location and LocationDAO, so no number format or range is
	 * checked.
	 */
	private String latitude = null;
	private String longitude = null;
	/**
	 * An int like LocationAttribute's score, so it passes to setScore without parsing; when unset
	 * it is 0.
	 */
	private int score;
	private String capacity = null;
	private String comments = null;
	private String mode = null;
	private String search_status = null;
	/**
	 * Plain text with no format check; LocationDAO compares date filters with eventdate using =,
	 * so the text must match the stored form exactly.
	 */
	private String date = null;
	private String locationaddress = null;
	private String page_status = null;
	private String eventname = null;
	private int eventtypeid;
	/**
	 * If passed to getLocationEventListByCondition through String.valueOf, the default 0 becomes
	 * "0", which isSet skips, so no event-type clause is added.
	 */
	private int eventtypeid_search;
	private String description = null;
	/**
	 * Text; ControllerHelper.getDaysListBetweenTwoDays reads such dates as yyyy-MM-dd and returns
	 * an empty list when either date fails to parse.
	 */
	private String startdate = null;
	private String enddate = null;
	private String starttime = null;
	private String endtime = null;
	/**
	 * Kept as text; ControllerHelper.getEndDate reads its day count with Integer.parseInt, which
	 * throws NumberFormatException on null, blank or non-numeric input.
	 */
	private String noOfDay = null;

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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSearch_status() {
		return search_status;
	}

	public void setSearch_status(String search_status) {
		this.search_status = search_status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getLocationaddress() {
		return locationaddress;
	}

	public void setLocationaddress(String locationaddress) {
		this.locationaddress = locationaddress;
	}

	public String getPage_status() {
		return page_status;
	}

	public void setPage_status(String page_status) {
		this.page_status = page_status;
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

	public int getEventtypeid_search() {
		return eventtypeid_search;
	}

	public void setEventtypeid_search(int eventtypeid_search) {
		this.eventtypeid_search = eventtypeid_search;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getNoOfDay() {
		return noOfDay;
	}

	public void setNoOfDay(String noOfDay) {
		this.noOfDay = noOfDay;
	}
}
