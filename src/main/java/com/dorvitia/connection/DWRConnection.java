/*
 * Static JDBC helpers that read and update the MySQL tables for locations, events, event types,
 * users, groups and subscription terms. Each public method opens its own connection through
 * getConnection, which reads jdbc.properties on every call, and closes that connection in a
 * finally block, so calls share no connection or state. The query methods copy each row, by column
 * position, into a bean or a string and return an ArrayList, which is empty when nothing matches.
 * getString and updateTable instead run SQL text supplied by the caller, through a plain Statement
 * from getStatement.
 */
package com.dorvitia.connection;

import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.user.bean.SubscriptionTerm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.core.io.support.PropertiesLoaderUtils;

public class DWRConnection {
 
	// The database and its account are the ones in jdbc.properties, which the DAOs use too.
	private static Connection getConnection() throws Exception{
		Connection con = null;
		String driver = "com.mysql.jdbc.Driver";
		Properties jdbc = PropertiesLoaderUtils.loadAllProperties("jdbc.properties");
		try {
			// Loading and instantiating the driver class registers it with DriverManager before
			// the connection is requested.
			Class.forName(driver).newInstance();
			con = DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.username"), jdbc.getProperty("jdbc.password"));
		} catch (Exception e) {
				// The failure is printed and then rethrown, so callers get the exception rather
				// than a null connection.
				System.out.println("Not Connected"+ e);
				throw e;
		}
		return con;
	}
	
	/**
	 * Opens a new connection and returns a Statement on it; nothing else holds that connection, so
	 * callers must close it through st.getConnection().close(), as getString and updateTable do.
	 */
	private static Statement getStatement() throws Exception{
		Statement st = null;
		Connection con = getConnection();	
		st = con.createStatement();		
		return st;
	}
	
	public static List getLocationListByName(String locname) throws Exception{
		List locationList = new ArrayList();
		ResultSet rst = null;
		String sql = "select * from tbllocation where locationname like ?";
		Connection con = getConnection();
		try {
			PreparedStatement st = con.prepareStatement(sql);
			// The name is used as a prefix pattern: for locname "Main" the query matches any name
			// that begins with Main.
			st.setString(1, locname + "%");
			rst = st.executeQuery();
			while(rst.next()){
				Location location = new Location();
				// Columns are read by position, so the table order must be id, type id, name, on
				// street, at street, city, state, latitude, longitude; a null or non-numeric id
				// makes parseInt throw.
				location.setLocationid(Integer.parseInt(rst.getString(1)));
				location.setLocationtypeid(
						Integer.parseInt(rst.getString(2)));
				location.setLocationname(rst.getString(3));
				location.setOnstreet(rst.getString(4));
				location.setAtstreet(rst.getString(5));
				location.setCity(rst.getString(6));
				location.setState(rst.getString(7));
				location.setLatitude(rst.getString(8));
				location.setLongitude(rst.getString(9));
		
				locationList.add(location);
			}
			return locationList;
		} finally {
			con.close();
		}
	}
	
	public static List getEventListById(String eventid) throws Exception{
		List locationEvtList = new ArrayList();
		ResultSet rst = null;
		String sql = "select * from tbllocationevent where eventid = ?";
		Connection con = getConnection();
		try {
			PreparedStatement st = con.prepareStatement(sql);
			st.setString(1, eventid + "%");
			rst = st.executeQuery();
			while(rst.next()){
				LocationEvent locationEvent = new LocationEvent();
				// Column order assumed: id, name, type id, description, location id, date, start
				// time, end time.
				locationEvent.setEventid(Integer.parseInt(rst.getString(1)));
				locationEvent.setEventname(rst.getString(2));
				locationEvent.setEventtypeid(
						Integer.parseInt(rst.getString(3)));
				locationEvent.setDescription(rst.getString(4));
				locationEvent.setLocationid(
						Integer.parseInt(rst.getString(5)));
				locationEvent.setEventdate(rst.getString(6));
				locationEvent.setStarttime(rst.getString(7));
				locationEvent.setEndtime(rst.getString(8));
		
				locationEvtList.add(locationEvent);
			}
			return locationEvtList;
		} finally {
			con.close();
		}
	}
	
	
	public static List getEventTypeListById(String eventtypeid) throws Exception{
		List evtTypeList = new ArrayList();
		ResultSet rst = null;
		String sql = "select * from tbleventtype where eventtypeid = ?";
		Connection con = getConnection();
		try {
			PreparedStatement st = con.prepareStatement(sql);
			st.setString(1, eventtypeid + "%");
			rst = st.executeQuery();
			while(rst.next()){
				EventType eventType = new EventType();
				eventType.setEventtypeid(Integer.parseInt(rst.getString(1)));
				eventType.setEventtypename(rst.getString(2));		
				evtTypeList.add(eventType);
			}
			return evtTypeList;
		} finally {
			con.close();
		}
	}


