/*
 * Hosts a three-page pager (home, message, mine) with a custom bottom bar, and also handles app
 * self-update, back-to-exit and shutdown cleanup. onCreate first copies stored user data into
 * CommonUtil.userInfo, then builds the fragments and views, attaches the adapter and click
 * listeners, starts a background lookup of kinderId and, if external storage is mounted, asks the
 * update presenter for a newer version. Update results come back through the
 * ViewBaseUpdateInterface callbacks, which drive one UpdateDialog from offer, through download
 * progress, to install. The pager and bottom bar keep each other in step: tapping a bar button
 * moves the pager, and settling the pager re-highlights the bar.
 */
package com.melsatia.kotlin.main

import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.melsatia.anhui.R
import com.melsatia.anhui.main.fragment.HomeFragment
import com.melsatia.anhui.main.fragment.MainViewPaper
import com.melsatia.anhui.main.fragment.MessageFragment
import com.melsatia.anhui.main.fragment.MineFragment
import com.melsatia.anhui.main.model.KinderModel
import com.melsatia.anhui.main.view.MyBottomLayout
import com.melsatia.anhui.util.CcThreadPoolUtils
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.anhui.util.dialog.UpdateDialog
import com.melsatia.anhui.util.image.ZoomOutPageTransformer
import com.melsatia.anhui.util.model.UserInfo
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.base.hzkj_log
import com.melsatia.kotlin.util.hychat.HyChatUtil

import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_crm_user_result
import hzkj.hzkj_data_library.base.global._presenter_update
import hzkj.hzkj_data_library.base.global._set_push_type
import hzkj.hzkj_data_library.base.global.get_ali_token
import hzkj.hzkj_data_library.base.global.get_hzkj_stack
import hzkj.hzkj_data_library.base.global.get_kinder_domain
import hzkj.hzkj_data_library.base.global.get_kinder_name
import hzkj.hzkj_data_library.base.global.get_push_type
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.base.global.get_user_head
import hzkj.hzkj_data_library.base.global.get_user_name
import hzkj.hzkj_data_library.base.global.get_user_phone
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.update.UpdateModel
import hzkj.hzkj_data_library.data.presenter.update.PresenterUpdateInterface
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.presenter.upload.StatisticsHzUploadThread
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateInterface
import hzkj.hzkj_data_library.ui.install.InstallUtil
import hzkj.hzkj_data_library.ui.version.VersionUtil

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import com.squareup.okhttp.Request
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import qqkj.qqkj_library.app.version.VersionModel
import qqkj.qqkj_library.view.statusbar.StatusBarUtil

/**
 * Passes itself as the view to the update and CRM presenters, so their results arrive in the
 * _get_base_* overrides below.
 */
class MainActivity : BaseActivity(), ViewBaseResultInterface, ViewBaseUpdateInterface {
    //<editor-fold desc="变量区">
    private var _exit_app_time: Long = 0 //退出程序时间
    /**
     * Both views stay null until _init_view runs and are then used with !!, so any method touching
     * them must run after _init_view.
     */
    private var myViewPager: MainViewPaper? = null
    private var myBottomLayout: MyBottomLayout? = null

    private var _mine_fragment: MineFragment? = null

    private var _vriable_count = 0


