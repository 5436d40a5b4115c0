/*
 * Spring Validator for LocationCommand forms: supports accepts only that class, cached after the
 * first lookup by name, and validate collects every failed rule into Errors instead of stopping at
 * the first. Six text fields must be non-blank, score must be at least 1, and locationtypeid must
 * be non-zero. It also changes the command itself, setting mode to "1" when the address fields are
 * present.
 */
package com.dorvitia.location.validation;

import com.dorvitia.location.command.LocationCommand;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class AddLocationValidator implements Validator
{
	static Class commandClass;

	public boolean supports(Class clazz)
	{
		// Resolve the command class once and cache it
		Class commandType = (commandClass == null) ? (commandClass = loadClass("com.dorvitia.location.command.LocationCommand")) : commandClass;
		return commandType.equals(clazz);
	}

	public void validate(Object obj, Errors errors)
	{
		LocationCommand locationCommand = (LocationCommand)obj;
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "locationname", "field.required", "Location Name Required");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "onstreet", "field.required", "Street Name Required");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "atstreet", "field.required", "Street Number Required");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "city", "field.required", "City Required");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "state", "field.required", "State Required");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "capacity", "field.required", "Capacity Required");
		if(locationCommand.getScore() < 1)
			errors.rejectValue("score", "not_zero", "Please Select Score");
		if(locationCommand.getLocationtypeid() == 0)
			errors.rejectValue("locationtypeid", "not_zero", "Please Select Location Type");
		// This runs whatever errors were recorded above and tests only for null, so a blank but
		// non-null street or city still sets mode to "1".
		if(locationCommand.getAtstreet() != null && locationCommand.getOnstreet() != null && locationCommand.getCity() != null && locationCommand.getState() != null)
			locationCommand.setMode("1");
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
