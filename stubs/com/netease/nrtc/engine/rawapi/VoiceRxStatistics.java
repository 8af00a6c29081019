// Stand-in for NRTC's com.netease.nrtc.engine.rawapi.VoiceRxStatistics: the receive counters of one
// audio channel that SessionStatistic reads.
package com.netease.nrtc.engine.rawapi;

public class VoiceRxStatistics {
    public int gapPacketCountPeriod;
    public int normalPacketCountPeriod;
    public int plcPacketCountPeriod;
    public int jbFramelistSize;
    public int jbFramelistEffSize;
    public int jbEffLevel;
    public int jbPlc;
    public int jbCng;
    public int jbBlank;
    public int jbFec;
    public int jbMiss;
    public int jbDelay;
}
