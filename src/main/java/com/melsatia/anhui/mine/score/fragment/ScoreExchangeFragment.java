/*
 * Shows one goods category as a pull-up paged list. A category object is passed in, kept as JSON
 * in the arguments and restored in onCreate; onCreateView then requests the category's goods,
 * parses the response with Gson and installs a new ScoreExchangeFragmentAdapter. Each pull-up,
 * while the server reports more rows than were requested, widens the page size by ten and
 * re-requests page one, then hands the whole response to the same adapter.
 * scoreExchangeFragmentBean holds the latest response, read by the load-more check and replaced by
 * each request.
 */
package com.melsatia.anhui.mine.score.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.bean.ScoreExchangeFragmentBean;
import com.melsatia.anhui.mine.score.bean.ScoreGoodClassBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ScoreExchangeFragment extends Fragment {
    private static final String TAG = "ScoreExchangeFragment";
    private RecyclerView recyclerView;
    private ScoreExchangeFragmentBean scoreExchangeFragmentBean;

    private ScoreExchangeFragmentAdapter scoreExchangeFragmentAdapter;
    /**
     * Never changed, so every request asks for page one and load-more works by growing pageSize
     * instead.
     */
    private int pageNo = 1;
    /**
     * Starts at ten and grows by ten per load-more; it is both the request size and the bound
     * compared against totalRow.
     */
    private int pageSize = 10;
    /**
     * Set by the one-argument constructor or restored from arguments in onCreate; both requests
     * read its id, so it must be set before onCreateView runs.
     */
    private ScoreGoodClassBean.ObjBean objBean;
    private SmartRefreshLayout smart_refresh_layout;

    /**
     * Leaves objBean null. The framework uses this constructor when it recreates the fragment, and
     * onCreate then restores objBean from the arguments.
     */
    public ScoreExchangeFragment() {

    }

    /**
     * The category is passed to the constructor, which also keeps it in the arguments, so it
     * survives when the fragment is recreated.
     */
    public static Fragment getInstance(ScoreGoodClassBean.ObjBean obj) {
        return new ScoreExchangeFragment(obj);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_score_exchange, container, false);
        recyclerView = inflate.findViewById(R.id.score_exchange_recyclerview);
        smart_refresh_layout = inflate.findViewById(R.id.smart_refresh_layout);
        // Only pull-up loading is enabled, so data changes only through load-more.
        smart_refresh_layout.setEnableRefresh(false);
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reads the response from the last load. More is fetched only while the server has
                // more rows than the current page size.
                if (scoreExchangeFragmentBean != null && scoreExchangeFragmentBean.obj != null
                        && scoreExchangeFragmentBean.obj.totalRow > pageSize) {
                    // Example: totalRow 25 and pageSize 10 give a request for 20 rows, the next
                    // pull asks for 30 (all 25), and a third pull just finishes because 25 is not
                    // above 30.
                    pageSize = pageSize + 10;
                    loadMore();
                } else {
                    // Also reached before the first response arrives or when it parsed to null,
                    // which keeps loadMore from using an adapter not yet created.
                    refreshLayout.finishLoadMore();
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
        return inflate;
    }

    /**
     * Same request as initData but with the widened pageSize; the response replaces the whole list
     * rather than appending to it.
     */
    private void loadMore() {

        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.get()
                        .url("https://www.score-shop.example/api/goods/selectGoodsList")
                        .addParams("class_id", "" + objBean.id)
                        .addParams("page_no", "" + pageNo)
                        .addParams("page_size", "" + pageSize)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // Ends the pull-up indicator on failure so the user can pull
                                // again; the previous data stays shown.
                                smart_refresh_layout.finishLoadMore();
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response);
                                smart_refresh_layout.finishLoadMore();
                                Gson gson = new Gson();
                                scoreExchangeFragmentBean = gson.fromJson(response, ScoreExchangeFragmentBean.class);

                                // The response already contains every row from page one, so the
                                // adapter's data is swapped and fully redrawn instead of notified
                                // as an insert.
                                scoreExchangeFragmentAdapter.setData(scoreExchangeFragmentBean);
                                scoreExchangeFragmentAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });

    }

    private void initData() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.get()
                        .url("https://www.score-shop.example/api/goods/selectGoodsList")
                        .addParams("class_id", "" + objBean.id)
                        .addParams("page_no", "" + pageNo)
                        .addParams("page_size", "" + pageSize)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response);
                                Gson gson = new Gson();
                                scoreExchangeFragmentBean = gson.fromJson(response, ScoreExchangeFragmentBean.class);
                                // Gson returns null for an empty body; the adapter then reports
                                // zero items and the load-more check stays false.
                                scoreExchangeFragmentAdapter = new ScoreExchangeFragmentAdapter(getContext(), scoreExchangeFragmentBean);
                                recyclerView.setAdapter(scoreExchangeFragmentAdapter);

                            }
                        });
            }
        });
    }

    public ScoreExchangeFragment(ScoreGoodClassBean.ObjBean objBean) {
        this.objBean = objBean;
        Bundle args = new Bundle();
        args.putString("obj_bean", new Gson().toJson(objBean));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the one-argument constructor already set objBean; after recreation it is
        // null and is parsed back from the JSON string.
        if (objBean == null && getArguments() != null) {
            objBean = new Gson().fromJson(getArguments().getString("obj_bean"), ScoreGoodClassBean.ObjBean.class);
        }

    }
}
