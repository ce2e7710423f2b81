/*
 * Runs either a blocking data-report call or a coroutine resume as a plain Runnable, chosen by
 * which constructor set the mode. Mode 0 publishes its outcome through DataReportClient.lastResult
 * instead of returning it.
 */
package app.report.upload;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This is a shared runnable for two jobs. Mode 0 sends a data report, and mode 1 resumes a
 * coroutine continuation with Unit on a dispatcher, undispatched. The second constructor stores
 * its arguments in the opposite fields.
 */
public class ReportTask implements Runnable {
    public final Object owner;
    public final Object param;
    public final int mode;

    public ReportTask(DataReportClient dataReportClient, DataReportRequest dataReportRequest) {
        this.mode = 0;
        this.owner = dataReportClient;
        this.param = dataReportRequest;
    }

    public ReportTask(CoroutineDispatcher dispatcher, CancellableContinuation<? super Unit> continuation) {
        this.mode = 1;
        this.param = dispatcher;
        this.owner = continuation;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Any mode other than 0 takes the continuation branch; only the two constructors set mode,
        // so it is always 0 or 1.
        switch (this.mode) {
            case 0:
                try {
                    DataReportClient.lastResult = ((DataReportClient) this.owner).dataReportService.reportData((DataReportRequest) this.param);
                    return;
                } catch (Throwable throwable) {
                    DataReportClient.lastResult = new DataReportResult();
                    DataReportClient.lastResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(stringWriter));
                    DataReportClient.lastResult.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    return;
                }
            // resumeUndispatched skips redispatch only when the continuation's dispatcher is the
            // one passed; otherwise it dispatches as usual.
            default:
                ((CancellableContinuation<Unit>) this.owner).resumeUndispatched((CoroutineDispatcher) this.param, Unit.INSTANCE);
                return;
        }
    }
}
