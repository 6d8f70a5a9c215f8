/*
 * RecyclerView adapter that shows orders as cards, each with an image, a title, a delivery line
 * and a creation time. onCreateViewHolder inflates the row layout and gathers its child views into
 * a PhoneMfaRequest binding held by the view holder. onBindViewHolder reads the order at a
 * position from the orders list and fills those views. The delivery line depends on the gig type:
 * "online" orders show the package deadline, "onsite" orders a formatted delivery date, and other
 * types get no value. Clicks on the row and on the options icon go through the two handler classes
 * to the nullable onItemClick and onOptionsClick callbacks.
 */
package app.gigs;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.core.AppConfig;
import app.model2.Order;
import app.model3.Gig;
import app.model3.Package;
import app.ui.layout.PhoneMfaRequest;
import app.ui2.ImageLoader;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import datelib.DateNames;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * The data behind every position, and getItemCount returns its size. The adapter never calls a
     * notify method itself, so callers that change the list must notify it.
     */
    public ArrayList<Order> orders = new ArrayList<>();
    /**
     * Called with the tapped order; while it is null, row taps do nothing.
     */
    public Function1<? super Order, Unit> onItemClick;
    /**
     * Called with the order whose options icon was tapped; while it is null, those taps do
     * nothing.
     */
    public Function1<? super Order, Unit> onOptionsClick;

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without lookups. The item
     * view given to the super constructor is the binding's mMfaPendingCredential cast to CardView.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final PhoneMfaRequest binding;

        public OrderViewHolder(PhoneMfaRequest binding) {
            super((CardView) binding.mMfaPendingCredential);
            this.binding = binding;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            OrderViewHolder holder = (OrderViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The position must be inside orders, or ArrayList.get throws
            // IndexOutOfBoundsException.
            Object objGet = this.orders.get(i);
            Intrinsics.checkNotNullExpressionValue(objGet, "ordersList[position]");
            Order order = (Order) objGet;

            PhoneMfaRequest binding = holder.binding;
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView ivOrderImage = (AppCompatImageView) binding.mRecaptchaToken;
            Intrinsics.checkNotNullExpressionValue(ivOrderImage, "ivOrderImage");
            Gig imageGig = order.gig;
            // With no gig the image URL passed is null; the logo drawable resource is passed along
            // with it.
            ImageLoader.loadImage$default(imageLoader, ivOrderImage, imageGig == null ? null : imageGig.thumbnail, null, false, R.drawable.ic_app_logo_3, null, null, null, 118);
            AppCompatImageView ivOptions = (AppCompatImageView) binding.mPhoneNumber;
            Intrinsics.checkNotNullExpressionValue(ivOptions, "ivOptions");
            // New handlers are created on every bind, each capturing this position's order.
            ViewClickExtensionsKt.setOnThrottledClickListener(ivOptions, new OptionsClickHandler(this, order));
            ConstraintLayout clItemRoot = (ConstraintLayout) binding.mRoot;
            Intrinsics.checkNotNullExpressionValue(clItemRoot, "clItemRoot");
            ViewClickExtensionsKt.setOnThrottledClickListener(clItemRoot, new ItemClickHandler(this, order));
            TextHelper textHelper = TextHelper.INSTANCE;
            TextView tvOrderTitle = (TextView) binding.mPhoneVerificationInfo;
            Intrinsics.checkNotNullExpressionValue(tvOrderTitle, "tvOrderTitle");
            Gig titleGig = order.gig;
            // An order with no gig binds a null title.
            TextHelper.bindText(textHelper, tvOrderTitle, titleGig == null ? null : titleGig.title, 4, null, false, false, 28);
            Gig typeGig = order.gig;
            String type = typeGig == null ? null : typeGig.type;
            // areEqual is null-safe, so an order with no gig or no type fails both type checks and
            // ends up in the else branch with no date.
            if (Intrinsics.areEqual(type, "online")) {
                Package packageR = order.packageDetails;
                String strFormat = null;
                if (packageR != null) {
                    Long dDeadlineTime = packageR.deadlineTime;
                    String deadlineTime = dDeadlineTime == null ? null : dDeadlineTime.toString();
                    String deadlineUnit = packageR.deadlineUnit;
                    if (deadlineUnit != null && deadlineTime != null) {
                        // Joins the two parts with a space: deadlineTime 3 and unit "days" give "3
                        // days". Both parts must be present, or strFormat stays null.
                        strFormat = String.format(Locale.US, "%s %s", Arrays.copyOf(new Object[]{deadlineTime, deadlineUnit}, 2));
                        Intrinsics.checkNotNullExpressionValue(strFormat, "format(locale, format, *args)");
                    }
                }
                TextView orderLabelDeliveryDate = (TextView) binding.mSessionInfo;
                Intrinsics.checkNotNullExpressionValue(orderLabelDeliveryDate, "orderLabelDeliveryDate");
                // The label gets the delivery_time string only when there is a value to show
                // beside it; otherwise both the label and the value are bound with null.
                if (strFormat != null) {
                    TextHelper.bindText(textHelper, orderLabelDeliveryDate, R.string.delivery_time, 0, null, false, false, 30);
                } else {
                    TextHelper.bindText(textHelper, orderLabelDeliveryDate, null, 0, null, false, false, 30);
                }
                TextView orderDeliveryDate = (TextView) binding.mMfaEnrollmentId;
                Intrinsics.checkNotNullExpressionValue(orderDeliveryDate, "orderDeliveryDate");
                TextHelper.bindText(textHelper, orderDeliveryDate, strFormat, 0, null, false, false, 30);
            } else {
                String string = null;
                if (Intrinsics.areEqual(type, "onsite")) {
                    String strB = order.deliveryDate;
                    if (strB != null) {
                        Date date;
                        try {
                            // The date is read as day-month-year in UTC. A string the parser
                            // cannot read throws ParseException, which is logged and leaves date
                            // null.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            date = simpleDateFormat.parse(strB);
                        } catch (Exception e) {
                            e.printStackTrace();
                            date = null;
                        }
                        if (date != null) {
                            // Month names come from resources for the app's current locale, while
                            // Locale.US in String.format keeps the digits ASCII.
                            Resources localizedResources = AppConfig.INSTANCE.getLocalizedResources(AppConfig.localeLiveData.getValue());
                            Locale locale = Locale.US;
                            Calendar calendar = Calendar.getInstance(locale);
                            calendar.setTime(date);
                            // Fields are read in UTC, the zone used for parsing, so the day and
                            // month match the input string whatever the device zone is.
                            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Object[] args = new Object[3];
                            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH
                            // counts from 0, so March reaches monthShortName as 2.
                            args[0] = calendar.get(5);
                            int month = calendar.get(2);
                            String monthName = DateNames.monthShortName(localizedResources, month);
                            Intrinsics.checkNotNullExpressionValue(monthName, "when (month) {\n        C\u2026in Calendar.MONTH\")\n    }");
                            args[1] = monthName;
                            args[2] = calendar.get(1);
                            // The day is not zero-padded, so the fifth day prints as 5, not 05,
                            // before the month name and the year.
                            string = String.format(locale, "%d %s %d", Arrays.copyOf(args, 3));
                            Intrinsics.checkNotNullExpressionValue(string, "format(locale, format, *args)");
                        }
                    }
                }
                TextView orderLabelDeliveryDate2 = (TextView) binding.mSessionInfo;
                Intrinsics.checkNotNullExpressionValue(orderLabelDeliveryDate2, "orderLabelDeliveryDate");
                // Same rule as the online branch, but with the label_delivery_date string.
                if (string != null) {
                    TextHelper.bindText(textHelper, orderLabelDeliveryDate2, R.string.label_delivery_date, 0, null, false, false, 30);
                } else {
                    TextHelper.bindText(textHelper, orderLabelDeliveryDate2, null, 0, null, false, false, 30);
                }
                TextView orderDeliveryTime = (TextView) binding.mMfaEnrollmentId;
                Intrinsics.checkNotNullExpressionValue(orderDeliveryTime, "orderDeliveryDate");
                TextHelper.bindText(textHelper, orderDeliveryTime, string, 0, null, false, false, 30);
            }
            String strB2 = order.createdAt;
            String createdAtText;
            if (strB2 != null) {
                Date createdDate;
                try {
                    // ISO_INSTANT parsing gives an instant in time. Text it cannot parse throws,
                    // is logged, and leaves the created-at text null.
                    createdDate = Date.from(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(strB2)));
                } catch (Exception e) {
                    e.printStackTrace();
                    createdDate = null;
                }
                if (createdDate != null) {
                    Resources localizedResources2 = AppConfig.INSTANCE.getLocalizedResources(AppConfig.localeLiveData.getValue());
                    Locale locale = Locale.US;
                    Calendar calendar2 = Calendar.getInstance(locale);
                    calendar2.setTime(createdDate);
                    // Unlike the delivery date, the creation time is shown in the device's default
                    // zone.
                    calendar2.setTimeZone(TimeZone.getDefault());
                    // Calendar.HOUR is 0 at noon and midnight; a 12-hour clock shows 12 there.
                    int hour = calendar2.get(10);
                    // Fields 2, 5, 1, 12 and 9 are MONTH, DAY_OF_MONTH, YEAR, MINUTE and AM_PM,
                    // giving month, day, year, 12-hour time and marker. %2d pads the hour with a
                    // space, so 9:05 in the morning prints " 9:05", and 13:07 gives hour 1, "
                    // 1:07", and the PM marker.
                    createdAtText = String.format(locale, "%s %d, %d %2d:%02d %s", Arrays.copyOf(new Object[]{DateNames.monthShortName(localizedResources2, calendar2.get(2)), calendar2.get(5), calendar2.get(1), hour == 0 ? 12 : hour, calendar2.get(12), DateNames.amPm(localizedResources2, calendar2.get(9))}, 6));
                    Intrinsics.checkNotNullExpressionValue(createdAtText, "format(locale, format, *args)");
                } else {
                    createdAtText = null;
                }
            } else {
                createdAtText = null;
            }
            TextView tvCreatedAt = (TextView) binding.mSafetyNetToken;
            Intrinsics.checkNotNullExpressionValue(tvCreatedAt, "tvCreatedAt");
            // Null when createdAt is missing or cannot be parsed.
            TextHelper.bindText(textHelper, tvCreatedAt, createdAtText, 0, null, false, false, 30);
        } catch (Throwable p1) {
            // Every throwable from the bind leaves here unchanged. rethrow never returns, so the
            // throw keyword only satisfies the compiler.
            throw rethrow(p1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // still passed so layout params are built for it.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order, parent, false);
        // i2 always holds the ID being looked up, so the exception below names the first view
        // missing from the layout.
        int i2 = R.id.cl_item_root;
        ConstraintLayout constraintLayoutFindViewByIdInChildren = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_item_root);
        if (constraintLayoutFindViewByIdInChildren != null) {
            i2 = R.id.iv_options;
            AppCompatImageView appCompatImageViewFindViewByIdInChildren = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_options);
            if (appCompatImageViewFindViewByIdInChildren != null) {
                i2 = R.id.iv_order_image;
                AppCompatImageView appCompatImageViewFindViewByIdInChildren2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_order_image);
                if (appCompatImageViewFindViewByIdInChildren2 != null) {
                    i2 = R.id.orderDeliveryDate;
                    TextView textViewFindViewByIdInChildren = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.orderDeliveryDate);
                    if (textViewFindViewByIdInChildren != null) {
                        i2 = R.id.orderLabelDeliveryDate;
                        TextView textViewFindViewByIdInChildren2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.orderLabelDeliveryDate);
                        if (textViewFindViewByIdInChildren2 != null) {
                            i2 = R.id.tvCreatedAt;
                            TextView textViewFindViewByIdInChildren3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCreatedAt);
                            if (textViewFindViewByIdInChildren3 != null) {
                                i2 = R.id.tv_order_title;
                                TextView textViewFindViewByIdInChildren4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_order_title);
                                if (textViewFindViewByIdInChildren4 != null) {
                                    // All seven children were found. The inflated root itself is
                                    // cast to CardView, so the layout's root must be one.
                                    PhoneMfaRequest phoneMfaRequest = new PhoneMfaRequest((CardView) viewInflate, constraintLayoutFindViewByIdInChildren, appCompatImageViewFindViewByIdInChildren, appCompatImageViewFindViewByIdInChildren2, textViewFindViewByIdInChildren, textViewFindViewByIdInChildren2, textViewFindViewByIdInChildren3, textViewFindViewByIdInChildren4);
                                    return new OrderViewHolder(phoneMfaRequest);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the ID into its resource
        // name for the message.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2));
        throw new NullPointerException(strConcat);
    }
}
