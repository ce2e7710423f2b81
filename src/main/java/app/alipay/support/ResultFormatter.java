package app.alipay.support;

/**
 * Formats a pay result in Alipay's result-string form.
 */
public class ResultFormatter {
    public static String format(int resultStatus, String memo, String result) {
        // e.g. (1, null, "ok") gives resultStatus={1};memo={};result={ok}.
        return "resultStatus={" + resultStatus + "};memo={" + (memo == null ? "" : memo)
                + "};result={" + (result == null ? "" : result) + "}";
    }
}
