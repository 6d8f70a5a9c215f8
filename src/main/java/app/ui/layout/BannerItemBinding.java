/*
 * Carries four views handed in by its caller and looks nothing up itself, so whoever builds it
 * must supply the row root, the upload container and both labels; no argument is checked for null.
 */
package app.ui.layout;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of viewholder_upload_files: the upload row of the order files list.
 */
public final class BannerItemBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat llcUpload;
    public final TextView tvUploadFiles;
    public final TextView tvWarningMaxFileSize;

    public BannerItemBinding(LinearLayoutCompat root, LinearLayoutCompat llcUpload, TextView tvUploadFiles,
            TextView tvWarningMaxFileSize) {
        this.root = root;
        this.llcUpload = llcUpload;
        this.tvUploadFiles = tvUploadFiles;
        this.tvWarningMaxFileSize = tvWarningMaxFileSize;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
