/*
 * Runs the phone-and-password login screen. Credentials come from the two fields or from a
 * "login_br" broadcast, and both paths call _login, which sends the request through the user-info
 * presenter. A successful login triggers a branch-list query. The first branch returned is cached,
 * two background requests (IM token and current class) are started, and MainActivity opens. Every
 * failure restores the login button's label and enabled state and shows an error toast. The
 * receiver registered in onCreate is unregistered only once, by whichever of finish or onDestroy
 * runs first, guarded by _br_tag.
 */
package com.melsatia.kotlin.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Selection
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity

import com.melsatia.anhui.R
import com.melsatia.anhui.login.CheckPhoneActivity
import com.melsatia.anhui.reset.ResetPassActivity
import com.melsatia.kotlin.conceal.ConcealInfoWebActivity
import com.melsatia.kotlin.main.MainActivity
import com.melsatia.kotlin.softserver.SoftServerInfoWebActivity
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.kotlin.util.hychat.HyChatUtil

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.base.global.get_user_phone
import hzkj.hzkj_data_library.base.global._cache_term_and_class
import hzkj.hzkj_data_library.base.global._cache_you_e_branch
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_kinder_branch_list
import hzkj.hzkj_data_library.base.global._presenter_user_info
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderBranchListModel
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserTermAndClassModel
import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuHandleCountInfoModel
import hzkj.hzkj_data_library.data.presenter.base._request
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderBranchListInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.broadcast.BroadCastUtil
import qqkj.qqkj_library.sensor.shake.ShakeUtil
import qqkj.qqkj_library.view.statusbar.StatusBarUtil

/**
 * 手机密码登录
 */
