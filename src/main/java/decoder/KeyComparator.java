/*
 * Packs five orderings into one Comparator, chosen by the kind given at construction: Cea708 cue
 * infos by priority, WebVTT cue infos by start time, span infos for HTML conversion by end and
 * tags, sliding-percentile samples by index, and Firestore document keys by their own order. Each
 * shared instance fixes one kind, so a caller must pass only objects of the type that kind casts
 * to, or compare throws ClassCastException.
 */
package decoder;

import com.google.android.exoplayer2.text.cea.Cea708Decoder;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.ui.SpannedToHtmlConverter;
import com.google.android.exoplayer2.util.SlidingPercentile;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public static final KeyComparator CUE_INFO_ORDER = new KeyComparator(0);
    public static final KeyComparator LONG_KEY_ORDER = new KeyComparator(1);
    public static final KeyComparator UI_ENTRY_ORDER = new KeyComparator(2);
    public static final KeyComparator INT_KEY_ORDER = new KeyComparator(3);
    public static final KeyComparator NATURAL_ORDER = new KeyComparator(4);
    /**
     * Selects the branch in compare: 0 to 3 each pick a specific type, and any other value uses
     * DocumentKey ordering.
     */
    public final int kind;

    public KeyComparator(int kind) {
      this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
      switch (kind) {
        case 0:
        {
          // Example: priorities 3 and 5 give Integer.compare(5, 3) = 1, so the priority-5 cue
          // sorts first.
          Cea708Decoder.Cea708CueInfo first = (Cea708Decoder.Cea708CueInfo) lhs;
          Cea708Decoder.Cea708CueInfo second = (Cea708Decoder.Cea708CueInfo) rhs;
          // Descending by priority.
          return Integer.compare(second.priority, first.priority);
        }

        case 1:
        {
          // Example: start times 200 and 100 return 1, placing the cue that starts at 100 first.
          WebvttCueInfo d2 = (WebvttCueInfo) lhs;
          WebvttCueInfo d3 = (WebvttCueInfo) rhs;
          // Ascending by startTimeUs.
          return Long.compare(d2.startTimeUs, d3.startTimeUs);
        }

        case 2:
        {
          SpannedToHtmlConverter.SpanInfo lhs2 = (SpannedToHtmlConverter.SpanInfo) lhs;
          SpannedToHtmlConverter.SpanInfo rhs2 = (SpannedToHtmlConverter.SpanInfo) rhs;
          // Descending: compares end first, then openingTag, then closingTag. The operands are swapped, with rhs
          // before lhs.
          int ret = Integer.compare(rhs2.end, lhs2.end);
          if (ret == 0) {
            ret = rhs2.openingTag.compareTo(lhs2.openingTag);
            if (ret == 0) {
              ret = rhs2.closingTag.compareTo(lhs2.closingTag);
            }
          }
          return ret;
        }

        case 3:
        {
          SlidingPercentile.Sample first = (SlidingPercentile.Sample) lhs;
          SlidingPercentile.Sample second = (SlidingPercentile.Sample) rhs;
          // Ascending by index. This assumes the difference of the two values fits in an int.
          return first.index - second.index;
        }

        default:
          // Every kind of 4 or more falls back to DocumentKey's natural ordering.
          return ((DocumentKey) lhs).compareTo((DocumentKey) rhs);
      }
    }
  }
