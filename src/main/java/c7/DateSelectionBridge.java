/*
 * Relays a slot pick from a nested SlotItemAdapter to the outer TimeSlotAdapter: its listener
 * hears it first, then its slots are re-marked and the whole outer list rebinds.
 */
package c7;

import app.model3.TimeSlot;

public final class DateSelectionBridge implements SlotItemAdapter.SlotSelectionCallback {
    public final TimeSlotAdapter adapter;

    public DateSelectionBridge(TimeSlotAdapter adapter) {
        this.adapter = adapter;
    }

    // Forwards the selection and marks only the matching slot as checked
    @Override
    public void onSlotSelected(long slotId, String str) {
        this.adapter.listener.onSlotSelected(slotId, str);
        Iterable<TimeSlot> iterable = this.adapter.slots;
        if (iterable != null) {
            for (TimeSlot timeSlot : iterable) {
                Long l = timeSlot.id;
                // A null id is never checked; with slotId 7, only slots whose id is 7 become true.
                timeSlot.isChecked = l != null && l.longValue() == slotId;
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
