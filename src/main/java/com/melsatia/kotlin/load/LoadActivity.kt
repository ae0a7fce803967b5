/*
 * Decides what happens at app launch: it shows a privacy-policy consent panel or logs in with
 * saved credentials, then sends the user to the login screen or the main screen. A stored
 * agreement flag picks the path in onCreate. The consent button stays disabled until a one-second
 * timer has counted down from five. Auto-login runs in a fixed chain: the user login request, then
 * the branch-list request, then a chat-token request and the move to MainActivity. Any failed step
 * opens LoginActivity and closes this screen. A crash report stored in the cache is queued for
 * upload at startup.
 */
package com.melsatia.kotlin.load

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melsatia.anhui.R
import com.melsatia.kotlin.conceal.ConcealInfoWebActivity
import com.melsatia.kotlin.login.LoginActivity
import com.melsatia.kotlin.main.MainActivity
import com.melsatia.kotlin.softserver.SoftServerInfoWebActivity
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.kotlin.util.hychat.HyChatUtil
import hzkj.hzkj_data_library.base.global._cache_you_e_branch
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_kinder_branch_list
import hzkj.hzkj_data_library.base.global._presenter_user_info
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.data.cache.CacheBridgInterface
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderBranchListModel
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel
import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuHandleCountInfoModel
import hzkj.hzkj_data_library.data.presenter.base._request
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderBranchListInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.view.statusbar.StatusBarUtil

class LoadActivity : AppCompatActivity(), ViewUserLoginInfoInterface, ViewKinderBranchListInterface, View.OnClickListener{
    protected var _is_check = false
    var _timer : Timer? = null
    private var account: String? = null
    private var password: String? = null

