package chat.details

import android.media.MediaRecorder
import android.view.View
import app.ui.animation.RecordCallbacks
import java.io.File
import kotlinx.coroutines.launch

/**
 * Records a voice message while the record button is held: the recording goes to a file in the
 * cache folder and, when the button is released after at least a second, is sent as a "sound"
 * message. A cancelled recording is dropped. The composer is hidden while recording.
 */
class AudioRecordListener(private val fragment: ChatDetailsFragment) : RecordCallbacks {
    private var outputFile: File? = null

    override fun onRecordStart() {
        fragment.pauseAudio()
        fragment.binding.etMsg.visibility = View.INVISIBLE
        fragment.binding.btnAttach.visibility = View.INVISIBLE
        fragment.binding.btnSend.visibility = View.INVISIBLE
        var newRecorder: MediaRecorder? = null
        try {
            val file = File(fragment.requireContext().cacheDir, "audio_" + System.currentTimeMillis() + ".m4a")
            outputFile = file
            fragment.recorder = MediaRecorder().apply {
                newRecorder = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            newRecorder?.release()
            fragment.recorder?.release()
            fragment.recorder = null
            outputFile = null
        }
    }

    override fun onRecordCancel() {
        fragment.stopRecording()
        outputFile?.delete()
        outputFile = null
        fragment.showComposer(fragment.binding.etMsg.text.isNotEmpty())
    }

    override fun onRecordFinish(recordTime: Long, limit: Boolean) {
        fragment.stopRecording()
        val file = outputFile
        outputFile = null
        fragment.showComposer(fragment.binding.etMsg.text.isNotEmpty())
        if (file != null && file.exists() && (limit || recordTime >= 1000L)) {
            fragment.scope.launch { fragment.sendMediaFile("sound", file) }
        } else {
            file?.delete()
        }
    }

    override fun onRecordLocked() {}
}
