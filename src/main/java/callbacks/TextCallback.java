package callbacks;

import events.Listeners;

public final class TextCallback implements Listeners.Action {
    public final int kind;

    /**
     * Only the int is kept. 0 calls onTextEvent, and any other value calls onLabelEvent.
     */
    public TextCallback(ProfileFragment.Callback callback, String str, int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onTextEvent();
                break;
            default:
                ((ProfileFragment) obj).onLabelEvent();
        }
    }
}
