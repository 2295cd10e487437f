/*
 * First step of phone login: takes a mobile number, checks its format with SMSSDKUtils and
 * requests an SMS code for +86. The SDK result arrives in mEventHandler. If the request succeeds
 * and the SDK's Boolean is true, the number is stored in AppContext and the screen closes. If it
 * succeeds with false, the code-entry page opens with the number in its bundle and this page
 * finishes. Failures dismiss the loading dialog and show a toast. A phoneNumber bundle value
 * prefills the field.
 */
package com.solrevia.guc.fragment;

import android.os.Bundle;
import android.text.Editable;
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

public class PhoneRegisterFragment extends BaseFragment{

    private View clearInput;
    private Button btn_next;
    private EditText input_phone;
    /**
     * Number last sent for a code, or prefilled from the bundle; the event handler reads it after
     * the SDK replies.
     */
    private String mPhoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.user_center_phone_register;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised with the application context when the fragment is created.
        SMSSDKUtils.init(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void initView(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.smssdk_regist));
        view.findViewById(R.id.back_title).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });

        clearInput = view.findViewById(R.id.close_btn);
        clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input_phone.setText("");
                clearInput.setVisibility(View.GONE);
                // Restores only the disabled look; the click handler's empty check keeps an empty
                // field from being sent.
                btn_next.setBackgroundResource(R.drawable.smssdk_btn_disenable);
            }
        });

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String phoneNumber = input_phone.getText().toString();
                // Empty input is ignored silently, and a malformed number only shows a toast; in
                // both cases nothing is sent.
                if(!TextUtils.isEmpty(phoneNumber)) {
                    if(!SMSSDKUtils.isMobileNO(phoneNumber)) {
                        Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                    } else {
                        // Saved before the request because the callback has no other copy of the
                        // number.
                        mPhoneNumber = phoneNumber;
                        SMSSDKUtils.getVerificationCode("+86", phoneNumber, mEventHandler);
                        showLoading(getString(R.string.loading_get_code));
                    }
                }
            }
        });

        input_phone = (EditText)view.
                findViewById(R.id.input_phone);
        input_phone.setFocusable(true);
        input_phone.setFocusableInTouchMode(true);
        input_phone.requestFocus();
        input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty trimmed text changes the look; going back to empty is handled by
                // the clear button.
                String content = input_phone.getText().toString().trim();
                if(!TextUtils.isEmpty(content)) {
                    clearInput.setVisibility(View.VISIBLE);
                    btn_next.setBackgroundResource(R.drawable.smssdk_btn_enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    EventHandler mEventHandler = new EventHandler(){
        @Override
        public void afterEvent(int event, int result, Object data) {
            if(result == -1) {
                //回调完成
                if(event == 2){
                    //获取验证码成功
                    final boolean smart = (Boolean)data;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeLoading();
                            if(smart){
                                // The extra post defers the login steps to a later pass through
                                // mHandler's queue, after the loading dialog is closed.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppContext.getInstance().setTelephone(mPhoneNumber);
                                        AppContext.getInstance().isNeedRefresh = true;
                                        Toast.makeText(getActivity(),
                                                "登录成功", Toast.LENGTH_LONG).show();
                                        getActivity().finish();
                                    }
                                });
                            }else{
                                // Hands the number to the code page, which reads it as phoneNumber
                                // in its initData.
                                Bundle bundle = new Bundle();
                                bundle.putString("phoneNumber", mPhoneNumber);
                                UIHelper.showSimpleBack(getActivity(),
                                        SimpleBackPage.PHONE_IDENTIFY_NUM, bundle);
                                getActivity().finish();
                            }
                        }
                    });
                }
            }else{
                //错误
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request dismisses the loading dialog and shows a toast; the
                        // typed number stays for another attempt.
                        closeLoading();
                        Toast.makeText(getActivity(),
                                "获取验证码失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Prefills from a phoneNumber extra, such as the one the code page sends when the user
        // goes back.
        Bundle bundle = getBundle();
        if(bundle != null) {
            mPhoneNumber = bundle.getString("phoneNumber");
            if(!TextUtils.isEmpty(mPhoneNumber)) {
                input_phone.setText(mPhoneNumber);
            }
        }
    }

}
