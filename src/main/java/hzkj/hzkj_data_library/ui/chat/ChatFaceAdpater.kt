/*
 * Shows each face entry's code as text and, when a row is tapped, broadcasts that code under the
 * _GET_CHAT_FACE_NAME action with the _chat_face_model extra.
 */
package hzkj.hzkj_data_library.ui.chat

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.hzkj.pro.hzkj_android_data.R

import hzkj.hzkj_data_library.data.entity.face.FaceModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 聊天表情列表适配器
 */
class ChatFaceAdpater(
        val _context: Context,
        _list: ArrayList<FaceModel.ObjModel>,
        _layout: Int) : BaseRecyclerNoAutoAdapter<FaceModel.ObjModel>(_list, _layout) {

    /**
     * init
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: FaceModel.ObjModel?, _index: Int) {
        // A missing model, holder or item view skips binding entirely.
        if (_model == null || _holder == null || _holder.itemView == null) return
        /**
         * init_view
         */
        val _text_view = _holder.itemView.findViewById<TextView>(R.id._chat_face_item_text)
        /*
           表情显示
         */
        _text_view.text = _model.code
        /**
         * 设置点击事件
         */
        _holder.itemView.setOnClickListener {
            // The adapter holds no reference to the chat screen; any registered receiver for this
            // action gets the code.
            _context.sendBroadcast(
                    Intent("_GET_CHAT_FACE_NAME").putExtra("_chat_face_model", _model.code))
        }
    }
}
