/*
 * Queues an order file for download into the public Downloads folder through the system download
 * manager, then shows a toast. downloadFile first settles the storage permission. It then gets a
 * bare destination name from baseFileName, builds the request, enqueues it and reports it.
 */
package app.orderdetails.files

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.bravoria.client.R
import app.core.RequestHeaders
import app.model2.FileModel

suspend fun downloadFile(fragment: OrderDetailsFilesFragment, file: FileModel) {
    // Below Android 10 this suspends until the storage permission result arrives; if it is
    // denied, nothing is downloaded and no toast is shown. From Android 10 the download manager
    // writes to Downloads without it.
    val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)).granted
    if (granted) {
        val context = fragment.requireContext()
        val filePath = file.filePath
        val fileName = file.fileName
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val uri = Uri.parse(filePath)
        // The file's own name is tried first, then the last segment of its URI path. For example,
        // "docs/a.pdf" gives "a.pdf". If neither yields a usable name, the function returns
        // quietly, with no download and no toast.
        val destinationName = baseFileName(fileName) ?: baseFileName(uri.lastPathSegment) ?: return
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(fileName)
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationName)
        // When the download service is unavailable, nothing is enqueued, but the toast below is
        // still shown.
        downloadManager?.enqueue(request)
        val message = RequestHeaders
            .getCurrentResources()
            ?.getString(R.string.downloading_file) ?: ""
        fragment.showToast(message)
    }
}

private fun baseFileName(name: String?): String? {
    // Everything up to the last '/' is cut, then everything up to the last '\\'. So "a/b\\c.txt"
    // becomes "c.txt". A null name returns null.
    val base = name?.substringAfterLast('/')?.substringAfterLast('\\') ?: return null
    // Blank names, "." and ".." are turned into null, so the caller falls back or gives up.
    return base.takeUnless { it.isBlank() || it == "." || it == ".." }
}
