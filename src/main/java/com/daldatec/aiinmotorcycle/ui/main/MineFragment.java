/*
 * Shows the "mine" tab: the saved nickname, a masked phone number, rows that open other account
 * and vehicle screens, and a logout button. The view is inflated once and kept in mView. initView
 * re-reads the saved values and re-attaches this fragment as the click listener each time
 * onCreateView runs. onResume refreshes the nickname and gets the default EventBus, which reLogin
 * uses to announce logout before opening the login screen.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.components.base.BaseFragment2;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;
import com.daldatec.aiinmotorcycle.ui.main.ble.BleDetailActivity;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.EventType;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment2 implements View.OnClickListener{
    public static final String TAG = "MineFragment";

    private static final int MSG_QUERY_USERINFO = 1;
    private static final int MSG_UNBOUND = 2;

    private static final String CONTENT = "content";

    View mView;

    private RelativeLayout mChangeNicknameRL;
    private RelativeLayout mVehicleManagementRL;
    private RelativeLayout mUnbindRL;
    private RelativeLayout mChangePhoneNumberRL;
    private TextView mNickNameTV;
    private TextView mTelTV;
    private RelativeLayout mSearchBleRL;
    private Button mLogOutBtn;

    private EventBus eventBus;

    /**
     * Builds the fragment with the given text stored in its arguments under the key CONTENT.
     */
    public static MineFragment newInstance(String content) {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is inflated and its rows looked up only on the first call. Later calls reuse the
        // same view tree and only repeat initView.
        if(mView==null){
            // The view is inflated with a null root, so it is not attached to container here; the
            // returned view is attached by the fragment framework.
            mView = inflater.inflate(R.layout.mine, null);
            mChangeNicknameRL = mView.findViewById(R.id.id_change_nickname_rl);
            mNickNameTV = mView.findViewById(R.id.id_mine_nickname_tv);
            mTelTV = mView.findViewById(R.id.id_tel_tv);
            mVehicleManagementRL = mView.findViewById(R.id.id_vehicle_management_rl);
            mUnbindRL = mView.findViewById(R.id.id_unbind_vehicle_management_rl);
            mChangePhoneNumberRL = mView.findViewById(R.id.id_change_phone_number_rl);
            mSearchBleRL = mView.findViewById(R.id.id_search_ble_rl);
            mLogOutBtn = mView.findViewById(R.id.id_logout_btn);
        }

        initView();

        return mView;
    }

    private void initView(){
        String name = SPUtils.getString(getActivity(), Constants.NICKNAME, "");
        MyLog.i(TAG, "name = " + name);
        mNickNameTV.setText(name);
        String tel = SPUtils.getString(getActivity(), Constants.TEL, "");
        MyLog.i(TAG, "tel = " + tel);

        // The stored number is passed through Utils.changePhoneNumberStar before display. It is
        // set only in initView, not in onResume.
        mTelTV.setText(Utils.changePhoneNumberStar(tel));

        mChangeNicknameRL.setOnClickListener(this);
        mVehicleManagementRL.setOnClickListener(this);
        mUnbindRL.setOnClickListener(this);
        mChangePhoneNumberRL.setOnClickListener(this);
        mChangePhoneNumberRL.setOnClickListener(this);
        mSearchBleRL.setOnClickListener(this);
        mLogOutBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.i(TAG, "onResume");

        // The default here is "", as in initView, so a missing nickname shows an empty name.
        String name = SPUtils.getString(getActivity(), Constants.NICKNAME, "");
        String tel = SPUtils.getString(getActivity(), Constants.TEL, "-1");

        MyLog.i(TAG, "onResume nickName = " + name + ", tel = " + tel);

        // Refreshing here means a nickname saved by ChangeNickNameActivity shows as soon as the
        // user returns to this tab.
        mNickNameTV.setText(name);

        // eventBus is assigned only here, so reLogin relies on onResume having run before the
        // logout button is tapped.
        eventBus = EventBus.getDefault();
    }

    @Override
    public void onClick(View view) {
        // Each row id opens its own screen through gotoActivity. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.id_change_nickname_rl:
                gotoActivity(getActivity(), ChangeNickNameActivity.class);
                break;

            case R.id.id_vehicle_management_rl:
                gotoActivity(getActivity(), VehicleManagementActivity.class);
                break;

            case R.id.id_unbind_vehicle_management_rl:
                gotoActivity(getActivity(), UnbindVehicleActivity.class);
                break;

            case R.id.id_change_phone_number_rl:
                gotoActivity(getActivity(), ChangePhoneNumberActivity.class);
                break;

            case R.id.id_search_ble_rl:
                gotoActivity(getActivity(), BleDetailActivity.class);
                break;

            case R.id.id_logout_btn:
                reLogin();
                break;
        }
    }

    /**
     * Posts MAIN_LOGOUT before leaving so that subscribers can react to logout, then opens login
     * and closes the host activity.
     */
    public void reLogin(){
        eventBus.post(new EventType(EventType.MAIN_LOGOUT, ""));

        // Uses the activity field from BaseFragment2 both to start the login screen and to finish
        // the host, so the host is not left behind the login screen.
        gotoActivity(activity, LoginActivity.class);
        activity.finish();
    }
}
