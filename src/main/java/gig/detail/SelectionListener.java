package gig.detail;

import android.content.Intent;
import android.net.Uri;

import app.gig.adapters.BannerAdapter;
import app.model2.Media;

/**
 * Opens a tapped gig banner (image or video) in the viewer the device offers for its type.
 */
public final class SelectionListener implements BannerAdapter.OnBannerClickListener {
    public final GigDetailFragment fragment;

    public SelectionListener(GigDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(Media media) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(media.filePath), media.mimeType);
        this.fragment.startActivity(intent);
    }
}
