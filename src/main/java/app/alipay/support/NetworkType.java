package app.alipay.support;

/**
 * Network kinds; for mobile networks the code is the telephony subtype
 * (TelephonyManager.NETWORK_TYPE_*).
 */
public enum NetworkType {
    /**
     * -1 keeps WIFI clear of every telephony subtype code.
     */
    WIFI(-1),
    NONE(0),
    GPRS(1),
    EDGE(2),
    UMTS(3),
    CDMA(4),
    EVDO_0(5),
    EVDO_A(6),
    RTT_1X(7),
    HSDPA(8),
    HSUPA(9),
    HSPA(10),
    IDEN(11),
    EVDO_B(12),
    LTE(13),
    EHRPD(14),
    HSPAP(15),
    /**
     * Subtype codes 16 to 19 have no entry.
     */
    NR(20);

    public final int code;

    NetworkType(int code) {
        this.code = code;
    }
}
