/*
 * Keeps a render model inside a RenderModelHolder, applies edits to its entities, components,
 * input sources, painting and clip assets, and turns each edit into an UpdateCommand on a queue.
 * Incremental commands (component update, entity add or remove, input source, light asset data)
 * describe single changes, while ReloadAsset and UpdatePlayer ask for a coarse rebuild and are
 * queued only once clip assets exist. A caller drains the queue with consume, checks it with
 * needUpdatePlayer and needUpdateAsset, then passes it to flushCommand, which replays the
 * incremental commands on renderChainManager and reports the timeline duration.
 */
package com.tencent.tavcut.composition.dataprocessor

import com.tencent.tavcut.composition.model.component.AudioSource
import com.tencent.tavcut.composition.model.component.BackgroundFillMode
import com.tencent.tavcut.composition.model.component.CustomGraph
import com.tencent.tavcut.composition.model.component.EntityIdentifier
import com.tencent.tavcut.composition.model.component.Image
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.MultiMedia
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.composition.model.component.Priority
import com.tencent.tavcut.composition.model.component.ScreenTransform
import com.tencent.tavcut.composition.model.component.SingleMedia
import com.tencent.tavcut.composition.model.component.TimeOffset
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.composition.model.component.Transition
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.model.Painting
import com.tencent.tavcut.render.IRenderChainManager
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.VoiceEnum
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.rendermodel.inputsource.InputSourceType
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

class RenderDataDispatcher {

    /**
     * Replaced as a whole by initRenderModel; every query and edit reads whichever holder is
     * current, so references to entities taken before a replacement are not updated.
     */
    private var mutableRenderModel: RenderModelHolder = RenderModelHolder(RenderModel())

    // 生成器生成下一个ID
    private val entityIdGenerator = AtomicInteger(0)
    /**
     * Both generators use incrementAndGet, so a new ID is one above the stored value;
     * initRenderModel seeds them with the model's current maximum IDs so that copies made by
     * addEntity do not collide with existing ones.
     */
    private val componentIdGenerator = AtomicInteger(0)

    /**
     * Holds one listener; addDataChangeListener overwrites it, and in this class it is told only
     * about voice changer updates.
     */
    private var dataChangeListener: IDataChangeListener? = null

    /**
     * When null, flushCommand skips every render call and reports duration 0, and needUpdateAsset
     * treats the movie duration as 0.
     */
    var renderChainManager: IRenderChainManager?= null

    // 是否开启差量更新的功能
    private var enableDynamicEntity = false

    var templateDir = "/"

    val clipAssets: List<ClipSource>
        get() = mutableRenderModel.clipAssets

    val renderModel: RenderModel
        get() = mutableRenderModel.renderModel

    /**
     * 根节点的id。
     */
    val rootId: Int
        get() = mutableRenderModel.renderRootId


    private val commandQueue = CommandQueue()


    /**
     * Readiness means at least one clip asset is set; before that, notifyEntityChanged and
     * notifyPlayerChanged queue nothing.
     */
    private fun checkSourceIsReady() = mutableRenderModel.clipAssets.isNotEmpty()

    /**
     * Removes from the model only and queues no command, unlike removeEntity.
     */
    internal fun internalRemoveEntity(entityId: Int) {
        mutableRenderModel.removeEntity(entityId)
    }

    /**
     * 更新成功之后返回true，否则返回false。
     */
    fun internalUpdateComponent(originEntityId: Int, component: IdentifyComponent): Boolean {
        val entity = mutableRenderModel.queryByEntityId(originEntityId) ?: return false
        // Walks the components in order, and any single-PAG-template component seen before a match
        // queues a ReloadAsset even if nothing ends up being updated. The first component whose
        // data has the same exact class and differs is overwritten. For example, with components
        // [A(x), A(y)] and incoming A(x), the first is equal and skipped, so the second is set to
        // A(x).
        entity.components.forEach {
            if (isSinglePagTemplate(it)) {
                notifyEntityChanged()
            }
            if (it.data::class == component.data::class) {
                if (it.data != component.data) {
                    mutableRenderModel.updateComponent(it.id, component.data)
                    return true
                }
            }
        }
        // Reached when the entity has no component of that class, or every such component already
        // holds equal data.
        return false
    }

    private fun generateComponentId(): Int {
        return componentIdGenerator.incrementAndGet()
    }

    private fun generateEntityId(): Int {
        return entityIdGenerator.incrementAndGet()
    }

