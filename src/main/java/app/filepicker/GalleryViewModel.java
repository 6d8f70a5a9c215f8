/*
 * Keeps two views of the device's image and video files for a picker. The constructor builds a
 * paged LiveData from MediasDataSourceFactory, which is given this view model. It then fills
 * mediaItems in one pass: a leading "camera" entry, followed by every image or video row from
 * MediaStore, newest first, each turned into a content URI. getPage then cuts mediaItems into
 * pages of ten. Both are public fields, so callers read them directly after construction.
 */
package app.filepicker;

import mediapicker.MediasDataSourceFactory;
import app.model2.MediaItem;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.loader.content.CursorLoader;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.List;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.paging.LivePagedListBuilder;
import kotlin.text.StringsKt;

public final class GalleryViewModel extends AndroidViewModel {

    public ArrayList<MediaItem> mediaItems;
    public LiveData<PagedList<MediaItem>> pagedMediaItems;

    public GalleryViewModel(Application application) {
        super(application);
        MediasDataSourceFactory dataSourceFactory = new MediasDataSourceFactory(this);
        // Pages of 20 are prefetched 20 items ahead, with a first load of 40, placeholders for
        // unloaded rows and no cap on total size.
        PagedList.Config config =
                new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(20).setEnablePlaceholders(true)
                        .setInitialLoadSizeHint(40).setMaxSize(Integer.MAX_VALUE).build();
        // Pages are loaded on the IO executor and delivered to the main thread.
        pagedMediaItems = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .build();

        mediaItems = new ArrayList<>();
        // The camera entry sits at index 0, so getPage(0) returns it plus the nine newest media
        // items.
        mediaItems.add(new MediaItem("camera", ""));
        // Alias of mediaItems, so the addAll at the end appends the scanned rows after the camera
        // entry.
        ArrayList<MediaItem> ticketImages = mediaItems;
        ArrayList<MediaItem> list = new ArrayList<>();

        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE};

        Uri queryUri = MediaStore.Files.getContentUri("external");

        // Keeps only rows whose media type is the image or the video constant; every other file
        // type is left out.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
                " OR " +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        // Construct the cursor loader
        CursorLoader cursorLoader = new CursorLoader(
                application, queryUri, projection, selection, new String[]{},
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        // Create and issue the query
        try {
            // loadInBackground runs the query on the calling thread, so the list is complete when
            // the constructor returns.
            Cursor cursor = cursorLoader.loadInBackground();
            if (cursor != null) {
                int idColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int typeColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int count = cursor.getCount();
                // A failing row stops the scan; the cursor is closed either way
                try {
                    for (int i = 0; i < count; i++) {
                        cursor.moveToPosition(i);
                        int id = cursor.getInt(idColumnIndex);
                        String mime = cursor.getString(typeColumnIndex);
                        // Case-sensitive match: any MIME type containing "video" is treated as
                        // video, and everything else as image.
                        boolean isVideo = StringsKt.contains(mime, "video", false);
                        String type;
                        Uri uri;
                        if (isVideo) {
                            type = "video";
                            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else {
                            type = "image";
                            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        }
                        list.add(new MediaItem(type, uri.toString()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after the loop ends or fails, so the cursor is closed even when a row
                // throws.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any rows read before a failure are still kept, since list is filled row by row.
        ticketImages.addAll(list);

    }

    public final ArrayList<MediaItem> getPage(int pageNumber) {
        ArrayList<MediaItem> list;
        try {
            list = new ArrayList<>();
            List subList;
            // Page n covers indices 10n to 10n+9. With 25 items, page 2 gets 29 < 25 false, so it
            // takes sublist(20, 25), which is five items.
            if (pageNumber * 10 + 10 - 1 < mediaItems.size()) {
                subList = mediaItems.subList(pageNumber * 10, (pageNumber + 1) * 10);
            } else {
                subList = mediaItems.subList(pageNumber * 10, mediaItems.size());
            }
            list.addAll(subList);
        } catch (Exception e) {
            // An index out of range, such as page 3 of 25 items (sublist(30, 25)), lands here, and
            // the method returns null rather than an empty list.
            e.printStackTrace();
            list = null;
        }

        return list;
    }

}
