package app.devicereport.model;

import java.util.Map;

/**
 * What a device report sends: the platform, the RPC version, the device's ids and tokens, and the
 * collected device data.
 */
public class ReportInput {
    /**
     * Every field starts null and is filled directly by the caller.
     */
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    /**
     * Stays null unless assigned, since nothing here creates the map.
     */
    public Map<String, String> deviceData;
}
