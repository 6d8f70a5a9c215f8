package app.ui.events;

import f8.f1_2;
import f8.h0_2;
import f8.p0_2;
import f8.r0_2;
import f8.s0_2;
import f8.t0_2;
import f8.u0_2;

import f9.g0_2;

import java.util.List;

import s9.k_2;

import w9.m_2;
import w9.t_2;

/**
 * Player listener that forwards every callback unchanged, with itself as first argument, to static
 * methods of u0_2, t0_2 or m_2. It adds no logic of its own.
 */
public final class PlayerEventListener implements s0_2.e_2 {
    @Override
    public void A(List cues) {
        u0_2.b(this, cues);
    }

    @Override
    public void D(s0_2.f_2 oldPosition, s0_2.f_2 newPosition, int reason) {
        // Both positions and the reason are passed through in the same order.
        u0_2.q(this, oldPosition, newPosition, reason);
    }

    @Override
    public void J(int repeatMode) {
        u0_2.m(this, repeatMode);
    }

    @Override
    public void K(boolean playWhenReady, int playbackState) {
        u0_2.k(this, playWhenReady, playbackState);
    }

    @Override
    public void N(s0_2.b_2 events) {
        u0_2.a(this, events);
    }

    @Override
    public void O(p0_2 error) {
        u0_2.o(this, error);
    }

    @Override
    public void S(boolean isLoading) {
        u0_2.t(this,isLoading);
    }

    @Override
    public void T(j8.a_2 audioAttributes) {
        u0_2.c(this, audioAttributes);
    }

    @Override
    public void V(int width, int height) {
        u0_2.v(this, width, height);
    }

    @Override
    public void X(g0_2 trackGroups, k_2 trackSelections) {
        u0_2.x(this, trackGroups, trackSelections);
    }

    @Override
    public void Z(x8.a_2 metadata) {
        u0_2.j(this, metadata);
    }

    @Override
    public void a() {
        u0_2.r(this);
    }

    @Override
    public void b() {
        t0_2.o(this);
    }

    @Override
    public void c(boolean shuffleModeEnabled) {
        u0_2.u(this, shuffleModeEnabled);
    }

    @Override
    public void d(t_2 videoSize) {
        u0_2.y(this, videoSize);
    }

    @Override
    public void e(int reason) {
        u0_2.n(this, reason);
    }

    /**
     * Same parameters as K but routed to t0_2.k rather than u0_2.k. Keep the two routings separate
     * when editing either one.
     */
    @Override
    public void f(boolean playWhenReady, int playbackState) {
        t0_2.k(this, playWhenReady, playbackState);
    }

    @Override
    public void g(boolean isPlaying) {
        t0_2.d(this, isPlaying);
    }

    @Override
    public void h(int playbackState) {
        t0_2.l(this, playbackState);
    }

    /**
     * Argument order here is playbackState then playWhenReady, the reverse of K and f.
     */
    @Override
    public void h0(int playbackState, boolean playWhenReady) {
        u0_2.d(this, playbackState, playWhenReady);
    }

    @Override
    public void j(p0_2 error) {
        // Takes the same error type as O but goes to u0_2.p instead of u0_2.o.
        u0_2.p(this, error);
    }

    @Override
    public void j0(boolean skipSilenceEnabled) {
        u0_2.g(this, skipSilenceEnabled);
    }

    @Override
    public void k(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The only callback routed to m_2. Unlike V, it also carries rotation and pixel ratio with
        // the size.
        m_2.a(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void l(List cues) {
        // Same cues list as A, but routed to t0_2.q rather than u0_2.b.
        t0_2.q(this, cues);
    }

    @Override
    public void m(r0_2 playbackParameters) {
        u0_2.l(this, playbackParameters);
    }

    @Override
    public void p(int reason) {
        u0_2.s(this, reason);
    }

    @Override
    public void q(s0_2 player, s0_2.d_2 events) {
        u0_2.e(this, player, events);
    }

    @Override
    public void s(h0_2 mediaItem) {
        u0_2.i(this, mediaItem);
    }

    @Override
    public void t(f1_2 timeline, int reason) {
        u0_2.w(this, timeline, reason);
    }

    @Override
    public void u(boolean isLoading) {
        // Same boolean as S, but routed to u0_2.f instead of u0_2.t.
        u0_2.f(this, isLoading);
    }

    @Override
    public void x(f8.g0_2 mediaMetadata, int reason) {
        u0_2.h(this, mediaMetadata, reason);
    }
}
