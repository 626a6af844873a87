/*
 * Displays the service agreement text from a string resource in a screen without the base title
 * bar, binding the activity to its layout.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import android.os.Bundle;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityServiceAgreeBinding;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;

public class ServiceAgreeActivity extends BaseActivity<NoViewModel, ActivityServiceAgreeBinding> {
    public static final String TAG = "ServiceAgreeActivity6";
    public String mContentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agree);
        noBaseBar();

        initUI(mContentStr);
    }

    /**
     * Ignores contentStr; the text always comes from R.string.service_agree.
     */
    private void initUI(String contentStr) {
        bindingView.setServiceagree(this);
        bindingView.idServiceAgreeTv.setText(getString(R.string.service_agree));
    }
}
