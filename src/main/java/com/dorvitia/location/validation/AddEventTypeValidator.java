/*
 * Spring Validator for EventTypeCommand forms: supports matches only that exact class, which is
 * loaded by name once and cached in commandClass, and validate records a field.required error when
 * eventtypename is empty or whitespace.
 */
package com.dorvitia.location.validation;

import com.dorvitia.location.command.EventTypeCommand;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class AddEventTypeValidator implements Validator
{
	static Class commandClass;

	public boolean supports(Class clazz)
	{
		// Resolve the command class once and cache it
		Class commandType = (commandClass == null) ? (commandClass = loadClass("com.dorvitia.location.command.EventTypeCommand")) : commandClass;
		return commandType.equals(clazz);
	}

	public void validate(Object obj, Errors errors)
	{
		EventTypeCommand eventTypeCommand = (EventTypeCommand)obj;
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "eventtypename", "field.required", "Event Type Name Required");
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			// A missing command class surfaces as NoClassDefFoundError, an Error, so callers of
			// supports get no checked exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
