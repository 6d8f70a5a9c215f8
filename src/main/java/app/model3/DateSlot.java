/*
 * Pairs a date string with a TimeSlot. equals and hashCode use both fields, with null matching
 * null and hashing to 0. Because TimeSlot compares its id, date, times, difference and isChecked,
 * two pairs match only when their slots match in every one of those.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

/**
 *  A date paired with one of its time slots
 *  @property date The date stamp
 *  @property timeSlot A time slot on that date
 *
 */
public final class DateSlot {
    public final String date;
    public final TimeSlot timeSlot;

    public DateSlot() {
            date = null;
            timeSlot = null;

    }

    public DateSlot(String date,
                    TimeSlot timeSlot) {
        this.date = date;
        this.timeSlot = timeSlot;
    }

    @Override
    public String toString() {
        // The label reads DateSlotModel rather than the class name, so anything reading this text
        // sees that prefix.
        return "DateSlotModel(date=" + ((Object)date) + ", timeSlot=" + timeSlot + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateSlot)) return false;

        final DateSlot dateSlot = (DateSlot)o;

        if (!Intrinsics.areEqual(date,dateSlot.date)) return false;
        if (!Intrinsics.areEqual(timeSlot,dateSlot.timeSlot)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (date == null ? 0 : date.hashCode());
        result = 31 * result + (timeSlot == null ? 0 :timeSlot.hashCode());
        return result;
    }
}
