/*
 * Holds one city: cityid is its integer key and cityname its label, which stays null until set.
 */
package com.dorvitia.user.bean;

public class City {
	private int cityid;
	private String cityname = null;

	public int getCityid() {
		return cityid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
}
