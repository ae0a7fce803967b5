/*
 * Shows the message tab as a vertical RecyclerView. onCreateView sets up the list and calls
 * initData, which builds the entries on a pool thread and then signals a Handler. The Handler runs
 * on the thread that created the fragment, builds a new MessageListAdapter over listMsg and sets
 * it on the list. At present the list holds one fixed MessageInfo entry.
 */
package com.melsatia.anhui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {

    private RecyclerView message_recyle;
    private List<Object> listMsg = new ArrayList<>();

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the constructing
     * thread. Each message replaces the whole adapter instead of notifying the existing one.
     */
    private Handler updateInfo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageListAdapter adapter = new MessageListAdapter(getContext(), listMsg, R.layout.message_list_item);
            message_recyle.setAdapter(adapter);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment, container, false);
        message_recyle = (RecyclerView) view.findViewById(R.id.message_recyle);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        message_recyle.setLayoutManager(manager);
        initData();
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void initData() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // listMsg is reassigned rather than cleared, so the adapter reads whichever list
                // the field points to when handleMessage runs.
                listMsg = new ArrayList<>();
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.msg = "暂无新消息";
                messageInfo.msg_num = "10";
                messageInfo.name = "研讨消息";
                messageInfo.date = "10:08";
                listMsg.add(messageInfo);
                // The what value 0 is ignored, because handleMessage reacts to any message.
                updateInfo.sendEmptyMessage(0);
            }
        });
    }
}
