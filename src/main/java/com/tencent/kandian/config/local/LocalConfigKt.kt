package com.tencent.kandian.config.local
