/*
 * Shows the profile tab. Name and phone are read from CommonUtil.userInfo when the view is built,
 * and the score is fetched on a pool thread, stored in score and shown through updateScoreHandler.
 * One onClick sends each row to its activity. The logout button opens a two-button dialog whose
 * left button resets session globals, clears stored preferences, logs out of chat, opens the login
 * screen and finishes the host activity. CommonUtil.userInfo must be non-null before onCreateView,
 * since initView and getUserScore both dereference it.
 */
package com.melsatia.anhui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.recommend.RecommendEarnPointActivity;
import com.melsatia.anhui.mine.recommend.RecommendListActivity;
import com.melsatia.anhui.mine.score.ScoreExchangeActivity;
import com.melsatia.anhui.mine.score.ScoreListActivity;
import com.melsatia.anhui.schedule.ScheduleListActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.SPUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import com.melsatia.anhui.util.image.CcCircleImageView;
import com.melsatia.kotlin.advice.AdviceAddActivity;
import com.melsatia.kotlin.conceal.ConcealInfoWebActivity;
import com.melsatia.kotlin.login.LoginActivity;
import com.melsatia.kotlin.softserver.SoftServerInfoWebActivity;
import com.melsatia.kotlin.util.hychat.HyChatUtil;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;
import hzkj.hzkj_data_library.base.global.GlobalClassKt;
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel;
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface;

import org.json.JSONObject;

// 设置界面
public class MineFragment extends Fragment implements View.OnClickListener {

    private CcCircleImageView user_head;
    private TextView user_name, user_phone, user_score;
    private Button user_out;
    private RelativeLayout rl_mine_date, rl_mine_score, fragment_mine_softserver, fragment_mine_conceal, rl_exchange_point
            , rl_mine_commend, rl_earn_points, fragment_mine_advice;
    /**
     * Holds the text of msg.obj from the score response. The pool thread assigns it before sending
     * the handler message, and the handler only reads it.
     */
    private String score = "";
    /**
     * Shared by most onClick cases, each of which overwrites it before starting its activity.
     */
    private Intent intent = null;
    /**
     * Each logout tap passes the previous dialog to MessageDialog.getIns and stores the returned
     * one here.
     */
    private MessageDialog messageDialog;

