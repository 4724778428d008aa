/*
 * A generic RecyclerView adapter: subclasses give one item layout and fill each item in convert,
 * while this class inflates the items, binds them and forwards clicks. The list is held by
 * reference, and update replaces it without notifying.
 */
package com.elrarix.image.xiaowu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter: one item layout, filled by convert, with an optional click listener.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(ViewGroup parent, View view, int position, T t);
    }

    private int layoutId;
    /**
     * Must not be null, because getItemCount and binding read it directly.
     */
    protected List<T> datas;
    private OnItemClickListener<T> onItemClickListener;

    public CommonAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the items; the caller notifies the change.
     */
    public void update(List<T> datas) {
        this.datas = datas;
    }

    protected abstract void convert(View view, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so that RecyclerView can add the item itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final T t = datas.get(position);
        convert(holder.itemView, t);
        // A new listener is set on every bind. It keeps the item bound now, but the position is
        // read at click time, so the two can differ if the list changed without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((ViewGroup) v.getParent(), v, holder.getAdapterPosition(), t);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
