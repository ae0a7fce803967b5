/*
 * Binds each attachment's name into a row and makes the row open a viewer chosen by the
 * attachment's purpose. Items come from the list given to the base adapter. Each bind attaches a
 * click listener that captures that row's model. "images" opens PreImageViewActivity on a
 * one-element array at position 0, "medias" and "video" open VideoPlayActivity, and "files" opens
 * PreviewFileWebActivity. Any other purpose, including null, ends in an error toast.
 */
package com.melsatia.kotlin.talk.file

import android.content.Context
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.kotlin.util.preview.PreviewFileWebActivity
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity
import org.jetbrains.anko.startActivity
import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * @Description 研讨详情附件列表展示
 */
class TalkFileListAdpater(private val _context : Context?,
                          _list : ArrayList<TalkInfoModel.ContextAttachsModel>,
                          _layout : Int)
    : BaseRecyclerNoAutoAdapter<TalkInfoModel.ContextAttachsModel>(_list,_layout){

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: TalkInfoModel.ContextAttachsModel?, _index: Int) {
        // If any of context, holder, model or itemView is null, the row is left untouched, so a
        // recycled view keeps its earlier text and click listener.
        if(_model != null && _holder != null && _context != null && _holder.itemView != null){
            // A null attach_name is rendered as the text "null" by the string template.
            _holder.itemView.findViewById<TextView>(R.id._item_talk_file_name).text = "${_model.attach_name} (点击查看)"
            _holder.itemView.setOnClickListener {
                // Matching is exact and case-sensitive, and a null purpose matches no branch.
                when(_model.purpose){
                    "images" -> {
                        _context.startActivity<PreImageViewActivity>(
                                PreImageViewActivity._POSITION_NAME to 0,
                                PreImageViewActivity._ARRAY_NAME to arrayOf(
                                        _model.file_path
                                )
                        )
                        // Returning from the lambda skips the toast at the end, and every branch
                        // does this.
                        return@setOnClickListener
                    }"medias", "video" -> {
                        // A null path becomes an empty string here, whereas the image and file
                        // branches pass file_path through unchanged.
                        _context.startActivity<VideoPlayActivity>(
                                "_video_path" to (_model.file_path ?: "")
                        );return@setOnClickListener
                    }"files" -> {
                        _context.startActivity<PreviewFileWebActivity>(
                                PreviewFileWebActivity._FILE_PATH to _model.file_path
                        ); return@setOnClickListener
                    }
                }
                // Reached only when no branch above matched.
                _hzkj_toast_error(_context,"手机端暂不支持该文件查看，请到电脑端查看")
            }
        }
    }

    /**
     * @Description 获取context实例
     */
    fun get_context() = _context
}
