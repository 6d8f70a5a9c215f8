package app.fileutil

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Resolves picked document URIs to file paths. currentUri keeps the URI being resolved.
 */
object FilePathUtils {
    var currentUri: Uri? = null

    /** Document ids of raw files carry a "raw:" prefix before the path; it is dropped. */
    fun prepareDocumentId(documentId: String): String = documentId.removePrefix("raw:")

    /**
     * The file path stored in the _data column of the first row the query returns, or null when
     * there is no row, no such column, or the query fails.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index >= 0) cursor.getString(index) else null
                    } else null
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
