/*
 * A list adapter base that keeps the rows for type parameter SelPicInfo in one list: update and
 * refresh replace it, loadMore appends to it, and clear empties it, each calling
 * notifyDataSetChanged. getView asks CcViewHolder.get for a row using getItemLayoutId and the
 * optional view from getView(int, item), then hands the holder and item to the subclass's convert.
 */
package com.melsatia.anhui.util.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CcBaseAdapter<SelPicInfo> extends BaseAdapter {


    protected List<SelPicInfo> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Stays 0 after the one-argument constructor, so such subclasses override getItemLayoutId to
     * supply a layout.
     */
    protected int mItemLayoutId = 0;


    public CcBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = new ArrayList<SelPicInfo>();
    }

    public CcBaseAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = new ArrayList<SelPicInfo>();
        mItemLayoutId = itemLayoutId;
    }

    /**
     * 增加或是刷新数据
     *
     * @param list
     */
    public void update(List<SelPicInfo> list) {
        // Clearing first means update(null) empties the adapter.
        mDatas.clear();
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public String getFirstId() {
        return "0";
    }

    public String getLastId() {
        return "0";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新
     *
     * @param list
     */
    public void refresh(List<SelPicInfo> list) {
        // Unlike update, a null list here leaves the current rows untouched.
        if (list != null)
            update(list);
    }

    /**
     * 加载更多
     *
     * @param list
     */
    public void loadMore(List<SelPicInfo> list) {
        // A null or empty page changes nothing and sends no notification.
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }

    }


    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<SelPicInfo> getList() {
        // The live list is returned; edits made through it are not announced until
        // notifyDataSetChanged is called.
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public SelPicInfo getItem(int position) {
        // Any position at or past the size gives null instead of throwing.
        if (mDatas.size() > 0 && position < mDatas.size())
            return mDatas.get(position);
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CcViewHolder viewHolder = CcViewHolder.get(mContext, convertView,
                parent, getItemLayoutId(position, getItem(position)), position, getView(position, getItem(position)));
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    protected int getItemLayoutId(int position, SelPicInfo item) {
        return this.mItemLayoutId;
    }

    protected View getView(int position, SelPicInfo item) {
        return null;
    }

    public abstract void convert(CcViewHolder helper, SelPicInfo item);
}
