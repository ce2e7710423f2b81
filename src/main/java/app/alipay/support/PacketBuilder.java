/*
 * Builds a Packet by passing every argument unchanged to its constructor.
 */
package app.alipay.support;

public class PacketBuilder {
    public static Packet build(String type, long time, PacketData data, short sequence,
                               PacketOptions options) {
        return new Packet(type, time, data, sequence, options);
    }
}
