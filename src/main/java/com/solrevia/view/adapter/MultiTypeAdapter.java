package com.solrevia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种列表项的Adapter：每条数据带着显示它的BaseViewHolder类
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<Object> mItems = new ArrayList<>();
    /** 每条数据的ViewHolder类 */
    private final List<Class<? extends BaseViewHolder>> mItemTypes = new ArrayList<>();
    /** viewType即在这里的下标 */
    private final List<Class<? extends BaseViewHolder>> mTypes = new ArrayList<>();

    public MultiTypeAdapter(Context context) {
    }

    public <T> void addAll(Class<? extends BaseViewHolder<T>> viewHolder, List<T> data) {
        if (!mTypes.contains(viewHolder)) {
            mTypes.add(viewHolder);
        }
        for (T item : data) {
            mItems.add(item);
            mItemTypes.add(viewHolder);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        mItemTypes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mTypes.indexOf(mItemTypes.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            BaseViewHolder holder = mTypes.get(viewType)
                    .getConstructor(ViewGroup.class).newInstance(parent);
            holder.onInitializeView();
            return holder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
