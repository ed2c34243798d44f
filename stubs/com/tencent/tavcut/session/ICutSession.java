package com.tencent.tavcut.session;

import com.tencent.tavcut.composition.model.component.InputSource;
import com.tencent.tavcut.model.TextPlaceInfo;
import com.tencent.tavcut.render.player.IPlayer;
import com.tencent.tavcut.rendermodel.RenderModel;
import com.tencent.tavcut.rendermodel.component.IdentifyComponent;
import com.tencent.tavcut.rendermodel.entity.Entity;
import java.util.List;

/**
 * Stand-in for the TavCut render engine's edit session (the maker's closed SDK, not rebuilt). A session keeps
 * the render model that the editor's renderers build (entities with their components, input sources) and
 * hands it to its bound player on each flush; its listeners hear of the new model. Only the members the
 * app calls.
 */
public interface ICutSession {
    RenderModel getRenderModel();

    void setRenderModel(RenderModel renderModel);

    long getTotalDurationUs();

    IPlayer getPlayer();

    void bindPlayer(IPlayer player);

    void addSessionListener(ISessionListener listener);

    void removeSessionListener(ISessionListener listener);

    /** Adds the entity to the model and answers its id. */
    int addEntity(Entity entity);

    void removeEntity(int entityId);

    void addInputSource(InputSource inputSource);

    void removeInputSource(String key);

    /** Replaces the entity's component of the same type. */
    void updateComponent(int entityId, IdentifyComponent component);

    void registerFont(String fontFamily, String fontStyle, String fontPath);

    List<Integer> getEntitiesUnderPoint(float x, float y);

    TextPlaceInfo getEditableTextUnderPoint(float x, float y);

    List<TextPlaceInfo> getEditableTextByEntityId(int entityId);

    /** Applies the changes: the player gets the model, the listeners are told. */
    void flush();
}
