package decoder;

import java.util.Comparator;

import je.f_2;

import v9.t_2;

/**
 * The same class serves five orderings, chosen by kind. Elements must be of the type that kind
 * expects, or the cast throws ClassCastException.
 */
public final class KeyComparator implements Comparator {
    public static final KeyComparator CUE_INFO_ORDER = new KeyComparator(0);
    public static final KeyComparator LONG_KEY_ORDER = new KeyComparator(1);
    public static final KeyComparator UI_ENTRY_ORDER = new KeyComparator(2);
    public static final KeyComparator INT_KEY_ORDER = new KeyComparator(3);
    public static final KeyComparator NATURAL_ORDER = new KeyComparator(4);
    public final int kind;

    public KeyComparator(int kind) {
      this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
      switch (kind) {
        case 0:
        {
          CaptionDecoder.CueInfo first = (CaptionDecoder.CueInfo) lhs;
          CaptionDecoder.CueInfo second = (CaptionDecoder.CueInfo) rhs;
          // Descending by priority.
          return Integer.compare(second.priority, first.priority);
        }

        case 1:
        {
          r9.d_2 d2 = (r9.d_2) lhs;
          r9.d_2 d3 = (r9.d_2) rhs;
          // Ascending by b.
          return Long.compare(d2.b, d3.b);
        }

        case 2:
        {
          com.google.android.exoplayer2.ui.c_2.c_3 lhs2 = (com.google.android.exoplayer2.ui.c_2.c_3) lhs;
          com.google.android.exoplayer2.ui.c_2.c_3 rhs2 = (com.google.android.exoplayer2.ui.c_2.c_3) rhs;
          // Descending: compares a first, then c, then d. The operands are swapped, with rhs
          // before lhs.
          int ret = Integer.compare(rhs2.a, lhs2.a);
          if (ret == 0) {
            ret = rhs2.c.compareTo(lhs2.c);
            if (ret == 0) {
              ret = rhs2.d.compareTo(lhs2.d);
            }
          }
          return ret;
        }

        case 3:
        {
          t_2.b_2 first = (t_2.b_2) lhs;
          t_2.b_2 second = (t_2.b_2) rhs;
          Comparator<t_2.b_2> comparator = t_2.h;
          // Ascending by a. This assumes the difference of the two values fits in an int.
          return first.a - second.a;
        }

        default:
          // Every kind of 4 or more falls back to f_2's natural ordering.
          return ((f_2) lhs).compareTo((f_2) rhs);
      }
    }
  }
