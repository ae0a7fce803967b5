/*
 * Lets the user edit one piece of text and hands it back to the screen that launched this one. The
 * launching intent can supply the starting text, a hint and a title, and this screen shows them.
 * Next is meant to be enabled only while the field holds text. Pressing Next returns the text with
 * result code 1 under the extra "content". The system back key sets result 0, while the on-screen
 * back view just finishes. onCreate must read the extras before building the views, and the views
 * must exist before listeners are attached.
 */
package com.melsatia.anhui.board;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.WindowUtils;

public class MakeBoardContentActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private String content;
    private String hint;
    private String title;
    TextView boardMakeBack;
    TextView tvNext;
    EditText etContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_board_content);

        // Must run before initView, which reads the content, hint and title fields filled here.
        initBundle();
        initView();
        initListener();
    }

    private void initBundle() {
        content = getIntent().getStringExtra("content");
        hint = getIntent().getStringExtra("hint");
        title = getIntent().getStringExtra("title");
    }


    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            WindowUtils.setTranslucentStatus(true, this);
        }

        tv_title = findViewById(R.id.tv_title);

        if (title != null) {
            tv_title.setText(title);
        }


        boardMakeBack = findViewById(R.id.board_make_back);
        tvNext = findViewById(R.id.tv_next);
        etContent = findViewById(R.id.et_content);
        if (hint != null) {
            etContent.setHint(hint);
        }
        if (content != null) {
            // Setting the text here happens before the TextWatcher is attached, so it does not run
            // the enable/disable logic; Next starts in whatever state the layout declares.
            etContent.setText("" + content);
        }

        // Puts the cursor after any prefilled text; with no text the length is 0 and the cursor
        // sits at the start.
        etContent.setSelection(etContent.getText().length());
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field greys Next out and disables it, so an empty string is never
                // returned through the Next path.
                if (s.length() == 0) {
                    tvNext.setTextColor(Color.rgb(128, 197, 171));
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setTextColor(getResources().getColor(R.color.white));
                    tvNext.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvNext.setOnClickListener(this);
        boardMakeBack.setOnClickListener(this);

        // Returning true consumes every touch event, so the normal click detection never fires and
        // onClick is called by hand. Android skips this listener while Next is disabled.
        tvNext.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x;
                int y;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvNext.setTextColor(getResources().getColor(R.color.grey));
                        rect = new Rect();
                        // The drawing rect uses view-local coordinates, the same space as
                        // getX/getY. For example, with a 120x48 view the rect is (0,0,120,48), and
                        // lifting at (130,20) falls outside it, so no click happens.
                        v.getDrawingRect(rect);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvNext.setTextColor(getResources().getColor(R.color.white));
                        x = (int) event.getX();
                        y = (int) event.getY();
                        // The rect checked here is the one captured on the preceding ACTION_DOWN.
                        if (rect.contains(x, y)) {
                            //抬起位置仍在按钮内才算点击
                            onClick(v);
                        }
                        break;
                }
                return true;
            }
        });

    }


    @Override
    public void onClick(View v) {

        if (v == tvNext) {
            Intent intent = new Intent(MakeBoardContentActivity.this, MakeBoardActivity.class);
            intent.putExtra("content", etContent.getText().toString());
            // Result code 1 together with the "content" extra is what the caller receives on
            // success.
            setResult(1, intent);

            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Hides the keyboard before finish so it does not stay open over the previous
                // screen.
                inputMethodManager.hideSoftInputFromWindow(MakeBoardContentActivity.this.getWindow().getDecorView().getWindowToken(), 0); // 隐藏键盘
            }
            finish();
        } else if (v == boardMakeBack) {


            finish();
        }

    }

    @Override
    public void onBackPressed() {

        // Result code 0 tells the caller the edit was abandoned and carries no data.
        setResult(0);
        finish();

    }
}
