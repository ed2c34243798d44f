package com.tencent.falco.base.libapi.effect.loader;

public interface IResLoadListener {
}
