/*
 * Binds one lesson search row, showing the grade name, the title and the topic name, with null
 * values shown as empty text. Tapping the row opens LessonLibraryStandardInfoActivity. The list
 * and layout id are handed straight to BaseRecyclerNoAutoAdapter.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.search

import android.content.Context
import android.view.View
import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonlibrary.domain.info.LessonLibraryStandardInfoActivity
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import org.jetbrains.anko.startActivity
import com.melsatia.anhui.util.adapter.SmartViewHolder

class LessonLibrarySearchLessonAdapter(val _context: Context, _list: ArrayList<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>,
                                       _layout: Int) : BaseRecyclerNoAutoAdapter<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>(_list, _layout) {
    /**
     * 重写数据设值
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, model: LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel?, _index: Int) {

        // Nothing is bound when the model, the holder or its itemView is null.
        if (model != null && _holder != null && _holder.itemView != null) {

            //适龄
            _holder.text(R.id._lesson_library_search_lesson_list_class_name, model.grade_name ?: "")

            //备课标题
            _holder.text(R.id._lesson_library_search_lesson_list_title, model.title ?: "")

            //所属课程
            _holder.text(R.id._lesson_library_search_lesson_list_search_lesson_name, model.topic_name ?: "")


            _holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(_v: View?) {
                    //跳转
                    _context.startActivity<LessonLibraryStandardInfoActivity>("_activity_title" to model.title, "_lesson_id" to model.id.toString())

                }
            })
        }
    }
}
