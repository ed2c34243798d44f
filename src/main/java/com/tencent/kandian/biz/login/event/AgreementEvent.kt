/*
 * An empty marker type that carries no data, so only its type conveys anything.
 */
package com.tencent.kandian.biz.login.event

class AgreementEvent
