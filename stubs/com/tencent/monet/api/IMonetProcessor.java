package com.tencent.monet.api;

/** Stand-in for the Monet core (the maker's video post-processing engine): a processor that runs module chains; nothing is rendered. */
public interface IMonetProcessor {
}
