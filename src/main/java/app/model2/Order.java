/*
 * An order record tying together a price, status, payment status, the chosen package, a gig,
 * seller and client users, two date strings, an optional rating and a JSONObject. Every field
 * except rating is final; rating can be assigned later, and because equals and hashCode include
 * it, changing it changes both. equals and hashCode walk the twelve fields in the same order with
 * null-safe comparison, so equal orders share a hash.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.model3.Gig;
import app.model3.OrderStatus;
import app.model3.Package;
import user.model.User;

import org.json.JSONObject;

public final class Order {
    public final Long id;
    public final Double price;
    public final OrderStatus status;
    public final String paymentStatus;
    public final Package packageDetails;
    public final Gig gig;
    public final User seller;
    public final User client;
    public final String deliveryDate;
    public final String createdAt;
    /**
     * The only non-final field; set it before an Order goes into a HashSet or becomes a HashMap
     * key, since a later change moves its hash and lookups may then miss it.
     */
    public Double rating;
    /**
     * Kept as given alongside the typed fields; this class reads nothing from it beyond equals,
     * hashCode and toString.
     */
    public final JSONObject json;

    public Order() {
        // Builds an order with all twelve fields null, including status and json.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public Order(Long id,
            Double price,
            OrderStatus status,
            String paymentStatus,
            Package packageDetails,
            Gig gig,
            User seller,
            User client,
            String deliveryDate,
            String createdAt,
            Double rating,
            JSONObject json) {
        this.id = id;
        this.price = price;
        this.status = status;
        this.paymentStatus = paymentStatus;
        this.packageDetails = packageDetails;
        this.gig = gig;
        this.seller = seller;
        this.client = client;
        this.deliveryDate = deliveryDate;
        this.createdAt = createdAt;
        this.rating = rating;
        this.json = json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Order))
            return false;
        var other = (Order)o;
        // Comparison stops at the first differing field; price and rating compare with
        // Double.equals, so 0.0 and -0.0 differ while two NaN values match.
        if (!Intrinsics.areEqual(this.id, other.id))
            return false;
        if (!Intrinsics.areEqual(this.price, other.price))
            return false;
        if (!Intrinsics.areEqual(this.status, other.status))
            return false;
        if (!Intrinsics.areEqual(this.paymentStatus, other.paymentStatus))
            return false;
        if (!Intrinsics.areEqual(this.packageDetails, other.packageDetails))
            return false;
        if (!Intrinsics.areEqual(this.gig, other.gig))
            return false;
        if (!Intrinsics.areEqual(this.seller, other.seller))
            return false;
        if (!Intrinsics.areEqual(this.client, other.client))
            return false;
        if (!Intrinsics.areEqual(this.deliveryDate, other.deliveryDate))
            return false;
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt))
            return false;
        if (!Intrinsics.areEqual(this.rating, other.rating))
            return false;
        if (!Intrinsics.areEqual(this.json, other.json))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds its hash after the running total is multiplied by 31, with null counting
        // as 0; with only json set the result is simply json's hash, since it is added last with
        // no multiplier after it.
        var id0 = (this.id == null) ? 0 : this.id.hashCode();
        id0 *= 31;
        var id1 = (this.price == null) ? 0 : this.price.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.status == null) ? 0 : this.status.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.paymentStatus == null) ? 0 : this.paymentStatus.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.packageDetails == null) ? 0 : this.packageDetails.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.gig == null) ? 0 : this.gig.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.seller == null) ? 0 : this.seller.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.client == null) ? 0 : this.client.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.deliveryDate == null) ? 0 : this.deliveryDate.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.createdAt == null) ? 0 : this.createdAt.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.rating == null) ? 0 : this.rating.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.json == null) ? 0 : this.json.hashCode();
        return id0 + id1;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("Order(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(',');
        builder.append(' ');
        builder.append("price=");
        builder.append(this.price);
        builder.append(',');
        builder.append(' ');
        builder.append("status=");
        builder.append(this.status);
        builder.append(',');
        builder.append(' ');
        builder.append("paymentStatus=");
        builder.append(this.paymentStatus);
        builder.append(',');
        builder.append(' ');
        // The package field is printed under the label _package rather than its field name, so log
        // text and the field name differ.
        builder.append("_package=");
        builder.append(this.packageDetails);
        builder.append(',');
        builder.append(' ');
        builder.append("gig=");
        builder.append(this.gig);
        builder.append(',');
        builder.append(' ');
        builder.append("seller=");
        builder.append(this.seller);
        builder.append(',');
        builder.append(' ');
        builder.append("client=");
        builder.append(this.client);
        builder.append(',');
        builder.append(' ');
        builder.append("deliveryDate=");
        builder.append(this.deliveryDate);
        builder.append(',');
        builder.append(' ');
        builder.append("createdAt=");
        builder.append(this.createdAt);
        builder.append(',');
        builder.append(' ');
        builder.append("rating=");
        builder.append(this.rating);
        builder.append(',');
        builder.append(' ');
        builder.append("json=");
        builder.append(this.json);
        builder.append(')');
        return builder.toString();
    }
}
