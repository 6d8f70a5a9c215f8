/*
 * Turns fragment results from the crop, trim, document and location pickers into chat messages.
 * One class serves four registrations, and the type chosen at construction picks the request key
 * it answers: 0 crop_image, 1 trim_video, 2 document, and any other value location. A matching
 * result is sent through the chat fragment in its coroutine scope, while files of 52428800 bytes
 * or more are refused with a toast. Results under any other key are ignored.
 */
package chat.details;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bravoria.client.R;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ResultListener implements FragmentResultListener {
    // Selects which request key this listener handles
    public final int type;
    public final ChatDetailsFragment fragment;

    public ResultListener(ChatDetailsFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        switch (this.type) {
            case 0:
                ChatDetailsFragment chatFragment = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(result, "result");
                // The hash test is a quick filter and equals makes the final decision, so only the
                // exact key passes.
                if (requestKey.hashCode() == 1448319724 && requestKey.equals("crop_image")) {
                    // A missing result key gives an empty path, whose length() is 0, so it passes
                    // the size test below.
                    File file = new File(result.getString("result", ""));
                    // The limit is strict and equals 50 × 1024 × 1024 bytes: a file of exactly
                    // 52428800 bytes is refused, one of 52428799 is sent.
                    if (file.length() < 52428800L) {
                        BuildersKt.launch(chatFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> chatFragment.sendMediaFile("photo", file, continuation));
                        return;
                    } else {
                        chatFragment.showToast(chatFragment.getString(R.string.max_file_size_err));
                        return;
                    }
                }
                return;
            case 1:
                ChatDetailsFragment chatFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment2, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(result, "result");
                if (requestKey.hashCode() == -2114991586 && requestKey.equals("trim_video")) {
                    File file2 = new File(result.getString("result", ""));
                    if (file2.length() < 52428800L) {
                        BuildersKt.launch(chatFragment2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> chatFragment2.sendMediaFile("video", file2, continuation));
                        return;
                    } else {
                        chatFragment2.showToast(chatFragment2.getString(R.string.max_file_size_err));
                        return;
                    }
                }
                return;
            case 2:
                ChatDetailsFragment chatFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment3, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(result, "result");
                if (requestKey.hashCode() == 861720859 && requestKey.equals("document")) {
                    File file3 = new File(result.getString("result", ""));
                    // The file name is read separately so the document is sent together with its
                    // name; an absent key becomes an empty string.
                    String fileName = result.getString("file_name", "");
                    if (file3.length() < 52428800L) {
                        BuildersKt.launch(chatFragment3.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> chatFragment3.sendDocument(file3, fileName, continuation));
                        return;
                    } else {
                        chatFragment3.showToast(chatFragment3.getString(R.string.max_file_size_err));
                        return;
                    }
                }
                return;
            // Any type other than 0, 1 or 2 lands here, so a listener built with 3 or any larger
            // value handles location.
            default:
                ChatDetailsFragment chatFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment4, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(result, "result");
                if (requestKey.hashCode() == 1901043637 && requestKey.equals("location")) {
                    // Location values get no size check, and any missing key reaches sendLocation
                    // as null.
                    String string = result.getString("location_name");
                    String string2 = result.getString("latitude");
                    String string3 = result.getString("longitude");
                    BuildersKt.launch(chatFragment4.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> chatFragment4.sendLocation(string, string2, string3, continuation));
                    return;
                }
                return;
        }
    }
}
