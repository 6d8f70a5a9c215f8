/*
 * Feeds a RecyclerView of chat messages. Each Message in the public messages list is mapped to one
 * of eighteen view types, two per message kind, split on whether its toId equals
 * SessionState.chatId. onCreateViewHolder inflates the layout shared by each pair, checks it for
 * required child views and builds the matching holder. onBindViewHolder then picks bubble side,
 * background and colors from the view type before it hands the holder the message, an optional day
 * header and a formatted time. Timestamps are strings of epoch seconds turned into local times,
 * and parseTimestamp reduces them to calendar days so neighbouring messages can be compared.
 */
package chat.details;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AudioPlayer;
import app.chat.AudioMessageViewHolder;
import app.chat.DocumentViewHolder;
import app.chat.GigMessageViewHolder;
import app.chat.GigOfferViewHolder;
import app.chat.ImageMessageViewHolder;
import app.chat.JobMessageViewHolder;
import app.chat.LocationMessageViewHolder;
import app.chat.MessageActionCallback;
import app.chat.MessageClickCallback;
import app.chat.MessageSecondaryCallback;
import app.chat.MessageTapCallback;
import app.chat.TextMessageViewHolder;
import app.chat.VideoMessageViewHolder;
import app.core.RequestHeaders;
import app.pref2.SessionState;
import app.ui.layout.TimestampLayoutHelper;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;
import com.bravoria.base.models.Message;
import com.bravoria.client.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * RecyclerView keeps recycled holders apart by view type, so a holder built for a received type is
 * rebound only to received messages of the same kind. That is why each bind branch can set one
 * side's alignment and colors without undoing the other side's. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the numbering 0 to 17, and a number
 * outside it throws in both getItemViewType and onCreateViewHolder. Adding a message kind
 * therefore means a new pair in getItemViewType, a new case in onCreateViewHolder and a new branch
 * in onBindViewHolder.
 */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position. A null list counts as empty in getItemCount. Binding a
     * position also reads the element at position + 1 to decide the day header, so the order of
     * the list decides which rows get a header. Changes to the list must be reported to the
     * adapter through the usual RecyclerView notify calls, or positions read here can fall out of
     * range.
     */
    public ArrayList<Message> messages;
    /**
     * Click sink handed to the image, video, document and location holders and wrapped in the gig
     * offer callbacks. It is read again on each bind, so a listener assigned here reaches existing
     * holders the next time they are bound. It is passed on as is, so a null value reaches the
     * holders unchanged.
     */
    public Function2<? super View, ? super Message, Unit> onMessageActionListener;
    /**
     * Read once, when an AudioMessageViewHolder is created, and not at bind time. Assigning it
     * after audio rows exist leaves those holders with the earlier value, which is null if it was
     * never set.
     */
    public AudioPlayer audioPlayer;
    /**
     * Read only when a received gig offer is in state "2", where it fills the first argument of
     * the submitted-message string. The empty default is used until the caller assigns a name.
     */
    public String sellerName = "";

    /**
     * Formats day headers as a two-digit day, the full month name and a four-digit year in the
     * default locale. parseTimestamp also formats and parses back through this same instance to
     * cut an instant down to its day, so changing the pattern changes what counts as the same day.
     * For example, a pattern without the year would make parse fill in its default year, and days
     * from different years could then compare wrongly.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    /**
     * Renders each row's time on a 12-hour clock with an AM/PM marker. No zone is set, so
     * SimpleDateFormat uses the device's default zone, and the same instant shows different times
     * on devices set to different zones.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault()); // 09:57 PM

    // Even view types are messages sent to the current user, odd ones are messages sent by them.
    @Override
    public int getItemViewType(int position) {
        // Uses the same null-tolerant lookup as onBindViewHolder. A null list, a null element or a
        // null type all leave messageType null, which matches no branch and reaches the throw
        // below.
        var message = messages == null ? null : messages.get(position);
        var messageType = message == null ? null : message.getMessageType();

        // Type strings are compared exactly, case included, so "Photo" would not match "photo".
        // Within each pair the even number is chosen when getToId equals SessionState.chatId,
        // otherwise the odd one. Objects.equals treats two nulls as equal, so a message with a
        // null toId takes the even type while chatId is also null.
        if (Objects.equals(messageType, "message")) {
            // Example: a text message whose toId equals the session chat id gives 0, and the bind
            // code draws it from the start edge with the received background. Any other toId gives
            // 1, drawn from the end edge with the sent background.
            return Objects.equals(message.getToId(), SessionState.chatId) ? 0 : 1;
        } else if (Objects.equals(messageType, "photo")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 2 : 3;
        } else if (Objects.equals(messageType, "video")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 4 : 5;
        } else if (Objects.equals(messageType, "sound")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 6 : 7;
        } else if (Objects.equals(messageType, "melsavo")) {
            // The "melsavo" pair 8 and 9 is served by GigOfferViewHolder and
            // custom_gig_item_layout. The "gigreply" pair below uses GigMessageViewHolder instead.
            return Objects.equals(message.getToId(), SessionState.chatId) ? 8 : 9;
        } else if (Objects.equals(messageType, "location")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 10 : 11;
        } else if (Objects.equals(messageType, "document")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 12 : 13;
        } else if (Objects.equals(messageType, "gigreply")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 14 : 15;
        } else if (Objects.equals(messageType, "jobreply")) {
            return Objects.equals(message.getToId(), SessionState.chatId) ? 16 : 17;
        }

        // An unmapped kind fails here rather than falling back to a default layout. RecyclerView
        // asks for the type before creating or binding, so an unknown kind stops the list at that
        // row.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var message = messages == null ? null : messages.get(position);

        // A null element binds nothing and leaves the holder showing whatever it last displayed.
        if (message == null) return;

        // Starts null so that any failure before the header is decided leaves the row without one.
        Date date = null;

        // The date header is shown only where the day differs from the next message's day.
        try {
            // parseTimestamp yields local midnight of the message's day. Comparing these day
            // values instead of raw instants makes two messages from the same day compare equal.
            date = parseTimestamp(message.getTimestamp());

            // The last position has no neighbour, so it keeps its header whenever its own
            // timestamp parses.
            if (position + 1 != getItemCount()) {
                var nextMessage = messages == null ? null : messages.get(position + 1);
                // A null neighbour or a null timestamp makes parseTimestamp throw
                // NullPointerException. The catch below turns that into no header.
                var nextMessageDate = parseTimestamp(nextMessage == null ? null : nextMessage.getTimestamp());

                // Example: with this message on day D and the next item on day D-1, after is true
                // and the header stays. If both fall on D, or the next item is on a later day,
                // after is false and the header is cleared. So in a list kept newest first, each
                // day's header sits on that day's oldest message.
                if (!date.after(nextMessageDate)) {
                    date = null;
                }
            }
        } catch (Exception e) {
            // Any failure here, including a NumberFormatException from a non-numeric timestamp, is
            // logged and costs only the header. The same bad timestamp still makes the time parse
            // below throw.
            e.printStackTrace();
            date = null;
        }

        // dateStr is null whenever no header should show. The holders receive it as is, along with
        // the time.
        var dateStr = date == null ? null : dateFormat.format(date);

        // Timestamps are whole epoch seconds held in a string. Unlike the header code, this line
        // has no catch. A null timestamp throws NullPointerException, and text such as "12.5"
        // throws NumberFormatException out of the bind.
        var timestampMillis = Long.parseLong(Objects.requireNonNull(message.getTimestamp()));
        // The quoted 'Z' is plain text, not a zone field. Each format object therefore reads its
        // own string back under the zone it wrote it with: UTC here, the device zone for
        // targetFormat.
        var sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        var originalTime = new Date();
        // Example: a stored value of "1700000000" becomes 1700000000000 ms. Long arithmetic does
        // not check overflow, so values above Long.MAX_VALUE / 1000 wrap around in this
        // multiplication.
        originalTime.setTime(timestampMillis * 1000);
        var targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The device zone is read each time a row is bound, so a zone change shows up in times on
        // the next bind.
        targetFormat.setTimeZone(TimeZone.getDefault());
        // Starts as the plain millisecond value so that a ParseException in the round trip below
        // still leaves a usable instant for timeFormat.
        var convertedTimestampMillis = timestampMillis * 1000;

        // The instant is written and read back first with the UTC format and then with the
        // device-zone format. Each step pairs format and parse on the same object, and only a
        // ParseException stops the chain, which leaves the earlier value.
        try {
            var formattedDate = sourceFormat.format(originalTime);
            var convertedDate = sourceFormat.parse(formattedDate);
            var formattedDate1 = targetFormat.format(convertedDate);
            convertedTimestampMillis = targetFormat.parse(formattedDate1).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        var originalTime1 = new Date(convertedTimestampMillis);
        // The time string is built once here and handed to every holder type alike, whatever its
        // kind or side.
        var time = timeFormat.format(originalTime1);

        // Dispatch is on the holder's class first and then on the view type. onCreateViewHolder
        // builds exactly one holder class per pair, so each class test selects one pair, and the
        // view type then picks the received or sent side.
        if (holder instanceof TextMessageViewHolder) {
            // The type is recomputed from the list rather than taken from the holder. If the
            // message at this position changed side without a notify, neither side's branch
            // matches and nothing is bound; the same holds for every holder class below.
            var viewType = getItemViewType(position);

            // Received text is anchored to the parent's start edge, with the received background
            // and the sub-header text color.
            if (viewType == 0) {
                var tvHolder = (TextMessageViewHolder) holder;
                tvHolder.messageLayout.setBackground(ContextCompat.getDrawable(tvHolder.itemView.getContext(), R.drawable.v_msg_recv_bg));

                // The set is cloned from the live root so the layout's other constraints are kept.
                // 6 is ConstraintSet.START, so the bubble (cl_msg) is pinned to the root's start
                // and the time (tv_time) to the bubble's start. applyTo writes the changed set
                // back to rootLayout.
                var set1 = new ConstraintSet();
                set1.clone(tvHolder.rootLayout);
                set1.connect(R.id.cl_msg, 6, tvHolder.rootLayout.getId(), 6);
                set1.connect(R.id.tv_time, 6, tvHolder.messageLayout.getId(), 6);
                set1.applyTo(tvHolder.rootLayout);

                TextMessageViewHolder textMessageViewHolder = tvHolder;
                TextView textView1 = textMessageViewHolder.messageView;
                TextColors.applyTextColor(textMessageViewHolder.itemView, R.color.tv_sub_header, textView1);

                // bind runs after layout and colors are set and receives the optional day header
                // and the formatted time.
                tvHolder.bind(message, dateStr, time);
            } else {
                var viewType1 = getItemViewType(position);

                // Sent text: 7 is ConstraintSet.END, so the bubble is pinned to the parent's end
                // edge and the time to the bubble's end, with the sent background and white text.
                if (viewType1 == 1) {
                    var tvHolder = (TextMessageViewHolder) holder;
                    tvHolder.messageLayout.setBackground(ContextCompat.getDrawable(tvHolder.itemView.getContext(), R.drawable.v_msg_sent_bg));

                    var set = new ConstraintSet();
                    set.clone(tvHolder.rootLayout);
                    set.connect(R.id.cl_msg, 7, tvHolder.rootLayout.getId(), 7);
                    set.connect(R.id.tv_time, 7, tvHolder.messageLayout.getId(), 7);
                    set.applyTo(tvHolder.rootLayout);

                    TextMessageViewHolder textMessageViewHolder1 = tvHolder;
                    TextView textView = textMessageViewHolder1.messageView;
                    TextColors.applyTextColor(textMessageViewHolder1.itemView, android.R.color.white, textView);

                    tvHolder.bind(message, dateStr, time);
                }
            }
        } else {
            // Image rows set no background or text color here. Only the side and the click
            // listener are applied before bind, for both 2 and 3.
            if (holder instanceof ImageMessageViewHolder) {
                var viewType2 = getItemViewType(position);
                var imageViewHolder = (ImageMessageViewHolder) holder;

                if (viewType2 == 2) {
                    var clickListener = onMessageActionListener;

                    var set2 = new ConstraintSet();
                    set2.clone(imageViewHolder.rootLayout);
                    set2.connect(R.id.cl_msg, 6, imageViewHolder.rootLayout.getId(), 6);
                    set2.connect(R.id.tv_time, 6, imageViewHolder.messageLayout.getId(), 6);
                    set2.applyTo(imageViewHolder.rootLayout);

                    // The listener is copied into the holder on each bind, not at creation. A
                    // listener assigned after the holder was built therefore still reaches it once
                    // the row is rebound.
                    imageViewHolder.clickListener = clickListener;
                    imageViewHolder.bind(message, dateStr, time);
                } else {
                    var viewType3 = getItemViewType(position);

                    if (viewType3 == 3) {
                        var imageViewHolder2 = (ImageMessageViewHolder) holder;
                        var clickListener2 = onMessageActionListener;
                        var set3 = new ConstraintSet();
                        set3.clone(imageViewHolder2.rootLayout);
                        set3.connect(R.id.cl_msg, 7, imageViewHolder2.rootLayout.getId(), 7);
                        set3.connect(R.id.tv_time, 7, imageViewHolder2.messageLayout.getId(), 7);
                        set3.applyTo(imageViewHolder2.rootLayout);

                        imageViewHolder2.clickListener = clickListener2;
                        imageViewHolder2.bind(message, dateStr, time);
                    }
                }
            } else {
                // Video rows follow the image pattern: 4 is start-aligned and 5 end-aligned, and
                // both get the current action listener before bind.
                if (holder instanceof VideoMessageViewHolder) {
                    var viewType4 = getItemViewType(position);
                    var videoViewHolder = (VideoMessageViewHolder) holder;

                    if (viewType4 == 4) {
                        var clickListener3 = onMessageActionListener;
                        var set4 = new ConstraintSet();
                        set4.clone(videoViewHolder.rootLayout);
                        set4.connect(R.id.cl_msg, 6, videoViewHolder.rootLayout.getId(), 6);
                        set4.connect(R.id.tv_time, 6, videoViewHolder.messageLayout.getId(), 6);
                        set4.applyTo(videoViewHolder.rootLayout);

                        videoViewHolder.clickListener = clickListener3;
                        videoViewHolder.bind(message, dateStr, time);
                    } else if (viewType4 == 5) {
                        var videoViewHolder2 = (VideoMessageViewHolder) holder;
                        var clickListener4 = onMessageActionListener;
                        var set5 = new ConstraintSet();
                        set5.clone(videoViewHolder2.rootLayout);
                        set5.connect(R.id.cl_msg, 7, videoViewHolder2.rootLayout.getId(), 7);
                        set5.connect(R.id.tv_time, 7, videoViewHolder2.messageLayout.getId(), 7);
                        set5.applyTo(videoViewHolder2.rootLayout);

                        videoViewHolder2.clickListener = clickListener4;
                        videoViewHolder2.bind(message, dateStr, time);
                    }
                } else {
                    // Audio rows recolor their controls to contrast with the bubble: black on the
                    // received side and white on the sent side, with a separate progress drawable
                    // for each side's seek bar.
                    if (holder instanceof AudioMessageViewHolder) {
                        var viewType5 = getItemViewType(position);
                        var audioViewHolder = (AudioMessageViewHolder) holder;

                        if (viewType5 == 6) {
                            var set6 = new ConstraintSet();
                            set6.clone(audioViewHolder.rootLayout);
                            set6.connect(R.id.cl_msg, 6, audioViewHolder.rootLayout.getId(), 6);
                            set6.connect(R.id.tv_time, 6, audioViewHolder.messageLayout.getId(), 6);
                            set6.applyTo(audioViewHolder.rootLayout);

                            var audioMessageView = audioViewHolder.messageLayout;
                            // The received audio bubble uses the _2 variant of the received
                            // background, not the drawable used by text, document, location and
                            // reply rows.
                            audioMessageView.setBackground(ContextCompat.getDrawable(audioViewHolder.itemView.getContext(), R.drawable.v_msg_recv_bg_2));

                            int color = ContextCompat.getColor(audioViewHolder.itemView.getContext(), android.R.color.black);
                            var mode = PorterDuff.Mode.SRC_ATOP;
                            // SRC_ATOP paints the color only over the icon's opaque pixels, so the
                            // icon keeps its shape and turns black.
                            audioViewHolder.playButton.setColorFilter(color, mode);

                            int color1 = ContextCompat.getColor(audioViewHolder.itemView.getContext(), android.R.color.black);
                            var mode1 = PorterDuff.Mode.SRC_ATOP;
                            audioViewHolder.pauseButton.setColorFilter(color1, mode1);

                            // From API 29 (Q) the BlendModeColorFilter form is used, and older
                            // releases use the PorterDuff.Mode overload. Both paint the
                            // indeterminate spinner with the same color in SRC_ATOP mode.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                var indeterminateDrawable = audioViewHolder.loadingBar.getIndeterminateDrawable();
                                int color2 = ContextCompat.getColor(audioViewHolder.itemView.getContext(), android.R.color.black);
                                indeterminateDrawable.setColorFilter(new BlendModeColorFilter(color2, BlendMode.SRC_ATOP));
                            } else {
                                int color2 = ContextCompat.getColor(audioViewHolder.itemView.getContext(), android.R.color.black);
                                var mode2 = PorterDuff.Mode.SRC_ATOP;
                                audioViewHolder.loadingBar.getIndeterminateDrawable().setColorFilter(color2, mode2);
                            }

                            var seekBar = audioViewHolder.seekBar;
                            // The whole progress drawable is swapped on each bind because types 6
                            // and 7 share one player layout.
                            seekBar.setProgressDrawable(ContextCompat.getDrawable(audioViewHolder.itemView.getContext(), R.drawable.sb_audio_recv_player_progress));

                            AudioMessageViewHolder audioMessageViewHolder = audioViewHolder;
                            TextView textView4 = audioMessageViewHolder.currentPositionText;
                            TextColors.applyTextColor(audioMessageViewHolder.itemView, R.color.audio_player_primary, textView4);

                            TextView textView5 = audioMessageViewHolder.durationText;
                            TextColors.applyTextColor(audioMessageViewHolder.itemView, R.color.audio_player_primary, textView5);

                            audioViewHolder.bind(message, dateStr, time);
                        } else {
                            var viewType6 = getItemViewType(position);

                            if (viewType6 == 7) {
                                var audioViewHolder2 = (AudioMessageViewHolder) holder;
                                var set7 = new ConstraintSet();
                                set7.clone(audioViewHolder2.rootLayout);
                                set7.connect(R.id.cl_msg, 7, audioViewHolder2.rootLayout.getId(), 7);
                                set7.connect(R.id.tv_time, 7, audioViewHolder2.messageLayout.getId(), 7);
                                set7.applyTo(audioViewHolder2.rootLayout);

                                var audioMessageView1 = audioViewHolder2.messageLayout;
                                audioMessageView1.setBackground(ContextCompat.getDrawable(audioViewHolder2.itemView.getContext(), R.drawable.v_msg_sent_bg_2));

                                int color3 = ContextCompat.getColor(audioViewHolder2.itemView.getContext(), android.R.color.white);
                                var mode3 = PorterDuff.Mode.MULTIPLY;
                                // With white as the color, MULTIPLY leaves each pixel's color and
                                // alpha as drawn, so these sent-side icons show their own drawn
                                // colors. The received side's SRC_ATOP replaces them with black.
                                audioViewHolder2.playButton.setColorFilter(color3, mode3);

                                int color4 = ContextCompat.getColor(audioViewHolder2.itemView.getContext(), android.R.color.white);
                                var mode4 = PorterDuff.Mode.MULTIPLY;
                                audioViewHolder2.pauseButton.setColorFilter(color4, mode4);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    var indeterminateDrawable1 = audioViewHolder2.loadingBar.getIndeterminateDrawable();
                                    int color5 = ContextCompat.getColor(audioViewHolder2.itemView.getContext(), android.R.color.white);
                                    indeterminateDrawable1.setColorFilter(new BlendModeColorFilter(color5, BlendMode.SRC_ATOP));
                                } else {
                                    int color5 = ContextCompat.getColor(audioViewHolder2.itemView.getContext(), android.R.color.white);
                                    var mode5 = PorterDuff.Mode.SRC_ATOP;
                                    audioViewHolder2.loadingBar.getIndeterminateDrawable().setColorFilter(color5, mode5);
                                }

                                var seekBar1 = audioViewHolder2.seekBar;
                                // The sent player gets its own progress drawable, set on every
                                // bind just like the received one.
                                seekBar1.setProgressDrawable(ContextCompat.getDrawable(audioViewHolder2.itemView.getContext(), R.drawable.sb_audio_sent_player_progress));

                                AudioMessageViewHolder audioMessageViewHolder1 = audioViewHolder2;
                                TextView textView6 = audioMessageViewHolder1.currentPositionText;
                                TextColors.applyTextColor(audioMessageViewHolder1.itemView, android.R.color.white, textView6);

                                TextView textView7 = audioMessageViewHolder1.durationText;
                                TextColors.applyTextColor(audioMessageViewHolder1.itemView, android.R.color.white, textView7);

                                audioViewHolder2.bind(message, dateStr, time);
                            }
                        }
                    } else {
                        // Document rows color the document text and the indeterminate progress bar
                        // to match the bubble as well as setting side and background. Type 12 uses
                        // the sub-header color and black, and type 13 uses white for both.
                        if (holder instanceof DocumentViewHolder) {
                            var viewType7 = getItemViewType(position);
                            var documentViewHolder = (DocumentViewHolder) holder;

                            if (viewType7 == 12) {
                                var clickListener5 = onMessageActionListener;
                                var set8 = new ConstraintSet();
                                set8.clone(documentViewHolder.rootLayout);
                                set8.connect(R.id.cl_msg, 6, documentViewHolder.rootLayout.getId(), 6);
                                set8.connect(R.id.tv_time, 6, documentViewHolder.messageLayout.getId(), 6);
                                set8.applyTo(documentViewHolder.rootLayout);

                                var documentMessageView = documentViewHolder.messageLayout;
                                documentMessageView.setBackground(ContextCompat.getDrawable(documentViewHolder.itemView.getContext(), R.drawable.v_msg_recv_bg));

                                var documentTextView = documentViewHolder.documentText;
                                TextColors.applyTextColor(documentViewHolder.itemView, R.color.tv_sub_header, documentTextView);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    var indeterminateDrawable2 = documentViewHolder.progressBar.getIndeterminateDrawable();
                                    int color6 = ContextCompat.getColor(documentViewHolder.itemView.getContext(), android.R.color.black);
                                    indeterminateDrawable2.setColorFilter(new BlendModeColorFilter(color6, BlendMode.SRC_ATOP));
                                } else {
                                    int color6 = ContextCompat.getColor(documentViewHolder.itemView.getContext(), android.R.color.black);
                                    var mode6 = PorterDuff.Mode.SRC_ATOP;
                                    documentViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(color6, mode6);
                                }

                                // As with images, the listener is handed over on every bind before
                                // bind is called.
                                documentViewHolder.clickListener = clickListener5;
                                documentViewHolder.bind(message, dateStr, time);
                            } else {
                                var viewType8 = getItemViewType(position);

                                if (viewType8 == 13) {
                                    var documentViewHolder1 = (DocumentViewHolder) holder;
                                    var clickListener6 = onMessageActionListener;
                                    var set9 = new ConstraintSet();
                                    set9.clone(documentViewHolder1.rootLayout);
                                    set9.connect(R.id.cl_msg, 7, documentViewHolder1.rootLayout.getId(), 7);
                                    set9.connect(R.id.tv_time, 7, documentViewHolder1.messageLayout.getId(), 7);
                                    set9.applyTo(documentViewHolder1.rootLayout);

                                    var documentMessageView1 = documentViewHolder1.messageLayout;
                                    documentMessageView1.setBackground(ContextCompat.getDrawable(documentViewHolder1.itemView.getContext(), R.drawable.v_msg_sent_bg));

                                    var documentTextView1 = documentViewHolder1.documentText;
                                    TextColors.applyTextColor(documentViewHolder1.itemView, android.R.color.white, documentTextView1);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        var indeterminateDrawable3 = documentViewHolder1.progressBar.getIndeterminateDrawable();
                                        int color7 = ContextCompat.getColor(documentViewHolder1.itemView.getContext(), android.R.color.white);
                                        indeterminateDrawable3.setColorFilter(new BlendModeColorFilter(color7, BlendMode.SRC_ATOP));
                                    } else {
                                        int color7 = ContextCompat.getColor(documentViewHolder1.itemView.getContext(), android.R.color.white);
                                        var mode7 = PorterDuff.Mode.SRC_ATOP;
                                        documentViewHolder1.progressBar.getIndeterminateDrawable().setColorFilter(color7, mode7);
                                    }

                                    documentViewHolder1.clickListener = clickListener6;
                                    documentViewHolder1.bind(message, dateStr, time);
                                }
                            }
                        } else {
                            // Location rows color the location text and set the bubble background
                            // per side, then pass the current action listener before bind.
                            if (holder instanceof LocationMessageViewHolder) {
                                var viewType9 = getItemViewType(position);

                                if (viewType9 == 10) {
                                    var locationViewHolder = (LocationMessageViewHolder) holder;
                                    var clickListener7 = onMessageActionListener;
                                    var set10 = new ConstraintSet();
                                    set10.clone(locationViewHolder.rootLayout);
                                    set10.connect(R.id.cl_msg, 6, locationViewHolder.rootLayout.getId(), 6);
                                    set10.connect(R.id.tv_time, 6, locationViewHolder.messageLayout.getId(), 6);
                                    set10.applyTo(locationViewHolder.rootLayout);

                                    LocationMessageViewHolder locationMessageViewHolder = locationViewHolder;
                                    TextView textView8 = locationMessageViewHolder.locationTextView;
                                    TextColors.applyTextColor(locationMessageViewHolder.itemView, R.color.tv_sub_header, textView8);

                                    var locationMessageView = locationViewHolder.messageLayout;
                                    locationMessageView.setBackground(ContextCompat.getDrawable(locationViewHolder.itemView.getContext(), R.drawable.v_msg_recv_bg));

                                    locationViewHolder.clickListener = clickListener7;
                                    locationViewHolder.bind(message, dateStr, time);
                                } else {
                                    var viewType10 = getItemViewType(position);

                                    if (viewType10 == 11) {
                                        var locationViewHolder1 = (LocationMessageViewHolder) holder;
                                        var clickListener8 = onMessageActionListener;
                                        var set11 = new ConstraintSet();
                                        set11.clone(locationViewHolder1.rootLayout);
                                        set11.connect(R.id.cl_msg, 7, locationViewHolder1.rootLayout.getId(), 7);
                                        set11.connect(R.id.tv_time, 7, locationViewHolder1.messageLayout.getId(), 7);
                                        set11.applyTo(locationViewHolder1.rootLayout);

                                        LocationMessageViewHolder locationMessageViewHolder1 = locationViewHolder1;
                                        TextView textView9 = locationMessageViewHolder1.locationTextView;
                                        TextColors.applyTextColor(locationMessageViewHolder1.itemView, android.R.color.white, textView9);

                                        var locationMessageView1 = locationViewHolder1.messageLayout;
                                        locationMessageView1.setBackground(ContextCompat.getDrawable(locationViewHolder1.itemView.getContext(), R.drawable.v_msg_sent_bg));

                                        locationViewHolder1.clickListener = clickListener8;
                                        locationViewHolder1.bind(message, dateStr, time);
                                    }
                                }
                            } else {
                                // Gig offer rows ("melsavo") show offer fields, an accept button
                                // and a details button. Which of these are visible, what they say
                                // and which callback they fire depend on the melsaVo entry
                                // "isAccepted" and on the side. On the received side each offer
                                // field gets its own text shade, the accept button is white text
                                // and the details button is black.
                                if (holder instanceof GigOfferViewHolder) {
                                    var viewType11 = getItemViewType(position);
                                    var gigOfferViewHolder = (GigOfferViewHolder) holder;

                                    if (viewType11 == 8) {
                                        var clickListener9 = onMessageActionListener;
                                        var set12 = new ConstraintSet();
                                        set12.clone(gigOfferViewHolder.rootLayout);
                                        set12.connect(R.id.cl_msg, 6, gigOfferViewHolder.rootLayout.getId(), 6);
                                        set12.connect(R.id.tv_time, 6, gigOfferViewHolder.messageLayout.getId(), 6);
                                        set12.applyTo(gigOfferViewHolder.rootLayout);

                                        var gigMessageView = gigOfferViewHolder.messageLayout;
                                        gigMessageView.setBackground(ContextCompat.getDrawable(gigOfferViewHolder.itemView.getContext(), R.drawable.v_msg_recv_bg));

                                        GigOfferViewHolder gigOfferViewHolder2 = gigOfferViewHolder;
                                        TextView textView10 = gigOfferViewHolder2.deliveryTimeText;
                                        TextColors.applyTextColor(gigOfferViewHolder2.itemView, R.color.tv_sub_header_6, textView10);

                                        TextView textView11 = gigOfferViewHolder2.deliveryUnitText;
                                        TextColors.applyTextColor(gigOfferViewHolder2.itemView, R.color.tv_sub_header_6, textView11);

                                        TextView textView12 = gigOfferViewHolder2.currencyText;
                                        TextColors.applyTextColor(gigOfferViewHolder2.itemView, R.color.tv_sub_header_2, textView12);

                                        TextView textView13 = gigOfferViewHolder2.amountText;
                                        TextColors.applyTextColor(gigOfferViewHolder2.itemView, R.color.tv_sub_header_4, textView13);

                                        TextView textView14 = gigOfferViewHolder2.bodyText;
                                        TextColors.applyTextColor(gigOfferViewHolder2.itemView, R.color.tv_sub_header, textView14);

                                        TextView textView15 = gigOfferViewHolder2.acceptedText;
                                        TextColors.applyTextColor(gigOfferViewHolder2.itemView, R.color.tv_sub_header_9, textView15);

                                        var btnAccept = gigOfferViewHolder.acceptButton;
                                        TextColors.applyTextColor(gigOfferViewHolder.itemView, android.R.color.white, btnAccept);

                                        var btnDetails = gigOfferViewHolder.detailsButton;
                                        TextColors.applyTextColor(gigOfferViewHolder.itemView, android.R.color.black, btnDetails);

                                        // getCompoundDrawablesRelative returns the start, top, end
                                        // and bottom drawables, with null for an empty slot, so
                                        // the null check skips sides without an icon. SRC_IN keeps
                                        // each icon's shape and replaces its color with black.
                                        for (var drawable : gigOfferViewHolder.detailsButton.getCompoundDrawablesRelative()) {
                                            if (drawable != null) {
                                                int color8 = ContextCompat.getColor(gigOfferViewHolder.itemView.getContext(), android.R.color.black);
                                                var mode8 = PorterDuff.Mode.SRC_IN;
                                                drawable.setColorFilter(new PorterDuffColorFilter(color8, mode8));
                                            }
                                        }

                                        var btnAccept1 = gigOfferViewHolder.acceptButton;
                                        // The accept label is set before the state checks. State 0
                                        // sets it again, and state 2 replaces it with
                                        // view_submission.
                                        TextHelper.INSTANCE.setTextFromResource(btnAccept1, R.string.accept_gig, 4);
                                        // The accept button gets a throttled MessageActionCallback
                                        // holding the current listener and this message. State 2
                                        // below registers MessageTapCallback on the same button
                                        // later in this bind.
                                        ViewClickExtensionsKt.setOnThrottledClickListener(gigOfferViewHolder.acceptButton, new MessageActionCallback(clickListener9, message));

                                        // If isAccepted is absent or holds anything other than
                                        // "0", "1" or "2", none of the three branches runs.
                                        // Visibility, button labels other than accept, and body
                                        // text then stay as the holder last had them, and only the
                                        // colors, accept label and accept listener above are
                                        // refreshed. A message with no melsaVo map at all throws
                                        // at the check that follows.
                                        var melsaVo = message.getMelsaVo();
                                        // A "melsavo" message must carry its melsaVo map;
                                        // without it this throws.
                                        Objects.requireNonNull(melsaVo);

                                        // State "0" is an open offer: only the accept button
                                        // shows, labelled accept_gig. The test compares the raw
                                        // map value, so a value such as "00" is not treated as
                                        // state 0.
                                        if (Objects.equals(melsaVo.get("isAccepted"), "0")) {
                                            gigOfferViewHolder.checkedIcon.setVisibility(View.GONE);
                                            gigOfferViewHolder.acceptedText.setVisibility(View.GONE);
                                            gigOfferViewHolder.detailsButton.setVisibility(View.GONE);
                                            gigOfferViewHolder.acceptButton.setVisibility(View.VISIBLE);

                                            var btnAccept2 = gigOfferViewHolder.acceptButton;
                                            var tvRes = R.string.accept_gig;
                                            var copyResources = RequestHeaders.getCurrentResources();
                                            // The label is loaded through getCurrentResources
                                            // rather than the view's context. When that returns
                                            // null, null is passed on as the text.
                                            TextHelper.bindText(TextHelper.INSTANCE, btnAccept2, copyResources == null ? null : copyResources.getString(tvRes), 4, null, false, false, 28);

                                            // In states 0 and 1, bindMelsaVo fills the offer
                                            // fields first and bindText then sets the body. Either
                                            // may overwrite what this branch set, so their order
                                            // relative to the visibility changes above matters.
                                            gigOfferViewHolder.bindMelsaVo(message);

                                            var melsaVo1 = message.getMelsaVo();
                                            Objects.requireNonNull(melsaVo1);
                                            String melsaVoValue;

                                            // An offer without a "description" entry shows an
                                            // empty body instead of passing null to bindText.
                                            if ((melsaVoValue = melsaVo1.get("description")) == null) {
                                                melsaVoValue = "";
                                            }

                                            gigOfferViewHolder.bindText(melsaVoValue, dateStr, time);
                                        } else if (MelsaVoChecks.hasMelsaVoValue(message, "isAccepted", "1")) {
                                            gigOfferViewHolder.acceptButton.setVisibility(View.GONE);
                                            gigOfferViewHolder.checkedIcon.setVisibility(View.VISIBLE);
                                            gigOfferViewHolder.acceptedText.setVisibility(View.VISIBLE);
                                            gigOfferViewHolder.detailsButton.setVisibility(View.VISIBLE);

                                            var acceptedText = gigOfferViewHolder.acceptedText;
                                            var tvRes1 = R.string.accepted;
                                            var copyResources1 = RequestHeaders.getCurrentResources();
                                            TextHelper.bindText(TextHelper.INSTANCE, acceptedText, copyResources1 == null ? null : copyResources1.getString(tvRes1), 4, null, false, false, 28);

                                            var btnDetails1 = gigOfferViewHolder.detailsButton;
                                            var tvRes2 = R.string.details;
                                            var copyResources2 = RequestHeaders.getCurrentResources();
                                            TextHelper.bindText(TextHelper.INSTANCE, btnDetails1, copyResources2 == null ? null : copyResources2.getString(tvRes2), 4, null, false, false, 28);

                                            // On a received accepted offer, the details button
                                            // fires MessageSecondaryCallback with the current
                                            // listener and this message.
                                            ViewClickExtensionsKt.setOnThrottledClickListener(gigOfferViewHolder.detailsButton, new MessageSecondaryCallback(clickListener9, message));

                                            gigOfferViewHolder.bindMelsaVo(message);

                                            var melsaVo2 = message.getMelsaVo();
                                            Objects.requireNonNull(melsaVo2);
                                            String melsaVoValue1;

                                            if ((melsaVoValue1 = melsaVo2.get("description")) == null) {
                                                melsaVoValue1 = "";
                                            }

                                            gigOfferViewHolder.bindText(melsaVoValue1, dateStr, time);
                                        } else if (MelsaVoChecks.hasMelsaVoValue(message, "isAccepted", "2")) {
                                            gigOfferViewHolder.checkedIcon.setVisibility(View.GONE);
                                            gigOfferViewHolder.acceptedText.setVisibility(View.GONE);
                                            gigOfferViewHolder.detailsButton.setVisibility(View.GONE);

                                            gigOfferViewHolder.currencyText.setVisibility(View.GONE);
                                            gigOfferViewHolder.amountText.setVisibility(View.GONE);
                                            gigOfferViewHolder.deliveryUnitText.setVisibility(View.GONE);
                                            gigOfferViewHolder.deliveryTimeText.setVisibility(View.GONE);

                                            gigOfferViewHolder.acceptButton.setVisibility(View.VISIBLE);

                                            var btnAccept3 = gigOfferViewHolder.acceptButton;
                                            var tvRes3 = R.string.view_submission;
                                            var copyResources3 = RequestHeaders.getCurrentResources();
                                            TextHelper.bindText(TextHelper.INSTANCE, btnAccept3, copyResources3 == null ? null : copyResources3.getString(tvRes3), 4, null, false, false, 28);

                                            // The accept button earlier got MessageActionCallback
                                            // in this bind. In this state MessageTapCallback is
                                            // registered on it as well.
                                            ViewClickExtensionsKt.setOnThrottledClickListener(gigOfferViewHolder.acceptButton, new MessageTapCallback(clickListener9, message));

                                            var resources = RequestHeaders.getCurrentResources();
                                            String status;

                                            // With no current Resources, status stays null and the
                                            // requireNonNull below throws. So unlike the button
                                            // labels, which accept a null text, this state cannot
                                            // bind without resources.
                                            if (resources == null) {
                                                status = null;
                                            } else {
                                                String sellerName = this.sellerName;
                                                var melsaVo3 = message.getMelsaVo();
                                                Objects.requireNonNull(melsaVo3);
                                                // The format arguments are sellerName, which is
                                                // empty unless the caller set it, and the offer's
                                                // "title" entry.
                                                status = resources.getString(R.string.custom_gig_seller_submitted_msg, sellerName, melsaVo3.get("title"));
                                            }

                                            String submitMessage = status;
                                            Objects.requireNonNull(submitMessage);

                                            gigOfferViewHolder.bindText(submitMessage, dateStr, time);
                                        }
                                    } else {
                                        var viewType12 = getItemViewType(position);

                                        // Sent offers color every field and both buttons white
                                        // against the sent bubble, then pick button visibility
                                        // from the same isAccepted states.
                                        if (viewType12 == 9) {
                                            var gigOfferViewHolder1 = (GigOfferViewHolder) holder;
                                            var clickListener10 = onMessageActionListener;
                                            var set13 = new ConstraintSet();
                                            set13.clone(gigOfferViewHolder1.rootLayout);
                                            set13.connect(R.id.cl_msg, 7, gigOfferViewHolder1.rootLayout.getId(), 7);
                                            set13.connect(R.id.tv_time, 7, gigOfferViewHolder1.messageLayout.getId(), 7);
                                            set13.applyTo(gigOfferViewHolder1.rootLayout);

                                            var gigMessageView1 = gigOfferViewHolder1.messageLayout;
                                            gigMessageView1.setBackground(ContextCompat.getDrawable(gigOfferViewHolder1.itemView.getContext(), R.drawable.v_msg_sent_bg));

                                            GigOfferViewHolder gigOfferViewHolder3 = gigOfferViewHolder1;
                                            TextView textView16 = gigOfferViewHolder3.deliveryTimeText;
                                            TextColors.applyTextColor(gigOfferViewHolder3.itemView, android.R.color.white, textView16);

                                            TextView textView17 = gigOfferViewHolder3.deliveryUnitText;
                                            TextColors.applyTextColor(gigOfferViewHolder3.itemView, android.R.color.white, textView17);

                                            TextView textView18 = gigOfferViewHolder3.currencyText;
                                            TextColors.applyTextColor(gigOfferViewHolder3.itemView, android.R.color.white, textView18);

                                            TextView textView19 = gigOfferViewHolder3.amountText;
                                            TextColors.applyTextColor(gigOfferViewHolder3.itemView, android.R.color.white, textView19);

                                            TextView textView20 = gigOfferViewHolder3.bodyText;
                                            TextColors.applyTextColor(gigOfferViewHolder3.itemView, android.R.color.white, textView20);

                                            TextView textView21 = gigOfferViewHolder3.acceptedText;
                                            TextColors.applyTextColor(gigOfferViewHolder3.itemView, android.R.color.white, textView21);

                                            var btnAccept4 = gigOfferViewHolder1.acceptButton;
                                            int color9 = ContextCompat.getColor(gigOfferViewHolder1.itemView.getContext(), android.R.color.white);
                                            // The sent side registers no listener on the accept
                                            // button, which is hidden in states 0, 1 and 2.
                                            btnAccept4.setTextColor(color9);

                                            var melsaVo4 = message.getMelsaVo();
                                            Objects.requireNonNull(melsaVo4);

                                            // On sent offers, state "0" hides both buttons. "1"
                                            // shows details with MessageClickCallback and "2"
                                            // shows view_submission with
                                            // MessageClickCallback. The received side pairs
                                            // the same two states with MessageSecondaryCallback
                                            // and MessageTapCallback instead.
                                            if (Objects.equals(melsaVo4.get("isAccepted"), "0")) {
                                                gigOfferViewHolder1.detailsButton.setVisibility(View.GONE);
                                                gigOfferViewHolder1.acceptButton.setVisibility(View.GONE);
                                            } else {
                                                var btnDetails2 = gigOfferViewHolder1.detailsButton;
                                                TextColors.applyTextColor(gigOfferViewHolder1.itemView, android.R.color.white, btnDetails2);

                                                for (var drawable : gigOfferViewHolder1.detailsButton.getCompoundDrawablesRelative()) {
                                                    if (drawable != null) {
                                                        int color10 = ContextCompat.getColor(gigOfferViewHolder1.itemView.getContext(), android.R.color.white);
                                                        var mode10 = PorterDuff.Mode.SRC_IN;
                                                        drawable.setColorFilter(new PorterDuffColorFilter(color10, mode10));
                                                    }
                                                }

                                                if (MelsaVoChecks.hasMelsaVoValue(message, "isAccepted", "1")) {
                                                    gigOfferViewHolder1.acceptButton.setVisibility(View.GONE);

                                                    var btnDetails3 = gigOfferViewHolder1.detailsButton;
                                                    var tvRes4 = R.string.details;
                                                    var copyResources4 = RequestHeaders.getCurrentResources();
                                                    TextHelper.bindText(TextHelper.INSTANCE, btnDetails3, copyResources4 == null ? null : copyResources4.getString(tvRes4), 4, null, false, false, 28);

                                                    ViewClickExtensionsKt.setOnThrottledClickListener(gigOfferViewHolder1.detailsButton, new MessageClickCallback(clickListener10, message));
                                                    gigOfferViewHolder1.detailsButton.setVisibility(View.VISIBLE);
                                                } else if (MelsaVoChecks.hasMelsaVoValue(message, "isAccepted", "2")) {
                                                    gigOfferViewHolder1.acceptButton.setVisibility(View.GONE);

                                                    var btnDetails4 = gigOfferViewHolder1.detailsButton;
                                                    var tvRes5 = R.string.view_submission;
                                                    var copyResources5 = RequestHeaders.getCurrentResources();
                                                    TextHelper.bindText(TextHelper.INSTANCE, btnDetails4, copyResources5 == null ? null : copyResources5.getString(tvRes5), 4, null, false, false, 28);

                                                    ViewClickExtensionsKt.setOnThrottledClickListener(gigOfferViewHolder1.detailsButton, new MessageClickCallback(clickListener10, message));
                                                    gigOfferViewHolder1.detailsButton.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            // These run after the state checks, so the check icon
                                            // and accepted label are hidden on sent offers
                                            // whatever the state.
                                            gigOfferViewHolder1.checkedIcon.setVisibility(View.GONE);
                                            gigOfferViewHolder1.acceptedText.setVisibility(View.GONE);

                                            // Unlike the received side, the sent side calls
                                            // bindMelsaVo and shows the description in every
                                            // state, state 2 included.
                                            gigOfferViewHolder1.bindMelsaVo(message);

                                            var melsaVo5 = message.getMelsaVo();
                                            Objects.requireNonNull(melsaVo5);
                                            String melsaVoValue2;

                                            if ((melsaVoValue2 = melsaVo5.get("description")) == null) {
                                                melsaVoValue2 = "";
                                            }

                                            gigOfferViewHolder1.bindText(melsaVoValue2, dateStr, time);
                                        }
                                    }
                                } else if (holder instanceof GigMessageViewHolder) {
                                    var viewType13 = getItemViewType(position);

                                    if (viewType13 == 14) {
                                        var gigMessageViewHolder = (GigMessageViewHolder) holder;
                                        var set14 = new ConstraintSet();
                                        set14.clone(gigMessageViewHolder.rootLayout);
                                        set14.connect(R.id.cl_msg, 6, gigMessageViewHolder.rootLayout.getId(), 6);
                                        set14.connect(R.id.tv_time, 6, gigMessageViewHolder.messageLayout.getId(), 6);
                                        set14.applyTo(gigMessageViewHolder.rootLayout);

                                        var melsaVoMessageView = gigMessageViewHolder.messageLayout;
                                        melsaVoMessageView.setBackground(ContextCompat.getDrawable(gigMessageViewHolder.itemView.getContext(), R.drawable.v_msg_recv_bg));

                                        GigMessageViewHolder gigMessageViewHolder1 = gigMessageViewHolder;
                                        TextView textView22 = gigMessageViewHolder1.gigTitleView;
                                        TextColors.applyTextColor(gigMessageViewHolder1.itemView, R.color.tv_sub_header_4, textView22);

                                        // The body color is set straight from the resource with
                                        // setTextColor, while the title goes through TextColors
                                        // like the other rows.
                                        gigMessageViewHolder.messageView.setTextColor(ContextCompat.getColor(gigMessageViewHolder.itemView.getContext(), R.color.tv_sub_header_6));

                                        var melsaVo6 = message.getMelsaVo();
                                        Objects.requireNonNull(melsaVo6);
                                        String melsaVoValue3;

                                        if ((melsaVoValue3 = melsaVo6.get("title")) == null) {
                                            melsaVoValue3 = "";
                                        }

                                        // bind takes the title and getMessage() separately,
                                        // together with the header and the time.
                                        gigMessageViewHolder.bind(melsaVoValue3, message.getMessage(), dateStr, time);
                                    } else {
                                        var viewType14 = getItemViewType(position);

                                        if (viewType14 == 15) {
                                            var gigMessageViewHolder2 = (GigMessageViewHolder) holder;
                                            var set15 = new ConstraintSet();
                                            set15.clone(gigMessageViewHolder2.rootLayout);
                                            set15.connect(R.id.cl_msg, 7, gigMessageViewHolder2.rootLayout.getId(), 7);
                                            set15.connect(R.id.tv_time, 7, gigMessageViewHolder2.messageLayout.getId(), 7);
                                            set15.applyTo(gigMessageViewHolder2.rootLayout);

                                            var melsaVoMessageView1 = gigMessageViewHolder2.messageLayout;
                                            melsaVoMessageView1.setBackground(ContextCompat.getDrawable(gigMessageViewHolder2.itemView.getContext(), R.drawable.v_msg_sent_bg));

                                            GigMessageViewHolder gigMessageViewHolder3 = gigMessageViewHolder2;
                                            TextView textView23 = gigMessageViewHolder3.gigTitleView;
                                            TextColors.applyTextColor(gigMessageViewHolder3.itemView, android.R.color.white, textView23);

                                            gigMessageViewHolder2.messageView.setTextColor(ContextCompat.getColor(gigMessageViewHolder2.itemView.getContext(), android.R.color.white));

                                            var melsaVo7 = message.getMelsaVo();
                                            Objects.requireNonNull(melsaVo7);
                                            String melsaVoValue4;

                                            if ((melsaVoValue4 = melsaVo7.get("title")) == null) {
                                                melsaVoValue4 = "";
                                            }

                                            gigMessageViewHolder2.bind(melsaVoValue4, message.getMessage(), dateStr, time);
                                        }
                                    }
                                } else if (holder instanceof JobMessageViewHolder) {
                                    var viewType15 = getItemViewType(position);

                                    if (viewType15 == 16) {
                                        var jobMessageViewHolder = (JobMessageViewHolder) holder;
                                        var set16 = new ConstraintSet();
                                        set16.clone(jobMessageViewHolder.rootLayout);
                                        set16.connect(R.id.cl_msg, 6, jobMessageViewHolder.rootLayout.getId(), 6);
                                        set16.connect(R.id.tv_time, 6, jobMessageViewHolder.messageLayout.getId(), 6);
                                        set16.applyTo(jobMessageViewHolder.rootLayout);

                                        var melsaVoMessageView2 = jobMessageViewHolder.messageLayout;
                                        melsaVoMessageView2.setBackground(ContextCompat.getDrawable(jobMessageViewHolder.itemView.getContext(), R.drawable.v_msg_recv_bg));

                                        JobMessageViewHolder jobMessageViewHolder1 = jobMessageViewHolder;
                                        TextView textView24 = jobMessageViewHolder1.jobTitleView;
                                        TextColors.applyTextColor(jobMessageViewHolder1.itemView, R.color.tv_sub_header_4, textView24);

                                        jobMessageViewHolder.messageView.setTextColor(ContextCompat.getColor(jobMessageViewHolder.itemView.getContext(), R.color.tv_sub_header_6));

                                        var job1 = message.getJob();
                                        Objects.requireNonNull(job1);
                                        String jobTitleText;

                                        if ((jobTitleText = job1.get("title")) == null) {
                                            jobTitleText = "";
                                        }

                                        jobMessageViewHolder.bind(jobTitleText, message.getMessage(), dateStr, time);
                                    } else {
                                        var viewType16 = getItemViewType(position);

                                        if (viewType16 == 17) {
                                            var jobMessageViewHolder2 = (JobMessageViewHolder) holder;
                                            var set17 = new ConstraintSet();
                                            set17.clone(jobMessageViewHolder2.rootLayout);
                                            set17.connect(R.id.cl_msg, 7, jobMessageViewHolder2.rootLayout.getId(), 7);
                                            set17.connect(R.id.tv_time, 7, jobMessageViewHolder2.messageLayout.getId(), 7);
                                            set17.applyTo(jobMessageViewHolder2.rootLayout);

                                            var melsaVoMessageView3 = jobMessageViewHolder2.messageLayout;
                                            melsaVoMessageView3.setBackground(ContextCompat.getDrawable(jobMessageViewHolder2.itemView.getContext(), R.drawable.v_msg_sent_bg));

                                            JobMessageViewHolder jobMessageViewHolder3 = jobMessageViewHolder2;
                                            TextView textView25 = jobMessageViewHolder3.jobTitleView;
                                            TextColors.applyTextColor(jobMessageViewHolder3.itemView, android.R.color.white, textView25);

                                            jobMessageViewHolder2.messageView.setTextColor(ContextCompat.getColor(jobMessageViewHolder2.itemView.getContext(), android.R.color.white));

                                            var job2 = message.getJob();
                                            Objects.requireNonNull(job2);
                                            String jobTitleText1;

                                            if ((jobTitleText1 = job2.get("title")) == null) {
                                                jobTitleText1 = "";
                                            }

                                            jobMessageViewHolder2.bind(jobTitleText1, message.getMessage(), dateStr, time);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Each item layout is checked for all of its required views before the holder is made.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewHolder is assigned only on the success path of each case, just before break. Every
        // failure path falls through to a throw and default throws too, so the return at the end
        // always has a holder.
        RecyclerView.ViewHolder viewHolder;
        // tv_time is the last check in every case and has no else of its own. This default is what
        // the error names when all other views are present but tv_time is missing.
        int missingId = R.id.tv_time;

        // Each pair of view types shares one layout. Which side a row is drawn on is decided only
        // at bind time.
        switch (viewType) {
            case 0:
            case 1: {
                // The view is inflated against the parent for its layout params but with
                // attachToRoot false, because RecyclerView attaches item views itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_msg_item_layout, parent, false);

                // Checks run in a fixed order and stop at the first missing id, so the exception
                // names only that one even if several are missing.
                if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                    // The root is cast to ConstraintLayout because the bind code clones and
                    // applies constraints on it. A layout with a different root type fails here
                    // with ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                    if (timestampView != null) {
                        // configureTimestamp runs as soon as l_timestamp is found and before the
                        // remaining checks, so it also runs on views that then fail a later check.
                        TimestampLayoutHelper.configureTimestamp(timestampView);
                        if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_msg) != null) {
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                viewHolder = new TextMessageViewHolder(rootLayout);
                                break;
                            }
                        } else {
                            missingId = R.id.tv_msg;
                        }
                    } else {
                        missingId = R.id.l_timestamp;
                    }
                } else {
                    missingId = R.id.cl_msg;
                }
                // The message ends with the full resource name of the missing id in
                // package:type/entry form, for example ending in id/tv_msg.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2:
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_msg_item_layout, parent, false);

                if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    if (ParserHelpers.findViewByIdInChildren(view, R.id.iv_msg) != null) {
                        View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                        if (timestampView != null) {
                            TimestampLayoutHelper.configureTimestamp(timestampView);
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                viewHolder = new ImageMessageViewHolder(rootLayout);
                                break;
                            }
                        } else {
                            missingId = R.id.l_timestamp;
                        }
                    } else {
                        missingId = R.id.iv_msg;
                    }
                } else {
                    missingId = R.id.cl_msg;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 4:
            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_msg_item_layout, parent, false);

                // The video layout is checked starting with btn_play, before cl_msg. The order
                // only affects which id an error reports when more than one is missing.
                if (ParserHelpers.findViewByIdInChildren(view, R.id.btn_play) != null) {
                    if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        if (ParserHelpers.findViewByIdInChildren(view, R.id.iv_video_thumbnail) != null) {
                            View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                            if (timestampView != null) {
                                TimestampLayoutHelper.configureTimestamp(timestampView);
                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                    viewHolder = new VideoMessageViewHolder(rootLayout);
                                    break;
                                }
                            } else {
                                missingId = R.id.l_timestamp;
                            }
                        } else {
                            missingId = R.id.iv_video_thumbnail;
                        }
                    } else {
                        missingId = R.id.cl_msg;
                    }
                } else {
                    missingId = R.id.btn_play;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 6:
            case 7: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_msg_item_layout, parent, false);

                // Ten ids are checked for the audio layout, starting with btn_pause and btn_play,
                // before the holder is built.
                if (ParserHelpers.findViewByIdInChildren(view, R.id.btn_pause) != null) {
                    if (ParserHelpers.findViewByIdInChildren(view, R.id.btn_play) != null) {
                        if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.iv_audio) != null) {
                                View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                                if (timestampView != null) {
                                    TimestampLayoutHelper.configureTimestamp(timestampView);
                                    if (ParserHelpers.findViewByIdInChildren(view, R.id.pb_audio) != null) {
                                        if (ParserHelpers.findViewByIdInChildren(view, R.id.sb_audio) != null) {
                                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_curr_position) != null) {
                                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_duration) != null) {
                                                    if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                                        // Only the audio holder takes an extra argument: the
                                                        // adapter's audioPlayer as it is at this moment.
                                                        viewHolder = new AudioMessageViewHolder(rootLayout, this.audioPlayer);
                                                        break;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_duration;
                                                }
                                            } else {
                                                missingId = R.id.tv_curr_position;
                                            }
                                        } else {
                                            missingId = R.id.sb_audio;
                                        }
                                    } else {
                                        missingId = R.id.pb_audio;
                                    }
                                } else {
                                    missingId = R.id.l_timestamp;
                                }
                            } else {
                                missingId = R.id.iv_audio;
                            }
                        } else {
                            missingId = R.id.cl_msg;
                        }
                    } else {
                        missingId = R.id.btn_play;
                    }
                } else {
                    missingId = R.id.btn_pause;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 8:
            case 9: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_gig_item_layout, parent, false);

                // Twelve ids are checked for the gig offer layout, more than for any other,
                // starting with btn_accept and btn_details. The first one missing, in the order
                // written, is the one the exception names.
                if (ParserHelpers.findViewByIdInChildren(view, R.id.btn_accept) != null) {
                    if (ParserHelpers.findViewByIdInChildren(view, R.id.btn_details) != null) {
                        if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.iv_checked) != null) {
                                View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                                if (timestampView != null) {
                                    TimestampLayoutHelper.configureTimestamp(timestampView);
                                    if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_accepted) != null) {
                                        if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_amount) != null) {
                                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_currency) != null) {
                                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_delivery_time) != null) {
                                                    if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_delivery_unit) != null) {
                                                        if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_text) != null) {
                                                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                                                viewHolder = new GigOfferViewHolder(rootLayout);
                                                                break;
                                                            }
                                                        } else {
                                                            missingId = R.id.tv_text;
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_delivery_unit;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_delivery_time;
                                                }
                                            } else {
                                                missingId = R.id.tv_currency;
                                            }
                                        } else {
                                            missingId = R.id.tv_amount;
                                        }
                                    } else {
                                        missingId = R.id.tv_accepted;
                                    }
                                } else {
                                    missingId = R.id.l_timestamp;
                                }
                            } else {
                                missingId = R.id.iv_checked;
                            }
                        } else {
                            missingId = R.id.cl_msg;
                        }
                    } else {
                        missingId = R.id.btn_details;
                    }
                } else {
                    missingId = R.id.btn_accept;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 10:
            case 11: {
                // Location layout: cl_msg, iv_location, l_timestamp, tv_location, then tv_time.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_msg_item_layout, parent, false);

                if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    if (ParserHelpers.findViewByIdInChildren(view, R.id.iv_location) != null) {
                        View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                        if (timestampView != null) {
                            TimestampLayoutHelper.configureTimestamp(timestampView);
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_location) != null) {
                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                    viewHolder = new LocationMessageViewHolder(rootLayout);
                                    break;
                                }
                            } else {
                                missingId = R.id.tv_location;
                            }
                        } else {
                            missingId = R.id.l_timestamp;
                        }
                    } else {
                        missingId = R.id.iv_location;
                    }
                } else {
                    missingId = R.id.cl_msg;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 12:
            case 13: {
                // Document layout: cl_msg, iv_document, l_timestamp, pb_document, tv_document,
                // then tv_time.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_msg_item_layout, parent, false);

                if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    if (ParserHelpers.findViewByIdInChildren(view, R.id.iv_document) != null) {
                        View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                        if (timestampView != null) {
                            TimestampLayoutHelper.configureTimestamp(timestampView);
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.pb_document) != null) {
                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_document) != null) {
                                    if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                        viewHolder = new DocumentViewHolder(rootLayout);
                                        break;
                                    }
                                } else {
                                    missingId = R.id.tv_document;
                                }
                            } else {
                                missingId = R.id.pb_document;
                            }
                        } else {
                            missingId = R.id.l_timestamp;
                        }
                    } else {
                        missingId = R.id.iv_document;
                    }
                } else {
                    missingId = R.id.cl_msg;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 14:
            case 15: {
                // Gig reply and job reply layouts are checked the same way and differ only in the
                // title id, tv_gig_title versus tv_job_title.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gig_reply_item_layout, parent, false);

                if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                    if (timestampView != null) {
                        TimestampLayoutHelper.configureTimestamp(timestampView);
                        if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_gig_title) != null) {
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_msg) != null) {
                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                    viewHolder = new GigMessageViewHolder(rootLayout);
                                    break;
                                }
                            } else {
                                missingId = R.id.tv_msg;
                            }
                        } else {
                            missingId = R.id.tv_gig_title;
                        }
                    } else {
                        missingId = R.id.l_timestamp;
                    }
                } else {
                    missingId = R.id.cl_msg;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 16:
            case 17: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_reply_item_layout, parent, false);

                if (ParserHelpers.findViewByIdInChildren(view, R.id.cl_msg) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    View timestampView = ParserHelpers.findViewByIdInChildren(view, R.id.l_timestamp);
                    if (timestampView != null) {
                        TimestampLayoutHelper.configureTimestamp(timestampView);
                        if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_job_title) != null) {
                            if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_msg) != null) {
                                if (ParserHelpers.findViewByIdInChildren(view, R.id.tv_time) != null) {
                                    viewHolder = new JobMessageViewHolder(rootLayout);
                                    break;
                                }
                            } else {
                                missingId = R.id.tv_msg;
                            }
                        } else {
                            missingId = R.id.tv_job_title;
                        }
                    } else {
                        missingId = R.id.l_timestamp;
                    }
                } else {
                    missingId = R.id.cl_msg;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // A view type outside 0 to 17 throws, matching getItemViewType.
            default:
                throw new IllegalStateException();
        }

        return viewHolder;
    }

    /**
     * Returns the calendar day of an epoch-seconds string as local midnight, which
     * onBindViewHolder uses to compare neighbouring messages. A null value throws
     * NullPointerException and non-numeric text throws NumberFormatException. ParseException is
     * declared for the final parse through dateFormat.
     */
    public final Date parseTimestamp(String value) throws ParseException {
        Date date;
        var simpleDateFormat = dateFormat;
        // Example: "1700000000" is read as seconds and becomes 1700000000000 ms below. As in
        // onBindViewHolder, values above Long.MAX_VALUE / 1000 wrap in the multiplication.
        var timestampMillis = Long.parseLong(Objects.requireNonNull(value));
        var sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        var originalTime = new Date();
        originalTime.setTime(timestampMillis * 1000);
        var targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        targetFormat.setTimeZone(TimeZone.getDefault());
        var convertedTimestampMillis = timestampMillis * 1000;

        // Repeats the conversion done in onBindViewHolder, so both give the same instant for a
        // given string. A ParseException is logged and the plain millisecond value is kept.
        try {
            var formattedDate = sourceFormat.format(originalTime);
            var convertedDate = sourceFormat.parse(formattedDate);
            var formattedDate1 = targetFormat.format(convertedDate);
            convertedTimestampMillis = targetFormat.parse(formattedDate1).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Formatting with dateFormat keeps only the day, month and year, and parsing that string
        // back gives midnight in the default zone. Any two instants on the same local day
        // therefore end up as equal Dates, and after() orders days only.
        var originalTime1 = new Date(convertedTimestampMillis);
        // Drops the time of day, keeping only the date.
        date = simpleDateFormat.parse(simpleDateFormat.format(originalTime1));
        Objects.requireNonNull(date);
        return date;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView then asks for no view types and binds no
        // rows.
        return messages == null ? 0 : messages.size();
    }
}
