package mediapicker;


import app.filepicker.GalleryViewModel;
import app.model2.MediaItem;
import androidx.paging.DataSource;

/**
 * Each call to create builds a new data source, and all of them share the same viewModel.
 */
public final class MediasDataSourceFactory extends DataSource.Factory<Integer, MediaItem> {


    public final GalleryViewModel viewModel;

    public MediasDataSourceFactory(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public DataSource<Integer, MediaItem> create() {
        return new MediasDataSource(viewModel);
    }
}