class LoginActivity : AppCompatActivity(), ViewUserLoginInfoInterface,
        View.OnClickListener, ViewKinderBranchListInterface {
    /**
     * These lazy views must first be read after setContentView in _init_view, because the lookup
     * runs on first access and caches its result.
     */
    private val login_user by lazy { findViewById<EditText>(R.id.login_user) }
    private val login_pass by lazy { findViewById<EditText>(R.id.login_pass) }
    private val login_user_eye by lazy { findViewById<ImageView>(R.id.login_user_eye) }
    private val login by lazy { findViewById<Button>(R.id.login) }
    private val login_select_softserver by lazy { findViewById<ImageView>(R.id.login_select_softserver) }
    // 眼睛的显示状态 1、睁着的  0、闭着的
    private var _show_eye = 0
    // 是否自动登录
    private var _auto_login = false
    // 同意《用户协议》
    private var _is_check = false
    // 是否同意协议
    private var _auto_agree = true
    // 注册广播的标识
    private var _br_tag = true
    /**
     * Fills both fields from the "phone" and "password" extras, then logs in at once. A missing
     * extra sets empty text, so _login takes its empty-input branch and shows the toast.
     */
    private val _login_br = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            login_user.setText(intent?.getStringExtra("phone"))
            login_pass.setText(intent?.getStringExtra("password"))

            _login()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置状态栏透明
        StatusBarUtil.getIns(this).set_status_bar_translucent()
        // The translucent status bar is requested before super.onCreate, ahead of any content
        // being set.
        super.onCreate(savedInstanceState)

        // 注册广播
        BroadCastUtil.getIns(this)._get_broadcast("login_br", _login_br)

        _is_check = false
        // Reads the stored auto-login flag. If nothing is stored, the flag defaults to true. A
        // stored value that is not a Boolean becomes false through the safe cast. _login saves
        // this value back unchanged, so the first login persists true.
        _auto_login = if (get_app_context()?.get_hzkj_local_data()?._get_object("_user", "_user_login_auto") == null) true
            else get_app_context()?.get_hzkj_local_data()?._get_object("_user", "_user_login_auto") as? Boolean ?: false

        // The layout is inflated only after the receiver is registered and the flags are set.
        _init_view()
    }

    private fun _init_view() {
        setContentView(R.layout.activity_login)

        // Returning true consumes every editor action. Only IME_ACTION_DONE actually starts a
        // login.
        login_pass.setOnEditorActionListener { _, actionId, _ ->
            // 完成输入动作，触发登录事件
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                _login()
            }
            true
        }

        // Puts the cursor after any prefilled username. An empty field gives position 0.
        login_user.setSelection(login_user.text?.toString()?.length ?: 0)
    }

    override fun onClick(_view: View?) {
        when (_view?.id) {
            // 显示/隐藏密码
            R.id.login_pwd_img_select -> {
                // 处理用户是点击睁开眼还是闭上眼
                if (_show_eye == 0) {
                    _show_eye = 1
                    login_user_eye.setImageResource(R.drawable.login_eye_open)
                    // The visible state uses the variation flag alone. The hidden state below
                    // combines TYPE_CLASS_TEXT with the password variation, so the two branches
                    // set different class bits.
                    login_pass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    _show_eye = 0
                    login_user_eye.setImageResource(R.drawable.login_eye_close)
                    login_pass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Moves the cursor back to the end of the password after the input type is
                // swapped.
                login_pass.text.let { Selection.setSelection(it, it!!.length) }
            }

            R.id.login_forget_pass -> {
                // 跳转找回密码界面
                KeyBoardUtil._close_key_board(this, login_user)
                startActivity<ResetPassActivity>()
            }

            R.id.login -> {
                // 登录
                _login()
            }
            // Tapping the outer container only dismisses the keyboard.
            R.id.login_rel_all -> {
                KeyBoardUtil._close_key_board(this, login_user)
            }
            R.id.tv_register -> {
                startActivity<CheckPhoneActivity>()
            }
            R.id.login_conceal_text -> {
                // 隐私政策跳转
                startActivity<ConcealInfoWebActivity>()
            }
            R.id.login_softserver_text -> {
                // 软件服务条款协议 跳转
                startActivity<SoftServerInfoWebActivity>()
            }
            R.id.linear_select -> {
                // Flips the agreement flag and swaps the checkbox background to match. Because
                // _auto_agree starts true, the first tap shows the unselected image.
                _auto_agree = !_auto_agree

                if (_auto_agree) {
                    login_select_softserver.setBackgroundResource(R.drawable.login_select)
                } else {
                    login_select_softserver.setBackgroundResource(R.drawable.login_unselect)
                }
            }
        }
    }

    private fun _login() {
        // Only emptiness is checked. A username of "  " has length 2 and passes, so the server
        // decides its validity.
        if(login_user.text.length > 0 && login_pass.text.length > 0) {
            // 隐藏键盘
            KeyBoardUtil._close_key_board(this, login_user)

            // 切换登陆按钮 状态
            login.isEnabled = false
            // The button stays disabled with this label until a result callback re-enables it.
            // That happens on a login failure or a branch-list failure.
            login.text = "正在为您登录中..."

            // 保存用户自动登录的信息
            get_app_context()?.get_hzkj_local_data()
                    ?._save_object(_auto_login, "_user", "_user_login_auto")

            // 登录
            _presenter_user_info(this)._user_login(login_user.text.toString(), login_pass.text.toString())
        }else{
            KeyBoardUtil._close_key_board(this, login_user)
            // Dismisses the keyboard first so the error toast is not hidden behind it.
            _hzkj_toast_error(this, "请输入用户名或密码")

            // 切换登陆按钮 状态
            login.isEnabled = true
        }
    }

    /**
     * 登录结果回调
     * 成功后查询分园列表，失败则恢复登录按钮并提示
     */
    override fun _get_user_login_info(
        _result: Boolean, _interface_name: String, _model: UserLoginModel.MsgModel.ObjModel?,
        _error: String
    ) {
        // After a successful login the button stays disabled and keeps its in-progress label until
        // the branch-list callback decides the outcome.
        if (_result) {
            // 查询分园列表
            _presenter_kinder_branch_list(this)
                ._get_kinder_branch_list()
        } else {
            login.text = "登 录"
            login.isEnabled = true

            _hzkj_toast_error(this, _error)
        }
    }

    /**
     * 获取分园列表
     * 并且处理逻辑
     */
    override fun _get_kinder_branch_list(_result: Boolean, _interface_name: String,
                                         _model: ArrayList<KinderBranchListModel.MsgModel.ObjModel>,
                                         _error: String?, _page: Int?, _refresh: Boolean?,
                                         _other: HashMap<String, Any>?) {
        // An empty branch list counts as failure even when the request itself succeeded.
        if (_result && _model.isNotEmpty()) {
            // 请求IM 登录token
            _get_im_token_req()

            // 获取当前分园ID
            CommonUtil.kinderId = _model!![0].id

            // 存储分园ID
            _cache_you_e_branch(_model[0].id, _model[0].name)

            // 获取当前在读班级
            _only_one_class_req()

            // The IM token and class requests are started above but not awaited. Their callbacks
            // write to CommonUtil and the cache, not to this screen, so navigating and finishing
            // here does not depend on them.
            startActivity<MainActivity>()
            finish()
        }else {
            login.text = "登 录"
            login.isEnabled = true

            _hzkj_toast_error(this, "当前账号分园错误，请联系管理员")
        }
    }

    /**
     * 获取OpenIM登录token
     */
    val _get_im_token_req: () -> Unit = {
        _request(mapOf("_interface_name" to "/api/openim/auth/user_token",
            "platform" to 2, "userID" to "${get_un_id()}"),
                MainHomeMenuHandleCountInfoModel()) { _result, _interface_name, _error, _model ->
            if (_result) {
                // Logs into the chat service with the token from msg.obj. If the model or token is
                // missing, an empty string is passed instead.
                HyChatUtil()._hy_chat_login(object: HyChatUtil.HyLoginInterface {
                    override fun _hy_login_result(_result: Boolean, _message: String?) {
                        // Records the chat login outcome globally, whether it succeeded or failed.
                        CommonUtil.hyChat = _result
                        // An upload is recorded only when the OpenIM login fails.
                        if (!_result) {
                            // 异常记录
                            ExceptionHzUploadThread._add_data("2",
                                get_user_phone() + "OpenIM登录异常", "提示信息：$_message")
                        }
                    }

                }, (_model as? MainHomeMenuHandleCountInfoModel)?.msg?.obj ?: "")
            }
        }
    }

    /**
     * 获取当前在读班级
     */
    val _only_one_class_req: () -> Unit = {
        _request(mapOf("_interface_name" to "/api/obserEval/selectOnlyOneClass",
            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
            "user_id" to (get_app_context()?.get_user_id() ?: "0")),
                UserTermAndClassModel()) { _result, _interface_name, _error, _model ->
            if (_result) {
                // The safe cast guards against the request handing back a different model type.
                val model = _model as? UserTermAndClassModel
                if (model != null && model.msg?.success == true) {
                    // Caches term, class id and class name only when the response reports success.
                    _cache_term_and_class(model.msg.obj.term_id, model.msg.obj.class_id, model.msg.obj.class_name)
                } else {
                    // Every non-success path caches nulls, so a previous account's term and class
                    // do not linger.
                    _cache_term_and_class(null, null, null)
                }
            } else {
                _cache_term_and_class(null, null, null)
            }
        }
    }

    /**
     * Stops the shake listener, then unregisters the receiver. The flag is cleared before
     * unregistering so the later onDestroy does not repeat it.
     */
    override fun finish() {
        // 销毁震动监听
        ShakeUtil.getIns(this)._destroy_shake()

        if (_br_tag) {
            _br_tag = false

            // 取消广播注册
            BroadCastUtil.getIns(this)._get_un_broadcast(_login_br)
        }
        super.finish()
    }

    override fun onDestroy() {
        // Covers destruction without finish, for example when the system tears the activity down.
        // The receiver is unregistered here only if finish has not already done it.
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_login_br)
        }
        super.onDestroy()
    }
}
