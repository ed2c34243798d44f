package com.tencent.ilive.supervisionmenucomponent_interface;

/** Written from its implementations (SupervisionMenuAdapterImpl). */
public interface SupervisionMenuAdapter {
}
