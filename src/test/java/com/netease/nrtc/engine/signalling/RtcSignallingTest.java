package com.netease.nrtc.engine.signalling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A stateful command is sent again after its timeout until the peer acks, at most mRetry times. */
@RunWith(RobolectricTestRunner.class)
public class RtcSignallingTest {

    @Test
    public void resendsUntilAckedAtMostRetryTimes() throws Exception {
        List<String> acked = new CopyOnWriteArrayList<>();
        List<String> unacked = new CopyOnWriteArrayList<>();
        RtcSignalling ackedPeer = new RtcSignalling(recorder(acked));
        RtcSignalling silentPeer = new RtcSignalling(recorder(unacked));
        ackedPeer.start();
        silentPeer.start();
        RtcSignalling.SyncState muted = new RtcSignalling.SyncState(true, true, 0);

        ackedPeer.send(RtcSignalling.Command.SYNC_AUDIO_MUTE, muted, new ArrayList<>(Arrays.asList(7L)));
        silentPeer.send(RtcSignalling.Command.SYNC_AUDIO_MUTE, muted, new ArrayList<>(Arrays.asList(7L)));
        ackedPeer.handleMessage("{\"c\":100,\"v\":{\"serial\":0}}", 7L);
        for (int i = 0; i < 200 && unacked.size() < 6; i++) {
            Thread.sleep(50);
        }
        // one more timeout would send a seventh time
        Thread.sleep(700);
        ackedPeer.shutdown();
        silentPeer.shutdown();

        assertEquals(1, acked.size());
        // SYNC_AUDIO_MUTE: 300 ms timeout, 5 retries after the first send
        assertEquals(6, unacked.size());
        assertEquals("{\"c\":2,\"v\":{\"serial\":0,\"mute\":true}}", unacked.get(5));
    }

    private static RtcSignalling.SignallingListener recorder(final List<String> sent) {
        return new RtcSignalling.SignallingListener() {
            @Override
            public void onSend(String data, long id) {
                sent.add(data);
            }

            @Override
            public void onKeyFrameRequested(long id) {
            }

            @Override
            public void onMuteChanged(long id, boolean mute) {
            }

            @Override
            public void onCameraChanged(long id, boolean enabled) {
            }

            @Override
            public void onModeChanged(long id, int mode) {
            }
        };
    }
}
