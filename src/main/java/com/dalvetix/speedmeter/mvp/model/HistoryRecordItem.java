/*
 * Holds one speed-test result as a Serializable bean: upload and download speeds, a test timestamp
 * and a delay time. HistoryItemRelativeLayout shows the delay time followed by "ms". networkType
 * has no accessor in this class, so it keeps its initial 0.
 */
package com.dalvetix.speedmeter.mvp.model;

import java.io.Serializable;

public class HistoryRecordItem implements Serializable {
    private double uploadValue;
    private double downloadValue;
    private long testTimeStamp;
    private long delayTime;
    private int networkType = 0;

    public long getDelayTime() {
        return delayTime;
    }

    public double getDownloadValue() {
        return downloadValue;
    }

    public long getTestTimeStamp() {
        return testTimeStamp;
    }

    public double getUploadValue() {
        return uploadValue;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setDownloadValue(double downloadValue) {
        this.downloadValue = downloadValue;
    }

    public void setTestTimeStamp(long testTimeStamp) {
        this.testTimeStamp = testTimeStamp;
    }

    public void setUploadValue(double uploadValue) {
        this.uploadValue = uploadValue;
    }
}
