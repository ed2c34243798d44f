/*
 * Holds one shared engine that owns the current filter manager, a name-to-path map of AI model
 * files, and a list of listeners that are told when a manager is built. createFilterByModel must
 * run before getLightFilterManager, getRender, setRecordListener or restoreModel have anything to
 * work on. The manager hands each camera model back through recordCameraModelData, and
 * restoreModel later replays the stored model onto it.
 */
package com.tencent.ilive.effect.light.render.engine;

import android.text.TextUtils;

import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.listerner.CameraEngineListener;
import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.protocal.IFilterManager;
import com.tencent.ilive.effect.light.render.protocal.IRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.light.utils.FileUtils;

public class CameraLightEngine implements LightFilterManager.CameraModelCallback {


    public static final int AE = 1;
    public static final int LIGHT = 0;
    private Map<String, String> aiModelPathMap = new HashMap<>();

    /**
     * The JVM initialises instance when SingleHolder is first used, so every getInstance call
     * returns the same engine.
     */
    public static class SingleHolder {
        private static final CameraLightEngine instance = new CameraLightEngine();

        private SingleHolder() {
        }

        public static CameraLightEngine getInstance() {
            return instance;
        }
    }

    private IFilterManager filterManager;
    private CameraModel currentCameraModel;
    /**
     * An ArrayList with no duplicate check, so a listener added twice is notified twice.
     */
    private List<CameraEngineListener> mCameraEngineListeners = new ArrayList<>();

    public static final CameraLightEngine getInstance() {
        return SingleHolder.getInstance();
    }

    private void notifyFilterManagerCreated() {
        for (CameraEngineListener listener : mCameraEngineListeners) {
            listener.onFilterManagerCreated(filterManager);
        }
    }

    public void addCameraEngineListener(CameraEngineListener listener) {
        mCameraEngineListeners.add(listener);
    }

    /**
     * Afterwards the getters return null or empty values until createFilterByModel and
     * setLightAIModelPath run again.
     */
    public void clear() {
        currentCameraModel = null;
        mCameraEngineListeners.clear();
        aiModelPathMap.clear();
        filterManager = null;
    }

    /**
     * Any value other than 1, the AE constant, builds a new LightFilterManager; for 1 the current
     * manager stays and no listener is called.
     */
    public void createFilterByModel(int model) {
        if (model != 1) {
            filterManager = new LightFilterManager();
            // Registering as callback is what fills currentCameraModel, which restoreModel needs.
            filterManager.setCameraModelListener(this);
            notifyFilterManagerCreated();
        }
    }

    public String getAIModelPath(String modelName) {
        if (!TextUtils.isEmpty(modelName) && aiModelPathMap.containsKey(modelName)) {
            return aiModelPathMap.get(modelName);
        }
        // An empty name or an unregistered one gives an empty string, not null.
        return "";
    }

    /**
     * Returns the live map, so a caller's changes affect getAIModelPath.
     */
    public Map<String, String> getAiModelPathMap() {
        return aiModelPathMap;
    }

    public IFilterManager getLightFilterManager() {
        return filterManager;
    }

    public IRender getRender() {
        return (IRender) filterManager;
    }

    @Override
    public void recordCameraModelData(CameraModel cameraModel) {
        currentCameraModel = cameraModel;
    }

    public void removeCameraEngineListener(CameraEngineListener listener) {
        if (listener == null) {
            return;
        }
        mCameraEngineListeners.remove(listener);
    }

    public void restoreModel() {
        IFilterManager iFilterManager = filterManager;
        if (iFilterManager != null && currentCameraModel != null) {
            iFilterManager.updateCameraModel(currentCameraModel, -1);
        }
    }

    public void setLightAIModelPath(String modelName, String modelPath) {
        // A path is stored only when FileUtils reports that it exists, and a repeated name
        // replaces the earlier path.
        if (!TextUtils.isEmpty(modelName) && FileUtils.exists(modelPath)) {
            aiModelPathMap.put(modelName, modelPath);
        }
    }

    public void setRecordListener(RecordListener recordListener) {
        IFilterManager iFilterManager = filterManager;
        // Ignored while no manager exists, so this must follow createFilterByModel.
        if (iFilterManager != null) {
            iFilterManager.setRecordListener(recordListener);
        }
    }
}
