/*
 * Declares ResourceModule, an empty class marked with the router's Module annotation under the
 * name "resource".
 */
package com.tencent.videocut.resource

import com.tencent.router.annotation.Module

@Module("resource")
class ResourceModule {

}
