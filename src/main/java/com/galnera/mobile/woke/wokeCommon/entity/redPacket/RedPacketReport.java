/*
 * Bundles one red packet with its draw and use history: five counters and the list of its records.
 * The counters are plain fields with independent setters, so nothing here ties them together, for
 * instance historyCount to the sum of the drawn and undrawn counts; whoever fills the report sets
 * each one.
 */
package com.galnera.mobile.woke.wokeCommon.entity.redPacket;

import java.util.List;

public class RedPacketReport {
    private int historyCount;  //总数
    private int historyDrawCount;  //已领取
    private int historyUnDrawCount; //未领取
    private int historyUnUseCount;  //未使用
    private int historyUseCount;  //已使用
    private RedPacket redPacket;  //红包
    private List<RedPacketRecord> redPacketRecordList; //红包记录

    public int getHistoryCount() {
        return historyCount;
    }

    public int getHistoryDrawCount() {
        return historyDrawCount;
    }

    public int getHistoryUnDrawCount() {
        return historyUnDrawCount;
    }

    public int getHistoryUnUseCount() {
        return historyUnUseCount;
    }

    public int getHistoryUseCount() {
        return historyUseCount;
    }

    public RedPacket getRedPacket() {
        return redPacket;
    }

    /**
     * Returns the stored list reference itself, or null when no list was set, so callers should
     * check before iterating.
     */
    public List<RedPacketRecord> getRedPacketRecordList() {
        return redPacketRecordList;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public void setHistoryDrawCount(int historyDrawCount) {
        this.historyDrawCount = historyDrawCount;
    }

    public void setHistoryUnDrawCount(int historyUnDrawCount) {
        this.historyUnDrawCount = historyUnDrawCount;
    }

    public void setHistoryUnUseCount(int historyUnUseCount) {
        this.historyUnUseCount = historyUnUseCount;
    }

    public void setHistoryUseCount(int historyUseCount) {
        this.historyUseCount = historyUseCount;
    }

    public void setRedPacket(RedPacket redPacket) {
        this.redPacket = redPacket;
    }

    public void setRedPacketRecordList(List<RedPacketRecord> redPacketRecordList) {
        this.redPacketRecordList = redPacketRecordList;
    }
}
