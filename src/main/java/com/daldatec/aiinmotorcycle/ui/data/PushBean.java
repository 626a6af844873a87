/*
 * Holder of six strings for an alias push request, all set by the constructor and exposed as
 * public fields. extras is carried as one string, not as a map.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 别名推送提交的数据
 */
public class PushBean {
    public String title;//推送标题
    public String content;//推送内容
    public String platform;//推送平台
    public String type;//推送类型
    public String alias;//接收方别名（电话）
    public String extras;//附加信息

    public PushBean(String title, String content, String platform, String type, String alias, String extras) {
        this.title = title;
        this.content = content;
        this.platform = platform;
        this.type = type;
        this.alias = alias;
        this.extras = extras;
    }
}
