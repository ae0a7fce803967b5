package hzkj.hzkj_data_library.ui.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关: a sliding switch. A tap asks the listener to turn it on or off; the listener sets the new state with
 * toggleSwitch (4 on, 1 off). Without a listener a tap turns it at once.
 */
public class SwitchView extends View {

    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF _rect = new RectF();
    private int _state = STATE_SWITCH_OFF;
    private OnStateChangedListener _listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (_listener == null) {
                toggleSwitch(_state == STATE_SWITCH_ON ? STATE_SWITCH_OFF : STATE_SWITCH_ON);
            } else if (_state == STATE_SWITCH_ON) {
                _listener.toggleToOff();
            } else {
                _listener.toggleToOn();
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        _listener = listener;
    }

    public void toggleSwitch(int state) {
        _state = state;
        invalidate();
    }

    /** STATE_SWITCH_ON (4) or STATE_SWITCH_OFF (1). */
    public int getState() {
        return _state;
    }

    public void setState(boolean on) {
        toggleSwitch(on ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean on = _state == STATE_SWITCH_ON;
        float radius = getHeight() / 2f;
        _rect.set(0, 0, getWidth(), getHeight());
        _paint.setColor(on ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xD0, 0xD0, 0xD0));
        canvas.drawRoundRect(_rect, radius, radius, _paint);
        _paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? getWidth() - radius : radius, radius, radius - 3 * getResources().getDisplayMetrics().density, _paint);
    }
}
