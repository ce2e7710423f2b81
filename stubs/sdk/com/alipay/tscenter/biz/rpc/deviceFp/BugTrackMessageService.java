// Stand-in for the log-collect RPC service of Alipay's security SDK (com.alipay.tscenter, not
// served by any registry); the app only reaches it through an RPC proxy.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Uploads a log; the reply is a JSON object with a boolean "success". */
    String logCollect(String log);
}
