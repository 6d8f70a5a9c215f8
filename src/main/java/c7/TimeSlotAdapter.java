/*
 * Shows one expandable card per date string in dateList, each holding a nested vertical list of
 * that date's time slots. Every bind builds a new SlotItemAdapter over the allSlots entries whose
 * date equals the row's date and links it back through a DateSelectionBridge, which forwards a
 * pick to listener, re-marks slots and refreshes this whole list. The card header shows the date
 * as weekday, day, short month and year from locale resources, plus a slot count. The card root
 * and the arrow toggle the nested list through DateViewHolder.toggleSlots. Callers fill dateList
 * and allSlots before notifying the adapter.
 */
package c7;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.dialog.FormatUtils;
import app.model3.DateSlot;
import app.model3.TimeSlot;
import app.ui.layout.GigPackageItemBinding;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;

import datelib.DateLibException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class TimeSlotAdapter extends RecyclerView.Adapter {
    /**
     * Outside receiver of slot picks; DateSelectionBridge calls it before updating checked flags.
     */
    public final SlotSelectionCallback listener;
    /**
     * Nested adapter of the most recently bound row only; each bind replaces it, so it does not
     * track the other rows.
     */
    public SlotItemAdapter subMenuAdapter;
    /**
     * Slot list whose isChecked flags DateSelectionBridge rewrites on each pick; this class itself
     * only creates it empty.
     */
    public ArrayList<TimeSlot> slots;
    /**
     * One card per entry; each entry is expected in yyyy-MM-dd form, as parsed in
     * onBindViewHolder.
     */
    public ArrayList<String> dateList = new ArrayList<>();
    /**
     * Pool of slots across all dates; each row filters it by exact date string equality.
     */
    public ArrayList<DateSlot> allSlots = new ArrayList<>();

    public interface SlotSelectionCallback {
        void onSlotSelected(long slotId, String date);
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateHolder = (DateViewHolder) holder;
        String date = dateList.get(position);
        String practiceDate = date;
        // A fresh inner adapter per bind means a rebind triggered by DateSelectionBridge rebuilds
        // every visible nested list from allSlots.
        subMenuAdapter = new SlotItemAdapter(new DateSelectionBridge(this));
        SlotItemAdapter slotItemAdapter = subMenuAdapter;
        slotItemAdapter.slots = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) dateHolder.binding.rvTimes;
        recyclerView.setAdapter(subMenuAdapter);
        Context context = dateHolder.itemView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        // Only the slots that fall on this row's date
        ArrayList<DateSlot> arrayList = new ArrayList<>();
        ArrayList<DateSlot> arrayList2 = allSlots;
        Iterator<DateSlot> it = arrayList2.iterator();
        while (it.hasNext()) {
            DateSlot dateSlot = it.next();
            // Objects.equals tolerates a null on either side without throwing; the match is exact
            // text, so a slot whose date string carries extra characters, such as a time part, is
            // left out of every row.
            if (Objects.equals(practiceDate, dateSlot.date)) {
                arrayList.add(dateSlot);
            }
        }
        SlotItemAdapter slotItemAdapter2 = subMenuAdapter;
        slotItemAdapter2.slots.clear();
        // The filtered list replaces the inner adapter's list, so the inner rows show this row's
        // date only.
        slotItemAdapter2.slots = arrayList;
        slotItemAdapter2.notifyDataSetChanged();
        GigPackageItemBinding gigPackageItemBinding = dateHolder.binding;
        TextHelper textHelper = TextHelper.INSTANCE;
        AppCompatTextView appCompatTextView = (AppCompatTextView) gigPackageItemBinding.tvSlotDated;
        Locale locale = Locale.US;
        String practiceDateText = null;
        Date parsedDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        // Parsing follows yyyy-MM-dd under Locale.US; on failure the trace is printed and the
        // header text stays null.
        try {
            parsedDate = simpleDateFormat.parse(practiceDate);
        } catch (ParseException e) {
            e.printStackTrace();
            parsedDate = null;
        }
        if (parsedDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(parsedDate);
            AppConfig config = AppConfig.INSTANCE;
            LiveData liveData = AppConfig.localeLiveData;
            Resources localizedResources = config.getLocalizedResources((String) liveData.getValue());
            // Field 7 is Calendar.DAY_OF_WEEK, which runs 1 to 7, so 1 selects datelib_day_01 and
            // 7 selects datelib_day_07; the default throw is not reached for values Calendar
            // returns.
            int i = cal.get(7);
            int i2;
            switch (i) {
                case 1:
                    i2 = R.string.datelib_day_01;
                    break;
                case 2:
                    i2 = R.string.datelib_day_02;
                    break;
                case 3:
                    i2 = R.string.datelib_day_03;
                    break;
                case 4:
                    i2 = R.string.datelib_day_04;
                    break;
                case 5:
                    i2 = R.string.datelib_day_05;
                    break;
                case 6:
                    i2 = R.string.datelib_day_06;
                    break;
                case 7:
                    i2 = R.string.datelib_day_07;
                    break;
                default:
                    throw new DateLibException("Illegal day " + i + ", must be a valid day in Calendar.**DAY");
            }
            String string = localizedResources.getString(i2);
            Resources localizedResources2 = config.getLocalizedResources((String) liveData.getValue());
            // Field 2 is Calendar.MONTH, which counts from 0, so 0 picks datelib_month_short_01
            // and 11 picks datelib_month_short_12.
            int i3 = cal.get(2);
            int i4;
            switch (i3) {
                case 0:
                    i4 = R.string.datelib_month_short_01;
                    break;
                case 1:
                    i4 = R.string.datelib_month_short_02;
                    break;
                case 2:
                    i4 = R.string.datelib_month_short_03;
                    break;
                case 3:
                    i4 = R.string.datelib_month_short_04;
                    break;
                case 4:
                    i4 = R.string.datelib_month_short_05;
                    break;
                case 5:
                    i4 = R.string.datelib_month_short_06;
                    break;
                case 6:
                    i4 = R.string.datelib_month_short_07;
                    break;
                case 7:
                    i4 = R.string.datelib_month_short_08;
                    break;
                case 8:
                    i4 = R.string.datelib_month_short_09;
                    break;
                case 9:
                    i4 = R.string.datelib_month_short_10;
                    break;
                case 10:
                    i4 = R.string.datelib_month_short_11;
                    break;
                case 11:
                    i4 = R.string.datelib_month_short_12;
                    break;
                default:
                    throw new DateLibException("Illegal month " + i3 + ", must be a valid month in Calendar.MONTH");
            }
            String string2 = localizedResources2.getString(i4);
            Locale formatLocale = Locale.US;
            // Fields 5 and 1 are DAY_OF_MONTH and YEAR; the pattern orders them as weekday, comma,
            // day, short month and year.
            practiceDateText = FormatUtils.formatLocalized(new Object[]{string, cal.get(5), string2, cal.get(1)}, 4, formatLocale,
                    "%s, %d %s %d", "format(locale, format, *args)");
        }
        // A null text here comes from an unparseable date.
        TextHelper.bindText(textHelper, appCompatTextView, practiceDateText, 4, null, false, false, 28);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) gigPackageItemBinding.tvSlots;
        // size counts only this row's slots; exactly 1 takes label_slot, while 0 or 2 and above
        // take label_slots, so 3 slots read as 3, a space and the label_slots string.
        int size = arrayList.size();
        StringBuilder sb;
        if (size == 1) {
            sb = new StringBuilder();
            sb.append(size);
            sb.append(' ');
            // With no current Resources the label falls back to empty, leaving just the number and
            // a trailing space.
            Resources resources = RequestHeaders.getCurrentResources();
            String string3 = resources == null ? null : resources.getString(R.string.label_slot);
            if (string3 == null) {
                string3 = "";
            }
            sb.append(string3);
        } else {
            sb = new StringBuilder();
            sb.append(size);
            sb.append(' ');
            Resources resources2 = RequestHeaders.getCurrentResources();
            String string4 = resources2 == null ? null : resources2.getString(R.string.label_slots);
            if (string4 == null) {
                string4 = "";
            }
            sb.append(string4);
        }
        appCompatTextView2.setText(sb.toString());
        Typeface typeface;
        AppConfig appConfig = AppConfig.INSTANCE;
        String currentLocaleCode = appConfig.getCurrentLocaleCode();
        // 3121 = "ar", 3241 = "en", 3710 = "tr"
        int hashCode = currentLocaleCode.hashCode();
        // Switching on hashCode first and then confirming with equals guards against another code
        // sharing the hash; any locale besides ar, en and tr throws here, after the header and
        // count text are set but before any click listener is attached.
        if (hashCode != 3121) {
            if (hashCode != 3241) {
                if (hashCode == 3710 && currentLocaleCode.equals("tr")) {
                    typeface = TypefaceLoader.englishMediumFont;
                    appCompatTextView2.setTypeface(typeface);
                    // The card root is given SlotCardClickAction and then SlotCardTapAction, the
                    // arrow ArrowClickAction; each one only calls toggleSlots on this row's
                    // holder.
                    CardView cardView = (CardView) gigPackageItemBinding.clvSlotItemRoot;
                    ViewClickExtensionsKt.setOnThrottledClickListener(cardView, new SlotCardClickAction(dateHolder));
                    AppCompatImageView appCompatImageView = (AppCompatImageView) gigPackageItemBinding.ivArrow;
                    ViewClickExtensionsKt.setOnThrottledClickListener(appCompatImageView, new ArrowClickAction(dateHolder));
                    CardView cardView2 = (CardView) gigPackageItemBinding.clvSlotItemRoot;
                    ViewClickExtensionsKt.setOnThrottledClickListener(cardView2, new SlotCardTapAction(dateHolder));
                } else {
                    throw new IllegalStateException(("TypefaceLoader.boldFont: Illegal locale: " + currentLocaleCode).toString());
                }
            } else if (currentLocaleCode.equals("en")) {
                typeface = TypefaceLoader.englishMediumFont;
                appCompatTextView2.setTypeface(typeface);
                CardView cardView3 = (CardView) gigPackageItemBinding.clvSlotItemRoot;
                ViewClickExtensionsKt.setOnThrottledClickListener(cardView3, new SlotCardClickAction(dateHolder));
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) gigPackageItemBinding.ivArrow;
                ViewClickExtensionsKt.setOnThrottledClickListener(appCompatImageView2, new ArrowClickAction(dateHolder));
                CardView cardView22 = (CardView) gigPackageItemBinding.clvSlotItemRoot;
                ViewClickExtensionsKt.setOnThrottledClickListener(cardView22, new SlotCardTapAction(dateHolder));
            } else {
                throw new IllegalStateException(("TypefaceLoader.boldFont: Illegal locale: " + currentLocaleCode).toString());
            }
        } else if (currentLocaleCode.equals("ar")) {
            // Only ar selects the Arabic medium font; en and tr share the English one, and the
            // listener wiring is the same in all three branches.
            typeface = TypefaceLoader.arabicMediumFont;
            appCompatTextView2.setTypeface(typeface);
            CardView cardView32 = (CardView) gigPackageItemBinding.clvSlotItemRoot;
            ViewClickExtensionsKt.setOnThrottledClickListener(cardView32, new SlotCardClickAction(dateHolder));
            AppCompatImageView appCompatImageView22 = (AppCompatImageView) gigPackageItemBinding.ivArrow;
            ViewClickExtensionsKt.setOnThrottledClickListener(appCompatImageView22, new ArrowClickAction(dateHolder));
            CardView cardView222 = (CardView) gigPackageItemBinding.clvSlotItemRoot;
            ViewClickExtensionsKt.setOnThrottledClickListener(cardView222, new SlotCardTapAction(dateHolder));
        } else {
            throw new IllegalStateException(("TypefaceLoader.boldFont: Illegal locale: " + currentLocaleCode).toString());
        }
    }

    /**
     * Wraps a card's GigPackageItemBinding; the nested list's visibility is the only record of
     * whether the card is expanded.
     */
    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final GigPackageItemBinding binding;

        public DateViewHolder(GigPackageItemBinding binding) {
            super((CardView) binding.root);
            this.binding = binding;
        }

        // Expands or collapses the list of time slots for this date
        public final void toggleSlots() {
            int i;
            GigPackageItemBinding gigPackageItemBinding = binding;
            // Visibility 8 is View.GONE; from there the list is shown as 0, View.VISIBLE, with an
            // AutoTransition animating the card's layout change, and the arrow flips to point up.
            if (((RecyclerView) gigPackageItemBinding.rvTimes).getVisibility() == 8) {
                CardView cardView = (CardView) gigPackageItemBinding.clvSlotItemRoot;
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ((RecyclerView) gigPackageItemBinding.rvTimes).setVisibility(0);
                i = R.drawable.ic_arrow_up;
            } else {
                // Ending transitions first stops any expand animation still running on the card,
                // so hiding takes effect at once and the arrow turns back down.
                TransitionManager.endTransitions((CardView) binding.clvSlotItemRoot);
                ((RecyclerView) gigPackageItemBinding.rvTimes).setVisibility(8);
                i = R.drawable.ic_arrow_down;
            }
            ((AppCompatImageView) gigPackageItemBinding.ivArrow).setImageResource(i);
        }
    }

    /**
     * Only slots is created here; dateList and allSlots start empty from their field initializers,
     * so the list shows nothing until a caller fills them.
     */
    public TimeSlotAdapter(SlotSelectionCallback listener) {
        this.listener = listener;
        this.slots = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // The layout is inflated unattached, as RecyclerView adds the row itself, and then each
        // required child is looked up in turn.
        View inflate = from.inflate(R.layout.list_time_slot_item, parent, false);
        // i tracks the id under lookup, so the final exception names the first child missing from
        // list_time_slot_item.
        int i = R.id.iv_arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow);
        if (appCompatImageView != null) {
            i = R.id.rv_times;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_times);
            if (recyclerView != null) {
                i = R.id.tv_slot_dated;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_slot_dated);
                if (appCompatTextView != null) {
                    i = R.id.tv_slots;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_slots);
                    if (appCompatTextView2 != null) {
                        // The inflated root is the CardView itself and fills both card positions
                        // of the binding, which is how root and clvSlotItemRoot can both be cast
                        // to CardView.
                        GigPackageItemBinding gigPackageItemBinding = new GigPackageItemBinding((CardView) inflate, (CardView) inflate, appCompatImageView, recyclerView, appCompatTextView, appCompatTextView2);
                        return new DateViewHolder(gigPackageItemBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
