package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * A read-only view implemented by both AuthRecord and its Builder, so code reading these fields
 * can accept either. Each string field has a String getter and a UTF-8 ByteString getter. Unset
 * strings read as "" and unset numbers as 0, never null.
 */
public interface AuthRecordOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.tencent.trpcprotocol.weseeUser.common.personBase.AuthRecord)
        MessageOrBuilder {

    /**
     * <pre>
     * 全局用户id
     * </pre>
     *
     * <code>string personID = 1;</code>
     * @return The personID.
     */
    String getPersonID();

    /**
     * <pre>
     * 全局用户id
     * </pre>
     *
     * <code>string personID = 1;</code>
     * @return The bytes for personID.
     */
    ByteString
    getPersonIDBytes();

    /**
     * <pre>
     * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
     * </pre>
     *
     * <code>string openID = 2;</code>
     * @return The openID.
     */
    String getOpenID();

    /**
     * <pre>
     * openID对应腾讯系统系userid,ntes_y,uin,或者第三方如微信，QQ等
     * </pre>
     *
     * <code>string openID = 2;</code>
     * @return The bytes for openID.
     */
    ByteString
    getOpenIDBytes();

    /**
     * <pre>
     * 授权类型
     * </pre>
     *
     * <code>int32 authType = 3;</code>
     * @return The authType.
     */
    int getAuthType();

    /**
     * <pre>
     * QQ 用户号
     * </pre>
     *
     * <code>int64 qq = 4;</code>
     * @return The qq.
     */
    long getQq();

    /**
     * <pre>
     * 微信字符串号
     * </pre>
     *
     * <code>string strWechat = 5;</code>
     * @return The strWechat.
     */
    String getStrWechat();

    /**
     * <pre>
     * 微信字符串号
     * </pre>
     *
     * <code>string strWechat = 5;</code>
     * @return The bytes for strWechat.
     */
    ByteString
    getStrWechatBytes();

    /**
     * <pre>
     * 业务类型
     * </pre>
     *
     * <code>int32 businessType = 6;</code>
     * @return The businessType.
     */
    int getBusinessType();
}
