package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 用户信息
 */
public class UserInfo {
    /**
     * No constructor, so both fields stay null unless they are assigned.
     */
    public String nickname;//昵称
    public String tel;//电话
}
