/*
 * Checks that the Light effect node's filter leaves a camera frame unchanged when the Light engine
 * stays off. A configure holding the node class is set on the node. A fake 2D texture 720 wide and
 * 1280 high is pushed through the filter's apply. The test then reads back the draw texture of the
 * first video channel image.
 */
package com.tencent.tavcam.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import com.tencent.tavcam.business.TAVCamContext;
import com.tencent.tavcam.base.common.core.CGSize;
import com.tencent.tavcam.base.common.core.CIContext;
import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.CMTime;
import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.common.core.TextureInfo;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.node.BaseEffectNode;
import com.tencent.tavcam.light.node.LightEffectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LightEffectNodeTest {

    @Test
    public void withoutTheLightSdkTheCameraFramePassesThroughUnchanged() {
        TAVCamContext.init(RuntimeEnvironment.getApplication());
        LightFilterConfigure configure = new LightFilterConfigure();
        // The node class is registered on the configure before the node receives it.
        configure.addNode(LightEffectNode.class, 1);
        LightEffectNode node = new LightEffectNode();
        node.setConfigure(configure);
        BaseEffectNode.Filter filter = node.createFilter();
        // isNeedApply returns true even for null input, so apply is always reached here.
        assertTrue(filter.isNeedApply(null));

        ImageParams params = new ImageParams();
        params.videoChannelImages.add(new ImageParams.ImageTrackPair(
                new CIImage(new TextureInfo(7, GLES20.GL_TEXTURE_2D, 720, 1280, 0))));
        // The time is 40 000 over 1 000 000, which is 0.04 s, and the render size matches the
        // 720×1280 input.
        filter.apply(params, new RenderInfo(new CMTime(40_000, 1000_000), new CGSize(720, 1280), new CIContext()));

        // The engine stays off (no Light resources, and its licence refuses), so the result is
        // the camera texture itself.
        TextureInfo result = params.videoChannelImages.get(0).getImage().getDrawTextureInfo();
        // Texture id 7 and height 1280 are those of the input texture, so the output is the input
        // itself.
        assertEquals(7, result.textureID);
        assertEquals(1280, result.height);
        filter.release();
    }
}
