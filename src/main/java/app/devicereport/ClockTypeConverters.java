package app.devicereport;

/**
 * String checks used by the device report.
 */
public class ClockTypeConverters {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotNull(String str) {
        return str != null;
    }

    /** The log text as it is uploaded: unchanged. */
    public static String prepare(String str) {
        return str;
    }
}
