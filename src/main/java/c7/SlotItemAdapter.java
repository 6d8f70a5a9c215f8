/*
 * Lists the time slots of one date as rows showing a formatted start time, a localized "to" label
 * and a formatted end time, each in the current locale's light font. The owner replaces slots with
 * the DateSlot entries to show, and each row reads the TimeSlot inside its entry. A checked slot
 * gets the lavender_trans background tint, tv_sub_header_4 text and a visible tick; others get
 * bg_et, tv_sub_header and no tick. Rows come from list_time_slots_sub_menu wrapped in an
 * OverlayBinding, and each bound row gets an ItemClickHandler carrying this adapter and its slot.
 */
package c7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.model3.DateSlot;
import app.model3.TimeSlot;
import app.paging.OverlayBinding;
import app.ui.list.ItemClickHandler;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;
import app.ui2.TimeFormatter;

import com.bravoria.client.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class SlotItemAdapter extends RecyclerView.Adapter {
    /**
     * Selection callback given at construction; TimeSlotAdapter passes a DateSelectionBridge here.
     */
    public final SlotSelectionCallback dateAdapter;
    /**
     * One row per entry; the owner assigns a new list and calls notifyDataSetChanged rather than
     * editing it in place.
     */
    public ArrayList<DateSlot> slots = new ArrayList<>();

    public interface SlotSelectionCallback {
        void onSlotSelected(long slotId, String date);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SlotItemViewHolder sh = (SlotItemViewHolder) holder;
        // A DateSlot may carry a null timeSlot; the null checks below then leave both times empty
        // and fall through to the unchecked styling.
        TimeSlot timeSlot = slots.get(position).timeSlot;
        // The listener is reset on every bind, so a recycled row never keeps the click target of
        // the slot it showed before.
        sh.itemView.setOnClickListener(new ItemClickHandler(this, timeSlot));
        OverlayBinding overlayBinding = sh.binding;
        AppCompatTextView appCompatTextView = (AppCompatTextView) overlayBinding.tvTimeFrom;
        Boolean isChecked = null;
        String str = null;
        if (timeSlot != null) {
            String startTime = timeSlot.startTime;
            if (startTime != null) {
                str = TimeFormatter.formatTimeString(startTime);
            }
        }
        appCompatTextView.setText(str);
        appCompatTextView.setTypeface(TypefaceLoader.getLightFont(AppConfig.INSTANCE.getCurrentLocaleCode()));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) overlayBinding.tvTimeTo;
        appCompatTextView2.setText((timeSlot == null || timeSlot.endTime == null) ? null : TimeFormatter.formatTimeString(timeSlot.endTime));
        appCompatTextView2.setTypeface(TypefaceLoader.getLightFont(AppConfig.INSTANCE.getCurrentLocaleCode()));
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) overlayBinding.tvTo;
        TextHelper.INSTANCE.setAppCompatTextFromResource(appCompatTextView3, R.string.label_to, 2);
        appCompatTextView3.setTypeface(TypefaceLoader.getLightFont(AppConfig.INSTANCE.getCurrentLocaleCode()));
        if (timeSlot != null) {
            isChecked = timeSlot.isChecked;
        }
        // isChecked is a Boolean that may be null; null counts as unchecked, as does a null slot.
        if (isChecked != null && isChecked) {
            ((ConstraintLayout) overlayBinding.layoutRoot).getBackground().setTint(ContextCompat.getColor(sh.itemView.getContext(), R.color.lavender_trans));
            ((AppCompatTextView) overlayBinding.tvTimeFrom).setTextColor(ScreenHelper.INSTANCE.getColor(sh.itemView.getContext(), R.color.tv_sub_header_4));
            ((AppCompatTextView) overlayBinding.tvTo).setTextColor(ScreenHelper.INSTANCE.getColor(sh.itemView.getContext(), R.color.tv_sub_header_4));
            ((AppCompatTextView) overlayBinding.tvTimeTo).setTextColor(ScreenHelper.INSTANCE.getColor(sh.itemView.getContext(), R.color.tv_sub_header_4));
            ((AppCompatImageView) overlayBinding.ivTick).setVisibility(0);
            // Returning here stops the unchecked styling below from overwriting this; both
            // branches set every color and the tick visibility because a recycled row may still
            // carry the other state's look (0 shows the tick, 8 removes it).
            return;
        }
        ((ConstraintLayout) overlayBinding.layoutRoot).getBackground().setTint(ContextCompat.getColor(sh.itemView.getContext(), R.color.bg_et));
        ((AppCompatTextView) overlayBinding.tvTimeFrom).setTextColor(ScreenHelper.INSTANCE.getColor(sh.itemView.getContext(), R.color.tv_sub_header));
        ((AppCompatTextView) overlayBinding.tvTo).setTextColor(ScreenHelper.INSTANCE.getColor(sh.itemView.getContext(), R.color.tv_sub_header));
        ((AppCompatTextView) overlayBinding.tvTimeTo).setTextColor(ScreenHelper.INSTANCE.getColor(sh.itemView.getContext(), R.color.tv_sub_header));
        ((AppCompatImageView) overlayBinding.ivTick).setVisibility(8);
    }

    /**
     * Holds the row's OverlayBinding so onBindViewHolder reaches the time texts, background and
     * tick without repeated view lookups.
     */
    public final class SlotItemViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_VALUE = 0;
        public final OverlayBinding binding;

        public SlotItemViewHolder(OverlayBinding binding) {
            super((ConstraintLayout) binding.layoutRoot);
            this.binding = binding;
        }
    }

    public SlotItemAdapter(SlotSelectionCallback slotSelectionCallback) {
        this.dateAdapter = slotSelectionCallback;
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.list_time_slots_sub_menu, parent, false);
        // i always holds the id being looked up, so the exception at the end names the first child
        // missing from the inflated layout.
        int i = R.id.flvTick;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flvTick);
        if (frameLayout != null) {
            i = R.id.ivTick;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivTick);
            if (appCompatImageView != null) {
                // The inflated root is itself the ConstraintLayout; it is passed twice into the
                // binding and ends up as the holder's itemView.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.tv_time_from;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_time_from);
                if (appCompatTextView != null) {
                    i = R.id.tv_time_to;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_time_to);
                    if (appCompatTextView2 != null) {
                        i = R.id.tv_to;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_to);
                        if (appCompatTextView3 != null) {
                            OverlayBinding slotSubItemBinding = new OverlayBinding(constraintLayout, frameLayout, appCompatImageView, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            return new SlotItemViewHolder(slotSubItemBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
