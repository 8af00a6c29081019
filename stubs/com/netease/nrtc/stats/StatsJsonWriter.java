// Stand-in for NRTC's com.netease.nrtc.stats.StatsJsonWriter, the interface SessionStatistic implements.
package com.netease.nrtc.stats;

import unnamed.JsonParams;

public interface StatsJsonWriter {

    void writeJson(JsonParams inout);
}
