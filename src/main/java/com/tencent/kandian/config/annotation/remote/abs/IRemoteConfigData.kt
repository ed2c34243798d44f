/*
 * Declares an empty marker interface with no members to implement.
 */
package com.tencent.kandian.config.annotation.remote.abs

interface IRemoteConfigData
