/*
 * Collects GbsParam records in one static, unbounded, thread-safe first-in first-out queue.
 */
package com.velvinix.gbs;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** The calls that GbsInterceptor copied, in the order they were made. */
public final class GbsQueue {
    public static final Queue<GbsParam> QUEUE = new ConcurrentLinkedQueue<>();

    public static void enqueue(GbsParam param) {
        QUEUE.add(param);
    }
}
