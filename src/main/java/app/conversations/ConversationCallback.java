/*
 * A one-argument callback that receives a Conversation and starts a coroutine on the host
 * fragment's scope to run DeleteConversationMenuCoroutine for that fragment and conversation.
 * invoke returns Unit right away and does not wait for the coroutine to finish.
 */
package app.conversations;

import com.bravoria.base.models.Conversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;


public final class ConversationCallback extends Lambda implements Function1 {
    public final ConversationsFragment host;

    @Override
    public Object invoke(Object obj) {
        Conversation conversation = (Conversation) obj;
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        ConversationsFragment host = this.host;
        // The launch goes through host.scope, so the job belongs to that scope's lifetime, not to
        // this callback.
        BuildersKt.launch(host.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteConversationMenuCoroutineKt.DeleteConversationMenuCoroutine(host, conversation, continuation));
        return Unit.INSTANCE;
    }

    public ConversationCallback(ConversationsFragment conversationsFragment) {
        // super(1) gives the Lambda an arity of one argument, which matches Function1.
        super(1);
        this.host = conversationsFragment;
    }
}
