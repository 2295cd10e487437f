package com.solrevia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项：加载布局，onInitializeView查找控件，setData显示数据，点击时onItemViewClick
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T mData;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(mData);
            }
        });
    }

    public void onInitializeView() {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setData(T data) {
        mData = data;
    }

    public void onItemViewClick(T data) {
    }
}
