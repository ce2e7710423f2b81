package app.devicereport;

import org.json.JSONException;

import app.devicereport.model.ReportInput;
import app.devicereport.model.ReportResult;

/**
 * Sends the device fingerprint report and uploads logs for the security SDK.
 */
public interface RiskReporter {
    /**
     * Declares InterruptedException, so callers must handle an interrupt while the report is in
     * progress.
     */
    ReportResult reportDevice(ReportInput reportInput) throws InterruptedException;

    /**
     * A JSONException escapes to the caller, which must catch or declare it.
     */
    boolean uploadLog(String log) throws JSONException;
}
