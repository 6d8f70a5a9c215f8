/*
 * Drives a RecyclerView list that mixes file rows with three marker rows: an optional upload row
 * at the top, an empty-state row and a loading row kept at the end. The items list holds the raw
 * entries, getItemViewType maps each one to a view type, onCreateViewHolder builds and wires the
 * matching holder, and onBindViewHolder fills in names, sizes and a created-time label. refresh
 * rebuilds the head of the list from the listener's canUpload answer, while addLoading and
 * removeLoading keep the loading flag and the trailing null row in step. The listener is read
 * during construction, so it must be ready before the adapter is built.
 */
package app.orderdetails.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bravoria.client.R

import app.core.AppConfig
import app.core.RequestHeaders
import app.base.TypefaceLoader
import java.lang.IllegalArgumentException as IllegalMonthException
import app.model2.FileModel
import app.overlay.ClickListener
import app.ui.list.ItemClickHandler
import app.ui.layout.ViewholderFilesBinding
import app.ui.layout.BannerItemBinding
import app.ui.layout.CropImageBinding
import app.ui2.TextHelper
import app.ui2.TimeFormatter2
import ui.recycler.TypefaceViewHolder
import ui.recycler.ProgressViewHolder
import items.ChoiceItemBinding
import fragments.BaseFragment as ProfileFragment

