package com.peldavan.ground.sort.utils;

import java.util.Calendar;

/**
 * ISPT Sort Parameters supported by ISS system.  Initial implementation will read and store the information from
 * files and store  them in memory.  The values will be refreshed whenever the file has changed.
 *
 */
public interface IssSortParams extends SortParams {

	/**
	 * 
	 * Obtains the timezone id of the local system
	 * 
	 * @return timezone id
	 */
	public String getTimezone();

	/**
	 * 
	 * Obtains the System Parameter with the given name for this sorter
	 * @param paramName name of the parameter
	 * @return value of the paramter, if the value is not found in the file returns null
	 */
	public String getSystemParameter(String paramName);

	/**
	 * 
	 * Obtains the System Parameter for this sorter
	 * @param paramName
	 * @return value of the paramter, if the value is not found in the file returns null
	 */
	public String getSystemParameter(IssSortParamNames paramName);

	/**
	 * 
	 * Obtains the timezone offset from GMT for the local system, using the passed in date.
	 * if null passed in it uses the current date
	 * 
	 * @param date a Calendar to use to get the Timezone offset for
	 * @return timezone offset from GMT in hours
	 */
	public int getTimezoneAsGmtOffset(Calendar date);

}
