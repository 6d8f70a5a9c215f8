package app.ui.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsBridge;
import analyticsapi.ConnectorService;
import buffers.BufferedDecoder;
import buffers.DecoderOutput;
import app.category.CategoryFragment;
import app.category.CategoryListFetcher;
import app.category.CategoryRefreshStopper;
import checks.NullChecks;
import codecs.CodecDescriptor;
import codecs.CodecLookup;

import com.bravoria.base.ui.resetpassword.ResetPasswordActivity;
import com.bravoria.client.ui.splash.SplashActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import coroutines.CoroutineLauncher;
import crashfiles.ReportFileStore;
import crashfiles.SessionFileFilter;
import crashreports.ReportSender;
import crashreports.ReportWithSession;
import crashreports.ThreadUtils;
import app.crop.CropFragment;
import decoder.BaseDecoder;
import deferred.DeferredValue;
import deferred.ValueProvider;
import delivery.DeliveryContext;
import docmodel.StoredDocument;
import drm.DrmEvents;
import encoders.DataWriter;
import encoders.EncodingFailure;
import encoding.PayloadEncoding;
import geometry.InsetValues;
import app.gig.list.GigsListFragment;
import app.filters.HomeFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.JsonWriterEncoder;
import app.chat.locationpicker.LocationPickerFragment;
import logmodel.BatchedRequest;
import logmodel.LogResponseParser;
import logmodel.ParsedLogResponse;
import app.ui.MyOrdersFragment;
import playback.PlayerController;
import playback.PlayerState;
import playback.TrackFormat;
import playerutil.EventConsumer;
import playerutil.EventFlags;
import playerutil.ListenerRegistry;
import querycore.QueryView;
import reflection.PropertyRef;
import retry.Retrier;
import app.belvavo.BelvaVoFragment;
import scheduling.ContextInitializer;
import sources.SourceTracker;
import app.splash.SplashResetJob;
import storage.EventDatabase;
import storage.MetricsStore;
import streams.StreamHandler;
import streams.StreamSession;
import streams.ValueMapper;
import subtitles.SubtitleDecoderBase;
import subtitles.SubtitleOutput;
import sync.SyncGuard;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import transport.HttpTransportBackend;
import transport.TransportLog;
import video.FrameReleaseTimer;
import viewinsets.InsetsListener;
import viewinsets.InsetsSnapshot;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many callback interfaces. Each constructor stores one target and a kind. A
 * method casts target to the type its kind expects. Calling a method whose cast does not match the
 * constructor used throws ClassCastException.
 */
