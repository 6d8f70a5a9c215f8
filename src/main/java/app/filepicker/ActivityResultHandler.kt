/*
 * Handles a picker activity's result in one of three ways, chosen by the kind passed in at
 * construction. A camera capture is saved and sent to image cropping. A gallery pick is resolved
 * to a path or MIME type, then routed to image cropping or video preview. Any other pick is copied
 * into app-owned documents storage and handed back as a "document" fragment result with a display
 * name. A result other than RESULT_OK returns before fragment.finishPicking runs. So do a gallery
 * item that is neither image nor video and a failed copy.
 */
package app.filepicker

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.fileutil.FilePathUtils
import app.util.AppUtils.setFragmentResult as deliverFragmentResult
import app.util.DataHelpers.toBundle

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLConnection

/**
 * Only CAM_KIND and GALLERY_KIND are matched by value. Any other kind, FILE_KIND included, takes
 * the else branch.
 */
internal val CAM_KIND = 0
internal val GALLERY_KIND = 1
internal val FILE_KIND = 2

internal class ActivityResultHandler(
    private val fragment: MediaPickerFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            CAM_KIND -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }
                try {
                    // Exceptions here are only printed, so finishPicking still runs after a failed
                    // save or crop launch.
                    val image = fragment.tempFile!!
                    fragment.saveToPictures(image)
                    val uri = Uri.fromFile(fragment.tempFile!!)
                    fragment.openImageCrop(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            GALLERY_KIND -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }

                val data = result.data!!
                val uri = data.data!!
                val context = fragment.requireContext()
                // The URI goes into the shared FilePathUtils.currentUri before any FilePathUtils
                // helper is called below.
                FilePathUtils.currentUri = uri
                // Resolve a filesystem path for document, content and file URIs
                val realPath: String? = if (DocumentsContract.isDocumentUri(context, uri)) {
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val docId = FilePathUtils.prepareDocumentId(DocumentsContract.getDocumentId(uri))
                        // For example, "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"]
                        // and becomes the external storage directory plus "/DCIM/a.jpg". A volume
                        // other than primary gives null.
                        val split = docId.split(":".toRegex()).toTypedArray()
                        if ("primary".equals(split[0], ignoreCase = true)) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            null
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        var id = FilePathUtils.prepareDocumentId(DocumentsContract.getDocumentId(uri))
                        val contentUri: Uri
                        // An id such as "msf:123" is reduced to "123". A plain numeric id is used
                        // as it is. A non-numeric id makes toLong throw, and nothing here catches
                        // that.
                        if (id.startsWith("msf:")) {
                            val parts = id.split(":")
                            contentUri = Uri.parse("content://downloads/public_downloads")
                            id = parts[1]
                        } else {
                            contentUri = Uri.parse("content://downloads/public_downloads")
                        }
                        val downloadUri = ContentUris.withAppendedId(contentUri, id.toLong())
                        FilePathUtils.getDataColumn(context, downloadUri, null, null)
                    } else if ("com.android.providers.media.documents" == uri.authority) {
                        val docId = FilePathUtils.prepareDocumentId(DocumentsContract.getDocumentId(uri))
                        // For example, "image:42" queries the images collection with _id=42. Types
                        // other than image, video or audio pass a null URI.
                        val split = docId.split(":".toRegex()).toTypedArray()
                        val type = split[0]
                        val contentUri = if ("image" == type) {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        } else {
                            null
                        }
                        FilePathUtils.getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    } else {
                        null
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    FilePathUtils.getDataColumn(context, uri, null, null)
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    uri.path
                } else {
                    null
                }
                // Cloud documents have no local path; their type then comes from the resolver.
                val mime = realPath?.let { URLConnection.guessContentTypeFromName(File(it).path) }
                    ?: context.contentResolver.getType(uri)
                // Only the type prefix decides the route. Anything else returns without calling
                // finishPicking.
                when {
                    mime?.startsWith("image") == true -> {
                        fragment.openImageCrop(uri)
                    }

                    mime?.startsWith("video") == true -> {
                        fragment.openVideoPreview(uri)
                    }

                    else -> {
                        return
                    }
                }
            }

            else -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }
                val data = result.data!!

                val uri = data.data!!
                val timeStamp = "${System.currentTimeMillis()}"
                val context = fragment.requireContext()

                // Despite its name, this holds an extension, not a MIME type. For example,
                // "application/pdf" maps to "pdf". A null result still produces the suffix
                // ".null".
                val mimeType = try {
                    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                        val contentResolver = context.contentResolver
                        val mimeTypeMap = MimeTypeMap.getSingleton()
                        mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))
                    } else {
                        val fileName = File(uri.path!!)
                        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileName).toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val fileName = ".$mimeType"

                val storageDir = fragment.activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

                // The prefix is the current milliseconds and the suffix is the extension, for
                // example ".pdf". createTempFile adds characters that make the name unique. A null
                // storageDir means the system temp directory is used.
                val copiedFile = File.createTempFile(timeStamp, fileName, storageDir)
                val context2 = fragment.requireActivity()
                try {
                    val `in` = context2.contentResolver.openInputStream(uri)
                    val fout: OutputStream = FileOutputStream(copiedFile)

                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    val buf = ByteArray(1024)
                    var len: Int
                    while (`in`!!.read(buf).also { len = it } > 0) {
                        fout.write(buf, 0, len)
                    }
                    fout.close()
                    `in`.close()
                } catch (e: IOException) {
                    println("error in creating a file")
                    e.printStackTrace()
                    // The copy is incomplete: nothing is handed on and the picker stays open.
                    return
                }

                // Display name from the content provider, else the last path segment
                val activity = fragment.requireActivity()
                var displayName: String? = null
                // Only content URIs are queried. The first row's "_display_name" column supplies
                // the name.
                if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val cursor: Cursor? = activity.contentResolver.query(uri, null, null, null, null)
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex("_display_name"))
                        }
                    } finally {
                        cursor?.close()
                    }
                }
                // Falls back to the path's last segment. For example, "/document/raw/report.pdf"
                // gives "report.pdf". A path with no '/' is kept whole.
                if (displayName == null) {
                    displayName = uri.path
                    val cut = displayName?.lastIndexOf('/')
                    if (cut!! != -1) {
                        displayName = displayName!!.substring(cut + 1)
                    }
                }

                // "result" carries the copy's path, not the source URI, so the receiver reads the
                // app-owned file.
                val fileResultBundle = toBundle(
                    "result" to copiedFile.path,
                    "file_name" to displayName
                )
                // The bundle is delivered to the fragment under the request key "document".
                deliverFragmentResult(fragment, "document", fileResultBundle)
            }
        }
        // Reached after the camera branch, a routed gallery pick, or a delivered document result.
        fragment.finishPicking()
    }
}
