/*
 * Handles a location search page and the creation and editing of events at a location. For each
 * request, formBackingObject reads the request parameters and session into instance fields and a
 * LocationCommand. SimpleFormController then calls referenceData or onSubmit, which read those
 * same fields, so both depend on formBackingObject having run first. referenceData builds the view
 * model: the location list with paging, city and street pick lists, per-day event keys for week or
 * day views, and a 24-entry hour list. onSubmit builds a redirect URL back to the search page and,
 * when the form asks for it, saves or updates an event and the weekdays it repeats on. Two further
 * public methods build HTML fragments for an autocomplete list and an event detail box; escapeHtml
 * escapes the data values placed in those fragments.
 */
package com.dorvitia.location.controller;

import com.dorvitia.common.ControllerHelper;
import com.dorvitia.connection.DWRConnection;
import com.dorvitia.location.bean.City;
import com.dorvitia.location.bean.DateBean;
import com.dorvitia.location.bean.EventDays;
import com.dorvitia.location.bean.EventType;
import com.dorvitia.location.bean.Location;
import com.dorvitia.location.bean.LocationAttribute;
import com.dorvitia.location.bean.LocationEvent;
import com.dorvitia.location.bean.LocationType;
import com.dorvitia.location.bean.Street;
import com.dorvitia.location.bean.TimeBean;
import com.dorvitia.location.command.LocationCommand;
import com.dorvitia.location.service.LocationManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.servlet.view.RedirectView;

/**
 * Request values are kept in instance fields, not locals, because referenceData and onSubmit read
 * what formBackingObject stored earlier in the same request cycle.
 */
public class SearchLocationController extends SimpleFormController {
	private LocationManager locationManager;
	/**
	 * Filled from request.getSession() in formBackingObject; userid and roleid are read from it
	 * there under the keys "userId" and "role".
	 */
	HttpSession session	= null;
	String locationName = null;
	String pageIndx = null;
	String locationid = null;
	String mode = null;
	String loctypeid = null;
	String city = null;
	String street = null;
	String search_status = null;
	String status = null;
	String date = null;
	String selectedDate = null;
	String eventid = null;
	String page_mode = null;
	String eventname = null;
	String viewmode = null;
	String roleid = null;
	String userid = null;
	String createdby = null;
	String creationdate = null;
	
	/**
	 * Copies the search criteria from the request into a new command and into the instance fields.
	 * If an event id is given, it preloads that event so the form opens in edit mode. It loads the
	 * chosen location's address and city if a location id is given. It reads the "cityname" cookie
	 * as a city fallback.
	 */
	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		LocationCommand locationCommand = new LocationCommand(); 
		session = request.getSession();
		userid = (String)session.getAttribute("userId");
		
		// Get Cookies data for cityname
		String cookieValue = null;
		// request.getCookies() returns null when the request carries no cookies, hence the null
		// guard. If several cookies are named "cityname", the last one read wins.
		Cookie cookies[] = request.getCookies();
		if(cookies != null) {
			for(int i=0;i<cookies.length;i++) {
				Cookie c = cookies[i];
				if (c.getName().equals("cityname")) {
					cookieValue = c.getValue();
				}
			}
		}
		
		//Search Status is always 1
		status =  "1";
		roleid = (String)session.getAttribute("role");
		if(status!=null &&(!status.equals(""))) {
			locationCommand.setSearch_status(status);
			if(status.equals("2")){
				locationCommand.setDate(ControllerHelper.getDate());
			}
		}
		//get LocationName from Request Object
		locationName = request.getParameter("lname");
		if(locationName!=null) {
			// Autocomplete entries are written as "name, atstreet, onstreet" by
			// getLocationNameSearchByKeyword, so only the text before the first comma is kept. For
			// example, "Hall A, First, Main" becomes "Hall A". A value without a comma is kept
			// whole.
			String[] nameArr = locationName.split(",");
			if(nameArr.length	> 0) {
				locationName = nameArr[0];
			}
		}
		//get LocationId from Request Object
		locationid = request.getParameter("lid");
		
		//get Location Type Id from Request Object
		loctypeid = request.getParameter("ltid");
		// "0" means no type was chosen and leaves the command's type unset. Any other value must
		// be numeric, or Integer.parseInt throws NumberFormatException.
		if(loctypeid!=null && (!loctypeid.equals("0"))) {
			locationCommand.setLocationtypeid(Integer.parseInt(loctypeid));
		}
		//get City from Request Object
		city = request.getParameter("c");
		if(city!=null && !city.equals("")) {
			locationCommand.setCity(city);
		}
		// The cookie city only fills the field, not the command, and only when the "c" parameter
		// is absent. An empty "c" stays empty, so referenceData then treats the city as given.
		if(city == null && cookieValue != null) {
			city = cookieValue;
		}
		//get Street from Request Object
		street = request.getParameter("str");
		if(street != null && !street.equals("")) {
			locationCommand.setOnstreet(street);
		}
		//get Date from Request Object
		date = request.getParameter("dt");
		if(date != null && !date.equals("")) {
			locationCommand.setDate(date);
		}
		mode = request.getParameter("mode");
		
