/*
 * Binds each comment in a BoardDetailCommentBean to a row showing the author name, avatar, text
 * and creation date. The bean is fixed when the adapter is built, and each row is read straight
 * from msg.obj.list by position.
 */
package com.melsatia.anhui.board;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CommonUtil;

class BoardCommentRecyclerViewAdapter extends RecyclerView.Adapter {
    Context context;
    BoardDetailCommentBean boardDetailCommentBean;
    private static final String TAG = "BoardCommentRecyclerViewAdapter";

    BoardCommentRecyclerViewAdapter(Context context, BoardDetailCommentBean boardDetailCommentBean) {

        this.context = context;
        this.boardDetailCommentBean = boardDetailCommentBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_board_info_comment, viewGroup, false);
        return new CommentRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        CommentRecyclerViewHolder holder = (CommentRecyclerViewHolder) viewHolder;
        holder.tv_name.setText(boardDetailCommentBean.msg.obj.list.get(i).name);
        // The avatar is loaded only when pic_url has at least one character; otherwise the image
        // view is left as it is.
        if (boardDetailCommentBean.msg.obj.list.get(i).pic_url != null&&boardDetailCommentBean.msg.obj.list.get(i).pic_url.length()>=1) {
            CcImageLoaderUtil.getIns(context).display("http://" + CommonUtil.userInfo.kinder_domain+boardDetailCommentBean.msg.obj.list.get(i).pic_url,holder.iv_comment_head);
        }
        holder.tv_comment_content.setText(boardDetailCommentBean.msg.obj.list.get(i).content);
        holder.tv_time.setText(boardDetailCommentBean.msg.obj.list.get(i).create_date);
    }

    @Override
    public int getItemCount() {
        // A null bean shows an empty list; a non-null bean is expected to have msg, obj and list
        // filled in.
        return boardDetailCommentBean == null ? 0 : boardDetailCommentBean.msg.obj.list.size();
    }

    private class CommentRecyclerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_comment_head;
        private final TextView tv_name;
        private final TextView tv_comment_content;
        private final TextView tv_time;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        CommentRecyclerViewHolder(View itemView) {
            super(itemView);
            iv_comment_head = itemView.findViewById(R.id.iv_comment_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
