package com.daldatec.aiinmotorcycle.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 根据视图的生命周期自动管理ui相关的数据
 */
public class NoViewModel extends ViewModel {
}
