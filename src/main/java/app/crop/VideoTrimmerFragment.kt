/*
 * Hosts a trimming view for the video whose Uri comes in the fragment arguments. It caps clips at
 * 15 minutes and writes the trimmed result to a new mp4 in the app's external movies directory.
 * onCreateView builds the binding by hand, and onViewCreated then configures the view through it.
 * The view reports back through the listener methods: trim start shows the progress bar, and the
 * final result hides it, publishes the output path as a fragment result and pops this fragment.
 */
package app.crop

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.util.DataHelpers
import com.bravoria.chat.utils.VideoTrimmerView
import com.bravoria.client.R
import java.io.File
import com.bravoria.chat.utils.OnK4LVideoListener
import app.databinding.ChoiceItemBinding

class VideoTrimmerFragment : Fragment(), OnK4LVideoListener {

    /**
     * Assigned in onCreateView; any listener callback or onViewCreated reading it earlier would
     * throw.
     */
    lateinit var binding: ChoiceItemBinding
    /**
     * Chosen in onViewCreated and read again in getResult, so the reported path is the same
     * destination that was handed to the trimmer.
     */
    private var outputFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_trimmer, null, false)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.progress_bar)}")
        val vtvVideo = rootView.findViewById<VideoTrimmerView>(R.id.vtv_video)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.vtv_video)}")
        binding = ChoiceItemBinding(
            rootView as FrameLayout,
            progressBar,
            vtvVideo
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.videoTrimmer.setMaxDurationInMs(15 * 60 * 1000) // Is 15 minutes in milliseconds
        binding.videoTrimmer.setOnK4LVideoListener(this)
        // The millisecond timestamp gives each opening its own file name, so an earlier trim is
        // not overwritten.
        outputFile = File(activity?.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "ACME_APP_" + System.currentTimeMillis() + ".mp4")
        binding.videoTrimmer.setDestinationFile(outputFile!!)
        // requireArguments throws when no arguments were set, and the cast throws when "uri" is
        // absent or not a Uri.
        binding.videoTrimmer.setVideoURI(requireArguments().get("uri") as Uri)
        binding.videoTrimmer.setVideoInformationVisibility(true)
    }

    override fun getResult(uri: Uri?) {
        binding.progressBar.visibility = View.GONE
        // Delivers the destination path, not the uri passed in, under key "result" for
        // "trim_video"; a failed trim (null uri) delivers nothing.
        if (uri != null) setFragmentResult("trim_video", DataHelpers.toBundle("result" to outputFile!!.path))
        // Runs whether or not a result was set, so the fragment also closes after a failed trim.
        parentFragmentManager.popBackStack()
    }

    override fun onProgress(current: Int, total: Int) { binding.progressBar.visibility = View.GONE }

    override fun cancelAction() {}

    override fun onTrimStarted() { binding.progressBar.visibility = View.VISIBLE }
}
