package app.orderdetails.files

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.model2.FileModel
import app.orderdetails.OrderDetailsFragment
import com.bravoria.client.R

/**
 * Listener of the order files list: uploads are allowed while the order can be submitted, the
 * upload row opens the order screen's file picker, and a file's menu offers saving it to
 * Downloads.
 */
class FileOptionsHandler(private val fragment: OrderDetailsFilesFragment) : FileListAdapter.FileActionListener {

    override fun canUpload(): Boolean = fragment.canUpload()

    override fun onUploadRequested() {
        (fragment.parentFragment as? OrderDetailsFragment)?.openFilePicker()
    }

    override fun onOptionsClick(v: View, file: FileModel) {
        val save = TextView(v.context).apply {
            setText(R.string.save)
            setPadding(32, 24, 32, 24)
            setBackgroundColor(android.graphics.Color.WHITE)
        }
        val popup = PopupWindow(save, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.elevation = 8f
        save.setOnClickListener(SaveClickListener(fragment, file, popup))
        popup.showAsDropDown(v, 0, 0, Gravity.END)
    }
}
