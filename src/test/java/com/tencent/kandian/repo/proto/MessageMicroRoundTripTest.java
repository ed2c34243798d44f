/*
 * Round-trips the generated MessageMicro classes through toByteArray and mergeFrom, and feeds them
 * hand-made or truncated bytes. Nested messages are written only when their has-flag is set, and
 * unset fields read back as absent with default values. Repeated fields are read in both unpacked
 * and packed form. Malformed input must raise InvalidProtocolBufferMicroException and must leave
 * the source message unchanged.
 */
package com.tencent.kandian.repo.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tencent.kandian.repo.proto.bind_phone.bindPhone;
import com.tencent.kandian.repo.proto.cmd0xe7b.oidb_0xe7b;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import java.util.Arrays;

import org.junit.Test;

/** The MessageMicro messages through the protobuf-micro runtime: wire round trips and rejected input. */
public class MessageMicroRoundTripTest {

    @Test
    public void pushMessageItemRoundTrip() throws Exception {
        oidb_0xe7b.MessageItem item = new oidb_0xe7b.MessageItem();
        // This value needs more than 32 bits, so it checks that the 64-bit encoding is kept.
        item.uin.set(123456789012L);
        item.rowkey.set("row-1");
        // A negative int takes the long varint form on the wire and must decode back to -1.
        item.app_receiver.set(-1);
        item.msgid.set(1202L);
        item.ext_data.ext_json.set("{\"a\":1}");
        item.ext_data.friend_recomm_article.rpt_feeds_id.add(5L);
        item.ext_data.friend_recomm_article.rpt_feeds_id.add(6L);
        // Both levels of nesting need their flag before the repeated ids inside are written.
        item.ext_data.friend_recomm_article.setHasFlag(true);
        item.ext_data.setHasFlag(true);
        // A nested message whose own flag is not set is not sent, even with fields set inside it.
        item.notice_column.summary.set("not sent");

        // mergeFrom returns the message it filled, so a new message is parsed from the bytes in
        // one expression.
        oidb_0xe7b.MessageItem back = new oidb_0xe7b.MessageItem().mergeFrom(item.toByteArray());

        assertEquals(123456789012L, back.uin.get());
        assertEquals("row-1", back.rowkey.get());
        assertEquals(-1, back.app_receiver.get());
        assertEquals(1202L, back.msgid.get());
        assertTrue(back.ext_data.has());
        assertEquals("{\"a\":1}", back.ext_data.ext_json.get());
        assertEquals(Arrays.asList(5L, 6L), back.ext_data.friend_recomm_article.rpt_feeds_id.get());
        // The field was never written, so after parsing it is absent and its string reads as the
        // empty default.
        assertFalse(back.notice_column.has());
        assertEquals("", back.notice_column.summary.get());
        assertFalse(back.memo.has());
    }

    @Test
    public void wnsEnvelopeRoundTripAndPackedRepeatedInput() throws Exception {
        // The envelope as base/wns/Wns.kt builds it: set() copies a built header in, body is set with its flag.
        KDRequest.Header header = new KDRequest.Header();
        header.command.set("CmdDemo");
        header.kdid.set(88L);
        header.client_data.client_version.set("3.2.6");
        header.client_data.setHasFlag(true);
        KDRequest.Request request = new KDRequest.Request();
        request.header.set(header);
        // This change comes after the header was set into the request, and the decoded command is
        // still CmdDemo.
        header.command.set("changed after set");
        // The second argument sets the has-flag together with the bytes, so the body is written.
        request.body.set(ByteStringMicro.copyFromUtf8("payload"), true);

        KDRequest.Request back = new KDRequest.Request().mergeFrom(request.toByteArray());
        assertEquals("CmdDemo", back.header.command.get());
        assertEquals(88L, back.header.kdid.get());
        assertEquals("3.2.6", back.header.client_data.client_version.get());
        // login_sig was never set on the header, so it does not appear after the round trip.
        assertFalse(back.header.login_sig.has());
        assertEquals("payload", back.body.get().toStringUtf8());

        // field 1 (rpt_feeds_id) as one packed block: tag 10, length 3, values 1, 2, 3
        oidb_0xe7b.FriendRecommArticle article = new oidb_0xe7b.FriendRecommArticle()
                .mergeFrom(new byte[] {10, 3, 1, 2, 3, 16, 4});
        // The bytes end with tag 16, which is field 2 as a varint, followed by the value 4, so a
        // scalar field after the packed block is still read.
        assertEquals(Arrays.asList(1L, 2L, 3L), article.rpt_feeds_id.get());
        assertEquals(4, article.display_type.get());
    }

    @Test
    public void malformedInputIsRejected() {
        bindPhone.BindPhoneRequest request = new bindPhone.BindPhoneRequest();
        request.phone_number.set("13800000000");
        request.ver_code.set("1234");
        // The reference encoding. Each bad input below is derived from it or hand-written.
        byte[] data = request.toByteArray();
        byte[][] bad = {
                Arrays.copyOf(data, data.length - 2), // the last string runs past the end
                {(byte) 0x0f, 1},                     // wire type 7 does not exist
                {(byte) 0x80},                        // a tag varint cut short
        };
        // Each input goes to a new message. Only the expected exception counts as rejection, and
        // any other exception fails the test.
        for (byte[] input : bad) {
            try {
                new bindPhone.BindPhoneRequest().mergeFrom(input);
                fail("accepted " + Arrays.toString(input));
            } catch (InvalidProtocolBufferMicroException expected) {
                // rejected
            }
        }
        // The failed parses touched only new objects, so re-encoding the original gives the same
        // bytes.
        assertArrayEquals(data, request.toByteArray());
    }
}
