package app.conversations;

import com.bravoria.base.models.Conversation;

import mb.a_2;
import app.collections.j_2;

/**
 * Callback for a conversation item that hands that conversation to DeleteConversationMenuCoroutine
 * on the host fragment's scope.
 */
public final class ConversationCallback extends nh.k_2 implements mh.l_2 {
    public final ConversationsFragment host;

    @Override
    public Object a(Object obj) {
        // The argument must be a Conversation; any other type fails on this cast.
        Conversation conversation = (Conversation) obj;
        j_2.d(conversation, "conversation");
        ConversationsFragment host = this.host;
        a_2.r(host.scope, null, 0, new DeleteConversationMenuCoroutine(host, conversation, null), 3, null);
        return dh.k_2.a;
    }

    public ConversationCallback(ConversationsFragment conversationsFragment) {
        super(1);
        this.host = conversationsFragment;
    }
}
