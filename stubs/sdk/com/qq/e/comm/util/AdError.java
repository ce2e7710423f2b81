// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.util.AdError (the GDT SDK is not served by
// any registry): the type of an ad error; the stand-in's ads never fail, so none is made.
package com.qq.e.comm.util;

/**
 * Lacks the GDT class's getErrorCode() and getErrorMsg().
 */
public class AdError {
}
