/*
 * Holds one vehicle data report: fault code, current and total mileage, front and rear tyre
 * pressure, all kept as strings, plus the device MAC and battery charge as an int. The fields are
 * package-private, so code outside this package reads and writes them through the getters and
 * setters. The constructor takes soc last, after mac, which differs from the order toString prints
 * nothing else about.
 */
package com.daldatec.aiinmotorcycle.ui.data;

public class DataReportBean {

    String faultCode;//故障码
    String singleMile;//当前里程
    String totalMile;//车辆总里程
    String frontTirePressure;//车辆前胎压
    String rearTirePressure;//车辆后胎压
    String mac;//设备mac

    int soc;//车辆电量

    /**
     * Argument order is fault code, single mile, total mile, front pressure, rear pressure, mac,
     * then soc. The first six are all Strings, so a misordered call still compiles.
     */
    public DataReportBean(String faultCode, String singleMile, String totalMile, String frontTirePressure, String rearTirePressure, String mac,int soc) {
        this.faultCode = faultCode;
        this.singleMile = singleMile;
        this.totalMile = totalMile;
        this.frontTirePressure = frontTirePressure;
        this.rearTirePressure = rearTirePressure;
        this.mac = mac;
        this.soc = soc;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getSingleMile() {
        return singleMile;
    }

    public void setSingleMile(String singleMile) {
        this.singleMile = singleMile;
    }

    public String getTotalMile() {
        return totalMile;
    }

    public void setTotalMile(String totalMile) {
        this.totalMile = totalMile;
    }

    public String getFrontTirePressure() {
        return frontTirePressure;
    }

    public void setFrontTirePressure(String frontTirePressure) {
        this.frontTirePressure = frontTirePressure;
    }

    public String getRearTirePressure() {
        return rearTirePressure;
    }

    public void setRearTirePressure(String rearTirePressure) {
        this.rearTirePressure = rearTirePressure;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    /**
     * The label starts with a lowercase "dataReportBean", and soc is quoted like the string fields
     * even though it is an int: soc 80 prints as soc='80'.
     */
    @Override
    public String toString() {
        return "dataReportBean{" +
                "faultCode='" + faultCode + '\'' +
                ", singleMile='" + singleMile + '\'' +
                ", totalMile='" + totalMile + '\'' +
                ", frontTirePressure='" + frontTirePressure + '\'' +
                ", rearTirePressure='" + rearTirePressure + '\'' +
                ", mac='" + mac + '\'' +
                ", soc='" + soc + '\'' +
                '}';
    }
}
