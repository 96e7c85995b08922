/*
 * Runs PingThread against the loopback address and records the order of its callbacks. It also
 * checks that PingResult.parse turns only per-reply lines of ping output into results. The first
 * test needs a working ping on the machine that runs it.
 */
package app.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PingThreadTest {
    @Test
    public void pingsTheHostAndReportsEachReply() throws InterruptedException {
        final List<String> calls = new ArrayList<>();
        PingThread thread = new PingThread();
        // The fields are set directly before start, so they are in place before the thread runs.
        thread.host = "127.0.0.1";
        thread.pingCount = 3;
        thread.setListener(new PingCallback() {
            @Override
            public void onPingStart() {
                calls.add("start");
            }

            @Override
            public void onPingResult(PingResult result) {
                // If this assertion fails, the reply is never added, so the list comparison at the
                // end fails.
                assertTrue(result.time > 0);
                calls.add("reply " + result.sequence);
            }

            @Override
            public void onPingEnd() {
                calls.add("end");
            }
        });
        thread.start();
        // The wait is bounded so a hung ping fails the comparison instead of blocking the test
        // run.
        thread.join(20000);

        assertEquals("[start, reply 1, reply 2, reply 3, end]", calls.toString());
    }

    @Test
    public void parsesRepliesOnly() {
        // A reply line yields icmp_seq as the sequence and the time in milliseconds.
        PingResult reply = PingResult.parse("64 bytes from 127.0.0.1: icmp_seq=2 ttl=64 time=0.045 ms");
        assertEquals(2, reply.sequence);
        assertEquals(0.045, reply.time, 1e-9);
        // Header, summary and round-trip statistics lines all give null.
        assertNull(PingResult.parse("PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data."));
        assertNull(PingResult.parse("3 packets transmitted, 3 received, 0% packet loss, time 2035ms"));
        assertNull(PingResult.parse("rtt min/avg/max/mdev = 0.032/0.113/0.273/0.113 ms"));
    }
}