    /********* ------updatePainting相关------ **********/

    /**
     * 根据[MultiMedia] 和 [Painting] 得到更新的 [MultiMedia]。
     */
    fun updatedMultiMediaByPainting(
        componentId: Int, originMultiMedia: MultiMedia, painting: Painting): MultiMedia {
        // Non-null only in PAG fill mode.
        val backgroundPagPath = getBackgroundPagPath(painting)
        // The size is compared before the copy, so any change of render size asks for a player
        // update (which is queued only when clips exist).
        if (originMultiMedia.size != painting.renderSize) {
            notifyPlayerChanged()
        }
        // A non-empty PAG path wins over the colour: PAG mode with path "a.pag" gives colour ""
        // and path "a.pag", while any other mode keeps painting.backgroundColor and sets path "".
        val multiMedia = originMultiMedia.copy(
            fillScale = painting.fillScale,
            size = painting.renderSize,
            backgroundFillMode = painting.backgroundFillMode.value,
            backgroundColor = if (backgroundPagPath.isNullOrEmpty()) painting.backgroundColor else "",
            backgroundPagPath =backgroundPagPath ?: "",
        )
        // The render size is pushed to the model's properties on every call, even when nothing
        // changed.
        multiMedia.size?.let { mutableRenderModel.updatePropertiesSize(it) }
        // Writes only on a real change; the returned copy lets handleUpdatePainting detect that
        // change by comparing it to the original.
        if (multiMedia != originMultiMedia) {
            mutableRenderModel.updateComponent(componentId, multiMedia)
        }
        return multiMedia
    }

    /**
     * 背景填充模式为PAG时返回pag路径，否则返回null
     */
    private fun getBackgroundPagPath(painting: Painting): String? {
        val backgroundFillMode = painting.backgroundFillMode
        val pagPath = if (backgroundFillMode == BackgroundFillMode.PAG) painting.pagPath else null
        return pagPath
    }

    // PAG组件中存在以视频源替换的图层时视为单PAG模板
    private fun isSinglePagTemplate(component: IdentifyComponent): Boolean {
        // True when a PAGAsset replaces at least one layer with the source keyed VIDEO_SOURCE_KEY.
        if (component.data is PAGAsset &&
            (component.data as PAGAsset).replacement.any {
                it.src == VIDEO_SOURCE_KEY
            }) {
            return true
        }
        return false
    }

    /**
     * Image and CustomGraph data force a full reload; any other data is sent as an incremental
     * UpdateComponent.
     */
    private fun isDynamicComponent(component: Any): Boolean {
        return component.let {
            it !is Image && it !is CustomGraph
        }
    }

    /**
     * Audio clip inputs are never pushed incrementally and fall back to ReloadAsset.
     */
    private fun isDynamicInputSource(inputSource: InputSource): Boolean {
        return inputSource.type != InputSourceType.AudioClipData.name
    }

    /**
     * With the flag off, every entity goes down the ReloadAsset path.
     */
    private fun isDynamicEntity(entity: Entity): Boolean {
        if (enableDynamicEntity.not()) {
            return false
        }
        // Matches the exact data class, so subclasses of these types do not count. An entity with
        // no components and no children passes, because all on an empty list is true.
        val isDynamic = entity.components.all {
            when (it.data::class) {
                EntityIdentifier::class,
                Priority::class,
                PAGAsset::class,
                TimeOffset::class,
                ScreenTransform::class,
                AudioSource::class,
                SingleMedia::class,
                Image::class,
                Transition::class -> true
                else -> false
            }
        }
        // Recurses through the whole subtree: one non-dynamic descendant makes the root
        // non-dynamic.
        val isDynamicChildrenEntity = entity.children.all { isDynamicEntity(it) }
        return isDynamic && isDynamicChildrenEntity
    }

    /**
     * Only the first Transition component is handled: its resource path and duration are blanked
     * in place. It returns true even when they were already blank, which makes removeEntity keep
     * the entity.
     */
    private fun clearTransitionSource(entityId: Int): Boolean {
        val entity = queryByEntityId(entityId)
        entity?.components?.forEach {
            val data = it.data
            if (data is Transition) {
                if (internalUpdateComponent(entityId, it.copy(data = data.copy(resourcePath = "", duration = 0)))) {
                    notifyEntityChanged()
                }
                return true
            }
        }

        return false
    }

