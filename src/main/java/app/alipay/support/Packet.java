package app.alipay.support;

/**
 * A cashier info packet: its type ("NP" normal, "EX" fallback after an error), time stamp,
 * payload, sequence number and options.
 */
public class Packet {
    public final String type;
    public final long time;
    public final PacketData data;
    /**
     * A short: a stored sequence past 32767 wraps negative when narrowed to fit.
     */
    public final short sequence;
    public final PacketOptions options;

    public Packet(String type, long time, PacketData data, short sequence, PacketOptions options) {
        this.type = type;
        this.time = time;
        this.data = data;
        this.sequence = sequence;
        this.options = options;
    }
}
