package com.dorvitia.common;

import com.dorvitia.location.bean.DateBean;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.servlet.ModelAndView;

/**
 * Static helpers shared by the controllers: list paging, the dates of the
 * event calendar and subscriptions, and the generated password text.
 */
public class ControllerHelper {

	/** Rows shown on one page of a list. */
	public static final int PAGE_SIZE = 10;

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	private static final String CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Puts the paging variables of one page of the list into the model:
	 * pageIndx (the page shown), pageCount, and begin and end, the indexes of
	 * its first and last rows for c:forEach.
	 */
	public static void setPagingVar(String pageIndx, Map dataMap, List list) {
		int size = list == null ? 0 : list.size();
		int pageCount = Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
		int page = 1;
		try {
			page = Integer.parseInt(pageIndx);
		} catch (NumberFormatException e) {
		}
		page = Math.min(Math.max(page, 1), pageCount);
		dataMap.put("pageIndx", String.valueOf(page));
		dataMap.put("pageCount", String.valueOf(pageCount));
		dataMap.put("begin", String.valueOf((page - 1) * PAGE_SIZE));
		dataMap.put("end", String.valueOf(page * PAGE_SIZE - 1));
	}

	public static void setPagingVar(String pageIndx, ModelAndView modelAndView, List list) {
		Map dataMap = new HashMap();
		setPagingVar(pageIndx, dataMap, list);
		modelAndView.addAllObjects(dataMap);
	}

	/** Today as yyyy-MM-dd. */
	public static String getDate() {
		return new SimpleDateFormat(DATE_PATTERN).format(Calendar.getInstance().getTime());
	}

	/** Every day from startDate to endDate, both given and returned as yyyy-MM-dd. */
	public static List getDaysListBetweenTwoDays(String startDate, String endDate) {
		List daysList = new ArrayList();
		DateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(formatter.parse(startDate));
			Calendar end = Calendar.getInstance();
			end.setTime(formatter.parse(endDate));
			while (!cal.after(end)) {
				daysList.add(formatter.format(cal.getTime()));
				cal.add(Calendar.DATE, 1);
			}
		} catch (ParseException e) {
		}
		return daysList;
	}

	/** The seven days, Sunday to Saturday, of the week that holds the given day. */
	public static List getAllDaysOfWeek(Calendar cal) {
		Calendar day = (Calendar) cal.clone();
		day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
		List dayList = new ArrayList();
		for (int i = 0; i < 7; i++) {
			dayList.add(getDateBean(day));
			day.add(Calendar.DATE, 1);
		}
		return dayList;
	}

	/** The given day alone. */
	public static List getDateDetails(Calendar cal) {
		List dayList = new ArrayList();
		dayList.add(getDateBean(cal));
		return dayList;
	}

	/** The day noOfDays after the given one, as yyyy-MM-dd. */
	public static String getEndDate(Calendar cal, String noOfDays) {
		Calendar end = (Calendar) cal.clone();
		end.add(Calendar.DATE, Integer.parseInt(noOfDays));
		return new SimpleDateFormat(DATE_PATTERN).format(end.getTime());
	}

	/** Eight random letters and digits, for a password that nobody chose. */
	public static String getAutogenerateText() {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 8; i++) {
			text.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
		}
		return text.toString();
	}

	// datetext is MM/dd/yyyy, which the controllers read back through new Date(String)
	private static DateBean getDateBean(Calendar cal) {
		DateBean dateBean = new DateBean();
		dateBean.setDateid(cal.get(Calendar.DAY_OF_WEEK));
		dateBean.setDatetext(new SimpleDateFormat("MM/dd/yyyy").format(cal.getTime()));
		dateBean.setDateday(new SimpleDateFormat("EEEE").format(cal.getTime()));
		return dateBean;
	}
}
