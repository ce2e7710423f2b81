// Stand-in for the mobile RPC parameters of Alipay's security SDK (com.alipay.android.phone.mrpc,
// not served by any registry). Holds the gateway URL that the RPC proxies are bound to.
package com.alipay.android.phone.mrpc.core;

public class RpcParams {
    private String gwUrl;

    public String getGwUrl() {
        return gwUrl;
    }

    public void setGwUrl(String gwUrl) {
        this.gwUrl = gwUrl;
    }
}
