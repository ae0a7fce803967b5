/*
 * Shows the theme lesson list with a grade filter panel that can be opened and closed. The grade
 * list arrives through a presenter callback and fills a three-column grid. A grade choice comes
 * back as a broadcast, which records _grade_id and rebuilds the grid adapter. The finish button
 * hides the panel and asks the embedded LessonLibraryThemeListFragment to reload by that grade.
 * _search_more_show mirrors the panel's visibility, and the menu toggle, the finish button and
 * finish() all change it. The receiver is registered in onCreate and unregistered once, by
 * whichever of finish() or onDestroy runs first, guarded by _br_tag.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.lessonlibrary.domain.list.LessonLibraryDomainGradeTypeListAdapter
import com.melsatia.kotlin.lessonlibrary.themelesson.search.LessonLibrarySearchTabActivity

import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.grade.PresenterHzLessonLibraryDomainGradeTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.grade.PresenterLessonLibraryDomainGradeTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainGradeTypeListInterface
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.visable.VisableUtil

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.broadcast.BroadCastUtil

//主题课程列表（按年级筛选）
class LessonLibraryThemeListActivity : BaseActivity(),
        View.OnClickListener,
        ViewLessonLibraryDomainGradeTypeListInterface {
    private val _activity_title = "主题课程"
    //搜索更多是否展开
    private var _search_more_show = false
    //fragment
    private var _lesson_list_fragment: LessonLibraryThemeListFragment? = null

    //key
    private val _lesson_library_theme_grade_type_br_name = "_get_lesson_library_theme_select_id"
    //广播
    private var _br_tag = true
    //适配器
    private var _grade_adapter: LessonLibraryDomainGradeTypeListAdapter? = null
    //presenter
    private var _presenter_grade: PresenterLessonLibraryDomainGradeTypeListInterface? = null
    //级别列表
    private var _grade_list: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel> =
            ArrayList()
    //级别类型
    private var _grade_id: Int = 0

    /**
     * The receiver is registered before _init_view so a grade broadcast can be handled as soon as
     * the grid exists. The presenter is built before _init_view because _init_view sends the first
     * grade request through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //广播
        BroadCastUtil.getIns(this).
                _get_broadcast(_lesson_library_theme_grade_type_br_name, _search_br)
        //presenter
        _presenter_grade = PresenterHzLessonLibraryDomainGradeTypeListImpl(this)
        //初始化
        _init_view()
    }

    /**
     * 初始化页面
     */
    private fun _init_view() {
        //toolbar
        _init_action(R.layout.activity_lesson_library_theme_list_layout_kt)
        val _action_title: TextView = findViewById(R.id._action_title)
        _action_title.text = _activity_title
        //碎片
        val _search_fragment = supportFragmentManager.
                findFragmentById(R.id._lesson_library_theme_list_fragment)
        // Plain cast: it throws if the layout has no fragment under this id or holds one of
        // another type, so the layout and this class must change together.
        _lesson_list_fragment = _search_fragment as LessonLibraryThemeListFragment
        //清空
        val _search_clear: TextView = findViewById(R.id._lesson_library_theme_list_search_clear)
        _search_clear.setOnClickListener(this)
        //完成
        val _search_finish: TextView = findViewById(R.id._lesson_library_theme_list_search_finish)
        _search_finish.setOnClickListener(this)
        //年级
        val _search_grade: RecyclerView = findViewById(R.id._lesson_library_theme_list_search_grade)
        // Three columns; the decoration below uses the same span count of 3, so the two must stay
        // equal for the spacing to match the grid.
        _search_grade.layoutManager = GridLayoutManager(baseContext, 3)
        findViewById<RecyclerView>(R.id._lesson_library_theme_list_search_grade).
                addItemDecoration(GridSpacingItemDecoration(3, 5, true))
        //请求接口
        _presenter_grade?._get_lesson_library_domain_grade_type_list()
    }

    /**
     * 年级接口数据
     */
    override fun _get_lesson_library_domain_grade_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        //数据源
        _grade_list = _model
        //适配器
        _init_grade_adapter()
    }

    /**
     * 初始化年级适配器
     */
    private fun _init_grade_adapter() {
        //适配器初始化
        _grade_adapter = LessonLibraryDomainGradeTypeListAdapter(
                _lesson_library_theme_grade_type_br_name, _grade_id,
                this, _grade_list, R.layout.item_search_button)
        // A new adapter is built on every call, carrying the current _grade_id and the broadcast
        // key. This runs after each grade response and after each broadcast, so the grid is
        // redrawn with whatever _grade_id holds at that moment.
        findViewById<RecyclerView>(R.id._lesson_library_theme_list_search_grade).
                adapter = _grade_adapter
    }

    /**
     * 点击监听器
     */
    override fun onClick(_view: View?) {
        // A null view or any other id falls through with no effect.
        when (_view?.id) {
        //清除
            R.id._lesson_library_theme_list_search_clear -> {
                // Clearing resets the grade to 0 and fetches the grade list again; its callback
                // rebuilds the adapter with the reset id. The fragment's list is not reloaded
                // until the finish button is pressed.
                _grade_id = 0
                //请求接口
                _presenter_grade?._get_lesson_library_domain_grade_type_list()
            }
        //完成
            R.id._lesson_library_theme_list_search_finish -> {
                //隐藏搜索
                _search_more_show = false
                //隐藏菜单
                VisableUtil._gone_alpha(findViewById(R.id._lesson_library_theme_list_search_more))
                //请求主题课程列表
                _lesson_list_fragment?._get_search_type(_grade_id.toString())
            }
        }
    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lesson_library_theme_list_menu, menu)
        return true
    }

    /**
     * 菜单点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches fall through to the superclass call below, so its result is returned
        // rather than a fixed true.
        when (item.itemId) {
        //搜索
            R.id.action_search -> {
                //开启搜索页面
                startActivity<LessonLibrarySearchTabActivity>()
            }
        //搜索更多
            R.id.action_search_more -> {
                //点击搜索
                if (_search_more_show) {
                    _search_more_show = false
                    //隐藏菜单
                    VisableUtil._gone_alpha(findViewById(R.id._lesson_library_theme_list_search_more))
                } else {
                    _search_more_show = true
                    //展开菜单
                    VisableUtil._visable_alpha(findViewById(R.id._lesson_library_theme_list_search_more))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 拦截返回键并提示
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is held here: a toast is shown and returning true stops the default back handling
        // for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            _hzkj_toast(this, resources.getString(R.string.phone_back))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 重写finish
     */
    override fun finish() {
        //搜索菜单展开中
        if (findViewById<RelativeLayout>(R.id._lesson_library_theme_list_search_more).visibility
                == View.VISIBLE) {
            //标记收起
            _search_more_show = false
            //隐藏
            VisableUtil._gone_alpha(findViewById(R.id._lesson_library_theme_list_search_more))
            //返回
            return
        }
        //解除广播
        if (_br_tag) {
            // Reached only when the panel is already hidden. A visible panel makes finish() hide
            // it and return, so the first call closes the panel and a later call closes the page.
            _br_tag = false
            // _br_tag is cleared first so that onDestroy, which repeats this block, does not
            // unregister the same receiver a second time.
            BroadCastUtil.getIns(this)._get_un_broadcast(_search_br)
        }
        super.finish()
    }

    /**
     * Covers teardown that does not pass through finish(); the shared _br_tag limits the
     * unregister to a single call.
     */
    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_search_br)
        }
        super.onDestroy()
    }

    //监听广播
    private val _search_br = object : BroadcastReceiver() {
        // Only broadcasts with _type 1 are acted on; a null intent gives a null _type and is
        // ignored. Example: _type 1 and _id 7 set _grade_id to 7 and rebuild the grid adapter with
        // it. The fragment keeps its list until the finish button sends "7".
        override fun onReceive(context: Context?, _intent: Intent?) {
            val _type: Int? = _intent?.getIntExtra("_type", 0)
            val _id: Int? = _intent?.getIntExtra("_id", 0)
            //年级
            if (_type == 1) {
                //记录值
                _grade_id = _id ?: 0
                //填充适配器
                _init_grade_adapter()
            }
        }
    }

    //获得当前页面的权限
    override fun _set_user_permission(): Array<String> = arrayOf()

    //如果用户没有给某些权限，则在此处做一些特定的处理，没有则不用写
    override fun _get_user_permission() {
    }
}
