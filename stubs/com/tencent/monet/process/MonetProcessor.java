package com.tencent.monet.process;

import com.tencent.monet.api.IMonetProcessor;

/** Stand-in for the Monet core (the maker's video post-processing engine): the processor. */
public class MonetProcessor implements IMonetProcessor {
}
