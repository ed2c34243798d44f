package com.tencent.monet.api.module;

/** Stand-in for the Monet core (the maker's video post-processing engine): a module with one input. */
public interface IMonetSingleInputModule {
}
