package app.gms;

import app.data.ApiResult;
import app.handler.ResultHandler;

public final class ResultForwarder implements BaseClient.ResultListener {
    public final ResultHandler delegate;

    public ResultForwarder(ResultHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes every result to the delegate unchanged, null included.
     */
    @Override
    public void onResult(ApiResult result) {
        delegate.onResult(result);
    }
}
