// Stand-in for TrueTime (com.instacart.library.truetime, not served by any registry): a small
// SNTP client (RFC 4330). initialize() asks the NTP host once over UDP and keeps the network time
// together with the device's elapsed-realtime clock, so now() keeps running without the network.
// The host may name a port ("host:port"), as the stand-in server's SNTP responder needs.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_MODE_BROADCAST = 5;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /** Seconds from 1900-01-01 (NTP era 0) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private String ntpHost = "pool.ntp.org";
    private int connectionTimeoutMs = 30_000;

    /** Network time (ms since 1970) at the moment the device uptime was cachedUptime. */
    private static long cachedNtpTime;
    private static long cachedUptime;
    private static boolean initialized;

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public synchronized TrueTime withConnectionTimeout(int timeoutMs) {
        this.connectionTimeoutMs = timeoutMs;
        return this;
    }

    /** Blocks until the NTP host answers; throws IOException when it can't be asked or answers badly. */
    public void initialize() throws IOException {
        String host;
        int timeout;
        synchronized (this) {
            host = ntpHost;
            timeout = connectionTimeoutMs;
        }
        long[] result = requestTime(host, timeout);
        synchronized (TrueTime.class) {
            cachedNtpTime = result[0];
            cachedUptime = result[1];
            initialized = true;
        }
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** The network time now; throws IllegalStateException before a successful initialize(). */
    public static synchronized Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(cachedNtpTime + (SystemClock.elapsedRealtime() - cachedUptime));
    }

    /** Returns {network time in ms, device uptime in ms} taken at the moment the answer came. */
    private static long[] requestTime(String host, int timeoutMs) throws IOException {
        int port = NTP_PORT;
        // Unlike TrueTime, which always uses port 123, a suffix after the last colon is a port; an
        // empty or non-numeric one throws NumberFormatException rather than IOException.
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        InetAddress address = InetAddress.getByName(host);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // LI = 0 (no warning), VN = 3, Mode = 3 (client)
            buffer[0] = (byte) (NTP_VERSION << 3 | NTP_MODE_CLIENT);

            long requestTime = System.currentTimeMillis();
            long requestUptime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));

            DatagramPacket response = new DatagramPacket(new byte[NTP_PACKET_SIZE], NTP_PACKET_SIZE);
            socket.receive(response);
            long responseUptime = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseUptime - requestUptime);
            byte[] answer = response.getData();
            if (response.getLength() < NTP_PACKET_SIZE) {
                throw new IOException("short NTP answer: " + response.getLength() + " bytes");
            }

            int leap = (answer[0] >> 6) & 0x3;
            int mode = answer[0] & 0x7;
            int stratum = answer[1] & 0xff;
            long originateTime = readTimestamp(answer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimestamp(answer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimestamp(answer, TRANSMIT_TIME_OFFSET);
            if (leap == 3) {
                throw new IOException("NTP server is not synchronized");
            }
            if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) {
                throw new IOException("unexpected NTP mode: " + mode);
            }
            if (stratum == 0 || stratum > 15) {
                throw new IOException("unusable NTP stratum: " + stratum);
            }
            // Unlike TrueTime, the answer's root delay, root dispersion and round-trip delay are
            // not checked against limits.
            if (transmitTime == 0) {
                throw new IOException("NTP answer has no transmit time");
            }
            if (originateTime != readTimestamp(buffer, TRANSMIT_TIME_OFFSET)) {
                throw new IOException("NTP answer does not match the request");
            }

            // RFC 4330: offset = ((T2 - T1) + (T3 - T4)) / 2
            long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            return new long[]{responseTime + clockOffset, responseUptime};
        }
    }

    /** Reads a 64-bit NTP timestamp as ms since 1970. */
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // RFC 4330 section 3: with the top bit clear the time is in era 1 (from 2036-02-07).
        if ((seconds & 0x80000000L) == 0) {
            seconds += 0x100000000L;
        }
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000 >>> 32);
    }

    /** Writes ms since 1970 as a 64-bit NTP timestamp. */
    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = Math.floorDiv(time, 1000L) + OFFSET_1900_TO_1970;
        long millis = Math.floorMod(time, 1000L);
        long fraction = (millis << 32) / 1000;
        writeUnsigned32(buffer, offset, seconds);
        writeUnsigned32(buffer, offset + 4, fraction);
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static void writeUnsigned32(byte[] buffer, int offset, long value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }
}
