/*
 * Pages through talks filtered with disc_type "On", using the same flow as the offline list: a
 * pool thread fetches and parses a page and a Handler merges the rows into listTalk. Refresh
 * resets page_no to 1 and clears the list, load-more advances it, and the worker steps page_no
 * back on an empty page or an error. Here the Handler tolerates a null payload and hands the full
 * accumulated list to TalkListAdapter.refresh rather than adding items.
 */
package com.melsatia.anhui.talk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.talk.TalkListAdapter;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.TalkInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TalkOnlineListFragment extends Fragment {

    private static final String TAG = "TalkOnlineListFragment";

    private RecyclerView recyclerView;
    /**
     * Rows per request, sent as pageSize.
     */
    private int page_size = 20;
    /**
     * Next page to fetch, counted from 1; it is shared between the UI listeners and the worker
     * thread.
     */
    private int page_no = 1;
    /**
     * Backing list for the adapter; it grows with each page and is cleared on refresh.
     */
    private List<TalkInfo> listTalk = new ArrayList<>();
    /**
     * Stays null until the Handler first delivers rows.
     */
    private TalkListAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talk_list, container, false);

        recyclerView    = view.findViewById(R.id.talk_list_recyclerview);
        SmartRefreshLayout smartRefreshLayout   = view.findViewById(R.id.talk_list_refresh_layout);

        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_no = 1;
                // Cleared first so the page 1 result replaces, rather than extends, the old rows.
                listTalk.clear();

                // Closes the refresh header after 1500 ms, whatever the state of the request.
                refreshlayout.finishRefresh(1500);
                find_talk_list();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; the worker decrements it again if the page is empty
                // or fails.
                page_no++;

                refreshlayout.finishLoadMore(1500);
                find_talk_list();
            }
        });

        // Initial load of page 1 when the view is created.
        find_talk_list();

        return view;

    }

    private void find_talk_list() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<String, String>();
                // "On" in disc_type selects online talks; the map becomes the JSON text passed in
                // discuObj.
                map.put("user_id", CommonUtil.userInfo.user_id);
                map.put("act_code", "D-S");
                map.put("disc_type", "On");
                JSONObject jsonObject  = new JSONObject(map);
                String discuObj = jsonObject.toString();

                // Example: page_no 3 and page_size 20 give pageNo=3&pageSize=20 in the query.
                String URI_REQ = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/selectDiscussList?pageNo="+page_no+"&pageSize="+page_size+"&discuObj=" + discuObj+"&branch_id="+CommonUtil.kinderId;

                Log.i(TAG, URI_REQ);
                String s;
                try {
                    s = NetWorkUtils.request(URI_REQ,"");
                    // A response without msg.obj.list throws, which falls into the catch and rolls
                    // page_no back.
                    JSONObject json = new JSONObject(s);
                    JSONObject json_msg = json.getJSONObject("msg");
                    JSONObject json_obj = json_msg.getJSONObject("obj");
                    JSONArray json_list= json_obj.getJSONArray("list");
                    // Only a non-empty page is posted; an empty one leaves the shown rows
                    // untouched.
                    if (json_list.length()>0) {
                        List<TalkInfo> newTalks = new ArrayList<>();
                        for (int i = 0; i < json_list.length(); i++) {
                            TalkInfo talkInfo = new TalkInfo();
                            JSONObject temp_json = json_list.getJSONObject(i);

                            // Each field is read with getString, so one item missing a key aborts
                            // the whole page.
                            talkInfo.org_name   = temp_json.getString("org_name");
                            talkInfo.org_id     = temp_json.getString("org_id");
                            talkInfo.status     = temp_json.getString("status");
                            talkInfo.id         = temp_json.getString("id");
                            talkInfo.title      = temp_json.getString("title");

                            talkInfo.disc_type  = temp_json.getString("disc_type");
                            talkInfo.last_saying_date   = temp_json.getString("last_saying_date");
                            talkInfo.at_name    = temp_json.getString("at_name");
                            talkInfo.logo_url   = temp_json.getString("logo_url");

                            talkInfo.chatroom_id    = temp_json.getString("chatroom_id");

                            newTalks.add(talkInfo);
                        }
                        // The page is passed as msg.obj to the Handler, which runs on its own
                        // looper instead of the pool thread.
                        handerTalkList.obtainMessage(0, newTalks).sendToTarget();
                    } else {
                        // Keeps page_no on the last page that returned rows, so another load-more
                        // retries the same number.
                        page_no--;
                    }
                    Log.e(TAG, s);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failure restores page_no as the empty-page branch does.
                    page_no--;
                }
            }
        });
    }

    private Handler handerTalkList = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null payload adds nothing, but the adapter is still created or refreshed with the
            // current list.
            if (msg.obj != null) {
                listTalk.addAll((List<TalkInfo>) msg.obj);
            }
            if (adapter == null) {
                adapter = new TalkListAdapter(getActivity(), listTalk, R.layout.talk_list_item);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                // Passes the whole accumulated list, not just the new page, to the adapter.
                adapter.refresh(listTalk);
            }
        }
    };
}
