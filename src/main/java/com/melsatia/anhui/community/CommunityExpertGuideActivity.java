/*
 * Lists the expert guidance entries of one group activity twenty at a time and opens a row's
 * content in BoardDetailActivity. onCreate builds the adapter and the refresh layout. load fetches
 * a page on the shared pool, parses it with Gson and posts it to updateList. updateList runs on
 * the main thread and either replaces or extends the rows. page_no is written only there, after a
 * page has arrived, so load-more always asks for the page after the last one shown. A subclass
 * changes only title() and path(), which onCreate and load call.
 */
package com.melsatia.anhui.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.board.BoardDetailActivity;
import com.melsatia.anhui.community.bean.CommunityExpertGuideRvBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.kotlin.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * 专家指导: the expert guidance of a group activity ("act_id"), page by page; a row opens the content. The teaching
 * observations list the same way from their own path.
 */
public class CommunityExpertGuideActivity extends BaseActivity {

    /**
     * Read in onCreate from the "act_id" extra and sent with every page request.
     */
    private String act_id;
    /**
     * The last page shown; it starts at 1 and is set by updateList only when a page parsed. If the
     * list shows page 2 and loading page 3 fails, page_no stays 2, so the next swipe asks for page
     * 3 again.
     */
    private int page_no = 1;
    private BaseRecyclerAdapter<CommunityExpertGuideRvBean.MsgBean.ObjBean.ListBean> adapter;
    private RefreshLayout refresh_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_community_list);
        ((TextView) findViewById(R.id.toolbar_title_txt)).setText(title());
        act_id = getIntent().getStringExtra("act_id");

        RecyclerView recycler_view = findViewById(R.id.community_recyclerview);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows title, author, date and view count; a tap passes the row's content id,
        // title and type to the detail screen.
        adapter = new BaseRecyclerAdapter<CommunityExpertGuideRvBean.MsgBean.ObjBean.ListBean>(new ArrayList<>(), R.layout.item_board_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final CommunityExpertGuideRvBean.MsgBean.ObjBean.ListBean model, int position) {
                holder.text(R.id.tv_title, model.title);
                holder.text(R.id.tv_name, model.author_name);
                holder.text(R.id.tv_time, model.create_date);
                holder.text(R.id.tv_watch_time, model.view_cnt);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunityExpertGuideActivity.this, BoardDetailActivity.class);
                        intent.putExtra("content_id", model.content_id);
                        intent.putExtra("content_title", model.title);
                        intent.putExtra("content_type", model.content_type);
                        startActivity(intent);
                    }
                });
            }
        };
        recycler_view.setAdapter(adapter);

        refresh_layout = findViewById(R.id.community_refresh_layout);
        refresh_layout.setOnRefreshListener(layout -> {
            // finishRefresh(1500) closes the header after 1.5 s whatever the request does; the
            // rows change only when updateList receives a parsed page.
            layout.finishRefresh(1500);
            load(1);
        });
        refresh_layout.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore(1500);
            // Asks for the page after page_no; page_no is not raised here, so it counts only pages
            // actually received.
            load(page_no + 1);
        });
        load(1);
    }

    private void load(final int page) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The host comes from the signed-in user's kinder_domain and the branch from
                // CommonUtil.kinderId; pageSize is fixed at 20.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + path() + "?"
                        + "userId=" + CommonUtil.userInfo.user_id + "&act_id=" + act_id
                        + "&branch_id=" + CommonUtil.kinderId + "&pageNo=" + page + "&pageSize=20";
                String result = NetWorkUtils.request(url, "");
                Message msg = new Message();
                // arg1 carries the requested page, so the handler knows whether to replace the
                // rows (page 1) or add to them.
                msg.arg1 = page;
                try {
                    // A parse failure leaves msg.obj null; the message is still sent, and the
                    // handler drops it.
                    msg.obj = new Gson().fromJson(result, CommunityExpertGuideRvBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateList.sendMessage(msg);
            }
        });
    }

    /**
     * Created during field setup on the main thread, so handleMessage runs on the main thread,
     * where the adapter may be changed.
     */
    private Handler updateList = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommunityExpertGuideRvBean bean = (CommunityExpertGuideRvBean) msg.obj;
            // A reply missing any level up to list is dropped whole, and page_no keeps its value.
            if (bean == null || bean.msg == null || bean.msg.obj == null || bean.msg.obj.list == null) {
                return;
            }
            page_no = msg.arg1;
            if (page_no == 1) {
                adapter.refresh(bean.msg.obj.list);
            } else {
                adapter.loadmore(bean.msg.obj.list);
            }
            // Load-more stays on until the server sets lastPage; for example, page 3 with lastPage
            // true turns further loading off.
            refresh_layout.setEnableLoadMore(!bean.msg.obj.lastPage);
        }
    };

    /**
     * Overridden by CommunityTeachObActivity; onCreate reads it once for the toolbar.
     */
    protected String title() {
        return "专家指导";
    }

    /**
     * Read on every load to build the request address, so a subclass's path applies to refresh and
     * load-more alike.
     */
    protected String path() {
        return "/api/discuss/selectExpertGuidePage";
    }

    @Override
    protected String[] _set_user_permission() {
        // No runtime permissions are asked for.
        return new String[0];
    }

    @Override
    protected void _get_user_permission() {
    }
}
