/*
 * Displays the account summary (masked phone number, coin and ticket counts) and routes to the
 * recharge, shop, record and dialer screens. Data comes from DoLoginTask, whose success callback
 * reads the user back out of AppContext through setUserInfo. Loads are triggered by initData, by
 * pull-to-refresh, after a logout, and by onResume when the shared AppContext.isNeedRefresh flag
 * was set. AppContext.isLogin decides whether tapping the avatar opens registration or a logout
 * confirmation.
 */
package com.solrevia.guc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrevia.guc.AppContext;
import com.solrevia.guc.R;
import com.solrevia.guc.SimpleBackPage;
import com.solrevia.guc.bean.User;
import com.solrevia.guc.task.DoLoginTask;
import com.solrevia.guc.task.TaskCallback;
import com.solrevia.guc.ui.ConfirmDialog;
import com.solrevia.guc.utils.UIHelper;

public class UserCenterFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {
	private SwipeRefreshLayout mSwipeLayout;
	private TextView user_name,user_coinCount,user_lotteryCount;

	@Override
	protected int getLayoutId() {
		return R.layout.user_center_fragment_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before loading, so each return to this screen reloads at most once
		// per time the flag is set.
		if(AppContext.getInstance().isNeedRefresh) {
			AppContext.getInstance().isNeedRefresh = false;
			loadUserData();
		}
	}

