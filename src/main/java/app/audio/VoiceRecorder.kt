package app.audio

import android.media.MediaRecorder
import java.io.File

/**
 * 录音器：把麦克风录成 AMR 文件，供分贝表读取 maxAmplitude
 *
 * mediaRecorder is non-null only between a successful start() and stop(). The output file must be
 * set before start().
 */
class VoiceRecorder {
    var mediaRecorder: MediaRecorder? = null
        private set
    private var outputFile: File? = null

    fun setOutputFile(file: File?) {
        outputFile = file
    }

    fun getOutputFile(): File? = outputFile

    /**
     * Returns false, with nothing left running, when there is no output file or the recorder cannot
     * start (no microphone permission, microphone busy).
     */
    fun start(): Boolean {
        val file = outputFile ?: return false
        // Ends any earlier recording first, so two recorders never hold the microphone.
        stop()
        val recorder = MediaRecorder()
        return try {
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start;
            // another order throws.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            // Assigned only after start succeeds, so a failed start leaves mediaRecorder null.
            mediaRecorder = recorder
            true
        } catch (e: Exception) {
            // Released on failure so the native recorder is not left open.
            recorder.release()
            false
        }
    }

    /**
     * Safe to call when not recording; a recorder stopped right after start (no data yet) throws,
     * which is ignored.
     */
    fun stop() {
        mediaRecorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
            }
            // Released even when stop threw.
            it.release()
        }
        mediaRecorder = null
    }
}
