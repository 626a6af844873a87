// Stand-in for the BannerViewPager library's BaseViewHolder (com.zhpan.bannerview). Not the real
// library, which no registry serves here: written from this app's callers.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one banner page; finds the page's views by id.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = itemView.findViewById(viewId);
        textView.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = itemView.findViewById(viewId);
        imageView.setImageResource(resId);
    }
}
