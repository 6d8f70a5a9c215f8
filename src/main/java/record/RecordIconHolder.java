package record;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;
import com.bumptech.glide.Glide;

import app.binding.MainBinding;
import app.pref2.SessionState;

/**
 * Holds an icon view (the record button's icon), and for MainActivity the side menu's profile
 * header: attach() fills the header from the session and lets Back close an open menu; refresh()
 * and refreshProfile() fill the header again after the profile changed.
 */
public final class RecordIconHolder {
    public final Activity activity;
    public View view;

    public RecordIconHolder(Activity activity) {
        this.activity = activity;
    }

    public final void attach() {
        refresh();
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

    /**
     * Shows the signed-in user's name, e-mail and picture in the menu header.
     */
    public final void refresh() {
        if (!(activity instanceof MainActivity)) {
            return;
        }
        MainBinding binding = ((MainActivity) activity).getBinding();
        String firstName = SessionState.firstName == null ? "" : SessionState.firstName;
        String lastName = SessionState.lastName == null ? "" : SessionState.lastName;
        binding.tvUserName.setText((firstName + " " + lastName).trim());
        binding.tvUserEmail.setText(SessionState.email == null ? "" : SessionState.email);
        Glide.with(activity).load(SessionState.profilePicUrl).placeholder(R.drawable.seller_placeholder)
                .error(R.drawable.seller_placeholder).into(binding.ivClientPic);
    }

    public final void refreshProfile() {
        refresh();
    }
}
