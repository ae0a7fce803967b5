/*
 * A FrameLayout that logs its clickable, enabled and focusable flags when constructed and logs
 * each down, move and up touch, leaving the handling to FrameLayout.
 */
package com.melsatia.anhui.test;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyView extends FrameLayout {


	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.d("dev","---------" + isClickable() + "," + isEnabled() + "," + isFocusable());
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action){
			case MotionEvent.ACTION_DOWN:
				Log.d("dev", "ACTION_DOWN");
				break;
			case MotionEvent.ACTION_MOVE:
				Log.d("dev", "ACTION_MOVE");
				break;
			case MotionEvent.ACTION_UP:
				Log.d("dev", "ACTION_UP");
				break;
		}
		// Keeps FrameLayout's return value, so moves and ups arrive only if the default handling
		// accepts the down event.
		return super.onTouchEvent(event);
	}


}
