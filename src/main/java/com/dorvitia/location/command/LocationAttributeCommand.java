package com.dorvitia.location.command;

/**
 * Form-backing object for the add-location-attribute form. Spring binds submitted values onto it,
 * and AddLocationAttributeController copies the location id, score, capacity and comments into a
 * LocationAttribute, leaving out the record id.
 */
public class LocationAttributeCommand {
	private int locationattributeid;

	private int locationid;

	private int score;

	private String capacity = null;

	private String comments = null;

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

	public int getLocationattributeid() {
		return locationattributeid;
	}

	public void setLocationattributeid(int locationattributeid) {
		this.locationattributeid = locationattributeid;
	}

	public int getLocationid() {
		return locationid;
	}

	public void setLocationid(int locationid) {
		this.locationid = locationid;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
