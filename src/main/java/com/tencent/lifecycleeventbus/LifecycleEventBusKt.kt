package com.tencent.lifecycleeventbus
