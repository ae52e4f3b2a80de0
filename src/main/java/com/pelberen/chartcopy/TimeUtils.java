/*
 * Converts a duration string of the form PT then hours with H and/or minutes ending in one letter,
 * such as PT15M, PT2H or PT1H30M, into milliseconds.
 */
package com.pelberen.chartcopy;

public class TimeUtils {
	/**
	 * 周期转为毫秒
	 * 
	 * @param periodString
	 *            e.g. PT15M,PT1H30M
	 */
	public static long getTimePTHM(String periodString) {
		String sub = periodString.substring(2, periodString.length());
		long time = 0 ;
		// PT2H gives 7,200,000, PT1H30M gives 5,400,000 and PT15M gives 900,000. The math is done
		// in int, and any negative result is returned as 0.
		if (sub.endsWith("H")) { // 小时
			int minutes = Integer.parseInt(sub.substring(0, sub.length() - 1)) * 60;
			time = minutes * 60 * 1000;
		} else {
			String[] arr = sub.split("H");
			if (arr.length > 1) {
				time = Integer.parseInt(arr[0]) * 60 * 60 * 1000
						+ Integer.parseInt(arr[1].substring(0,
						arr[1].length() - 1)) * 60 * 1000;
			} else {
				int minutes = Integer.parseInt(arr[0].substring(0, arr[0].length() - 1));
				time = minutes * 60 * 1000;
			}

		}
		return time<0?0:time;
	}
}
