/*
 * Turns a Status into an exception, returning the resolvable subtype only when the status carries
 * a resolution, otherwise a plain ApiException.
 */
package app.gms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

public class ApiResults {
    public static ApiException fromStatus(@NonNull Status status) {
        if (status.getResolution() != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

}
