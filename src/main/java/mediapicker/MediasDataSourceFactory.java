package mediapicker;

import app.paging.g_2;

import app.filepicker.GalleryViewModel;
import app.model2.MediaItem;

/**
 * Each call to a builds a new data source, and all of them share the same viewModel.
 */
public final class MediasDataSourceFactory extends g_2.b_2<Integer, MediaItem> {


    public final GalleryViewModel viewModel;

    public MediasDataSourceFactory(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public g_2<Integer, MediaItem> a() {
        return new MediasDataSource(viewModel);
    }
}
