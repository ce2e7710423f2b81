/*
 * Holder of WAV format fields: channel count, sample rate, block alignment in bytes, bits per
 * sample and extra data. WavSeekMap uses sampleRate and blockAlign to map between times and byte
 * positions.
 */
package wav;

public final class WavFormat {
    public final int channelCount;
    public final int sampleRate;
    public final int blockAlign;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavFormat(int formatType, int channelCount, int sampleRate, int averageBytesPerSecond, int blockAlign, int bitsPerSample, byte[] extraData) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
