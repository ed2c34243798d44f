/*
 * Empty singleton object; it declares no state or methods.
 */
package com.tencent.kandian.repo.main

object CoinRepo {

}
