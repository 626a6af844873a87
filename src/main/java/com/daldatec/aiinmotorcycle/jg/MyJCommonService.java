/*
 * Subclass of JPush's JCommonService that adds no behaviour; its constructor only calls super.
 */
package com.daldatec.aiinmotorcycle.jg;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义Service，JCommonService的子类，用于启动JCommonService
 */
public class MyJCommonService extends JCommonService {
    public MyJCommonService() {
        super();
    }
}
