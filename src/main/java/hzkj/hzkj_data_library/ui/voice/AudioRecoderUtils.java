package hzkj.hzkj_data_library.ui.voice;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 录音: records the microphone into a new file of external storage; while it records, the listener hears the
 * loudness (dB) and the time since the start every tenth of a second, and at the stop the file's path.
 */
public class AudioRecoderUtils {

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        /** The recorded file, or null when nothing could be recorded. */
        void onStop(String filePath);
    }

    private static final int _UPDATE_SPACE = 100;

    private final Handler _handler = new Handler(Looper.getMainLooper());
    private final Runnable _update = this::_update_status;
    private OnAudioStatusUpdateListener _listener;
    private MediaRecorder _recorder;
    private String _file_path;
    private long _start_time;

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        _listener = listener;
    }

    public void startRecord() {
        File _folder = new File(Environment.getExternalStorageDirectory(), "record");
        _folder.mkdirs();
        _file_path = new File(_folder, System.currentTimeMillis() + ".amr").getAbsolutePath();
        _recorder = new MediaRecorder();
        try {
            _recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            _recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            _recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            _recorder.setOutputFile(_file_path);
            _recorder.prepare();
            _recorder.start();
            _start_time = System.currentTimeMillis();
            _update_status();
        } catch (Exception e) {
            _recorder.release();
            _recorder = null;
            _file_path = null;
        }
    }

    public void stopRecord() {
        _handler.removeCallbacks(_update);
        String _path = _file_path;
        if (_recorder != null) {
            try {
                _recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound was taken: the file holds nothing
                new File(_path).delete();
                _path = null;
            }
            _recorder.release();
            _recorder = null;
        }
        _file_path = null;
        if (_listener != null) _listener.onStop(_path);
    }

    private void _update_status() {
        if (_recorder == null) return;
        int _amplitude = _recorder.getMaxAmplitude();
        double _db = _amplitude > 1 ? 20 * Math.log10(_amplitude) : 0;
        if (_listener != null) _listener.onUpdate(_db, System.currentTimeMillis() - _start_time);
        _handler.postDelayed(_update, _UPDATE_SPACE);
    }
}
