/*
 * Bridges BaseGmsClient connection-failure callbacks to an OnConnectionFailedListener fixed at
 * construction.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ResultForwarder implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final OnConnectionFailedListener delegate;

    public ResultForwarder(OnConnectionFailedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        delegate.onConnectionFailed(result);
    }
}
