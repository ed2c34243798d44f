package com.tencent.monet.process;

import com.tencent.monet.api.IMonetProcessor;
import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.inputstream.IMonetSurfaceInputStream;
import com.tencent.monet.api.module.IMonetSingleInputModule;
import com.tencent.monet.api.outputstream.IMonetSurfaceOutputStream;

/**
 * Stand-in for the Monet core (the maker's video post-processing engine): the processor. It keeps its context, the
 * loaded module and streams and whether it runs; no frame is processed. After destroy it holds nothing.
 */
public class MonetProcessor implements IMonetProcessor {
    private MonetContext mContext;
    private IMonetSingleInputModule mModule;
    private IMonetSurfaceInputStream mInput;
    private IMonetSurfaceOutputStream mOutput;
    private boolean mRunning;

    @Override
    public MonetContext initialize() {
        if (mContext == null) {
            mContext = new MonetContext();
        }
        return mContext;
    }

    @Override
    public void loadModule(IMonetSingleInputModule module, IMonetSurfaceInputStream input, IMonetSurfaceOutputStream output) {
        mModule = module;
        mInput = input;
        mOutput = output;
    }

    @Override
    public void updateModule(IMonetSingleInputModule module) {
        mModule = module;
    }

    @Override
    public void run() {
        mRunning = mContext != null;
    }

    @Override
    public void destroy() {
        mRunning = false;
        mModule = null;
        mInput = null;
        mOutput = null;
        mContext = null;
    }
}
