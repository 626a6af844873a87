/*
 * Shows which of eight vehicle faults are active. When the screen is created it reads one integer
 * flag per fault from SPUtils and shows the matching row only when that flag is 1. The rows are
 * found with findViewById after the binding has been given this activity, and back() closes the
 * screen. The flags are read once in initUI, so a flag that changes while the screen is open shows
 * only when the screen is opened again.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityFaultInformationBinding;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

public class FaultInformationActivity extends BaseActivity<NoViewModel, ActivityFaultInformationBinding> {
    public static final String TAG = "FaultInformationActivity";

    private RelativeLayout mBraceFaultRl;
    private RelativeLayout mBrakeFaultRl;
    private RelativeLayout mControlFaultRl;
    private RelativeLayout mGearPFaultRl;
    private RelativeLayout mHallFaultRl;
    private RelativeLayout mTurnTheHandleFaultRl;
    private RelativeLayout mUndervoltageProtectionFaultRl;
    private RelativeLayout mcruiseFaultRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_information);
        noBaseBar();

        initUI();

    }

    public void initUI(){
        // Gives the binding this activity so the layout can reach its public methods, such as
        // back().
        bindingView.setFault(this);

        // Every lookup must run before the flag checks below, because those checks call
        // setVisibility on these fields.
        mGearPFaultRl = (RelativeLayout) findViewById(R.id.id_gear_p_fault_rl);
        mControlFaultRl = (RelativeLayout) findViewById(R.id.id_control_fault_rl);
        mBraceFaultRl = (RelativeLayout) findViewById(R.id.id_brace_fault_rl);
        mcruiseFaultRl = (RelativeLayout) findViewById(R.id.id_cruise_fault_rl);
        mBrakeFaultRl = (RelativeLayout) findViewById(R.id.id_brake_failure_rl);
        mTurnTheHandleFaultRl = (RelativeLayout) findViewById(R.id.id_turn_the_handle_rl);
        mHallFaultRl = (RelativeLayout) findViewById(R.id.id_hall_fault_rl);
        mUndervoltageProtectionFaultRl = (RelativeLayout) findViewById(R.id.id_undervoltage_protection_rl);

        // The default is -1 when the flag is unset. Only exactly 1 shows the row, so 0, -1 or any
        // other value sets it to GONE. Every flag below follows the same rule.
        int gear_p_fault = SPUtils.getInt(this, Constants.GEAR_P_FAULT, -1);
        if(gear_p_fault==1){
            mGearPFaultRl.setVisibility(View.VISIBLE);
        }else{
            mGearPFaultRl.setVisibility(View.GONE);
        }

        int control_fault = SPUtils.getInt(this, Constants.CONTROL_FAULT, -1);
        if(control_fault==1){
            mControlFaultRl.setVisibility(View.VISIBLE);
        }else{
            mControlFaultRl.setVisibility(View.GONE);
        }
        int brace_fault = SPUtils.getInt(this, Constants.BRACE_FAULT, -1);
        if(brace_fault==1){
            mBraceFaultRl.setVisibility(View.VISIBLE);
        }else{
            mBraceFaultRl.setVisibility(View.GONE);
        }
        int cruise_fault = SPUtils.getInt(this, Constants.CRUISE_FAULT, -1);
        if(cruise_fault==1){
            mcruiseFaultRl.setVisibility(View.VISIBLE);
        }else{
            mcruiseFaultRl.setVisibility(View.GONE);
        }
        int brake_fault = SPUtils.getInt(this, Constants.BRAKE_FAULT, -1);
        if(brake_fault==1){
            mBrakeFaultRl.setVisibility(View.VISIBLE);
        }else{
            mBrakeFaultRl.setVisibility(View.GONE);
        }
        // The handle and undervoltage flags are stored without a "_fault" suffix; these keys must
        // match the names the writer uses.
        int turn_the_handle = SPUtils.getInt(this, Constants.TURN_THE_HANDLE, -1);
        if(turn_the_handle==1){
            mTurnTheHandleFaultRl.setVisibility(View.VISIBLE);
        }else{
            mTurnTheHandleFaultRl.setVisibility(View.GONE);
        }
        int hall_fault = SPUtils.getInt(this, Constants.HALL_FAULT, -1);
        if(hall_fault==1){
            mHallFaultRl.setVisibility(View.VISIBLE);
        }else{
            mHallFaultRl.setVisibility(View.GONE);
        }
        int undervoltage_protection = SPUtils.getInt(this, Constants.UNDERVOLTAGE_PROTECTION, -1);
        if(undervoltage_protection==1){
            mUndervoltageProtectionFaultRl.setVisibility(View.VISIBLE);
        }else{
            mUndervoltageProtectionFaultRl.setVisibility(View.GONE);
        }
    }

    public void back(){
        finish();
    }
}
