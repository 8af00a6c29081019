// Stand-in for NRTC's com.netease.nrtc.engine.rawapi.VideoRxStatistics; SessionStatistic reads no
// member of it, only the type.
package com.netease.nrtc.engine.rawapi;

public class VideoRxStatistics {
}