    /**
     * Seconds left before the consent button is enabled. Only the timer task changes it, one
     * decrement per tick.
     */
    var _time = 5
    // 每秒倒计时，结束后启用同意按钮
    private val _task = object : TimerTask() {
        override fun run() {
            // TimerTask.run executes on the Timer's own thread, so the view updates are posted to
            // the UI thread.
            this@LoadActivity.runOnUiThread(Runnable {
                _time -= 1
                if (_time <= 0){
                    findViewById<TextView>(R.id._agree_txt).text = "同意"
                    findViewById<TextView>(R.id._agree_txt).isEnabled = true
                    findViewById<TextView>(R.id._agree_txt).setBackgroundColor(Color.parseColor("#3ba57e"))
                    // Ticks already posted may still run after the cancel and take _time below
                    // zero; they land here too, so the enabled state is not overwritten.
                    if (_timer != null){
                        _timer?.cancel()
                    }
                }else{
                    // The first tick fires at once (delay 0), so the button reads "4S", then "3S"
                    // and so on. On the fifth tick _time reaches 0 and the button is enabled.
                    findViewById<TextView>(R.id._agree_txt).isEnabled = false
                    findViewById<TextView>(R.id._agree_txt).text = _time.toString()+"S"
                    findViewById<TextView>(R.id._agree_txt).setBackgroundColor(Color.LTGRAY)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置沉浸式状态栏 - 透明状态栏
        StatusBarUtil.getIns(this@LoadActivity).set_status_bar_translucent()
        super.onCreate(savedInstanceState)
        setContentView(com.melsatia.anhui.R.layout.activity_load_layout_kt)
        _is_check = false
        _start_foreground_service()
        _check_exception()

        // Any non-null stored value counts as consent. Only a missing entry shows the panel, and
        // then auto-login waits until the agree button is tapped.
        if (get_app_context()?.let { get_hzkj_local_data(it)
                    ?._get_object("_user", "_is_agree_private_policy") } == null){
            findViewById<LinearLayout>(R.id._private_policy_lin).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id._private_policy_lin).visibility = View.GONE
            _auto_login()
        }
        // The countdown starts on both paths, even when the panel is hidden.
        _timer = Timer()
        _timer?.schedule(_task, 0, 1000);
    }

    override fun onClick(_view: View?) {
        when(_view?.id){
            R.id._not_agree_txt -> {finish()}
            R.id._agree_txt -> {
                // Consent is persisted before logging in, so the next launch takes the
                // hidden-panel path.
                get_app_context()?.let { get_hzkj_local_data(it)
                    ?._save_object(true, "_user", "_is_agree_private_policy") }
                _auto_login()
            }
            R.id.login_conceal_text -> {
                startActivity<ConcealInfoWebActivity>()
            }
            R.id.login_softserver_text -> {
                startActivity<SoftServerInfoWebActivity>()
            }
        }
    }

    /**
     * Reads the remember flag, phone and password from the "_user" cache group and chooses between
     * a silent login and the login screen.
     */
    private fun _auto_login(){
        val _is_remember = get_app_context()?.let { get_hzkj_local_data(it)
            ?._get_object("_user", "_user_login_auto") }
        val _login_account = get_app_context()?.let { get_hzkj_local_data(it)
            ?._get_object("_user", "_user_login_phone") }
        val _login_password = get_app_context()?.let { get_hzkj_local_data(it)
            ?._get_object("_user", "_user_login_pass") }

        // All four checks must pass: account and password present and non-empty, and the remember
        // flag true. Otherwise the user is sent to LoginActivity.
        if (_login_account != null && _login_password != null &&
            "" != (_login_account) && "" != (_login_password) &&
            _is_remember != null && (_is_remember as Boolean)){
            // This activity is passed in as the login view, and the outcome comes back through
            // _get_user_login_info.
            _presenter_user_info(this).let {
                it._user_login("$_login_account", "$_login_password")
            }
        }else{
//            完成打开登录界面
            startActivity<LoginActivity>()
            finish()
        }
    }

    /**
     * Asks the server for a chat token for the current user id. On success it logs into chat and
     * records the result in CommonUtil.hyChat.
     */
    val _get_im_token_req: () -> Unit = {
        val _params = mapOf<String, Any>(
            "_interface_name" to "/api/openim/auth/user_token",
            "platform" to 2,
            "userID" to get_un_id().toString()
        )
        _request(_params, MainHomeMenuHandleCountInfoModel()){
            _result: Boolean, _interface_name: String, _error: String, _model: Any? ->
            if (_result){
                // A model of another type gives null here, and the chat login then receives "" as
                // its token.
                val _info = (_model as? MainHomeMenuHandleCountInfoModel)
                HyChatUtil()._hy_chat_login(object : HyChatUtil.HyLoginInterface{
                    override fun _hy_login_result(_result: Boolean, _message: String) {
                        CommonUtil.hyChat = _result
                    }

                }, _info?.msg?.obj?:"")
            }
        }
    }

    /**
     * 用户登录信息回调
     *
     * @param _model 用户登录信息
     */
    override fun _get_user_login_info(
        _result: Boolean,
        _interface_name: String,
        _model: UserLoginModel.MsgModel.ObjModel?,
        _error: String
    ) {
        // A successful login moves on to the branch list. Any failure falls back to the manual
        // login screen.
        if (_result){
            _presenter_kinder_branch_list(this)
                ._get_kinder_branch_list()
        }else{
//            完成打开登录界面
            startActivity<LoginActivity>()
            finish()
        }
    }

    /**
     * 获取集团/分园列表回调
     */
    override fun _get_kinder_branch_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<KinderBranchListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // An empty list is treated like a failed request, so the user is told the account's branch
        // is wrong.
        if (_result && _model.size > 0) {
            // The token request is not awaited. MainActivity opens straight away, and
            // CommonUtil.hyChat is set later, whenever the reply arrives.
            _get_im_token_req()
            // The first branch in the list becomes the active one, both in CommonUtil and in the
            // branch cache.
            CommonUtil.kinderId = _model[0].id
            _cache_you_e_branch(_model[0].id, _model[0].name)
            startActivity<MainActivity>()
            finish()
        } else {
            _hzkj_toast_error(this, "当前账号分园错误，请联系管理员")
            startActivity<LoginActivity>()
            finish()
        }
    }

    /**
     * 检测异常信息
     */
    private fun _check_exception(){
        // Each stored value is turned into a string and checked for non-emptiness before anything
        // is uploaded.
        val _exception_name = get_app_context()?.let { get_hzkj_local_data(it)
            ?._get_object(CacheBridgInterface.HZ_CACHE_GLOBAL_NAME, "_exception_name") }.toString()
        val _exception_info = get_app_context()?.let { get_hzkj_local_data(it)
            ?._get_object(CacheBridgInterface.HZ_CACHE_GLOBAL_NAME, "_exception_info") }.toString()
        if (_exception_name.isNotEmpty() && _exception_info.isNotEmpty()){
            // Both entries are overwritten with empty strings before the report is queued, so the
            // same report is not queued again on the next launch.
            get_app_context()?.let { get_hzkj_local_data(it)
                ?._save_object("", CacheBridgInterface.HZ_CACHE_GLOBAL_NAME, "_exception_name") }
            get_app_context()?.let { get_hzkj_local_data(it)
                ?._save_object("", CacheBridgInterface.HZ_CACHE_GLOBAL_NAME, "_exception_info") }
            ExceptionHzUploadThread._add_data("1",
                _exception_name, _exception_info)
        }
    }

    /**
     * 启动前台服务
     */
    private fun _start_foreground_service() {

    }
}
