/*
 * An empty base for the app's ViewModels. It adds no state or behaviour to ViewModel.
 */
package com.daldatec.aiinmotorcycle.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类，ViewModelProvider用无参构造创建子类
 */
public class BaseViewModel extends ViewModel {

    public BaseViewModel() {
    }
}
