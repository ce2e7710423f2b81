/*
 * Creates one text track per closed-caption format and stores each track output under the same
 * index as its format. The constructor only sizes the output array, so every slot stays null until
 * createTracks runs. createTracks then asks the track id generator for a fresh id for each format
 * and rejects any mime type other than CEA-608 or CEA-708. It sends each track a rebuilt format
 * that keeps the caption-specific fields.
 */
package app.captions;

import java.util.List;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.util.Assertions;

public final class ClosedCaptionTracks {
    public final TrackOutput[] outputs;
    public final List<Format> formats;

    public ClosedCaptionTracks(List<Format> formats) {
        this.formats = formats;
        // Holds one slot per format, so outputs[i] is the track for formats.get(i); an empty list
        // gives a zero-length array, and createTracks then does nothing.
        outputs = new TrackOutput[formats.size()];
    }

    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            // Must run before getTrackId and getFormatId so that both read the id just generated
            // for this format.
            trackIdGenerator.generateNewId();
            // Track type 3 is the text track type
            TrackOutput track = extractorOutput.track(trackIdGenerator.getTrackId(), C.TRACK_TYPE_TEXT);
            Format format = this.formats.get(i);
            String mimeType = format.sampleMimeType;
            // The track has already been created when this check throws IllegalArgumentException,
            // but it has no format and is not stored in outputs.
            Assertions.checkArgument(
                    "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: ".concat(String.valueOf(mimeType)));
            String formatId = format.id;
            // A format without an id takes the generator's current format id.
            if (formatId == null) {
                formatId = trackIdGenerator.getFormatId();
            }
            Format.Builder builder = new Format.Builder();
            builder.setId(formatId);
            builder.setSampleMimeType(mimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            track.format(builder.build());
            this.outputs[i] = track;
        }
    }
}
