/*
 * Maps playback times to byte positions in a WAV data region for ExoPlayer seeking. The
 * constructor derives the frame count from the data range and the block alignment, and the
 * duration from that count. getSeekPoints turns a time into a frame and clamps it into range. It
 * returns that frame's position, plus the next frame's position when the first lands before the
 * requested time.
 */
package wav;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class WavSeekMap implements SeekMap {
    public final WavFormat format;
    public final int bytesPerFrame;
    public final long dataStartPosition;
    public final long frameCount;
    public final long durationUs;

    public WavSeekMap(WavFormat format, int bytesPerFrame, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.bytesPerFrame = bytesPerFrame;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block: 1,000 data bytes with blockAlign 4 give
        // 250 frames.
        this.frameCount = (dataEndPosition - dataStartPosition) / format.blockAlign;
        this.durationUs = this.framesToTimeUs(this.frameCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long targetFrame = timeUs * this.format.sampleRate / (1000000L * (long) this.bytesPerFrame);
        // Times past the end map to the last frame, and negative times map to frame 0.
        targetFrame = Util.constrainValue(targetFrame, 0L, this.frameCount - 1L);
        long seekPosition = this.dataStartPosition + targetFrame * (long) this.format.blockAlign;
        long seekTimeUs = this.framesToTimeUs(targetFrame);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // With sampleRate 44100, bytesPerFrame 1 and timeUs 1000, the frame is 44, which maps back
        // to 997 us; that is earlier than asked, so frame 45 at 1020 us is also offered.
        if (seekTimeUs < timeUs && targetFrame != this.frameCount - 1L) {
            ++targetFrame;
            seekPosition = this.dataStartPosition + targetFrame * (long) this.format.blockAlign;
            seekTimeUs = this.framesToTimeUs(targetFrame);
            SeekPoint secondSeekPoint = new SeekPoint(seekTimeUs, seekPosition);
            return new SeekPoints(seekPoint, secondSeekPoint);
        } else {
            return new SeekPoints(seekPoint);
        }
    }

   public final long framesToTimeUs(long frames) {
      // scaleLargeTimestamp computes frames * bytesPerFrame * 1,000,000 / sampleRate without
      // overflowing the product.
      return Util.scaleLargeTimestamp(frames * (long) this.bytesPerFrame, 1000000L, (long) this.format.sampleRate);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
