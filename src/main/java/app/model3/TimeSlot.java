package app.model3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * A time slot on a date
 * @property date the date of the slot
 * @property startTime the start time
 * @property endTime the end time
 * @property difference difference between the start and the end time
 * @property isChecked whether the slot is selected
 *
 */
public final class TimeSlot implements Serializable {
    /**
     * id, date, difference and isChecked can change after construction; since all feed hashCode,
     * changing them while the slot sits in a hash set loses it.
     */
    public Long id;
    public String date;
    public final String startTime;
    public final String endTime;
    public long difference;
    public boolean isChecked;

    // An argument whose bit is set in defaults is replaced by null, 0 or false.
    public TimeSlot(Long id,
                    String date,
                    String startTime,
                    String endTime,
                    long difference,
                    boolean isChecked,
                    int defaults) {
        // Bits in parameter order: 1 id, 2 date, 4 startTime, 8 endTime, 0x10 difference, 0x20
        // isChecked; 0x3F gives the same slot as the no-arg constructor.
        this.id = (defaults & 1) != 0 ? null : id;
        this.date = (defaults & 2) != 0 ? null : date;
        this.startTime = (defaults & 4) != 0 ? null : startTime;
        this.endTime = (defaults & 8) != 0 ? null : endTime;
        this.difference = (defaults & 0x10) != 0 ? 0L : difference;
        this.isChecked = (defaults & 0x20) != 0 ? false : isChecked;
    }

    public TimeSlot() {
        id = null;
        date = null;
        startTime = null;
        endTime = null;
        difference = 0;
        isChecked = false;
    }

    @Override
    public String toString() {
        return "TimeSlot(id=" + id + ", date=" + ((Object)date) + ", startTime=" + ((Object) startTime) + ", endTime=" + ((Object) endTime) + ", difference=" + difference + ", isChecked=" + isChecked + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeSlot)) return false;

        final TimeSlot timeSlot = (TimeSlot)o;

        if (!Intrinsics.areEqual(id,timeSlot.id)) return false;
        if (!Intrinsics.areEqual(date,timeSlot.date)) return false;
        if (!Intrinsics.areEqual(startTime,timeSlot.startTime)) return false;
        if (!Intrinsics.areEqual(endTime,timeSlot.endTime)) return false;
        if (difference != timeSlot.difference) return false;
        // A checked and an unchecked slot with the same times are different slots.
        if (isChecked != timeSlot.isChecked) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (date == null ? 0 :date.hashCode());
        result = 31 * result + (startTime == null ? 0 :startTime.hashCode());
        result = 31 * result + (endTime == null ? 0 :endTime.hashCode());
        // Folds the high 32 bits into the low ones, as Long.hashCode does; difference = 1L << 32
        // contributes 1.
        result = 31 * result + (int)(difference ^ (difference >>> 32));
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }
}
