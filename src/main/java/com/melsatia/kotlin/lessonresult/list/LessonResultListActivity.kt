/*
 * Opens a titled screen that lists lesson results. It sets up the layout and a vertical list, then
 * asks the presenter for the list. The presenter's callback shows either the list or an error
 * image. A fresh adapter is built on every successful callback.
 */
package com.melsatia.kotlin.lessonresult.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import hzkj.hzkj_data_library.base.global._presenter_lesson_result_list
import hzkj.hzkj_data_library.data.entity.ekinder.lessonresult.LessonResultListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonresult.ViewLessonResultListInterface

class LessonResultListActivity : BaseActivity(), ViewLessonResultListInterface {

    private val _activity_title = "课题"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _init_view()
    }

    /**
     * 初始化view
     */
    private fun _init_view() {
        // Runs before the lookups below, which expect the views of this layout.
        _init_action(R.layout.activity_lesson_result_list_kt)

        findViewById<TextView>(R.id._action_title).text = _activity_title

        findViewById<RecyclerView>(R.id._lesson_result_recycler).layoutManager = LinearLayoutManager(this)

        // The result arrives asynchronously in _get_lesson_result_list.
        _presenter_lesson_result_list(this)._get_lesson_result_list()
    }

    /**
     * Success shows the list with a new adapter over _model and hides the error image. Failure
     * hides the list, shows the error image and leaves _model unused.
     */
    override fun _get_lesson_result_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonResultListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {

        when (_result) {
            true -> {

                findViewById<RecyclerView>(R.id._lesson_result_recycler).visibility = View.VISIBLE

                findViewById<ImageView>(R.id._lesson_result_error).visibility = View.GONE

                findViewById<RecyclerView>(R.id._lesson_result_recycler).adapter = LessonResultListAdapter(this, _model, R.layout.item_lesson_result_list_layout_kt)
            }
            false -> {
                findViewById<RecyclerView>(R.id._lesson_result_recycler).visibility = View.GONE

                findViewById<ImageView>(R.id._lesson_result_error).visibility = View.VISIBLE
            }
        }
    }

    override fun _get_user_permission() {

    }

    /**
     * 授权
     */
    override fun _set_user_permission(): Array<String> {
        // An empty array means this screen asks for no runtime permissions.
        return arrayOf()
    }
}
