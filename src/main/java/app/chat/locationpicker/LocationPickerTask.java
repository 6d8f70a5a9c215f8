package app.chat.locationpicker;

import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.common.collect.q_2;

import f8.d0_2;
import f8.k0_2;
import f8.s0_2;

import f9.l_2;
import f9.p_2;
import f9.s_2;

import h8.n_2;

import he.c0_2;
import he.m_2;

import i8.g_2;

import ie.p0_2;
import ie.v_2;

import java.io.File;
import java.util.AbstractCollection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.network.h_2;


import v9.a0_2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * One Runnable shared by unrelated jobs. The constructor used fixes kind, and run() casts first,
 * second and third back to that constructor's parameter types. Adding a job needs a new kind
 * value, a constructor setting it and a matching case.
 */
public final class LocationPickerTask implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The constructors set only 0 to 9. Any other value makes run() do nothing, as there is no
     * default case.
     */
    public final int kind;

    public LocationPickerTask(final LocationPickerFragment fragment, final String addressWithContext, final CameraPosition cameraPosition) {
        kind = 0;
        this.first = fragment;
        this.second = addressWithContext;
        this.third = cameraPosition;
    }

    @Override
    public void run() {
        switch (kind) {
            // Posted to the UI thread by AddressLookupCoroutine. It shows the found address and
            // records it with the camera target for the save action.
            case 0: {
                final LocationPickerFragment fragment = (LocationPickerFragment) this.first;
                final String addressWithContext = (String) this.second;
                final CameraPosition cameraPosition = (CameraPosition) this.third;
                ((TextView) fragment.getBinding().textView).setText(addressWithContext);

                // Name and coordinates are set from the same lookup, keeping the shown address and
                // the saved point in step.
                fragment.locationName = addressWithContext;
                fragment.selectedLatLng = cameraPosition.r;
                break;
            }
            case 1: {
                final k0_2 owner = (k0_2) this.first;
                final q_2.a_2 source = (q_2.a_2) this.second;
                final p_2.a_2 item = (p_2.a_2) this.third;
                final g8.p_2 mediaSourceList = owner.c;
                final AbstractCollection mediaSourceHolders = source.c();
                final g8.p_2.a_2 useLazyPreparation = mediaSourceList.u;
                final s0_2 player = mediaSourceList.x;
                // Both player and useLazyPreparation must be non-null before any field is changed.
                Objects.requireNonNull(player);
                Objects.requireNonNull(useLazyPreparation);
                useLazyPreparation.b = q_2.u(mediaSourceHolders);
                // With an empty list, e and f keep their earlier values. Only a non-empty list
                // sets e to its first element and f to item.
                if (!mediaSourceHolders.isEmpty()) {
                    useLazyPreparation.e = (p_2.a_2) ((com.google.common.collect.k0_2) mediaSourceHolders).get(0);
                    Objects.requireNonNull(item);
                    useLazyPreparation.f = item;
                }

                // d is built only when still null, from player, b, e and a. Later runs reuse the
                // existing d.
                if (useLazyPreparation.d == null) {
                    useLazyPreparation.d = g8.p_2.a_2.b(player, useLazyPreparation.b,
                            useLazyPreparation.e, useLazyPreparation.a);
                }
                useLazyPreparation.d(player.L());
                break;
            }
            case 2: {
                final n_2.a_2 owner = (n_2.a_2) this.first;
                final d0_2 message = (d0_2) this.second;
                final g_2 hideAndStar = (g_2) this.third;
                n_2 conversationDetailsViewModel = owner.b;
                int utilValue = a0_2.a;
                // a0 is called with the message before w receives it together with hideAndStar.
                conversationDetailsViewModel.a0(message);
                owner.b.w(message, hideAndStar);
                break;
            }
            case 3: {
                final h_2.a_2 owner = (h_2.a_2) this.first;
                final h_2 task = (h_2) this.second;
                final Exception exception = (Exception) this.third;
                // Unpacks owner's a and b and hands them to the task with the exception.
                task.Y(owner.a, owner.b, exception);
                break;
            }
            case 4: {
                final s_2.a_2 owner = (s_2.a_2) this.first;
                final s_2 task = (s_2) this.second;
                final l_2 clientConfiguration = (l_2) this.third;
                task.r(owner.a, owner.b, clientConfiguration);
                break;
            }
            case 5: {
                final w9.s_2.a_2 owner = (w9.s_2.a_2) this.first;
                final d0_2 message = (d0_2) this.second;
                final g_2 hideAndStar = (g_2) this.third;
                // Same shape as case 2 for w9.s_2: e0 on the message first, then M with
                // hideAndStar.
                w9.s_2 conversationDetailsViewModel = owner.b;
                int utilValue = a0_2.a;
                conversationDetailsViewModel.e0(message);
                owner.b.M(message, hideAndStar);
                break;
            }
            case 6: {
                final he.d_2 owner = (he.d_2) this.first;
                final Object createRemoveResumeTime = this.second;
                final com.google.firebase.firestore.c_2 documentReference = (com.google.firebase.firestore.c_2) this.third;
                // Once owner.t is true, the task makes no call on owner.s.
                if (!owner.t) {
                    owner.s.g(createRemoveResumeTime, documentReference);
                }
                break;
            }
            case 7: {
                final he.n_2 owner = (he.n_2) this.first;
                final List baseMutations = (List) this.second;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                c0_2 syncEngine = owner.f;
                syncEngine.g("writeMutations");
                ie.h_2 localStore = syncEngine.a;
                Objects.requireNonNull(localStore);
                // A single Date is taken here and handed to the local write for all mutations in
                // the list.
                final bd.j_2 log = new bd.j_2(new Date());
                // Keys go into a set, so several mutations on the same key count once.
                HashSet keys = new HashSet();
                final Iterator iterator = baseMutations.iterator();
                while (iterator.hasNext()) {
                    ke.e_2 baseMutation = (ke.e_2) iterator.next();
                    keys.add(baseMutation.a);
                }
                ie.j_2 mutationBatch = (ie.j_2) localStore.a.h("Locally write mutations", new m_2(localStore,
                        keys, baseMutations, log));
                int batchId = mutationBatch.a;
                // Completion sources are grouped per syncEngine.m. The inner map is created on
                // first use.
                Map<Integer, TaskCompletionSource<Void>> map = syncEngine.j.get(syncEngine.m);
                if (map == null) {
                    map = new HashMap();
                    syncEngine.j.put(syncEngine.m, map);
                }
                // Keyed by batch id. The source is stored before syncEngine.h and b.c() run.
                map.put(batchId, taskCompletionSource);
                syncEngine.h(mutationBatch.b, null);
                syncEngine.b.c();
                break;
            }
            case 8: {
                final ie.h_2 owner = (ie.h_2) this.first;
                final ie.h_2.b_2 queryData = (ie.h_2.b_2) this.second;
                final he.d0_2 query = (he.d0_2) this.third;
                // The new id is written into queryData.b and used for the LISTEN target, which is
                // also stored in queryData.a before owner.g.a gets it.
                int targetId = queryData.b = owner.j.b();
                p0_2 target = queryData.a = new p0_2(query, targetId, owner.a.d().h(), v_2.LISTEN);
                owner.g.a(target);
                break;
            }
            case 9: {
                final jg.c_2 callback = (jg.c_2) this.first;
                final BooleanRef succeeded = (BooleanRef) this.second;
                final File outputTrimmedVideoFile = (File) this.third;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(succeeded, "$succeeded");
                Intrinsics.checkNotNullParameter(outputTrimmedVideoFile, "$outputTrimmedVideoFile");
                final Uri uri;
                // The callback always receives a value. It gets the output path as a Uri when
                // succeeded.r is true, otherwise null. A path like /out/a.mp4 gives a Uri with
                // that path and no scheme.
                if (succeeded.r) {
                    uri = Uri.parse(outputTrimmedVideoFile.getAbsolutePath());
                } else {
                    uri = null;
                }
                callback.h(uri);
            }
        }
    }

    public LocationPickerTask(final k0_2 mediaSourceList, final q_2.a_2 mediaSources, final p_2.a_2 shuffleOrder) {
        kind = 1;
        this.first = mediaSourceList;
        this.second = mediaSources;
        this.third = shuffleOrder;
    }

    public LocationPickerTask(final s_2.a_2 owner, final s_2 task, final l_2 clientConfiguration) {
        kind = 4;
        this.first = owner;
        this.second = task;
        this.third = clientConfiguration;
    }

    public LocationPickerTask(final n_2.a_2 owner, final d0_2 message, final g_2 hideAndStar) {
        kind = 2;
        this.first = owner;
        this.second = message;
        this.third = hideAndStar;
    }

    public LocationPickerTask(final he.d_2 owner, final Object createRemoveResumeTime, final com.google.firebase.firestore.c_2 documentReference) {
        kind = 6;
        this.first = owner;
        this.second = createRemoveResumeTime;
        this.third = documentReference;
    }

    public LocationPickerTask(final he.n_2 owner, final List baseMutations, final TaskCompletionSource taskCompletionSource) {
        kind = 7;
        this.first = owner;
        this.second = baseMutations;
        this.third = taskCompletionSource;
    }

    public LocationPickerTask(final ie.h_2 owner, final ie.h_2.b_2 queryData, final he.d0_2 query) {
        kind = 8;
        this.first = owner;
        this.second = queryData;
        this.third = query;
    }

    public LocationPickerTask(final jg.c_2 callback, final BooleanRef succeeded, final File outputTrimmedVideoFile) {
        kind = 9;
        this.first = callback;
        this.second = succeeded;
        this.third = outputTrimmedVideoFile;
    }

    public LocationPickerTask(final h_2.a_2 owner, final h_2 task, final Exception exception) {
        kind = 3;
        this.first = owner;
        this.second = task;
        this.third = exception;
    }

    public LocationPickerTask(final w9.s_2.a_2 owner, final d0_2 message, final g_2 hideAndStar) {
        kind = 5;
        this.first = owner;
        this.second = message;
        this.third = hideAndStar;
    }
}
