package app.gms;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import app.result.ResolvableStatusResult;
import app.result.StatusResult;

public class ApiResults {
    public static StatusResult fromStatus(@RecentlyNonNull Status status) {
        // A set status.u gives the resolvable variant; otherwise a plain StatusResult.
        if (status.u != null) {
            return new ResolvableStatusResult(status);
        }
        return new StatusResult(status);
    }

}
