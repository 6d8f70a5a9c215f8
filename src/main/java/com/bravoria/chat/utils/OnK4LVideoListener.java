package com.bravoria.chat.utils;

import android.net.Uri;

/**
 * Events of VideoTrimmerView: trimming started, its progress, the result (the trimmed file as a
 * Uri, or null when trimming failed) and a cancel.
 */
public interface OnK4LVideoListener {
    void onTrimStarted();

    void onProgress(int current, int total);

    void getResult(Uri uri);

    void cancelAction();
}
