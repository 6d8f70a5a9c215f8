/*
 * Forwards a click on a row's delete control to the adapter's delete callback, along with the
 * conversation bound when the handler was created; a null callback makes the click a no-op.
 */
package app.conversations;

import android.view.View;

import com.bravoria.base.models.Conversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteClickHandler extends Lambda implements Function1 {
   public final ConversationAdapter adapter;
   public final Conversation $conversation;

   public DeleteClickHandler(ConversationAdapter adapter, Conversation conversation) {
      super(1);
      this.adapter = adapter;
      this.$conversation = conversation;
   }

   @Override
   public Object invoke(Object view) {
      // The view argument is only null-checked. If the argument is not a View, the cast fails
      // before the check runs.
      Intrinsics.checkNotNullParameter((View) view, "it");
      Function1 callback = this.adapter.onDeleteClick;
      if (callback != null) {
         Conversation conversation = this.$conversation;
         Intrinsics.checkNotNullExpressionValue(conversation, "item");
         callback.invoke(conversation);
      }

      return Unit.INSTANCE;
   }
}
