package com.tencent.tkd.topicsdk.widget
