/*
 * Shows the coin-use history in a pull-to-refresh list. initData, pull-to-refresh and a tap on the
 * empty view all call loadData, which runs DoGetCoinRecord on AppContext.pool. The task fetches
 * and decrypts a JSON array off the UI thread and maps each object to a CoinRecord. Back on the UI
 * thread it replaces mRecords and the adapter contents, then toggles the loading, list and empty
 * views. mRecords outlives each load, so a failed fetch leaves the earlier rows in place.
 */
package com.solrevia.guc.fragment;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solrevia.guc.AppConfig;
import com.solrevia.guc.AppContext;
import com.solrevia.guc.HttpClient;
import com.solrevia.guc.R;
import com.solrevia.guc.bean.CoinRecord;
import com.solrevia.guc.fragment.adapter.CoinRecordItemViewHolder;
import com.solrevia.guc.utils.CyptoUtils;
import com.solrevia.view.RefreshRecyclerView;
import com.solrevia.view.adapter.Action;
import com.solrevia.view.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinRecordFragment extends BaseFragment  {

    private RefreshRecyclerView mRecyclerView;
    private View mLayLoading;
    private View mEmpty;
    /**
     * Last successfully loaded rows. onPreExecute shows the full loading view only while this is
     * empty, and onPostExecute leaves it untouched when a fetch fails.
     */
    private List<CoinRecord> mRecords;

    private MultiTypeAdapter mAdapter;

    public CoinRecordFragment( ) {
        mRecords = new ArrayList<>();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.recharge_record_view;
    }

    @Override
    public void initView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.coin_record_text));
        view.findViewById(R.id.back_title).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
        mLayLoading = view.findViewById(R.id.lay_loading);
        mEmpty = view.findViewById(R.id.empty);
        mEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mAdapter = new MultiTypeAdapter(getActivity());
        mRecyclerView = view.findViewById(R.id.recycler_view);


        mRecyclerView.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                loadData();
            }
        });
        // Load-more fetches nothing and only stops the refresh indicator, because every load
        // replaces the whole list.
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                mRecyclerView.dismissSwipeRefresh();
            }
        });

    }

    /**
     * Each call starts an independent task, so with overlapping refreshes the rows left on screen
     * come from whichever task finishes last.
     */
    public void loadData() {
        new DoGetCoinRecord().executeOnExecutor(AppContext.pool,
                new String[]{AppContext.getInstance().getTelephone()});
    }

    @Override
    public void initData() {
        loadData();
    }


    class DoGetCoinRecord extends AsyncTask<String, Void, List<CoinRecord>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The full-screen loading view appears only on a first load; when rows are already
            // shown, the swipe indicator alone signals progress.
            if (mRecords.size() == 0) {
                mLayLoading.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mEmpty.setVisibility(View.GONE);
            }
        }

        @Override
        protected List<CoinRecord> doInBackground(String... params) {
            try {
                ArrayList<CoinRecord> list = new ArrayList<>();
                String url = AppConfig.URL_COIN_USE;
                String data  = HttpClient.getData(url);
                if(!TextUtils.isEmpty(data)) {
                    JSONArray array = new JSONArray(CyptoUtils.decrypt(data));
                    for(int i=0; i<array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        // Array entries that are not objects are skipped rather than failing the
                        // whole load.
                        if(jsonObject != null) {
                            CoinRecord record = new CoinRecord();
                            record.title = jsonObject.optString("luckName");
                            record.time = jsonObject.optString("logtime");
                            record.count = jsonObject.optString("ticket");
                            record.mathod = jsonObject.optString("ticketCnt");
                            list.add(record);
                        }
                    }
                    return list;
                }
                return list;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<CoinRecord> recordList) {

            // Null means the fetch failed, so the previous rows and adapter contents stay as they
            // were.
            if (recordList != null) {
                mRecords.clear();
                mRecords.addAll(recordList);
                mAdapter.clear();
                mAdapter.addAll(CoinRecordItemViewHolder.class, mRecords);
            }
            // Visibility follows mRecords rather than the fresh result. A failed reload after a
            // success therefore still shows the list, while an empty or failed first load shows
            // the tappable empty view.
            if (mRecords.size() > 0) {
                mLayLoading.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            } else {
                mLayLoading.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
            // Runs after success, empty and failure alike, so the swipe spinner stops in each
            // case.
            mRecyclerView.dismissSwipeRefresh();
        }
    }
}
