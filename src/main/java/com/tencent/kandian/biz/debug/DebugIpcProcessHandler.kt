/*
 * Declares an empty class with no members, state or behavior.
 */
package com.tencent.kandian.biz.debug

class DebugIpcProcessHandler
