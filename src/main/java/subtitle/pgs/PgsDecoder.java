/*
 * Decodes one binary subtitle packet into bitmap cues for ExoPlayer. decode wraps the input and
 * first inflates it when it starts with a zlib header. It then walks sections made of one type
 * byte and a two-byte length. Type 20 fills the palette, 21 collects the bitmap size and
 * run-length data, and 22 sets the video size and window position. Type 128 turns the collected
 * state into a Cue and clears it. The cues are returned in a PgsSubtitle. inputBuffer, buffer,
 * inflater and state are fields reused across calls, so calls must not overlap.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class PgsDecoder extends SimpleSubtitleDecoder {
    /**
     * Receives inflated output; reused for every compressed packet.
     */
    public final ParsableByteArray buffer;
    /**
     * Wraps either the caller's array or, after inflation, buffer's array; all section parsing
     * reads from here.
     */
    public final ParsableByteArray inputBuffer;
    /**
     * Created on the first compressed packet and kept for later ones.
     */
    @Nullable
    public Inflater inflater;
    /**
     * Collects the palette, geometry and bitmap data of one display set between end sections.
     */
    public final PgsState state;

    public PgsDecoder() {
        super("PgsDecoder");
        this.inputBuffer = new ParsableByteArray();
        this.buffer = new ParsableByteArray();
        this.state = new PgsState();
    }

    @Override
    public Subtitle decode(byte[] data, int inputBufferSize, boolean reset) throws SubtitleDecoderException {
        ParsableByteArray parsableByteArray;
        this.inputBuffer.reset(data);
        // The limit stops parsing at inputBufferSize, so any bytes after it in data are ignored.
        this.inputBuffer.setLimit(inputBufferSize);
        this.inputBuffer.setPosition(0);
        // 120 (0x78) is the zlib header byte: the input is compressed
        if (this.inputBuffer.bytesLeft() > 0 && this.inputBuffer.peekUnsignedByte() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // When inflation fails, the raw bytes are parsed as they are.
            if (Util.inflate(this.inputBuffer, this.buffer, this.inflater)) {
                // buffer.limit() is the inflated length, so bytes beyond it in buffer's array are
                // not read.
                this.inputBuffer.reset(this.buffer.getData(), this.buffer.limit());
            }
        }
        // Clears whatever an earlier packet left, so each call starts with no palette, size or
        // bitmap data.
        this.state.reset();
        ArrayList cues = new ArrayList();
        // Three bytes is the size of a section header; fewer remaining ends the loop.
        while (this.inputBuffer.bytesLeft() >= 3) {
            parsableByteArray = this.inputBuffer;
            PgsState state = this.state;
            int limit = parsableByteArray.limit();
            int sectionType = parsableByteArray.readUnsignedByte();
            int sectionLength = parsableByteArray.readUnsignedShort();
            // Example: a header at position 10 with length 19 gives sectionEnd 32, because 3
            // header bytes bring the position to 13.
            int sectionEnd = parsableByteArray.getPosition() + sectionLength;
            Cue cue = null;
            // A section that claims more bytes than remain is skipped by jumping to the limit.
            // This also ends the loop without adding a cue.
            if (sectionEnd > limit) {
                parsableByteArray.setPosition(limit);
            } else {
                if (sectionType == 128) {
                    // Section 128 closes a display set: build the cue from the collected state
                    if (!(state.videoWidth == 0 || state.videoHeight == 0 || state.bitmapWidth == 0 || state.bitmapHeight == 0)) {
                        // A cue needs nonzero video and bitmap sizes, a palette, and complete
                        // bitmap data: every fragment copied in, so that position equals limit.
                        // Anything else yields no cue for this set.
                        ParsableByteArray bitmapData = state.data;
                        if (!(bitmapData.limit() == 0 || bitmapData.getPosition() != bitmapData.limit() || !state.hasPalette)) {
                            // Rewinds so decoding reads the bitmap bytes from the start.
                            bitmapData.setPosition(0);
                            // Example: a 960×120 bitmap gives 115200 pixels.
                            int pixelCount = state.bitmapWidth * state.bitmapHeight;
                            int[] pixels = new int[pixelCount];
                            int index = 0;
                            // Run-length encoded palette indices
                            while (index < pixelCount) {
                                // A nonzero byte is one pixel of that palette colour. A zero byte
                                // starts an escape, and the next byte encodes a run.
                                int colorIndex = state.data.readUnsignedByte();
                                int nextIndex;
                                if (colorIndex != 0) {
                                    nextIndex = index + 1;
                                    pixels[index] = state.palette[colorIndex];
                                } else {
                                    int runFlags = state.data.readUnsignedByte();
                                    if (runFlags == 0) {
                                        // A zero flag byte leaves index unchanged, and reading
                                        // goes on with the next byte.
                                        continue;
                                    }
                                    // When bit 6 is set, the length has 14 bits: the low 6 bits
                                    // followed by one more byte. Otherwise it is the low 6 bits
                                    // alone. Example: 0x00 0x45 0x03 gives length (5 << 8) | 3 =
                                    // 1283.
                                    int runLength = (runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | state.data.readUnsignedByte();
                                    // Bit 7 means a palette index byte follows; without it the run
                                    // uses colour 0, which is fully transparent. Example: 0x00
                                    // 0x85 0x07 gives 5 pixels of palette[7].
                                    int color = (runFlags & 128) == 0 ? 0 : state.palette[state.data.readUnsignedByte()];
                                    nextIndex = runLength + index;
                                    // Taking the minimum with pixelCount stops a run that
                                    // overshoots the bitmap from writing past the array. index
                                    // still moves past pixelCount, so the loop ends.
                                    Arrays.fill(pixels, index, Math.min(nextIndex, pixelCount), color);
                                }
                                index = nextIndex;
                            }
                            // Geometry becomes fractions of the video size. Example: a 1920×1080
                            // video with the window at (480, 900) and a 960×120 bitmap gives
                            // position 0.25, line about 0.833, size 0.5 and bitmap height about
                            // 0.111, each anchored at the start.
                            cue = new Cue.Builder().setBitmap(Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888)).setLine(((float) state.windowY) / ((float) state.videoHeight), Cue.LINE_TYPE_FRACTION).setLineAnchor(Cue.ANCHOR_TYPE_START).setPosition(((float) state.windowX) / ((float) state.videoWidth)).setPositionAnchor(Cue.ANCHOR_TYPE_START).setSize(((float) state.bitmapWidth) / ((float) state.videoWidth)).setBitmapHeight(((float) state.bitmapHeight) / ((float) state.videoHeight)).build();
                        }
                    }
                    // Cleared after every end section, whether or not a cue was built, so the next
                    // display set starts empty.
                    state.reset();
                } else if (sectionType != 20) {
                    int remaining = sectionLength;
                    if (sectionType != 21) {
                        // Section 22: video size and window position
                        if (sectionType == 22 && remaining >= 19) {
                            // Exactly 19 bytes are read or skipped here: two sizes, 11 skipped
                            // bytes and two window coordinates.
                            state.videoWidth = parsableByteArray.readUnsignedShort();
                            state.videoHeight = parsableByteArray.readUnsignedShort();
                            parsableByteArray.skipBytes(11);
                            state.windowX = parsableByteArray.readUnsignedShort();
                            state.windowY = parsableByteArray.readUnsignedShort();
                        }
                    } else if (remaining >= 4) {
                        // Section 21: bitmap size and bitmap data
                        parsableByteArray.skipBytes(3);
                        // Three bytes are skipped first. Bit 7 of the next byte marks a fragment
                        // that begins with the bitmap's total length and size.
                        boolean hasSize = (parsableByteArray.readUnsignedByte() & 128) != 0;
                        remaining -= 4;
                        boolean valid = true;
                        if (hasSize) {
                            if (remaining < 7) {
                                valid = false;
                            } else {
                                // The 24-bit length counts the 4 bytes of width and height plus
                                // the run-length data.
                                int totalLength = parsableByteArray.readUnsignedInt24();
                                if (totalLength < 4) {
                                    valid = false;
                                } else {
                                    state.bitmapWidth = parsableByteArray.readUnsignedShort();
                                    state.bitmapHeight = parsableByteArray.readUnsignedShort();
                                    // Example: a total length of 1004 sizes the data buffer to
                                    // 1000 bytes, with position 0.
                                    state.data.reset(totalLength - 4);
                                    remaining -= 7;
                                }
                            }
                        }
                        if (valid) {
                            int dataPosition = state.data.getPosition();
                            int dataLimit = state.data.limit();
                            // Bytes are appended at the current position, so a later fragment
                            // without the size flag continues where the last one stopped. Example:
                            // with 1000 bytes expected, a 600-byte fragment fills bytes 0 to 599,
                            // and a second fragment supplies up to 400 more. Extra bytes stay
                            // unread and are skipped by the jump to sectionEnd.
                            if (dataPosition < dataLimit && remaining > 0) {
                                int bytesToRead = Math.min(remaining, dataLimit - dataPosition);
                                parsableByteArray.readBytes(state.data.getData(), dataPosition, bytesToRead);
                                state.data.setPosition(dataPosition + bytesToRead);
                            }
                        }
                    }
                } else {
                    // Section 20: palette entries, converted from YCbCr to ARGB
                    if (sectionLength % 5 == 2) {
                        // Two header bytes precede 5-byte entries of id, Y, Cr, Cb and alpha; this
                        // is why the length must leave remainder 2 when divided by 5.
                        parsableByteArray.skipBytes(2);
                        // Clearing first gives every id not listed in this section colour 0.
                        Arrays.fill(state.palette, 0);
                        // Example: length 12 passes the check and gives 2 entries.
                        int entryCount = sectionLength / 5;
                        for (int i = 0; i < entryCount; i++) {
                            int entryId = parsableByteArray.readUnsignedByte();
                            int yValue = parsableByteArray.readUnsignedByte();
                            int crValue = parsableByteArray.readUnsignedByte();
                            int cbValue = parsableByteArray.readUnsignedByte();
                            int alpha = parsableByteArray.readUnsignedByte();
                            double luma = (double) yValue;
                            double crOffset = (double) (crValue - 128);
                            double cbOffset = (double) (cbValue - 128);
                            // Converts YCbCr to RGB, clamps each channel to 0–255 and packs the
                            // result as alpha, red, green, blue. Example: Y 128, Cr 128, Cb 128
                            // and alpha 255 give 0xFF808080.
                            state.palette[entryId] = ((((Util.constrainValue((int) ((1.402d * crOffset) + luma), 0, 255) << 16) | (alpha << 24)) | (Util.constrainValue((int) ((luma - (0.34414d * cbOffset)) - (0.71414d * crOffset)), 0, 255) << 8)) | Util.constrainValue((int) ((1.772d * cbOffset) + luma), 0, 255));
                        }
                        // Set only when the length check passed; a malformed palette section
                        // leaves the flag as it was.
                        state.hasPalette = true;
                    }
                }
                // The position moves to the declared end however many bytes the handler read,
                // which keeps the next header aligned.
                parsableByteArray.setPosition(sectionEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // The list is wrapped read-only; it is empty when no end section produced a cue.
        return new PgsSubtitle(Collections.unmodifiableList(cues));
    }

    /**
     * Mutable collector for one display set. Sections 20, 21 and 22 fill it, and section 128
     * consumes it.
     */
    public static final class PgsState {
        public int bitmapHeight;
        public int bitmapWidth;
        public final ParsableByteArray data;
        public boolean hasPalette;
        public final int[] palette;
        public int videoHeight;
        public int videoWidth;
        public int windowX;
        public int windowY;

        public PgsState() {
            this.data = new ParsableByteArray();
            // 256 entries, one per possible unsigned byte id, so any palette or pixel byte can
            // index it.
            this.palette = new int[256];
        }

        /**
         * The palette array is not cleared here, only hasPalette, so a new palette section is
         * still needed before the next cue.
         */
        public void reset() {
            this.videoWidth = 0;
            this.videoHeight = 0;
            this.windowX = 0;
            this.windowY = 0;
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            // A zero limit makes the end section reject the bitmap until a fragment with the size
            // flag sizes the buffer again.
            this.data.reset(0);
            this.hasPalette = false;
        }
    }
}
