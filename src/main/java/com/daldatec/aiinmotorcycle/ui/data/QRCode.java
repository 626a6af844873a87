/*
 * No constructor or setter fills mac; it stays null unless set reflectively.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 车辆二维码内容，二维码文本为JSON：{"mac": "..."}
 */
public class QRCode {
    private String mac;

    public String getMac() {
        return mac;
    }
}
