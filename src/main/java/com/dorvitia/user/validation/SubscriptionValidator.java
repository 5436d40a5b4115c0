/*
 * Validates a UserCommand for Spring: when its subscription term string, split on "&", contains
 * term id 4 or 5, the phone must be present, numeric and 10 to 12 characters long, and a mobile
 * device type must be chosen. supports loads the UserCommand class once into a shared static and
 * accepts only that exact class.
 */
package com.dorvitia.user.validation;

import com.dorvitia.user.command.UserCommand;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 The Class SubscriptionValidator.
**/
public class SubscriptionValidator implements Validator {

	/** The user command class. */
	static Class userCommandClass;

	/**
	 * Supports.
	 *
	 * @param clazz the clazz
	 *
	 * @return true, if successful
	 */
	@Override
	public boolean supports(@SuppressWarnings("rawtypes") Class clazz) {
		// The class is looked up by name only on the first call, and later calls reuse the static
		// field.
		if (userCommandClass == null) {
			try {
				userCommandClass = Class
						.forName("com.dorvitia.user.command.UserCommand");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return userCommandClass.equals(clazz);
	}

	/**
	 * Validate.
	 *
	 * @param obj the object
	 * @param errors the errors
	 */
	@Override
	public void validate(Object obj, Errors errors) {
		//Validate Phone Number only for following list of Subscription terms.
		final String SMSCODE = "4";
		final String SMSPRE = "5";
		UserCommand uCommand = (UserCommand) obj;
		String subscriptiontermid = uCommand.getSubscriptionterm();
		// For example, "1&4" gives ["1","4"], and the "4" triggers the phone checks.
		String[] tid = subscriptiontermid.split("&");

		if (tid == null || tid.length <= 0) {
			return;
		}
		for (int i = 0; i < tid.length; i++) {

			if (tid[i].equals(SMSCODE) || tid[i].equals(SMSPRE)) {
				ValidationUtils.rejectIfEmptyOrWhitespace(errors, "phone",
						"field.required", "Phone Required");

				// Format and length checks run only when the phone has no error yet, so a blank
				// phone gets just the required message.
				if (!errors.hasFieldErrors("phone")) {
					if (!(uCommand.getPhone().matches("[-+]?[0-9]+(?:[-+][0-9]+|\\.[0-9](?:[0-9]+(?=\\.)|[0-9]*(?!\\.)))*"))) {

						errors.rejectValue("phone", "not_zero",
								"Phone Number should be Number");
					}

					else if (uCommand.getPhone().length() < 10
							|| uCommand.getPhone().length() > 12) {

						errors.rejectValue("phone", "not_zero",
								"Enter valid phone number");
					}
				}

				if (uCommand.getMobiledevicetypeid() == 0) {

					errors.rejectValue("mobiledevicetypeid", "not_zero",
							"Select Your Mobile Device Type");
				}
				// the checks are the same for every such term: run them once
				break;
			}

		}

	}

}
