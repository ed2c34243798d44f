/*
 * Declares no members and implements no builder interface, so it builds nothing.
 */
package com.tencent.ilive.bizmodules;

public class AudienceLiteBizModuleBuilder {
}
