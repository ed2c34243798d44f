/*
 * Shows the commodity entry and recommended-goods bubble on the audience side of a live room.
 * onCreate fetches the e-commerce service and registers a push listener, and onEnterRoom queries
 * the current goods state. The view component is built lazily by initView, and only once a goods
 * count above zero is reported, either by that query's callback or through a count push that
 * re-runs the query. Pushes then update the count or switch the recommendation on the shared
 * component. Visibility changes are posted as room events, and a live-over event closes any open
 * shop-list dialog.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.ECommerceBubbleVisibilityEvent;
import com.tencent.ilive.pages.room.events.ECommerceOperateEvent;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceAdapter;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceComponent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.RecommendBubbleListener;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.model.CommodityBean;
import com.tencent.ilivesdk.ecommerceservice_interface.ECommerceServiceInterface;
import com.tencent.ilivesdk.ecommerceservice_interface.model.GoodOnsaleBean;
import com.tencent.ilivesdk.ecommerceservice_interface.model.ShopGoodsInfoBean;
import com.tencent.ilivesdk.webcomponent.dialog.HalfSizeWebviewDialog;

public class AudECommerceModule extends RoomBizModule {
    public static final String TAG = "AudECommerceModule";
    /**
     * Values of GoodOnsaleBean.type used by the push listener's switch; the query callback
     * compares against the literals 1 and 0 instead.
     */
    private static final int CANCEL_RECOMMEND = 0;
    private static final int RECOMMEND = 1;

    /**
     * Stays null until initView builds it, so every caller checks for null before use.
     */
    public ECommerceComponent mECommerceComponent;

    private ECommerceServiceInterface mECommerceServiceInterface;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.context = context;
        mECommerceServiceInterface = getRoomEngine().getService(ECommerceServiceInterface.class);
        // Registration happens before room entry, so pushes can arrive before the first query
        // result; the listener copes with a null component.
        mECommerceServiceInterface.addGoodsPushListener(mGoodsPushListener);
    }

    @Override
    public void onEnterRoom(boolean result) {
        super.onEnterRoom(result);
        getCurrentGoodInfo();
    }

    /**
     * This and the overrides down to onLifecycleChanged only delegate to the base class and add no
     * behaviour.
     */
    @Override
    public void onActivityCreate(LifecycleOwner owner) {
        super.onActivityCreate(owner);
    }

    @Override
    public void onActivityStart(LifecycleOwner owner) {
        super.onActivityStart(owner);
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
    }

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        super.onActivityPause(owner);
    }

    @Override
    public void onActivityStop(LifecycleOwner owner) {
        super.onActivityStop(owner);
    }

    @Override
    public void onActivityDestroy(LifecycleOwner owner) {
        super.onActivityDestroy(owner);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public BizModuleContext getBizLogicContext() {
        return super.getBizLogicContext();
    }

    @Override
    public <T extends BizModuleContext> void setBizLogicContext(T bizLogicContext) {
        super.setBizLogicContext(bizLogicContext);
    }


    @Override
    public ViewGroup getRootView() {
        return super.getRootView();
    }

    @Override
    public void setRootView(ViewGroup rootView) {
        super.setRootView(rootView);
    }

    @Override
    public RoomBizContext getRoomBizContext() {
        return super.getRoomBizContext();
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onLifecycleChanged(owner, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must remove the same listener instance added in onCreate, which is why the listener is
        // held in a field.
        mECommerceServiceInterface.removeGoodsPushListener(mGoodsPushListener);
    }

    @SuppressLint("DefaultLocale")
    private void getCurrentGoodInfo() {
        if (mECommerceServiceInterface == null) {
            return;
        }
        // The callback is created on the first call and cached, so later queries from room entry
        // or count pushes reuse one instance.
        if (eCommerceServiceCallBack == null) {
            eCommerceServiceCallBack = new ECommerceServiceInterface.ECommerceServiceCallBack() {
                @Override
                public void onGetSelectedGoodsNum(long selectedNum) {

                }

                @SuppressLint("DefaultLocale")
                @Override
                public void onGetCurrentGoodInfo(long num, String programUrl, GoodOnsaleBean good) {
                    // A null good is logged with type -1 so the log line never dereferences it.
                    getLog().i(TAG, String.format("getCurrentGoodInfo onGetCurrentGoodInfo: num=%d, jumpUrl=%s, goodType=%d", num, programUrl, good !=null?good.type:-1));
                    // With a count of zero and no component yet, the method returns at the null
                    // check below without any UI. Example: entry reports 0, nothing is shown; a
                    // later push of 3 re-runs this query, num is 3 and the view is built.
                    if (num > 0) {
                        initView();
                    }
                    if (mECommerceComponent == null) {
                        return;
                    }
                    // Once the component exists, program id, count and jump URL are refreshed on
                    // every result, including a count of zero.
                    mECommerceComponent.setProgramId(getRoomBizContext().getRoomInfo().programId);
                    mECommerceComponent.setGoodNum((int) num);
                    mECommerceComponent.setJumpUrl(programUrl);
                    if (good == null) {
                        return;
                    }

                    // transfer yields null for goods with audit state 2 or not on sale, and that
                    // value is handed straight to recommendCommodity.
                    if (good.type == 1){
                        mECommerceComponent.recommendCommodity(transfer(good.shopGood));
                    }else if (good.type == 0){
                        mECommerceComponent.cancelRecommend();
                    }
                }

                @SuppressLint("DefaultLocale")
                @Override
                public void onError(boolean isTimeOut, int eCode, String eMsg) {
                    getLog().i(TAG, String.format("getCurrentGoodInfo onError isTimeOut=%b, errCode=%d, errMsg=%s", isTimeOut, eCode, eMsg));
                }


            };
        }

        mECommerceServiceInterface.getCurrentGoodInfo(eCommerceServiceCallBack, true);
    }

    private ECommerceServiceInterface.ECommerceServiceCallBack eCommerceServiceCallBack;

    private void initView() {

        // Makes initView idempotent, so the adapter, observer and bubble listener below are
        // attached at most once per successful build.
        if (mECommerceComponent != null) {
            return;
        }

        // The component is placed into the operate_commodity_slot view; a null build leaves the
        // field null, so later results retry the build.
        mECommerceComponent = getComponentFactory().getComponent(ECommerceComponent.class)
                .setRootView(getStubRootView())
                .build();

        if (mECommerceComponent == null) {
            return;
        }
        mECommerceComponent.init(new ECommerceAdapter() {
            @Override
            public void onECommerceIconVisible(boolean isVisible) {
                // Icon visibility is rebroadcast as ECommerceOperateEvent so other room modules
                // can react to the entry appearing or hiding.
                getEvent().post(new ECommerceOperateEvent(isVisible));

            }

            @Override
            public LoginServiceInterface getLoginService() {
                return getRoomEngine().getService(LoginServiceInterface.class);
            }

            @Override
            public DataReportInterface getDataReport(){
                return getRoomEngine().getService(DataReportInterface.class);
            }
        }, landscape);
        // Because of the early return at the top, the live-over observer is registered only after
        // a component has been built, and only once.
        registerLiveOverEvent();

        mECommerceComponent.setIsAudience();
        // The cast requires the recommend_goods view in the layout to be a ViewStub.
        mECommerceComponent.setGoodsBubbleView((ViewStub) getRecommendGoodsStubView());

        // Bubble show and hide are forwarded as ECommerceBubbleVisibilityEvent true and false for
        // other modules to adjust around it.
        mECommerceComponent.setOnRecommendBubbleListener(new RecommendBubbleListener() {
            @Override
            public void onBubbleShow() {
                getLog().i(TAG, "eCommerce bubble show");
                ECommerceBubbleVisibilityEvent event = new ECommerceBubbleVisibilityEvent(true);
                getEvent().post(event);
            }

            @Override
            public void onBubbleHide() {
                getLog().i(TAG, "eCommerce bubble hide");
                ECommerceBubbleVisibilityEvent event = new ECommerceBubbleVisibilityEvent(false);
                getEvent().post(event);

            }
        });
    }

    private void registerLiveOverEvent() {
        getEvent().observe(ShowLiveOverEvent.class, new Observer<ShowLiveOverEvent>() {

            @Override
            public void onChanged(@Nullable ShowLiveOverEvent showLiveOverEvent) {
                // Each lookup step returns quietly on failure: no root view, a context that is not
                // a FragmentActivity, or no fragment manager.
                View v = getRootView();
                if (v == null) {
                    return;
                }
                Context context = v.getContext();
                if (!(context instanceof FragmentActivity)) {
                    return;
                }
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                if (fm == null) {
                    return;
                }
                // The shop list is found by this fragment tag and dismissed only when it is a
                // HalfSizeWebviewDialog; any other fragment is left alone.
                Fragment fragment = fm.findFragmentByTag("shopListFragmentTag");
                if (fragment instanceof HalfSizeWebviewDialog) {
                    ((HalfSizeWebviewDialog) fragment).dismiss();
                }
            }

        });
    }

    /**
     * Returns null for a null input, for audit state 2, or when isOnsale is not 1. Example:
     * auditState 1 with isOnsale 1 gives a copy; isOnsale 0 gives null.
     */
    private CommodityBean transfer(ShopGoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean == null) {
            return null;
        }

        if (goodsInfoBean.auditState == 2 || goodsInfoBean.isOnsale != 1) {
            return null;
        }

        // A plain field-by-field copy from the service model into the UI model; the two beans
        // share no reference.
        CommodityBean bean = new CommodityBean();
        bean.id = goodsInfoBean.id;
        bean.appid = goodsInfoBean.appid;
        bean.state = goodsInfoBean.state;
        bean.image = goodsInfoBean.image;
        bean.price = goodsInfoBean.price;
        bean.commissionShare = goodsInfoBean.commissionShare;
        bean.quantity = goodsInfoBean.quantity;
        bean.isOnsale = goodsInfoBean.isOnsale;
        bean.updateTime = goodsInfoBean.updateTime;
        bean.auditState = goodsInfoBean.auditState;
        bean.url = goodsInfoBean.url;
        bean.sales = goodsInfoBean.sales;
        bean.name = goodsInfoBean.name;
        bean.goodsCreateTime = goodsInfoBean.goodsCreateTime;
        bean.commission = goodsInfoBean.commission;
        bean.discountPrice = goodsInfoBean.discountPrice;
        bean.jumpUrl = goodsInfoBean.jumpUrl;
        bean.shopGoodsId = goodsInfoBean.shopGoodsId;
        bean.createTime = goodsInfoBean.createTime;
        bean.exist = goodsInfoBean.exist;
        return bean;

    }

    public View getStubRootView() {
        // The root view must already be set, since both lookups dereference it directly.
        return getRootView().findViewById(R.id.operate_commodity_slot);
    }

    public View getRecommendGoodsStubView() {
        return getRootView().findViewById(R.id.recommend_goods);
    }

    /**
     * Created with the module instance so onCreate and onDestroy add and remove the same object.
     */
    private ECommerceServiceInterface.GoodsPushListener mGoodsPushListener = new ECommerceServiceInterface.GoodsPushListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onPushGoodsNumber(int goodsNumber) {
            getLog().i(TAG, String.format("onPushGoodsNumber num = %d", goodsNumber));
            // Without a component, only a positive count triggers a full query that can build the
            // view; once it exists, any count, including zero, is applied directly.
            if (mECommerceComponent == null && goodsNumber > 0) {
                getCurrentGoodInfo();
            } else if (mECommerceComponent != null) {
                mECommerceComponent.setGoodNum(goodsNumber);
            }
        }

        @Override
        public void onPushGoodsRecommend(GoodOnsaleBean goodOnsale) {
            // The long type is narrowed to int; types other than 0 and 1 match no case and are
            // ignored.
            int type = (int) goodOnsale.type;
            switch (type) {
                case CANCEL_RECOMMEND:
                    getLog().i(TAG, "onPushGoodsRecommend cancel");
                    // A cancel or recommend push that arrives before the component exists is
                    // dropped, not stored; the next query result sets the state instead.
                    if (mECommerceComponent != null) {
                        mECommerceComponent.cancelRecommend();
                    }
                    break;
                case RECOMMEND:
                    getLog().i(TAG, "onPushGoodsRecommend recommend");
                    if (mECommerceComponent != null) {
                        CommodityBean bean = transfer(goodOnsale.shopGood);
                        mECommerceComponent.recommendCommodity(bean);
                    }
                    break;
            }
        }
    };
}
