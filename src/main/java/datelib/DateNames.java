/*
 * Maps a Calendar field value to a string resource with a switch and reads it from the Resources
 * the caller gives, so the text follows that Resources' locale. Out-of-range values throw
 * DateLibException instead of returning a default.
 */
package datelib;

import android.content.res.Resources;

import com.bravoria.client.R;

/**
 * Localized names of calendar values: the short month name of Calendar.MONTH and the AM/PM text of
 * Calendar.AM_PM, read from the given resources.
 */
public final class DateNames {
    /**
     * Private, so the class is used only through its static helpers.
     */
    private DateNames() {
    }

    /**
     * Month indexes are 0-based as in Calendar, while the resources are numbered from 01:
     * Calendar.MARCH is 2 and maps to datelib_month_short_03; -1 or 12 throws.
     */
    public static String monthShortName(Resources resources, int month) {
        int monthRes;
        switch (month) {
            case 0:
                monthRes = R.string.datelib_month_short_01;
                break;
            case 1:
                monthRes = R.string.datelib_month_short_02;
                break;
            case 2:
                monthRes = R.string.datelib_month_short_03;
                break;
            case 3:
                monthRes = R.string.datelib_month_short_04;
                break;
            case 4:
                monthRes = R.string.datelib_month_short_05;
                break;
            case 5:
                monthRes = R.string.datelib_month_short_06;
                break;
            case 6:
                monthRes = R.string.datelib_month_short_07;
                break;
            case 7:
                monthRes = R.string.datelib_month_short_08;
                break;
            case 8:
                monthRes = R.string.datelib_month_short_09;
                break;
            case 9:
                monthRes = R.string.datelib_month_short_10;
                break;
            case 10:
                monthRes = R.string.datelib_month_short_11;
                break;
            case 11:
                monthRes = R.string.datelib_month_short_12;
                break;
            default:
                throw new DateLibException("Illegal month " + month + ", must be a valid month in Calendar.MONTH");
        }
        // Reached only when a case has set monthRes, since the default branch throws.
        return resources.getString(monthRes);
    }

    /**
     * Calendar.AM is 0 and Calendar.PM is 1, so a raw AM_PM field value can be passed straight in;
     * any other int throws.
     */
    public static String amPm(Resources resources, int ampm) {
        switch (ampm) {
            case 0:
                return resources.getString(R.string.datelib_am);
            case 1:
                return resources.getString(R.string.datelib_pm);
            default:
                throw new DateLibException("Illegal value " + ampm + ", should be one of 0 (Calendar.AM) or 1 (Calendar.PM)");
        }
    }
}
