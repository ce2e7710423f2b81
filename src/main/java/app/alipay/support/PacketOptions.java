package app.alipay.support;

/**
 * Options for building a packet; callers use the defaults.
 */
public class PacketOptions {
}
