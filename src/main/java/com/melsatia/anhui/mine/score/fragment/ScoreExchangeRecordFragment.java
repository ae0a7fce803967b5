/*
 * Shows the user's point-exchange records for one status in a RecyclerView, with a footer pull to
 * load more. onCreateView builds the view and calls initData, which fetches the first batch on a
 * pool thread, parses it with Gson into scoreExchangeRecordBean and then builds the adapter. Each
 * accepted load-more raises pageSize and calls loadMore, which repeats the same request and hands
 * the new bean to the existing adapter. The shared bean field both feeds the adapter and, through
 * its totalRow, decides whether another load is made.
 */
package com.melsatia.anhui.mine.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.bean.ScoreExchangeRecordBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ScoreExchangeRecordFragment extends Fragment {
    private RecyclerView recyclerView;

    private ScoreExchangeRecordFragmentAdapter scoreExchangeRecordFragmentAdapter;
    private SmartRefreshLayout smart_refresh_layout;//刷新器
    private static final String TAG = "ScoreExchangeRecordFragment";
    private ScoreExchangeRecordBean scoreExchangeRecordBean;
    /**
     * Never changed, so every request asks for the first page; more rows come from a larger
     * page_size instead of a higher page number.
     */
    private int pageNo = 1;
    /**
     * Grows by 10 on each accepted load-more; with 25 total rows it goes 10, 20, 30, and at 30 the
     * guard stops further loads.
     */
    private int pageSize = 10;

    /**
     * 兑换记录 的status
     * 待发货r，已取消c，已发货t，已完成f
     */
    private String status;

    /**
     * Used when the framework recreates the fragment; status then comes back from the arguments in
     * onCreateView.
     */
    public ScoreExchangeRecordFragment() {
    }

    /**
     * Status is also put in the arguments Bundle so it survives recreation through the no-argument
     * constructor.
     */
    public ScoreExchangeRecordFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only fills status when the field is unset, which is the case after recreation.
        if (status == null && getArguments() != null) {
            status = getArguments().getString("status");
        }
        View view = inflater.inflate(R.layout.fragment_score_exchange,container,false);
        recyclerView = view.findViewById(R.id.score_exchange_recyclerview);
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        //禁止刷新
        smart_refresh_layout.setEnableRefresh(false);

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Ends the footer animation after 1500 ms whether or not a request is sent.
                refreshLayout.finishLoadMore(1500);
                // The bean is null until the first response arrives, so pulls before then do
                // nothing; afterwards more is asked only while the server's totalRow exceeds the
                // rows already requested. A non-null bean also means initAdapter has already run,
                // so loadMore finds an adapter.
                if (scoreExchangeRecordBean != null && scoreExchangeRecordBean.obj.totalRow > pageSize){

                    pageSize = pageSize + 10;
                    loadMore();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 0, (int) getResources().getDimension(R.dimen.px16), Color.rgb(248,248,248)));

        initData();
        return view;
    }


    private void initData(){

        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Sends the user's un_id from CommonUtil.userInfo together with the current paging
                // values and status; the response arrives through the callback below.
                OkHttpUtils.get()
                        .url("http://www.appserver.example/api/goods/exchangeGoodsRecord")
                        .addParams("un_id", CommonUtil.userInfo.un_id)
                        .addParams("page_no", pageNo+"")
                        .addParams("page_size", pageSize+"")
                        .addParams("status", status)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {

                                Log.i(TAG, response);
                                Gson gson = new Gson();
                                // Stores the bean before initAdapter reads it, so the adapter is
                                // built from this response.
                                scoreExchangeRecordBean = gson.fromJson(response, ScoreExchangeRecordBean.class);
                                initAdapter();
                            }
                        });
            }
        });

    }

    /**
     * Same query as initData, but reuses the adapter instead of creating one.
     */
    private void loadMore() {

        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.get()
                        .url("http://www.appserver.example/api/goods/exchangeGoodsRecord")
                        .addParams("un_id", CommonUtil.userInfo.un_id)
                        .addParams("page_no", pageNo+"")
                        .addParams("page_size", pageSize+"")
                        .addParams("status", status)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {

                                Log.i(TAG, response);
                                Gson gson = new Gson();
                                // Replaces the bean wholesale; the response holds every row up to
                                // the enlarged pageSize, not only the new ones.
                                scoreExchangeRecordBean = gson.fromJson(response, ScoreExchangeRecordBean.class);
                                scoreExchangeRecordFragmentAdapter.setData(scoreExchangeRecordBean);
                                scoreExchangeRecordFragmentAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
    }

    /**
     * Runs once, after the first response, binding the adapter to the bean parsed there.
     */
    private void initAdapter() {

        scoreExchangeRecordFragmentAdapter = new ScoreExchangeRecordFragmentAdapter(getContext(),scoreExchangeRecordBean);
        recyclerView.setAdapter(scoreExchangeRecordFragmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
