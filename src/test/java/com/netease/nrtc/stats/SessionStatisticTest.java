/*
 * Checks that SessionStatistic.writeJson puts the session fields and one rx audio entry per sample
 * slot into a JsonParams report, and then nulls the slots it read. Only slot 0 holds a channel, id
 * 9, with its three period counters set to 1, 2 and 3. Every other slot holds an empty map, so the
 * report's shape for present and absent channels can be told apart.
 */
package com.netease.nrtc.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.LongSparseArray;

import com.netease.nrtc.engine.rawapi.VideoRxStatistics;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonParams;

/** The report carries the session and each slot's channel counters, and clears the samples it wrote. */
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
        // every slot of both rings holds a channel map; only slot 0 has a channel
        for (int i = 0; i < 30; i++) {
            stats.audioSamples[i] = i == 0 ? channels : new LongSparseArray<VoiceRxStatistics>();
            stats.videoSamples[i] = new LongSparseArray<VideoRxStatistics>();
        }

        JsonParams report = new JsonParams();
        stats.writeJson(report);

        JSONObject json = new JSONObject(report.toString());
        assertEquals(7, json.getLong("uid"));
        assertEquals("rtmp://push", json.getString("push_url"));
        JSONArray audio = json.getJSONObject("rx").getJSONArray("audio");
        assertEquals(30, audio.length());
        assertEquals(9, audio.getJSONObject(0).getJSONArray("u").getLong(0));
        // 6 is 1 + 2 + 3: the gap, normal and plc counts of channel 9 are summed into one value
        // under c.
        assertEquals(6, audio.getJSONObject(0).getJSONArray("c").getInt(0));
        // A slot whose channel map is empty yields an empty object.
        assertEquals(0, audio.getJSONObject(1).length());
        // The tx rtt array also has 30 entries, the ring size, although no rtt value was seeded.
        assertEquals(30, json.getJSONObject("tx").getJSONArray("rtt").length());
        // After writing, the slots are null in both rings, at the first and the last index alike.
        assertNull(stats.audioSamples[0]);
        assertNull(stats.videoSamples[29]);
    }
}
