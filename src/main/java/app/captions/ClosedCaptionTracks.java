package app.captions;

import java.util.List;

import app.extractor.ExtractorOutput;
import app.extractor.ExtractorTrack;
import app.trackids.TrackIdGenerator;

/**
 * Holds one caption track per input format; outputs[i] is filled from formats.get(i) by
 * createTracks and stays null until then.
 */
public final class ClosedCaptionTracks {
    public final ExtractorTrack[] outputs;
    public final List<com.google.android.exoplayer2.p_2> formats;

    public ClosedCaptionTracks(List<com.google.android.exoplayer2.p_2> formats) {
        this.formats = formats;
        outputs = new ExtractorTrack[formats.size()];
    }

    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            // A new id is generated before each track so every caption format gets its own track
            // id.
            trackIdGenerator.generateNewId();
            // Track type 3 is the text track type
            ExtractorTrack track = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            com.google.android.exoplayer2.p_2 format = this.formats.get(i);
            String str = format.l;
            // Only CEA-608 and CEA-708 MIME types are accepted; any other value, including null,
            // fails this check before the track's format is set.
            com.google.android.exoplayer2.util.a_2.b(
                    "application/cea-608".equals(str) || "application/cea-708".equals(str),
                    "Invalid closed caption mime type provided: ".concat(String.valueOf(str)));
            String str2 = format.a;
            // A format without its own id falls back to the generator's format id.
            if (str2 == null) {
                str2 = trackIdGenerator.getFormatId();
            }
            com.google.android.exoplayer2.p_2.b_2 builder = new com.google.android.exoplayer2.p_2.b_2();
            builder.a = str2;
            builder.k = str;
            builder.d = format.d;
            builder.c = format.c;
            builder.C = format.D;
            builder.m = format.n;
            track.format(builder.a());
            this.outputs[i] = track;
        }
    }
}
