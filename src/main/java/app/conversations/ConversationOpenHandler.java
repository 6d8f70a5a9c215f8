/*
 * Receives a conversation from a callback and launches the fragment's delete-conversation
 * coroutine for it on the fragment's scope, returning at once without waiting for that work to
 * finish.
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

public final class ConversationOpenHandler extends Lambda implements Function1 {
   public final ConversationsFragment owner;

   public ConversationOpenHandler(ConversationsFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object value) {
      Conversation conversation = (Conversation) value;
      Intrinsics.checkNotNullParameter(conversation, "conversation");
      ConversationsFragment fragment = this.owner;
      // Default start schedules the coroutine immediately. Its lifetime follows fragment.scope, so
      // cancelling that scope also cancels any work still pending here.
      BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteConversationCoroutineKt.DeleteConversationCoroutine(fragment, conversation, continuation));
      return Unit.INSTANCE;
   }
}
