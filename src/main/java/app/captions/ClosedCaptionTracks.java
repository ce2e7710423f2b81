package app.captions;

import java.util.List;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Holds one caption track per input format; outputs[i] is filled from formats.get(i) by
 * createTracks and stays null until then.
 */
public final class ClosedCaptionTracks {
    public final TrackOutput[] outputs;
    public final List<Format> formats;

    public ClosedCaptionTracks(List<Format> formats) {
        this.formats = formats;
        outputs = new TrackOutput[formats.size()];
    }

    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            // A new id is generated before each track so every caption format gets its own track
            // id.
            trackIdGenerator.generateNewId();
            // Track type 3 is the text track type
            TrackOutput track = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            Format format = this.formats.get(i);
            String str = format.sampleMimeType;
            // Only CEA-608 and CEA-708 MIME types are accepted; any other value, including null,
            // fails this check before the track's format is set.
            Assertions.checkArgument(
                    "application/cea-608".equals(str) || "application/cea-708".equals(str),
                    "Invalid closed caption mime type provided: ".concat(String.valueOf(str)));
            String str2 = format.id;
            // A format without its own id falls back to the generator's format id.
            if (str2 == null) {
                str2 = trackIdGenerator.getFormatId();
            }
            Format.Builder builder = new Format.Builder();
            builder.setId(str2);
            builder.setSampleMimeType(str);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            track.format(builder.build());
            this.outputs[i] = track;
        }
    }
}
