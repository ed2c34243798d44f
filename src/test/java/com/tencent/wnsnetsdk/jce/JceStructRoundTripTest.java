/*
 * Writes WNS JCE structures to bytes with JceOutputStream and reads them into fresh instances with
 * JceInputStream, checking the fields that come back. write serialises any struct through its
 * writeTo. A second test feeds readFrom three malformed byte arrays and expects each to throw
 * JceDecodeException.
 */
package com.tencent.wnsnetsdk.jce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.wnsnetsdk.jce.QMF_SERVICE.WnsSpeedLatencyInfo;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.key_share;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.wns_request_handshake;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.wns_response_handshake;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The WNS JCE structures through the JCE runtime: round trips and the input that readFrom rejects. */
public class JceStructRoundTripTest {

    /**
     * writeTo fills the stream, and toByteArray gives the bytes that JceInputStream later reads.
     */
    private static byte[] write(com.qq.taf.jce.JceStruct s) {
        JceOutputStream out = new JceOutputStream();
        s.writeTo(out);
        return out.toByteArray();
    }

    @Test
    public void handshakeRoundTrip() {
        Map<String, String> extra = new HashMap<>();
        extra.put("k", "v");
        // 300 characters is more than JCE's one-byte string length can hold, so the random field
        // is written in the longer string form.
        char[] longText = new char[300];
        Arrays.fill(longText, 'x');
        // The values cross encoding widths: 70000 is beyond a short, -5 is negative, and the null
        // pre-shared key must read back as null.
        wns_request_handshake req = new wns_request_handshake(3, 22, 1, new String(longText), 70000,
                new key_share(-5, "kx"), 0, null, "tag", extra);

        wns_request_handshake back = new wns_request_handshake();
        back.readFrom(new JceInputStream(write(req)));

        assertEquals(3, back.version);
        assertEquals(22, back.content_type);
        assertEquals(300, back.random.length());
        assertEquals(70000, back.cipher_suite);
        assertEquals(-5, back.req_key_share.group);
        assertEquals("kx", back.req_key_share.key_exchange_data);
        assertNull(back.pre_share_key);
        assertEquals("tag", back.encrypt_tag);
        assertEquals(extra, back.extra);

        // Long.MAX_VALUE, 0, -1 and 40000 exercise the long encoding at its extremes and across
        // widths.
        WnsSpeedLatencyInfo latency = new WnsSpeedLatencyInfo(Long.MAX_VALUE, 0L, -1L, 40000L);
        WnsSpeedLatencyInfo latencyBack = new WnsSpeedLatencyInfo();
        latencyBack.readFrom(new JceInputStream(write(latency)));
        assertEquals(latency, latencyBack);
    }

    @Test
    public void rejectedInput() {
        wns_response_handshake rsp = new wns_response_handshake();
        rsp.random = "r";
        // Only random is set, so the written bytes end with that string, which the first bad input
        // cuts short.
        byte[] data = write(rsp);
        byte[][] bad = {
                Arrays.copyOf(data, data.length - 1), // the last string's length is cut off
                {0x06, 1, 'a'},                       // tag 0 is a string where an int is required
                {0x10, 1},                            // required tag 0 is missing
        };
        // fail throws an AssertionError, which the catch does not take, so any input that readFrom
        // accepts fails the test.
        for (byte[] input : bad) {
            try {
                new wns_response_handshake().readFrom(new JceInputStream(input));
                fail("accepted " + Arrays.toString(input));
            } catch (JceDecodeException expected) {
                // rejected
            }
        }
    }
}
