/*
 * Turns a numeric timestamp string into a date label. The label pattern depends on the period key
 * given to the constructor: time only, month-day with time, or month-day.
 */
package charting.formatter;

import com.pelberen.util.DateUtil;

public class DateFormatter implements XValueFormatter {
    private String strForm;
    private String typeIndex;

    public DateFormatter() {

    }

    public DateFormatter(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public String getFormattedValue(String value) {

        // typeIndex must be set, because switching on null throws NullPointerException. Any
        // unlisted key keeps the previous pattern.
        switch (typeIndex) {
            case "1":
            case "5":
            case "15":
                strForm = "HH:mm";
                break;
            case "30":
            case "60":
            case "240":
                strForm = "MM-dd HH:mm";
                break;
            case "1440":
            case "week":
            case "month":
                strForm = "MM-dd";
                break;
        }


        // Long.parseLong throws NumberFormatException for a non-numeric value.
        return DateUtil.convertTime(Long.parseLong(value), strForm, 0);
    }


}
