/*
 * Reports whether the chat fragment may record audio and, when it may not, starts the permission
 * request in the fragment's scope without waiting for it.
 */
package chat.details;

import android.os.Build;

import app.ui.animation.PermissionChecker;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioPermissionChecker implements PermissionChecker {
    public final ChatDetailsFragment fragment;

    public AudioPermissionChecker(ChatDetailsFragment chatDetailsFragment) {
        this.fragment = chatDetailsFragment;
    }

    @Override
    public boolean hasAudioPermission() {
        boolean z;
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        // Below API 23 permissions are granted at install, so the check is skipped; otherwise a
        // result of 0 is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(chatDetailsFragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            z = true;
        } else {
            // Not granted yet: ask for it asynchronously
            BuildersKt.launch(chatDetailsFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RequestAudioPermissionCoroutineKt.RequestAudioPermissionCoroutine(chatDetailsFragment, continuation));
            // The request runs on its own, so this call returns false even if the user then
            // grants; only a later call sees the grant.
            z = false;
        }
        return z;
    }
}