	@Override
	public void initView(View view) {
		TextView titleView = (TextView) view.findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.user_center_text));

		view.findViewById(R.id.back_title).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getActivity().finish();
					}
				});
		mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_swipe_ly);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeColors(0xff437845, 0xffe44f98, 0xff2fac21);

		view.findViewById(R.id.user_pic_login)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// When logged out the avatar opens phone registration; when logged in it
						// asks to confirm logout.
						if (!AppContext.getInstance().isLogin) {
							onLogin();
						} else {
							ConfirmDialog dialog = new ConfirmDialog(
									getActivity(), "确认注销？", "确定", "取消");
							dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {

										@Override
										public void doConfirm() {
											// The reload depends on what DoLoginTask reports after
											// logout; on its fail path only the coin count is
											// reset to 0, and the name and ticket count keep their
											// last values.
											AppContext.getInstance().logout();
											loadUserData();
											Toast.makeText(getActivity(),
													"注销成功",
													Toast.LENGTH_LONG).show();
										}

										@Override
										public void doCancel() {

										}
									});
							dialog.show();
						}
					}
				});
		
		view.findViewById(R.id.btn_recharge).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						UIHelper.showSimpleBack(getActivity(),
								SimpleBackPage.RECHARGE);
					}
				});
		view.findViewById(R.id.btn_shop).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					    // Set before leaving for the web page so that onResume reloads the coin
					    // and ticket totals when the user comes back.
					    AppContext.getInstance().isNeedRefresh = true;
						Bundle bundle = new Bundle();
						bundle.putString("url", "http://app.gamecenter.example:9448/mgame/shop/index.php");
						UIHelper.showSimpleBack(getActivity(),
								SimpleBackPage.WEBVIEW, bundle);

					}
				});
		
		user_name = (TextView)view.findViewById(R.id.user_name);
		user_coinCount = (TextView)view.findViewById(R.id.cion_count);
		user_lotteryCount = (TextView)view.findViewById(R.id.lottery_count);

		// The four rows share one item layout with title, set_icon and summary ids; each init
		// method fills one row found by its own id.
		initCustomerLayout(view);
		initConsumptionLayout(view);
		initRechargeRecordLayout(view);
		initMyLotteryLayout(view);
	}

	private void onLogin() {
		UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PHONE_REGISTER);
	}

	private void initConsumptionLayout(View view) {
		// 金币消费记录
		View v = view.findViewById(R.id.layout_item_1);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showSimpleBack(getActivity(),
						SimpleBackPage.COIN_RECORD);
			}
		});
		TextView titleView = (TextView) v.findViewById(R.id.title);
		titleView.setText("金币消费记录");

		ImageView set_icon = (ImageView) v.findViewById(R.id.set_icon);
		set_icon.setImageResource(R.drawable.u_c_1);
		TextView summary_view = (TextView) v.findViewById(R.id.summary);
		summary_view.setText("");
	}

	private void initRechargeRecordLayout(View view) {
		View v = view.findViewById(R.id.layout_item_2);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showSimpleBack(getActivity(),
						SimpleBackPage.RECHARGE_RECORD);
			}
		});
		TextView titleView = (TextView) v.findViewById(R.id.title);
		titleView.setText("充值记录");

		ImageView set_icon = (ImageView) v.findViewById(R.id.set_icon);
		set_icon.setImageResource(R.drawable.u_c_2);
		TextView summary_view = (TextView) v.findViewById(R.id.summary);
		summary_view.setText("");
	}

	private void initMyLotteryLayout(View view) {
		View v = view.findViewById(R.id.layout_item_3);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showSimpleBack(getActivity(),
						SimpleBackPage.TICKET_RECORD);
			}
		});
		TextView titleView = (TextView) v.findViewById(R.id.title);
		titleView.setText("我的彩券");

		ImageView set_icon = (ImageView) v.findViewById(R.id.set_icon);
		set_icon.setImageResource(R.drawable.u_c_3);

		TextView summary_view = (TextView) v.findViewById(R.id.summary);
		summary_view.setText("");
	}

	private void initCustomerLayout(View view) {
		// 联系客服
		View v = view.findViewById(R.id.layout_item_4);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到拨号界面，同时传递电话号码
				Uri uri = Uri.parse("tel:"
						+ AppContext.getInstance().serviceTel);
				// ACTION_DIAL only opens the dialer with the number filled in and does not place
				// the call, so no call permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
			}
		});
		TextView titleView = (TextView) v.findViewById(R.id.title);
		titleView.setText("联系客服");

		ImageView set_icon = (ImageView) v.findViewById(R.id.set_icon);
		set_icon.setImageResource(R.drawable.u_c_4);

		TextView summary_view = (TextView) v.findViewById(R.id.summary);
		summary_view.setText("");

	}

	@Override
	public void initData() {
		super.initData();
		// Zeros are shown until the first load finishes.
		setCion(0);
		setLotteryCount(0);
		loadUserData();
	}
	
	private void loadUserData(){
		// The spinner is turned on for every load, and both callbacks turn it off again.
		mSwipeLayout.setRefreshing(true);
		DoLoginTask.execute(getActivity(), new TaskCallback() {
			@Override
			public void success(String data) {
				// The callback ignores data and takes the user cached in AppContext.
				setUserInfo(AppContext.getInstance().getUser());
				mSwipeLayout.setRefreshing(false);
			}
			@Override
			public void fail() {
				setCion(0);
				mSwipeLayout.setRefreshing(false);
			}
		});
	}

	private void setUserName(String phone) {
		if (TextUtils.isEmpty(phone)) {
			user_name.setText("点击登录");
		} else {
			//匹配则隐藏中间四位数
			String p = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
			user_name.setText(p);
		}
	}

	private void setCion(int coin) {
		// Negative values clamp to 0, so -5 shows as 0.
		coin = coin < 0 ? 0 : coin;
		user_coinCount.setText(String.format("%d", coin));
	}
	
	private void setLotteryCount(int lottery) {
		lottery = lottery < 0 ? 0 : lottery;
		user_lotteryCount.setText(String.format("%d", lottery));
	}
	
	private void setUserInfo(User user) {
		// A null user leaves the name and both counts as they were.
		if (user != null) {
			// The shown name comes from the stored telephone, not from the User object.
			setUserName(AppContext.getInstance().getTelephone());
			setCion(user.coin);
			setLotteryCount(user.ticket);
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh repeats the same load that initData starts.
		loadUserData();
	}

}
