/*
 * Serves the order details fragment in two roles: it takes the Uri returned by a file picker and
 * uploads that content, and it titles the tabs of a TabLayout. For a picked Uri it shows a loading
 * dialog and works out a file name. It then copies the content into the app cache directory,
 * guesses a MIME type from the extension, and launches an upload coroutine in the fragment's
 * lifecycle scope. Tab titles depend on whether the fragment is in client mode, which changes
 * which positions get titles.
 */
package app.orderdetails;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;

import com.bravoria.client.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.RequestHeaders;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;

public final class FilePickerCallback implements ActivityResultCallback<Uri>, TabLayoutMediator.TabConfigurationStrategy {
   public final OrderDetailsFragment fragment;

   @Override
   public void onActivityResult(Uri result) {
      OrderDetailsFragment fragment = this.fragment;
      Uri uri = result;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A null Uri, for example when nothing was picked, or a fragment with no context ends the
      // callback before the dialog is shown.
      if (uri != null && fragment.getContext() != null) {
         fragment.showLoadingDialog();
         Context context = fragment.requireContext();
         // The current time in milliseconds is the fallback name when no display name can be
         // found.
         String name = String.valueOf(System.currentTimeMillis());
         Intrinsics.checkNotNullParameter(name, "defaultName");

         // Prefer the provider's display name, else the last segment of the uri path
         String displayName = null;
         try {
            // Only content Uris are queried for the _display_name column; other schemes go
            // straight to the path fallback.
            if (Intrinsics.areEqual(uri.getScheme(), "content")) {
               Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
               try {
                  if (cursor != null && cursor.moveToFirst()) {
                     displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                  }
               } catch (Throwable e) {
                  // On an exception the cursor is closed before rethrowing; the outer catch then
                  // logs it and leaves the display name unresolved.
                  CloseableKt.closeFinally(cursor, e);
                  throw e;
               }
               CloseableKt.closeFinally(cursor, null);
            }
            if (displayName == null) {
               // Fallback name is the text after the last slash of the path, e.g.
               // /docs/a/report.pdf gives report.pdf. A path with no slash is kept whole. A Uri
               // without a path makes checkNotNull throw, which the catch below logs.
               displayName = uri.getPath();
               Intrinsics.checkNotNull(displayName);
               int index = StringsKt.lastIndexOf(displayName, '/', StringsKt.getLastIndex(displayName), false);
               if (index != -1) {
                  String lastSegment = displayName.substring(index + 1);
                  Intrinsics.checkNotNullExpressionValue(lastSegment, "this as java.lang.String).substring(startIndex)");
                  displayName = lastSegment;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         if (displayName != null) {
            name = displayName;
         }
         // File.getName keeps only the last path component, e.g. "x/y.png" becomes "y.png".
         name = new File(name).getName();

         // Copy the picked content into the cache directory before uploading it
         Context cacheContext = fragment.requireContext();
         File file;
         try {
            file = new File(cacheContext.getCacheDir(), name);
            // createNewFile returns false without error if the file already exists, and the output
            // stream below then overwrites that file.
            file.createNewFile();
            // try-with-resources closes both streams even when copying fails, closing output
            // before input.
            try (InputStream input = cacheContext.getContentResolver().openInputStream(uri);
                 OutputStream output = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];

            while (true) {
               // A provider that returns a null stream makes this throw inside the try, so the
               // whole copy counts as failed.
               Intrinsics.checkNotNull(input);
               int len = input.read(buf);
               // read returns -1 at the end of the stream; a zero-length read also stops the loop.
               if (len <= 0) {
                  break;
               }

               output.write(buf, 0, len);
            }

            output.flush();
            }
         } catch (Exception e) {
            e.printStackTrace();
            // Any failure while creating or copying the file clears it, so no upload is launched.
            file = null;
         }

         if (file != null) {
            String path = file.getPath();
            String extension;
            boolean pathEmpty = path == null || path.length() == 0;
            if (!pathEmpty) {
               // getFileExtensionFromUrl may return an empty string; in that case the text after
               // the last dot is used instead.
               extension = MimeTypeMap.getFileExtensionFromUrl(path);
               boolean extensionEmpty = extension == null || extension.length() == 0;
               if (extensionEmpty) {
                  // Example: for /cache/a.PDF, start points just past the dot and the extension is
                  // "PDF". A path ending in a dot gives start equal to the length, so the
                  // extension is null. With no dot, lastIndexOf gives -1, start is 0, and the
                  // whole path becomes the extension.
                  int start = StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false) + 1;
                  if (path.length() > start) {
                     extension = path.substring(start);
                     Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                  } else {
                     extension = null;
                  }
               }
            } else {
               extension = null;
            }

            // An empty or missing extension gives a null MIME type, and so does an extension the
            // MimeTypeMap does not know.
            String mimeType = !(extension == null || extension.length() == 0)
                    ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
            final File uploadFile = file;
            final String uploadLabel = mimeType;
            // The upload runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed; the cached file and the MIME type are passed through.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UploadFileCoroutineKt.uploadFileCoroutine(fragment, uploadFile, uploadLabel, continuation));
         }
      }
   }

   /**
    * Titles tabs by position. In client mode 0 is details and 1 is files; otherwise 0 is details,
    * 1 is questionnaire and 2 is files. Any other position, missing resources or a null string
    * gives an empty title.
    */
   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      OrderDetailsFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      String title;
      if (fragment.isClient) {
         if (position != 0) {
            Resources resources;
            // Short-circuit order matters: resources are fetched only when the position matches,
            // and title is assigned inside the condition itself.
            if (position != 1 || (resources = RequestHeaders.getCurrentResources()) == null
                    || (title = resources.getString(R.string.files)) == null) {
               title = "";
            }
         } else {
            Resources resources = RequestHeaders.getCurrentResources();
            if (resources == null || (title = resources.getString(R.string.details)) == null) {
               title = "";
            }
         }
      } else if (position != 0) {
         if (position != 1) {
            Resources resources;
            if (position != 2 || (resources = RequestHeaders.getCurrentResources()) == null
                    || (title = resources.getString(R.string.files)) == null) {
               title = "";
            }
         } else {
            Resources resources = RequestHeaders.getCurrentResources();
            if (resources == null || (title = resources.getString(R.string.questionnaire)) == null) {
               title = "";
            }
         }
      } else {
         Resources resources = RequestHeaders.getCurrentResources();
         if (resources == null || (title = resources.getString(R.string.details)) == null) {
            title = "";
         }
      }
      tab.setText(title);
   }

   public FilePickerCallback(OrderDetailsFragment fragment, int mode) {
      this.fragment = fragment;
   }
}