		String locationaddress = null;
		// When a location id is present, the address shown on the form is joined as "name,
		// atstreet, onstreet, city, state" from the first matching row. The command's city is then
		// replaced by that location's city.
		if(locationid != null) {
			List locationList = locationManager.getLocationListById(locationid);
			if(locationList!=null && locationList.size()>0) {
				Location location = (Location)locationList.get(0);
				locationaddress = new StringBuffer(String.valueOf(location.getLocationname())).append(", ").append(location.getAtstreet()).append(", ").append(location.getOnstreet()).append(", ").append(location.getCity()).append(", ").append(location.getState()).toString();
				locationCommand.setLocationaddress(locationaddress);
				locationCommand.setCity(location.getCity());
			}
		}
		
		pageIndx = request.getParameter("pageIndx");
		// Without a page index, paging starts at page "1".
		if(pageIndx == null){
			pageIndx = "1";
		}
		selectedDate = request.getParameter("sdate");
		// The default page_status is "1". onSubmit saves an event only when the posted form binds
		// "2" over it.
		locationCommand.setPage_status("1");
		eventid = request.getParameter("evtid");
		// In edit mode the event's fields prefill the command. createdby and creationdate are kept
		// in fields so onSubmit can write them back unchanged on update. page_mode "1" later
		// becomes the "pmode" model entry.
		if(eventid != null && !eventid.equals("")) {
			List eventList = locationManager.getLocationEventListById(eventid);
			if(eventList != null && eventList.size() > 0) {
				LocationEvent event = (LocationEvent)eventList.get(0);
				locationCommand.setStartdate(event.getEventdate());
				locationCommand.setEnddate(event.getEnddate());
				locationCommand.setStarttime(event.getStarttime());
				locationCommand.setEventname(event.getEventname());
				locationCommand.setEventtypeid(event.getEventtypeid());
				locationCommand.setEndtime(event.getEndtime());
				locationCommand.setDescription(event.getDescription());
				createdby =  event.getCreatedby();
				creationdate = event.getCreationdate();
				page_mode = "1";
				eventname  = event.getEventname();
			}
		}
		