    /**
     * Touches only the first MultiMedia component of the first entity that has one. It goes
     * through internalUpdateComponent, so it queues nothing itself and leaves notification to
     * setClipAssets.
     */
    private fun enableImageEffect(enable: Boolean) {
        queryByComponent(MultiMedia::class).firstOrNull()?.let {
            it.components.find { it1 -> it1.data is MultiMedia }?.let { component ->
                val data = (component.data as MultiMedia).copy(enableImageEffect = enable)
                internalUpdateComponent(it.id, component.copy(data = data))
            }
        }
    }

    // ------------------------------ external api------------------------------
    fun queryByEntityId(entityId: Int): Entity? {
        return mutableRenderModel.queryByEntityId(entityId)
    }

    fun <T : Any> queryByComponent(clazz: KClass<T>): List<Entity> {
        // Lookup is by qualified class name; a class without one, such as an anonymous class, is
        // looked up as "".
        return mutableRenderModel.queryByComponent(clazz.qualifiedName ?: "")
    }

    fun <T> queryComponentByEntityId(entityId: Int, expectClazz: KClass<*>): T? {
        return mutableRenderModel.queryComponentByEntityId(entityId, expectClazz)
    }

    fun <T : Any> hasComponent(clazz: KClass<T>): Boolean {
        return queryByComponent(clazz).any()
    }

    fun <T> queryComponentsByType(expectClazz: KClass<*>): List<T> {
        return mutableRenderModel.queryComponentsByType(expectClazz)
    }

    fun queryEffectIndex(entityIds: List<Int>): Map<Int, Int> {
        return mutableRenderModel.queryEntityIndex(entityIds)
    }

    fun setClipAssets(clips: List<ClipSource>, modifyClipsDuration: Boolean = true,
                      enableImageEffect: Boolean = false) {
        // Captured before the assets are set: the first assignment asks for UpdatePlayer and later
        // ones for ReloadAsset. Setting an empty list queues nothing, because readiness is checked
        // after the assignment.
        val putSourceIni = clipAssets.isEmpty()
        mutableRenderModel.setClipAssets(clips, modifyClipsDuration)
        enableImageEffect(enableImageEffect)
        if (putSourceIni) {
            notifyPlayerChanged()
        } else {
            notifyEntityChanged()
        }
    }

    fun setLightAssetData(key: String, value: String) {
        mutableRenderModel.setLightAssetData(key, value)
        // Queued regardless of clip readiness or the dynamic flag.
        commandQueue.enqueue(UpdateCommand.UpdateLightAssetData(key, value))
    }

    fun setPainting(painting: Painting) {
        // Stores the painting only, without touching MultiMedia or ScreenTransform components or
        // queueing anything; updatePainting does those.
        mutableRenderModel.setPainting(painting)
    }

    fun setVoiceChangerConfig(config: List<VoiceEnum>?) {
        // The listener is called only when the holder reports that the config changed.
        if (mutableRenderModel.setVoiceChangerConfig(config)) {
            dataChangeListener?.onVoiceChangerUpdate(config)
        }
    }

    fun updateTimeLine(timeLine: List<Timeline>) {
        // Queues no command; the new timeline shows up through needUpdateAsset and the duration in
        // flushCommand.
        mutableRenderModel.updateTimeLine(timeLine)
    }

    fun removeEntity(entityId: Int) {
        // An entity carrying a Transition is kept with its transition blanked instead of being
        // removed.
        if (clearTransitionSource(entityId)) {
            return
        }
        val entity = queryByEntityId(entityId)
        if (entity != null) {
            // The entity was fetched beforehand, so the dynamic check still sees its components
            // and children after removal from the model.
            mutableRenderModel.removeEntity(entityId)
            if (isDynamicEntity(entity)) {
                commandQueue.enqueue(UpdateCommand.RemoveEntity(entityId))
            } else {
                notifyEntityChanged()
            }
        }
    }

    fun addAndNotifyEntityChanged(entity: Entity, parentId: Int, index: Int = -1): Entity {
        val result = addEntity(entity, parentId, index)
        if (isDynamicEntity(result)) {
            // The child index is read after insertion, so a requested index of -1 is sent as the
            // position the entity actually took.
            commandQueue.enqueue(
                UpdateCommand.AddEntity(
                    parentId,
                    mutableRenderModel.queryEntityIndex(result.id),
                    result
                )
            )
        } else {
            notifyEntityChanged()
        }
        return result
    }

