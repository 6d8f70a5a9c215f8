package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.core.AppConfig;
import app.dialog.DispatchingObserver;
import app.ui.layout.CardRowBinding;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;

import app.util.i_2;

import app.collections.j_2;
import app.collections.k_2;

import wh.f0_2;
import wh.p_2;
import wh.v0_2;
import wh.w_2;
import wh.y_2;

import yh.l_2;

/**
 * Screen with resend and continue buttons. Resend work runs on a scope tied to job.
 */
public final class GotEmailFragment extends BaseFragment {

    /**
     * Cancelling this job in Y() cancels every coroutine launched on scope.
     */
    public final p_2 job = sb.a_2.a(null, 1, null);
    public final y_2 scope;
    public CardRowBinding binding;
    public final ScreenUiBinder sheetHelper;
    public String email;
    public String resendEmail;
    public Integer resendCount;
    public Boolean completed;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public GotEmailFragment() {
        w_2 coroutineDispatcher = f0_2.a;
        this.scope = hh.b_2.a(l_2.a.plus(this.job));
        this.sheetHelper = new ScreenUiBinder(this);
        this.completed = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.d(layoutInflater, "inflater");
        View inflate = C().inflate(R.layout.fragment_got_email, viewGroup, false);

        // Holds the ID currently being looked up, so the exception names the first view that is
        // absent.
        int missingId = R.id.btn_continue;
        TextView btnContinue = (TextView) i_2.d(inflate, R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.btn_resend;
            TextView btnResend = (TextView) i_2.d(inflate, R.id.btn_resend);
            if (btnResend != null) {
                missingId = R.id.cl_header;
                ConstraintLayout clHeader = (ConstraintLayout) i_2.d(inflate, R.id.cl_header);
                if (clHeader != null) {
                    // The root is passed twice to the binding: as root and as its own layout
                    // field.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = R.id.iv_auth_app_logo;
                    ImageView ivAuthAppLogo = (ImageView) i_2.d(inflate, R.id.iv_auth_app_logo);
                    if (ivAuthAppLogo != null) {
                        missingId = R.id.iv_resend_email;
                        ImageView ivResendEmail = (ImageView) i_2.d(inflate, R.id.iv_resend_email);
                        if (ivResendEmail != null) {
                            missingId = R.id.llc_text_group;
                            LinearLayoutCompat llcTextGroup = (LinearLayoutCompat) i_2.d(inflate, R.id.llc_text_group);
                            if (llcTextGroup != null) {
                                missingId = R.id.tv_resend_desc;
                                TextView tvResendDesc = (TextView) i_2.d(inflate, R.id.tv_resend_desc);
                                if (tvResendDesc != null) {
                                    missingId = R.id.tv_resend_title;
                                    TextView tvResendTitle = (TextView) i_2.d(inflate, R.id.tv_resend_title);
                                    if (tvResendTitle != null) {
                                        CardRowBinding cardRowBinding = new CardRowBinding(constraintLayout, btnContinue, btnResend, clHeader, constraintLayout, ivAuthAppLogo, ivResendEmail, llcTextGroup, tvResendDesc, tvResendTitle);
                                        j_2.d(cardRowBinding, "<set-?>");
                                        this.binding = cardRowBinding;
                                        ConstraintLayout root = getBinding().getRoot();
                                        j_2.c(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.d(view, "view");
        AppConfig companion = AppConfig.INSTANCE;
        AppConfig.localeChanges.e(O(), new DispatchingObserver(this));
        this.sheetHelper.register();
        TextView textView = (TextView) getBinding().btnResend;
        j_2.c(textView, "binding.btnResend");
        final class ResendClick extends k_2 implements mh.l_2 {
            public ResendClick() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                View view = (View) obj;
                j_2.d(view, "it");
                // Without a resendEmail the click does nothing.
                if (GotEmailFragment.this.resendEmail != null) {
                    mb.a_2.r(GotEmailFragment.this.scope, null, 0, new ResendEmailCoroutine(GotEmailFragment.this, view, null), 3, null);
                }

                return dh.k_2.a;
            }
        }
        // A throttled listener keeps rapid taps from each starting a resend.
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new ResendClick());
        TextView textView2 = (TextView) getBinding().btnContinue;
        j_2.c(textView2, "binding.btnContinue");
        final class ContinueClick extends k_2 implements mh.l_2 {
            public ContinueClick() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                j_2.d((View) obj, "it");
                // Continue leaves via the back action. With no activity the click does nothing.
                ComponentActivity activity = GotEmailFragment.this.r();
                if (activity != null) {
                    activity.onBackPressed();
                }

                return dh.k_2.a;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView2, new ContinueClick());
    }

    /**
     * Never returns null: when binding is unset, j_2.j runs and throw null ends the call.
     */
    public final CardRowBinding getBinding() {
        CardRowBinding cardBinding = this.binding;
        if (cardBinding != null) {
            return cardBinding;
        }
        j_2.j("binding");
        throw null;
    }

    @Override
    public void Y() {
        super.Y();
        // Cancelled after the base call, ending any resend coroutine still in flight.
        v0_2.a_2.a(this.job, null, 1, null);
    }
}
