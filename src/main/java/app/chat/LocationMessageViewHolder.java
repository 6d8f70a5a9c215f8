/*
 * Binds one chat row for a shared location: a static map image centred on the message's
 * coordinates, the message text as the location label, an optional date header and an optional
 * time label. Although bind is written above the constructor, it can only run after the
 * constructor has cached the view fields. bind writes the label and builds the map request URL
 * from latitude, longitude and a key taken from string resources. It then loads the map, fills or
 * hides the header and time, and finally attaches a click handler to the whole message bubble. The
 * owner receives clicks through clickListener, which is read only when a click happens.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.base.models.Message;
import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class LocationMessageViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout messageLayout;

    public final ConstraintLayout timestampLayout;

    public final TextView timestampView;

    public final ImageView mapImageView;

    public final TextView locationTextView;

    public final TextView timeView;

    /**
     * While this is null, taps on the bubble do nothing; otherwise it receives the tapped view and
     * the message from the most recent bind.
     */
    public Function2<? super View, ? super Message, Unit> clickListener;

    public final void bind(Message message, String timestamp, String time) {
        TextHelper.bindText(TextHelper.INSTANCE, locationTextView, message.getMessage(), 4, null, false, false, 28);
        // Clipping keeps the map drawn inside the view's outline, which by default follows the
        // shape of its background.
        mapImageView.setClipToOutline(true);
        RequestManager requestManager = Glide.with(this.itemView.getContext());
        String latitude = message.getLatitude();
        String longitude = message.getLongitude();
        // The key is read from resources on every bind, and the following check stops with an
        // error if that lookup returns null.
        String googleMapsKey = itemView.getContext().getString(R.string.google_maps_key);
        Intrinsics.checkNotNullExpressionValue(googleMapsKey, "itemView.context.getStri\u2026R.string.google_maps_key)");
        // For example, latitude "1.5" and longitude "2.5" give center=1.5,2.5 and a blue marker at
        // 1.5,2.5 on a 500x500 image at zoom 15. A null coordinate is inserted as the text "null"
        // by Java string concatenation.
        String mapUrl = "https://maps.google.com/maps/api/staticmap?center=" + latitude + "," + longitude + "&zoom=15&size=500x500&sensor=false&markers=color:blue|" + latitude + "," + longitude + "&key=" + googleMapsKey;
        // Loads the static map of the shared location into the image view
        RequestBuilder request = requestManager.load(mapUrl);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.centerCrop())
                .placeholder(R.color.colorPrimary))
                .error(R.color.black_quarter))
                .into(mapImageView);
        // A null or blank header or time hides its view; the VISIBLE branches undo GONE left over
        // from an earlier bind of this recycled holder.
        if (timestamp == null || StringsKt.isBlank(timestamp)) {
            timestampLayout.setVisibility(View.GONE);
        } else {
            timestampLayout.setVisibility(View.VISIBLE);
            TextHelper.bindText(TextHelper.INSTANCE, timestampView, timestamp, 4, null, false, false, 28);
        }
        if (time == null || StringsKt.isBlank(time)) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            TextHelper.bindText(TextHelper.INSTANCE, timeView, time, 4, null, false, false, 28);
        }
        // Forwards clicks on the message bubble to the listener together with the bound message
        final class LocationClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            LocationClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Function2<? super View, ? super Message, Unit> function2 = LocationMessageViewHolder.this.clickListener;
                if (function2 != null) {
                    function2.invoke(v, message);
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(messageLayout, new LocationClickHandler());
    }

    /**
     * Each lookup is null-checked and cast, so a layout missing one of these ids, or using another
     * view class for one, fails when the holder is created.
     */
    public LocationMessageViewHolder(View itemView) {
        super(itemView);

        View root = itemView.findViewById(R.id.cl_root);
        Intrinsics.checkNotNullExpressionValue(root, "itemView.findViewById(R.id.cl_root)");
        this.rootLayout = (ConstraintLayout) root;

        View msgContainer = itemView.findViewById(R.id.cl_msg);
        Intrinsics.checkNotNullExpressionValue(msgContainer, "itemView.findViewById(R.id.cl_msg)");
        this.messageLayout = (ConstraintLayout) msgContainer;

        View timestampContainer = itemView.findViewById(R.id.l_timestamp);
        Intrinsics.checkNotNullExpressionValue(timestampContainer, "itemView.findViewById(R.id.l_timestamp)");
        this.timestampLayout = (ConstraintLayout) timestampContainer;

        View timestampText = itemView.findViewById(R.id.tv_timestamp);
        Intrinsics.checkNotNullExpressionValue(timestampText, "itemView.findViewById(R.id.tv_timestamp)");
        this.timestampView = (TextView) timestampText;

        View locationImage = itemView.findViewById(R.id.iv_location);
        Intrinsics.checkNotNullExpressionValue(locationImage, "itemView.findViewById(R.id.iv_location)");
        this.mapImageView = (ImageView) locationImage;

        View locationText = itemView.findViewById(R.id.tv_location);
        Intrinsics.checkNotNullExpressionValue(locationText, "itemView.findViewById(R.id.tv_location)");
        this.locationTextView = (TextView) locationText;

        View timeText = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeText;
    }
}
