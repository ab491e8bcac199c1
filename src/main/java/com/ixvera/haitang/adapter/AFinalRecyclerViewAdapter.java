/*
 * Base adapter that holds the item list and passes holder creation and binding to two abstract
 * hooks. Each change either replaces or edits mList and then calls notifyDataSetChanged, so every
 * row is rebound. The click listener is only stored here, in mOnItemClickListener, for subclasses
 * to read when binding.
 */
package com.ixvera.haitang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。refreshList 复制传入的列表，调用方可反复传入同一个列表
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected LayoutInflater mInflater;
    /**
     * mContext and mActivity both hold the same activity passed to the constructor.
     */
    protected Activity mContext;
    protected Activity mActivity;
    /**
     * Starts empty, so getItemCount is 0 before the first refresh or append.
     */
    protected List<T> mList = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Activity activity) {
        mContext = activity;
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * position must be in range; ArrayList.get throws IndexOutOfBoundsException otherwise.
     */
    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Returns the adapter's own list, so edits made through it get no change notification.
     */
    public List<T> getList() {
        return mList;
    }

    public void refreshList(List<T> list) {
        // A null list throws NullPointerException in the ArrayList constructor.
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        // Adds to the adapter's copy, so a list passed earlier to refreshList is not changed.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    /**
     * Both methods receive the row view, its adapter position and the item at that position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item);

        void onItemLongClick(View itemView, int position, T item);
    }
}
