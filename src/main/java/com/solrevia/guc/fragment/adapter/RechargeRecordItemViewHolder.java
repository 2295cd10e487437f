/*
 * Shows one RechargeRecord in the shared recharge_record_item_view row; setData writes title,
 * time, a money amount and the payment method into the TextViews found in onInitializeView.
 */
package com.solrevia.guc.fragment.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevia.guc.R;
import com.solrevia.guc.bean.RechargeRecord;
import com.solrevia.view.adapter.BaseViewHolder;

public class RechargeRecordItemViewHolder extends BaseViewHolder<RechargeRecord> {

    private TextView tv_title;

    private TextView tv_time;

    private TextView tv_price;

    private TextView tv_pay_mathod;

    public RechargeRecordItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup,R.layout.recharge_record_item_view);
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_pay_mathod = (TextView) findViewById(R.id.tv_pay_mathod);
    }

    @Override
    public void setData(RechargeRecord data) {
        super.setData(data);
        // A null record or an unparsable count throws into the empty catch, leaving the row's
        // earlier text.
        try {
            tv_title.setText(data.title);
            tv_time.setText(data.time);
            // amount is stored in cents
            tv_price.setText(String.format("%.2f",Float.valueOf(data.count)/100f) + "元");
            tv_pay_mathod.setText(data.mathod);
        } catch (Exception e) {}
    }

    @Override
    public void onItemViewClick(RechargeRecord data) {
        super.onItemViewClick(data);
    }

}
