/*
 * Applies a prepared list of entries to the fragment's files adapter, either appending a page
 * after dropping any loading row (kind 0) or replacing the whole list and clearing the loading
 * flag (any other kind).
 */
package app.orderdetails.files

class ListUpdateRunnable(
    private val owner: OrderDetailsFilesFragment,
    private val newItems: ArrayList<Any?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Appends a page of items, dropping the loading row first
                val adapter = owner.orderDetailsFilesAdapter
                // The size is decremented so it marks where the first new entry lands: 5 entries
                // with loading at index 4 become 4, and 3 new items are then reported as inserted
                // at 4.
                var size = adapter.items.size
                if (adapter.loading) {
                    size--
                    adapter.items.removeAt(adapter.items.size - 1)
                    adapter.loading = false
                    adapter.notifyItemRemoved(adapter.items.size)
                }
                adapter.items.addAll(newItems)
                val insertionCount = newItems.size
                adapter.notifyItemRangeInserted(size, insertionCount)
            }

            else -> {
                val adapter = owner.orderDetailsFilesAdapter

                adapter.items = newItems
                adapter.loading = false
                adapter.notifyDataSetChanged()
            }

        }
    }
}
