/*
 * Fills a device report request from a ReportInput, sends it on a separate thread and waits for
 * the reply before mapping it into a ReportResult. The request goes through the shared
 * clientHolder, which must already hold a DataReportClient. The report thread and this waiting
 * caller share the static DataReportClient.lastResult: the caller clears it, starts the thread,
 * then polls it. uploadLog uses the same client's bug-track service to send a log, and reads a
 * JSON success flag from the reply.
 */
package app.devicereport;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.devicereport.model.ReportInput;
import app.devicereport.model.ReportResult;
import app.report.upload.DataReportClient;
import app.report.upload.ReportHolder;
import app.report.upload.ReportTask;

public class DeviceReportClient implements RiskReporter {

    public static RiskReporter reporter;

    /**
     * Must be set to a DataReportClient before either method is called; otherwise the cast throws
     * ClassCastException, or requireNonNull throws NullPointerException when it is null.
     */
    public static ReportHolder clientHolder;

    @Override
    public ReportResult reportDevice(ReportInput reportInput) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();
        request.os = reportInput.os;
        request.rpcVersion = reportInput.rpcVersion;
        request.bizType = "1";

        // The bizData map is attached to the request first and then filled, so every entry goes
        // into the request's own map.
        HashMap<String, String> bizData = new HashMap<>();
        request.bizData = bizData;
        bizData.put("apdid", reportInput.apdid);
        request.bizData.put("apdidToken", reportInput.apdidToken);
        request.bizData.put("umidToken", reportInput.umidToken);
        request.bizData.put("dynamicKey", reportInput.dynamicKey);
        request.deviceData = reportInput.deviceData;

        DataReportClient client = (DataReportClient) clientHolder;
        Objects.requireNonNull(client);
        DataReportService dataReportService = client.dataReportService;
        if (dataReportService != null) {
            // The shared result is cleared before the thread starts, so the poll below ends only
            // on a result stored after this point.
            DataReportClient.lastResult = null;
            new Thread(new ReportTask(client, request)).start();
            // Polls every 50 ms, for up to five minutes, until the report thread stores a result
            for (int i = 300000; DataReportClient.lastResult == null && i >= 0;
                 i -= 50) {
                Thread.sleep(50L);
            }
        }

        DataReportResult result = DataReportClient.lastResult;

        ReportResult reportResult = new ReportResult();
        // When no result arrived, null is returned instead of an empty ReportResult.
        if (result != null) {
            reportResult.success = result.success;
            reportResult.resultCode = result.resultCode;
            Map<String, String> resultData = result.resultData;
            if (resultData != null) {
                reportResult.apdid = resultData.get("apdid");
                reportResult.apdidToken = resultData.get("apdidToken");
                reportResult.dynamicKey = resultData.get("dynamicKey");
                reportResult.timeInterval = resultData.get("timeInterval");
                reportResult.webrtcUrl = resultData.get("webrtcUrl");
                reportResult.reserved = "";
                // The characters at index 0 and index 2 are read and index 1 is skipped. For
                // example, "1,0" gives drmSwitchFirst "1" and drmSwitchSecond "0", and a
                // two-character value sets only the first.
                String drmSwitch = resultData.get("drmSwitch");
                if (StringChecks.isNotNull(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        reportResult.drmSwitchFirst = (drmSwitch.charAt(0) + "");
                    }
                    if (drmSwitch.length() >= 3) {
                        reportResult.drmSwitchSecond = (drmSwitch.charAt(2) + "");
                    }
                }
                // apseDegrade is set only when the key is present, so otherwise it keeps its
                // default.
                if (resultData.containsKey("apse_degrade")) {
                    reportResult.apseDegrade = resultData.get("apse_degrade");
                }
            }
            return reportResult;
        }
        return null;
    }

    @Override
    public boolean uploadLog(String log) throws JSONException {
        DataReportClient client = (DataReportClient) clientHolder;
        Objects.requireNonNull(client);
        boolean success = false;
        // Returns false without any call when the log is empty or the client has no bug-track
        // service.
        if (!StringChecks.isEmpty(log)) {
            BugTrackMessageService service = client.bugTrackService;
            if (service != null) {
                String reply = null;
                try {
                    // Any Throwable from the remote call is swallowed, which leaves reply null and
                    // the result false.
                    reply = service.logCollect(StringChecks.prepare(log));
                } catch (Throwable throwable) {
                }
                if (!StringChecks.isEmpty(reply)) {
                    // A reply that is not valid JSON, or that lacks "success", throws
                    // JSONException. A "success" value that is not a boolean throws
                    // ClassCastException.
                    success = (Boolean) new JSONObject(reply).get("success");
                }
            }
        }
        return success;
    }
}
