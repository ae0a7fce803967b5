package hzkj.hzkj_data_library.ui.voice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hzkj.pro.hzkj_android_data.R;

import java.util.Locale;

/**
 * 录音提示框: a window over the screen while recording, showing the loudness and the time recorded.
 */
public class AudioRecoderDialog extends PopupWindow {

    private final ProgressBar _level;
    private final TextView _time;

    public AudioRecoderDialog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_audio_recoder_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View _view = getContentView();
        _level = _view.findViewById(R.id._audio_recoder_level);
        _time = _view.findViewById(R.id._audio_recoder_time);
    }

    public void setShowAlpha(float alpha) {
        getContentView().setAlpha(alpha);
    }

    /** The loudness in dB. */
    public void setLevel(int level) {
        _level.setProgress(level);
    }

    /** Milliseconds recorded, shown as minutes and seconds. */
    public void setTime(long time) {
        long _seconds = time / 1000;
        _time.setText(String.format(Locale.CHINA, "%02d:%02d", _seconds / 60, _seconds % 60));
    }
}
