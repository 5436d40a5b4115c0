/*
 * Runs the web application inside the test JVM the way a servlet container would. It builds a root
 * Spring context from the servlet XML, then puts a DispatcherServlet on top of it, and keeps both
 * in static fields so every test class in the run shares one site. Before each test the schema
 * script is run again against the configured data source. Subclasses drive pages through send, get
 * and post, which build mock requests, run them through the servlet and wrap the outcome in a Page
 * whose view, redirect and model attributes the tests check. signedIn builds the session those
 * pages read.
 */
package com.dorvitia;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the site as web.xml does (root context from dorvitia-servlet.xml, then the
 * DispatcherServlet) and reloads schema.sql into the MariaDB database before each test.
 */
public abstract class WebTestSupport {

	protected static WebApplicationContext context;
	protected static DispatcherServlet servlet;
	protected static JdbcTemplate jdbc;

	@BeforeClass
	public static void startSite() throws Exception {
		// JUnit calls this once per subclass, but the static fields outlive each class in the same
		// JVM, so this guard keeps one context and one servlet for the whole run instead of
		// building another set for every test class.
		if (servlet != null) {
			return;
		}
		// Resources resolve from the file system under src/main/webapp, so /WEB-INF paths are
		// found as in the deployed site; the path is relative to the working directory, so tests
		// must run from the project root.
		MockServletContext servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		servletContext.addInitParameter("contextConfigLocation", "/WEB-INF/dorvitia-servlet.xml");
		// The root context must exist before servlet.init below, because ContextLoader registers
		// it on the servlet context, where the DispatcherServlet looks up its parent.
		context = new ContextLoader().initWebApplicationContext(servletContext);
		MockServletConfig config = new MockServletConfig(servletContext, "dorvitia");
		// An empty location stops the DispatcherServlet from loading its default config (the
		// servlet name plus "-servlet.xml", the same file the root already loaded) into its own
		// child context a second time.
		config.addInitParameter("contextConfigLocation", "");
		servlet = new DispatcherServlet();
		servlet.init(config);
		jdbc = new JdbcTemplate(context.getBean("dataSource", DataSource.class));
	}

	/**
	 * The subclasses use ids such as 1 and 2 right after inserting rows, so they depend on this
	 * script resetting the tables before every test.
	 */
	@Before
	public void loadSchema() {
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
		populator.addScript(new ClassPathResource("schema.sql"));
		DatabasePopulatorUtils.execute(populator, jdbc.getDataSource());
	}

	/** What one request gave: the view it forwarded to, or where it redirected, and its model. */
	protected static class Page {
		public final MockHttpServletRequest request;
		public final MockHttpServletResponse response;

		Page(MockHttpServletRequest request, MockHttpServletResponse response) {
			this.request = request;
			this.response = response;
		}

		/** The JSP's view name, or null when the request redirected. */
		public String view() {
			// A mock response records only the URL it was forwarded to and renders no JSP; for
			// example, "/WEB-INF/jsp/home.jsp" loses its 13-character prefix and 4-character
			// suffix and becomes "home".
			String url = response.getForwardedUrl();
			return url == null ? null : url.substring("/WEB-INF/jsp/".length(), url.length() - ".jsp".length());
		}

		public String redirect() {
			return response.getRedirectedUrl();
		}

		/**
		 * For JSP views the DispatcherServlet exposes the model as request attributes before
		 * forwarding, so this reads the model, including binding errors.
		 */
		public Object get(String key) {
			return request.getAttribute(key);
		}
	}

	/** Sends a request; params are name, value pairs. */
	protected Page send(String method, String url, MockHttpSession session, String... params) throws Exception {
		// The url is given without a leading slash, and the same path is set as the servlet path
		// so that handler mapping by path sees, for example, "/home.html".
		MockHttpServletRequest request = new MockHttpServletRequest(servlet.getServletContext(), method, "/" + url);
		request.setServletPath("/" + url);
		// With no session, the mock request creates a fresh empty one when a page first asks for
		// it.
		if (session != null) {
			request.setSession(session);
		}
		// The params must come in pairs; an odd count fails on params[i + 1], and a name given
		// twice gets two values.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return new Page(request, response);
	}

	protected Page get(String url, MockHttpSession session, String... params) throws Exception {
		return send("GET", url, session, params);
	}

	protected Page post(String url, MockHttpSession session, String... params) throws Exception {
		return send("POST", url, session, params);
	}

	/** A session signed in as the given user, with the given role ("1" administrator, "2" user). */
	protected MockHttpSession signedIn(String userId, String role) {
		// These are the same userId and role attributes that a successful sign-in sets, so pages
		// treat this session as signed in.
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("userId", userId);
		session.setAttribute("role", role);
		return session;
	}
}
