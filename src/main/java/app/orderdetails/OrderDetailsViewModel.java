/*
 * ViewModel that keeps the order details screen state across configuration changes. It holds
 * LiveData for the order, a Boolean flag and a message, plus a directly read order, a submitted
 * flag and a list of FileModel items. canSubmit combines the submitted flag with the stored
 * order's status.
 */
package app.orderdetails;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.model3.OrderStatus;
import app.model2.FileModel;
import app.model2.Order;
import androidx.lifecycle.MutableLiveData;

public final class OrderDetailsViewModel extends ViewModel {
    public final MutableLiveData<Order> orderLiveData = new MutableLiveData();
    /**
     * Read directly by canSubmit and the click listeners, not through orderLiveData.
     */
    public Order order;
    public final MutableLiveData<Boolean> flagLiveData = new MutableLiveData();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData();
    /**
     * Once true, canSubmit returns false whatever the order's status.
     */
    public boolean submitted;
    public final List<FileModel> chatMessages = new ArrayList();

    // True while the order is not yet submitted and its status id is 1
    public final boolean canSubmit() {
        boolean submitted = this.submitted;
        if (!submitted) {
            Order order = this.order;
            OrderStatus status;
            Integer id;
            // A null order, status or status id each count as not submittable.
            if (order != null && (status = order.status) != null && (id = status.id) != null && id.intValue() == 1) {
                return true;
            }
        }
        return false;
    }
}
