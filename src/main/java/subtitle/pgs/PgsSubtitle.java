/*
 * Wraps one list of bitmap cues as a subtitle with a single event at time 0. The same list is
 * returned for every time, and there is never a later event.
 */
package subtitle.pgs;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

public final class PgsSubtitle implements Subtitle {
    public final List<Cue> cues;

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    public PgsSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> getCues(long time) {
        return this.cues;
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        return -1;
    }
}
