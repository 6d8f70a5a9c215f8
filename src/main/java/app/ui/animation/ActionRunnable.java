package app.ui.animation;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import app.auth.login2.DispatchableTask;
import app.orders.ActiveOrdersAdapter;
import app.orders.ActiveOrdersFragment;
import app.ui.callbacks.CallbackDispatcher;

import com.bravoria.chat.custom.audiorecordview.RecordButton;
import com.bravoria.chat.custom.audiorecordview.RecordView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import f8.e1_2;

import callbacks.p_2;

import gig.detail.GigDetailFragment;

import ie.m_2;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import me.t_2;
import me.w_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for many deferred actions. Each constructor fixes mode from the target's type, and
 * run() casts target back according to mode.
 */
public final class ActionRunnable implements Runnable {
    public ActionRunnable(DispatchableTask owner) {
        this.mode = 3;
        this.target = owner;
    }

    public ActionRunnable(af.p_2 owner) {
        this.mode = 20;
        this.target = owner;
    }

    public ActionRunnable(MediaCodec owner) {
        this.mode = 8;
        this.target = owner;
    }

    public ActionRunnable(RecordView owner) {
        this.mode = 0;
        this.target = owner;
    }

    public ActionRunnable(DefaultTimeBar owner) {
        this.mode = 9;
        this.target = owner;
    }

    public ActionRunnable(e1_2 owner) {
        this.mode = 4;
        this.target = owner;
    }

    public ActionRunnable(p_2 owner) {
        this.mode = 5;
        this.target = owner;
    }

    public ActionRunnable(ie.h_2 owner) {
        this.mode = 11;
        this.target = owner;
    }

    public ActionRunnable(m_2.d_2 owner) {
        this.mode = 12;
        this.target = owner;
    }

    public ActionRunnable(Throwable owner) {
        this.mode = 16;
        this.target = owner;
    }

    public ActionRunnable(k8.a_2 owner) {
        this.mode = 7;
        this.target = owner;
    }

    public ActionRunnable(k8.b_2.e_2 owner) {
        this.mode = 6;
        this.target = owner;
    }

    public ActionRunnable(me.a_2.c_2 owner) {
        this.mode = 14;
        this.target = owner;
    }

    public ActionRunnable(me.a_2 owner) {
        this.mode = 13;
        this.target = owner;
    }

    public ActionRunnable(t_2 owner) {
        this.mode = 15;
        this.target = owner;
    }

    public ActionRunnable(ne.a_2.b_2 owner) {
        this.mode = 17;
        this.target = owner;
    }

    public ActionRunnable(re.c_2 owner) {
        this.mode = 19;
        this.target = owner;
    }

    public ActionRunnable(ActiveOrdersFragment owner) {
        this.mode = 1;
        this.target = owner;
    }