public final class CallbackDispatcher implements InsetsListener, Retrier.Attempt, CropImageView.d_2, SearchView.k_2,
        SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, SyncGuard.GuardedWork, EventDatabase.Operation,
        ListenerRegistry.Event, ListenerRegistry.IterationDoneEvent, EventConsumer, StreamSession.Listener,
        CodecLookup.Scorer, SourceTracker.Callback, DecoderOutput.Releaser, FrameReleaseTimer.DisplayWatcher.Listener,
        TaskContinuation, DeferredValue.Handler {

    // Selects which callback body runs for the shared target.
    public final int kind;

    public final Object target;

    /**
     * Kind 16 pushes the stored state to each listener it is invoked with.
     */
    @Override
    public void invoke(Object obj) {

        ((PlayerController.Listener) obj).onPlayerStateChanged(((PlayerState) this.target));
    }

    @Override
    public Object apply(Object obj) {

        try {
            switch (this.kind) {

                // Kind 9 sends a gzip-compressed JSON batch by POST. It maps failures to status
                // codes, so the caller gets a Response and not an exception.
                case 9:
                    {
                        HttpTransportBackend backend = (HttpTransportBackend) this.target;
                        HttpTransportBackend.Request request = (HttpTransportBackend.Request) obj;
                        Objects.requireNonNull(backend);
                        TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
                        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                        // The connect timeout is fixed at 30,000 ms. The read timeout comes from
                        // the backend.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed here. 301, 302 and 307 come back with their
                        // Location parsed as a URL, so the caller decides whether to resend.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                        // This header must stay in step with the GZIPOutputStream below, which
                        // compresses the body actually sent.
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        // The API key header is sent only when the request carries a key.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                            DataWriter encoder = backend.encoder;
                            BatchedRequest body = request.body;
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                            ((JsonWriterEncoder) encoder).encode(body, writer);
                        } catch (ConnectException | UnknownHostException e) {
                            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new HttpTransportBackend.Response(500, null, 0L);
                        } catch (EncodingFailure | IOException e) {
                            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                            return new HttpTransportBackend.Response(400, null, 0L);
                        }
                        int responseCode = connection.getResponseCode();
                        TransportLog.info("CctTransportBackend", "Status Code: " + responseCode);
                        TransportLog.info("CctTransportBackend",
                                "Content-Type: " + connection.getHeaderField("Content-Type"));
                        TransportLog.info("CctTransportBackend",
                                "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                            String location = connection.getHeaderField("Location");
                            return new HttpTransportBackend.Response(responseCode, new URL(location), 0L);
                        }
                        // Any status other than 200 or the three redirects returns its code with
                        // no body parsed and a zero wait.
                        if (responseCode != 200) {
                            return new HttpTransportBackend.Response(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            // The server's next-request wait is passed back so the caller can
                            // delay the following upload.
                            long nextRequestMillis = ((ParsedLogResponse) LogResponseParser.fromJson(
                                    new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                            return new HttpTransportBackend.Response(responseCode, null, nextRequestMillis);
                        }
                    }
                case 14:
                    {
                        String statement = (String) this.target;
                        SQLiteDatabase database = (SQLiteDatabase) obj;
                        PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
                        database.compileStatement(statement).execute();
                        // The purge runs after the supplied statement, so rows that statement
                        // changes are judged by their updated attempt count. Any event at 16 or
                        // more attempts is deleted.
                        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                        return null;
                    }
                // Kind 15 groups metadata rows by event id: column 0 is the id and columns 1 and 2
                // form the entry. An empty cursor leaves the map unchanged.
                default:
                    {
                        Map metadataIndex = (Map) this.target;
                        Cursor cursor = (Cursor) obj;
                        PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
                        while (cursor.moveToNext()) {
                            long eventId = cursor.getLong(0);
                            Set set = (Set) metadataIndex.get(eventId);
                            // The first row for an id creates its set. Later rows for that id add
                            // to the same set.
                            if (set == null) {
                                set = new HashSet<>();
                                metadataIndex.put(eventId, set);
                            }
                            set.add(new EventDatabase.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the HTTP case, such as IOException from getResponseCode,
            // leave apply through this without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The stored exception is reported to each DRM dispatcher this is applied to.
     */
    @Override
    public void accept(Object obj) {

        ((DrmEvents.Dispatcher) obj).dispatchManagerError(((Exception) this.target));
    }

    /**
     * Kind 17 wraps the raw flags in an Events object before handing them on.
     */
    @Override
    public void invoke(Object obj, EventFlags flags) {

        ((PlayerController.Listener) obj).onEvents(((PlayerController) this.target), new PlayerController.Events(flags));
    }

    /**
     * Kind 8 ignores the result's code and data. Any return from the launched activity starts the
     * splash reset job.
     */
    @Override
    public void onActivityResult(Object obj) {

        SplashActivity splashActivity = ((SplashActivity) this.target);
        ActivityResult activityResult = (ActivityResult) obj;
        int i = SplashActivity.STATE;
        NullChecks.checkParameter(splashActivity, "this$0");
        CoroutineLauncher.launch(splashActivity.mainScope, null, 0, new SplashResetJob(splashActivity, null), 3, null);
    }

    @Override
    public void onRefresh() {

        switch (this.kind) {

            // Kind 4 starts the list fetch and the refresh stopper as two separate launches.
            // Nothing here orders one against the other.
            case 4:
                {
                    CategoryFragment fragment = (CategoryFragment) this.target;
                    PropertyRef[] properties = CategoryFragment.$$delegatedProperties;
                    NullChecks.checkParameter(fragment, "this$0");
                    CoroutineLauncher.launch(fragment.viewScope, null, 0, new CategoryListFetcher(fragment, null), 3, null);
                    CoroutineLauncher.launch(fragment.viewScope, null, 0, new CategoryRefreshStopper(fragment, null), 3, null);
                    break;
                }
            // Kind 5 hands the pull-to-refresh straight to the home fragment.
            default:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    PropertyRef[] properties = HomeFragment.$$delegatedProperties;
                    NullChecks.checkParameter(fragment, "this$0");
                    fragment.refresh();
                    break;
                }
        }
    }

    @Override
    public Object execute() {

        switch (this.kind) {

            // Kind 10 returns the loaded metrics. The default branch, kind 11, returns null after
            // scheduling every active delivery context with the same second argument.
            case 10:
                return ((MetricsStore) this.target).loadMetrics();
            default:
                {
                    ContextInitializer initializer = (ContextInitializer) this.target;
                    for (DeliveryContext context : initializer.store.loadActiveContexts()) {
                        initializer.scheduler.schedule(context, 1);
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 24 keeps the frame timer's vsync timing in step with the display. For 60 Hz the
     * duration is 1e9 / 60 = 16,666,666 ns and the offset is 80% of that, 13,333,332 ns.
     */
    public void onDisplayChanged(Display display) {

        FrameReleaseTimer timer = (FrameReleaseTimer) this.target;
        Objects.requireNonNull(timer);
        long offset;
        if (display != null) {
            timer.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
            offset = timer.vsyncDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            offset = -9223372036854775807L;
            timer.vsyncDurationNs = -9223372036854775807L;
        }
        timer.vsyncOffsetNs = offset;
    }

    /**
     * Kind 20 scores a codec against the stored format: 1 if supported, 0 if not, -1 if the query
     * throws.
     */
    @Override
    public int score(Object obj) {

        TrackFormat format = (TrackFormat) this.target;
        CodecDescriptor codec = (CodecDescriptor) obj;
        Pattern pattern = CodecLookup.PROFILE_PATTERN;
        int score = -1;
        try {
            score = codec.supportsFormat(format) ? 1 : 0;
        } catch (CodecLookup.QueryException e) {
            // A failed query leaves the codec unscored.
        }
        return score;
    }

    @Override
    public Object then(TaskHandle task) {

        switch (this.kind) {

            // Kind 25 returns true only when the report was enqueued. Only then are that session's
            // files deleted from all three report directories. On failure the files stay.
            case 25:
                {
                    ReportSender sender = (ReportSender) this.target;
                    Objects.requireNonNull(sender);
                    boolean enqueued = false;
                    if (task.isSuccessful()) {
                        ReportWithSession report = (ReportWithSession) task.getResult();
                        String message = android.support.v4.media.b_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(report.getSessionId()).toString();
                        // Level 3 is Log.DEBUG, so the success message is written only when debug
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }
                        ReportFileStore fileStore = sender.fileStore;
                        String sessionId = report.getSessionId();
                        SessionFileFilter filter = new SessionFileFilter(sessionId);
                        for (File file : (ArrayList<File>) (ArrayList) ReportFileStore.combine(
                                ReportFileStore.listFiles(fileStore.reportsDir, filter),
                                ReportFileStore.listFiles(fileStore.nativeReportsDir, filter),
                                ReportFileStore.listFiles(fileStore.priorityReportsDir, filter))) {
                            file.delete();
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                    }
                    return enqueued;
                }
            // Kind 26 releases the latch whatever the task's outcome, so a waiter is never left
            // blocked by a failed task.
            case 26:
                {
                    CountDownLatch latch = (CountDownLatch) this.target;
                    ExecutorService executor = ThreadUtils.EXECUTOR;
                    latch.countDown();
                    return null;
                }
            case 27:
                {
                    com.google.firebase.firestore.DocumentReference reference =
                            (com.google.firebase.firestore.DocumentReference) this.target;
                    Objects.requireNonNull(reference);
                    StoredDocument document = (StoredDocument) task.getResult();
                    // A null document is allowed. It yields a snapshot with no pending writes.
                    boolean hasPendingWrites = document != null && document.hasPendingWrites();
                    return new com.google.firebase.firestore.DocumentSnapshot(reference.firestore, reference.key,
                            document, true, hasPendingWrites);
                }
            // The default branch covers the Query target. It wraps the task's view in a new Query
            // built from the stored query and firestore.
            default:
                {
                    com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) this.target;
                    return new com.google.firebase.firestore.QuerySnapshot(
                            new com.google.firebase.firestore.Query(query.query, query.firestore),
                            (QueryView) task.getResult(), query.firestore);
                }
        }
    }

    /**
     * Kind 29 assigns the connector, updates state and registers the listener while holding the
     * bridge's lock. Other code locked on the bridge therefore never sees a connector that has
     * been set but not yet registered.
     */
    @Override
    public void handle(ValueProvider provider) {

        AnalyticsBridge bridge = (AnalyticsBridge) this.target;
        synchronized (bridge) {
            bridge.connector = (ConnectorService) provider.get();
            bridge.updateState();
            bridge.connector.register(bridge.listener);
        }
    }

    /**
     * Kind 0 pads the layout with guidelines and not view padding: the top guideline takes the top
     * inset and the bottom guideline the bottom inset. Returning CONSUMED reports the insets as
     * handled.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {

        ResetPasswordActivity activity = (ResetPasswordActivity) this.target;
        int state = ResetPasswordActivity.STATE;
        NullChecks.checkParameter(activity, "this$0");
        InsetValues barInsets = insets.getInsets(135);
        NullChecks.checkExpression(barInsets, "insets.getInsets(\n      \u2026tionBars(),\n            )");
        activity.getBinding().topGuideline.setGuidelineBegin(barInsets.top);
        activity.getBinding().bottomGuideline.setGuidelineEnd(barInsets.bottom);
        return InsetsSnapshot.CONSUMED;
    }

    public void release(DecoderOutput output) {

        switch (this.kind) {

            // Kind 22 returns the output to the decoder's free array under the decoder lock.
            // availableOutputCount must be below the array length, or the store throws.
            case 22:
                {
                    BufferedDecoder decoder = (SubtitleDecoderBase) this.target;
                    SubtitleOutput subtitleOutput = (SubtitleOutput) output;
                    synchronized (decoder.lock) {
                        // The output is cleared before it goes back, so a reused output carries no
                        // earlier subtitle.
                        subtitleOutput.clear();
                        decoder.availableOutputs[decoder.availableOutputCount++] = subtitleOutput;
                        // The decode loop is signalled after the output is stored, while the lock
                        // is still held.
                        decoder.maybeNotifyDecodeLoop();
                    }
                    break;
                }
            // Kind 23 resets flags and content before pooling, so a reused buffer holds no stale
            // data.
            default:
                {
                    BaseDecoder baseDecoder = (BaseDecoder) this.target;
                    BaseDecoder.OutputBuffer outputBuffer = (BaseDecoder.OutputBuffer) output;
                    Objects.requireNonNull(baseDecoder);
                    outputBuffer.flags = 0;
                    outputBuffer.content = null;
                    baseDecoder.availableOutputBuffers.add(outputBuffer);
                    break;
                }
        }
    }

    public CallbackDispatcher(ValueMapper valueMapper) {

        this.kind = 19;
        this.target = valueMapper;
    }

    /**
     * Kind 19 is a plain pass-through to the stored mapper.
     */
    @Override
    public long map(long value) {

        return ((ValueMapper) this.target).map(value);
    }

    public CallbackDispatcher(ContextInitializer contextInitializer) {

        this.kind = 11;
        this.target = contextInitializer;
    }

    public CallbackDispatcher(MetricsStore metricsStore) {

        this.kind = 10;
        this.target = metricsStore;
    }

    public CallbackDispatcher(ResetPasswordActivity resetPasswordActivity) {

        this.kind = 0;
        this.target = resetPasswordActivity;
    }

    public CallbackDispatcher(SplashActivity splashActivity) {

        this.kind = 8;
        this.target = splashActivity;
    }

    public CallbackDispatcher(LocationPickerFragment locationPickerFragment) {

        this.kind = 1;
        this.target = locationPickerFragment;
    }

    public CallbackDispatcher(CropFragment cropFragment) {

        this.kind = 2;
        this.target = cropFragment;
    }

    public CallbackDispatcher(TrackFormat trackFormat) {

        this.kind = 20;
        this.target = trackFormat;
    }

    public CallbackDispatcher(PlayerState playerState) {

        this.kind = 16;
        this.target = playerState;
    }

    public CallbackDispatcher(PlayerController playerController) {

        this.kind = 17;
        this.target = playerController;
    }

    public CallbackDispatcher(AnalyticsBridge analyticsBridge) {

        this.kind = 29;
        this.target = analyticsBridge;
    }

    public CallbackDispatcher(SubtitleDecoderBase subtitleDecoder) {

        this.kind = 22;
        this.target = subtitleDecoder;
    }

    public CallbackDispatcher(MyOrdersFragment myOrdersFragment) {

        this.kind = 6;
        this.target = myOrdersFragment;
    }

    public CallbackDispatcher(BaseDecoder baseDecoder) {

        this.kind = 23;
        this.target = baseDecoder;
    }

    public CallbackDispatcher(String str) {

        this.kind = 14;
        this.target = str;
    }

    public CallbackDispatcher(Map map) {

        this.kind = 15;
        this.target = map;
    }

    public CallbackDispatcher(CountDownLatch countDownLatch) {

        this.kind = 26;
        this.target = countDownLatch;
    }

    public CallbackDispatcher(StreamHandler streamHandler) {

        this.kind = 21;
        this.target = streamHandler;
    }

    public CallbackDispatcher(ReportSender reportSender) {

        this.kind = 25;
        this.target = reportSender;
    }

    public CallbackDispatcher(GigsListFragment gigsListFragment) {

        this.kind = 3;
        this.target = gigsListFragment;
    }

    public CallbackDispatcher(BelvaVoFragment belvaVoFragment) {

        this.kind = 7;
        this.target = belvaVoFragment;
    }

    public CallbackDispatcher(CategoryFragment categoryFragment) {

        this.kind = 4;
        this.target = categoryFragment;
    }

    public CallbackDispatcher(HttpTransportBackend transportBackend) {

        this.kind = 9;
        this.target = transportBackend;
    }

    public CallbackDispatcher(FrameReleaseTimer frameReleaseTimer) {

        this.kind = 24;
        this.target = frameReleaseTimer;
    }

    public CallbackDispatcher(HomeFragment homeFragment) {

        this.kind = 5;
        this.target = homeFragment;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
