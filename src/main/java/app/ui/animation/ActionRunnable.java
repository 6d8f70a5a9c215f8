/*
 * Runs one of several deferred actions chosen at construction: finishing a voice recording on a
 * RecordView, adding a loading row to an orders list, tapping the first package on a gig screen,
 * starting a MediaCodec, or rethrowing a Throwable. The action happens on whichever thread calls
 * run().
 */
package app.ui.animation;

import android.media.MediaCodec;

import app.orders.ActiveOrdersAdapter;
import app.orders.ActiveOrdersFragment;

import com.bravoria.chat.custom.audiorecordview.RecordButton;
import com.bravoria.chat.custom.audiorecordview.RecordView;

import gig.detail.GigDetailFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for many deferred actions. Each constructor fixes mode from the target's type, and
 * run() casts target back according to mode. (Library kinds over types no served package offers
 * publicly are taken out: 3 datatransport, 4-7, 9 and 10 ExoPlayer, 11-15, 17 Firestore, 19
 * Firebase Installations, 20 unidentified.)
 */
public final class ActionRunnable implements Runnable {
    /**
     * Mode 8: run() starts the codec.
     */
    public ActionRunnable(MediaCodec owner) {
        this.mode = 8;
        this.target = owner;
    }

    public ActionRunnable(RecordView owner) {
        this.mode = 0;
        this.target = owner;
    }

    /**
     * Mode 16: run() rethrows the error, wrapped, on the running thread.
     */
    public ActionRunnable(Throwable owner) {
        this.mode = 16;
        this.target = owner;
    }

    public ActionRunnable(ActiveOrdersFragment owner) {
        this.mode = 1;
        this.target = owner;
    }

    public ActionRunnable(GigDetailFragment owner) {
        this.mode = 2;
        this.target = owner;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch(this.mode) {
            case 0: {
                RecordView recordView = (RecordView) target;
                // The listener is told of the finish only while recordLocked is false, and
                // recordLocked ends up true, so a second run skips both the callback and the state
                // reset.
                Intrinsics.checkNotNullParameter(recordView, "this$0");
                RecordCallbacks eventListener = recordView.recordEvents;
                if (eventListener != null) {
                    if (!recordView.recordLocked) {
                        eventListener.onRecordFinish(recordView.recordStartTimeMillis, true);
                    }
                }
                recordView.revertLayouts();
                RecordBasketAnimator v2 = recordView.basketAnimator;
                Intrinsics.checkNotNull(v2);
                // Clearing cancelled lets HideEndListener call onBasketHidden once the hide
                // animation ends; a null basketAnimator fails the check above.
                v2.cancelled = false;
                if (!recordView.recordLocked) {
                    recordView.resetState(recordView.defaultState);
                }
                RecordButton b2 = recordView.recordButton;
                if (b2 != null) {
                    recordView.resetRecordButton(b2);
                }
                recordView.recordLocked = true;
                return;
            }
            case 1: {
                ActiveOrdersFragment ordersFragment = (ActiveOrdersFragment) target;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                ActiveOrdersAdapter adapter = ordersFragment.adapter;
                if (adapter != null) {
                    // The isLoadingMore flag ensures only one null placeholder row is added.
                    // notifyItemInserted is given the index of the new last row.
                    if (!adapter.isLoadingMore) {
                        adapter.isLoadingMore = true;
                        adapter.items.add(null);
                        adapter.notifyItemInserted(adapter.items.size() - 1);
                    }
                }
                return;
            }
            case 2: {
                GigDetailFragment this$02 = (GigDetailFragment) target;
                // The guard keeps getChildAt(0) from returning null on an empty list; performClick
                // acts as a tap on the first row.
                if (this$02.getBinding().packagesList.getChildCount() > 0) {
                    this$02.getBinding().packagesList.getChildAt(0).performClick();
                }
                return;
            }
            case 8: {
                ((MediaCodec)target).start();
                return;
            }
            case 16: {
                Throwable error = (Throwable) target;
                // An OutOfMemoryError is replaced by a new one with a library-specific message and
                // the original as cause; any other Throwable is wrapped in a RuntimeException, so
                // this mode never returns normally.
                if (error instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (23.0.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(error);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (23.0.2).", error);
            }
            case 18: {
                RuntimeException exception = (RuntimeException) target;
                throw exception;
            }
        }
    }

    /**
     * Set by the constructor and used by run() to pick the case.
     */
    public final int mode;
    /**
     * Cast back to the type that matches mode; a mismatch would throw ClassCastException.
     */
    public final Object target;
}
