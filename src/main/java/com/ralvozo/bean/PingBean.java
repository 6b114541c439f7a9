package com.ralvozo.bean;

/**
 * One reachability probe of a host: the host (an address or a URL), how many probes to make and
 * the timeout of each in seconds; NetworkUtils.ping fills in whether it answered, the average
 * round-trip time in milliseconds and a line per probe in result.
 */
public class PingBean {
    private String ip;
    private int pingCount;
    private int timeOut;
    private StringBuffer resultBuffer;
    private double pingTime;
    private boolean result;

    public PingBean(String ip, int pingCount, int timeOut, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.timeOut = timeOut;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public double getPingTime() {
        return pingTime;
    }

    public void setPingTime(double pingTime) {
        this.pingTime = pingTime;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
