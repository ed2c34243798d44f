/*
 * Encodes and decodes messages from three protobuf runtimes and checks that the values survive the
 * trip. The rank tags and materials use full builder messages; the super-user menu and link-mic
 * events use nano messages. Each test builds a message, turns it into bytes, parses it back with
 * parseFrom or a builder's mergeFrom and compares fields. Two tests also cut bytes off the end and
 * expect the parser's exception. The tests share no state.
 */
package com.tencent.trpcprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.superuser.nano.Menu;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicEvent;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicList;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicLocationInfo;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicUser;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.Location;
import com.tencent.superuser.nano.iLiveSuperUserRsp;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.GetRankTagRsp;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.RankTag;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.RankTagList;
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaCategory;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/** Round trips of the messages that the services send and receive, one per runtime (Lite, V3, nano). */
public class GeneratedMessagesRoundTripTest {

    @Test
    public void anchorRankTagResponseRoundTrip() throws Exception {
        // The second tag sets only an act id and a score of -1, checking that a negative value
        // comes back intact and that the tags keep their order.
        GetRankTagRsp rsp = GetRankTagRsp.newBuilder()
                .setCode(0)
                .setMsg("ok")
                .setRankTagList(RankTagList.newBuilder()
                        .addRankTagList(RankTag.newBuilder().setActId(7L).setRankName("hour").setRank(3L).setHasColor(true))
                        .addRankTagList(RankTag.newBuilder().setActId(8L).setScore(-1L)))
                .build();

        // The repeated tags sit inside a nested RankTagList, so they come back through two message
        // levels.
        GetRankTagRsp back = GetRankTagRsp.parseFrom(rsp.toByteArray());

        assertEquals("ok", back.getMsg());
        assertEquals(2, back.getRankTagList().getRankTagListCount());
        RankTag first = back.getRankTagList().getRankTagList(0);
        assertEquals(7L, first.getActId());
        assertEquals("hour", first.getRankName());
        assertEquals(3L, first.getRank());
        assertTrue(first.getHasColor());
        assertEquals(-1L, back.getRankTagList().getRankTagList(1).getScore());
    }

    @Test
    public void materialPageAndCategoryRoundTrip() throws Exception {
        MaterialServer.stWSGetMaterialPageByCategroyRsp page = MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
                .addMaterials(stMetaMaterial.newBuilder().setPackageUrl("https://example.invalid/a.zip").setVersion(4))
                .setAttachInfo("next")
                .setIsFinish(1)
                .build();
        // Decodes with newBuilder().mergeFrom(...).build() instead of parseFrom, so the builder
        // path is covered too.
        MaterialServer.stWSGetMaterialPageByCategroyRsp pageBack =
                MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder().mergeFrom(page.toByteArray()).build();
        assertEquals("https://example.invalid/a.zip", pageBack.getMaterialsList().get(0).getPackageUrl());
        // getMaterialsList().get(0) and getMaterials(0) read the same repeated element through two
        // accessors.
        assertEquals(4, pageBack.getMaterials(0).getVersion());
        assertEquals("next", pageBack.getAttachInfo());
        assertEquals(1, pageBack.getIsFinish());

        // A map field keyed by category id; its value carries a nested sub-category list, which is
        // checked after the trip as well.
        MaterialServer.stWSBatchGetMaterialCategoryListRsp categories = MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder()
                .putCategorys("filter", stMetaCategory.newBuilder().setId("filter").setHash("h1")
                        .addSubCategory(stMetaCategory.newBuilder().setId("warm")).build())
                .build();
        MaterialServer.stWSBatchGetMaterialCategoryListRsp categoriesBack =
                MaterialServer.stWSBatchGetMaterialCategoryListRsp.parseFrom(categories.toByteArray());
        assertEquals("h1", categoriesBack.getCategorysMap().get("filter").getHash());
        assertEquals("warm", categoriesBack.getCategorysMap().get("filter").getSubCategory(0).getId());
    }

    @Test
    public void truncatedV3MessageIsRejected() {
        byte[] data = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                .setCategoryId("c").setSubcategoryId("s").setNum(100).build().toByteArray();
        try {
            // Arrays.copyOf with a shorter length keeps the first data.length - 3 bytes. fail
            // throws an AssertionError, which the catch does not take, so a parse that succeeds
            // fails the test.
            MaterialServer.stWSGetMaterialPageByCategroyReq.parseFrom(Arrays.copyOf(data, data.length - 3));
            fail("truncated message parsed");
        } catch (InvalidProtocolBufferException expected) {
            // the input ends inside a field
        }
    }

    @Test
    public void superUserMenuRoundTripAndMalformedInput() throws Exception {
        // Menu entries are raw byte arrays, here UTF-8 text.
        Menu menu = new Menu();
        menu.source = 2;
        menu.menu = new byte[][] {"spam".getBytes(StandardCharsets.UTF_8), "abuse".getBytes(StandardCharsets.UTF_8)};
        iLiveSuperUserRsp rsp = new iLiveSuperUserRsp();
        rsp.isSuper = 1;
        // The second Menu stays empty, to check empty repeated fields and that two different menus
        // do not compare equal.
        rsp.menu = new Menu[] {menu, new Menu()};

        byte[] data = MessageNano.toByteArray(rsp);
        iLiveSuperUserRsp back = iLiveSuperUserRsp.parseFrom(data);

        assertEquals(1, back.isSuper);
        assertEquals(2, back.menu.length);
        assertEquals(2, back.menu[0].source);
        assertArrayEquals("abuse".getBytes(StandardCharsets.UTF_8), back.menu[0].menu[1]);
        // The assertion needs a non-null, zero-length array for the menu that was never filled.
        assertEquals(0, back.menu[1].menu.length);
        assertFalse(MessageNano.messageNanoEquals(back.menu[0], back.menu[1]));

        // The same cut as the V3 test, but the nano runtime throws its own
        // InvalidProtocolBufferNanoException.
        try {
            iLiveSuperUserRsp.parseFrom(Arrays.copyOf(data, data.length - 3));
            fail("truncated message parsed");
        } catch (InvalidProtocolBufferNanoException expected) {
            // the last menu's length runs past the end
        }
    }

    @Test
    public void linkMicEventWithLocationMapRoundTrip() throws Exception {
        // Only x and width are set here; the Location under key 43 gets nothing set.
        Location where = new Location();
        where.x = 10;
        where.width = 360;
        LinkMicLocationInfo locations = new LinkMicLocationInfo();
        locations.borderWidth = 720;
        // Keyed by user id: 42 is the user in currentList, 43 maps to a Location with every field
        // at its default.
        locations.locations = new HashMap<>();
        locations.locations.put(42L, where);
        locations.locations.put(43L, new Location());
        LinkMicUser user = new LinkMicUser();
        user.uid = 42L;
        LinkMicEvent event = new LinkMicEvent();
        event.type = 2;
        event.list = new LinkMicList();
        event.list.currentList = new LinkMicUser[] {user};
        event.list.locations = locations;

        // Encodes and parses back in one step.
        LinkMicEvent back = LinkMicEvent.parseFrom(MessageNano.toByteArray(event));

        assertEquals(2, back.type);
        assertEquals(42L, back.list.currentList[0].uid);
        assertEquals(720, back.list.locations.borderWidth);
        // A Location with no field set still comes back as an entry, so the map keeps both keys
        // and 43's width reads 0.
        assertEquals(2, back.list.locations.locations.size());
        assertEquals(360, back.list.locations.locations.get(42L).width);
        assertEquals(10, back.list.locations.locations.get(42L).x);
        assertEquals(0, back.list.locations.locations.get(43L).width);
    }
}
