/*
 * Holds RPC proxies for a bug-track service and a data-report service, both created against one
 * gateway URL. It also has static fields for a shared instance and for the last data-report
 * result, which ReportTask writes.
 */
package app.report.upload;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.DefaultRpcClient;
import com.alipay.android.phone.mrpc.core.RpcClient;
import com.alipay.android.phone.mrpc.core.RpcParams;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportClient implements ReportHolder {
    public RpcClient rpcClient = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;
    public static DataReportClient instance = null;
    /**
     * Each ReportTask run overwrites this on success or failure, so overlapping reports leave only
     * the latest outcome.
     */
    public static DataReportResult lastResult = null;

    /**
     * Both service proxies are built from the same parameter object, which is configured with gatewayUrl,
     * so they share its settings.
     */
    public DataReportClient(Context context, String gatewayUrl) {
        RpcParams params = new RpcParams();
        params.setGwUrl(gatewayUrl);
        // One DefaultRpcClient is built for each instance and backs both proxies.
        this.rpcClient = new DefaultRpcClient(context);
        this.bugTrackService = this.rpcClient.getRpcProxy(BugTrackMessageService.class, params);
        this.dataReportService = this.rpcClient.getRpcProxy(DataReportService.class, params);
    }
}
