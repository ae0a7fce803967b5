/*
 * Shows the campus notice list and keeps it current. getBoardList requests the notices on the
 * thread pool with OkHttpUtils, parses the reply into BoardListInfo with Gson and posts it to
 * BoardListHandler, which swaps the data into the static adapter on the thread that created the
 * handler. Pull to refresh resets paging. Load more never changes pageNo; it grows pageSize
 * instead, so each request fetches the first page again with more rows. The list is fetched in
 * every onResume, so returning from MakeBoardActivity loads it again.
 */
package com.melsatia.anhui.board;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.model.BoardListInfo;
import com.melsatia.anhui.util.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/*
校园公告列表
 */
public class BoardListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "BoardListActivity";

    /**
     * Message codes for BoardListHandler: TOAST_REQUEST carries a string to show, and
     * COMMON_REQUEST carries a parsed BoardListInfo.
     */
    private static final int TOAST_REQUEST = 0x000001;
    private static final int COMMON_REQUEST = 0x000002;
    private BoardListInfo boardListInfo;


    /**
     * Static, so the paging state is shared by all instances and outlives the activity until
     * refreshBoardList resets it.
     */
    private static int pageNo = 1;
    private static int pageSize = 10;
    private TextView tv_send_board;
    private ImageView board_list_back;
    private SmartRefreshLayout board_list_refresh;
    private RecyclerView rv_board_list;
    /**
     * Static so the static BoardListHandler can reach it without a reference to the activity; each
     * onCreate replaces it.
     */
    private static BoardListAdapter boardListAdapter;
    private BoardListHandler boardListHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_list);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//Android 4.4及以上使用透明状态栏
            WindowUtils.setTranslucentStatus(true, this);
        }
        tv_send_board = (TextView) findViewById(R.id.tv_send_board);
        board_list_back = (ImageView) findViewById(R.id.board_list_back);
        board_list_refresh = (SmartRefreshLayout) findViewById(R.id.board_list_refresh);
        board_list_refresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容

        board_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms whatever the request does; the list
                // updates separately when the reply arrives.
                refreshLayout.finishRefresh(1500);
                refreshBoardList();
            }
        });

        board_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                loadMoreBoardList();
            }
        });

        rv_board_list = (RecyclerView) findViewById(R.id.rv_board_list);
    }

    //加载更多
    private void loadMoreBoardList() {
        // Nothing has loaded yet, so there is no totalRow to page against.
        if (boardListInfo == null) return;

        // Grows pageSize by 10 while at least 10 rows remain, jumps to totalRow when fewer remain,
        // and shows a toast once all rows are loaded. Example with totalRow 35: pageSize goes from
        // 10 to 20 to 30; then 35-30 is 5, so pageSize becomes 35; the next call finds 35 >= 35
        // and shows the toast.
        if (boardListInfo.msg.obj.page.totalRow - pageSize >= 10) {
            pageSize += 10;
        } else if (pageSize >= boardListInfo.msg.obj.page.totalRow) {
            Message msg1 = new Message();
            msg1.what = TOAST_REQUEST;
            msg1.obj = "没有更多公告了";
            boardListHandler.sendMessage(msg1);
            return;
        } else {
            pageSize = boardListInfo.msg.obj.page.totalRow;
        }
        getBoardList();
        L.i(TAG, pageSize + "");
    }

    //刷新
    private void refreshBoardList() {
        // Back to the first 10 rows; loadMoreBoardList then grows pageSize from here.
        pageNo = 1;
        pageSize = 10;
        getBoardList();
    }

    private void initData() {
        // boardListInfo is still null here, so the adapter reports zero items until the first
        // reply.
        boardListAdapter = new BoardListAdapter(this, boardListInfo);
        // Created on the main thread in onCreate, so its messages are handled there even when they
        // are sent from the network callback.
        boardListHandler = new BoardListHandler(this);
        rv_board_list.setLayoutManager(new LinearLayoutManager(this));
        rv_board_list.setAdapter(boardListAdapter);
        rv_board_list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1,getResources().getColor(R.color.boardListDivider)));
    }

    private void initListener() {
        board_list_back.setOnClickListener(this);
        tv_send_board.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and on each return to this screen, so the list is fetched
        // again with the current pageSize.
        getBoardList();                        //加载数据
    }

    @Override
    public void onClick(View v) {
        if (v == board_list_back) {
            finish();
        } else if (v == tv_send_board) {
            Intent intent = new Intent(this, MakeBoardActivity.class);
            startActivity(intent);
        }
    }

    public void getBoardList() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // 校园公告   branch_id (kindergid)
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/selectCampusNoticePageAjax";
                Log.i(TAG, url + CommonUtil.userInfo.user_id);
                OkHttpUtils
                        .get()
                        .url(url)
                        .addParams("user_id", CommonUtil.userInfo.user_id)
                        .addParams("pageNo", pageNo + "")
                        .addParams("pageSize", pageSize + "")
                        .addParams("branch_id", CommonUtil.kinderId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // Failures are only logged; the list keeps its previous data.
                                Log.i(TAG, e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response);
                                Gson gson = new Gson();
                                BoardListInfo info;
                                try {
                                    // Malformed JSON is logged and dropped, leaving boardListInfo
                                    // as it was; Gson returns null for empty input, which the next
                                    // check also drops.
                                    info = gson.fromJson(response, BoardListInfo.class);
                                } catch (JsonParseException e) {
                                    Log.i(TAG, e.toString());
                                    return;
                                }
                                if (info == null) return;
                                // Kept on the activity so loadMoreBoardList can page against its
                                // totalRow.
                                boardListInfo = info;
                                Message msg = new Message();
                                msg.what = COMMON_REQUEST;
                                msg.obj = boardListInfo;
                                Log.i(TAG, boardListInfo.toString());
                                boardListHandler.sendMessage(msg);
                            }
                        });
            }
        });
    }

    /**
     * A static nested class holds no hidden reference to the activity; it keeps the context only
     * for showing toasts.
     */
    private static class BoardListHandler extends Handler {
        Context context;

        BoardListHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOAST_REQUEST:
                    Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case COMMON_REQUEST:

                    // setData does not notify by itself, so the whole list is redrawn here.
                    boardListAdapter.setData((BoardListInfo) msg.obj);
                    boardListAdapter.notifyDataSetChanged();
                    break;
            }
            // Both message kinds set obj, so logging it here does not meet a null.
            Log.i(TAG, msg.obj.toString());
        }
    }
}
