/*
 * Collects per-session call statistics into fixed 30-slot ring buffers and serialises them into a
 * JSON report. Callers fill the public fields directly or through SampleSetter, using slot
 * `sampleCount % 30`, and then call writeJson. writeJson writes the session header and the
 * playback volume, then the receive section (writeRx) and the send section (writeTx). It then
 * clears the per-report buffers, so each report carries only what was recorded since the previous
 * one. Per-peer data lives in PeerSamples keyed by uid, and send-side slot data lives in
 * SampleStats.
 */
package com.netease.nrtc.stats;

import android.util.Log;
import android.util.LongSparseArray;

import com.netease.nrtc.base.ArrayUtils;
import com.netease.nrtc.base.Checks;
import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.engine.rawapi.VideoRxStatistics;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;

import java.util.Arrays;

import unnamed.JsonArray;
import unnamed.JsonParams;

/**
 * Holds mutable public state with no synchronisation of its own. Writers and writeJson must
 * therefore not run on different threads at once unless callers coordinate them.
 */
public final class SessionStatistic implements StatsJsonWriter {
    /**
     * One instance is shared by every caller of toJsonArray that passes null or an empty array, so
     * a returned array must never be modified.
     */
    private static final JsonArray EMPTY_ARRAY = new JsonArray();
    private final int SAMPLE_INTERVAL = 60;
    /**
     * Write position of the ring buffers. The slot used is `sampleCount % 30`; for example, 47
     * selects slot 17. Nothing in this class increments it, so the caller must advance it between
     * samples. writeRx also uses it to decide how many packet-size slots to report.
     */
    public int sampleCount = 0;
    public long uid;
    public long cid;
    public String turnIp;
    public boolean p2p;
    public boolean live;
    public boolean meeting;
    public int connectState;
    public long sessionTime;
    public long lastTxTime;
    public long lastRxTime;
    public long lastRequestTime;
    public final ChannelState rxState = new ChannelState();
    public final ChannelState txState = new ChannelState();
    public final ChannelState netState = new ChannelState();
    public final ChannelState qosState = new ChannelState();

    /**
     * Send-side ring arrays of 30 slots each. writeTx serialises them whole, without clearing them
     * afterwards.
     */
    public int[] rtt = new int[30];
    public int[] rttMdev = new int[30];
    public int[] aLost = new int[30];
    public int[] vLost = new int[30];
    public int[] vFps = new int[30];
    public int[] vQualityLevel = new int[30];
    /**
     * Each slot is expected to hold a `LongSparseArray` of `VoiceRxStatistics` keyed by uid, and
     * writeRx casts it on that assumption. `videoSamples` holds `VideoRxStatistics` in the same
     * way. writeJson nulls both after every report.
     */
    public Object[] audioSamples = new Object[30];
    public Object[] videoSamples = new Object[30];
    /**
     * writeJson reads exactly 30 entries, so a replacement array shorter than 30 would fail there.
     */
    public int[] playVolume = new int[30];

    public final LongSparseArray<ChannelState> audioRxStats = new LongSparseArray<>();
    public final LongSparseArray<ChannelState> videoRxStats = new LongSparseArray<>();
    /**
     * Per-peer sample buffers keyed by uid and created on demand by getOrCreatePeerSample. writeRx
     * zeroes their contents after each report but keeps the entries, so a peer seen once stays in
     * this map.
     */
    public LongSparseArray<PeerSamples> peerSamples = new LongSparseArray<>();

    /**
     * Stays null until initSamples runs, which happens on the first putSampleQosArray call.
     * writeTx skips the slot section while it is null.
     */
    public SampleStats[] samples;

    public int qosGrayscaleType;
    public String proxyIp = "";
    public String pushUrl = "";

    public int audioJbStrategy;
    public int apmAecDelay;
    public float apmAecNonlinear;
    public int apmAecType;

    /**
     * Single shared instance, so callers can chain writes such as
     * `sampleSetter.putPeerSampleArray(uid, sizes).putSampleQosArray(qos)`.
     */
    public final SampleSetter sampleSetter = new SampleSetter();

    /**
     * Writes array-valued samples into the current slot (`sampleCount % 30`) of the enclosing
     * statistic. Each method returns the same setter to allow chaining.
     */
    public final class SampleSetter {
        /**
         * Clones the array, so later changes by the caller do not alter the stored sample. A null
         * array stores null, and writeRx then leaves that peer out of the slot's "net" entry.
         */
        public final SampleSetter putPeerSampleArray(long peer, int[] array) {
            PeerSamples sample = getOrCreatePeerSample(peer);
            sample.packetSizes[getSampleIndex()] = array != null ? array.clone() : null;
            return this;
        }

