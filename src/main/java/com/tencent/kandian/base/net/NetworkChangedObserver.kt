package com.tencent.kandian.base.net

import android.net.NetworkInfo

/**
 * 网络状态发生变化观察者，观察网络类型变化
 *
 * @see NetworkType
 */
interface NetworkChangedObserver {

    /**
     * 网络发生变化
     *
     * @param networkInfo - 网络状态信息
     */
    fun onNetworkChanged(networkInfo: NetworkInfo?){
    }

    /**
     * 移动网络->无网络
     */
    fun onNetMobile2None(){
    }

    /**
     * 无网络->移动网络
     */
    fun onNetNone2Mobile(){
    }

    /**
     * 无网络->WIFI网络
     */
    fun onNetNone2Wifi(){
    }

    /**
     * WIFI->无网络
     */
    fun onNetWifi2None(){
    }

    /**
     * 移动网络->WIFI网络
     */
    fun onNetMobile2Wifi(){
    }

    /**
     * WIFI->移动网络
     */
    fun onNetWifi2Mobile(){
    }
}
