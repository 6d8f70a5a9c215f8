package callbacks;

import events.Listeners;

public final class ErrorCallback implements Listeners.Action {
    public final int kind;

    public ErrorCallback(ProfileFragment.Callback callback, Exception exception, int i) {
        this.kind = i;
    }

    /**
     * kind picks the handler: 0 error, 1 failure, 2 exception, anything else fault. The target
     * must be a ProfileFragment.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onErrorEvent();
                break;
            case 1:
                ((ProfileFragment) obj).onFailureEvent();
                break;
            case 2:
                ((ProfileFragment) obj).onExceptionEvent();
                break;
            default:
                ((ProfileFragment) obj).onFaultEvent();
        }
    }
}