import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class FileListAdapter(
    val showOptionMenu: Boolean,
    var listener: FileActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value reaching onCreateViewHolder throws IllegalStateException.
     */
    private val vTypeFile = 2
    private val vTypeEmpty = 4
    private val vTypeUpload = 1
    private val vTypeLoading = 3
    /**
     * True only while a null loading row sits at the end of items; addLoading, removeLoading and
     * ListUpdateRunnable keep it in step with the list.
     */
    var loading: Boolean = false
    /**
     * Mixed entries: Int markers, null for loading, and FileModel for every other row, since
     * onBindViewHolder casts any non-marker entry to FileModel. The list may also be swapped out
     * wholesale from outside.
     */
    var items = ArrayList<Any?>()
    /**
     * Falls back to an empty string when no current resources are available.
     */
    var emptyText = ""

    /**
     * Runs after the property initializers above, so items already exists when refresh clears it.
     */
    init {
        refresh()
        emptyText = RequestHeaders.getCurrentResources()?.getString(R.string.no_data) ?: ""

    }

    /**
     * File and upload rows bind their child views by hand and fail with a NullPointerException
     * that names the first missing id; loading and empty rows use generated inflate calls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            vTypeFile -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_files, parent, false)
                // Looks up each required child, remembering the first one that is missing
                var missingId = R.id.iv_file
                val ivFile = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_file)
                if (ivFile != null) {
                    missingId = R.id.iv_option_menu
                    val ivOptionMenu =
                        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_option_menu)
                    if (ivOptionMenu != null) {
                        missingId = R.id.tv_file_created
                        val tvFileCreated =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_file_created)
                        if (tvFileCreated != null) {
                            missingId = R.id.tv_file_name
                            val tvFileName =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_file_name)
                            if (tvFileName != null) {
                                missingId = R.id.tv_file_size
                                val tvFileSize =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_file_size)
                                if (tvFileSize != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    return FileViewHolder(
                                        ViewholderFilesBinding(
                                            view as ConstraintLayout,
                                            ivFile,
                                            ivOptionMenu,
                                            tvFileCreated,
                                            tvFileName,
                                            tvFileSize
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the full package:type/name form, so the message points
                // at the exact missing view.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            vTypeUpload -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_upload_files, parent, false)
                // Looks up each required child, remembering the first one that is missing
                var missingId = R.id.llc_upload
                val llcUpload =
                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llc_upload)
                if (llcUpload != null) {
                    missingId = R.id.tv_upload_files
                    val tvUploadFiles =
                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_upload_files)
                    if (tvUploadFiles != null) {
                        missingId = R.id.tv_warning_max_file_size
                        val tvWarningMaxFileSize =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_warning_max_file_size)
                        if (tvWarningMaxFileSize != null) {
                            // The layout root must be a LinearLayoutCompat for this cast to
                            // succeed.
                            return UploadViewHolder(
                                BannerItemBinding(
                                    view as LinearLayoutCompat,
                                    llcUpload,
                                    tvUploadFiles,
                                    tvWarningMaxFileSize
                                )
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            vTypeLoading -> ProgressViewHolder(
                ChoiceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The text of this holder is filled with emptyText in onBindViewHolder.
            vTypeEmpty -> TypefaceViewHolder(
                ProfileFragment.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Unknown viewtype")
        }
    }

    /**
     * Counts marker rows too, so an upload row alone gives a count of 1.
     */
    override fun getItemCount(): Int = items.size

    // Int 1 marks the upload row, null the loading row and Int 4 the empty row
    override fun getItemViewType(position: Int): Int {
        // Any entry other than Int 1, null or 4 falls through to the file type.
        val item = items[position]
        return when {
            item is Int && item == 1 -> vTypeUpload
            item == null -> vTypeLoading
            item == 4 -> vTypeEmpty
            else -> vTypeFile
        }
    }

    /**
     * Only empty and file rows are bound here; upload and loading rows need nothing per position,
     * because their holders set themselves up at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TypefaceViewHolder) {
            // The empty row's content must be a CropImageBinding whose textView is a TextView;
            // otherwise the casts throw.
            val tf: TextView = (holder.binding.content as CropImageBinding).textView as TextView
            tf.text = emptyText
        } else if (holder is FileViewHolder) {
            val file = items[position] as FileModel
            holder.binding.apply {
                tvFileName.text = file.fileName
                // When the size is null or empty, the size text is cleared.
                if (!file.fileSize.isNullOrEmpty()) {
                    // Size and extension are joined by one space, so a size of "12" with extension
                    // "x" shows "12 x".
                    tvFileSize.text = "${file.fileSize} ${file.extension}"
                } else {
                    tvFileSize.text = ""
                }
                // A null createdAt or an unparsable string leaves the label null. Otherwise a
                // relative time is shown, and if formatTimeAgo gives null, an absolute "day month
                // year" date is used instead.
                tvFileCreated.text = file.createdAt?.let {
                    val parsedDate = TimeFormatter2.parseIso8601(it) ?: return@let null
                    // The elapsed time runs from the parsed instant up to the current clock.
                    val duration = Duration.ofMillis(System.currentTimeMillis() - parsedDate.time)
                    val formattedTimeAgo = TimeFormatter2.formatTimeAgo(duration)
                    formattedTimeAgo ?: run {
                        // The month name is taken from resources for the app's chosen locale, not
                        // the device locale.
                        val resources = AppConfig.getLocalizedResources(
                            AppConfig.localeLiveData.value
                        )
                        // Setting the default zone after the time keeps the same instant, so day,
                        // month and year are read in the device's zone.
                        Calendar.getInstance(Locale.US).apply {
                            time = parsedDate
                            timeZone = TimeZone.getDefault()
                        }.let { calendar ->
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            val month = calendar.get(Calendar.MONTH)
                            // Calendar.MONTH counts from 0, so index 2 selects
                            // datelib_month_short_03.
                            val titleRes = when (month) {
                                0 -> R.string.datelib_month_short_01
                                1 -> R.string.datelib_month_short_02
                                2 -> R.string.datelib_month_short_03
                                3 -> R.string.datelib_month_short_04
                                4 -> R.string.datelib_month_short_05
                                5 -> R.string.datelib_month_short_06
                                6 -> R.string.datelib_month_short_07
                                7 -> R.string.datelib_month_short_08
                                8 -> R.string.datelib_month_short_09
                                9 -> R.string.datelib_month_short_10
                                10 -> R.string.datelib_month_short_11
                                11 -> R.string.datelib_month_short_12
                                else -> throw IllegalMonthException(
                                    "Illegal month $month, " +
                                            "must be a valid month in Calendar.MONTH"
                                )
                            }
                            val year = calendar.get(Calendar.YEAR)
                            val localizedMessage = resources.getString(titleRes)
                            // Locale.US keeps the digits ASCII whatever the app language; day 7,
                            // month index 2 and the year yield "7", the short month 03 text and
                            // the year, separated by single spaces.
                            String.format(
                                Locale.US, "%d %s %d",
                                day, localizedMessage, year
                            )
                        }
                    }
                }

            }

        }
    }

    /**
     * The init block runs once per created holder, not on each bind, so visibility and fonts
     * reflect showOptionMenu and the locale at the moment the holder was created.
     */
    inner class FileViewHolder(val binding: ViewholderFilesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivOptionMenu.visibility = if (showOptionMenu) View.VISIBLE else View.GONE
            binding.tvFileName.typeface =
                TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
            binding.tvFileSize.typeface =
                TypefaceLoader.getMediumFont(AppConfig.getCurrentLocaleCode())
            binding.tvFileCreated.typeface =
                TypefaceLoader.getMediumFont(AppConfig.getCurrentLocaleCode())
            // The menu click handler gets both the adapter and this holder.
            binding.ivOptionMenu.setOnClickListener(
                ItemClickHandler(
                    this@FileListAdapter,
                    this
                )
            )
        }
    }

    /**
     * Every setting is applied once at creation; nothing here is bound per position.
     */
    inner class UploadViewHolder(binding: BannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvUploadFiles.apply {
                TextHelper.INSTANCE.setTextFromResource(this, R.string.upload_files, 2)
                val localeCode = AppConfig.getCurrentLocaleCode()
                // Only "en", "tr" and "ar" are handled; creating an upload row under any other
                // locale code throws IllegalStateException.
                typeface = when (localeCode) {
                    "en", "tr" -> TypefaceLoader.englishBoldFont
                    "ar" -> TypefaceLoader.arabicBoldFont
                    else -> throw IllegalStateException(
                        "TypefaceLoader.lightFont: Illegal locale $localeCode"
                    )
                }

            }
            binding.tvWarningMaxFileSize.apply {
                TextHelper.bindText(TextHelper.INSTANCE, this, R.string.max_file_size_msg, 1, null, false, false, 0)
            }
            binding.llcUpload.setOnClickListener(ClickListener(this@FileListAdapter))
        }
    }

    /**
     * Assumes the loading row is the last entry. With 6 items and the loading row at index 5, the
     * size drops to 5, and 5 is the index reported as removed.
     */
    fun removeLoading() {
        if (loading) {
            items.removeAt(items.size - 1)
            val lastIndex = items.size
            loading = false
            notifyItemRemoved(lastIndex)
        }
    }

    /**
     * Sends no change notification, so callers must notify the adapter after the list is rebuilt.
     */
    fun refresh() {
        items.clear()
        if (listener.canUpload()) {
            items.add(1)
        }
    }

    /**
     * The loading guard allows at most one null row; it is appended at the end and reported at its
     * new index.
     */
    fun addLoading() {
        if (!loading) {
            loading = true
            items.add(null)
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * canUpload is consulted by refresh, including during construction; onUploadRequested also
     * backs the default refresh.
     */
    interface FileActionListener {
        fun canUpload(): Boolean
        fun onUploadRequested()
        /** The upload row's tap; the same as onUploadRequested. */
        fun refresh() = onUploadRequested()
        fun onOptionsClick(v: View, file: FileModel)
    }
}
