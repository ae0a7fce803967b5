/*
 * Lets the user write a comment on the item identified by the context_id and context_type passed
 * in the launching Intent, with the passed title shown in the header. onCreate reads the extras
 * first, then binds the views, then attaches listeners, and this order matters: initView shows the
 * title that initBundle read, and initListener needs the bound views. The publish button is
 * enabled only while the text box holds something. Tapping it sends a GET with the comment and the
 * user and branch ids. On a success reply it shows a toast, hides the keyboard and closes.
 */
package com.melsatia.anhui.board;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.WindowUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardMakeCommentActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "BoardMakeCommentActivity";
    private TextView tv_title;
    private ImageView iv_back;
    private EditText et_comment;
    private TextView tv_publish;
    /**
     * Set once from the Intent extras in initBundle, and null if the launching Intent lacks that
     * extra.
     */
    private String title;
    private String context_id;
    private String context_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_write_comment);
        initBundle();
        initView();
        initListener();
    }

    private void initBundle() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        context_id = intent.getStringExtra("context_id");
        context_type = intent.getStringExtra("context_type");
    }

    private void initView() {
        // The status bar is made translucent only on KitKat and later; on older devices this call
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }
        et_comment = (EditText) findViewById(R.id.et_comment);
        tv_publish = (TextView) findViewById(R.id.tv_publish);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title.setText(title);
    }

    private void initListener() {
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs after every edit and reads the whole field rather than the changed part.
                // Only a fully empty field disables publishing, so text made only of spaces still
                // enables it.
                if ((et_comment.getText().toString()).equals("")) {
                    tv_publish.setTextColor(Color.rgb(158, 211, 193));
                    tv_publish.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish_comment_unenable));
                    tv_publish.setEnabled(false);
                } else {
                    tv_publish.setTextColor(Color.rgb(9, 55, 38));
                    tv_publish.setBackground(getResources().getDrawable(R.drawable.select_btn_publicsh_comment_enable));
                    tv_publish.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_publish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_publish) {
            // The request is started from a task handed to CcThreadPoolUtils. The comment text is
            // read when that task runs, not at the moment of the tap.
            CcThreadPoolUtils.execute(new Runnable() {

                @Override
                public void run() {

                    // The host comes from the logged-in user's kinder_domain. The comment and the
                    // ids travel as query parameters of a GET.
                    final String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/addUserCreateCommentsAjax";
                    OkHttpUtils
                            .get()
                            .url(url)
                            .addParams("context_id", context_id)
                            .addParams("context_type", context_type)
                            .addParams("content", et_comment.getText().toString())
                            .addParams("user_id", CommonUtil.userInfo.user_id)
                            .addParams("branch_id", CommonUtil.kinderId)
                            .build()
                            .execute(new StringCallback() {
                                // Failures are ignored here: no message is shown and the screen
                                // stays open, so the user can tap publish again.
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        // The reply's "msg" field is itself parsed as a JSON
                                        // object holding "success". For example,
                                        // {"msg":"{\"success\":\"true\"}"} takes the success path.
                                        JSONObject jsonObject = new JSONObject(response);
                                        String msg = jsonObject.getString("msg");
                                        JSONObject jsonObject1 = new JSONObject(msg);
                                        // Any other success value leaves the screen open with no
                                        // message. A malformed body goes to the catch and is only
                                        // printed.
                                        if (jsonObject1.getString("success").equals("true")) {
                                            Toast.makeText(BoardMakeCommentActivity.this, "发表评论成功", Toast.LENGTH_SHORT).show();
                                            //隐藏键盘
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            if (imm != null) {
                                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                            }
                                            // Closes back to the caller without setting a result.
                                            finish();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            });
        } else if(v == iv_back){
            // The back icon closes the screen without sending anything.
            finish();
        }

    }
}