    /**
     * 添加实体，添加之后会重新生成实体和组件的ID，完整拷贝[entity]对象结构。
     * 注：添加完实体后需要调用[notifyEntityChanged]来通知更新。
     */
    fun addEntity(entity: Entity, parentId: Int, index: Int = -1): Entity {
        // The entity and its own components get fresh IDs and the component back-references point
        // to the new entity ID. The caller's entity is not inserted; the rebuilt copy is inserted
        // and returned.
        val newEntityId = generateEntityId()
        val entityResult = entity.copy(id = newEntityId)
        val components = mutableListOf<IdentifyComponent>()
        entity.components.forEach { component ->
            components.add(
                component.copy(
                    id = generateComponentId(),
                    entityId = newEntityId
                )
            )
        }
        val entityResultWithComponents = entityResult.copy(
            components = components
        )
        mutableRenderModel.addEntity(parentId, entityResultWithComponents, index)
        return entityResultWithComponents
    }

    fun addInputSource(inputSource: InputSource) {
        val originInput = accessInputSource(inputSource.key)
        // Compared with the entry under the same key; re-adding an equal source updates the model
        // but queues nothing.
        val newInput = inputSource != originInput
        mutableRenderModel.addInputSource(inputSource)
        if (newInput) {
            if (enableDynamicEntity && isDynamicInputSource(inputSource)) {
                commandQueue.enqueue(UpdateCommand.UpdateInputSource(inputSource))
            } else {
                notifyEntityChanged()
            }
        }
    }

    fun removeInputSource(sourceKey: String): InputSource? {
        // Queues no command and does not notify.
        return mutableRenderModel.removeInputSource(sourceKey)
    }

    fun accessInputSource(sourceKey: String): InputSource? {
        return mutableRenderModel.accessInputSource(sourceKey)
    }

    fun addDataChangeListener(listener: IDataChangeListener) {
        this.dataChangeListener = listener
    }

    /**
     * 更新实体下标，更新成功时通知实体变化
     */
    fun updateEffectIndex(entityId: Int, index: Int): Boolean {
        if (mutableRenderModel.updateEntityIndex(entityId, index)) {
            notifyEntityChanged()
            return true
        }
        return false
    }

    /**
     * 更新画布设置
     */
    fun updatePainting(painting: Painting) {
        // Stops when the holder reports the painting unchanged.
        val updated = mutableRenderModel.setPainting(painting)
        if (!updated) {
            return
        }
        // Only entities holding a MultiMedia component are visited; their ScreenTransform is
        // replaced by the painting's when that one is non-null.
        queryByComponent(MultiMedia::class).forEach { entity ->
            entity.components.forEach { component ->
                when (component.data) {
                    is ScreenTransform -> {
                        val data = component.data
                        val transform = painting.screenTransform ?: data
                        if (data != transform) {
                            // Goes through updateComponent, so the transform is sent as an
                            // incremental UpdateComponent when clips exist.
                            updateComponent(entity.id, component.copy(data = transform))
                        }
                    }
                    is MultiMedia -> {
                        handleUpdatePainting(component, painting)
                    }
                    else -> {}
                }
            }
        }
    }

    fun handleUpdatePainting(identifyComponent: IdentifyComponent, painting: Painting) {
        val multiMedia = identifyComponent.data as MultiMedia
        // That call already wrote the model and may have queued UpdatePlayer; a changed result
        // additionally queues ReloadAsset.
        val result = updatedMultiMediaByPainting(identifyComponent.id, multiMedia, painting)
        if (multiMedia != result) {
            if (checkSourceIsReady()) {
                notifyEntityChanged()
            }
        }
    }

    fun initRenderModel(renderModel: RenderModel) {
        this.mutableRenderModel = RenderModelHolder(renderModel)
        // Seeding with the maximum IDs makes the next generated IDs max+1.
        entityIdGenerator.set(mutableRenderModel.getMaxEntityId())
        componentIdGenerator.set(mutableRenderModel.getMaxComponentId())
        notifyPlayerChanged()
    }

    /**
     * 通知data发生变化，加入重新加载asset的命令
     */
    fun notifyEntityChanged() {
        if (!checkSourceIsReady()) {
            return
        }
        // Queued once per call, so several edits can leave several ReloadAsset entries in one
        // batch.
        commandQueue.enqueue(UpdateCommand.ReloadAsset)
    }

    private fun notifyPlayerChanged() {
        if (!checkSourceIsReady()) {
            return
        }
        commandQueue.enqueue(UpdateCommand.UpdatePlayer)
    }

