/*
 * Builds 64-bit ids under a lock. The high bits hold the millisecond offset from EPOCH, followed
 * by the datacenter id, the worker id and a per-millisecond counter. A clock that moves back
 * throws.
 */
package pritania.ccmp.portal.module.common.service;

/**
 * 分布式ID生成（41位时间戳 + 5位数据中心 + 5位机器 + 12位序列）
 */
public class Sequence {

    private static final long EPOCH = 1514736000000L;
    private static final long WORKER_BITS = 5L;
    private static final long DATACENTER_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * ~(-1 << 5) is 31. Both ids are 5 bits wide, so this one bound limits each of them to 0..31.
     */
    private static final long MAX_ID = ~(-1L << WORKER_BITS);
    /**
     * ~(-1 << 12) is 4095, so the counter wraps after 4096 ids in one millisecond.
     */
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public Sequence(long workerId, long datacenterId) {
        if (workerId > MAX_ID || workerId < 0 || datacenterId > MAX_ID || datacenterId < 0) {
            throw new IllegalArgumentException("workerId and datacenterId must be between 0 and " + MAX_ID);
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("clock moved backwards, refusing to generate id");
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // When the counter wraps to 0, the code spins until the clock passes lastTimestamp, so
            // no id repeats within a millisecond.
            if (sequence == 0) {
                while ((timestamp = System.currentTimeMillis()) <= lastTimestamp) {
                    Thread.onSpinWait();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // The shifts are 22, 17 and 12. For example, datacenter 1, worker 2 and sequence 3 give
        // 131072 | 8192 | 3 = 139267 in the low bits.
        return ((timestamp - EPOCH) << (DATACENTER_BITS + WORKER_BITS + SEQUENCE_BITS))
                | (datacenterId << (WORKER_BITS + SEQUENCE_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
