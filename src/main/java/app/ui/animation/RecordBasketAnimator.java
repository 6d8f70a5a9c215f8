/*
 * Holds the views, animations, handlers and flags for the recording basket and record button. The
 * constructor loads the animated basket drawable, animateRecordButton snaps the button (and
 * optionally its frame) to a position and restores the icon's scale, and cancelAnimations stops
 * the indicator's fade. ShowEndListener, HideEndListener, RecordAnimationTask and ActionRunnable
 * read and write its public fields directly, so those fields are the state they share.
 */
package app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravoria.chat.custom.audiorecordview.RecordButton;
import com.bravoria.client.R;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.io.IOException;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import record.RecordIconHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RecordBasketAnimator {
    public boolean animateScale;
    public AnimatorSet animatorSet;
    /**
     * While true, HideEndListener does not call callback; ActionRunnable sets it back to false.
     */
    public boolean cancelled;
    public BasketHiddenListener callback;
    public final Context context;
    public AlphaAnimation fadeAnimation;
    public float startX;
    public float endX;
    public Handler hideHandler;
    public Handler delayHandler;
    /**
     * Cleared by HideEndListener once the hide animation ends.
     */
    public boolean hiding;
    public final ImageView basketView;
    public final ImageView indicatorView;
    /**
     * Played by RecordAnimationTask, slideIn for mode 0 and slideOut otherwise; both must be
     * assigned before those tasks run.
     */
    public TranslateAnimation slideIn;
    public TranslateAnimation slideOut;
    /**
     * Null if loading fails below API 24; ShowEndListener requires it to be non-null.
     */
    public final AnimatedVectorDrawableCompat vectorDrawable;

    public RecordBasketAnimator(Context context, ImageView basketView, ImageView indicatorView, boolean animateScale) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.basketView = basketView;
        this.indicatorView = indicatorView;
        AnimatedVectorDrawableCompat vd = null;
        // API 24 and up loads the drawable directly; older levels parse the XML resource by hand.
        if (Build.VERSION.SDK_INT >= 24) {
            vd = AnimatedVectorDrawableCompat.create(context, R.drawable.recv_basket_animated);
        } else {
            final Resources k = this.context.getResources();
            try {
                XmlPullParser xmlPullParser = k.getXml(R.drawable.recv_basket_animated);
                AttributeSet attrs = Xml.asAttributeSet(xmlPullParser);
                int type;
                // Skips to the first START_TAG (2) or END_DOCUMENT (1); reaching the end first
                // means the resource has no root element.
                do {
                    type = xmlPullParser.next();
                }
                while (type != 2 && type != 1);
                if (type != 2) {
                    throw new XmlPullParserException("No start tag found");
                }
                vd = AnimatedVectorDrawableCompat.createFromXmlInner(context, this.context.getResources(), xmlPullParser, attrs, this.context.getTheme());
            }
            catch (IOException | XmlPullParserException ex) {
                Log.e("AnimatedVDCompat", "parser error", ex);
            }
        }
        this.vectorDrawable = vd;
        this.animateScale = animateScale;
    }

    public final void animateRecordButton(RecordButton recordBtn, FrameLayout frameLayout, float x, float x2) {
        Intrinsics.checkNotNullParameter(recordBtn, "recordBtn");
        // Animates from the button's current x to the target x; AnimationUpdateListener applies
        // each value to the button.
        ValueAnimator animator = ValueAnimator.ofFloat(recordBtn.getX(), x);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(recordBtn));
        if (this.animateScale) {
            // Scales the icon back to full size over 150 ms; iconHolder must be non-null.
            RecordIconHolder p3 = recordBtn.iconHolder;
            Intrinsics.checkNotNull(p3);
            AnimatorSet scaleSet = new AnimatorSet();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(p3.view, "scaleY", 1.0F);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(p3.view, "scaleX", 1.0F);
            scaleSet.setDuration(150L);
            scaleSet.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleSet.playTogether(animator2, animator3);
            scaleSet.start();
        }
        // Zero duration makes the button jump straight to x.
        animator.setDuration(0L);
        animator.start();
        // x2 is an offset from x: x = 300 and x2 = 40 place the frame at 260, and an offset of 0
        // leaves the frame where it is.
        if (x2 != 0.0F) {
            frameLayout.animate().x(x - x2).setDuration(0L).start();
        }
    }

    public final void cancelAnimations(boolean betweenIndicator) {
        AlphaAnimation alphaAnimation = this.fadeAnimation;
        // fadeAnimation must be set before this call, or the check throws.
        Intrinsics.checkNotNull(alphaAnimation);
        alphaAnimation.cancel();
        AlphaAnimation alphaAnimation2 = this.fadeAnimation;
        Intrinsics.checkNotNull(alphaAnimation2);
        // reset() after cancel() returns the animation to its start so it can be played again.
        alphaAnimation2.reset();
        this.indicatorView.clearAnimation();
        if (betweenIndicator) {
            // 8 is GONE, so the indicator also gives up its layout space.
            this.indicatorView.setVisibility(8);
        }
    }
}