    /**
     * 更新实体组件，可差量更新的组件加入更新队列，否则重新加载asset
     */
    fun updateComponent(originEntityId: Int, component: IdentifyComponent) {
        // After a successful update, the component stored in the model is fetched again and that
        // stored version is what gets queued.
        if (internalUpdateComponent(originEntityId, component.copy())) {
            if (checkSourceIsReady()) {
                queryByEntityId(originEntityId)?.components?.find {
                    it.data::class == component.data::class
                }?.let {
                    if (isDynamicComponent(it.data)) {
                        commandQueue.enqueue(UpdateCommand.UpdateComponent(
                            originEntityId,
                            it
                        ))
                    } else {
                        notifyEntityChanged()
                    }
                }
            }
        }
    }

    fun needUpdatePlayer(commands: List<UpdateCommand>): Boolean {
        return commands.contains(UpdateCommand.UpdatePlayer)
    }

    /**
     * 时间轴时长超过当前播放时长时需要重新加载asset
     */
    fun needUpdateAsset(commands: List<UpdateCommand>): Boolean {
        // Otherwise a reload is needed only when the timeline outlasts the playing movie. For
        // example, TimeOffsets (0, 5000) and (3000, 4000) end at 7000, which exceeds a movie
        // duration of 6000, so the result is true.
        if (commands.contains(UpdateCommand.ReloadAsset)) {
            return true
        }
        val timeLine = mutableRenderModel.mutableEntity.components.values
            .filterIsInstance<TimeOffset>()
        val lineDuration = timeLine.maxOfOrNull { it.startOffset + it.duration } ?: 0L
        val movieDuration = renderChainManager?.movieControllerDuration ?: 0L

        return lineDuration > movieDuration
    }

    fun consume(): List<UpdateCommand> {
        return commandQueue.drainCommands()
    }

    fun flushCommand(commands: List<UpdateCommand>) {
        // 先更新资源，再处理其余命令
        commands.forEach { command ->
            if (command is UpdateCommand.UpdateInputSource) {
                renderChainManager?.updateResource(command.inputSource)
            }
        }
        // ReloadAsset and UpdatePlayer are ignored here; the caller acts on them through
        // needUpdateAsset and needUpdatePlayer.
        commands.forEach { command ->
            when (command) {
                is UpdateCommand.UpdateComponent -> {
                    renderChainManager?.updateComponent(command.entityId, command.component)
                }
                is UpdateCommand.AddEntity -> {
                    renderChainManager?.addEntity(command.parentId, command.childIndex, command.entity)
                }
                is UpdateCommand.RemoveEntity -> {
                    renderChainManager?.removeEntity(command.entityId)
                }
                is UpdateCommand.UpdateLightAssetData -> {
                    renderChainManager?.setAssetData(command.key, command.value)
                }
                else -> {}
            }
        }
        // The furthest TimeOffset end is used; with no TimeOffset the clip assets duration is
        // used, and 0 when there is no manager. It is reported on every flush, even for an empty
        // batch.
        val duration = mutableRenderModel.mutableEntity.components.values
            .filterIsInstance<TimeOffset>()
            .takeIf { it.isNotEmpty() }
            ?.let { list ->
                list.maxOfOrNull { it.startOffset + it.duration }
            }
            ?: renderChainManager?.clipAssetsDuration ?: 0L
        renderChainManager?.notifyDurationChange(duration)
    }

    class CommandQueue {

        private var pendingCommands: MutableList<UpdateCommand> = mutableListOf()

        /**
         * Both methods lock the queue, so enqueueing from other threads cannot interleave with a
         * drain.
         */
        @Synchronized
        fun enqueue(command: UpdateCommand) {
            pendingCommands.add(command)
        }

        @Synchronized
        fun drainCommands(): List<UpdateCommand> {
            // The list is swapped instead of copied: the caller owns the returned list, and later
            // enqueues go to a fresh one.
            val drained = pendingCommands
            pendingCommands = mutableListOf()
            return drained
        }

    }

    companion object {
        const val FLAG_UPDATE_PLAYER = 1 shl 2
        const val FLAG_UPDATE_ASSET = 1 shl 1

        const val TRANSITION_NAME = "transition"
        /**
         * The replacement source key that marks a PAGAsset as a single-PAG template in
         * isSinglePagTemplate.
         */
        const val VIDEO_SOURCE_KEY = "videoSource"

    }
}
