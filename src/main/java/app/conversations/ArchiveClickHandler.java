package app.conversations;

import android.view.View;

import com.bravoria.base.models.Conversation;

/**
 * Forwards an archive tap to the adapter's onArchiveClick with the bound conversation. The
 * callback is read at tap time, so one set after binding still applies.
 */
public final class ArchiveClickHandler extends nh.k_2 implements mh.l_2 {
   public final ConversationAdapter adapter;
   public final Conversation $conversation;

   public ArchiveClickHandler(ConversationAdapter adapter, Conversation conversation) {
      super(1);
      this.adapter = adapter;
      this.$conversation = conversation;
   }

   @Override
   public Object a(Object view) {
      nh.j_2.d((View) view, "it");
      mh.l_2 callback = this.adapter.onArchiveClick;
      if (callback != null) {
         Conversation conversation = this.$conversation;
         nh.j_2.c(conversation, "item");
         callback.a(conversation);
      }

      return dh.k_2.a;
   }
}
