/*
 * Recording lifecycle events; ActionRunnable passes the recording start time and true to
 * onRecordFinish.
 */
package app.ui.animation;

public interface RecordCallbacks {
    void onRecordStart();

    void onRecordCancel();

    void onRecordFinish(long recordTime, boolean limit);

    void onRecordLocked();
}
