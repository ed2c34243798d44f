/*
 * onCreate wires the component factory to this fragment's lifecycle and to live, user and room
 * service accessors. It then asks the subclass for the modules' context, the boot modules and
 * their extra data, in that order, before creating the modules. onCreateView hands back the
 * modules' page view. onDestroy ends the modules, then the components, then clears the user
 * engine's current room if it is still this page's.
 */
package com.tencent.ilive.base.page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BizModulesFactory;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

import java.util.Collections;
import java.util.Map;

/**
 * A live page: its subclass creates the page's boot modules (with their shared context); this fragment
 * gives them the component factory and the page's lifecycle, creates them and shows their layout.
 */
public abstract class LiveTemplateFragment extends LiveBaseFragment {
    /**
     * Set by PageFactory.createFragment on the fragments it makes; otherwise it keeps its default
     * of 0.
     */
    public int pageType;
    protected BootBizModules bootBizModules;
    protected RoomEngine roomEngine;
    /**
     * One per fragment; the boot modules share it with everything they create.
     */
    private final ComponentFactory componentFactory = new ComponentFactory();
    private final BizModulesFactory bizModulesFactory = new BizModulesFactory();

    public abstract BizModuleContext createBizModuleContext();

    public abstract BootBizModules createBootBizModules();

    public abstract void createBootBizModulesExtData();

    public ComponentFactory getComponentFactory() {
        return componentFactory;
    }

    public BizModulesFactory getBizModulesFactory() {
        return bizModulesFactory;
    }

    public BootBizModules getBootBizModules() {
        return bootBizModules;
    }

    public RoomEngine getRoomEngine() {
        return roomEngine;
    }

    /**
     * The room of the page (anchor and audience rooms); the user engine knows it as the current room.
     */
    public void setRoomEngine(RoomEngine roomEngine) {
        this.roomEngine = roomEngine;
        // Without a user engine, only the field is set.
        if (BizEngineMgr.getInstance().getUserEngine() != null) {
            BizEngineMgr.getInstance().getUserEngine().setCurrentRoomEngine(roomEngine);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentFactory.setLifecycleOwner(this);
        // A room accessor exists only if roomEngine is set before onCreate. If set later,
        // components get none. Because the accessor reads the field on each call, replacing one
        // non-null engine with another is seen.
        componentFactory.setServiceAccessors(accessor(false), accessor(true), roomEngine == null ? null : new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                return roomEngine.getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                // Lookups go through getService alone; this accessor lists no services.
                return Collections.emptyMap();
            }
        });
        // Created before the boot modules, so it can be handed to them before they build anything.
        BizModuleContext bizModuleContext = createBizModuleContext();
        bootBizModules = createBootBizModules();
        if (bootBizModules != null) {
            if (bizModuleContext != null) {
                // Set before init and onCreate, so getBizModuleContext already returns it when
                // each module is attached during creation.
                bootBizModules.setBizModuleContext(bizModuleContext);
            }
            createBootBizModulesExtData();
            bootBizModules.init(this, componentFactory, roomEngine);
            // This call already builds the layers and modules, because BootBizModules.onCreate
            // runs onCreateView.
            bootBizModules.onCreate(getContext());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (bootBizModules == null) {
            // With no boot modules the fragment shows no view.
            return null;
        }
        // After onCreate this does nothing, since the modules' created flag is set. It builds only
        // if onCreate had no context to build with.
        bootBizModules.onCreateView();
        return bootBizModules.getLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bootBizModules != null) {
            // Modules end before the components the factory built for them.
            bootBizModules.onDestroy();
        }
        componentFactory.destroy();
        // The room is cleared only while it is still the current one, so a room set since by
        // another page is kept.
        if (roomEngine != null && BizEngineMgr.getInstance().getUserEngine() != null
                && BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine() == roomEngine) {
            BizEngineMgr.getInstance().getUserEngine().setCurrentRoomEngine(null);
        }
    }

    private static ServiceAccessor accessor(final boolean userScope) {
        return new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                // Before MiniSDK is initialised, every lookup yields null rather than reaching the
                // engines.
                if (!MiniSDK.hasInit()) {
                    return null;
                }
                // The engine is looked up on every call, so the accessor follows whichever engine
                // BizEngineMgr holds at that moment.
                return userScope ? BizEngineMgr.getInstance().getUserEngine().getService(serviceInterface)
                        : BizEngineMgr.getInstance().getLiveEngine().getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
    }
}
