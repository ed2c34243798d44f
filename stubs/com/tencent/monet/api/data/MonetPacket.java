package com.tencent.monet.api.data;

/** Stand-in for the Monet core (the maker's video post-processing engine): the data a module is handed. */
public class MonetPacket {
}
