/*
 * Binds each BindVehicleBean to one banner page using home_bt_status_item. The MAC address gets
 * the authorized string in parentheses when the bean is authorized, and the page also shows the
 * bean's status image and connection tip text.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.adapter;

import android.content.Context;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.data.BindVehicleBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BTDeviceStatusItemAdapter extends BaseBannerAdapter<BindVehicleBean> {
    Context mContext;
    public BTDeviceStatusItemAdapter(Context context){
        mContext = context;
    }
    @Override
    protected void bindData(BaseViewHolder<BindVehicleBean> holder, BindVehicleBean data, int position, int pageSize) {
        if(data.isAuthorized()){
            // For example, an authorized bean with MAC "AA:BB" shows "AA:BB(" followed by the
            // authorized string and ")".
            holder.setText(R.id.id_home_bt_mac_tv,data.getMac()+"("+mContext.getString(R.string.authorized)+")");
        }else{
            holder.setText(R.id.id_home_bt_mac_tv,data.getMac());
        }
        holder.setImageResource(R.id.id_home_bt_device_status_iv,data.getImg());
        holder.setText(R.id.id_home_bt_device_status_tv,data.getBtConnectedStatusTip());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_bt_status_item;
    }
}
