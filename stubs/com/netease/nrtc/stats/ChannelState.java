// Stand-in for NRTC's com.netease.nrtc.stats.ChannelState; SessionStatistic only creates and holds it.
package com.netease.nrtc.stats;

public class ChannelState {
}
