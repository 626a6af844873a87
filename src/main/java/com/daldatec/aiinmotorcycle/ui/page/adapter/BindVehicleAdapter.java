/*
 * RecyclerView adapter over a caller-owned list of BindVehicleBean, one data-bound row each. A row
 * is inflated once per holder and rebound by position with the vehicle name and MAC. Each bind
 * sets a click listener on the row root that passes the bean and its current adapter position to
 * an optional OnItemClickListener.
 */
package com.daldatec.aiinmotorcycle.ui.page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldatec.aiinmotorcycle.databinding.VehicleManagementItemBinding;
import com.daldatec.aiinmotorcycle.ui.data.BindVehicleBean;

import java.util.ArrayList;

/**
 * 已绑定车辆列表：每行显示车辆名称和mac地址
 */
public class BindVehicleAdapter extends RecyclerView.Adapter<BindVehicleAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<BindVehicleBean> mBindVehicleBeans;
    private OnItemClickListener mOnItemClickListener;

    public BindVehicleAdapter(Context context, ArrayList<BindVehicleBean> bindVehicleBeans) {
        mContext = context;
        // 与调用方共用同一个列表，列表变化后由调用方通知刷新
        mBindVehicleBeans = bindVehicleBeans;
    }

    public interface OnItemClickListener {
        void onItemClick(BindVehicleBean bindVehicleBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VehicleManagementItemBinding binding = VehicleManagementItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BindVehicleBean bindVehicleBean = mBindVehicleBeans.get(position);
        holder.binding.idBindVehicleNameTv.setText(bindVehicleBean.getName());
        // The MAC is shown in the idBindVehicleImeiTv view.
        holder.binding.idBindVehicleImeiTv.setText(bindVehicleBean.getMac());
        // A fresh listener is set on every bind, so a recycled row never keeps the click target of
        // its earlier item.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener, clicks are dropped.
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not taken from onBindViewHolder, so it
                    // stays correct after items move without this row being rebound.
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(mBindVehicleBeans.get(adapterPosition), adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the shared list is read on each call, so changes the caller makes appear
        // once the adapter is notified.
        return mBindVehicleBeans.size();
    }

    /**
     * Keeps the row binding, so binds set text through it without looking views up by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        VehicleManagementItemBinding binding;

        ViewHolder(VehicleManagementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
