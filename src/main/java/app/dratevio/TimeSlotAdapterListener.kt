package app.dratevio

import c7.TimeSlotAdapter

/**
 * Keeps the slot picked in the time-slot list: its id and date go to the companion values that
 * submit reads.
 */
class TimeSlotAdapterListener : TimeSlotAdapter.SlotSelectionCallback {
    override fun onSlotSelected(slotId: Long, date: String?) {
        DrateVioFragment.gigId = slotId
        DrateVioFragment.pendingGigKey = date
    }
}