        /**
         * Allocates the 30 SampleStats slots on first use, then stores a clone of the array (or
         * null) in the current slot. writeTx emits it under "ld" and clears it with reset.
         */
        public final SampleSetter putSampleQosArray(int[] valueArray) {
            initSamples();
            samples[getSampleIndex()].qosArray = valueArray != null ? valueArray.clone() : null;
            return this;
        }
    }

    /**
     * Per-peer buffers of 30 slots, indexed by the same slot number as the ring arrays of the
     * enclosing class. writeRx reads each array at the slot being reported and zeroes all of them
     * after the report is written.
     */
    public static final class PeerSamples {
        public long startTime;
        public long lastTime;
        public long endTime;
        public long[] audioBytes = new long[30];
        public long[] videoBytes = new long[30];
        public int[] videoFps = new int[30];
        public String[] videoCodec = new String[30];
        public int[] videoBitrate = new int[30];
        public int[] audioPlayState = new int[30];
        public int[] audioRecvCount = new int[30];
        public int[] audioLostCount = new int[30];
        public int[] videoRecvCount = new int[30];
        public int[] videoLostCount = new int[30];
        public int[] videoDecodeCount = new int[30];
        /**
         * One packet-size array per slot, set only through putPeerSampleArray. A null slot means
         * "no data" and is skipped in the "net" section.
         */
        int[][] packetSizes = new int[30][];
        public long[] audioBytesPeriod = new long[30];
        public long[] videoBytesPeriod = new long[30];
        int[] jbFrameCount = new int[30];
        int[] jbFrameEffCount = new int[30];
        int[] jbEffLevel = new int[30];
        int[] jbPlc = new int[30];
        int[] jbCng = new int[30];
        int[] jbBlank = new int[30];
        int[] jbFec = new int[30];
        int[] jbMiss = new int[30];
        int[] jbDelay = new int[30];
        public int[] rxCodecQuality = new int[30];
        public int[] rxRtt = new int[30];
        public int[] vLostBurst = new int[30];
        public int[] vDelayMs = new int[30];
        public int[] vRenderDelay = new int[30];
        public int[] vTxDelay = new int[30];
        public int[] vGap = new int[30];
        public int[] vNorm = new int[30];
        public int[] vPlc = new int[30];
        public int[] vCng = new int[30];
        public int[] vBlank = new int[30];
        public int[] vFec = new int[30];
        public int[] vMiss = new int[30];

        /**
         * The constructor is private, so instances are created only inside the enclosing class,
         * through getOrCreatePeerSample.
         */
        private PeerSamples() {
        }
    }

    /**
     * Send-side values for one sample slot. The constructor is private, so initSamples is the only
     * place that creates instances. writeTx serialises each slot and then resets it.
     */
    public static final class SampleStats {
        public long rxBytes;
        public long txBytes;
        public int rxPackets;
        public int txPackets;
        public long rxAudioBytes;
        public long txAudioBytes;
        public long rxVideoBytes;
        public long txVideoBytes;
        public int txQuality;
        public String resolution;
        public int nackCount;
        public int fecCount;
        public int videoHeight;
        public int videoWidth;
        public float volume;
        public long videoJitter;
        public long audioJitter;
        public long videoRtt;
        public long audioRtt;
        public long memoryBytes;
        public long cpuTime;
        int[] qosArray;
        public int jitterLevel;
        public int lossLevel;
        public int bwLevel;
        public int rttLevel;
        public int videoRecvKbps;
        public int videoSendKbps;
        public int audioRecvKbps;
        public int audioSendKbps;
        public int videoKeyFrames;
        public int videoQualityLevel;
        public int videoDropCount;
        public int videoFrameCount;
        public int videoNackCount;
        public int videoFecBytes;
        public int videoLevel;
        public int videoPadding;
        public int videoFlagCount;

        private SampleStats() {
        }

        /**
         * Returns every field to its initial state (zero, or null for resolution and qosArray). A
         * slot that is not written again therefore reports zeros and an empty "ld" array in the
         * next report.
         */
        public final void reset() {
            rxBytes = 0L;
            txBytes = 0L;
            rxPackets = 0;
            txPackets = 0;
            rxAudioBytes = 0L;
            txAudioBytes = 0L;
            rxVideoBytes = 0L;
            txVideoBytes = 0L;
            txQuality = 0;
            resolution = null;
            nackCount = 0;
            fecCount = 0;
            videoHeight = 0;
            videoWidth = 0;
            volume = 0.0F;
            videoJitter = 0L;
            audioJitter = 0L;
            videoRtt = 0L;
            audioRtt = 0L;
            memoryBytes = 0L;
            cpuTime = 0L;
            qosArray = null;
            jitterLevel = 0;
            lossLevel = 0;
            bwLevel = 0;
            rttLevel = 0;
            videoRecvKbps = 0;
            videoSendKbps = 0;
            audioRecvKbps = 0;
            audioSendKbps = 0;
            videoKeyFrames = 0;
            videoQualityLevel = 0;
            videoDropCount = 0;
            videoFrameCount = 0;
            videoNackCount = 0;
            videoFecBytes = 0;
            videoFlagCount = 0;
            videoLevel = 0;
            videoPadding = 0;
        }
    }

