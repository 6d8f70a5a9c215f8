/*
 * IOException for a failed data request that keeps the ExoPlayer DataSpec of that request
 * alongside the underlying cause.
 */
package app.network;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class NetworkException extends IOException {
    public final DataSpec request;
    public NetworkException(DataSpec request, Uri url, Map<String, List<String>> map, long length, Throwable cause) {
      super(cause);
      this.request = request;
    }
}
