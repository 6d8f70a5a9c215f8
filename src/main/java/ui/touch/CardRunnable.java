/*
 * Runnable bound to an elastic card view whose work depends on type. Type 0 clears the card's
 * reset request and marks it settled. Any other type animates the card's X and Y rotation back to
 * 0 when a reset was requested, and otherwise marks the card unsettled.
 */
package ui.touch;

import android.view.ViewPropertyAnimator;

import com.bravoria.base.view.elastic_card_view.ElasticCardView;

import kotlin.jvm.internal.Intrinsics;

public final class CardRunnable implements Runnable {

    public final ElasticCardView view;
    public final int type;

    public CardRunnable(ElasticCardView elasticCardView, int i) {
        type = i;
        view = elasticCardView;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ElasticCardView elasticCardView = view;
                Intrinsics.checkNotNullParameter(elasticCardView, "this$0");
                elasticCardView.resetRequested = false;
                elasticCardView.settled = true;
                return;
            }
            default: {
                ElasticCardView elasticCardView2 = view;
                Intrinsics.checkNotNullParameter(elasticCardView2, "this$0");
                if (elasticCardView2.resetRequested) {
                    // The reset animation uses CardInterpolator and the card's animationDuration;
                    // start begins it now rather than on the next frame.
                    ViewPropertyAnimator animate = elasticCardView2.animate();
                    animate.setInterpolator(new CardInterpolator());
                    animate.rotationX(0.0f);
                    animate.rotationY(0.0f);
                    animate.setDuration(elasticCardView2.animationDuration);
                    animate.start();
                    return;
                } else {
                    elasticCardView2.settled = false;
                    return;
                }
            }
        }
    }
}
