// Stand-in for the device-report RPC service of Alipay's security SDK (com.alipay.tscenter, not
// served by any registry); the app only reaches it through an RPC proxy.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface DataReportService {
    DataReportResult reportData(DataReportRequest request);
}
