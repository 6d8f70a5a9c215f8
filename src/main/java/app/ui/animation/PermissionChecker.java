package app.ui.animation;

/**
 * Asked by RecordView before recording starts: true when the app may record audio now.
 */
public interface PermissionChecker {
    boolean hasAudioPermission();
}
