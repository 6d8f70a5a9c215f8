package app.orderdetails.files

import androidx.lifecycle.Observer
import app.model2.Order

/**
 * Kind 0 observes the order: it records the order id and loads the first page of its files. Kind 1
 * observes uploads: a new file reloads the list from the first page.
 */
class OrderFilesObserver(private val fragment: OrderDetailsFilesFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val order = value as Order? ?: return
                fragment.orderId = order.id ?: return
                fragment.callFilesApi(true)
            }
            else -> if (value != null) fragment.callFilesApi(true)
        }
    }
}
