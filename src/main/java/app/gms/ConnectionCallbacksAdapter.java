/*
 * Adapts a ConnectionCallbacks delegate to the BaseGmsClient connection-callback interface by
 * forwarding each callback unchanged to the delegate fixed at construction.
 */
package app.gms;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksAdapter(ConnectionCallbacks delegate){
        this.delegate = delegate;
    }

    @Override
    public void onConnected(Bundle bundle){
        // The connection hint bundle is passed through to the delegate.
        delegate.onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause){
        delegate.onConnectionSuspended(cause);
    }
}
