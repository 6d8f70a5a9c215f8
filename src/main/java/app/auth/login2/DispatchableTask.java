package app.auth.login2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;

import event.model.ErrorListener;

import playback.MediaItemInfo;
import playback.PlaybackError;
import playback.PlaybackInfo;
import playback.PlaybackParams;
import playback.Player;

import selection.SelectionListener;

import analytics.AnalyticsDispatcher;
import analytics.ProfileFragment;

import local.ArgsCursorFactory;
import local.DocumentsView;
import local.GarbageCollector;
import local.GcDelegate;
import local.LocalCache;
import local.RowHandler;
import local.SequenceCollector;
import local.SqlGcDelegate;
import local.SqlPersistence;
import local.SqlTargetCache;
import local.TargetData;
import local.TargetRemover;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import credentials.TokenProvider;

import util.Logger;
import util.Supplier;

import snapshot.SnapshotResult;

import rpc.RpcChannel;
import rpc.RpcMethod;

import listeners.EventFlags;
import listeners.ListenerHub;

import video.VideoSize;

import metadata.Metadata;

import trackselection.TrackSelectionArray;

import uploader.EventUploader;

import sync.CriticalSectionGuard;

import inject.DeferredValue;
import inject.ValueProvider;

import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskResults;

import remote.CallProvider;

import scheduling.Dispatcher;
import dispatch.Dispatchers;

import reflect.PropertyReference;

import model.DocKey;
import model.StoredDocument;
import model.Version;

import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;

import text.StringBuilders;

import app.category.subcategory.SpinnerRefreshDelay;
import app.category.subcategory.SubCategoryFragment;
import app.collections.Intrinsics;
import app.gigs.OrderListingFragment;
import app.ui.layout.CropImageBinding;
import app.ui.layout.FormBinding;
import launcher.CoroutineLauncher;

/**
 * One class serving several callback interfaces; {@code kind} selects which
 * behaviour a given instance performs.
 */
public final class DispatchableTask implements androidx.activity.result.b_2, SwipeRefreshLayout.h_2, CriticalSectionGuard.Section, ListenerHub.Event, ListenerHub.FinishedEvent, DeferredValue.Handler, ErrorListener, Supplier, TaskContinuation {

    /**
     * Set once by the chosen constructor. Each interface method casts payload and argument to the
     * types its kind stores, so calling a method meant for another kind throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object argument;

    /**
     * Kind 0 is handled by d.
     */
    public DispatchableTask(GoogleLoginDelegate owner, FirebaseAuth firebaseAuth) {
        this.kind = 0;
        this.payload = owner;
        this.argument = firebaseAuth;
    }

    /**
     * Kinds 1 and 2 are handled by e.
     */
    public DispatchableTask(SubCategoryFragment owner, FormBinding binding) {
        this.kind = 1;
        this.payload = owner;
        this.argument = binding;
    }

    public DispatchableTask(OrderListingFragment owner, CropImageBinding binding) {
        this.kind = 2;
        this.payload = owner;
        this.argument = binding;
    }

    /**
     * Kind 3 is handled by call.
     */
    public DispatchableTask(EventUploader owner, Iterable items) {
        this.kind = 3;
        this.payload = owner;
        this.argument = items;
    }

    /**
     * Kinds 4, 5 and 7 to 13 are handled by onResult.
     */
    public DispatchableTask(PlaybackInfo owner, TrackSelectionArray callback) {
        this.kind = 4;
        this.payload = owner;
        this.argument = callback;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, Metadata payload) {
        this.kind = 5;
        this.payload = owner;
        this.argument = payload;
    }

