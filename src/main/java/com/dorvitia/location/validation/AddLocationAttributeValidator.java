/*
 * Spring Validator for LocationAttributeCommand: supports accepts only that exact class, resolved
 * by name on first use, and validate checks three fields. Failures are added to Errors rather than
 * thrown, so all problems are reported together.
 */
package com.dorvitia.location.validation;

import com.dorvitia.location.command.LocationAttributeCommand;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class AddLocationAttributeValidator implements Validator
{
	public boolean supports(Class clazz)
	{
		// Resolve the command class once and cache it
		Class commandType = (commandClass == null) ? (commandClass = loadClass("com.dorvitia.location.command.LocationAttributeCommand")) : commandClass;
		return commandType.equals(clazz);
	}

	public void validate(Object obj, Errors errors)
	{
		LocationAttributeCommand locationAttributeCommand = (LocationAttributeCommand)obj;
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "capacity", "field.required", "Capacity Required");
		// Any score below 1 is rejected, so 0 fails; the locationid check below rejects only
		// exactly 0.
		if(locationAttributeCommand.getScore() < 1)
			errors.rejectValue("score", "not_zero", "Please Select Score");
		if(locationAttributeCommand.getLocationid() == 0)
			errors.rejectValue("locationid", "not_zero", "Please Select Location");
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

	/**
	 * Starts null, and the first supports call fills it.
	 */
	static Class commandClass = null;

}
