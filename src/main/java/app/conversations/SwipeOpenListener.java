/*
 * Tracks the most recently opened swipe row on the adapter and closes the earlier row when one
 * with a different tag opens; the other swipe events are ignored.
 */
package app.conversations;

import android.widget.FrameLayout;

import com.daimajia.swipe.SwipeLayout;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeOpenListener implements SwipeLayout.SwipeListener {
   public final ConversationAdapter owner;

   public SwipeOpenListener(ConversationAdapter owner) {
      this.owner = owner;
   }

   // Closes the previously opened row when a different one opens
   @Override
   public void onOpen(SwipeLayout layout) {
      FrameLayout previous = this.owner.openLayout;
      // Rows are matched by tag, not by identity, so reopening a row with the same tag leaves it
      // open. With no previous layout there is nothing to close.
      if (!Intrinsics.areEqual(previous == null ? null : previous.getTag(), layout.getTag())) {
         SwipeLayout openLayout = this.owner.openLayout;
         if (openLayout != null) {
            openLayout.close();
         }
      }

      // This is recorded on every open, so the next open event compares against this row.
      this.owner.openLayout = layout;
   }

   @Override
   public void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity) {
   }

   @Override
   public void onStartOpen(SwipeLayout layout) {
   }

   @Override
   public void onStartClose(SwipeLayout layout) {
   }

   @Override
   public void onClose(SwipeLayout layout) {
   }

   @Override
   public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
   }
}
