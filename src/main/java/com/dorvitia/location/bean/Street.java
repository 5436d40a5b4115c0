package com.dorvitia.location.bean;

/**
 * Holds one street name, which is null until it is set.
 */
public class Street {

	private String streetname = null;

	public String getStreetname() {
		return streetname;
	}

	public void setStreetname(String streetname) {
		this.streetname = streetname;
	}
	
	
}
