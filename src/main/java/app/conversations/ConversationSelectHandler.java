package app.conversations;

import com.bravoria.base.models.Conversation;

/**
 * Launches ArchiveConversationCoroutine in the fragment's scope for the conversation it receives.
 */
public final class ConversationSelectHandler extends nh.k_2 implements mh.l_2 {
   public final ConversationsFragment owner;

   public ConversationSelectHandler(ConversationsFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object a(Object value) {
      Conversation conversation = (Conversation) value;
      nh.j_2.d(conversation, "conversation");
      ConversationsFragment fragment = this.owner;
      mb.a_2.r(fragment.scope, null, 0, new ArchiveConversationCoroutine(fragment, conversation, null), 3, null);
      return dh.k_2.a;
   }
}