    /**
     * Kind 6 is handled by onPrepared.
     */
    public DispatchableTask(AnalyticsDispatcher owner, Player callback) {
        this.kind = 6;
        this.payload = owner;
        this.argument = callback;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, PlaybackError payload) {
        this.kind = 7;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, List payload) {
        this.kind = 8;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, VideoSize payload) {
        this.kind = 9;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, MediaItemInfo payload) {
        this.kind = 10;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, PlaybackParams payload) {
        this.kind = 11;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, Player.Commands payload) {
        this.kind = 12;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(ProfileFragment.EventTime owner, SelectionListener payload) {
        this.kind = 13;
        this.payload = owner;
        this.argument = payload;
    }

    /**
     * Kind 14 is handled by onEvent.
     */
    public DispatchableTask(DeferredValue.Handler owner, DeferredValue.Handler callback) {
        this.kind = 14;
        this.payload = owner;
        this.argument = callback;
    }

    /**
     * Kind 15 is handled by onError.
     */
    public DispatchableTask(TaskCompletion owner, SnapshotResult payload) {
        this.kind = 15;
        this.payload = owner;
        this.argument = payload;
    }

    /**
     * Kinds 16 and 17 are handled by get.
     */
    public DispatchableTask(LocalCache owner, GarbageCollector payload) {
        this.kind = 16;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(LocalCache owner, CropImageBinding binding) {
        this.kind = 17;
        this.payload = owner;
        this.argument = binding;
    }

    /**
     * Kind 18 is handled by continueWith.
     */
    public DispatchableTask(CallProvider owner, RpcMethod task) {
        this.kind = 18;
        this.payload = owner;
        this.argument = task;
    }

    @Override
    public void onResult(Object object) {
        // Kind 13 has no case of its own and reaches default. Any unlisted kind also lands there
        // and fails on the EventTime cast.
        switch (kind) {
            case 4: {
                PlaybackInfo playbackInfo = (PlaybackInfo) payload;
                TrackSelectionArray callback = (TrackSelectionArray) argument;
                ((Player.EventListener) object).onTracksChanged(playbackInfo.tracks, callback);
                break;
            }
            case 5: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                Metadata metadata = (Metadata) argument;
                ((ProfileFragment) object).onMetadata();
                break;
            }
            case 7: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                PlaybackError result = (PlaybackError) argument;
                ((ProfileFragment) object).onPlayerError();
                break;
            }
            case 8: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                List options = (List) argument;
                ((ProfileFragment) object).onStaticMetadata();
                break;
            }
            case 9: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                VideoSize result = (VideoSize) argument;
                ProfileFragment f = (ProfileFragment) object;
                f.onVideoSizeChanged();
                int totalCount = result.width;
                f.onSurfaceSizeChanged();
                break;
            }
            case 10: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                MediaItemInfo result = (MediaItemInfo) argument;
                ((ProfileFragment) object).onMediaItemTransition();
                break;
            }
            case 11: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                PlaybackParams result = (PlaybackParams) argument;
                ((ProfileFragment) object).onPlaybackParametersChanged();
                break;
            }
            case 12: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                Player.Commands result = (Player.Commands) argument;
                ((ProfileFragment) object).onAvailableCommandsChanged();
                break;
            }
            default: {
                ProfileFragment.EventTime eventTime = (ProfileFragment.EventTime) payload;
                SelectionListener result = (SelectionListener) argument;
                ((ProfileFragment) object).onSelectionChanged();
                break;
            }
        }
    }

    @Override
    public void onPrepared(Object object, EventFlags result) {
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) payload;
        Player player = (Player) argument;
        ProfileFragment listener = (ProfileFragment) object;
        SparseArray<ProfileFragment.EventTime> eventTimes = dispatcher.eventTimes;
        // The array is sized to the number of flags in this event batch.
        SparseArray array = new SparseArray<>(result.size());
        for (int i = 0; i < result.size(); i++) {
            int flag = result.get(i);
            ProfileFragment.EventTime eventTime = eventTimes.get(flag);
            // Fails fast if a flag has no event time registered in the dispatcher.
            Objects.requireNonNull(eventTime);
            array.append(flag, eventTime);
        }
        // Called once, after every flag in the batch has been checked.
        listener.onEvents();
    }

    @Override
    public Object get() {
        switch (kind) {
            case 16: {
                // LRU garbage collection over the SQLite-backed cache
                LocalCache cache = (LocalCache) payload;
                GarbageCollector collector = (GarbageCollector) argument;
                SparseArray<TargetData> targets = cache.targetsById;
                long upperBound = -1L;
                // A threshold of -1 turns collection off before any database query runs.
                if (collector.params.minBytesThreshold == -1L) {
                    Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                    return new GarbageCollector.Results(false, 0, 0, 0);
                }
                SqlPersistence persistence = ((SqlGcDelegate) collector.delegate).persistence;
                Long pageCount;
                try (Cursor cursor = persistence.db.rawQuery("PRAGMA page_count", null)) {
                    pageCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                }
                long pages = pageCount;
                Long pageSize;
                try (Cursor cursor = persistence.db.rawQuery("PRAGMA page_size", null)) {
                    pageSize = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                }
                // Database size in bytes. For example, a page size of 4096 and 25000 pages give
                // 102400000.
                long cacheSize = pageSize * pages;
                if (cacheSize < collector.params.minBytesThreshold) {
                    Logger.log(1, "LruGarbageCollector",
                            "Garbage collection skipped; Cache size " + cacheSize
                            + " is lower than threshold " + collector.params.minBytesThreshold);
                    return new GarbageCollector.Results(false, 0, 0, 0);
                }
                long startTime = System.currentTimeMillis();
                SqlPersistence countPersistence = ((SqlGcDelegate) collector.delegate).persistence;
                long targetCount = countPersistence.targetCache.targetCount;
                Long orphanCount;
                // Counts paths whose only row in target_documents has target_id 0. Added to the
                // target count, this gives the population to sample from.
                try (Cursor cursor = countPersistence.db.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)",
                        null)) {
                    orphanCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                }
                // Ten percent of that population. For example, 5000 orphans plus 3000 targets give
                // 800.
                int sequenceCount = (int) (10 / 100.0F * (orphanCount + targetCount));
                // Never more than 1000 per run. For example, a population of 20000 would give 2000
                // and is capped to 1000.
                if (sequenceCount > 1000) {
                    StringBuilder builder = android.support.v4.media.b_2.a("Capping sequence numbers to collect down to the maximum of ");
                    Logger.log(1, "LruGarbageCollector",
                            builder.append(1000).append(" from ").append(sequenceCount).toString());
                    sequenceCount = 1000;
                }
                long countedTime = System.currentTimeMillis();
                // When nothing is to be collected, upperBound stays -1 and that value is passed to
                // both removal queries.
                if (sequenceCount != 0) {
                    GarbageCollector.SequenceBuffer buffer = new GarbageCollector.SequenceBuffer(sequenceCount);
                    GcDelegate delegate = collector.delegate;
                    SequenceCollector sequenceCollector = new SequenceCollector(buffer, 0);
                    SqlTargetCache targetCache = ((SqlGcDelegate) delegate).persistence.targetCache;
                    SQLiteDatabase db = targetCache.persistence.db;
                    RowHandler targetHandler = new RowHandler(targetCache, sequenceCollector);
                    // Every target row goes through the collector first, then every orphan
                    // document's sequence number goes into the same buffer.
                    try (Cursor cursor = db.rawQuery("SELECT target_proto FROM targets", null)) {
                        while (cursor.moveToNext()) {
                            targetHandler.accept(cursor);
                        }
                    }
                    try (Cursor cursor = ((SqlGcDelegate) collector.delegate).persistence.db
                            .rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0",
                            null)) {
                        while (cursor.moveToNext()) {
                            buffer.add(cursor.getLong(0));
                        }
                    }
                    // The head of the buffer's queue becomes the inclusive upper bound for
                    // removing both targets and documents.
                    upperBound = buffer.queue.peek().longValue();
                }
                long determinedTime = System.currentTimeMillis();
                SqlTargetCache targetCache = ((SqlGcDelegate) collector.delegate).persistence.targetCache;
                // Single-element arrays let the row handlers count removals, because a local int
                // cannot be updated from inside them.
                int[] removedTargetsCount = new int[1];
                SQLiteDatabase targetDb = targetCache.persistence.db;
                Object[] targetArgs = {upperBound};
                ArgsCursorFactory targetFactory = new ArgsCursorFactory(targetArgs);
                TargetRemover remover = new TargetRemover(targetCache, targets, removedTargetsCount);
                // The comparison is inclusive, so a target listened to exactly at the bound is
                // removed.
                try (Cursor cursor = targetDb.rawQueryWithFactory(targetFactory,
                        "SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?",
                        null, null)) {
                    while (cursor.moveToNext()) {
                        remover.accept(cursor);
                    }
                }
                // Target metadata is saved after target removal and before any document is
                // touched.
                targetCache.saveMetadata();
                int removedTargets = removedTargetsCount[0];
                long targetsRemovedTime = System.currentTimeMillis();
                SqlGcDelegate gcDelegate = (SqlGcDelegate) collector.delegate;
                int[] removedDocumentsCount = new int[1];
                int rowCount;
                // keep removing in pages of 100 until a page comes back short
                do {
                    SQLiteDatabase documentDb = gcDelegate.persistence.db;
                    Object[] documentArgs = {upperBound, 100};
                    ArgsCursorFactory documentFactory = new ArgsCursorFactory(documentArgs);
                    RowHandler documentHandler = new RowHandler(gcDelegate, removedDocumentsCount);
                    rowCount = 0;
                    // The query has no offset, so each page starts again from the top. Progress
                    // therefore depends on the handler removing the rows it sees. For example, 250
                    // matches run as pages of 100, 100 and 50, and the loop stops after the short
                    // page.
                    try (Cursor cursor = documentDb.rawQueryWithFactory(documentFactory,
                            "select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?",
                            null, null)) {
                        while (cursor.moveToNext()) {
                            rowCount++;
                            documentHandler.accept(cursor);
                        }
                    }
                } while (rowCount == 100);
                int removedDocuments = removedDocumentsCount[0];
                long finishTime = System.currentTimeMillis();
                StringBuilder builder = android.support.v4.media.b_2.a(StringBuilders.concat("LRU Garbage Collection:\n",
                        "\tCounted targets in ").append(countedTime - startTime)
                        .append("ms\n").toString());
                // Locale.ROOT keeps the %d output free of locale-specific digits and grouping.
                Locale locale = Locale.ROOT;
                StringBuilder builder1 = android.support.v4.media.b_2.a(MessageFormatter.appendFormatted(locale,
                        "\tDetermined least recently used %d sequence numbers in %dms\n",
                        new Object[]{sequenceCount, determinedTime - countedTime}, builder));
                StringBuilder builder2 = android.support.v4.media.b_2.a(MessageFormatter.appendFormatted(locale,
                        "\tRemoved %d targets in %dms\n",
                        new Object[]{removedTargets, targetsRemovedTime - determinedTime}, builder1));
                StringBuilder builder3 = android.support.v4.media.b_2.a(MessageFormatter.appendFormatted(locale,
                        "\tRemoved %d documents in %dms\n",
                        new Object[]{removedDocuments, finishTime - targetsRemovedTime}, builder2));
                Logger.log(1, "LruGarbageCollector",
                        MessageFormatter.appendFormatted(locale, "Total Duration: %dms",
                        new Object[]{finishTime - startTime}, builder3));
                // Reports that collection ran, with the sequence count used and the number of
                // targets and documents removed.
                return new GarbageCollector.Results(true, sequenceCount, removedTargets, removedDocuments);
            }
            default: {
                // Kind 17, and any other kind except 16, acknowledges a written batch.
                LocalCache cache = (LocalCache) payload;
                CropImageBinding binding = (CropImageBinding) argument;
                int tokenAge = LocalCache.RESUME_TOKEN_AGE;
                MutationBatch batch = (MutationBatch) binding.batch;
                // The batch is acknowledged with the stream token before any document is updated.
                cache.mutationQueue.acknowledgeBatch(batch, (com.google.protobuf.g_2) binding.streamToken);
                MutationBatch acknowledged = (MutationBatch) binding.batch;
                for (DocKey key : acknowledged.getKeys()) {
                    StoredDocument document = cache.remoteDocuments.get(key);
                    Version ackVersion = (Version) ((com.google.firebase.database.collection.c_2) binding.content).i(key);
                    // Every key in the batch must have an acknowledged version; a missing one
                    // aborts here.
                    CoroutineLauncher.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.");
                    // Results are applied only if the stored document is older than the
                    // acknowledged version, so a newer remote copy is left alone.
                    if (document.version.compareTo(ackVersion) < 0) {
                        int size = acknowledged.mutations.size();
                        List results = (List) binding.results;
                        // Mutations and results are matched by index, so both lists must have the
                        // same length.
                        CoroutineLauncher.hardAssert(results.size() == size,
                                "Mismatch between mutations length (%d) and results length (%d)", size,
                                results.size());
                        // Every mutation for this key is applied, in batch order.
                        for (int i = 0; i < size; i++) {
                            Mutation mutation = acknowledged.mutations.get(i);
                            if (mutation.key.equals(document.key)) {
                                mutation.applyResult(document, (MutationResult) results.get(i));
                            }
                        }
                        // The document is written back, at the commit version, only if it is valid
                        // after the results are applied.
                        if (document.isValid()) {
                            cache.remoteDocuments.add(document, (Version) binding.commitVersion);
                        }
                    }
                }
                // The batch is removed only after its documents are updated, and the queue is
                // checked right after.
                cache.mutationQueue.removeBatch(acknowledged);
                cache.mutationQueue.checkConsistency();
                DocumentsView view = cache.documentsView;
                Set<DocKey> keys = batch.getKeys();
                // Returns the batch's documents with local overlays applied.
                return view.applyOverlays(view.documentCache.getAll(keys));
            }
        }
    }

    @Override
    public void d(Object object) {
        GoogleLoginDelegate googleLoginDelegate = (GoogleLoginDelegate) payload;

        FirebaseAuth firebaseAuth = (FirebaseAuth) argument;

        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
        // Both checks throw if the captured delegate or auth instance is null.
        Intrinsics.checkNotNullParameter(googleLoginDelegate, "this$0");
        Intrinsics.checkNotNullParameter(firebaseAuth, "$firebaseAuth");

        // The coroutine receives the activity result and the auth instance and runs in the
        // delegate's scope.
        CoroutineLauncher.launch(googleLoginDelegate.scope, null, 0,
                new GoogleInitCoroutine(result, firebaseAuth, googleLoginDelegate, null), 3, null);
    }

    @Override
    public void e() {

        // Kind 1 is handled here; every other kind takes the else branch as kind 2.
        if (kind == 1) {
            SubCategoryFragment fragment = (SubCategoryFragment) payload;

            FormBinding binding = (FormBinding) argument;
            PropertyReference[] propertyRefs = SubCategoryFragment.activityPropertyRefs;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            fragment.fetchSubCategories();
            // The spinner is left to the coroutine here, while kind 2 stops it straight away.
            CoroutineLauncher.launch(fragment.scope, null, 0, new SpinnerRefreshDelay(binding, null), 3, null);

        } else {
            OrderListingFragment fragment = (OrderListingFragment) payload;
            CropImageBinding binding = (CropImageBinding) argument;

            OrderListingFragment companion = OrderListingFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            // The refresh is started, then the spinner is stopped at once without waiting for it
            // to finish.
            fragment.refresh(true);
            ((SwipeRefreshLayout) binding.content).setRefreshing(false);
        }
    }

    @Override
    public Object call() {
        EventUploader uploader = (EventUploader) payload;

        Iterable commands = (Iterable) argument;
        // Always returns null, since the callable exists only for this side effect.
        uploader.eventStore.markDelivered(commands);
        return null;
    }

    @Override
    public Object continueWith(TaskHandle task) {
        CallProvider owner = (CallProvider) payload;

        RpcMethod method = (RpcMethod) argument;
        // The owner is checked before the call is made. The task result must be an RpcChannel.
        Objects.requireNonNull(owner);
        return TaskResults.forResult(((RpcChannel) task.getResult()).newCall(method, owner.callOptions));
    }

    @Override
    public void onEvent(ValueProvider obj) {
        DeferredValue.Handler firstHandler = (DeferredValue.Handler) payload;

        DeferredValue.Handler secondHandler = (DeferredValue.Handler) argument;
        DeferredValue.Handler<Object> defaultHandler = TokenProvider.DEFAULT_HANDLER;
        // The first handler always runs before the second and sees the same provider.
        firstHandler.onEvent(obj);
        secondHandler.onEvent(obj);
    }

    @Override
    public void onError(Exception exception) {
        TaskCompletion completion = (TaskCompletion) payload;

        SnapshotResult snapshotResult = (SnapshotResult) argument;
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        // An exception takes precedence; the snapshot result is set only when the exception is
        // null.
        if (exception != null) {
            completion.setException(exception);
        } else {
            completion.task.setResult(snapshotResult);
        }
    }

}
