/*
 * Pages media items out of GalleryViewModel for the paging library, keyed by page number. Each
 * load launches a task in the viewModel's scope. The task calls getPage with the page number and
 * hands the list to the paging callback together with the key of the next page, so the list grows
 * forward from page 0. A failed load ends the list with an empty page and no next key.
 */
package mediapicker;


import app.filepicker.GalleryViewModel;
import app.model2.MediaItem;



import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import androidx.paging.PageKeyedDataSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;


public final class MediasDataSource extends PageKeyedDataSource<Integer, MediaItem> {

    /**
     * Supplies the pages through getPage and the scope that every load here is launched in.
     */
    public final GalleryViewModel viewModel;

    public MediasDataSource(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem> callback) {
        // Loads page 0 and hands on 1 as the next key
        @DebugMetadata(c = "com.example.app.ui.mediapicker.datasource.MediasDataSource$loadInitial$1", f = "MediasDataSource.kt", l = {}, m = "invokeSuspend")
        final class LoadInitialTask extends SuspendLambda implements Function2<Object, Object, Object> {

            public LoadInitialTask(Continuation completion) {
                super(2, completion);
            }

            // invoke builds a fresh task and runs invokeSuspend on it directly, so the load happens during this
            // call.
            @Override
            public Object invoke(Object scope, Object completion) {
                LoadInitialTask task = new LoadInitialTask((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure; the Unit passed by invoke
                // goes through unchanged.
                ResultKt.throwOnFailure(result);
                try {
                    ArrayList<MediaItem> item = viewModel.getPage(0);
                    // A null page leaves the callback uncalled. A thrown exception has its trace
                    // printed and ends the list with an empty page, and invokeSuspend still returns normally.
                    if (item != null) {
                        // A null previous key marks page 0 as the first page, so no earlier pages
                        // are requested; next key 1 leads to loadAfter with key 1.
                        callback.onResult(item, (Integer) null, 1);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    callback.onResult(new ArrayList<MediaItem>(), (Integer) null, (Integer) null);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadInitialTask(completion);
            }
        }
        // The task runs in the viewModel's scope, so clearing the viewModel cancels a load still
        // in flight.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInitialTask(null));
    }


    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem> callback) {
        // Loads the page named by the key and hands on the following one
        @DebugMetadata(c = "com.example.app.ui.mediapicker.datasource.MediasDataSource$loadAfter$1", f = "MediasDataSource.kt", l = {}, m = "invokeSuspend")
        final class LoadAfterTask extends SuspendLambda implements Function2<Object, Object, Object> {

            public LoadAfterTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                // Same pattern as the initial task: a new task is built and its body run at once.
                LoadAfterTask task = new LoadAfterTask((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                try {
                    // Example: key 3 reads page 3 and, if it is not null, offers 4 as the next
                    // key; a null page again leaves the callback uncalled.
                    ArrayList<MediaItem> mediaItems = viewModel.getPage((Integer) params.key);
                    if (mediaItems != null) callback.onResult(mediaItems, ((Integer) params.key) + 1);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // A null next key ends forward paging, so after one failure no further pages
                    // are requested from this data source.
                    callback.onResult(new ArrayList<MediaItem>(), (Integer) null);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadAfterTask(completion);
            }
        }
        // Launched the same way as the initial load, in the viewModel's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAfterTask(null));
    }

    /**
     * Left empty: loadInitial passes a null previous key, so the paging library does not request
     * pages before the first.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem> callback) {
    }
}
