package com.tencent.ilive.base.bizmodule;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.base.event.ModuleEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.livesdk.roomengine.RoomEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The biz modules of one page and its layout. The layout has a root and three layers (bottom, normal, top),
 * each made by its onCreate*Layout; the modules of each layer are added by its onCreate*BizModules. onCreate
 * builds both, then creates the modules in the order they were added, and passes them the page's lifecycle.
 */
public abstract class BootBizModules extends BizModule {
    public static final int LAYER_ROOT = 0;
    public static final int LAYER_BOTTOM = 1;
    public static final int LAYER_NORMAL = 2;
    public static final int LAYER_TOP = 3;

    public List<BizModule> bizModules = new ArrayList<>();
    private final List<ViewGroup> uiLayoutList = new ArrayList<>();
    private boolean created;
    private FrameLayout pageView;

    /**
     * Called by the page before onCreate.
     */
    public void init(LifecycleOwner lifecycleOwner, ComponentFactory componentFactory, RoomEngine roomEngine) {
        this.mLifecycleOwner = lifecycleOwner;
        this.componentFactory = componentFactory;
        this.roomEngine = roomEngine;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        if (moduleEvent == null) {
            moduleEvent = new ModuleEvent(mLifecycleOwner);
        }
        onCreateView();
    }

    /**
     * Builds the layers and the modules once; later calls do nothing.
     */
    public void onCreateView() {
        if (created || context == null) {
            return;
        }
        created = true;
        FrameLayout root = new FrameLayout(context);
        rootView = root;
        // the page's view holds the root from the start, as the page does once shown: modules that find the page's
        // layers from their root's parent (AnchorLinkMicAVModule) find them while they are created
        pageView = new FrameLayout(context);
        pageView.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        uiLayoutList.add(root);
        ViewGroup bottom = onCreateBottomLayout();
        ViewGroup normal = onCreateNormalLayout();
        ViewGroup top = onCreateTopLayout();
        for (ViewGroup layer : new ViewGroup[]{bottom, normal, top}) {
            uiLayoutList.add(layer);
            if (layer != null) {
                root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        onCreateBottomBizModules();
        onCreateNormalBizModules();
        onCreateTopBizModules();
        BizModuleBaseAdapter adapter = getBizModuleAdapter();
        BizModuleContext bizModuleContext = getBizModuleContext();
        for (BizModule module : new ArrayList<>(bizModules)) {
            module.attach(moduleEvent, componentFactory, rootView, mLifecycleOwner, roomEngine, adapter);
            if (module instanceof BaseBizModule && bizModuleContext != null) {
                ((BaseBizModule) module).setBizLogicContext(bizModuleContext);
            }
            addBizModuleExtData(module);
            module.onCreate(context);
            if (mLifecycleOwner != null) {
                mLifecycleOwner.getLifecycle().addObserver(module);
            }
        }
    }

    public View getLayout() {
        return pageView;
    }

    public List<ViewGroup> getUiLayoutList() {
        return uiLayoutList;
    }

    public ModuleEvent getModuleEvent() {
        return moduleEvent;
    }

    public ViewGroup onCreateBottomLayout() {
        return null;
    }

    public ViewGroup onCreateNormalLayout() {
        return null;
    }

    public ViewGroup onCreateTopLayout() {
        return null;
    }

    public void onCreateBottomBizModules() {
    }

    public void onCreateNormalBizModules() {
    }

    public void onCreateTopBizModules() {
    }

    public boolean addBottomLayoutBizModules(BizModule module) {
        return addModule(module);
    }

    public boolean addNormalLayoutBizModules(BizModule module) {
        return addModule(module);
    }

    public boolean addTopLayoutBizModules(BizModule module) {
        return addModule(module);
    }

    private boolean addModule(BizModule module) {
        if (module == null || bizModules.contains(module)) {
            return false;
        }
        return bizModules.add(module);
    }

    public BizModuleBaseAdapter getBizModuleAdapter() {
        return null;
    }

    public int getScreenOrientation() {
        return context == null ? Configuration.ORIENTATION_PORTRAIT : context.getResources().getConfiguration().orientation;
    }

    public boolean isDebug() {
        AppGeneralInfoService info = BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class);
        return info != null && info.isDebug();
    }

    public abstract <T extends BizModuleContext> T getBizModuleContext();

    public abstract <T extends BizModuleContext> void setBizModuleContext(T bizModuleContext);

    public abstract void addBizModuleExtData(BizModule bizModule);

    /**
     * Ends the modules in the reverse order of their creation, then the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = bizModules.size() - 1; i >= 0; i--) {
            BizModule module = bizModules.get(i);
            if (mLifecycleOwner != null) {
                mLifecycleOwner.getLifecycle().removeObserver(module);
            }
            module.onDestroy();
        }
        bizModules.clear();
        if (moduleEvent != null) {
            moduleEvent.destroy();
        }
    }
}
