package com.dorvitia.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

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
		assertEquals(null, page.request.getSession().getAttribute("userId"));
	}
}
