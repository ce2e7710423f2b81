// Stand-in for the default mobile RPC client of Alipay's security SDK
// (com.alipay.android.phone.mrpc, not served by any registry). Alipay's RPC gateway is not
// reachable from this app: every call on a proxy fails with an IllegalStateException, which the
// callers (app/report/upload, app/devicereport) treat as a failed report or upload.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class DefaultRpcClient extends RpcClient {
    private final Context context;

    public DefaultRpcClient(Context context) {
        this.context = context;
    }

    @Override
    public <T> T getRpcProxy(Class<T> service, RpcParams params) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return self == args[0];
                            case "hashCode":
                                return System.identityHashCode(self);
                            default:
                                return service.getName() + " proxy";
                        }
                    }
                    throw new IllegalStateException("Alipay RPC gateway unavailable: "
                            + service.getSimpleName() + "." + method.getName() + " ("
                            + params.getGwUrl() + ")");
                });
        return service.cast(proxy);
    }
}
