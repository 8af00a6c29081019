/*
 * Runs a small peer-to-peer control protocol over JSON strings. Outgoing commands are numbered,
 * handed to the listener's onSend and resent on a timer until every target acknowledges them or
 * the retries run out. Incoming strings are parsed, acknowledged and turned into listener
 * callbacks. Every public call is synchronized, checks the running flag and only queues work on a
 * single-threaded executor, so after construction the serial counter, pending retries, per-peer
 * sync states, timer and listener are touched from that one thread. start must run before send or
 * handleMessage do anything, and shutdown queues its cleanup behind work already queued.
 */
package com.netease.nrtc.engine.signalling;

import com.netease.nrtc.base.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import unnamed.JsonException;
import unnamed.JsonParams;

public final class RtcSignalling {

    /**
     * Each constant carries its wire tag, the resend delay in milliseconds passed to
     * Timer.schedule, how many resends may follow the first send, whether onSend gets id 0 instead
     * of the first target id, and a stateful flag copied onto each message. A timeout of 0, as for
     * key-frame requests and ACK, means the message is sent once and never tracked for
     * acknowledgement.
     */
    public enum Command {
        REQ_VIDEO_KEY_FRAME(0X01, 0, 0, false, false),

        SYNC_AUDIO_MUTE(0X02, 300, 5, true, true),
        SYNC_VIDEO_CAMERA(0X03, 300, 10, true, true),
        SYNC_MODE(0X04, 300, 10, true, true),

        SYNC_ALL_STATUS(0X0A, 300, 10, false, true),

        ACK(0X64, 0, 0, false, false);

        public int mTag, mTimeout, mRetry;
        public boolean mBroadcast;
        public boolean mStateful;

        Command(int tag, int timeout, int retry, boolean broadcast, boolean stateful) {
            this.mTag = tag;
            this.mTimeout = timeout;
            this.mRetry = retry;
            this.mBroadcast = broadcast;
            this.mStateful = stateful;
        }
    }

    /**
     * Callbacks arrive on the executor thread. onSend receives the serialized JSON and either a
     * target id or 0 for broadcasts, and the change callbacks fire only for a peer's first value
     * or a changed value.
     */
    public interface SignallingListener {
        void onSend(String data, long id);

        void onKeyFrameRequested(long id);

        void onMuteChanged(long id, boolean mute);

        void onCameraChanged(long id, boolean enabled);

        void onModeChanged(long id, int mode);
    }

    /**
     * Fires on the timer thread and only moves the work onto the executor, so the check and the
     * resend never interleave with acknowledgement handling or shutdown cleanup.
     */
    final class RetryTask extends TimerTask {
        Message2 message;

        RetryTask(Message2 message) {
            this.message = message;
        }

