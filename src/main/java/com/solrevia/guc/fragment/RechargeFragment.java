/*
 * Recharge screen: lists the pay codes held in AppContext as JSON in a four-column grid, shows the
 * chosen option's price, and hands that option's JSON to GUCManager.pay. The adapter reports a
 * tapped position through OnSelectListener, which reads mPaycodes at that index to set
 * mSelectItem. Pay is refused with a toast until an item is selected.
 */
package com.solrevia.guc.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrevia.guc.AppContext;
import com.solrevia.guc.GUCManager;
import com.solrevia.guc.R;
import com.solrevia.guc.fragment.adapter.RechargeItemAdapter;
import com.solrevia.guc.utils.UIHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeFragment extends BaseFragment {

    RechargeItemAdapter mAdapter;
    RecyclerView mRecyclerView;
    TextView tv_price;
    Button btn_pay;
    JSONArray mPaycodes = null;
    JSONObject mSelectItem;

    @Override
    protected int getLayoutId() {
        return R.layout.user_center_recharge_fragment_view;
    }

    @Override
    public void initView(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.recharge_center_text));
        view.findViewById(R.id.back_title).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
        tv_price = (TextView)view.findViewById(R.id.tv_price);
        btn_pay = (Button)view.findViewById(R.id.btn_pay);

        try{
            // If payCodes is not a valid JSON array, mPaycodes stays null and the adapter receives
            // null.
            mPaycodes  = new JSONArray(AppContext.getInstance().payCodes);
        }catch (Exception e){

        }

        mAdapter = new RechargeItemAdapter(getActivity(), mPaycodes);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int postion) {
                try{
                    // The button is enabled before the lookup, so it stays enabled even if the
                    // lookup throws.
                    btn_pay.setEnabled(true);
                    mSelectItem = mPaycodes.getJSONObject(postion);
                    // totalFee is divided by 100 and shown with two decimals, so 1990 is shown as
                    // 19.90.
                    tv_price.setText(String.format("%.2f", mSelectItem.optInt("totalFee")/100.0f));
                }catch (Exception e){

                }

            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSelectItem == null) {
                    UIHelper.ToastMessage(getActivity(), "请选择充值数量");
                } else {
                    GUCManager.pay(getActivity(), mSelectItem.toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Given to RechargeItemAdapter through setOnSelectListener; the position it reports indexes
     * mPaycodes.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

}
