/*
 * Hosts two tab fragments in one container. onCreate either adds both fragments under fixed tags,
 * with mine hidden, or takes back the ones the system restored. selectTab then shows one fragment,
 * hides the other, and colours both tab labels. Permission results are passed on to the home
 * fragment.
 */
package com.daldatec.aiinmotorcycle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daldatec.aiinmotorcycle.ui.main.HomePageFragment;
import com.daldatec.aiinmotorcycle.ui.main.MineFragment;
import com.daldatec.aiinmotorcycle.utils.MyLog;

/**
 * 主页面：底部两个标签切换首页和我的。两个fragment只添加一次，切换时显示和隐藏。
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "MainActivity";
    private static final String TAG_HOME = "home";
    private static final String TAG_MINE = "mine";

    private HomePageFragment mHomePageFragment;
    private MineFragment mMineFragment;
    private TextView mHomeTabTV;
    private TextView mMineTabTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mHomeTabTV = findViewById(R.id.id_main_tab_home_tv);
        mMineTabTV = findViewById(R.id.id_main_tab_mine_tv);
        mHomeTabTV.setOnClickListener(this);
        mMineTabTV.setOnClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        // 页面重建时fragment已由系统恢复，按tag取回，不再重复添加
        mHomePageFragment = (HomePageFragment) fm.findFragmentByTag(TAG_HOME);
        mMineFragment = (MineFragment) fm.findFragmentByTag(TAG_MINE);
        // Both fragments are added in one transaction, so finding home is taken to mean mine was
        // restored as well.
        if (mHomePageFragment == null) {
            mHomePageFragment = HomePageFragment.newInstance(getString(R.string.main_tab_home));
            mMineFragment = MineFragment.newInstance(getString(R.string.main_tab_mine));
            fm.beginTransaction()
                    .add(R.id.id_main_container, mHomePageFragment, TAG_HOME)
                    .add(R.id.id_main_container, mMineFragment, TAG_MINE)
                    .hide(mMineFragment)
                    .commit();
        } else {
            // The visible tab is read back from mine's hidden flag: hidden means home is selected.
            // The call also reapplies the label colours.
            selectTab(mMineFragment.isHidden() ? mHomePageFragment : mMineFragment);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_main_tab_home_tv:
                selectTab(mHomePageFragment);
                break;
            case R.id.id_main_tab_mine_tv:
                selectTab(mMineFragment);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 首页扫码时经本activity申请相机权限，结果转给首页
        mHomePageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 显示选中的fragment，隐藏另一个，并把选中的标签变成蓝色
     */
    private void selectTab(Fragment fragment) {
        MyLog.i(TAG, "selectTab " + fragment.getClass().getSimpleName());
        // Any fragment other than home is treated as mine.
        Fragment other = fragment == mHomePageFragment ? mMineFragment : mHomePageFragment;
        getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .hide(other)
                .commit();
        // For example, selecting mine makes isHome false, so home turns bbl_999999 grey and mine
        // turns blue.
        boolean isHome = fragment == mHomePageFragment;
        mHomeTabTV.setTextColor(getResources().getColor(isHome ? R.color.blue : R.color.bbl_999999));
        mMineTabTV.setTextColor(getResources().getColor(isHome ? R.color.bbl_999999 : R.color.blue));
    }
}
