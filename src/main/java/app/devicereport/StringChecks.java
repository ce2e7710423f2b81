package app.devicereport;

/**
 * String checks used by the device report.
 */
public class StringChecks {
    public static boolean isEmpty(String text) {
        // Null counts as empty, so callers need no separate null check.
        return text == null || text.length() == 0;
    }

    public static boolean isNotNull(String text) {
        // An empty string passes; only null fails.
        return text != null;
    }

    /** The log text as it is uploaded: unchanged. */
    public static String prepare(String log) {
        return log;
    }
}
