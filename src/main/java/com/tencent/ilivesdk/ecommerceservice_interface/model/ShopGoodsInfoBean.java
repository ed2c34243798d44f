package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class ShopGoodsInfoBean {
}