    /**
     * Maps the running counter onto the 30-slot rings; for example, 30 maps to 0 and 61 maps to 1.
     * A negative `sampleCount` would give a negative index.
     */
    private int getSampleIndex() {
        return sampleCount % 30;
    }

    /**
     * Gives turn_ip a non-null default, so the report carries an address string even if no TURN
     * server is ever set.
     */
    public SessionStatistic() {
        turnIp = "0.0.0.0";
        p2p = false;
    }

    /**
     * Idempotent: the first call fills all 30 slots with fresh SampleStats, and later calls do
     * nothing. writeTx and writeJson rely on every slot being non-null once the array exists,
     * because they call reset without a null check.
     */
    private void initSamples() {
        if (samples == null) {
            samples = new SampleStats[30];

            for (int i = 0; i < 30; ++i) {
                samples[i] = new SampleStats();
            }
        }

    }

    /**
     * Lookup-or-insert on the uid-keyed map, so repeated calls for the same peer return the same
     * buffers.
     */
    private PeerSamples getOrCreatePeerSample(long peer) {
        PeerSamples ps = peerSamples.get(peer);
        if (ps == null) {
            ps = new PeerSamples();
            peerSamples.put(peer, ps);
        }

        return ps;
    }

    /**
     * Builds the "rx" object from three sources: the audio slot maps, the per-peer packet sizes
     * ("net") and the video slot maps. It adds "rx" to `inout` only if at least one of them held
     * data. It must run before writeJson nulls `audioSamples` and `videoSamples`, since it reads
     * them. It ends by zeroing every PeerSamples buffer.
     */
    private void writeRx(JsonParams inout) {
        Checks.checkNotNull(inout);
        int countSampleSize = 0;
        boolean hasSession = false;
        // a completely filled ring of samples counts as all 30 slots
        if (sampleCount > 0) {
            // Number of packet-size slots to report. For example, `sampleCount` 35 gives 5 (slots
            // 0 to 4), and `sampleCount` 0 gives 0, which skips the "net" section.
            countSampleSize = sampleCount % 30;
            if (countSampleSize == 0) {
                countSampleSize = 30;
            }
        }
        Log.d("SessionStatistic", "buildRxJson countSampleSize:" + countSampleSize);
        JsonParams rxJson = new JsonParams();
        JsonArray audioArray = new JsonArray();
        // Walks all 30 audio slots in index order, not in recording order, so after a wrap-around
        // slot 0 is not necessarily the oldest.
        if (ArrayUtils.isNotEmpty(audioSamples)) {
            Object[] audioSampleArray = audioSamples;
            int sampleTotal = audioSampleArray.length;

            for (int sampleIndex = 0; sampleIndex < sampleTotal; ++sampleIndex) {
                Object sample = audioSampleArray[sampleIndex];
                // Unchecked cast; any slot holding something other than a `LongSparseArray` would
                // throw a ClassCastException here.
                LongSparseArray<VoiceRxStatistics> chStats = (LongSparseArray) sample;
                // An empty object is still appended for an empty or null slot, so the position of
                // each entry in "audio" matches its slot index.
                JsonParams perJson = new JsonParams();
                if (chStats != null && chStats.size() > 0) {
                    hasSession = true;
                    JsonArray uidArray = new JsonArray();
                    JsonArray gapArray = new JsonArray();
                    JsonArray aRecvArray = new JsonArray();
                    JsonArray jbItemsArray = new JsonArray();
                    JsonArray jbEffItemsArray = new JsonArray();
                    JsonArray jbEffLevelArray = new JsonArray();
                    JsonArray jbNormalArray = new JsonArray();
                    JsonArray jbPlcArray = new JsonArray();
                    JsonArray jbCngArray = new JsonArray();
                    JsonArray jbBlankArray = new JsonArray();
                    JsonArray jbFecArray = new JsonArray();
                    JsonArray jbMissArray = new JsonArray();
                    JsonArray jbDelayArray = new JsonArray();

                    JsonArray aBytesNArray = new JsonArray();
                    JsonArray aBytesCArray = new JsonArray();
                    JsonArray playStateArray = new JsonArray();
                    JsonArray aRecvCountArray = new JsonArray();
                    JsonArray aLostCountArray = new JsonArray();
                    JsonArray vRecvCountArray = new JsonArray();
                    JsonArray vLostCountArray = new JsonArray();
                    JsonArray vDecodeCountArray = new JsonArray();
                    JsonArray alrArray = new JsonArray();

                    // Within a slot, all the arrays grow together for each non-null entry. Index k
                    // of "u" therefore identifies the peer for index k of every other array in
                    // this object.
                    for (int i = 0; i < chStats.size(); ++i) {
                        VoiceRxStatistics aStats = chStats.valueAt(i);
                        if (aStats != null) {
                            long uid = chStats.keyAt(i);
                            uidArray.addLong(uid);

                            gapArray.addInt(aStats.gapPacketCountPeriod);
                            // Received count is gap + normal + PLC packets for the period; for
                            // example, 2 + 95 + 3 gives 100.
                            aRecvArray.addInt((aStats.gapPacketCountPeriod + aStats.normalPacketCountPeriod) + aStats.plcPacketCountPeriod);

                            jbItemsArray.addInt(aStats.jbFramelistSize);
                            jbEffItemsArray.addInt(aStats.jbFramelistEffSize);
                            jbEffLevelArray.addInt(aStats.jbEffLevel);
                            jbNormalArray.addInt(aStats.jbEffLevel);

                            jbPlcArray.addInt(aStats.jbPlc);
                            jbCngArray.addInt(aStats.jbCng);
                            jbBlankArray.addInt(aStats.jbBlank);
                            jbFecArray.addInt(aStats.jbFec);
                            jbMissArray.addInt(aStats.jbMiss);
                            jbDelayArray.addInt(aStats.jbDelay);

                            // Per-peer values come from the same slot index as the audio map. A
                            // uid without PeerSamples contributes zeros, which keeps the arrays
                            // aligned.
                            PeerSamples ps = peerSamples.get(uid);
                            aBytesNArray.addLong(ps != null ? ps.audioBytes[sampleIndex] : 0L);
                            aBytesCArray.addLong(ps != null ? ps.audioBytesPeriod[sampleIndex] : 0L);
                            playStateArray.addInt(ps != null ? ps.audioPlayState[sampleIndex] : 0);
                            aRecvCountArray.addInt(ps != null ? ps.audioRecvCount[sampleIndex] : 0);
                            aLostCountArray.addInt(ps != null ? ps.audioLostCount[sampleIndex] : 0);
                            vRecvCountArray.addInt(ps != null ? ps.videoRecvCount[sampleIndex] : 0);
                            vLostCountArray.addInt(ps != null ? ps.videoLostCount[sampleIndex] : 0);
                            vDecodeCountArray.addInt(ps != null ? ps.videoDecodeCount[sampleIndex] : 0);
                            alrArray.addInt(ps != null ? ps.vFec[sampleIndex] : 0);
                        }
                    }

                    perJson.put("u", uidArray);
                    perJson.put("g", gapArray);
                    perJson.put("c", aRecvArray);
                    perJson.put("jbFS", jbItemsArray);
                    perJson.put("jbFES", jbEffItemsArray);
                    perJson.put("jbEL", jbEffLevelArray);
                    perJson.put("jbN", jbNormalArray);
                    perJson.put("jbP", jbPlcArray);
                    perJson.put("jbC", jbCngArray);
                    perJson.put("jbB", jbBlankArray);
                    perJson.put("jbF", jbFecArray);
                    perJson.put("jbM", jbMissArray);
                    perJson.put("jbD", jbDelayArray);

                    perJson.put("bn", aBytesNArray);
                    perJson.put("bc", aBytesCArray);
                    perJson.put("s", playStateArray);
                    perJson.put("f", aRecvCountArray);
                    perJson.put("is", aLostCountArray);
                    perJson.put("if", vRecvCountArray);
                    perJson.put("ps", vLostCountArray);
                    perJson.put("pf", vDecodeCountArray);
                    perJson.put("alr", alrArray);
                }

                // Appended once per slot, so "audio" is present whenever `audioSamples` is
                // non-empty, even if every slot is empty. `hasSession` decides whether "rx" is
                // emitted at all.
                audioArray.add(perJson);
            }
        }

        if (audioArray.size() > 0) {
            rxJson.put("audio", audioArray);
        }

        // Groups packet sizes by slot. For each slot 0 to countSampleSize-1, it collects the uids
        // whose packetSizes entry is non-null, with the sizes in the matching position of "rd".
        if (peerSamples.size() > 0 && countSampleSize > 0) {
            int peerCount = peerSamples.size();
            JsonArray netArray = new JsonArray();
            JsonArray uids[] = new JsonArray[countSampleSize];
            JsonArray rds[] = new JsonArray[countSampleSize];
            int i, c;
            for (i = 0; i < peerCount; ++i) {
                long uid = peerSamples.keyAt(i);
                PeerSamples ps = peerSamples.valueAt(i);

                for (c = 0; c < countSampleSize; ++c) {
                    // The per-slot lists are created while visiting the first peer. This is enough
                    // because this block runs only when at least one peer exists, so every slot
                    // has its lists before any later peer adds to them.
                    if (i == 0) {
                        uids[c] = new JsonArray();
                        rds[c] = new JsonArray();
                    }

                    if (ps.packetSizes[c] != null) {
                        uids[c].addLong(uid);
                        rds[c].add((Object) toJsonArray(ps.packetSizes[c]));
                    }
                }
            }

            // Only slots where some peer reported sizes become "net" entries. For example, if only
            // slot 2 had data, "net" holds a single object, with no placeholders for slots 0 and
            // 1.
            for (i = 0; i < countSampleSize; ++i) {
                if (uids[i].size() > 0) {
                    JsonParams netJson = new JsonParams();
                    netJson.put("u", uids[i]);
                    netJson.put("rd", rds[i]);
                    netArray.add(netJson);
                }
            }

            if (netArray.size() > 0) {
                rxJson.put("net", netArray);
                hasSession = true;
            }
        }

        // Mirrors the audio pass: one entry per video slot in index order, empty for null or empty
        // slots, with per-peer values read at the same slot index and zeros for unknown uids.
        JsonArray videoArray = new JsonArray();
        if (ArrayUtils.isNotEmpty(videoSamples)) {
            Object[] videoSampleArray = videoSamples;
            int sampleTotal = videoSampleArray.length;

            for (int sampleIndex = 0; sampleIndex < sampleTotal; ++sampleIndex) {
                Object sample = videoSampleArray[sampleIndex];
                LongSparseArray<VideoRxStatistics> stats = (LongSparseArray) sample;
                JsonParams perJson = new JsonParams();
                if (stats != null && stats.size() > 0) {
                    JsonArray uidArray = new JsonArray();

                    JsonArray bnArray = new JsonArray();
                    JsonArray bcArray = new JsonArray();
                    JsonArray screenArray = new JsonArray();
                    JsonArray rArray = new JsonArray();
                    JsonArray iArray = new JsonArray();
                    JsonArray vrdolrArray = new JsonArray();
                    JsonArray vrdohrArray = new JsonArray();
                    JsonArray vJBbdmaxArray = new JsonArray();
                    JsonArray vJBbdminArray = new JsonArray();
                    JsonArray vfndmaxArray = new JsonArray();
                    JsonArray vfndminArray = new JsonArray();
                    JsonArray vfrrArray = new JsonArray();
                    JsonArray vrrArray = new JsonArray();
                    JsonArray vfkmArray = new JsonArray();
                    JsonArray vnrgmArray = new JsonArray();
                    JsonArray vIbrsmArray = new JsonArray();
                    JsonArray vlrArray = new JsonArray();

                    for (int i = 0; i < stats.size(); ++i) {
                        VideoRxStatistics vStats = stats.valueAt(i);
                        if (vStats != null) {
                            long uid = stats.keyAt(i);
                            uidArray.addLong(uid);
                            PeerSamples ps = peerSamples.get(uid);
                            bnArray.addLong(ps != null ? ps.videoBytes[sampleIndex] : 0L);
                            bcArray.addLong(ps != null ? ps.videoBytesPeriod[sampleIndex] : 0L);
                            screenArray.addInt(ps != null ? ps.videoFps[sampleIndex] : 0);
                            // An empty string stands in for a missing codec, so "r" keeps one
                            // entry per uid.
                            rArray.add(ps != null && StringUtils.isNotEmpty(ps.videoCodec[sampleIndex]) ? (Object) ps.videoCodec[sampleIndex] : "");
                            iArray.addInt(ps != null ? ps.videoBitrate[sampleIndex] : 0);

                            vrdolrArray.addInt(ps != null ? ps.rxCodecQuality[sampleIndex] : 0);
                            vrdohrArray.addInt(ps != null ? ps.rxRtt[sampleIndex] : 0);
                            vJBbdmaxArray.addInt(ps != null ? ps.vRenderDelay[sampleIndex] : 0);
                            vJBbdminArray.addInt(ps != null ? ps.vTxDelay[sampleIndex] : 0);
                            vfndmaxArray.addInt(ps != null ? ps.vLostBurst[sampleIndex] : 0);
                            vfndminArray.addInt(ps != null ? ps.vDelayMs[sampleIndex] : 0);
                            vfrrArray.addInt(ps != null ? ps.vGap[sampleIndex] : 0);
                            vrrArray.addInt(ps != null ? ps.vNorm[sampleIndex] : 0);
                            vfkmArray.addInt(ps != null ? ps.vPlc[sampleIndex] : 0);
                            vnrgmArray.addInt(ps != null ? ps.vCng[sampleIndex] : 0);
                            vIbrsmArray.addInt(ps != null ? ps.vBlank[sampleIndex] : 0);
                            vlrArray.addInt(ps != null ? ps.vMiss[sampleIndex] : 0);
                        }
                    }

                    perJson.put("u", uidArray);
                    perJson.put("bn", bnArray);
                    perJson.put("bc", bcArray);
                    perJson.put("f", screenArray);
                    perJson.put("r", rArray);
                    perJson.put("i", iArray);
                    perJson.put("vrdolr", vrdolrArray);
                    perJson.put("vrdohr", vrdohrArray);
                    perJson.put("vJBbdmax", vJBbdmaxArray);
                    perJson.put("vJBbdmin", vJBbdminArray);
                    perJson.put("vfndmax", vfndmaxArray);
                    perJson.put("vfndmin", vfndminArray);
                    perJson.put("vfrr", vfrrArray);
                    perJson.put("vrr", vrrArray);
                    perJson.put("vfkm", vfkmArray);
                    perJson.put("vnrgm", vnrgmArray);
                    perJson.put("vIbrsm", vIbrsmArray);
                    perJson.put("vlr", vlrArray);
                    hasSession = true;
                }

                videoArray.add(perJson);
            }
        }

        if (videoArray.size() > 0) {
            rxJson.put("video", videoArray);
        }

        // "audio" and "video" can be present but all-empty; `hasSession` stops such
        // placeholder-only output from being written.
        if (rxJson.size() > 0 && hasSession) {
            inout.put("rx", rxJson);
        }

        // Zeroes every per-peer slot array after the report, whether or not "rx" was written. Data
        // recorded before this call is therefore reported once only; the PeerSamples objects
        // themselves are kept.
        for (int i = 0, c = peerSamples.size(); i < c; ++i) {
            PeerSamples ps = peerSamples.valueAt(i);
            Arrays.fill(ps.audioBytes, 0L);
            Arrays.fill(ps.videoBytes, 0L);
            Arrays.fill(ps.videoFps, 0);
            Arrays.fill(ps.videoCodec, null);
            Arrays.fill(ps.videoBitrate, 0);

            Arrays.fill(ps.audioPlayState, 0);
            Arrays.fill(ps.audioRecvCount, 0);
            Arrays.fill(ps.audioLostCount, 0);
            Arrays.fill(ps.videoRecvCount, 0);
            Arrays.fill(ps.videoLostCount, 0);
            Arrays.fill(ps.videoDecodeCount, 0);
            Arrays.fill(ps.audioBytesPeriod, 0L);
            Arrays.fill(ps.videoBytesPeriod, 0L);
            Arrays.fill(ps.packetSizes, null);
            Arrays.fill(ps.jbFrameCount, 0);
            Arrays.fill(ps.jbFrameEffCount, 0);
            Arrays.fill(ps.jbEffLevel, 0);
            Arrays.fill(ps.jbPlc, 0);
            Arrays.fill(ps.jbCng, 0);
            Arrays.fill(ps.jbBlank, 0);
            Arrays.fill(ps.jbFec, 0);
            Arrays.fill(ps.jbMiss, 0);
            Arrays.fill(ps.jbDelay, 0);

            Arrays.fill(ps.rxCodecQuality, 0);
            Arrays.fill(ps.rxRtt, 0);
            Arrays.fill(ps.vLostBurst, 0);
            Arrays.fill(ps.vDelayMs, 0);
            Arrays.fill(ps.vRenderDelay, 0);
            Arrays.fill(ps.vTxDelay, 0);
            Arrays.fill(ps.vGap, 0);
            Arrays.fill(ps.vNorm, 0);
            Arrays.fill(ps.vPlc, 0);
            Arrays.fill(ps.vCng, 0);
            Arrays.fill(ps.vBlank, 0);
            Arrays.fill(ps.vFec, 0);
            Arrays.fill(ps.vMiss, 0);
        }

    }

