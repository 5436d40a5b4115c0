/*
 * Spring Validator for LocationTypeCommand: supports compares the given class with that command
 * class, loaded once through Class.forName and kept in commandClass, and validate adds a
 * field.required error for an empty or whitespace-only typename.
 */
package com.dorvitia.location.validation;

import com.dorvitia.location.command.LocationTypeCommand;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class AddLocationTypeValidator implements Validator
{
	/**
	 * Shared across instances; if two threads race on the first call, both store the same Class,
	 * so the result does not change.
	 */
	static Class commandClass;

	public boolean supports(Class clazz)
	{
		// Resolve the command class once and cache it
		Class commandType = (commandClass == null) ? (commandClass = loadClass("com.dorvitia.location.command.LocationTypeCommand")) : commandClass;
		return commandType.equals(clazz);
	}

	public void validate(Object obj, Errors errors)
	{
		LocationTypeCommand locationTypeCommand = (LocationTypeCommand)obj;
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "typename", "field.required", "Location Type Name Required");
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
