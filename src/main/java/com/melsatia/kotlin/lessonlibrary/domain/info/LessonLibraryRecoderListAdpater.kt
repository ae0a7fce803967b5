/*
 * Binds each lesson record row in the recycler list: preparer name, labelled prepare date, job and
 * a round avatar. Tapping a row opens that record's detail screen.
 */
package com.melsatia.kotlin.lessonlibrary.domain.info

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class LessonLibraryRecoderListAdpater(val _activity_title: String?,
                                      val _context: Context,
                                      _list: ArrayList<LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel>,
                                      _layout: Int) :
        BaseRecyclerNoAutoAdapter<LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel>(_list, _layout) {

    override fun onBindViewHolder(_holder: SmartViewHolder?, model: LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel?, _index: Int) {
        // Rows without a model or item view are left unbound.
        if (model == null || _holder == null || _holder?.itemView == null)
            return

        // Missing text fields show as empty strings.
        _holder.text(R.id._lesson_library_recoder_item_name, model?.preparer_name ?: "")
        _holder.text(R.id._lesson_library_recoder_item_date,
                "备课于 ${model?.prepare_date ?: ""}")
        _holder.text(R.id._lesson_library_recoder_item_teach, model?.user_job ?: "")

        // Loads the avatar cropped to a circle, with anhui_head_default given as the default
        // image.
        ImageUtil.getIns()._load_http_image_circle(model?.pic_url,
                _holder?.itemView?.findViewById<ImageView>(R.id._lesson_library_recoder_item_head) as ImageView,
                R.mipmap.anhui_head_default)

        _holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The title falls back to a fixed label. The ids pass through string templates, so
                // a null inst_id or theme_id arrives as the text "null". theme_id becomes the
                // detail screen's lesson id.
                _context.startActivity<LessonLibraryRecoderInfoActivity>(
                        "_activity_title" to (_activity_title ?: "详情"),
                        "_inst_id" to "${model?.inst_id}",
                        "_lesson_id" to "${model?.theme_id}")
            }

        })
    }
}
