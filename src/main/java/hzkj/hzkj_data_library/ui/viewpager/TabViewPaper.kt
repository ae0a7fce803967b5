package hzkj.hzkj_data_library.ui.viewpager

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * 标签页: the pager under a tab strip.
 */
class TabViewPaper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
