/*
 * Lists recharge options from a JSONArray as radio buttons whose single selection is kept by the
 * adapter, not by a RadioGroup. A click stores the row position in mSelectedItem and rebinds every
 * row, binding checks only that position, and each button's check-change listener reports newly
 * checked rows to the OnSelectListener.
 */
package com.solrevia.guc.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.solrevia.guc.R;
import com.solrevia.guc.fragment.RechargeFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeItemAdapter extends RecyclerView.Adapter<RechargeItemAdapter.MyViewHolder> {

    private Context mContext;

    private JSONArray mDatas = new JSONArray();

    /**
     * Position of the checked row; starting at 0 means the first option shows as selected before
     * any click.
     */
    private int mSelectedItem = 0;

    private RechargeFragment.OnSelectListener mSelectListener;

    public void setOnSelectListener(RechargeFragment.OnSelectListener listener) {
        mSelectListener = listener;
    }

    public RechargeItemAdapter(Context context, JSONArray datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.user_center_recharge_item_view, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // optString falls back to an empty string when subject is missing.
        JSONObject jsonObject = mDatas.optJSONObject(position);
        holder.mRadioButton.setText(jsonObject.optString("subject"));
        holder.mRadioButton.setChecked(position == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.length();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioButton mRadioButton;

        public MyViewHolder(View view) {
            super(view);
            mRadioButton = (RadioButton) view.findViewById(R.id.radio_recharge_item);
            // A transparent button drawable hides the radio circle so only the text and background
            // show.
            mRadioButton.setButtonDrawable(android.R.color.transparent);
            mRadioButton.setOnClickListener(this);
            mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checks are reported; setChecked in onBindViewHolder also fires this
                    // when a recycled row turns checked, so the listener may hear the same
                    // position more than once.
                    if (isChecked && mSelectListener != null) {
                        mSelectListener.onSelect(getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            mSelectedItem = getAdapterPosition();
            notifyDataSetChanged();
        }
    }


}
