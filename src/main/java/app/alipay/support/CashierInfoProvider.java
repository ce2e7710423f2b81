/*
 * Builds an info packet stamped with the current time, the SDK identifier and the next stored
 * sequence number; any exception gives a fallback packet with time and sequence zero and empty
 * data, or null if that build also fails.
 */
package app.alipay.support;

import android.content.Context;

public class CashierInfoProvider {
    public static Packet buildInfo() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            PacketData packetData = new PacketData(SdkEnvironment.getInstance().getIdentifier());
            Context context = SdkEnvironment.getInstance().context;
            long sequence;
            // Locking the shared class object serializes this read-and-advance of the stored
            // sequence.
            synchronized (StatRecorder.SequenceLock.class) {
                sequence = StatRecorder.SequenceStore.nextValue(context, "alipay_cashier_ap_seq_v");
            }
            // The long sequence is narrowed to short, so a stored value of 40000 is sent as
            // -25536.
            return PacketBuilder.build("NP", currentTimeMillis, packetData, (short) sequence, new PacketOptions());
        } catch (Exception e) {
            try {
                return PacketBuilder.build("EX", 0L, new PacketData(""), (short) 0, new PacketOptions());
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
