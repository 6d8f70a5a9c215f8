package payment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravoria.client.R;

/**
 * Mirrors load progress onto the fragment's label and progress bar.
 */
public final class PaymentWebChromeClient extends WebChromeClient {
    public final OrderPaymentFragment fragment;

    public PaymentWebChromeClient(OrderPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            AppCompatTextView textView = (AppCompatTextView) this.fragment.getBinding().topGuide;
            // Progress is shown as a bare number, e.g. "42".
            textView.setText(String.valueOf(newProgress));
            ((ProgressBar) this.fragment.getBinding().titleView).setVisibility(0);
            
            // At 100 the bar is hidden (8 is View.GONE) and the label is cleared.
            // The next update below 100 makes the bar visible again (0 is View.VISIBLE).
            if (newProgress == 100) {
                ((ProgressBar) this.fragment.getBinding().titleView).setVisibility(8);
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