    public ActionRunnable(x9.j_2 owner) {
        this.mode = 10;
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
            // Reports the finish only while unlocked and then restores the layouts. recordLocked
            // always ends true, so running this a second time reports nothing.
            case 0: {
                RecordView recordView = (RecordView) target;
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
                // Clears cancelled so that HideEndListener can notify its callback again.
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
                    // adapter.g is given the size after the add.
                    if (!adapter.isLoadingMore) {
                        adapter.isLoadingMore = true;
                        adapter.items.add(null);
                        adapter.g(adapter.items.size());
                    }
                }
                return;
            }
            case 2: {
                GigDetailFragment this$02 = (GigDetailFragment) target;
                // Clicks the first option only when at least one exists.
                if (this$02.getBinding().optionsContainer.getChildCount() > 0) {
                    this$02.getBinding().optionsContainer.getChildAt(0).performClick();
                }
                return;
            }
            case 3: {
                DispatchableTask this_apply2 = (DispatchableTask) target;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this_apply2);
                this_apply2.dispatcher.dispatch(callbackDispatcher);
                return;
            }
            case 4: {
                e1_2 viewHolder = (e1_2) target;
                viewHolder.d();
                return;
            }
            case 5: {
                ((p_2) target).w.c();
                return;
            }
            case 6: {
                k8.b_2.e_2 this$04 = (k8.b_2.e_2) target;
                boolean canceled = this$04.t;
                // The t flag makes this body run at most once. It calls back with r, removes
                // itself from the outer n collection, then sets t.
                if (!canceled) {
                    k8.e_2 callback = this$04.s;
                    if (callback != null) {
                        callback.f(this$04.r);
                    }
                    this$04.this$0.n.remove(this$04);
                    this$04.t = true;
                }
                return;
            }
            case 7: {
                ((k8.a_2) target).f(null);
                return;
            }
            case 8: {
                ((MediaCodec)target).start();
                return;
            }
            case 9: {
                DefaultTimeBar this$05 = (DefaultTimeBar) target;
                this$05.g(false);
                return;
            }
            case 10: {
                x9.j_2 this_apply4 = (x9.j_2) target;
                Surface surface = this_apply4.y;
                if (surface != null) {
                    // Every entry in r receives the surface before the surface and texture are
                    // released. Both fields end up null.
                    for (x9.j_2.b_2 next : this_apply4.r) {
                        next.a(surface);
                    }
                }
                SurfaceTexture surfaceTexture = this_apply4.x;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                this_apply4.x = null;
                this_apply4.y = null;
                return;
            }
            case 11: {
                ie.h_2 this_apply5 = (ie.h_2) target;
                this_apply5.b.start();
                return;
            }
            case 12: {
                m_2.d_2 this$06 = (m_2.d_2) target;
                ie.h_2 collector = this$06.b;
                m_2 outer = this$06.this$0;
                collector.a.h("Collect garbage", new t4.d_2(collector, outer));
                this$06.c = true;
                this$06.a();
                return;
            }
            case 13: {
                me.a_2 this$07 = (me.a_2) target;
                w_2 state = this$07.g;
                // Expects the Backoff state on entry. It resets the state to Initial, restarts
                // through g(), and then expects the stream to be started.
                mb.a_2.j(state == w_2.Backoff, "State should still be backoff but was %s", state);
                this$07.g = w_2.Initial;
                this$07.g();
                mb.a_2.j(this$07.d(), "Stream should have started");
                return;
            }
            case 14: {
                me.a_2.c_2 this$08 = (me.a_2.c_2) target;
                ne.j_2.a(1, this$08.this$0.getClass().getSimpleName(), "(%x) Stream is open",
                        System.identityHashCode(this$08.this$0));
                me.a_2 this$09 = this$08.this$0;
                // Logs the identity hash in hex before setting the state to Open and calling
                // k.b().
                this$09.g = w_2.Open;
                this$09.k.b();
                return;
            }
            case 15: {
                t_2 this_apply6 = (t_2) target;
                // Clears c before the state check. The message reports a 10-second wait, and the
                // state then moves to OFFLINE.
                this_apply6.c = null;
                mb.a_2.j(this_apply6.a == he.w_2.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                this_apply6.a(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", Integer.valueOf(10)));
                this_apply6.b(he.w_2.OFFLINE);
                return;
            }
            case 16: {
                Throwable error = (Throwable) target;
                // Always throws. An OutOfMemoryError is rethrown as a new OutOfMemoryError with
                // the original as its cause. Any other throwable is wrapped in a RuntimeException.
                if (error instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (23.0.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(error);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (23.0.2).", error);
            }
            case 17: {
                ne.a_2.b_2 this_apply7 = (ne.a_2.b_2) target;
                this_apply7.this$0.d();
                // The outer d() always runs. b() and a.run() follow only when b is set.
                if (this_apply7.b != null) {
                    this_apply7.b();
                    this_apply7.a.run();
                }
                return;
            }
            case 18: {
                RuntimeException exception = (RuntimeException) target;
                Comparator comparator = ne.m_2.a;
                throw exception;
            }
            case 19: {
                re.c_2 this$011 = (re.c_2) target;
                Object obj = re.c_2.m;
                this$011.b(false);
                return;
            }
            default: {
                af.p_2 hVar = (af.p_2) target;
                HashMap<Integer, HashSet<Integer>> map = af.p_2.j;
                try {
                    hVar.x();
                } finally {
                    hVar.s();
                }
                return;
            }
        }
    }

    public final int mode;
    public final Object target;
}
