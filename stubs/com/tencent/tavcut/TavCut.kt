package com.tencent.tavcut

import android.content.Context
import android.view.ViewGroup
import com.tencent.tavcut.config.DynamicSoConfig
import com.tencent.tavcut.model.PagEffectData
import com.tencent.tavcut.render.audio.wave.AudioWaveDataManager
import com.tencent.tavcut.render.exporter.CutExporter
import com.tencent.tavcut.render.exporter.IExporter
import com.tencent.tavcut.render.player.CutPlayer
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.creator.ComponentCreator
import com.tencent.tavcut.rendermodel.creator.EntityCreator
import com.tencent.tavcut.rendermodel.creator.InputSourceCreator
import com.tencent.tavcut.session.CutSession
import com.tencent.tavcut.session.ICutSession
import java.io.File
import org.libpag.PAGFile
import org.light.LightAsset

/**
 * Stand-in for the TavCut render engine (the maker's closed SDK, not served). It keeps the state
 * the app's code asks about: whether it was started, where the light assets were installed, and
 * which dynamic libraries load. It renders nothing; loadSo loads each library with System.load and
 * fails when one is missing or can't load. Sessions, players and exporters are the stand-ins of
 * session/ and render/: they keep the model, time and state; nothing is drawn or written.
 */
object TavCut {
    private const val ABILITY_VERSION = "0"

    @Volatile
    private var lightAssetsDir: String? = null

    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context, licencePath: String, appId: String, appEntry: String) {
        isInitialized = true
    }

    @JvmStatic
    fun getAbilityVersion(): String = ABILITY_VERSION

    /**
     * Remembers the folder of the light assets; a folder that doesn't exist installs nothing.
     */
    @JvmStatic
    fun installLightAssets(dir: String) {
        if (File(dir).isDirectory) lightAssetsDir = dir
    }

    @JvmStatic
    fun isLightAssetsInstalled(): Boolean = lightAssetsDir != null

    /**
     * True when every library was found and loaded.
     */
    @JvmStatic
    fun loadSo(configs: List<DynamicSoConfig>): Boolean = configs.all {
        try {
            File(it.soPath).isFile && run { System.load(it.soPath); true }
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    val componentCreator = ComponentCreator()

    @JvmStatic
    val entityCreator = EntityCreator()

    @JvmStatic
    val inputSourceCreator = InputSourceCreator()

    @JvmStatic
    fun createSession(): ICutSession = CutSession()

    /**
     * The player shows nothing in the container: it keeps the time of the model its session hands it.
     */
    @JvmStatic
    fun createPlayer(container: ViewGroup): IPlayer = CutPlayer()

    @JvmStatic
    fun createExporter(renderModel: RenderModel): IExporter = CutExporter(renderModel)

    /**
     * The engine's template parser is not here: no template file is read into a render model (null), so a
     * session keeps the model its renderers build.
     */
    @JvmStatic
    fun loadOrCreateTemplate(templatePath: String?): RenderModel? = null

    /**
     * The template's light asset (null when its file is missing), as the Light stand-in loads it: it reads nothing.
     */
    @JvmStatic
    fun loadLightAsset(templatePath: String): LightAsset? = LightAsset.Load(templatePath, 0)

    /**
     * The AI abilities of [presetKeys] that the template needs: the template parser is not here, none is read.
     */
    @JvmStatic
    fun getNeedAiAbilities(templatePath: String, presetKeys: List<String>): List<String> = emptyList()

    /**
     * The PAG file's description; null when the file can't be loaded. Its layers are not read.
     */
    @JvmStatic
    fun parsePAGFile(path: String): PagEffectData? =
        PAGFile.Load(path)?.let { PagEffectData(filePath = it.path()) }

    private val audioWaveDataManager = AudioWaveDataManager()

    /**
     * The engine's audio wave capture; it decodes nothing here.
     */
    @JvmStatic
    fun getAudioWaveDataManager(): AudioWaveDataManager = audioWaveDataManager
}