    /**
     * Adds "tx" to `inout`: the five send-side ring arrays in full, then, once samples exist, one
     * array per SampleStats field in slot order 0 to 29. Each slot is reset right after it is
     * read.
     */
    private void writeTx(JsonParams inout) {
        Checks.checkNotNull(inout);
        JsonParams txJson = new JsonParams();
        // A null or empty ring array is written as an empty JSON array rather than being left out.
        txJson.put("rtt", toJsonArray(rtt));
        txJson.put("rtt_mdev", toJsonArray(rttMdev));
        txJson.put("a_lost", toJsonArray(aLost));
        txJson.put("v_lost", toJsonArray(vLost));
        txJson.put("v_fps", toJsonArray(vFps));
        if (samples != null && samples.length > 0) {
            JsonArray setVKbps = new JsonArray();
            JsonArray qosVKbps = new JsonArray();
            JsonArray setVFps = new JsonArray();
            JsonArray qosVFps = new JsonArray();
            JsonArray realAKbps = new JsonArray();
            JsonArray realAKbpsN = new JsonArray();
            JsonArray realVKbps = new JsonArray();
            JsonArray realVKbpsN = new JsonArray();
            JsonArray setVQuality = new JsonArray();
            JsonArray realVRes = new JsonArray();
            JsonArray txBwKbps = new JsonArray();
            JsonArray padKbps = new JsonArray();
            JsonArray vdKbps = new JsonArray();
            JsonArray vrlKbps = new JsonArray();

            JsonArray vIK = new JsonArray();
            JsonArray vIN = new JsonArray();
            JsonArray vPK = new JsonArray();
            JsonArray vPN = new JsonArray();
            JsonArray aK = new JsonArray();
            JsonArray aN = new JsonArray();
            JsonArray ld = new JsonArray();
            JsonArray bndmax = new JsonArray();
            JsonArray bndmin = new JsonArray();
            JsonArray btamax = new JsonArray();
            JsonArray btamin = new JsonArray();
            JsonArray vrr = new JsonArray();
            JsonArray vfkm = new JsonArray();
            JsonArray vdfn = new JsonArray();
            JsonArray vin = new JsonArray();
            JsonArray aVolume = new JsonArray();
            JsonArray vljf = new JsonArray();
            JsonArray ov = new JsonArray();
            JsonArray arr = new JsonArray();
            JsonArray vCapFps = new JsonArray();
            JsonArray aCapVolume = new JsonArray();
            SampleStats[] sampleArray = samples;
            int sampleTotal = sampleArray.length;

            // Each JSON key is fed by the field appended to its array in this loop, not by a field
            // with a matching name. To change a key's content, edit both the append here and the
            // matching put below.
            for (int index = 0; index < sampleTotal; ++index) {
                SampleStats stats = sampleArray[index];
                realAKbps.addLong(stats.txAudioBytes);
                realAKbpsN.addLong(stats.rxAudioBytes);
                aVolume.addInt(stats.videoQualityLevel);
                realVKbps.addLong(stats.txVideoBytes);
                realVKbpsN.addLong(stats.rxVideoBytes);
                setVKbps.addLong(stats.txBytes);
                setVFps.addInt(stats.txPackets);
                setVQuality.addInt(stats.txQuality);
                qosVFps.addInt(stats.rxPackets);
                qosVKbps.addLong(stats.rxBytes);
                txBwKbps.addInt(stats.videoWidth);
                // An empty string stands in for a missing resolution, so "real_v_res" keeps one
                // entry per slot.
                realVRes.add(StringUtils.isEmpty((CharSequence) stats.resolution) ? "" : (Object) stats.resolution);
                padKbps.addInt(stats.nackCount);
                vdKbps.addInt(stats.videoHeight);

                vrlKbps.addInt(stats.fecCount);
                // Each slot contributes one nested array; a slot without QoS data contributes the
                // shared empty array.
                ld.add((Object) toJsonArray(stats.qosArray));
                bndmax.addInt(stats.rttLevel);
                bndmin.addInt(stats.bwLevel);
                btamax.addInt(stats.lossLevel);
                btamin.addInt(stats.jitterLevel);
                vrr.addInt(stats.audioSendKbps);
                vfkm.addInt(stats.audioRecvKbps);
                vdfn.addInt(stats.videoSendKbps);
                vin.addInt(stats.videoRecvKbps);
                vljf.addInt(stats.videoKeyFrames);
                vCapFps.addInt(stats.videoFlagCount);
                aCapVolume.addInt(stats.videoDropCount);

                vIK.addLong(stats.audioRtt);
                vIN.addLong(stats.videoRtt);
                vPK.addLong(stats.audioJitter);
                arr.addInt(stats.videoFrameCount);
                vPN.addLong(stats.videoJitter);

                aK.addLong(stats.cpuTime);
                aN.addLong(stats.memoryBytes);
                ov.addInt(stats.videoFecBytes);
                // Resetting here means a slot not written again before the next report shows zeros
                // there, not stale values.
                stats.reset();
            }

            txJson.put("set_v_kbps", setVKbps);
            txJson.put("qos_v_kbps", qosVKbps);
            txJson.put("qos_v_fps", qosVFps);
            txJson.put("set_v_fps", setVFps);
            txJson.put("real_v_kbps", realVKbps);
            txJson.put("real_v_kbps_n", realVKbpsN);
            txJson.put("real_a_kbps", realAKbps);
            txJson.put("real_a_kbps_n", realAKbpsN);
            txJson.put("set_v_quality", setVQuality);
            txJson.put("real_v_res", realVRes);
            txJson.put("tx_bw_kbps", txBwKbps);
            txJson.put("pad_kbps", padKbps);
            txJson.put("vd_kbps", vdKbps);

            txJson.put("vrl_kbps", vrlKbps);

            txJson.put("v_i_k", vIK);
            txJson.put("v_i_n", vIN);
            txJson.put("v_p_k", vPK);
            txJson.put("v_p_n", vPN);
            txJson.put("a_k", aK);
            txJson.put("a_n", aN);

            txJson.put("ld", ld);
            txJson.put("bndmax", bndmax);
            txJson.put("bndmin", bndmin);
            txJson.put("btamax", btamax);
            txJson.put("btamin", btamin);
            txJson.put("vrr", vrr);
            txJson.put("vfkm", vfkm);
            txJson.put("vdfn", vdfn);
            txJson.put("vin", vin);
            txJson.put("a_volume", aVolume);
            txJson.put("vljf", vljf);
            txJson.put("ov", ov);
            txJson.put("arr", arr);
            txJson.put("v_cap_fps", vCapFps);
            txJson.put("a_cap_volume", aCapVolume);
        }

        if (txJson.size() > 0) {
            inout.put("tx", txJson);
        }

    }

