package record;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.bravoria.client.ui.main.MainActivity;

/**
 * Holds an icon view (the record button's icon) and, attached to an activity, handles Back: while
 * the side menu of MainActivity is shown, Back hides it; otherwise Back goes on as usual.
 */
public final class RecordIconHolder {
    public final Activity activity;
    public View view;

    public RecordIconHolder(Activity activity) {
        this.activity = activity;
    }

    public final void attach() {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        host.getOnBackPressedDispatcher().addCallback(host, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (activity instanceof MainActivity
                        && Boolean.TRUE.equals(((MainActivity) activity).getViewModel().menuVisible.getValue())) {
                    ((MainActivity) activity).setLoading(false);
                    return;
                }
                // Not ours: let the next handler (or the activity itself) take Back.
                setEnabled(false);
                host.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
    }
}
