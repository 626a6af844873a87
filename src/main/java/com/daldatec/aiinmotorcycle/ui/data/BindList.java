/*
 * Two public ServiceAuthorizeBean lists, authorizeList and bindList, and no other state.
 */
package com.daldatec.aiinmotorcycle.ui.data;

import java.util.List;

public class BindList {
    public List<ServiceAuthorizeBean> authorizeList;
    public List<ServiceAuthorizeBean> bindList;
}
