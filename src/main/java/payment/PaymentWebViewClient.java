/*
 * Drives the payment WebView: it shows the fragment's loading dialog while a page loads and hides
 * it when loading ends. It also turns navigation to a payment result URL into a call to the
 * fragment's success or failure callback. The callbacks are read from the fragment on each
 * navigation, so they can be set after this client is attached.
 */
package payment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class PaymentWebViewClient extends WebViewClient {
    public final OrderPaymentFragment fragment;

    public PaymentWebViewClient(OrderPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.fragment.showLoadingDialog();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.fragment.dismissLoadingDialog();
        super.onPageFinished(view, url);
    }

    /**
     * Called for errors on any resource the page requests, so a failed image or script also
     * dismisses the dialog.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        this.fragment.dismissLoadingDialog();
        super.onReceivedError(view, request, error);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // urlString stays null when the request or its URL is null, and such a request falls
        // through to the default handling.
        String urlString = null;
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                urlString = url.toString();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("shouldOverrideUrlLoading: ");
        sb.append(urlString);
        Log.d("OrderPaymentFragment", sb.toString());

        if (urlString != null) {
            // The payment result pages are not loaded; they end the flow through the callbacks
            Pattern successPattern = Pattern.compile("/paymentsuccess");
            Pattern failurePattern = Pattern.compile("/paymentfailure");

            // find matches the text anywhere in the URL and is case-sensitive, so
            // /paymentsuccess?id=7 counts as success while /PaymentSuccess does not. Success is
            // tested before failure, and true is returned even when no callback is set.
            if (successPattern.matcher(urlString).find()) {
                Function0<Unit> onPaymentSuccess = this.fragment.onPaymentSuccess;
                if (onPaymentSuccess != null) {
                    onPaymentSuccess.invoke();
                }
                return true;
            }
            
            if (failurePattern.matcher(urlString).find()) {
                Function0<Unit> onPaymentFailure = this.fragment.onPaymentFailure;
                if (onPaymentFailure != null) {
                    onPaymentFailure.invoke();
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
