package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by CheckAuthRsp and its Builder. Each string field comes as text or as UTF-8
 * bytes; authStatus comes as the raw number or as the enum.
 */
public interface CheckAuthRspOrBuilder extends
        MessageOrBuilder {

    /**
     * <code>string personID = 2;</code>
     */
    String getPersonID();

    /**
     * <code>string personID = 2;</code>
     */
    ByteString
    getPersonIDBytes();

    /**
     * <code>string openID = 3;</code>
     */
    String getOpenID();

    /**
     * <code>string openID = 3;</code>
     */
    ByteString
    getOpenIDBytes();

    /**
     * <code>string formalOpenID = 4;</code>
     */
    String getFormalOpenID();

    /**
     * <code>string formalOpenID = 4;</code>
     */
    ByteString
    getFormalOpenIDBytes();

    /**
     * <pre>
     * 鉴权结果
     * </pre>
     *
     * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
     */
    int getAuthStatusValue();

    /**
     * <pre>
     * 鉴权结果
     * </pre>
     *
     * <code>.trpc.tvc.tvc_login.AuthStatus authStatus = 1;</code>
     */
    AuthStatus getAuthStatus();
}
