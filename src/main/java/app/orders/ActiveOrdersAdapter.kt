/*
 * Adapts a list of orders for a RecyclerView, where a null entry is a trailing "loading more" row.
 * getItemViewType maps null to the loader type and any order to the order type. onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills only order holders. Each order row
 * shows its gig thumbnail and title, a relative creation time, and a delivery date rendered by
 * formatDate. The items list and isLoadingMore flag are changed directly by the page loader, which
 * also sends the change notifications.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import java.lang.IllegalArgumentException as DateFormatException
import app.model2.Order
import app.ui2.ImageLoader
import app.ui2.TextHelper
import app.ui2.TimeFormatter2 as TimeFormatter
import app.ui2.ViewClickExtensionsKt
import com.bravoria.client.R
import com.bravoria.client.databinding.ListItemActiveOrderBinding
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import items.ChoiceItemBinding
import ui.recycler.ProgressViewHolder

class ActiveOrdersAdapter(
    @JvmField val onItemClick: (Order) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A null entry stands for the "loading more" row
    @JvmField var items = arrayListOf<Order?>()
    /**
     * True while a null loader row sits at the end of items; the loader checks it before removing
     * that row.
     */
    @JvmField var isLoadingMore = false

    inner class OrderViewHolder(val binding: ListItemActiveOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds "day month year" with the month name taken from localized resources. For example,
         * day 7 of MARCH gives 7, a space, the datelib_month_short_03 string, a space and the
         * year.
         */
        fun formatDate(dateObj: Date): String {
            with(AppConfig.getLocalizedResources(AppConfig.localeLiveData.value)) {
                // Setting the device zone after the time makes the calendar fields be recomputed
                // in that zone.
                val calendar = Calendar.getInstance(Locale.US)
                calendar.time = dateObj
                calendar.timeZone = TimeZone.getDefault()

                val format = "%d %s %d"
                val args = arrayOf(
                    calendar[Calendar.DAY_OF_MONTH],
                    when (calendar[Calendar.MONTH]) {
                        Calendar.JANUARY -> this.getString(R.string.datelib_month_short_01)
                        Calendar.FEBRUARY -> this.getString(R.string.datelib_month_short_02)
                        Calendar.MARCH -> this.getString(R.string.datelib_month_short_03)
                        Calendar.APRIL -> this.getString(R.string.datelib_month_short_04)
                        Calendar.MAY -> this.getString(R.string.datelib_month_short_05)
                        Calendar.JUNE -> this.getString(R.string.datelib_month_short_06)
                        Calendar.JULY -> this.getString(R.string.datelib_month_short_07)
                        Calendar.AUGUST -> this.getString(R.string.datelib_month_short_08)
                        Calendar.SEPTEMBER -> this.getString(R.string.datelib_month_short_09)
                        Calendar.OCTOBER -> this.getString(R.string.datelib_month_short_10)
                        Calendar.NOVEMBER -> this.getString(R.string.datelib_month_short_11)
                        Calendar.DECEMBER -> this.getString(R.string.datelib_month_short_12)
                        else -> throw DateFormatException(
                            "Illegal month "
                                    + calendar.get(Calendar.MONTH)
                                    + ", must be a valid month in Calendar.MONTH"
                        )
                    },
                    calendar[Calendar.YEAR]
                )

                // Locale.US keeps the day and year as ASCII digits whatever the app language.
                return String.format(
                    Locale.US,
                    format,
                    *args
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) {
            TYPE_LOADER
        } else {
            TYPE_ACTIVE_ORDER
        }
    }

    /**
     * Any view type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_ACTIVE_ORDER -> {
                OrderViewHolder(
                    ListItemActiveOrderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_LOADER ->
                ProgressViewHolder(
                    ChoiceItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else -> throw IllegalStateException("")
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderViewHolder) {
            // An OrderViewHolder is only created for non-null positions, so this cast holds.
            val order = items[position] as Order
            with(holder.binding) {
                ImageLoader.`loadImage$default`(ImageLoader.INSTANCE, this.ivOrderImage, order.gig?.thumbnail, null, false, null, null, null, null, 126)
                ViewClickExtensionsKt
                    .setOnThrottledClickListener(clItemRoot) {
                        onItemClick(order)
                    }
                TextHelper.bindText(TextHelper.INSTANCE, tvOrderTitle, order.gig?.title, 4, null, false, false, 28)
                // This is null when createdAt is absent or does not parse as ISO 8601. When
                // formatTimeAgo returns null for the elapsed duration, the absolute date from
                // formatDate is shown instead.
                val timeAgoText = order.createdAt?.let {
                    val orderTime = TimeFormatter.parseIso8601(it)
                    orderTime?.let {
                        val now = System.currentTimeMillis()
                        val duration = Duration.ofMillis(now - it.time)
                        TimeFormatter.formatTimeAgo(duration) ?: holder.formatDate(orderTime)
                    }
                }
                val deliveryDate = order.deliveryDate?.let {
                    // SimpleDateFormat is lenient by default, so an out-of-range field such as day
                    // 32 rolls into the next month instead of failing. Text that does not match
                    // the pattern throws, and that case is logged and yields null.
                    val minusOneDate = try {
                        // The date carries no time or zone, so it is read as midnight in the
                        // device zone, the zone formatDate renders it in.
                        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply {
                            timeZone = TimeZone.getDefault()
                        }
                        dateFormat.parse(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    minusOneDate?.let { holder.formatDate(minusOneDate) }
                }
                TextHelper.bindText(TextHelper.INSTANCE, tvCreatedAt, timeAgoText, 0, null, false, false, 30)
                // The label switches to "from" when there is no parsed delivery date, and the
                // value below then repeats the creation time text.
                TextHelper.bindText(TextHelper.INSTANCE,
                    orderLabelDeliveryDate,
                    if (deliveryDate != null) R.string.label_delivery_date else R.string.from, 0, null, false, false, 30
                )
                TextHelper.bindText(TextHelper.INSTANCE, orderDeliveryDate, deliveryDate ?: timeAgoText, 0, null, false, false, 30)
            }
        }
    }

    companion object {
        const val TYPE_ACTIVE_ORDER = 2
        const val TYPE_LOADER = 3
    }
}