		viewmode = request.getParameter("vm");
		return locationCommand;
	}

	/**
	 * Builds the model for the page. Lookup lists come first. The location list is then chosen by
	 * which criteria formBackingObject stored, with each row's type name filled in and paging set
	 * up. Next come the calendar event keys for the "week" or "day" view mode, the hour list, and
	 * the edit-mode event data. Every key is a plain string, and map values are strings or lists.
	 */
	@Override
	protected Map referenceData(HttpServletRequest request) throws Exception {
		Map dataMap = new HashMap();		
		List allLocationTypeList = locationManager.getLocationTypeList();
		dataMap.put("locationTypeList",allLocationTypeList);
		List allEventTypeList = locationManager.getEventTypeList();
		dataMap.put("eventTypeList",allEventTypeList);
		
		// The city and street pick lists are built from every stored location. When there are no
		// locations, neither "cityList" nor "streetList" is put into the model.
		List allLocationList = locationManager.getLocationList();
		if(allLocationList != null && allLocationList.size()>0) {
			List cityList = new ArrayList();
			List streetList = new ArrayList();
			for(int i=0;i<allLocationList.size();i++) {
				Location location = (Location)allLocationList.get(i);
				City city = new City();
				Street street = new Street();
				String cityName = location.getCity();
				// A name longer than 15 characters is cut to its first 12 plus "..", so a
				// 20-character name becomes 14 characters. This happens before duplicate
				// filtering, so two long names with the same first 12 characters collapse into one
				// city entry.
				if(cityName.length()>15) {
					cityName = new StringBuffer(cityName.substring(0,12)).append("..").toString();
				}
				String streetName = location.getOnstreet();
				if(streetName.length()>15) {
					streetName = new StringBuffer(streetName.substring(0,12)).append("..").toString();
				}
				city.setCity(cityName);
				street.setStreetname(streetName);
				cityList.add(city);
				streetList.add(street);
			}
			// Only cities are de-duplicated, ignoring case. The street list keeps one entry per
			// location, duplicates included.
			cityList = FilterCityList(cityList);
			dataMap.put("cityList",cityList);
			dataMap.put("streetList", streetList);
		}
		
		// A location id takes priority over every other criterion. The list is that location's
		// rows with type names resolved one row at a time. Its first attribute row also supplies
		// "score" and "capacity".
		if(locationid != null) {
			List locationList = locationManager.getLocationListById(locationid);
			if(locationList!=null && locationList.size()>0) {
				for(int i=0;i<locationList.size();i++) {
					Location location = (Location)locationList.get(i);
					List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
					if(locationTypeList != null && locationTypeList.size() > 0) {
						LocationType locationType = (LocationType)locationTypeList.get(0);
						location.setTypename(locationType.getTypename());
					}
				}
			}
			dataMap.put("locationList", locationList);
			//Calling Paging Method
			ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
			List locationAttribute = locationManager.getLocationAttributeListByLocationId(locationid);
			if(locationAttribute!=null && locationAttribute.size()>0) {
				LocationAttribute attribute = (LocationAttribute)locationAttribute.get(0);
				dataMap.put("score",String.valueOf(attribute.getScore()));
				dataMap.put("capacity",attribute.getCapacity());
			}
		}else if(status != null && status.equals("1")) {
			if(locationid != null) {
				List locationList = locationManager.getLocationListById(locationid);
				if(locationList!=null && locationList.size()>0) {
					for(int i=0;i<locationList.size();i++) {
						Location location = (Location)locationList.get(i);
						List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
						if(locationTypeList != null && locationTypeList.size() > 0) {
							LocationType locationType = (LocationType)locationTypeList.get(0);
							location.setTypename(locationType.getTypename());
						}
					}
				}
				dataMap.put("locationList", locationList);
				//Calling Paging Method
				ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
				
				List locationAttribute = locationManager.getLocationAttributeListByLocationId(locationid);
				if(locationAttribute!=null && locationAttribute.size()>0) {
					LocationAttribute attribute = (LocationAttribute)locationAttribute.get(0);
					dataMap.put("score",String.valueOf(attribute.getScore()));
					dataMap.put("capacity",attribute.getCapacity());
				}
			}else if(locationName != null) {
				List locationList = locationManager.getLocationListByName(locationName);
				if(locationList!=null && locationList.size()>0) {
					for(int i=0;i<locationList.size();i++) {
						Location location = (Location)locationList.get(i);
						List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
						if(locationTypeList != null && locationTypeList.size() > 0) {
							LocationType locationType = (LocationType)locationTypeList.get(0);
							location.setTypename(locationType.getTypename());
						}
					}
				}
				dataMap.put("locationList", locationList);
				//Calling Paging Method
				ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
			}else if(loctypeid == null && city == null && street == null) {
				List locationList = locationManager.getLocationList();
				if(locationList!=null && locationList.size()>0) {
					for(int i=0;i<locationList.size();i++) {
						Location location = (Location)locationList.get(i);
						List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
						if(locationTypeList != null && locationTypeList.size() > 0) {
							LocationType locationType = (LocationType)locationTypeList.get(0);
							location.setTypename(locationType.getTypename());
						}
					}
				}
				dataMap.put("locationList", locationList);
				//Calling Paging Method
				ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
			}else {
				List locationList = locationManager.getLocationListByCondition(loctypeid, city, street);
				if(locationList!=null && locationList.size()>0) {
					for(int i=0;i<locationList.size();i++) {
						Location location = (Location)locationList.get(i);
						List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
						if(locationTypeList != null && locationTypeList.size() > 0) {
							LocationType locationType = (LocationType)locationTypeList.get(0);
							location.setTypename(locationType.getTypename());
						}
					}
				}
				dataMap.put("locationList", locationList);
				//Calling Paging Method
				ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
			}
		}else if(status != null && status.equals("2")) {
			if(loctypeid == null && city == null && street == null && date == null) {
				if(date != null) {
					List locationList = locationManager.getLocationListByDate(date);
					if(locationList!=null && locationList.size()>0) {
						for(int i=0;i<locationList.size();i++) {
							Location location = (Location)locationList.get(i);
							List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
							if(locationTypeList != null && locationTypeList.size() > 0) {
								LocationType locationType = (LocationType)locationTypeList.get(0);
								location.setTypename(locationType.getTypename());
							}
						}
					}
					dataMap.put("locationList", locationList);
					//Calling Paging Method
					ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
				}else {
					List locationList = locationManager.getLocationList();
					if(locationList!=null && locationList.size()>0) {
						for(int i=0;i<locationList.size();i++) {
							Location location = (Location)locationList.get(i);
							List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
							if(locationTypeList != null && locationTypeList.size() > 0) {
								LocationType locationType = (LocationType)locationTypeList.get(0);
								location.setTypename(locationType.getTypename());
							}
						}
					}
					dataMap.put("locationList", locationList);
					//Calling Paging Method
					ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
					
				}
			}else {
				List locationList = locationManager.getLocationEventListByCondition(loctypeid,city, street,date,loctypeid);
				if(locationList!=null && locationList.size()>0) {
					for(int i=0;i<locationList.size();i++) {
						Location location = (Location)locationList.get(i);
						List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
						if(locationTypeList != null && locationTypeList.size() > 0) {
							LocationType locationType = (LocationType)locationTypeList.get(0);
							location.setTypename(locationType.getTypename());
						}
					}
				}
				dataMap.put("locationList", locationList);
				//Calling Paging Method
				ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
			}
		}else {
			List locationList = locationManager.getLocationList();
			if(locationList!=null && locationList.size()>0) {
				for(int i=0;i<locationList.size();i++) {
					Location location = (Location)locationList.get(i);
					List locationTypeList = locationManager.getLocationTypeListById(String.valueOf(location.getLocationtypeid()));
					if(locationTypeList != null && locationTypeList.size() > 0) {
						LocationType locationType = (LocationType)locationTypeList.get(0);
						location.setTypename(locationType.getTypename());
					}
				}
			}
			// Duplicates are dropped according to Location's equals and hashCode. After the
			// rebuild, the list order follows the HashSet's iteration order.
			HashSet h = new HashSet(locationList);
			locationList.clear();
			locationList.addAll(h);
			dataMap.put("locationList", locationList);
			//Calling Paging Method
			ControllerHelper.setPagingVar(pageIndx,dataMap,locationList);
		}
		
		// "m" carries the raw "mode" parameter; onSubmit's redirect sends mode=2 after an event is
		// saved.
		dataMap.put("m", mode);
		
		Calendar cal = Calendar.getInstance();
		// The calendar stays at the current moment unless "sdate" holds a real yyyy-MM-dd date.
		// The "NaN" check keeps that text out of the parser, which would otherwise throw
		// ParseException out of this method.
		if(selectedDate != null && (!selectedDate.equals("")) && selectedDate.length()>0 && (!selectedDate.equals("NaN"))) {
			DateFormat formatter ; 
			formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date date = formatter.parse(selectedDate);
			cal.setTime(date);
		}
		
		// In week view, each day from ControllerHelper.getAllDaysOfWeek gets a 1-based index j.
		// Each event on that day gets a 1-based index k. Keys are built from both, such as
		// "evtid3_2" for the second event of the third day, and "evtcount3" holds how many events
		// that day has.
		if(viewmode!=null && viewmode.equals("week")) {
			List dayList = ControllerHelper.getAllDaysOfWeek(cal);
			int j=1;
			for(int dayIndex=0;dayIndex<dayList.size();dayIndex++) {
				DateBean dateBean = (DateBean)dayList.get(dayIndex);
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				// The day's text is turned into a Date with the Date(String) constructor and then
				// reformatted as yyyy-MM-dd for the event query and the range keys.
				Date date1 = new Date(dateBean.getDatetext());
				String dateString = dateFormat.format(date1);
				// The first entry's date becomes "stdate" and the seventh entry's date becomes
				// "enddate", giving the range the page shows.
				if(dayIndex == 0) {
					dataMap.put("stdate",dateString);
				}
				
				if(dayIndex == 6) {
					dataMap.put("enddate", dateString);	
				}
				List locationEventList = locationManager.getLocationEventListByDate(dateString,locationid);
				if(locationEventList != null && locationEventList.size() > 0) {
					int k=1;
					for(int i=0;i<locationEventList.size();i++) {
						LocationEvent event = (LocationEvent)locationEventList.get(i);
						
						Calendar cal1 = Calendar.getInstance();
						DateFormat formatter ; 
						formatter = new SimpleDateFormat("yyyy-MM-dd");
						try {
							Date date = formatter.parse(dateString);
							cal1.setTime(date);
						}catch(Exception e) {
							
						}
						
						String evtname = new StringBuffer("evtid").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, String.valueOf(event.getEventid()));
						evtname = new StringBuffer("evtstime").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, event.getStarttime());
						evtname = new StringBuffer("evtname").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, event.getEventname());
						
						
						String evtSTime = event.getStarttime();
						String evtETime = event.getEndtime();
						int st = 0;
						int et = 0;
						if(evtSTime != null) {
							// Start and end times are read as "hh:mm AM" or "hh:mm PM", the same
							// text the hour list below produces. Characters 6 to 8 give the
							// meridiem and characters 0 to 2 the hour, and minutes are ignored.
							// "02:00 PM" becomes 14, "12:00 PM" stays 12, and "12:00 AM" becomes
							// 12 % 12 = 0.
							if(evtSTime.substring(6,8).equals("PM")) {
								st = Integer.parseInt(evtSTime.substring(0,2));
								if(st != 12) {
									st = st+12;
								}
							}else {
								st = Integer.parseInt(evtSTime.substring(0,2)) % 12;
							}
						}
						
						if(evtETime != null) {
							if(evtETime.substring(6,8).equals("PM")) {
								et = Integer.parseInt(evtETime.substring(0,2));
								if(et != 12) {
									et = et+12;
								}
							}else {
								et = Integer.parseInt(evtETime.substring(0,2)) % 12;
							}
						}
						
						// "evthour" is the whole-hour length of the event. From "09:00 AM" to
						// "02:00 PM" it is 14 - 9 = 5. A missing time counts as hour 0.
						int timeDiff	= et-st;
						
						evtname = new StringBuffer("evthour").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, String.valueOf(timeDiff));
						k++;
					}
					// k has been incremented once past the last event, so k - 1 is the day's event
					// count. Days without events get no "evtcount" key.
					dataMap.put(new StringBuffer("evtcount").append(String.valueOf(j)).toString(), String.valueOf(k-1));
				}
				j++;
			}
			dataMap.put("dayList", dayList);
		}
		// The day view uses only the first entry from ControllerHelper.getDateDetails, so j stays
		// 1 and every key ends up as "evtid1_k", "evtcount1" and so on. Its single date is both
		// "stdate" and "enddate".
		if(viewmode!=null && viewmode.equals("day")) {
			List dayList = ControllerHelper.getDateDetails(cal);
			int j=1;
			DateBean dateBean = (DateBean)dayList.get(0);
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = new Date(dateBean.getDatetext());
			String dateString = dateFormat.format(date1);
			
			dataMap.put("stdate",dateString);
			dataMap.put("enddate", dateString);
			
			List locationEventList = locationManager.getLocationEventListByDate(dateString,locationid);
			if(locationEventList != null && locationEventList.size() > 0) {
				int k=1;
				for(int i=0;i<locationEventList.size();i++) {
					LocationEvent event = (LocationEvent)locationEventList.get(i);
					
					Calendar cal1 = Calendar.getInstance();
					DateFormat formatter ; 
					formatter = new SimpleDateFormat("yyyy-MM-dd");
					// A parse failure is ignored and leaves cal1 at the current time, so the
					// weekday below would then be today's.
					try {
						Date date = formatter.parse(dateString);
						cal1.setTime(date);
					}catch(Exception e) {
						
					}
					
					// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The same
					// numbering is stored as the event's day ids, so an event shows in the day
					// view only if one of its EventDays rows matches this weekday.
					int weekday 	= cal1.get(Calendar.DAY_OF_WEEK);
					
					List daysList	= locationManager.getEventDaysListByEventIdAndDayId(String.valueOf(event.getEventid()),String.valueOf(weekday));
					int len = daysList.size();
					if(len > 0){
						//Event exist on that day
						String evtname = new StringBuffer("evtid").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, String.valueOf(event.getEventid()));
						evtname = new StringBuffer("evtstime").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, event.getStarttime());
						evtname = new StringBuffer("evtname").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, event.getEventname());
						
						
						String evtSTime = event.getStarttime();
						String evtETime = event.getEndtime();
						int st = 0;
						int et = 0;
						if(evtSTime != null) {
							if(evtSTime.substring(6,8).equals("PM")) {
								st = Integer.parseInt(evtSTime.substring(0,2));
								if(st != 12) {
									st = st+12;
								}
							}else {
								st = Integer.parseInt(evtSTime.substring(0,2)) % 12;
							}
						}
						
						if(evtETime != null) {
							if(evtETime.substring(6,8).equals("PM")) {
								et = Integer.parseInt(evtETime.substring(0,2));
								if(et != 12) {
									et = et+12;
								}
							}else {
								et = Integer.parseInt(evtETime.substring(0,2)) % 12;
							}
						}
						
						int timeDiff	= et-st;
						
						evtname = new StringBuffer("evthour").append(String.valueOf(j)).append("_").append(String.valueOf(k)).toString();
						dataMap.put(evtname, String.valueOf(timeDiff));
						k++;
					}
				}
				dataMap.put(new StringBuffer("evtcount").append(String.valueOf(j)).toString(), String.valueOf(k-1));
			}
			j++;
			dataMap.put("dayList", dayList);
		}
		
		// The hour list has 24 entries with ids 1 to 24. Id 1 is "12:00 AM", ids 2 to 12 are
		// "01:00 AM" to "11:00 AM", id 13 is "12:00 PM", and ids 14 to 24 are "01:00 PM" to "11:00
		// PM". Hours below 10 get a leading zero so that the fixed character positions used when
		// parsing times stay valid.
		List timeList = new ArrayList();
		TimeBean timeBean = new TimeBean();
		int timecount = 1;
		timeBean.setTimeid(timecount);
		timeBean.setTimename("12:00 AM");
		timeList.add(timeBean);
		for(int i=1;i<12;i++) {
			timecount++;
			timeBean	= new TimeBean();
			timeBean.setTimeid(timecount);
			String time = String.valueOf(i);
			
			if(time.length()==1) {
				time = new StringBuffer("0").append(time).toString();
				
			}
			timeBean.setTimename(new StringBuffer(time).append(":00 AM").toString());
			timeList.add(timeBean);
		}
		timecount++;
		timeBean	= new TimeBean();
		timeBean.setTimeid(timecount);
		timeBean.setTimename("12:00 PM");
		timeList.add(timeBean);
		for(int i=1;i<12;i++) {
			timecount++;
			timeBean	= new TimeBean();
			timeBean.setTimeid(timecount);
			String time = String.valueOf(i);
			
			if(time.length()==1) {
				time = new StringBuffer("0").append(time).toString();
				
			}
			timeBean.setTimename(new StringBuffer(time).append(":00 PM").toString());
			timeList.add(timeBean);
		}
		
		dataMap.put("timeList", timeList);
		
		if(page_mode != null && page_mode.equals("1")) {
			dataMap.put("pmode", "1");
		}
		
		// In edit mode the event's fields are exposed under short keys. Each stored weekday
		// becomes its own key, for example day id 3 gives "day3" = "3", so the page can tick the
		// matching boxes.
		if(eventid != null) {
			List eventList = locationManager.getLocationEventListById(eventid);
			if(eventList != null && eventList.size() > 0) {
				LocationEvent event = (LocationEvent)eventList.get(0);
				dataMap.put("ename", event.getEventname());
				dataMap.put("sdate", event.getStartdate());
				dataMap.put("edate", event.getEnddate());
				dataMap.put("stime", event.getStarttime());
				dataMap.put("etime", event.getEndtime());
				dataMap.put("des", event.getDescription());
			}
			
			List eventDaysList = locationManager.getEventDaysListByEventId(eventid);
			if(eventDaysList != null && eventDaysList.size() > 0) {
				for(int i=0;i<eventDaysList.size();i++) {
					EventDays eventDays = (EventDays)eventDaysList.get(i);
					String objName = new StringBuffer("day").append(String.valueOf(eventDays.getDaysid())).toString();
					dataMap.put(objName, String.valueOf(eventDays.getDaysid()));
				}
			}
			
			dataMap.put("evtid", eventid);
		}
		// eventname is set only when formBackingObject found the event, so "ename" here repeats
		// the value just put above for the same event.
		if(eventname != null) {
			dataMap.put("ename", eventname);
		}
		
		if(viewmode != null) {
			dataMap.put("vm", viewmode);
		}
		
		if(roleid != null) {
			dataMap.put("roleid", roleid);
		}
		
		return dataMap;
	}

	/**
	 * Builds a redirect back to the search page that carries the submitted criteria as query
	 * parameters, with the search status as "st". If page_status is "2" and a location id was
	 * given, it also creates or updates an event; a logged-in user is sent to the calendar view
	 * and anyone else to login.html. StringBuffer.append writes a null city, street or date as the
	 * text "null" in the URL.
	 */
	@Override
	public ModelAndView onSubmit(Object command) throws ServletException {
		LocationCommand locationCommand	= (LocationCommand)command;
		String redirectPath = null;
		String lName = locationCommand.getLocationname();
		// The type id is turned into text and compared with "0", the same no-type value
		// formBackingObject recognises, to choose between the bare URL and the one carrying all
		// criteria.
		String loctid = String.valueOf(locationCommand.getLocationtypeid());
		String ct = locationCommand.getCity();
		String st = locationCommand.getOnstreet();
		String dt = locationCommand.getDate();
		search_status = locationCommand.getSearch_status();
		
		if(search_status.equals("1")) {
			if(lName != null && !lName.equals("")) {
				redirectPath = new StringBuffer("searchlocation.html?lname=").append(lName).append("&st=1").toString();
			}else {
				if(loctid.equals("0") && ct == null && st == null) {
					redirectPath = "searchlocation.html?st=1";
				}else {
					redirectPath = new StringBuffer("searchlocation.html?ltid=").append(loctid).append("&c=").append(ct).append("&str=").append(st).append("&st=1").toString();
				}
			}
		}else if(search_status.equals("2")) {
			if(lName != null && !lName.equals("")) {
				redirectPath = new StringBuffer("searchlocation.html?lname=").append(lName).append("&st=2").toString();
			}else {
				if(loctid.equals("0") && ct == null && st == null && dt == null) {
					redirectPath = "searchlocation.html?st=2";
				}else {
					redirectPath = new StringBuffer("searchlocation.html?ltid=").append(loctid).append("&c=").append(ct).append("&str=").append(st).append("&dt=").append(dt).append("&st=2").toString();	
				}
			}
		}else {
			redirectPath = new StringBuffer("searchlocation.html?lname=").append(lName).append("&st=1").toString();
		}
		
		// Event saving needs the location id that formBackingObject read from "lid". It also needs
		// the session user id, without which the redirect is to login.html instead.
		if(locationCommand.getPage_status().equals("2")) {
			if(locationid != null) {
				if(userid != null) {
					LocationEvent event = new LocationEvent();
					
					event.setLocationid(Integer.parseInt(locationid));
					event.setEventname(locationCommand.getEventname());
					event.setEventtypeid(locationCommand.getEventtypeid());
					event.setStarttime(locationCommand.getStarttime());
					event.setEnddate(locationCommand.getEnddate());
					event.setEndtime(locationCommand.getEndtime());
					event.setDescription(locationCommand.getDescription());
					
					// A new event is saved once for each date from start to end whose weekday is
					// in the chosen days. The same LocationEvent instance is reused, with only its
					// event date changed before each save.
					if(eventid == null) {
						event.setCreatedby(userid);
						event.setCreationdate(ControllerHelper.getDate());
						
						List allDateList = ControllerHelper.getDaysListBetweenTwoDays(locationCommand.getStartdate(), locationCommand.getEnddate());
						for(int i=0;i<allDateList.size();i++) {
							Calendar cal1 = Calendar.getInstance();
							DateFormat formatter ; 
							formatter = new SimpleDateFormat("yyyy-MM-dd");
							try {
								Date date = formatter.parse(String.valueOf(allDateList.get(i)));
								cal1.setTime(date);
							}catch(Exception e) {
								
							}
							int weekday 	= cal1.get(Calendar.DAY_OF_WEEK);
							
							// noOfDay holds weekday ids joined by "&", in Calendar.DAY_OF_WEEK
							// numbering. For example, "2&4" matches every Monday and Wednesday in
							// the range. The inner loop stops at the first match, so each date is
							// saved at most once.
							String[] daysid	= locationCommand.getNoOfDay().split("&");
							for(int j=0;j<daysid.length;j++) {
								if(daysid[j] != null && daysid[j]!="" ) {
									if(daysid[j].equals(String.valueOf(weekday))) {
										event.setEventdate(String.valueOf(allDateList.get(i)));
										locationManager.saveLocationEvent(event);
										// The new row's id is taken from getLastLocationEventId
										// right after the save, and every chosen weekday is then
										// stored against it.
										saveEventDays(locationManager.getLastLocationEventId(), daysid);
										break;
									}
								}
							}
						}
						
					}else {
						// An update keeps the original creator and creation date that
						// formBackingObject loaded. It uses the start date as the event date, then
						// replaces the weekday rows by deleting all existing ones and saving the
						// newly chosen set.
						event.setEventid(Integer.parseInt(eventid));
						event.setEventdate(locationCommand.getStartdate());
						event.setCreatedby(createdby);
						event.setCreationdate(creationdate);
						event.setModificationdate(ControllerHelper.getDate());
						event.setModifiedby(userid);
						locationManager.updateLocationEvent(event);
						
						List eventDaysList = locationManager.getEventDaysListByEventId(eventid);
						if(eventDaysList != null && eventDaysList.size() > 0) {
							for(int i=0;i<eventDaysList.size();i++) {
								EventDays eventDays = (EventDays)eventDaysList.get(i);
								locationManager.deleteEventDays(eventDays);
							}
						}
						saveEventDays(eventid, locationCommand.getNoOfDay().split("&"));
					}
					
					// After saving, the user returns to the location's calendar at the start date,
					// in the same view mode. "mode=2" is passed through to the page as "m".
					redirectPath = new StringBuffer("searchlocation.html?lid=").append(locationid).append("&mode=2&sdate=").append(locationCommand.getStartdate()).append("&vm=").append(viewmode).toString();
				}else {
					redirectPath = "login.html";
				}
			}
		}
		
		return new ModelAndView(new RedirectView(redirectPath));
	}
	
	// Saves an EventDays row for each week day chosen for the event
	private void saveEventDays(String evtid, String[] daysid) {
		// Empty pieces are skipped, such as the one a leading "&" leaves after split. Any other
		// piece must be numeric, as must evtid, or Integer.parseInt throws.
		for(int j=0;j<daysid.length;j++) {
			if(daysid[j].length() > 0) {
				EventDays eventDays = new EventDays();
				eventDays.setEventid(Integer.parseInt(evtid));
				eventDays.setDaysid(Integer.parseInt(daysid[j]));
				locationManager.saveEventDays(eventDays);
			}
		}
	}

	/**
	 * Setter for the LocationManager that every data lookup and save in this class goes through.
	 */
	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}
	
	/**
	 * Returns an HTML table of locations whose names match the keyword, one clickable row per
	 * location labelled "name, atstreet, onstreet". Each row's element id is its row number, which
	 * getLName receives. If nothing matches, the result is an empty string. If anything throws,
	 * whatever was appended so far is returned.
	 */
	public String getLocationNameSearchByKeyword(int index,String locationName) {
		StringBuffer dataHtml = new StringBuffer();
		List locationList = new ArrayList();
		try {
			locationList = DWRConnection.getLocationListByName(locationName);
			if(locationList != null && locationList.size() > 0) {
				dataHtml.append("<table>");
				for(int i=0;i<locationList.size();i++) {
					Location location = (Location)locationList.get(i);
					String lName = new StringBuffer(String.valueOf(location.getLocationname())).append(", ").append(location.getAtstreet()).append(", ").append(location.getOnstreet()).toString();
					dataHtml.append(new StringBuffer("<tr><td class='loginsmall'><a href='#' class='divlName' id=").append(i).append(" onclick=getLName('").append(i).append("')>").append(escapeHtml(lName)).append("</a></td></tr>").toString());
				}
				dataHtml.append("</table>");
			}
		}catch(Exception e) {
		}
		return dataHtml.toString();
	}
	
	/**
	 * Returns an HTML box with one event's name, type name, date, time range and description, plus
	 * a Close button that calls closeInfoDiv. The type name stays empty when no event type row is
	 * found. If the event is not found or a lookup throws, the result is an empty string.
	 */
	public String showEventDetails(int index,String evtid) {
		StringBuffer dataHtml = new StringBuffer();
		List locationeventList = new ArrayList();
		try {
			locationeventList = DWRConnection.getEventListById(evtid);
			if(locationeventList != null && locationeventList.size() > 0) {
				LocationEvent locationEvent	= (LocationEvent)locationeventList.get(0);
				List eventTypeList = DWRConnection.getEventTypeListById(String.valueOf(locationEvent.getEventtypeid()));
				
				String eventTypeName = "";
				if(eventTypeList != null && eventTypeList.size()>0) {
					EventType eventType = (EventType)eventTypeList.get(0);
					eventTypeName = eventType.getEventtypename();
				}
				
				dataHtml.append(new StringBuffer("<table width='100%' height='100%' border='0'><tr><td height='100%' width='100%' valign='middle' align='center'><table border='0'>")
				.append("<tr><td colspan='2' class='loginbold' align='center'>Event's Details</td></tr>")
				.append("<tr><td class='labelsmall'>Event Name:</td><td class='labelsmall'> ").append(escapeHtml(locationEvent.getEventname())).append("</td></tr>")
				.append("<tr><td class='labelsmall'>Event Type:</td><td class='labelsmall'> ").append(escapeHtml(eventTypeName)).append("</td></tr>")
				.append("<tr><td class='labelsmall' width='100'>Event Date: </td><td class='labelsmall' width='150'>").append(escapeHtml(locationEvent.getEventdate())).append(" </td></tr>")
				.append("<tr><td class='labelsmall'>Event Time: </td><td class='labelsmall'>").append(escapeHtml(locationEvent.getStarttime())).append("- ").append(escapeHtml(locationEvent.getEndtime())).append("</td></tr>")
				.append("<tr><td class='labelsmall'>Description:</td><td class='labelsmall' width='200'> ").append(escapeHtml(locationEvent.getDescription())).append("</td></tr>")
				.append("<tr><td colspan='2' align='center'><input type='button' value='Close' class='button_text1' onclick='closeInfoDiv()'></td></tr>")
				.append("</table></td></tr></table>").toString());
			}
		}catch(Exception e) {
		}
		return dataHtml.toString();
	}
	
	// Escapes text for safe inclusion in HTML; null becomes "null"
	private static String escapeHtml(Object value) {
		// Only the five characters that are special in HTML text and quoted attributes are
		// replaced; every other character is copied unchanged. Escaping both quote characters lets
		// the result sit inside single-quoted or double-quoted attributes.
		String text = String.valueOf(value);
		StringBuffer escaped = new StringBuffer();
		for(int i=0;i<text.length();i++) {
			char ch = text.charAt(i);
			switch(ch) {
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				case '\'':
					escaped.append("&#39;");
					break;
				default:
					escaped.append(ch);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * Removes later cities whose names equal an earlier one ignoring case, and keeps the first
	 * occurrence. It changes the given list in place and returns the same list. After each
	 * removal, i is stepped back so the same city is compared again against the shortened list.
	 * For example, [Oslo, OSLO, Rome, oslo] becomes [Oslo, Rome, oslo] and then [Oslo, Rome].
	 */
	public static List FilterCityList(List myList) {	    
		for(int i=0;i<myList.size();i++){
			City city = (City)myList.get(i);
			for(int j=i+1;j<myList.size();j++){
				City city1 = (City)myList.get(j);
				if(city.getCity().toUpperCase().equals(city1.getCity().toUpperCase())){							
					myList.remove(j);
					i--;
					break;
				}
			}
		}
	  return myList;
	}
}
