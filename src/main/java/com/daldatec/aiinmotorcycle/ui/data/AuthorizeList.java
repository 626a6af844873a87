/*
 * Holds one public list of ServiceAuthorizeBean entries, named authorizeList.
 */
package com.daldatec.aiinmotorcycle.ui.data;

import java.util.List;

/**
 * 授权用户列表
 */
public class AuthorizeList {
    public List<ServiceAuthorizeBean> authorizeList;
}
