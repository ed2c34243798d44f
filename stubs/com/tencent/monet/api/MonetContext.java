package com.tencent.monet.api;

/** Stand-in for the Monet core (the maker's video post-processing engine): the context that streams and modules share. */
public class MonetContext {
}
