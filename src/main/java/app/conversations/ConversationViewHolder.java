/*
 * Holds the views of one conversation list row, found once when the holder is created so that
 * binding code can set text, images and click handlers without searching the layout again. The row
 * includes a swipe layout, the main content views, and archive and delete buttons. A coroutine
 * scope supplied by the caller is kept for work started from the row.
 */
package app.conversations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


public final class ConversationViewHolder extends RecyclerView.ViewHolder {
   public SwipeLayout swipeLayout;
   public ConstraintLayout itemContainer;
   public ImageView lastMsgTypeIcon;
   public TextView lastMessage;
   public TextView unreadCount;
   public TextView lastMessageTime;
   public TextView nameView;
   public ImageView profileImage;
   public ImageView onlineStatus;
   public ImageView archiveButton;
   public ImageView deleteButton;
   /**
    * Never null, because the constructor checks it before storing it.
    */
   public final CoroutineScope scope;

   public ConversationViewHolder(View itemView, CoroutineScope scope) {
      super(itemView);
      // The scope is checked before any lookup, so a null scope fails at construction rather than
      // later during binding.
      Intrinsics.checkNotNullParameter(scope, "scope");
      this.scope = scope;
      // Each lookup follows the same pattern: find the child, fail with the id in the message if
      // the layout lacks it, then cast. A row layout missing any of these ids throws here, and a
      // view of the wrong type throws ClassCastException.
      View child = itemView.findViewById(R.id.swipe_layout);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.swipe_layout)");
      this.swipeLayout = (SwipeLayout) child;
      child = itemView.findViewById(R.id.cl_item);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.cl_item)");
      this.itemContainer = (ConstraintLayout) child;
      child = itemView.findViewById(R.id.iv_last_msg_type);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_last_msg_type)");
      this.lastMsgTypeIcon = (ImageView) child;
      child = itemView.findViewById(R.id.tv_last_msg);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_last_msg)");
      this.lastMessage = (TextView) child;
      child = itemView.findViewById(R.id.tv_unread_count);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_unread_count)");
      this.unreadCount = (TextView) child;
      child = itemView.findViewById(R.id.tv_last_msg_time);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_last_msg_time)");
      this.lastMessageTime = (TextView) child;
      child = itemView.findViewById(R.id.tv_name);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_name)");
      this.nameView = (TextView) child;
      child = itemView.findViewById(R.id.iv_profile_image);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_profile_image)");
      this.profileImage = (ImageView) child;
      child = itemView.findViewById(R.id.iv_online_status);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_online_status)");
      this.onlineStatus = (ImageView) child;
      child = itemView.findViewById(R.id.btn_archive);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.btn_archive)");
      this.archiveButton = (ImageView) child;
      child = itemView.findViewById(R.id.btn_delete);
      Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.btn_delete)");
      this.deleteButton = (ImageView) child;
   }
}
