/*
 * Second step of phone login: shows the number passed in the bundle, counts down before a resend
 * is allowed, and submits the typed SMS code through SMSSDKUtils. mRunnable, posted on mHandler,
 * drives the countdown, lowering mTime once a second until it reaches zero and then turning the
 * prompt into a resend link. mEventHandler receives the SDK results. A successful submit stores
 * the phone in AppContext, raises isNeedRefresh and closes the screen; a successful resend
 * restarts the countdown at 60; a failure only dismisses the loading dialog. Back reopens the
 * register page carrying the number.
 */
package com.solrevia.guc.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;

import com.solrevia.guc.AppContext;
import com.solrevia.guc.R;
import com.solrevia.guc.SimpleBackPage;
import com.solrevia.guc.utils.SMSSDKUtils;
import com.solrevia.guc.utils.UIHelper;

public class PhoneIdentifyNumFragment extends BaseFragment{

    private TextView tv_phone;
    private TextView tv_tip;
    /**
     * Seconds left before a resend is offered. mRunnable counts it down, and a successful resend
     * sets it back to 60.
     */
    private int mTime = 60;
    private TextView tv_receive_msg;
    private EditText input_code;
    private View clearInput;
    private Button btn_submit;
    private String mCode;
    /**
     * Number being verified, read from the bundle in initData and used for resend, submit and back
     * navigation.
     */
    private String mPhoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.user_center_phone_identifynum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void initView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.smssdk_write_identify_code));
        view.findViewById(R.id.back_title).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });

        tv_tip = view.findViewById(R.id.tv_tip);
        String detail = getString(R.string.smssdk_make_sure_mobile_detail);
        tv_tip.setText(Html.fromHtml(detail));

        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_receive_msg = (TextView) view.findViewById(R.id.tv_receive_msg);

        // Starts the countdown once the views are found; onDestroy removes any pending tick.
        mHandler.post(mRunnable);

        clearInput = view.findViewById(R.id.close_btn);
        clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only restores the disabled look of the submit button. Clicks still
                // reach the handler, whose empty-text check stops an empty submit.
                input_code.setText("");
                clearInput.setVisibility(View.GONE);
                btn_submit.setBackgroundResource(R.drawable.smssdk_btn_disenable);
            }
        });

        btn_submit = view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mCode = input_code.getText().toString();
                // Only a non-empty code is sent, and the country code is fixed at +86.
                if(!TextUtils.isEmpty(mCode)) {

                    SMSSDKUtils.submitVerificationCode("+86", mPhoneNumber,
                            mCode, mEventHandler);
                    // The loading dialog stays until mEventHandler posts either success or failure
                    // back to mHandler.
                    showLoading(getString(R.string.loading_loging));
                }
            }
        });

        input_code = view.findViewById(R.id.input_code);
        input_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher only ever switches to the enabled look; going back to empty text is
                // handled by the clear button.
                String content = input_code.getText().toString().trim();
                if(!TextUtils.isEmpty(content)) {
                    clearInput.setVisibility(View.VISIBLE);
                    btn_submit.setBackgroundResource(R.drawable.smssdk_btn_enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // At zero the chain of ticks stops and the prompt becomes a resend link. A
                // successful resend later sets mTime to 60 and posts this runnable again.
                if (mTime <= 0) {
                    String ucode = getString(R.string.smssdk_unreceive_identify_code);
                    tv_receive_msg.setText(Html.fromHtml(ucode));
                    tv_receive_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(mPhoneNumber)) {
                                SMSSDKUtils.getVerificationCode("+86", mPhoneNumber,
                                        mEventHandler);
                            }
                        }
                    });
                } else {
                    // The click listener is removed while counting, so a resend cannot start
                    // mid-countdown.
                    tv_receive_msg.setOnClickListener(null);
                    String detail = getString(R.string.smssdk_receive_msg);
                    // Post-decrement shows the current value first. Starting at 60, the text runs
                    // from 60 down to 1 over sixty ticks, and the next run finds 0 and shows the
                    // resend link.
                    detail = String.format(detail, String.valueOf(mTime --));
                    tv_receive_msg.setText(Html.fromHtml(detail));
                    mHandler.postDelayed(mRunnable, 1000);
                }
            } catch (Exception e) {
            }
        }
    };

    EventHandler mEventHandler = new EventHandler(){
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Work that touches views is posted to mHandler rather than done directly inside this
            // callback.
            if(result == -1) {
                //回调完成
                if(event == 3){
                    //提交验证码成功
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Records the verified number and raises AppContext's isNeedRefresh
                            // flag before closing this screen.
                            AppContext.getInstance().setTelephone(mPhoneNumber);
                            AppContext.getInstance().isNeedRefresh = true;
                            Toast.makeText(getActivity(),
                                   "登录成功", Toast.LENGTH_LONG).show();
                            closeLoading();
                            getActivity().finish();
                        }
                    });
                }else if(event == 2){
                    //获取验证码成功
                    mTime = 60;
                    // Restarts the countdown. The earlier chain has already stopped, since resend
                    // is only clickable once mTime has reached zero.
                    mHandler.post(mRunnable);
                }
            }else{
                //错误
                ((Throwable)data).printStackTrace();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only dismisses the loading dialog, leaving the typed code in
                        // place for another try.
                        closeLoading();
                    }
                });
            }

        }
    };

    @Override
    public void initData() {
        super.initData();
        // The bundle carries phoneNumber from the register page. Without it, tv_phone keeps its
        // layout text and resend does nothing.
        Bundle bundle = getBundle();
        if(bundle != null) {
            mPhoneNumber = bundle.getString("phoneNumber");
            if(!TextUtils.isEmpty(mPhoneNumber)) {
                tv_phone.setText("+86 " + mPhoneNumber);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back reopens the register page with the number prefilled and then finishes this page.
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", mPhoneNumber);
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PHONE_REGISTER, bundle);
        getActivity().finish();

        return false;
    }

    @Override
    public void onDestroy() {
        // Removes a pending countdown tick so it does not run after the fragment is destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