    /**
     * Writes the session header, then calls writeRx and writeTx, then clears the audio/video slot
     * maps and playback volumes and resets every SampleStats slot. Calling it twice in a row
     * therefore yields an empty receive section and zeroed send slots the second time. It does not
     * reset `sampleCount` or the send-side ring arrays.
     */
    @Override
    public final void writeJson(JsonParams inout) {
        Checks.checkNotNull(inout);
        inout.put("uid", uid);
        inout.put("cid", cid);
        inout.put("turn_ip", turnIp);
        inout.put("p2p", p2p);
        inout.put("meeting", meeting);
        inout.put("live", live);
        inout.put("connect_state", connectState);
        // Reports the sampling interval and slot count as fixed values matching the 30-slot
        // buffers.
        inout.put("interval", 60);
        inout.put("samples", 30);
        inout.put("audio_JB_strategy", audioJbStrategy);
        inout.put("qos_grayscale_type1", qosGrayscaleType);
        inout.put("apm_aec_delay", apmAecDelay);
        inout.put("apm_aec_nonlinear", apmAecNonlinear);
        inout.put("apm_aec_type", apmAecType);

        JsonArray playVolumeArray = new JsonArray();
        // Always writes 30 entries, one per slot, including slots that were never set (as 0).
        for (int i = 0; i < 30; ++i) {
            playVolumeArray.addInt(playVolume[i]);
        }
        inout.put("a_p_volume", playVolumeArray);

        // The push URL is sent only for a session that is both live and a meeting, and only when
        // it is non-empty.
        if (live && meeting && StringUtils.isNotEmpty(pushUrl)) {
            inout.put("push_url", pushUrl);
        }

        if (StringUtils.isNotEmpty(proxyIp)) {
            inout.put("proxy_ip", proxyIp);
        }

        // Order matters: both writers read buffers that the statements after them clear.
        writeRx(inout);
        writeTx(inout);
        Arrays.fill(audioSamples, null);
        Arrays.fill(videoSamples, null);
        Arrays.fill(playVolume, 0);

        SampleStats[] sampleArray = samples;

        // `samples` is null until the first putSampleQosArray call, so this step is skipped before
        // any slot data exists.
        if (sampleArray != null) {
            SampleStats stats;
            for (int index = 0, sampleTotal = sampleArray.length; index < sampleTotal; ++index) {
                stats = sampleArray[index];
                stats.reset();
            }
        }
    }

    /**
     * Copies the values into a new JSON array. Null or zero-length input returns the shared
     * EMPTY_ARRAY instead of allocating one.
     */
    private static JsonArray toJsonArray(int[] valueArray) {
        if (valueArray != null && valueArray.length > 0) {
            JsonArray array = new JsonArray();
            int[] values = valueArray;
            int valueCount = valueArray.length;

            for (int index = 0; index < valueCount; ++index) {
                int q = values[index];
                array.addInt(q);
            }

            return array;
        } else {
            return EMPTY_ARRAY;
        }
    }

    // swaps grayscale modes 5 and 6, other modes pass through unchanged
    public static int flipGrayscale(int mode) {
        // For example, 5 returns 6, 6 returns 5, and 7 returns 7.
        switch (mode) {
            case 5:
                mode = 6;
                break;
            case 6:
                mode = 5;
                break;
        }
        return mode;
    }

}