    private var _br_tag = true
    private val _handler = Handler()
    //</editor-fold>
    private var _home_fragment: HomeFragment? = null
    private var _message_fragment: MessageFragment? = null
    /**
     * Null until an update is offered; the progress and download callbacks use ?. so they do
     * nothing if no dialog exists.
     */
    var _update_dialog: UpdateDialog? = null //版本更新dialog
    //<editor-fold desc="系统方法">
    override fun onCreate(savedInstanceState: Bundle?) {
        /* 修改状态栏颜色 */
        StatusBarUtil.getIns(this).set_status_bar_color(Color.parseColor("#148f70"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must run before getKinderId, which reads kinder_domain and un_id from the UserInfo built
        // here.
        _init_old_user()
        /* 初始化view */
        _init_view()
        // Needs myViewPager and the fragments list filled by _init_view, so this order cannot be
        // swapped.
        initData()
        getKinderId()
        setViewClick()
        // The update download writes an apk file, so the check only starts when external storage
        // is mounted.
        if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            _check_app_update() //版本更新
        }else{
            _hzkj_toast_error(this@MainActivity,"您的手机缺少SD卡，无法为您更新APP")
        }


    }

    /**
     * 同步以前用户信息
     */
    private fun _init_old_user() {
        // Replaces the shared UserInfo object each time the activity is created, so stale fields
        // from a previous instance are dropped.
        CommonUtil.userInfo= UserInfo()
        CommonUtil.userInfo.user_id = get_user_id(this)
        CommonUtil.userInfo.un_id = get_un_id()
        CommonUtil.userInfo.kinder_domain = get_kinder_domain()
        CommonUtil.userInfo.name = get_user_name()
        CommonUtil.userInfo.mobile_phone = get_user_phone()
        CommonUtil.userInfo.pic_url = get_user_head()
        CommonUtil.userInfo.kinder_name = get_kinder_name()
    }

    override fun onResume() {
        super.onResume()

    }

   private fun getKinderId() {
       // Runs on a pool thread; the URL is plain HTTP built from kinder_domain, and un_id goes as
       // a query parameter.
       CcThreadPoolUtils.execute { val url ="http://"+CommonUtil.userInfo.kinder_domain+"/api/user/findOwnInBrnach"
           OkHttpUtils
                   .get()
                   .url(url)
                   .addParams("un_id", CommonUtil.userInfo.un_id)
                   .build()
                   .execute(object : StringCallback() {
                       override
                       fun onResponse(response: String) {
                           var model = Gson().fromJson(response, KinderModel::class.java)
                           // Each link in the chain is null-checked, and only the first obj
                           // entry's id is kept; an empty or failed response leaves
                           // CommonUtil.kinderId unchanged.
                           if (model != null && model.msg != null && model.msg.obj != null && model.msg.obj.size > 0) {
                               CommonUtil.kinderId = model.msg.obj[0].id
                               Log.e("kinderId", CommonUtil.kinderId)
                           }

                       }

                       override
                       fun onError(request: Request, e: Exception) {

                       }

                   })


       }
    }

    fun initData() {
        // The adapter serves pages from fragments by index, so page 0 is home, 1 is message and 2
        // is mine.
        myViewPager!!.adapter = MyFragmentAdapter(supportFragmentManager)
    }

    fun setViewClick() {
        myBottomLayout!!.setOnCallbackListener(MyCallBackListener())
        myViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
                // The page index from currentItem is the same index MyCallBackListener uses, so
                // the bar and pager agree on which tab is active.
                if (position == ViewPager.SCROLL_STATE_SETTLING) { //2 表示正在滑向目标页，此时 currentItem 已是目标页
                    myBottomLayout!!.setResidAndColor(myViewPager!!.currentItem)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * 初始化整体view界面
     */
    private fun _init_view() {
        _home_fragment = HomeFragment()
        _message_fragment = MessageFragment()

        // Order of adds fixes page order; the adapters return a hard-coded count of 3, so adding
        // or removing a fragment needs that count changed too.
        fragments?.add(_home_fragment!!)
        fragments?.add(_message_fragment!!)
        fragments?.add(MineFragment())
        myViewPager = findViewById<View>(R.id.myViewPager) as MainViewPaper
        // Passing true draws pages in reverse order while the transformer scales them during
        // swipes.
        myViewPager!!.setPageTransformer(true, ZoomOutPageTransformer())

        myBottomLayout = findViewById<View>(R.id.myBottomLayout) as MyBottomLayout

        myViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
                if (position == ViewPager.SCROLL_STATE_SETTLING) { //2 表示正在滑向目标页，此时 currentItem 已是目标页
                    myBottomLayout!!.setResidAndColor(myViewPager!!.currentItem)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    //判断更新
    private fun _check_app_update() {
        var version_model: VersionModel = VersionUtil.getIns(this)._get_version()
        // Sends the installed version code with the "ahyey" key; the presenter answers through
        // _get_base_update_info.
        _presenter_update(this)._get_update_info(version_model._version_code, "ahyey")
    }


    //版本更新接口
    override fun _get_base_update_info(_result: Boolean, _interface_name: String, _model: UpdateModel.MsgModel?, _error: String?) {
        if (_result) {
            // Only a true result creates the dialog; on false nothing is shown and _update_dialog
            // keeps any earlier value.
            _update_dialog = UpdateDialog(this, 0, object : UpdateDialog.OnUpdateClickListener {
                override fun _update_click() {
                    var pui: PresenterUpdateInterface = _presenter_update(this@MainActivity)
                    // _model is unwrapped with !!, so a true result must come with a non-null
                    // model; progress then arrives in _get_base_update_param and the outcome in
                    // _get_base_download_result.
                    pui._download_file(_model!!.obj, "hz_anhui", "_anhui_ins_release.apk")
                }
            })
            _update_dialog!!.show()
        }
    }

    //返回更新的进度
    override fun _get_base_update_param(_index: Int, _progress: Int) {
        _update_dialog?._set_dialog_content("正在为您下载中，" + _progress + "%")
    }

    //更新是否成功
    override fun _get_base_download_result(_result: Boolean, _success_file_path: String, _error: String) {
        if (_result) { //下载成功
            hzkj_log(_success_file_path)
            _update_dialog?._set_dialog_content("正在为您安装中，请稍后")

            // Waits 2000 ms off the main thread while the dialog shows the installing text, then
            // switches to the UI thread to start the install and close the dialog.
            doAsync {
                Thread.sleep(2000)
                uiThread {
                    // The file path is handed over with the provider authority string, which must
                    // match a file provider declared for the app.
                    InstallUtil.getIns(this@MainActivity)._get_install_apk(_success_file_path, "anhui.hwazhan.fileprovider")
                    _update_dialog?.dismiss()
                }
            }
        } else {
            _update_dialog?.dismiss()
        }
    }

    //提示错误结果
    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        if (!_result) { //不成功
            _hzkj_toast_error(this@MainActivity, "推送服务绑定失败，请联系管理员")
        }
    }

    //设置需要动态处理的权限
    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    //用户权限回调
    override fun _get_user_permission() {

        if(Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED){

            _hzkj_toast_error(this@MainActivity,"请检查您的手机是否存在SD卡")
        }

    }


    /**
     * 关闭activity销毁部分服务
     */
    override fun finish() {
        // The flag makes the two upload stops run once even if finish is called again, while the
        // chat logout below runs on every call.
        if (_br_tag) {
            StatisticsHzUploadThread._stop_upload()  //停止上传日志
            ExceptionHzUploadThread._stop_upload() //停止上传异常
            _br_tag = false
        }
        HyChatUtil()._hy_chat_login_out()//注销环信服务
        super.finish()
    }
    //</editor-fold>

    //<editor-fold desc="自定义方法">

    /**
     * 推送服务绑定
     */
    private fun _push_page() {
        // Registers this device's token with the CRM presenter; a failed registration reaches
        // _get_base_result, which shows an error toast.
        _presenter_crm_user_result(this)._insert_user_device(get_ali_token(), "android", "", "kinder")
        var _match_value = get_push_type()

        when (_match_value) {
            "_work_message" -> {

            }
            "higherMessage" -> {

            }
        }

        // Clears the stored push type after matching, so a later call does not handle the same
        // value again.
        _set_push_type("")
    }

    /**
     * 捕获返回键
     */
    override fun onKeyDown(_key_code: Int, _event: KeyEvent): Boolean {
        if (_key_code == KeyEvent.KEYCODE_BACK) {
            _app_exit()
            // Returning without calling super skips the activity's own back handling, so back
            // never closes this screen directly; _app_exit decides.
            return false
        }
        return super.onKeyDown(_key_code, _event)
    }

    /**
     * 关闭程序
     */
    fun _app_exit() {
        // Example: with _exit_app_time 0, a press at 10000 ms gives 10000 > 2000, so the toast
        // shows and the time becomes 10000; a press at 11500 gives 1500, so every activity is
        // finished; a press at 12500 would toast again.
        if (System.currentTimeMillis() - _exit_app_time > 2000) {
            _hzkj_toast(this, "再按一次退出程序")
            _exit_app_time = System.currentTimeMillis()
        } else {
            get_hzkj_stack()._finish_all_activity()
        }
    }

    //</editor-fold>
    private var fragments: ArrayList<Fragment>? = ArrayList()

    /**
     * 废弃
     */
    inner class MainFragmentAdapter(_fragment_manager: FragmentManager) : FragmentPagerAdapter(_fragment_manager) {
        override fun getItem(_position: Int): Fragment {

            return fragments!![_position]
        }

        override fun getCount(): Int {
            return 3
        }
    }

    inner class MyFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // Must equal the size of fragments, or getItem will index past the end of the list.
            return 3
        }

        override fun getItem(position: Int): Fragment {

            return fragments!![position]
        }


    }

    inner class MyCallBackListener : MyBottomLayout.ICallbackListener {
        override fun click(_button_id: Int) {
            // Maps each bottom-bar button id to its page index; an unknown id leaves the pager
            // where it is.
            when (_button_id) {
                R.id.homeLayout -> {

                    myViewPager!!.currentItem = 0
                }
                R.id.messageLayout -> {
                    myViewPager!!.currentItem = 1
                }
                R.id.mineLayout -> {

                    myViewPager!!.currentItem = 2
                }
            }
        }
    }

}
