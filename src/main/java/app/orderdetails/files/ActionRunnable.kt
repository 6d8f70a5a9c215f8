package app.orderdetails.files

/**
 * Posted after a files request: kind 1 (an empty first page) replaces the loading row with the
 * empty-message row; kinds 2 and 3 (a reported or a transport failure) only drop the loading row.
 */
class ActionRunnable(private val fragment: OrderDetailsFilesFragment, private val kind: Int) : Runnable {
    override fun run() {
        val adapter = fragment.orderDetailsFilesAdapter
        adapter.removeLoading()
        if (kind == 1 && !adapter.items.contains(4)) {
            adapter.items.add(4)
            adapter.notifyItemInserted(adapter.items.size - 1)
        }
    }
}
