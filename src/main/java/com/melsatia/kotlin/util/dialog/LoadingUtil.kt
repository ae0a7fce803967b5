/*
 * Wraps one loading dialog that is created on the first _get_dialog call with that call's context
 * and reused afterwards, so later contexts are ignored. _show_dialog stops a second _get_dialog
 * from configuring and showing it again until _get_dialog_dismiss clears the flag.
 * _set_dialog_content only updates the hint of an already created dialog and does nothing before
 * that.
 */
package com.melsatia.kotlin.util.dialog

import android.content.Context
import android.graphics.Color
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

class LoadingUtil{

    private var _init_dialog = false
    private var _show_dialog = false

    private var _dialog :ZLoadingDialog? = null

    fun _get_dialog(_context : Context, _content : String){

        if( !_init_dialog && _dialog == null ){
            _dialog = ZLoadingDialog(_context)
            _init_dialog = true
        }

        if( _dialog != null && !_show_dialog ){
            _show_dialog = true
            _dialog!!.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.parseColor("#49B993"))//颜色
                .setHintText(_content)
                .setHintTextSize(16f) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#209e70"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .show()
        }
    }
    fun _set_dialog_content( _content : String ){
        if( _dialog != null ){
            _dialog!!.setHintText(_content)
        }
    }
    fun _get_dialog_dismiss(){
        _show_dialog = false
        if( _dialog != null ){
            _dialog!!.dismiss()
        }
    }
}
