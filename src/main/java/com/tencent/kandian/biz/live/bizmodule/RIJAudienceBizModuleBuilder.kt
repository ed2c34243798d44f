/*
 * Supplies the audience room's module set. It replaces the two gift panel modules with subclasses
 * that show or hide their gift view based on a remote config value. It also adds a module that, on
 * room entry, tells the data report service that business parameters are ready. The anchor and
 * screen-capture module sets reuse that same report-notify module.
 */
package com.tencent.kandian.biz.live.bizmodule

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.falco.base.libapi.datareport.DataReportInterface
import com.tencent.ilive.audiencepages.room.bizmodule.GiftPanelModule
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudGiftPanelModule
import com.tencent.ilive.audiencepages.room.roomconfig.AudienceEntBootModules
import com.tencent.ilive.base.bizmodule.BootBizModules
import com.tencent.ilive.bizmodules.AudienceBizModuleBuilder
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config579

class RIJAudienceBizModuleBuilder : AudienceBizModuleBuilder() {

    companion object {
        const val TAG = "RIJAudienceBizModuleBuilder"

        /**
         * True only when the remote giftEntranceDisable value equals 0; any other value, such as
         * 1, hides the gift entrance.
         */
        fun showGiftEntrance(): Boolean {
            return 0 == RemoteConfig.get(Config579::class.java).giftEntranceDisable()
        }
    }

    override fun build(bundle: Bundle?): BootBizModules {
        return RIJAudienceEntBootModules()
    }

    class RIJAudienceEntBootModules : AudienceEntBootModules() {
        override fun onCreateNormalBizModules() {
            super.onCreateNormalBizModules()
            // These are assigned after super.onCreateNormalBizModules(), so they overwrite any
            // gift panel modules the parent assigned.
            giftPanelModule = RIJGiftPanelModule()
            landAudGiftPanelModule = RIJLandAudGiftPanelModule()
            addNormalLayoutBizModules(RIJReportNotifyModule())
        }
    }

    class RIJGiftPanelModule : GiftPanelModule() {
        override fun onCreate(context: Context?) {
            super.onCreate(context)
            // The flag is read once at creation, so a config change does not affect a panel that
            // is already created.
            mGiftView.visibility = if (showGiftEntrance()) View.VISIBLE else View.GONE
        }
    }

    class RIJLandAudGiftPanelModule : LandAudGiftPanelModule() {
        override fun onCreate(context: Context?) {
            super.onCreate(context)
            mGiftView.visibility = if (showGiftEntrance()) View.VISIBLE else View.GONE
        }
    }

    public class RIJReportNotifyModule : RoomBizModule() {
        override fun onEnterRoom(outEnter: Boolean) {
            super.onEnterRoom(outEnter)
            // If no data report service is registered, the notification is skipped but the log
            // line still runs.
            getRoomEngine().getService(DataReportInterface::class.java)?.notifyBizParamsReady()
            QLog.i(TAG, "[onEnterRoom], dataReport notifyBizParamsReady")
        }
    }
}
