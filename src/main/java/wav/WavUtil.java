/*
 * Reads WAV container structure from an ExoPlayer ExtractorInput by peeking and skipping.
 * isWavFile checks for a RIFF or RF64 id and then the WAVE form type. findChunk walks the chunk
 * headers, skipping each whole chunk until the wanted id is at the peek position. ChunkHeader.peek
 * reads an 8-byte header made of a big-endian 4-byte id and a little-endian unsigned 32-bit size.
 */
package wav;

import static com.google.android.exoplayer2.audio.WavUtil.RF64_FOURCC;
import static com.google.android.exoplayer2.audio.WavUtil.RIFF_FOURCC;
import static com.google.android.exoplayer2.audio.WavUtil.WAVE_FOURCC;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class WavUtil {

   public static boolean isWavFile(ExtractorInput input) throws IOException {
      ParsableByteArray scratch = new ParsableByteArray(8);
      // A too-short input makes the peek throw an EOFException instead of returning false.
      int riffFourCc = ChunkHeader.peek(input, scratch).id;
      // "RIFF" or "RF64"
      if (riffFourCc != RIFF_FOURCC && riffFourCc != RF64_FOURCC) {
         return false;
      }
      // The peek position is now just after the 8-byte header, so these 4 bytes are the form type;
      // peeking does not move the read position.
      input.peekFully(scratch.getData(), 0, 4);
      scratch.setPosition(0);
      int wavFourCc = scratch.readInt();
      // "WAVE"
      if (wavFourCc == WAVE_FOURCC) {
         return true;
      }
      return false;
   }

   public static WavUtil.ChunkHeader findChunk(int id, ExtractorInput input, ParsableByteArray scratch) throws IOException {
      WavUtil.ChunkHeader chunkHeader = WavUtil.ChunkHeader.peek(input, scratch);
      while (chunkHeader.id != id) {
         // Covers the 8 header bytes plus the chunk body, so a chunk of size 16 moves the input 24
         // bytes.
         long bytesToSkip = chunkHeader.size + 8;
         // A larger skip cannot fit in the int that skipFully takes, so the search fails with a
         // ParserException.
         if (bytesToSkip > Integer.MAX_VALUE) {
            throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id);
         }
         input.skipFully((int) bytesToSkip);
         chunkHeader = WavUtil.ChunkHeader.peek(input, scratch);
      }
      return chunkHeader;
   }

   public static final class ChunkHeader {
      public final int id;
      public final long size;

      public ChunkHeader(int id, long size) {
         this.id = id;
         this.size = size;
      }

      public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
         // Peeked into the reused scratch buffer, which must hold at least 8 bytes; the input's
         // read position does not move.
         input.peekFully(scratch.getData(), 0, 8);
         scratch.setPosition(0);
         return new ChunkHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt());
      }
   }
}