        @Override
        public void run() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // An acknowledgement from all targets, a later dispatch of the same serial,
                    // running out of retries, or shutdown removes or replaces the map entry, so a
                    // superseded task stops here.
                    if (pendingRetries.get(message.serial) != RetryTask.this) {
                        return;
                    }
                    // Checks before decrementing: with mRetry 5 and timeout 300, the firings see
                    // 5, 4, 3, 2 and 1 and resend each time, and the sixth sees 0 and drops the
                    // entry. That makes six sends in all, with the last wait ending about 1800 ms
                    // after the first send.
                    if (message.retry-- <= 0) {
                        pendingRetries.remove(message.serial);
                        return;
                    }
                    // dispatch schedules a fresh RetryTask for the same message object and
                    // replaces the map entry, so the retry count held in the message keeps falling
                    // across resends.
                    dispatch(message);
                }
            });
        }
    }

    /**
     * Serves both as the payload of an outgoing or parsed message and as the per-peer record of
     * applied values. Serials start at -1 so the first incoming serial, even 0, counts as newer,
     * and a null field means the value is absent.
     */
    static final class SyncState {
        long muteSerial = -1;
        long cameraSerial = -1;
        long modeSerial = -1;
        long recordSerial = -1;

        Boolean mute, camera, record;
        Integer mode;

        SyncState() {
        }

        SyncState(boolean mute, boolean camera, int mode) {
            this.mute = mute;
            this.camera = camera;
            this.mode = mode;
            this.record = false;
        }
    }

    /**
     * retry is decremented in place by RetryTask, and ids is the target list from which
     * acknowledging peers are removed.
     */
    static final class Message2 {
        int tag;
        long serial;
        List<Long> ids;
        SyncState state;

        boolean broadcast;
        int timeout, retry;
        boolean stateful;
    }

    private boolean running = false;
    SignallingListener listener;
    Timer timer;
    /**
     * Shared by all commands and never reset by start, so serials keep rising across restarts of
     * one instance.
     */
    long nextSerial = 0;
    /**
     * Maps a serial to its latest scheduled RetryTask. An entry lives until every target
     * acknowledges it, its retries run out, or start or shutdown clears the map.
     */
    ConcurrentHashMap<Long, RetryTask> pendingRetries = new ConcurrentHashMap<>();
    /**
     * Keyed by remote peer id, and holds the last applied value and serial of each synced field.
     */
    Map<Long, SyncState> syncStates = new HashMap<>();
    /**
     * A single thread runs queued Runnables one at a time in submission order, which is why a send
     * queued after start already sees the timer start created.
     */
    final Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "nrtc_signalling");
        }
    });

    public RtcSignalling(SignallingListener listener) {
        this.listener = listener;
    }

    public synchronized void shutdown() {
        Trace.info("RtcSignalling", "shutdown start");
        if (!running) {
            Trace.info("RtcSignalling", "shutdown no start");
            return;
        }

        // Cleanup is queued, so tasks submitted earlier still run. Nulling the listener silences
        // anything queued after it, and a RetryTask handed over later finds its map entry gone.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                timer.cancel();
                pendingRetries.clear();
                syncStates.clear();
                listener = null;
            }
        });

        // Cleared at once rather than in the queued task, so calls arriving after this point
        // return -1 immediately.
        running = false;
        Trace.info("RtcSignalling", "shutdown done");
    }

    public synchronized void start() {
        Trace.info("RtcSignalling", "start");
        if (running) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A new timer is needed on every start because a cancelled Timer cannot schedule
                // again.
                timer = new Timer("nrtc_signalling_timer");
                pendingRetries.clear();
                syncStates.clear();
            }
        });
        running = true;
    }

    /**
     * Returns 0 once the work is queued, not once it is sent, and -1 for a null command, an empty
     * id list, or when not running. The caller's ids list is stored as is, so later
     * acknowledgements remove peers from that same list.
     */
    public synchronized int send(final Command command, final SyncState state, final List<Long> ids) {
        if (command == null || ids.size() == 0 || !running) {
            return -1;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                Message2 message = new Message2();
                message.serial = nextSerial++;
                message.tag = command.mTag;
                message.broadcast = command.mBroadcast;
                message.retry = command.mRetry;
                message.ids = ids;
                message.timeout = command.mTimeout;
                message.state = state;
                message.stateful = command.mStateful;
                dispatch(message);
            }
        });
        return 0;
    }

    public synchronized int handleMessage(final String json, final long id) {
        if (!running) {
            return -1;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Message2 message = parse(json);
                if (message.tag == Command.ACK.mTag) {
                    // the peer acknowledged: stop waiting for it, drop the retry once nobody is left
                    RetryTask task = pendingRetries.get(message.serial);
                    if (task != null) {
                        Message2 pending = task.message;
                        // Passing a long boxes it, so this removes the peer id by value, not by
                        // index.
                        pending.ids.remove(id);
                        if (pending.ids.size() == 0) {
                            pendingRetries.remove(message.serial);
                        }
                    }
                    return;
                }
                // A message parsed without a "v" object keeps serial 0, so it is still
                // acknowledged.
                if (message.serial >= 0) {
                    // Timeout 0 makes dispatch send the ACK once and schedule no retry.
                    Message2 ack = new Message2();
                    ack.tag = Command.ACK.mTag;
                    ack.serial = message.serial;
                    ack.broadcast = false;
                    ack.timeout = 0;
                    ack.retry = 0;
                    ack.stateful = false;
                    List<Long> ids = new ArrayList<>();
                    ids.add(id);
                    ack.ids = ids;
                    dispatch(ack);
                }
                if (message.tag == Command.REQ_VIDEO_KEY_FRAME.mTag) {
                    if (listener != null) {
                        listener.onKeyFrameRequested(id);
                    }
                } else if (message.tag == Command.SYNC_AUDIO_MUTE.mTag) {
                    SyncState state = syncStates.get(id);
                    if (state == null) {
                        state = new SyncState();
                    }
                    // Only a serial above the stored one is applied, which drops resends and stale
                    // updates. With muteSerial 3, a resend of serial 3 is ignored and serial 7 is
                    // stored, but if serial 7 carries the same mute value the callback stays
                    // silent.
                    if (message.state != null && message.serial > state.muteSerial) {
                        boolean valid = state.muteSerial < 0 ||
                                (state.muteSerial >= 0 && state.mute != message.state.mute);
                        state.muteSerial = message.serial;
                        state.mute = message.state.mute;
                        syncStates.put(id, state);
                        if (listener != null && valid) {
                            listener.onMuteChanged(id, state.mute);
                        }
                    }
                } else if (message.tag == Command.SYNC_VIDEO_CAMERA.mTag) {
                    SyncState state = syncStates.get(id);
                    if (state == null) {
                        state = new SyncState();
                    }
                    if (message.state != null && message.serial > state.cameraSerial) {
                        boolean valid = state.cameraSerial < 0 ||
                                (state.cameraSerial >= 0 && state.camera != message.state.camera);
                        state.cameraSerial = message.serial;
                        state.camera = message.state.camera;
                        syncStates.put(id, state);
                        if (listener != null && valid) {
                            listener.onCameraChanged(id, state.camera);
                        }
                    }
                } else if (message.tag == Command.SYNC_MODE.mTag) {
                    SyncState state = syncStates.get(id);
                    if (state == null) {
                        state = new SyncState();
                    }
                    if (message.state != null && message.serial > state.modeSerial) {
                        boolean valid = state.modeSerial < 0 ||
                                (state.modeSerial >= 0 && !state.mode.equals(message.state.mode));
                        state.modeSerial = message.serial;
                        state.mode = message.state.mode;
                        syncStates.put(id, state);
                        if (listener != null && valid) {
                            listener.onModeChanged(id, state.mode);
                        }
                    }
                } else if (message.tag == Command.SYNC_ALL_STATUS.mTag) {
                    SyncState state = syncStates.get(id);
                    if (state == null) {
                        state = new SyncState();
                    }
                    // Each field is applied on its own under its own serial, and a field missing
                    // from the message stays null and is skipped.
                    if (message.state != null && message.state.mode != null && message.serial > state.modeSerial) {
                        boolean valid = state.modeSerial < 0 ||
                                (state.modeSerial >= 0 && !state.mode.equals(message.state.mode));
                        state.modeSerial = message.serial;
                        state.mode = message.state.mode;
                        if (listener != null && valid) {
                            listener.onModeChanged(id, state.mode);
                        }
                    }
                    if (message.state != null && message.state.camera != null && message.serial > state.cameraSerial) {
                        boolean valid = state.cameraSerial < 0 ||
                                (state.cameraSerial >= 0 && !state.camera.equals(message.state.camera));
                        state.cameraSerial = message.serial;
                        state.camera = message.state.camera;
                        if (listener != null && valid) {
                            listener.onCameraChanged(id, state.camera);
                        }
                    }
                    if (message.state != null && message.state.mute != null && message.serial > state.muteSerial) {
                        boolean valid = state.muteSerial < 0 ||
                                (state.muteSerial >= 0 && !state.mute.equals(message.state.mute));
                        state.muteSerial = message.serial;
                        state.mute = message.state.mute;
                        if (listener != null && valid) {
                            listener.onMuteChanged(id, state.mute);
                        }
                    }
                    // Stored once after all three fields, so a new peer gets an entry even when
                    // every field was skipped.
                    syncStates.put(id, state);
                } else {
                    // Unknown tags were still acknowledged above when their serial is
                    // non-negative.
                    Trace.info("RtcSignalling", "unsupported command ->" + message.tag);
                }
            }
        });
        return 0;
    }

    /**
     * Forgetting a peer puts its serials back at -1, so that peer's next sync values are applied
     * and reported as first values.
     */
    final synchronized void removeSyncState(final long id) {
        if (!running) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                syncStates.remove(id);
            }
        });
    }

    /**
     * Runs only on the executor thread. Broadcast messages go to onSend with id 0, and others go
     * to the first remaining target id.
     */
    final void dispatch(Message2 message) {
        if (listener != null) {
            listener.onSend(serialize(message), message.broadcast ? 0 : message.ids.get(0));
        }
        if (message.timeout > 0) {
            // If the timer is missing or cancelled, schedule throws and the exception is caught
            // here, so the message is sent once but never retried.
            try {
                RetryTask task = new RetryTask(message);
                timer.schedule(task, task.message.timeout);
                // The entry is written after scheduling, but the task body also runs on this
                // executor, so it can only read the map after this put.
                pendingRetries.put(message.serial, task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads {"c": tag, "v": {...}} and sets the tag first. On a null "v" or a JsonException the
     * message keeps its tag with serial 0 and a null state, which makes every sync branch skip it.
     * For SYNC_ALL_STATUS each field is read in its own try, so a field that fails to read stays
     * null without losing the others.
     */
    static Message2 parse(String json) {
        Message2 message = new Message2();
        try {
            JsonParams data = new JsonParams(json);
            int tag = data.getInt("c");
            message.tag = tag;
            if (data.isNull("v")) {
                return message;
            }
            // Serial stays 0 when "v" has no serial.
            long serial = 0;
            SyncState state = new SyncState();
            JsonParams v = data.getObject("v");
            if (!v.isNull("serial")) {
                serial = v.getLong("serial");
            }
            if (tag == Command.SYNC_AUDIO_MUTE.mTag) {
                state.mute = v.getBoolean("mute");
            }
            if (tag == Command.SYNC_VIDEO_CAMERA.mTag) {
                state.camera = v.getBoolean("camera");
            }
            if (tag == Command.SYNC_MODE.mTag) {
                state.mode = v.getInt("mode");
            }
            if (tag == Command.SYNC_ALL_STATUS.mTag) {
                try {
                    state.mute = v.getBoolean("mute");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    state.camera = v.getBoolean("camera");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    state.mode = v.getInt("mode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    state.record = v.getBoolean("record");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            message.serial = serial;
            message.state = state;
            return message;
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Writes the shape parse reads, always including serial. Single-field commands read their
     * field from state, while SYNC_ALL_STATUS writes only non-null fields, and ACK and key-frame
     * requests carry the serial alone. Returns null on a JsonException, and that null is what
     * onSend then receives.
     */
    private static String serialize(Message2 message) {
        try {
            JsonParams data = new JsonParams();
            data.put("c", message.tag);
            JsonParams v = new JsonParams();
            v.put("serial", message.serial);
            if (message.tag == Command.SYNC_AUDIO_MUTE.mTag) {
                v.put("mute", message.state.mute);
            }
            if (message.tag == Command.SYNC_VIDEO_CAMERA.mTag) {
                v.put("camera", message.state.camera);
            }
            if (message.tag == Command.SYNC_MODE.mTag) {
                v.put("mode", message.state.mode);
            }
            if (message.tag == Command.SYNC_ALL_STATUS.mTag) {
                if (message.state.mute != null) {
                    v.put("mute", message.state.mute);
                }
                if (message.state.camera != null) {
                    v.put("camera", message.state.camera);
                }
                if (message.state.mode != null) {
                    v.put("mode", message.state.mode);
                }
                if (message.state.record != null) {
                    v.put("record", message.state.record);
                }
            }
            data.put("v", v);
            return data.toString();
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return null;
    }
}
