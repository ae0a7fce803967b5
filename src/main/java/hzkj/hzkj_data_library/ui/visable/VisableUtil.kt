package hzkj.hzkj_data_library.ui.visable

import android.view.View

/**
 * 显示隐藏: a view fades out and then leaves the layout, or comes back and fades in.
 */
object VisableUtil {
    private const val _DURATION = 300L

    @JvmStatic
    fun _gone_alpha(_view: View?) {
        _view ?: return
        _view.animate().cancel()
        _view.animate().alpha(0f).setDuration(_DURATION).withEndAction { _view.visibility = View.GONE }
    }

    @JvmStatic
    fun _visable_alpha(_view: View?) {
        _view ?: return
        _view.animate().cancel()
        if (_view.visibility != View.VISIBLE) _view.alpha = 0f
        _view.visibility = View.VISIBLE
        _view.animate().alpha(1f).setDuration(_DURATION)
    }
}
