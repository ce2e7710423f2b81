package app.alipay.support;

/**
 * The payload of a cashier info packet: the identifier it describes.
 */
public class PacketData {
    /**
     * Stored as given, null included.
     */
    public final String identifier;

    public PacketData(String identifier) {
        this.identifier = identifier;
    }
}
