/*
 * Carries a device report's answer in public fields; the strings stay null and success stays false
 * until set.
 */
package app.devicereport.model;

/**
 * What a device report answers.
 */
public class ReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String reserved;
    public String drmSwitchFirst;
    public String drmSwitchSecond;
    public String apseDegrade;
}
