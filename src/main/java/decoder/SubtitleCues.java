/*
 * Holds one fixed cue list shown from a single event time of 0, so there is exactly one event and
 * the cues never change after it. kind selects the details: kinds 0 and 3 or more require index 0
 * in getEventTime and report no cues before time 0, kinds 1 and 2 return the cues at any time, and
 * kind 3 keeps an unmodifiable view of the list.
 */
package decoder;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class SubtitleCues implements Subtitle {

  public final List<Cue> cue;
  public final int kind;

  public SubtitleCues(List<Cue> cue, int kind) {
    this.kind = kind;
    switch (kind) {
      case 0:
        this.cue = cue;
        return;
      case 1:
        this.cue = cue;
        return;
      case 2:
        this.cue = cue;
        return;
      case 3:
        this.cue = Collections.unmodifiableList(cue);
        return;
      default:
        this.cue = cue;
    }
  }

  @Override
  public long getEventTime(int index) {
    switch (kind) {
      case 0:
        Assertions.checkArgument(index == 0);
        return 0;
      case 1:
        return 0;
      case 2:
        return 0;
      default:
        Assertions.checkArgument(index == 0);
        return 0;
    }
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    switch (kind) {
      case 0:
        return timeUs >= 0 ? cue : Collections.emptyList();
      case 1:
        return cue;
      case 2:
        return cue;
      default:
        return timeUs >= 0 ? cue : Collections.emptyList();
    }
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    switch (kind) {
      case 0:
        // Example: timeUs -5 returns index 0, the event at time 0; timeUs 0 or later returns -1,
        // meaning no later event.
        return timeUs < 0 ? 0 : -1;
      case 1:
        return -1;
      case 2:
        return -1;
      default:
        return timeUs < 0 ? 0 : -1;
    }
  }
}
