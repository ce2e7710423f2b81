// Stand-in for the maker's native library com.dravabex.crypto.NativeUtils (a JNI .so that is not
// available). No decryption is done here: the call throws an Exception saying the native library
// is unavailable, and api/SignedRequestInterceptor then keeps the plain response body.
package com.dravabex.crypto;

public class NativeUtils {
    public static String nativeDecryptThreeDESECB(String data) throws Exception {
        throw new Exception("native library unavailable: nativeDecryptThreeDESECB");
    }
}
