/*
 * The player view is built once in onCreate, while a player is built in each onStart and released
 * in each onStop. Bringing the screen back after it stops therefore starts with a fresh player on
 * the same "url".
 */
package com.bravoria.base.ui.media;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays one portfolio video full screen with the player controls. The video address comes in the
 * "url" extra; the player is released when the screen stops.
 */
public final class VideoViewActivity extends AppCompatActivity {
    private PlayerView playerView;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new PlayerView(this);
        playerView.setBackgroundColor(Color.BLACK);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(playerView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra("url");
        // A new player on each start means playback begins from the start of the video, not from
        // where it stopped.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // With no "url" extra, the player stays attached but has nothing to play.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Detaches the player before releasing it, so the view holds no released player.
            playerView.setPlayer(null);
            player.release();
            // Clearing the field keeps a later onStop from releasing the same player twice.
            player = null;
        }
    }
}
