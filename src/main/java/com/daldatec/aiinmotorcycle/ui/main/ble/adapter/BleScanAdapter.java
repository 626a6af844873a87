/*
 * RecyclerView adapter that shows a list of BLE devices owned by the caller, one data-bound row
 * per device. onCreateViewHolder inflates a row binding and keeps it in the ViewHolder.
 * onBindViewHolder fills in the name and a line that joins address and signal strength, then sets
 * a row click listener. That listener reports the device and its position at click time to the
 * optional OnItemClickListener.
 */
package com.daldatec.aiinmotorcycle.ui.main.ble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldatec.aiinmotorcycle.BleRssiDevice;
import com.daldatec.aiinmotorcycle.databinding.BleScanItemBinding;

import java.util.ArrayList;

/**
 * 蓝牙扫描结果列表：每行显示设备名称、mac地址和信号强度
 */
public class BleScanAdapter extends RecyclerView.Adapter<BleScanAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<BleRssiDevice> mBleRssiDevices;
    private OnItemClickListener mOnItemClickListener;

    public BleScanAdapter(Context context, ArrayList<BleRssiDevice> bleRssiDevices) {
        mContext = context;
        // 与调用方共用同一个列表，列表变化后由调用方通知刷新
        mBleRssiDevices = bleRssiDevices;
    }

    public interface OnItemClickListener {
        void onItemClick(BleRssiDevice bleRssiDevice, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BleScanItemBinding binding = BleScanItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BleRssiDevice bleRssiDevice = mBleRssiDevices.get(position);
        holder.binding.idBleName.setText(bleRssiDevice.getBleName());
        // Address and RSSI share one text view, four spaces apart; address A with rssi -60 shows
        // as "A    -60 dBm".
        holder.binding.idBleAddress.setText(bleRssiDevice.getBleAddress() + "    " + bleRssiDevice.getRssi() + " dBm");
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click does nothing.
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows inserts and removals that did not rebind this row.
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(mBleRssiDevices.get(adapterPosition), adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBleRssiDevices.size();
    }

    /**
     * Keeps the row binding, so binds reach the views through it instead of looking them up by id
     * each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        BleScanItemBinding binding;

        ViewHolder(BleScanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
