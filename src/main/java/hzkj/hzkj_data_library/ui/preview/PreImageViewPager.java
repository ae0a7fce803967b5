/*
 * ViewPager that swallows two exception types thrown while deciding whether to intercept a touch.
 */
package hzkj.hzkj_data_library.ui.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PreImageViewPager extends ViewPager {

    private static final String TAG = "PreImageViewPager";

    public PreImageViewPager(Context context) {
        super(context);
    }

    public PreImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Either exception from the base class is logged and answered with false, so the pager
        // does not take the gesture and the event stays with the child instead of crashing the
        // app.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, "viewpager error1");
            return false;
        } catch (ArrayIndexOutOfBoundsException out) {
            Log.e(TAG, "viewpager error2");
            return false;
        }
    }
}
