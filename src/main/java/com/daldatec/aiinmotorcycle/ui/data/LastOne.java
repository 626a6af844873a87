/*
 * Two public int fields; toString prints both, e.g. soc 80 and totalMile 1200 give LastOne{soc=80,
 * totalMile=1200}.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 服务器最新一条上报记录
 */
public class LastOne {
    public int soc;//车辆电量
    public int totalMile;//车辆总里程

    @Override
    public String toString() {
        return "LastOne{" +
                "soc=" + soc +
                ", totalMile=" + totalMile +
                '}';
    }
}
