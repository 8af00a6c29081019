/*
 * Checks retransmission in RtcSignalling through a listener that records every outgoing payload.
 * One SYNC_AUDIO_MUTE command to peer 7 must be sent at least three times. The acknowledgement
 * must empty the peer list that was passed to send, and after shutdown the recorded count must
 * stop growing. Waits are polls with short sleeps, so the timing bounds are loose rather than
 * exact.
 */
package com.netease.nrtc.engine.signalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A stateful command is sent again at each timeout until every peer acknowledges it, its retries run out, or shutdown. */
@RunWith(RobolectricTestRunner.class)
public class RtcSignallingTest {

    @Test
    public void resendsAtEachTimeoutAndAckRemovesThePeer() throws Exception {
        List<String> sent = new CopyOnWriteArrayList<>();
        RtcSignalling signalling = new RtcSignalling(recorder(sent));
        signalling.start();
        List<Long> peers = new ArrayList<>(Arrays.asList(7L));

        signalling.send(RtcSignalling.Command.SYNC_AUDIO_MUTE,
                new RtcSignalling.SyncState(true, true, 0), peers);
        // SYNC_AUDIO_MUTE: 300 ms timeout
        for (int i = 0; i < 100 && sent.size() < 3; i++) {
            // Up to 100 polls of 50 ms, about 5 s in all, wait for the first send and two resends.
            Thread.sleep(50);
        }
        // Peer 7 acknowledges serial 0, which is the serial the sent payloads carry.
        signalling.handleMessage("{\"c\":100,\"v\":{\"serial\":0}}", 7L);
        for (int i = 0; i < 100 && !peers.isEmpty(); i++) {
            Thread.sleep(50);
        }
        signalling.shutdown();
        // Anything already due settles before the count is taken. The further 700 ms spans more
        // than two 300 ms timeouts, so a timer still running would add entries.
        Thread.sleep(400);
        int afterShutdown = sent.size();
        Thread.sleep(700);

        assertTrue(peers.isEmpty());
        assertTrue(afterShutdown >= 3);
        // The third payload is the same command with the same serial and mute value, so a resend
        // repeats the payload unchanged.
        assertEquals("{\"c\":2,\"v\":{\"serial\":0,\"mute\":true}}", sent.get(2));
        assertEquals(afterShutdown, sent.size());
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
