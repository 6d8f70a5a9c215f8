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

import mh.v_2;

import wh.y_2;

/**
 * Lists conversations as swipeable rows with delete and, for "active" status, archive actions.
 * openLayout holds the single row currently swiped open.
 */
public final class ConversationAdapter extends RecyclerView.Adapter {
   public final y_2 scope;
   public final String status;
   public final Context context;
   public SwipeLayout openLayout;
   public final long creationTime;
   public ArrayList<Conversation> conversations;
   public mh.l_2<? super Conversation, dh.k_2> onDeleteClick;
   public mh.l_2<? super Conversation, dh.k_2> onArchiveClick;
   public v_2<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super Integer, dh.k_2> onConversationBound;

   public ConversationAdapter(y_2 scope, String status, Context context) {
      super();
      nh.j_2.d(scope, "scope");
      this.scope = scope;
      this.status = status;
      this.context = context;
      // Captured once. Every "time ago" label is measured against this instant, so labels do not
      // advance while this adapter lives.
      this.creationTime = System.currentTimeMillis();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ConversationViewHolder conversationHolder = (ConversationViewHolder) holder;
      nh.j_2.d(conversationHolder, "holder");
      conversationHolder.profileImage.setClipToOutline(true);
      // SwipeOpenListener compares this tag to tell rows apart. A recycled holder receives its new
      // position here.
      conversationHolder.swipeLayout.setTag(Integer.valueOf(position));
      SwipeLayout swipeLayout = conversationHolder.swipeLayout;
      swipeLayout.y.add(new SwipeOpenListener(this));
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
            if (nh.j_2.a(lastMessageType, "message") || nh.j_2.a(lastMessageType, "gigreply") || nh.j_2.a(lastMessageType, "jobreply")) {
               preview = conversation.getLastMessage();
               conversationHolder.lastMsgTypeIcon.setVisibility(8);
            } else if (nh.j_2.a(lastMessageType, "photo")) {
               // Media types show a localized label and icon. The preview is null when no current
               // Resources are available.
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.image);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_camera_chat);
            } else if (nh.j_2.a(lastMessageType, "video")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.video);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_video_cam_chat);
            } else if (nh.j_2.a(lastMessageType, "sound")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.audio);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_audio_chat);
            } else if (nh.j_2.a(lastMessageType, "document")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.document);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_doc_chat);
            } else if (nh.j_2.a(lastMessageType, "location")) {
               Resources resources = RequestHeaders.getCurrentResources();
               preview = resources == null ? null : resources.getString(R.string.location);
               conversationHolder.lastMsgTypeIcon.setImageResource(R.drawable.ic_location_chat);
            } else if (nh.j_2.a(lastMessageType, "melsavo")) {
               // A melsavo whose last message is "2" shows the order-submitted label. Any other
               // value shows the custom-gig label.
               if (nh.j_2.a(conversation.getLastMessage(), "2")) {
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
               nh.j_2.b(hasUnread);
               if (hasUnread) {
                  String unreadUser = conversation.getUnreadUser();
                  String currentUserId = SessionState.chatId;
                  nh.j_2.b(currentUserId);
                  showUnreadCount = nh.j_2.a(unreadUser, currentUserId);
               }
            }

            TextHelper helper = TextHelper.INSTANCE;
            if (showUnreadCount) {
               TextHelper.bindText$default(helper, conversationHolder.lastMessage, preview, 2, null, false, true, 12);
               TextView unreadCountView = conversationHolder.unreadCount;
               ArrayList<String> unreadIds = conversation.getUnreadMessagesIds();
               // The count is the size of the unread id list; for example, three ids show "3".
               TextHelper.bindText$default(helper, unreadCountView, String.valueOf(unreadIds == null ? null : Integer.valueOf(unreadIds.size())), 3, null, false, true, 12);
            } else {
               TextHelper.bindText$default(helper, conversationHolder.lastMessage, preview, 2, null, false, true, 12);
               // Clears the counter so a recycled row does not keep a previous count.
               TextHelper.bindText$default(helper, conversationHolder.unreadCount, "", 0, null, false, false, 14);
            }

            TextView lastMessageTimeView = conversationHolder.lastMessageTime;
            long now = this.creationTime;
            String lastActiveTimestamp = conversation.getLastActiveTimestamp();
            // The timestamp is a decimal string of epoch seconds. A non-numeric value throws
            // NumberFormatException.
            Long timestampSeconds = lastActiveTimestamp == null ? null : Long.parseLong(lastActiveTimestamp);
            nh.j_2.b(timestampSeconds);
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
               nh.j_2.b(utcDate);
               Date localDate = localFormat.parse(localFormat.format(utcDate));
               nh.j_2.b(localDate);
               lastActiveMillis = localDate.getTime();
            } catch (ParseException e) {
               e.printStackTrace();
            }

            // Elapsed time runs from the last activity to adapter creation. For example, creation
            // at 100000 ms and last activity at 40000 ms gives 60 s. A timestamp after creation
            // gives a negative duration.
            Duration elapsed = Duration.ofMillis(now - lastActiveMillis);
            nh.j_2.c(elapsed, "ofMillis(now - uTCToLoca\u2026veTimestamp?.toLong()!!))");
            TextHelper.bindText$default(helper, lastMessageTimeView, TimeFormatter2.formatTimeAgo(elapsed), 2, null, false, true, 12);
            // Further per-row work runs in ConversationBindLambda, started in the adapter's scope
            // with this item and holder.
            mb.a_2.r(this.scope, null, 0, new ConversationBindLambda(conversation, conversationHolder, this, null), 3, null);
            // Archive is shown and wired only for "active" status. Otherwise its visibility stays
            // as the layout set it.
            if (nh.j_2.a(this.status, "active")) {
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
      nh.j_2.d(parent, "parent");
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
                                          nh.j_2.c(root, "inflate(\n               \u2026 false\n            ).root");
                                          y_2 holderScope = this.scope;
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
         nh.j_2.b(isEmpty);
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
      nh.j_2.d(conversation, "conversation");
      ArrayList<Conversation> list = this.conversations;
      nh.j_2.b(list);
      int index = list.indexOf(conversation);
      ArrayList<Conversation> current = this.conversations;
      nh.j_2.b(current);
      current.remove(index);
      this.h(index);
      // Removal shifts later positions, so the stored open row's tag may no longer match its row.
      this.openLayout = null;
   }
}
