/*
 * Lists the members of one talk in three sections: host, recorder and participant. onCreate sets
 * the title, then initBundle reads the TalkInfo passed as a serializable extra. initView depends
 * on that value: it inflates one member row per user into the section matching the user's position
 * code and loads the avatar. Any section left without members gets a single placeholder row with
 * the avatar hidden.
 */
package com.melsatia.anhui.talk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.anhui.util.model.UserInfo;
import com.melsatia.kotlin.base.BaseActivity;

//研讨成员
public class TalkMemberActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by initBundle from the extra "info"; it stays null if the extra is absent, and initView
     * then throws on it.
     */
    private TalkInfo info;
    private LinearLayout ll_compere;
    private LinearLayout ll_recorder;
    private LinearLayout ll_person;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_talk_member);
        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText("研讨成员");
        // initBundle has to run first, because initView reads info.
        initBundle();
        initView();
        initListener();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initBundle() {
        Intent intent = getIntent();
        info = (TalkInfo) intent.getSerializableExtra("info");
    }

    private void initView() {
        ll_compere = findViewById(R.id.ll_compere);
        ll_recorder = findViewById(R.id.ll_recorder);
        ll_person = findViewById(R.id.ll_person);

        // c1, c2 and c3 count the rows added to the host, recorder and participant sections. After
        // the loop they decide which sections need a placeholder.
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;

        // info.user_list must be non-null, and each user's position must be non-null for the
        // equals checks below.
        for (int i = 0; i < info.user_list.size(); i++) {
            UserInfo user = info.user_list.get(i);
            //"H"-主持人  "R"-参与人 "N"-记录人
            if (user.position.equals("H")) {
                // Inflating with the section as parent but attachToRoot false gives the row that
                // parent's layout params. addView then appends it after any rows already there.
                View view = LayoutInflater.from(this).inflate(R.layout.item_talk_member, ll_compere, false);
                final ImageView iv_head = view.findViewById(R.id.iv_head);
                final TextView tv_name = view.findViewById(R.id.tv_name);
                CcImageLoaderUtil.getIns(this).display(user.pic_url, iv_head);
                tv_name.setText(user.name);
                ll_compere.addView(view);
                c1 += 1;
            } else if (user.position.equals("N")) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_talk_member, ll_recorder, false);
                final ImageView iv_head = view.findViewById(R.id.iv_head);
                final TextView tv_name = view.findViewById(R.id.tv_name);
                CcImageLoaderUtil.getIns(this).display(user.pic_url, iv_head);
                tv_name.setText(user.name);
                ll_recorder.addView(view);
                c2 += 1;
            } else if (user.position.equals("R")) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_talk_member, ll_person, false);
                final ImageView iv_head = view.findViewById(R.id.iv_head);
                final TextView tv_name = view.findViewById(R.id.tv_name);
                CcImageLoaderUtil.getIns(this).display(user.pic_url, iv_head);
                tv_name.setText(user.name);
                ll_person.addView(view);
                c3 += 1;
            }
        }

        // Example: one H user and two R users leave c2 at 0. Only the recorder section gets the
        // "<无>" row, while the host section shows 1 member and the participant section 2.
        if (c1 == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_talk_member, ll_compere, false);
            final ImageView iv_head = view.findViewById(R.id.iv_head);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            iv_head.setVisibility(View.GONE);
            tv_name.setText("<无>");
            ll_compere.addView(view);
        }

        if (c2 == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_talk_member, ll_recorder, false);
            final ImageView iv_head = view.findViewById(R.id.iv_head);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            iv_head.setVisibility(View.GONE);
            tv_name.setText("<无>");
            ll_recorder.addView(view);
        }

        if (c3 == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_talk_member, ll_person, false);
            final ImageView iv_head = view.findViewById(R.id.iv_head);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            iv_head.setVisibility(View.GONE);
            tv_name.setText("<无>");
            ll_person.addView(view);
        }
    }


    private void initListener() {
    }

    //_设置用户权限（子类重载）
    @Override
    protected String[] _set_user_permission() {
        return new String[0];
    }

    //_获得用户权限（子类重载）
    @Override
    protected void _get_user_permission() {
    }

    @Override
    public void onClick(View v) {

    }
}
