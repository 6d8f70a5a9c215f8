package app.ui.animation;

/**
 * Told when the recorder's basket has finished hiding after a cancelled recording.
 */
public interface BasketHiddenListener {
    void onBasketHidden();
}
