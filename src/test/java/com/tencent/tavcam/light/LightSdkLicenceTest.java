/*
 * Checks the return codes of LightSDKUtils.initAuth. It returns -1 when the licences are set to
 * null. It returns -2 when a licence with an asset path, an app id and an entry is set.
 * App.onCreate gives the application to the utilities first.
 */
package com.tencent.tavcam.light;

import static org.junit.Assert.assertEquals;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.light.model.LicencesData;
import com.tencent.tavcam.light.utils.LightSDKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LightSdkLicenceTest {

    @Test
    public void authFailsWithoutLicenceAndIsRefusedWithOne() {
        App.onCreate(RuntimeEnvironment.getApplication());
        LightSDKUtils.setLicences(null);
        assertEquals(-1, LightSDKUtils.initAuth());

        LicencesData licence = new LicencesData();
        licence.LICENSE = "assets://light.licence";
        licence.APP_ID = "app";
        licence.APP_ENTRY = "entry";
        LightSDKUtils.setLicences(licence);
        // The Light SDK's licence check stays in force: it is refused on this machine.
        assertEquals(-2, LightSDKUtils.initAuth());
    }
}
