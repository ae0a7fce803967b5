package hzkj.hzkj_data_library.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.util.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类: one row of the given layout per item of its own copy of the list; the subclass binds each row.
 * Rows are not scaled by AutoLayout.
 */
public abstract class BaseRecyclerNoAutoAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    /** The rows shown; a copy, so the caller's list may change without touching it. */
    public final List<T> mList;

    public BaseRecyclerNoAutoAdapter(Collection<T> collection, int layoutId) {
        mList = new ArrayList<>(collection);
        mLayoutId = layoutId;
    }

    /** Fills one row's views from its item. */
    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Shows these items in place of the old ones. */
    public BaseRecyclerNoAutoAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /** Adds these items after the old ones. */
    public BaseRecyclerNoAutoAdapter<T> loadmore(Collection<T> collection) {
        int start = mList.size();
        mList.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
        return this;
    }

    /** After mList was changed in place. */
    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }
}
