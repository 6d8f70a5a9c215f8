package chat.details;

import android.os.Build;

import app.ui.animation.PermissionChecker;

public final class AudioPermissionChecker implements PermissionChecker {
    public final ChatDetailsFragment fragment;

    public AudioPermissionChecker(ChatDetailsFragment chatDetailsFragment) {
        this.fragment = chatDetailsFragment;
    }

    @Override
    public boolean hasAudioPermission() {
        boolean z;
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        // Below API 23 the permission is granted at install time, so no runtime check applies. A
        // result of 0 counts as granted.
        if (Build.VERSION.SDK_INT < 23 || d0.b_2.a(chatDetailsFragment.s0(), "android.permission.RECORD_AUDIO") == 0) {
            z = true;
        } else {
            // Not granted yet: ask for it asynchronously
            mb.a_2.r(chatDetailsFragment.scope, null, 0, new RequestAudioPermissionCoroutine(chatDetailsFragment, null), 3, null);
            z = false;
        }
        return z;
    }
}
