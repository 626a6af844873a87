/*
 * Click and long-click callbacks carrying the view, item position, an action type and extra
 * arguments.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.recyclerview.listener;

import android.view.View;

public interface ICustomClickListener {

    void onClick(View v, int position, int actionType, Object... objects);

    void onLongClick(View v, int position, int actionType, Object... objects);

}
