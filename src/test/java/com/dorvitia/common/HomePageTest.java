/*
 * Checks that simple pages render through the full servlet stack and that signing out clears the
 * session. It also checks that any controller bean with instance fields, other than fields ending
 * in "Manager", is not a singleton.
 */
package com.dorvitia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.springframework.web.servlet.mvc.AbstractController;

import com.dorvitia.WebTestSupport;

public class HomePageTest extends WebTestSupport {

	@Test
	public void homePageShowsThroughTheDispatcherServlet() throws Exception {
		assertEquals("home", get("home.html", null).view());
	}

	@Test
	public void registrationPagesAndSignOut() throws Exception {
		assertEquals("regsuccess", get("regsuccess.html", null).view());
		assertEquals("regfail", get("regfail.html", null).view());
		Page page = get("logout.html", signedIn("a@b.c", "2"));
		assertEquals("home", page.view());
		// Sign-out works on the session that was passed in and removes userId from it.
		assertEquals(null, page.request.getSession().getAttribute("userId"));
	}

	@Test
	public void controllersThatKeepARequestsValuesInFieldsAreMadeForEachRequest() {
		for (String name : context.getBeanNamesForType(AbstractController.class)) {
			for (Field field : context.getType(name).getDeclaredFields()) {
				// A field ending in "Manager" is allowed on a shared singleton. Any other instance
				// field must make the bean non-singleton, because one singleton instance serves
				// every request, and per-request values kept in its fields would be shared between
				// requests.
				if (!Modifier.isStatic(field.getModifiers()) && !field.getName().endsWith("Manager")) {
					assertFalse(name + " keeps " + field.getName(), context.isSingleton(name));
				}
			}
		}
	}
}
