/*
 * Registers remote configs with the config framework. getAllConfigIds supplies the numeric config
 * ids, and getConfigReaderByClazz maps a config class to a new reader object by the class's simple
 * name. The id list and the reader cases are kept by hand in separate places, so adding a config
 * means touching both. The three cases without a number (AppSettingBannerConfig,
 * UgcLevelTimeReport, RewardConfig) are matched by name alone.
 */
package com.tencent.kandian.config.annotation.remote

import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigRegistry
import com.tencent.kandian.repo.aladdin.AppSettingBannerConfigReader
import com.tencent.kandian.repo.aladdin.Config132Reader
import com.tencent.kandian.repo.aladdin.Config215Reader
import com.tencent.kandian.repo.aladdin.Config240Reader
import com.tencent.kandian.repo.aladdin.Config242Reader
import com.tencent.kandian.repo.aladdin.Config273Reader
import com.tencent.kandian.repo.aladdin.Config277Reader
import com.tencent.kandian.repo.aladdin.Config279Reader
import com.tencent.kandian.repo.aladdin.Config281Reader
import com.tencent.kandian.repo.aladdin.Config354Reader
import com.tencent.kandian.repo.aladdin.Config355Reader
import com.tencent.kandian.repo.aladdin.Config388Reader
import com.tencent.kandian.repo.aladdin.Config401Reader
import com.tencent.kandian.repo.aladdin.Config410Reader
import com.tencent.kandian.repo.aladdin.Config430Reader
import com.tencent.kandian.repo.aladdin.Config436Reader
import com.tencent.kandian.repo.aladdin.Config450Reader
import com.tencent.kandian.repo.aladdin.Config454Reader
import com.tencent.kandian.repo.aladdin.Config462Reader
import com.tencent.kandian.repo.aladdin.Config468Reader
import com.tencent.kandian.repo.aladdin.Config469Reader
import com.tencent.kandian.repo.aladdin.Config494Reader
import com.tencent.kandian.repo.aladdin.Config511Reader
import com.tencent.kandian.repo.aladdin.Config512Reader
import com.tencent.kandian.repo.aladdin.Config513Reader
import com.tencent.kandian.repo.aladdin.Config525Reader
import com.tencent.kandian.repo.aladdin.Config528Reader
import com.tencent.kandian.repo.aladdin.Config531Reader
import com.tencent.kandian.repo.aladdin.Config533Reader
import com.tencent.kandian.repo.aladdin.Config538Reader
import com.tencent.kandian.repo.aladdin.Config539Reader
import com.tencent.kandian.repo.aladdin.Config543Reader
import com.tencent.kandian.repo.aladdin.Config545Reader
import com.tencent.kandian.repo.aladdin.Config546Reader
import com.tencent.kandian.repo.aladdin.Config555Reader
import com.tencent.kandian.repo.aladdin.Config558Reader
import com.tencent.kandian.repo.aladdin.Config559Reader
import com.tencent.kandian.repo.aladdin.Config560Reader
import com.tencent.kandian.repo.aladdin.Config564Reader
import com.tencent.kandian.repo.aladdin.Config566Reader
import com.tencent.kandian.repo.aladdin.Config579Reader
import com.tencent.kandian.repo.aladdin.Config581Reader
import com.tencent.kandian.repo.aladdin.Config582Reader
import com.tencent.kandian.repo.aladdin.Config589Reader
import com.tencent.kandian.repo.aladdin.Config595Reader
import com.tencent.kandian.repo.aladdin.RewardConfigReader
import com.tencent.kandian.repo.aladdin.UgcLevelTimeReportReader

/**
 * Holds no state: both methods build their results fresh on each call, so repeated calls return
 * equal results no matter when they are made.
 */
object RemoteConfigRegistryImpl : IRemoteConfigRegistry {

    /**
     * A new list is built on each call. It keeps the order written, which is not sorted, and holds
     * 47 ids with none repeated.
     */
    override fun getAllConfigIds(): List<Int> {
        return listOf(566, 545, 372, 533, 531, 512, 469, 215, 525, 277, 410, 513, 468,
            595, 354, 559, 281, 242, 279, 582, 401, 560, 355, 462, 430, 539, 450, 558, 454, 538,
            564, 511, 579, 273, 240, 436, 543, 522, 390, 589, 546, 388, 494, 528, 132, 555, 581
        )
    }

    /**
     * Lookup uses Class.simpleName only, so the package is ignored: any class whose simple name is
     * Config215, wherever it is declared, gets a Config215Reader. Each call creates a new reader
     * and nothing is cached. A name with no case returns null.
     */
    override fun <T> getConfigReaderByClazz(clazz: Class<T>): T? {
        // Each cast to T is unchecked because T is erased at runtime. A mismatch between clazz and
        // the reader type therefore does not fail here, but only where the caller first uses the
        // result as T. For example, simpleName "Config595" yields Config595Reader(), while
        // "Config999" falls to else and returns null.
        return when (clazz.simpleName) {
            "AppSettingBannerConfig" -> AppSettingBannerConfigReader() as T
            "UgcLevelTimeReport" -> UgcLevelTimeReportReader() as T
            "Config132" -> Config132Reader() as T
            "Config215" -> Config215Reader() as T
            "Config240" -> Config240Reader() as T
            "Config242" -> Config242Reader() as T
            "Config273" -> Config273Reader() as T
            "Config277" -> Config277Reader() as T
            "Config279" -> Config279Reader() as T
            "Config281" -> Config281Reader() as T
            "Config354" -> Config354Reader() as T
            "Config355" -> Config355Reader() as T
            "Config388" -> Config388Reader() as T
            "Config401" -> Config401Reader() as T
            "Config410" -> Config410Reader() as T
            "Config430" -> Config430Reader() as T
            "Config436" -> Config436Reader() as T
            "Config450" -> Config450Reader() as T
            "Config454" -> Config454Reader() as T
            "Config462" -> Config462Reader() as T
            "Config468" -> Config468Reader() as T
            "Config469" -> Config469Reader() as T
            "Config494" -> Config494Reader() as T
            "Config511" -> Config511Reader() as T
            "Config512" -> Config512Reader() as T
            "Config513" -> Config513Reader() as T
            "Config525" -> Config525Reader() as T
            "Config528" -> Config528Reader() as T
            "Config531" -> Config531Reader() as T
            "Config533" -> Config533Reader() as T
            "Config538" -> Config538Reader() as T
            "Config539" -> Config539Reader() as T
            "Config543" -> Config543Reader() as T
            "Config545" -> Config545Reader() as T
            "Config546" -> Config546Reader() as T
            "Config555" -> Config555Reader() as T
            "Config558" -> Config558Reader() as T
            "Config559" -> Config559Reader() as T
            "Config560" -> Config560Reader() as T
            "Config564" -> Config564Reader() as T
            "Config566" -> Config566Reader() as T
            "Config579" -> Config579Reader() as T
            "Config581" -> Config581Reader() as T
            "Config582" -> Config582Reader() as T
            "Config589" -> Config589Reader() as T
            "Config595" -> Config595Reader() as T
            "RewardConfig" -> RewardConfigReader() as T
            else -> null
        }
    }
}
