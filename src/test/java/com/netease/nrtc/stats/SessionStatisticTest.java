package com.netease.nrtc.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.LongSparseArray;

import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonParams;

/** The report carries the session and each channel's counters, and clears the samples it wrote. */
@RunWith(RobolectricTestRunner.class)
public class SessionStatisticTest {

    @Test
    public void writesReportAndClearsSamples() throws Exception {
        SessionStatistic stats = new SessionStatistic();
        stats.uid = 7;
        stats.live = true;
        stats.meeting = true;
        stats.pushUrl = "rtmp://push";
        VoiceRxStatistics voice = new VoiceRxStatistics();
        voice.gapPacketCountPeriod = 1;
        voice.normalPacketCountPeriod = 2;
        voice.plcPacketCountPeriod = 3;
        LongSparseArray<VoiceRxStatistics> channels = new LongSparseArray<>();
        channels.put(9, voice);
        stats.audioSamples[0] = channels;

        JsonParams report = new JsonParams();
        stats.writeJson(report);

        JSONObject json = new JSONObject(report.toString());
        assertEquals(7, json.getLong("uid"));
        assertEquals("rtmp://push", json.getString("push_url"));
        JSONObject audio = json.getJSONObject("rx").getJSONArray("audio").getJSONObject(0);
        assertEquals(9, audio.getJSONArray("u").getLong(0));
        assertEquals(6, audio.getJSONArray("c").getInt(0));
        assertEquals(30, json.getJSONObject("tx").getJSONArray("rtt").length());

        JsonParams next = new JsonParams();
        stats.writeJson(next);
        assertFalse(next.has("rx"));
    }
}
