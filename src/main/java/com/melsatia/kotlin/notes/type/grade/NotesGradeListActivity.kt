/*
 * Shows the list of grades for the user to pick from. onCreate reads the earlier choice and the
 * broadcast action from the intent, sets up the list screen, then starts the grade list request
 * with this activity passed as the view. The result callback builds a NotesGradeListAdapter, which
 * reports the clicked grade by broadcast and closes this activity.
 */
package com.melsatia.kotlin.notes.type.grade

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.base.global._presenter_lesson_library_domain_grade_type_list
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainGradeTypeListInterface

/**
 * 选择年级界面
 * */
class NotesGradeListActivity:BaseActivity(),ViewLessonLibraryDomainGradeTypeListInterface{

    private val _activity_title = "选择年级"
    /**
     * Grade passed in under "_notes_grade_model" as the current choice. It stays null when none
     * was sent, and it is handed to the adapter so that row is drawn as selected.
     */
    private var _select_model: LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel? = null
    private var _adapter:NotesGradeListAdapter? = null
    //广播名字
    private var _br_name:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is read before the request starts, so _select_model and _br_name are already
        // set when the result builds the adapter.
        _init_bundle()
        _init_view()
        _presenter_lesson_library_domain_grade_type_list(this)._get_lesson_library_domain_grade_type_list()
    }

    /**
     * 取出传递过来的数据
     * */
    private fun _init_bundle(){
        val _model = intent.getSerializableExtra("_notes_grade_model")
        _br_name = intent.getStringExtra("_GET_NOTES_GRADE")

        if (_model != null){
            _select_model = _model as LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel
        }
    }

    /**
     * 初始页面参数
     * */
    private fun _init_view(){
        // The department list layout is reused, which is why the view ids below carry department
        // names.
        _init_action(R.layout.activity_department_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title

        findViewById<RecyclerView>(R.id._department_list_recycle).layoutManager = LinearLayoutManager(this)
    }


    /**
     * 年级类型接口
     * */
    override fun _get_lesson_library_domain_grade_type_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // A failed result or an empty list hides the recycler and shows the error view instead.
        if (_result && _model.size > 0){
            // The first entry of the result is dropped before display. A result of three grades
            // shows two, and a result of one still takes this branch and shows an empty list
            // rather than the error view.
            _model.removeAt(0)
            findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.GONE
            // The adapter gets the broadcast action and the earlier choice so that a row click can
            // send the pick back and close this activity.
            _adapter = NotesGradeListAdapter(_br_name,this,_select_model,_model,R.layout.item_department_list_kt)
            findViewById<RecyclerView>(R.id._department_list_recycle).adapter = _adapter
        }else{
            findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.GONE
            findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.VISIBLE
        }
    }

    override fun _get_user_permission() {}

    override fun _set_user_permission(): Array<String> { return arrayOf() }

}
