package com.tencent.tkd.topicsdk.publisharticle.publish