    /**
     * Callback-style Handler with no looper argument, so it runs on the looper of the thread that
     * constructs the fragment. Returning false lets Handler.handleMessage run as well, which is
     * empty in the base class.
     */
    private Handler updateScoreHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Appends the points suffix to the raw server string; for example, an obj of "120"
            // shows as 120 followed by 积分.
            user_score.setText(score + "积分");
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        initView(view);
        setViewClick();
        // Starts the score request at once. The score label keeps its layout text until the
        // handler runs.
        getUserScore();
        return view;
    }

    private void initView(View view) {
        user_name = (TextView) view.findViewById(R.id.user_name);
        // Reads the logged-in user straight from the static CommonUtil.userInfo, which the logout
        // path sets to null.
        user_name.setText(CommonUtil.userInfo.name);
        user_phone = (TextView) view.findViewById(R.id.user_phone);
        user_phone.setText(CommonUtil.userInfo.mobile_phone);
        user_score = (TextView) view.findViewById(R.id.user_score);
        user_out = (Button) view.findViewById(R.id.user_out);
        rl_exchange_point = (RelativeLayout) view.findViewById(R.id.rl_exchange_point);
        rl_earn_points = (RelativeLayout) view.findViewById(R.id.rl_earn_points);
        rl_mine_commend = (RelativeLayout) view.findViewById(R.id.rl_mine_commend);
        rl_mine_score = (RelativeLayout) view.findViewById(R.id.rl_mine_score);
        rl_mine_date = (RelativeLayout) view.findViewById(R.id.rl_mine_date);
        fragment_mine_advice = (RelativeLayout) view.findViewById(R.id.fragment_mine_advice);
        fragment_mine_conceal = (RelativeLayout) view.findViewById(R.id.fragment_mine_conceal);
        fragment_mine_softserver = (RelativeLayout) view.findViewById(R.id.fragment_mine_softserver);
    }

    private void setViewClick() {
        user_out.setOnClickListener(this);
        rl_earn_points.setOnClickListener(this);
        rl_mine_commend.setOnClickListener(this);
        rl_exchange_point.setOnClickListener(this);
        rl_mine_score.setOnClickListener(this);
        rl_mine_date.setOnClickListener(this);
        fragment_mine_advice.setOnClickListener(this);
        fragment_mine_conceal.setOnClickListener(this);
        fragment_mine_softserver.setOnClickListener(this);
    }

    /**
     * Routes each registered view by id. Every case except logout starts an activity with a plain
     * Intent, and an id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 使用建议清单
            case R.id.fragment_mine_advice:
            intent = new Intent(getContext(), AdviceAddActivity.class);
            startActivity(intent);
            break;
            // 隐私说明
            case R.id.fragment_mine_conceal:
                intent = new Intent(getContext(), ConcealInfoWebActivity.class);
                startActivity(intent);
                break;
            // 软件许可协议
            case R.id.fragment_mine_softserver:
                intent = new Intent(getContext(), SoftServerInfoWebActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_earn_points:
                intent = new Intent(getContext(), RecommendEarnPointActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_exchange_point:
                intent = new Intent(getContext(), ScoreExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_commend:
                intent = new Intent(getContext(), RecommendListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_score:
                intent = new Intent(getContext(), ScoreListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_date:
                startActivity(new Intent(getContext(), ScheduleListActivity.class));
                break;
            case R.id.user_out:
                // Only the left button acts; onClickRight is empty.
                messageDialog = MessageDialog.getIns(getContext(), messageDialog)
                        .setDialogTitle("是否确定退出登录?")
                        .setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {

                            // Logout runs in a fixed order. It first resets the in-memory session
                            // values, then clears preferences and starts the login screen, then
                            // logs out of chat, then clears preferences again, finishes the host
                            // activity and finally sends the server logout request.
                            @Override
                            public void onClickLeft(View v) {

                                // 退出登录执行的操作

                                // ================================================= //
                                {// 清楚全部的本地数据
                                    CommonUtil.kinderId = "";
                                    CommonUtil.userInfo = null;
                                    CommonUtil.hyChat = false;
                                    GlobalBaseKt.set_branch_id("");
                                    GlobalBaseKt.set_kinder_domain("");
                                    GlobalBaseKt.set_user_id("");
                                    GlobalBaseKt.set_un_id("");
                                    GlobalBaseKt.set_user_name("");
                                    GlobalBaseKt.set_user_head("");
                                }
                                {// 返回登陆界面
                                    SPUtils.clear(getActivity());
                                    // 跳转到登陆界面
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    startActivity(intent);

                                }
                                {// 退出华云在线

                                    (new HyChatUtil())._hy_chat_login_out();
                                }
                                // ================================================= //
                                // 本地化缓存清楚
                                SPUtils.clear(getActivity());
                                // Closes the host activity so the logged-out profile is not left
                                // in the back stack behind the login screen.
                                getActivity().finish();
                                // 退出用户登录所获取到的信息
                                GlobalClassKt._presenter_user_info(new ViewUserLoginInfoInterface() {
                                    @Override
                                    public void _get_user_login_info(boolean success, String message,
                                            UserLoginModel.MsgModel.ObjModel model, String code) {
                                    }
                                })._user_login_out();
                                // ================================================= //
                            }

                            @Override
                            public void onClickRight(View v) {

                            }
                        });
                break;
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // 获取用户的积分
    private void getUserScore() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // un_id of the current user is sent as the userId query parameter; this throws
                // inside the try if userInfo is null.
                String url = "http://www.app-server.example/api/user/selectMyTotalScore?userId=" + CommonUtil.userInfo.un_id;
                try {
                    String response = NetWorkUtils.request(url, "");
                    // Expects a top-level object with a msg object whose obj field holds the
                    // score. On Android, getString turns a numeric 120 into the string "120".
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("msg");
                    score = jsonObject.getString("obj");
                    // Sent only after score is assigned, so the handler always reads the new
                    // value.
                    updateScoreHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    // Any network or JSON failure is only printed, so the handler is never
                    // signalled and the label keeps its previous text.
                    e.printStackTrace();
                }
            }
        });
    }



}
