/*
 * Connects the e-commerce service to the goods UI component. onCreate fetches the service, builds
 * and initialises the component, and registers a push listener that updates the goods count and
 * shows or cancels the recommended item. Entering the room sets the program id and jump URL from
 * the room info, then queries the current goods, whose answer overwrites the count and URL.
 * Service goods beans are copied into component beans by transfer. onDestroy removes the push
 * listener. Most other overrides only delegate to the base class.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.base.bizmodule.BizModuleBaseAdapter;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.events.ECommerceBubbleVisibilityEvent;
import com.tencent.ilive.pages.room.events.ECommerceOperateEvent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceAdapter;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceComponent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.RecommendBubbleListener;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.model.CommodityBean;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.model.GrouponBean;
import com.tencent.ilivesdk.ecommerceservice_interface.ECommerceServiceInterface;
import com.tencent.ilivesdk.ecommerceservice_interface.model.GoodGrouponBean;
import com.tencent.ilivesdk.ecommerceservice_interface.model.GoodOnsaleBean;
import com.tencent.ilivesdk.ecommerceservice_interface.model.ShopGoodsInfoBean;

public class ECommerceModule extends RoomBizModule {
    public static final String TAG = "ECommerceModule";
    private ECommerceServiceInterface mECommerceServiceInterface;
    private ECommerceComponent mECommerceComponent;

    /**
     * These are compared with GoodOnsaleBean.type; any other value is ignored both in push
     * handling and in the query result.
     */
    public static final int RECOMMEND = 1;
    public static final int CANCEL_RECOMMEND = 0;

    /**
     * Registered in doOnCreate and removed in onDestroy. Each callback null-checks the component
     * before using it.
     */
    private ECommerceServiceInterface.GoodsPushListener mGoodsPushListener = new ECommerceServiceInterface.GoodsPushListener() {

        @Override
        public void onPushGoodsNumber(int liveGoodNum) {
            getLog().i(TAG, String.format("onPushGoodsNumber num = %d", liveGoodNum));
            if (mECommerceComponent != null) {
                mECommerceComponent.setGoodNum(liveGoodNum);
            }
        }

        @Override
        public void onPushGoodsRecommend(GoodOnsaleBean goodOnsaleBean) {
            // The long type is narrowed to int here, so only its low 32 bits choose the case,
            // whereas the query callback compares the full long value.
            switch ((int) goodOnsaleBean.type) {
                case CANCEL_RECOMMEND:
                    getLog().i(TAG, "onPushGoodsRecommend cancel");
                    if (mECommerceComponent != null) {
                        mECommerceComponent.cancelRecommend();
                    }
                    break;

                case RECOMMEND:
                    getLog().i(TAG, "onPushGoodsRecommend recommend");
                    if (mECommerceComponent != null) {
                        // transfer returns null when shopGood is null, and that null is passed on
                        // to the component as is.
                        mECommerceComponent.recommendCommodity(transfer(goodOnsaleBean.shopGood));
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The base onCreate is invoked here rather than in onCreate, using the context field that
     * onCreate assigns just before calling this method.
     */
    private void doOnCreate() {
        super.onCreate(context);

        mECommerceComponent = (ECommerceComponent) getComponentFactory().getComponent(ECommerceComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_commodity_slot))
                .build();
        // The adapter fetches the report and login services from the room engine each time they
        // are asked for, and turns icon visibility changes into ECommerceOperateEvent posts.
        // landscape is the inherited orientation flag.
        mECommerceComponent.init(new ECommerceAdapter() {
            @Override
            public DataReportInterface getDataReport() {
                return getRoomEngine().getService(DataReportInterface.class);
            }

            @Override
            public LoginServiceInterface getLoginService() {
                return getRoomEngine().getService(LoginServiceInterface.class);
            }

            @Override
            public void onECommerceIconVisible(boolean visible) {
                getEvent().post(new ECommerceOperateEvent(visible));
            }
        }, landscape);
        mECommerceComponent.setGoodsBubbleView((ViewStub) getRootView().findViewById(R.id.recommend_goods));
        // The listener is added only once the component exists, so pushes arriving from here on
        // can reach it.
        mECommerceServiceInterface.addGoodsPushListener(mGoodsPushListener);
        // Bubble show and hide are re-posted as ECommerceBubbleVisibilityEvent so other modules
        // can react to them.
        mECommerceComponent.setOnRecommendBubbleListener(new RecommendBubbleListener() {
            @Override
            public void onBubbleHide() {
                getLog().i(TAG, "ecommerce bubble hide");
                ECommerceBubbleVisibilityEvent event = new ECommerceBubbleVisibilityEvent(false);
                getEvent().post(event);
            }

            @Override
            public void onBubbleShow() {
                getLog().i(TAG, "ecommerce bubble show");
                ECommerceBubbleVisibilityEvent event = new ECommerceBubbleVisibilityEvent(true);
                getEvent().post(event);
            }
        });
    }

    /**
     * Copies field by field and returns null for null input. grouponInfo is filled only when the
     * source has groupon info; otherwise it keeps CommodityBean's default value.
     */
    private CommodityBean transfer(ShopGoodsInfoBean shopGoodsInfoBean) {
        if (shopGoodsInfoBean == null) {
            return null;
        }
        CommodityBean result = new CommodityBean();
        result.id = shopGoodsInfoBean.id;
        result.appid = shopGoodsInfoBean.appid;
        result.state = shopGoodsInfoBean.state;
        result.image = shopGoodsInfoBean.image;
        result.price = shopGoodsInfoBean.price;
        result.commissionShare = shopGoodsInfoBean.commissionShare;
        result.quantity = shopGoodsInfoBean.quantity;
        result.isOnsale = shopGoodsInfoBean.isOnsale;
        result.updateTime = shopGoodsInfoBean.updateTime;
        result.auditState = shopGoodsInfoBean.auditState;
        result.url = shopGoodsInfoBean.url;
        result.sales = shopGoodsInfoBean.sales;
        result.name = shopGoodsInfoBean.name;
        result.goodsCreateTime = shopGoodsInfoBean.goodsCreateTime;
        result.commission = shopGoodsInfoBean.commission;
        result.discountPrice = shopGoodsInfoBean.discountPrice;
        result.jumpUrl = shopGoodsInfoBean.jumpUrl;
        result.shopGoodsId = shopGoodsInfoBean.shopGoodsId;
        result.createTime = shopGoodsInfoBean.createTime;
        result.exist = shopGoodsInfoBean.exist;
        if (shopGoodsInfoBean.goodGrouponInfo != null) {
            GrouponBean goodGrouponInfo = new GrouponBean();
            GoodGrouponBean srcGrouponInfo = shopGoodsInfoBean.goodGrouponInfo;
            goodGrouponInfo.detailId = srcGrouponInfo.detailId;
            goodGrouponInfo.startTime = srcGrouponInfo.startTime;
            goodGrouponInfo.endTime = srcGrouponInfo.endTime;
            goodGrouponInfo.grouponPrice = srcGrouponInfo.grouponPrice;
            goodGrouponInfo.grouponType = srcGrouponInfo.grouponType;
            goodGrouponInfo.leastBuy = srcGrouponInfo.leastBuy;
            goodGrouponInfo.limitBuy = srcGrouponInfo.limitBuy;
            goodGrouponInfo.maxJoin = srcGrouponInfo.maxJoin;
            goodGrouponInfo.price = srcGrouponInfo.price;
            result.grouponInfo = goodGrouponInfo;
        }
        return result;
    }

    /**
     * From here to the end, overrides that are not commented only call the base implementation and
     * add no behaviour.
     */
    @Override
    public BizModuleContext getBizLogicContext() {
        return super.getBizLogicContext();
    }

    @Override
    public HttpInterface getHttp() {
        return super.getHttp();
    }

    @Override
    public ImageLoaderInterface getImageLoader() {
        return super.getImageLoader();
    }

    @Override
    public LogInterface getLog() {
        return super.getLog();
    }

    @Override
    public RoomBizContext getRoomBizContext() {
        return super.getRoomBizContext();
    }

    @Override
    public ViewGroup getRootView() {
        return super.getRootView();
    }

    @Override
    public void onActivityCreate(LifecycleOwner owner) {
        super.onActivityCreate(owner);
    }

    @Override
    public void onActivityDestroy(LifecycleOwner owner) {
        super.onActivityDestroy(owner);
    }

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        super.onActivityPause(owner);
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
    }

    @Override
    public void onActivityStart(LifecycleOwner owner) {
        super.onActivityStart(owner);
    }

    @Override
    public void onActivityStop(LifecycleOwner owner) {
        super.onActivityStop(owner);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * The context is stored and the service is fetched before doOnCreate, because doOnCreate needs
     * both: the context for the base onCreate, and the service for registering the listener.
     */
    @Override
    public void onCreate(Context context) {
        this.context = context;
        mECommerceServiceInterface = getRoomEngine().getService(ECommerceServiceInterface.class);
        doOnCreate();
    }

    @Override
    public void onDestroy() {
        // Relies on onCreate having set the service field; the listener is removed after the base
        // teardown.
        super.onDestroy();
        mECommerceServiceInterface.removeGoodsPushListener(mGoodsPushListener);
    }

    @Override
    public void onEnterRoom(boolean fromForceOfflineReEnter) {
        super.onEnterRoom(fromForceOfflineReEnter);
        // If the component was never built, both the room-info setup and the goods query are
        // skipped.
        if (mECommerceComponent == null) {
            return;
        }
        mECommerceComponent.setProgramId(getRoomBizContext().getRoomInfo().programId);
        mECommerceComponent.setJumpUrl(getRoomBizContext().getRoomInfo().goodsUrl);

        // 查询当前商品信息并显示
        getCurrnetGoodsInfo();
    }

    /**
     * The callback uses the component without a null check; the only call site, onEnterRoom,
     * checks it first.
     */
    private void getCurrnetGoodsInfo() {
        mECommerceServiceInterface.getCurrentGoodInfo(new ECommerceServiceInterface.ECommerceServiceCallBack() {
                @Override
                public void onGetSelectedGoodsNum(long selectedGoodsNum) {
                    // do nothing
                }

                @Override
                public void onGetCurrentGoodInfo(long liveGoodNum, String goodsUrl, GoodOnsaleBean goodInfo) {
                    // The long count is cast to int. The URL from the query replaces the goodsUrl
                    // set from the room info in onEnterRoom.
                    mECommerceComponent.setGoodNum((int) liveGoodNum);
                    mECommerceComponent.setJumpUrl(goodsUrl);
                    // With no goods info, only the count and the URL are updated, and the current
                    // recommendation is left as it is.
                    if (goodInfo == null) {
                        return;
                    }
                    long type = goodInfo.type;
                    if (type == RECOMMEND) {
                        mECommerceComponent.recommendCommodity(transfer(goodInfo.shopGood));
                    } else if (type == CANCEL_RECOMMEND) {
                        mECommerceComponent.cancelRecommend();
                    }
                }

                @Override
                public void onError(boolean timeout, int errorCode, String message) {
                    // Errors are only logged, so the UI keeps the values that were set from the
                    // room info.
                    getLog().i(TAG, String.format("getCurrnetGoodsInfo onError isTimeOut=%b, errCode=%d, errMsg=%s",
                            timeout, errorCode, message));
                }
            }, false
        );
    }

    @Override
    public void onExitRoom(boolean isExitRoom) {
        super.onExitRoom(isExitRoom);
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onLifecycleChanged(owner, event);
    }

    @Override
    public <T extends BizModuleContext> void setBizLogicContext(T logicContext) {
        super.setBizLogicContext(logicContext);
    }

    @Override
    public void setBizModuleBaseAdapter(BizModuleBaseAdapter baseAdapter) {
        super.setBizModuleBaseAdapter(baseAdapter);
    }

    @Override
    public void setRootView(ViewGroup rootView) {
        super.setRootView(rootView);
    }
}
