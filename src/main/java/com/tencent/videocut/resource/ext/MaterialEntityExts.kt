package com.tencent.videocut.resource.ext
