/*
 * Carries only a city name, with no id field; it stays null until set.
 */
package com.dorvitia.user.command;

public class CityCommand {
	private String cityname = null;

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
}
