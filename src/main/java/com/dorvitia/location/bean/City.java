/*
 * Holds one city name, which stays null until setCity is called.
 */
package com.dorvitia.location.bean;

public class City {
	private String city = null;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
