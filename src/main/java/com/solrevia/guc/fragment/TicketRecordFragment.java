/*
 * Shows the user's ticket orders as a pull-to-refresh list, using the same flow as the recharge
 * history. loadData runs DoGetTicketRecord on the AppContext pool. The task shows the loading
 * layout only while no rows are held, and decrypts and parses a JSON array in the background. Each
 * entry's orderNotes, logtime, orderTicket and orderNum fill a TicketRecord's title, time, count
 * and mathod. The result replaces mRecords and the adapter contents on the UI thread, and mRecords
 * alone decides between the list and the empty placeholder.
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
import com.solrevia.guc.bean.TicketRecord;
import com.solrevia.guc.fragment.adapter.TicketRecordItemViewHolder;
import com.solrevia.guc.utils.CyptoUtils;
import com.solrevia.view.RefreshRecyclerView;
import com.solrevia.view.adapter.Action;
import com.solrevia.view.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketRecordFragment extends BaseFragment {
	private List<TicketRecord> mRecords = new ArrayList<TicketRecord>();
	private MultiTypeAdapter mAdapter;
	private RefreshRecyclerView mRecyclerView;
	private View mLayLoading,mEmpty;

	@Override
	protected int getLayoutId() {
		// Reuses the recharge record layout, so tv_title, back_title, lay_loading, empty and
		// recycler_view must all exist in it.
		return R.layout.recharge_record_view;
	}

	@Override
	public void initView(View view) {
		TextView titleView = (TextView) view.findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.ticket_record_text));
		
		view.findViewById(R.id.back_title).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mLayLoading = view.findViewById(R.id.lay_loading);
		mEmpty = view.findViewById(R.id.empty);
		// Tapping the empty placeholder retries the fetch.
		mEmpty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		
		mAdapter = new MultiTypeAdapter(getActivity());

		mRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.recycler_view);
		mRecyclerView.setSwipeRefreshColors(0xff437845, 0xffe44f98,
				0xff2fac21);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setRefreshAction(new Action() {
			@Override
			public void onAction() {
				loadData();
			}
		});
		// Load-more only stops the spinner; no further pages are requested.
		mRecyclerView.setLoadMoreAction(new Action() {
			@Override
			public void onAction() {
				mRecyclerView.dismissSwipeRefresh();
			}
		});
	}
	public void loadData() {
		// Each call starts its own task, and the last one to finish decides the shown rows.
		new DoGetTicketRecord().executeOnExecutor(AppContext.pool , AppContext.getInstance().getTelephone());
	}
	@Override
	public void initData() {
		loadData();
	}
	
	class DoGetTicketRecord extends AsyncTask<String , Void , List<TicketRecord>>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading layout appears only when no rows are held; otherwise existing rows stay
			// visible during a refresh.
			if( mRecords.size() == 0) {
				mLayLoading.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);
				mEmpty.setVisibility(View.GONE);
			}
		}

		@Override
		protected List<TicketRecord> doInBackground(String... params) {
			List<TicketRecord> list;
			try {
				list = new ArrayList<TicketRecord>();
				String url = AppConfig.URL_TICKET_RECORD;
				String res = HttpClient.getData(url);
				// A null or empty response returns an empty list, which clears the rows and shows
				// the placeholder.
				if(!TextUtils.isEmpty(res)) {
					res = CyptoUtils.decrypt(res);
					JSONArray ticketRecord = new JSONArray(res);
					for(int i=0;i<ticketRecord.length();i++) {
						JSONObject jsonObject = ticketRecord.optJSONObject(i);
						if(jsonObject != null) {
							TicketRecord record = new TicketRecord();
							// optString gives an empty string for a missing key, so incomplete
							// entries still produce a row.
							record.title = jsonObject.optString("orderNotes");
							record.time = jsonObject.optString("logtime");
							record.count = jsonObject.optString("orderTicket");
							record.mathod = jsonObject.optString("orderNum");
							list.add(record);
						}
					}
					return list;
				}
			} catch (Exception e) {
				// Failure returns null so the previously shown tickets are kept.
				return null;
			}
			return list;
		}
		
		@Override
		protected void onPostExecute(List<TicketRecord> list) {
			// Null keeps the old data, while an empty list clears it.
			if(list != null) {
				mRecords.clear();
				mRecords.addAll(list);
				mAdapter.clear();
				mAdapter.addAll(TicketRecordItemViewHolder.class, mRecords);
			}
			if(mRecords.size() > 0)  {
				mLayLoading.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);
				mEmpty.setVisibility(View.GONE);
			} else {
				mLayLoading.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.GONE);
				mEmpty.setVisibility(View.VISIBLE);
			}
			// The spinner is stopped on every path.
			mRecyclerView.dismissSwipeRefresh();
		}
		
	}
}
