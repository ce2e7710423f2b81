// Stand-in for the mobile RPC client of Alipay's security SDK (com.alipay.android.phone.mrpc,
// not served by any registry): makes a proxy for a service interface.
package com.alipay.android.phone.mrpc.core;

public abstract class RpcClient {
    public abstract <T> T getRpcProxy(Class<T> service, RpcParams params);
}
