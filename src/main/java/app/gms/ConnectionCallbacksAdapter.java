package app.gms;

import android.os.Bundle;

import app.handler.ConnectionHandler;

public final class ConnectionCallbacksAdapter implements BaseClient.ConnectionCallbacks {
    public final ConnectionHandler delegate;

    public ConnectionCallbacksAdapter(ConnectionHandler delegate){
        this.delegate = delegate;
    }

    @Override
    public void onConnected(Bundle bundle){
        // The connection hint bundle is dropped, so the delegate always receives null.
        delegate.onConnected(null);
    }

    @Override
    public void onConnectionSuspended(int cause){
        delegate.onConnectionSuspended(cause);
    }
}
