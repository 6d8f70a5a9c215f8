package mediapicker;

import app.paging.y_2;

import app.filepicker.GalleryViewModel;
import app.model2.MediaItem;

import bb.f7_2;

import dh.k_2;

import hh.f_2;
import hh.i_2;

import java.util.ArrayList;

import mh.p_2;

/**
 * Pages are keyed by Integer page numbers counted from 0, and each page's items come from
 * viewModel.getPage.
 */
public final class MediasDataSource extends y_2<Integer, MediaItem> {

    public final GalleryViewModel viewModel;

    public MediasDataSource(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void e(y_2.c_2<Integer> params, y_2.b_2<Integer, MediaItem> callback) {
        // Loads page 0 and hands on 1 as the next key
        @f_2(c = "com.example.app.ui.mediapicker.datasource.MediasDataSource$loadInitial$1", f = "MediasDataSource.kt", l = {}, m = "invokeSuspend")
        final class LoadInitialTask extends i_2 implements p_2 {

            public LoadInitialTask(fh.d_2 completion) {
                super(2, completion);
            }

            // j builds a fresh task and runs n on it directly, so the load happens during this
            // call.
            @Override
            public Object j(Object scope, Object completion) {
                LoadInitialTask task = new LoadInitialTask((fh.d_2) completion);
                k_2 unit = k_2.a;
                task.n(unit);
                return unit;
            }

            @Override
            public final Object n(Object result) {
                f7_2.i(result);
                try {
                    ArrayList<MediaItem> item = viewModel.getPage(0);
                    // A null page or a thrown exception leaves the callback uncalled. The trace is
                    // printed and n still returns normally.
                    if (item != null) {
                        // No previous key is passed because page 0 is the first.
                        callback.b(item, (Integer) null, 1);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return k_2.a;
            }

            @Override
            public final fh.d_2<k_2> b(Object value, fh.d_2<?> completion) {
                return (fh.d_2<k_2>) (fh.d_2) new LoadInitialTask(completion);
            }
        }
        mb.a_2.r(e.d_2.e(viewModel), null, 0, new LoadInitialTask(null), 3, null);
    }


    @Override
    public void c(y_2.d_2<Integer> params, y_2.a_2<Integer, MediaItem> callback) {
        // Loads the page named by the key and hands on the following one
        @f_2(c = "com.example.app.ui.mediapicker.datasource.MediasDataSource$loadAfter$1", f = "MediasDataSource.kt", l = {}, m = "invokeSuspend")
        final class LoadAfterTask extends i_2 implements p_2 {

            public LoadAfterTask(fh.d_2 completion) {
                super(2, completion);
            }

            @Override
            public Object j(Object scope, Object completion) {
                LoadAfterTask task = new LoadAfterTask((fh.d_2) completion);
                k_2 unit = k_2.a;
                task.n(unit);
                return unit;
            }

            @Override
            public final Object n(Object result) {
                f7_2.i(result);
                try {
                    ArrayList<MediaItem> mediaItems = viewModel.getPage((Integer) params.a);
                    // The next key is the loaded key plus one, so key 3 loads page 3 and hands on
                    // 4.
                    if (mediaItems != null) callback.a(mediaItems, ((Integer) params.a) + 1);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return k_2.a;
            }

            @Override
            public final fh.d_2<k_2> b(Object value, fh.d_2<?> completion) {
                return (fh.d_2<k_2>) (fh.d_2) new LoadAfterTask(completion);
            }
        }
        mb.a_2.r(e.d_2.e(viewModel), null, 0, new LoadAfterTask(null), 3, null);
    }

    /**
     * Nothing is loaded before a key, so the list only grows forward from page 0.
     */
    @Override
    public void d(y_2.d_2<Integer> params, y_2.a_2<Integer, MediaItem> callback) {
    }
}
