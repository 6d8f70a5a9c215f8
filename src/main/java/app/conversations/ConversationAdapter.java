package app.conversations;

import app.core.RequestHeaders;
import app.pref2.SessionState;
import app.ui2.TextHelper;
import app.ui2.TimeFormatter2;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.bravoria.base.models.Conversation;
import com.bravoria.client.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;



/**
 * Lists conversations as swipeable rows with delete and, for "active" status, archive actions.
 * openLayout holds the single row currently swiped open.
 */
public final class ConversationAdapter extends RecyclerView.Adapter {
   public final CoroutineScope scope;
   public final String status;
   public final Context context;
   public SwipeLayout openLayout;
   public final long creationTime;
   public ArrayList<Conversation> conversations;
   public Function1<? super Conversation, Unit> onDeleteClick;
   public Function1<? super Conversation, Unit> onArchiveClick;
   public Function8<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> onConversationBound;

   public ConversationAdapter(CoroutineScope scope, String status, Context context) {
      super();
      Intrinsics.checkNotNullParameter(scope, "scope");
      this.scope = scope;
      this.status = status;
      this.context = context;
      // Captured once, when the adapter is made. The "time ago" labels are measured against the
      // current time at each bind.
      this.creationTime = System.currentTimeMillis();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ConversationViewHolder conversationHolder = (ConversationViewHolder) holder;
      Intrinsics.checkNotNullParameter(conversationHolder, "holder");
      conversationHolder.profileImage.setClipToOutline(true);
      // SwipeOpenListener compares this tag to tell rows apart. A recycled holder receives its new
      // position here.
      conversationHolder.swipeLayout.setTag(Integer.valueOf(position));
      SwipeLayout swipeLayout = conversationHolder.swipeLayout;
      swipeLayout.addSwipeListener(new SwipeOpenListener(this));
      ArrayList<Conversation> list = this.conversations;
      // A null list or a null entry binds nothing for this row.
      if (list != null) {
         Conversation conversation = list.get(position);
         if (conversation != null) {
            // The icon is visible by default. Text-like and unknown types hide it again below.
            conversationHolder.lastMsgTypeIcon.setVisibility(0);
            String lastMessageType = conversation.getLastMessageType();
            String preview;
            // Plain text types show the message text itself with no type icon.
            if (Intrinsics.areEqual(lastMessageType, "message") || Intrinsics.areEqual(lastMessageType, "gigreply") || Intrinsics.areEqual(lastMessageType, "jobreply")) {
               preview = conversation.getLastMessage();
               conversationHolder.lastMsgTypeIcon.setVisibility(8);
            } else if (Intrinsics.areEqual(lastMessageType, "photo")) {
               // Media types show a localized label and icon. The preview is null when no current
               // Resources are available.
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.image);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_camera_chat);
            } else if (Intrinsics.areEqual(lastMessageType, "video")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.video);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_video_cam_chat);
            } else if (Intrinsics.areEqual(lastMessageType, "sound")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.audio);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_audio_chat);
            } else if (Intrinsics.areEqual(lastMessageType, "document")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.document);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_doc_chat);
            } else if (Intrinsics.areEqual(lastMessageType, "location")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.location);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_location_chat);
            } else if (Intrinsics.areEqual(lastMessageType, "melsavo")) {
               // A melsavo whose last message is "2" shows the order-submitted label. Any other
               // value shows the custom-gig label.
               if (Intrinsics.areEqual(conversation.getLastMessage(), "2")) {
                  Resources resources = RequestHeaders.getCurrentResources();
                  preview = resources == null ? null : resources.getString(R.string.order_submitted);
               } else {
                  Resources resources = RequestHeaders.getCurrentResources();
                  preview = resources == null ? null : resources.getString(R.string.custom_gig);
               }

               conversationHolder.lastMsgTypeIcon.setVisibility(8);
            } else {
               // Unknown types show an empty preview and no icon.
               conversationHolder.lastMsgTypeIcon.setVisibility(8);
               preview = "";
            }

            // The unread counter is shown only when the unread messages are addressed to the current user
            boolean showUnreadCount = false;
            if (conversation.getUnreadMessagesIds() != null) {
               Collection<String> unreadIds = conversation.getUnreadMessagesIds();
               Boolean hasUnread = unreadIds == null ? null : !unreadIds.isEmpty();
               Intrinsics.checkNotNull(hasUnread);
               if (hasUnread) {
                  String unreadUser = conversation.getUnreadUser();
                  String currentUserId = SessionState.chatId;
                  Intrinsics.checkNotNull(currentUserId);
                  showUnreadCount = Intrinsics.areEqual(unreadUser, currentUserId);
               }
            }

            TextHelper helper = TextHelper.INSTANCE;
            if (showUnreadCount) {
               TextHelper.bindText(helper, conversationHolder.lastMessage, preview, 2, null, false, true, 12);
               TextView unreadCountView = conversationHolder.unreadCount;
               ArrayList<String> unreadIds = conversation.getUnreadMessagesIds();
               // The count is the size of the unread id list; for example, three ids show "3".
               TextHelper.bindText(helper, unreadCountView, String.valueOf(unreadIds == null ? null : Integer.valueOf(unreadIds.size())), 3, null, false, true, 12);
            } else {
               TextHelper.bindText(helper, conversationHolder.lastMessage, preview, 2, null, false, true, 12);
               // Clears the counter so a recycled row does not keep a previous count.
               TextHelper.bindText(helper, conversationHolder.unreadCount, "", 0, null, false, false, 14);
            }

            TextView lastMessageTimeView = conversationHolder.lastMessageTime;
            long now = System.currentTimeMillis();
            String lastActiveTimestamp = conversation.getLastActiveTimestamp();
            // The timestamp is a decimal string of epoch seconds. A non-numeric value throws
            // NumberFormatException.
            Long timestampSeconds = lastActiveTimestamp == null ? null : Long.parseLong(lastActiveTimestamp);
            Intrinsics.checkNotNull(timestampSeconds);
            long seconds = timestampSeconds;
            // Converts the epoch-seconds timestamp from UTC to local time
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date();
            // Seconds to milliseconds; for example, 90 becomes 90000.
            long lastActiveMillis = seconds * 1000;
            date.setTime(lastActiveMillis);
            SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            localFormat.setTimeZone(TimeZone.getDefault());

            try {
               Date utcDate = utcFormat.parse(utcFormat.format(date));
               Intrinsics.checkNotNull(utcDate);
               Date localDate = localFormat.parse(localFormat.format(utcDate));
               Intrinsics.checkNotNull(localDate);
               lastActiveMillis = localDate.getTime();
            } catch (ParseException e) {
               e.printStackTrace();
            }

            // Elapsed time runs from the last activity to adapter creation. For example, creation
            // at 100000 ms and last activity at 40000 ms gives 60 s. A timestamp after creation
            // gives a negative duration.
            Duration elapsed = Duration.ofMillis(now - lastActiveMillis);
            Intrinsics.checkNotNullExpressionValue(elapsed, "ofMillis(now - uTCToLoca\u2026veTimestamp?.toLong()!!))");
            TextHelper.bindText(helper, lastMessageTimeView, TimeFormatter2.formatTimeAgo(elapsed), 2, null, false, true, 12);
            // Further per-row work runs in ConversationBindLambda, started in the adapter's scope
            // with this item and holder.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConversationBindLambdaKt.ConversationBindLambda(conversation, conversationHolder, this, continuation));
            // Archive is shown and wired only for "active" status. Otherwise its visibility stays
            // as the layout set it.
            if (Intrinsics.areEqual(this.status, "active")) {
               conversationHolder.archiveButton.setVisibility(0);
               ViewClickExtensionsKt.setOnThrottledClickListener(conversationHolder.archiveButton, new ArchiveClickHandler(this, conversation));
            }

            // Delete is wired for every status.
            ViewClickExtensionsKt.setOnThrottledClickListener(conversationHolder.deleteButton, new DeleteClickHandler(this, conversation));
         }
      }
   }

   @Override
   public int getItemCount() {
      ArrayList<Conversation> list = this.conversations;
      // A list that is not yet assigned counts as zero rows.
      return list == null ? 0 : list.size();
   }

   // Verifies that every required child view exists before creating the holder
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_layout, parent, false);
      // missingId is advanced before each check, so the thrown message names the first id not
      // found.
      int missingId = R.id.btn_archive;
      if ((ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.btn_archive) != null) {
         missingId = R.id.btn_delete;
         if ((ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.btn_delete) != null) {
            missingId = R.id.cl_actions;
            if ((LinearLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_actions) != null) {
               missingId = R.id.cl_item;
               if ((ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_item) != null) {
                  missingId = R.id.divider;
                  if (ParserHelpers.findViewByIdInChildren(view, R.id.divider) != null) {
                     missingId = R.id.iv_last_msg_type;
                     if ((ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_last_msg_type) != null) {
                        missingId = R.id.iv_online_status;
                        if ((ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_online_status) != null) {
                           missingId = R.id.iv_profile_image;
                           if ((ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_profile_image) != null) {
                              // The inflated root must itself be a SwipeLayout; any other root
                              // type throws ClassCastException.
                              SwipeLayout root = (SwipeLayout) view;
                              if ((TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_last_msg) != null) {
                                 if ((TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_last_msg_time) != null) {
                                    if ((TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_name) != null) {
                                       if ((TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_unread_count) != null) {
                                          Intrinsics.checkNotNullExpressionValue(root, "inflate(\n               \u2026 false\n            ).root");
                                          CoroutineScope holderScope = this.scope;
                                          return new ConversationViewHolder(root, holderScope);
                                       }

                                       missingId = R.id.tv_unread_count;
                                    } else {
                                       missingId = R.id.tv_name;
                                    }
                                 } else {
                                    missingId = R.id.tv_last_msg_time;
                                 }
                              } else {
                                 missingId = R.id.tv_last_msg;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message carries the full resource name of the missing id, for example
      // "...:id/tv_name".
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public int getItemViewType(int position) {
      // Type 0 is returned only for position 0 of an empty list, and type 1 in every other case.
      // onCreateViewHolder ignores the type, so both inflate the same row.
      if (position == 0) {
         Collection<Conversation> list = this.conversations;
         Boolean isEmpty = list == null ? null : list.isEmpty();
         Intrinsics.checkNotNull(isEmpty);
         if (isEmpty) {
            return 0;
         }
      }

      return 1;
   }

   /**
    * indexOf matches by equals. A conversation not in the list gives -1, and remove(-1) throws
    * IndexOutOfBoundsException.
    */
   public final void removeConversation(Conversation conversation) {
      Intrinsics.checkNotNullParameter(conversation, "conversation");
      ArrayList<Conversation> list = this.conversations;
      Intrinsics.checkNotNull(list);
      int index = list.indexOf(conversation);
      ArrayList<Conversation> current = this.conversations;
      Intrinsics.checkNotNull(current);
      current.remove(index);
      this.notifyItemRemoved(index);
      // Removal shifts later positions, so the stored open row's tag may no longer match its row.
      this.openLayout = null;
   }
}
