/*
 * Holds one row view and sets texts on its child views by id, returning itself so that calls
 * chain.
 */
package com.melsatia.anhui.util.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one list row: sets the texts of the row's views by id.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    public SmartViewHolder text(@IdRes int id, CharSequence text) {
        View view = itemView.findViewById(id);
        // An id that is missing, or that is not a TextView, is skipped without error.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
}