	public static String getString(String sql) throws Exception{
		String str = null;
		ResultSet rst = null;
		Statement st = getStatement();					
		try {
			rst = st.executeQuery(sql);
			// Only the first column of the first row is returned; the result is null when there is
			// no row or that value is SQL NULL.
			if(rst.next())
				str = rst.getString(1);
		} finally {
			// Closing the statement's connection releases it, because getStatement keeps no other
			// reference.
			st.getConnection().close();
		}
		return str;
	}
	
	
	public static boolean checkUser(String userid) throws Exception{		
		ResultSet rst = null;
		String sql = "select * from tbluser where email=?";
		Connection con = getConnection();
		try {
			PreparedStatement st = con.prepareStatement(sql);
			st.setString(1, userid);
			rst = st.executeQuery();
		
			// Returns true as soon as one row has this email; the row's contents are never read.
			if(rst.next()){
				return true;
			}
			return false; 
		} finally {
			con.close();
		}
	}
	
	
	public static void updateTable(String sql) throws Exception{	
		Statement st = getStatement();
		try {
			st.executeUpdate(sql);
		} finally {
			st.getConnection().close();
		}
	}
	
	
	public static List getUserListByGroupId(String groupid) 
	                                        throws Exception{
		List userList= new ArrayList();
		String userid="";
		ResultSet rst = null;
		Connection con = getConnection();
		try {
			PreparedStatement st = con.prepareStatement(
					"select userid from tblusergroup where groupid= ?");
			ResultSet rst1 = null;
			// This second statement is prepared once and rerun for each group member, looking up
			// the member's userid as an email in tbluser; members with no matching user row are
			// skipped.
			PreparedStatement st1 = con.prepareStatement(
					"select fname,lname from tbluser where email= ?");
			st.setString(1, groupid);
			rst = st.executeQuery();
		
			while(rst.next()){
				userid = rst.getString(1);			
				st1.setString(1, userid);
				rst1 = st1.executeQuery();
			
				if(rst1.next()){
					// First and last names are joined with one space, so Ann and Lee give "Ann
					// Lee"; a NULL part shows as the text null.
					String username = rst1.getString(1)+" "+rst1.getString(2);
					userList.add(username);
				}		
			}		
			return userList;	
		} finally {
			con.close();
		}
	}


	public static List getSubscriptionTypeListById(String stid) throws Exception{
		List subscriptionTermList = new ArrayList();
		ResultSet rst = null;
		String sql = "select * from tblsubscriptionterm " +
				"where subscriptiontermid = ?";
		Connection con = getConnection();
		try {
			PreparedStatement st = con.prepareStatement(sql);
			st.setString(1, stid);
			rst = st.executeQuery();
			while(rst.next()){
				SubscriptionTerm subscriptionTerm = new SubscriptionTerm();
				// Cost stays text, while the id, type id and day count are parsed and throw on
				// null or non-numeric values.
				subscriptionTerm.setSubscriptiontermid(Integer.parseInt(rst.getString(1)));
				subscriptionTerm.setSubscriptiontermname(rst.getString(2));
				subscriptionTerm.setSubscriptiontermdescription(rst.getString(3));
				subscriptionTerm.setSubscriptiontypeid(Integer.parseInt(rst.getString(4)));
				subscriptionTerm.setNoofdays(Integer.parseInt(rst.getString(5)));
				subscriptionTerm.setSubscriptioncost(rst.getString(6));
					
				subscriptionTermList.add(subscriptionTerm);
			}
			return subscriptionTermList;
		} finally {
			con.close();
		}
	}
	
}
