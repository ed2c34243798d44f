/*
 * Shows the gift list as a ViewPager of pages with 4 items per row and 2 rows, so 8 gifts per
 * page. fillData sorts the gifts by priority, builds one page view with its item holders per page,
 * and asks the adapter to refresh. BannerAdapter then binds gift data into the cached holders
 * whenever a page is instantiated. Clicks and long presses on an item record the selection, notify
 * the combo-gift listener and open a CommonGiftSelectView popup. When tabId is 6 a backpack layout
 * is used, with counts, expiry text, red dots and grayed-out zero-count icons. Touch handling
 * reports over-scrolls past the first or last page to an OnScrollOverListener.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.giftpanelcomponent.NewUserGiftPkgMgr;
import com.tencent.ilive.giftpanelcomponent.R;
import com.tencent.ilive.giftpanelcomponent.utils.GiftSpUtil;
import com.tencent.ilive.giftpanelcomponent.utils.LogUtil;
import com.tencent.ilive.giftpanelcomponent.utils.ViewUtils;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.callback.GiftPanelResProvider;
import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.model.GiftIconInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Implements HandlerKeyable so that a task posted with this view as its key, the delayed
 * end-of-list check in onTouchEvent, can be dropped by ThreadCenter.clear(this) in onDestroy.
 */
public class PageGiftView extends ViewPager implements ThreadCenter.HandlerKeyable {

  private static final String TAG = "PageView|GiftAnimation";

  /**
   * Sentinel for mItemSelected meaning no gift is selected; it matches the literal -1 that the
   * select-view callbacks write.
   */
  private final int INVALID_INDEX = -1;
  private FrameLayout root;
  private String KEY_FIRST_HINT = "FIRST_GIFT_MULTI_LONG_PRESS_HINT";
  /**
   * The constructor overwrites this with POR_ITEM_PER_ROW and recomputes itemPerPage, so both
   * initializers here are only defaults.
   */
  private int ITEM_PER_ROW = 4;//default
  private int itemPerPage = ITEM_PER_ROW * 2;//default
  private static final int POR_ITEM_PER_ROW = 4;
  private CommonGiftSelectView mItemSelectView;
  /**
   * Absolute index into mGiftInfos of the selected gift, not an index within the page; it is -1
   * while nothing is selected.
   */
  private int mItemSelected = -1;
  /**
   * Page shown when an item was last clicked or long-pressed; it is only read for logging.
   */
  private int preSelectedViewPageIndex = -1;
  private Activity context;
  /**
   * Last position accepted by selectPosition; starting at Integer.MIN_VALUE means the first real
   * call can never be skipped as a repeat.
   */
  private int mPosition = Integer.MIN_VALUE;
  private List<PanelGiftInfo> mGiftInfos;
  private GiftPanelComponentAdapter mGiftComponentAdapter;//礼物组件外注入类信息
  /**
   * Page views indexed by page number and reused across adapter refreshes; while the list is
   * empty, index 0 holds a TextView placeholder instead.
   */
  private ArrayList<View> mPageViewList = new ArrayList<>();
  private BannerAdapter mBannerAdapter = new BannerAdapter();
  private int pageNum; //礼物的总页数
  /**
   * Maps each page index to its item holders in row-major order (row 1 first, then row 2), so slot
   * = index % itemPerPage.
   */
  private HashMap<Integer, List<PageViewHolder>> mViewListMap = new HashMap<>();
  /**
   * True while the pager's scroll state is not idle; it gates popup repositioning and the
   * over-scroll callbacks.
   */
  private boolean mIsScroll = false;
  public ViewUtils.TouchMoveHelper mTouchMoveHelper = new ViewUtils.TouchMoveHelper();

  private CommonPageGiftView.OnClickCombGiftListener mOnClickCombGiftListener;
  private CommonPageGiftView.onPageNumChange mOnPageNumChangeListener;
  private CommonPageGiftView.OnScrollOverListener mOnScrollOverListener;
  private boolean isLand = false;
  private DisplayImageOptions mDisplayImageOptions;
  private DisplayImageOptions mTagDisplayImageOptions;
  /**
   * Negative sentinels returned by getValidDayCount; they cannot clash with a real positive day
   * count.
   */
  private final int EXPIRY_TODAY = -1;
  private final int EXPIRY_ETERNAL = -2;
  /**
   * Counts above this are shown with a fixed threshold string instead of the exact number.
   */
  private final int GIFT_COUNT_THRESHOLD = 1000;
  /**
   * Created only when tabId is 6, and used as the layer paint that grays out zero-count icons.
   */
  private Paint grayPainter;
  private final int tabId;
  private NewUserGiftPkgMgr giftManager;
  /**
   * These two flags are still false when init passes them to the select view from the constructor;
   * the setters below forward later values.
   */
  private boolean hasAuth;
  private boolean isAdult;

  /**
   * Passes a null root view, so init creates no select view; the tab id is 1.
   */
  public PageGiftView(Activity context, GiftPanelComponentAdapter giftComponentAdapter) {
    this(context, giftComponentAdapter, null, 1);
  }

  /**
   * The order matters: the resource provider and item counts are set before init, and tabId is set
   * before initGrayPainter, which checks it.
   */
  public PageGiftView(Activity context, GiftPanelComponentAdapter giftComponentAdapter, View rootView, int viewId) {
    super(context);
    this.context = context;
    this.mGiftComponentAdapter = giftComponentAdapter;
    this.giftManager = new NewUserGiftPkgMgr(mGiftComponentAdapter);
    this.mResProvider = mGiftComponentAdapter.getResProvider();
    this.ITEM_PER_ROW = POR_ITEM_PER_ROW;
    itemPerPage = ITEM_PER_ROW * 2;
    this.tabId = viewId;
    init(rootView);
    initGrayPainter();
  }

  /**
   * 初始化置灰画笔的饱和度矩阵
   */
  private void initGrayPainter() {
    // Saturation 0 turns the color matrix into grayscale. Only tab 6 has zero-count items to gray
    // out, so other tabs skip the paint.
    if (tabId != 6) {
      return;
    }
    grayPainter = new Paint();
    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(0);
    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
    grayPainter.setColorFilter(colorFilter);
  }

  private void init(View rootView) {
    mItemSelected = -1;
    // The select popup and the guide mask are both hosted in the root, so neither is available
    // unless the root is a FrameLayout.
    if (rootView instanceof FrameLayout) {
      root = (FrameLayout) rootView;
      mItemSelectView = new CommonGiftSelectView();
      mItemSelectView.init(rootView, getContext(), mGiftComponentAdapter, mSelectViewListener);
      mItemSelectView.setHasAuth(hasAuth);
      mItemSelectView.setIsAdult(isAdult);
    }

    // At this point mGiftInfos is null, so the adapter reports one page.
    setAdapter(mBannerAdapter);
    addOnPageChangeListener(mOnPageChangeListener);
  }

  /**
   * Ignores repeats of the current position, a null list and out-of-range indexes. Otherwise it
   * jumps to the page and clicks the item programmatically.
   */
  public void selectPosition(int clickPosition) {
    if (mPosition == clickPosition) {
      return;
    }

    if (mGiftInfos == null) {
      return;
    }
    if (clickPosition >= mGiftInfos.size() || clickPosition < 0) {
      return;
    }

    // Example: clickPosition 10 with 8 items per page opens page 1 and clicks slot 2.
    Log.e(TAG, "selectPosition(): mPosition = [" + clickPosition + "]  childecount=" + this.getChildCount());

    mPosition = clickPosition;

    moveToShowView(clickPosition);
  }


  /**
   * Relays select-view events to mParentPel, checking for null at call time, so the parent can be
   * attached or replaced after the select view is wired.
   */
  private PanelEventListener mPel = new PanelEventListener() {
    @Override
    public void onSendGiftNeedAuth() {
      if (mParentPel != null) {
        mParentPel.onSendGiftNeedAuth();
      }
    }

    @Override
    public void sendComboGiftEvent(PanelSendGiftEvent event) {
      if (mParentPel != null) {
        mParentPel.sendComboGiftEvent(event);
      }
    }

    @Override
    public void sendGift(PanelSendGiftEvent event) {
      if (mParentPel != null) {
        mParentPel.sendGift(event);
      }
    }

    @Override
    public void sendGiftOver(PanelSendGiftEvent event) {
      if (mParentPel != null) {
        mParentPel.sendGiftOver(event);
      }
    }

    @Override
    public void onLeftBalanceLow(int leftBalance) {
      if (mParentPel != null) {
        mParentPel.onLeftBalanceLow(leftBalance);
      }
    }
  };

  /**
   * The select view always receives the mPel relay rather than pel itself; later parent changes
   * then only need to update mParentPel.
   */
  public void setParentPEL(PanelEventListener pel) {
    this.mParentPel = pel;
    if (mItemSelectView != null) {
      mItemSelectView.setParentPEL(mPel);
    }
  }

  private PanelEventListener mParentPel;

  /**
   * 单击礼物事件
   */
  public View.OnClickListener mGiftItemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      int tag_id = R.id.pkg_gift_red_dot;
      View redDotView = (View) view.getTag(tag_id);
      if (redDotView != null) {
        // The dot is detached from its parent, not just hidden. Later rebinds then see getParent()
        // == null and do not tag it on the container again.
        ViewGroup vg = (ViewGroup) redDotView.getParent();
        vg.removeView(redDotView);
        vg.requestLayout();
        view.setTag(tag_id, null);
        Long giftId = (Long) view.getTag(R.id.gift_id);
        if (giftId != null) {
          giftManager.setShowRedDotInPanel(getContext(), giftId, false);
        }
      }

      // The index is the absolute data index stored by initWholeView. Zero-count backpack items
      // have no listener, so they never reach this code.
      int position = (int) view.getTag(R.id.VIEW_TAG_INDEX);

      if (mGiftInfos != null && mGiftInfos.size() <= position) {
        return;
      }

      //之前选中的页的index
      preSelectedViewPageIndex = getCurrentItem();
      // Any popup already open is hidden before the new selection replaces mItemSelected.
      mItemSelectView.hideAndAnimation(false, false);

      mItemSelected = position;

      if (mOnClickCombGiftListener != null) {
        mOnClickCombGiftListener.onSelectedItem(null, view, position, position, mGiftInfos.get(position));
      }

      PanelGiftInfo baseGiftInfo = mGiftInfos.get(position);
      // The row is (position % itemPerPage) / ITEM_PER_ROW; for example, position 13 gives 13 % 8
      // = 5, and 5 / 4 = 1, which is the second row.
      mItemSelectView.showAndAnimation(view, baseGiftInfo, (position % itemPerPage) / ITEM_PER_ROW, isLand);
    }
  };

  /**
   * 长按礼物事件
   */
  public View.OnLongClickListener mGiftItemLongClickListener = new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View view) {
      // Returning true consumes the long press in landscape, so no multi-number popup opens and no
      // click follows.
      if (isLand) {//横屏不显示多次赠送弹框
        return true;
      }
      // Mirrors the click path but opens the multi-number chooser; there is no size check on
      // position here.
      int position = (int) view.getTag(R.id.VIEW_TAG_INDEX);
      //之前选中的页的index
      preSelectedViewPageIndex = getCurrentItem();
      mItemSelectView.hideAndAnimation(false, false);
      mItemSelected = position;
      if (mOnClickCombGiftListener != null) {
        mOnClickCombGiftListener.onSelectedItem(null, view, position, position, mGiftInfos.get(position));
      }
      PanelGiftInfo baseGiftInfo = mGiftInfos.get(position);
      mItemSelectView.showMultiNumberAnimation(view, baseGiftInfo, (position % itemPerPage) / ITEM_PER_ROW, isLand);
      return true;
    }
  };

  public OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      LogUtil.i(TAG, "onPageScrolled() p= [" + position + "pOffsetPixels = [" + positionOffsetPixels + "] MIS=" + mItemSelected);
      // Moves the open popup along with the page, but only while an item is selected and a drag or
      // settle is in progress.
      if (mItemSelectView != null && mItemSelectView.isInited() && mItemSelected != INVALID_INDEX && mIsScroll) {
        mItemSelectView.refreshGiftRootPostion();
      }
    }

    @Override
    public void onPageSelected(int position) {
      LogUtil.i(TAG, "onPageSelected() : position = [" + position + "] pre=" + preSelectedViewPageIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      LogUtil.i(TAG, "onPageScrollStateChanged() called with: state = [" + state + "] cur=" + getCurrentItem());
      // State 0 is ViewPager's idle state; any dragging or settling state counts as scrolling.
      mIsScroll = state != 0;
    }
  };

  /**
   * The page count comes from getPageNum. Pages are taken from mPageViewList rather than inflated
   * here.
   */
  public class BannerAdapter extends PagerAdapter {

    private BannerAdapter() {
    }

    @Override
    public int getCount() {
      return getPageNum();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager destroy and re-instantiate every page on
      // notifyDataSetChanged, which is what triggers rebinding through attachData2View.
      return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // The view leaves the container but stays cached in mPageViewList for the next
      // instantiateItem.
      container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      LogUtil.e(TAG, " instantiateItem" + position);
      View view = mPageViewList.get(position);
      if (view != null) {
        if (!CollectionsUtil.isEmpty(mGiftInfos)) {
          // Binding is skipped while the list is empty, when the page is the placeholder TextView
          // and has no holder list.
          attachData2View(position, mGiftInfos, mViewListMap.get(position));
        }
        // addView throws for a child that already has a parent, so a cached view still attached to
        // this container is not added again.
        if (view.getParent() != container) {
          container.addView(view);
        }
      }
      return view;
    }

    @Override
    public void notifyDataSetChanged() {
      LogUtil.e(TAG, " notifyDataSetChanged");
      super.notifyDataSetChanged();
    }
  }



  //每个item个view
  public static class PageViewHolder {
    private ImageView iconView;
    private TextView nameView;
    private TextView priceView;
    private TextView expiryDescView;
    private TextView countView;
    private ImageView tagView;
    private View redDotView;
    private View container;

    private PageViewHolder() {
    }

    public static ImageView getIconView(PageViewHolder holder) {
      return holder.iconView;
    }

    public static ImageView setIconView(PageViewHolder holder, ImageView iconView) {
      holder.iconView = iconView;
      return iconView;
    }

    public static TextView setNameView(PageViewHolder holder, TextView nameView) {
      holder.nameView = nameView;
      return nameView;
    }

    public static TextView getNameView(PageViewHolder holder) {
      return holder.nameView;
    }

    public static TextView getPriceView(PageViewHolder holder) {
      return holder.priceView;
    }

    public static TextView setPriceView(PageViewHolder holder, TextView priceView) {
      holder.priceView = priceView;
      return priceView;
    }

    public static View getContainer(PageViewHolder holder) {
      return holder.container;
    }

    public static View setContainer(PageViewHolder holder, View container) {
      holder.container = container;
      return container;
    }

    public static TextView getExpiryDescView(PageViewHolder holder) {
      return holder.expiryDescView;
    }

    public static TextView setExpiryDescView(PageViewHolder holder, TextView expiryDescView) {
      holder.expiryDescView = expiryDescView;
      return expiryDescView;
    }

    public static TextView getCountView(PageViewHolder holder) {
      return holder.countView;
    }

    public static TextView setCountView(PageViewHolder holder, TextView countView) {
      holder.countView = countView;
      return countView;
    }

    public static View getRedDotView(PageViewHolder holder) {
      return holder.redDotView;
    }

    public static View setRedDotView(PageViewHolder holder, View redDotView) {
      holder.redDotView = redDotView;
      return redDotView;
    }

    public static ImageView getTagView(PageViewHolder holder) {
      return holder.tagView;
    }

    public static ImageView setTagView(PageViewHolder holder, ImageView tagView) {
      holder.tagView = tagView;
      return tagView;
    }
  }


  /**
   * 构造每个礼物item的数据结构
   */
  private PageViewHolder getBoutiquePageViewHolder(View view) {
    PageViewHolder gridView = new PageViewHolder();
    PageViewHolder.setIconView(gridView, (ImageView) view.findViewById(R.id.iv_pay_gift_icon));
    PageViewHolder.setPriceView(gridView, (TextView) view.findViewById(R.id.tv_pay_gift_price));
    PageViewHolder.setNameView(gridView, (TextView) view.findViewById(R.id.tv_pay_gift_name));
    PageViewHolder.setTagView(gridView, (ImageView) view.findViewById(R.id.iv_pay_tag_icon));
    PageViewHolder.setContainer(gridView, view.findViewById(R.id.gift_info_container));

    return gridView;
  }

  /**
   * Binds the views of the list_item_backpack_gift layout used when tabId is 6, including the
   * count, expiry and red-dot views.
   */
  private PageViewHolder getBackpackPageViewHolder(View view) {
    PageViewHolder gridView = new PageViewHolder();
    PageViewHolder.setIconView(gridView, (ImageView) view.findViewById(R.id.backpack_gift_icon));
    PageViewHolder.setPriceView(gridView, (TextView) view.findViewById(R.id.backpack_gift_price));
    PageViewHolder.setCountView(gridView, (TextView) view.findViewById(R.id.backpack_gift_count));
    PageViewHolder.setExpiryDescView(gridView, (TextView) view.findViewById(R.id.backpack_gift_expiry_desc));
    PageViewHolder.setTagView(gridView, (ImageView) view.findViewById(R.id.backpack_gift_tag));
    PageViewHolder.setRedDotView(gridView, view.findViewById(R.id.backpack_gift_red_dot));
    PageViewHolder.setContainer(gridView, view.findViewById(R.id.backpack_gift_container));

    return gridView;
  }

  /**
   * 添加item view holder的结构化信息
   */
  private void addItem(List<PageViewHolder> list, View view) {
    View itemView = null;
    PageViewHolder gridView = null;
    if (tabId == 6) {
      itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_backpack_gift, (ViewGroup) view, false);
      gridView = getBackpackPageViewHolder(itemView);

    } else {
      itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_gift, (ViewGroup) view, false);
      gridView = getBoutiquePageViewHolder(itemView);
    }

    ((ViewGroup) view).addView(itemView);
    list.add(gridView);
  }

  /**
   * 获取礼物列表的item的数据结构
   */
  private List<PageViewHolder> getViewList(View view) {
    List<PageViewHolder> viewList = new ArrayList<>();
    View line1 = view.findViewById(R.id.ll_pay_gift_line1);
    for (int i = 0; i < this.itemPerPage / 2; i++) {
      addItem(viewList, line1);
    }

    View line2 = view.findViewById(R.id.ll_pay_gift_line2);
    for (int i = itemPerPage / 2; i < this.itemPerPage; i++) {
      addItem(viewList, line2);
    }

    return viewList;
  }

  private final GiftPanelResProvider mResProvider;

  /**
   * 构造礼物列表
   */
  private void buildPageView(int page) {
    LogUtil.e(TAG, " buildPageView, pageIndex:" + page);
    View view = null;
    if (mPageViewList.size() > page) {
      view = mPageViewList.get(page);
    }
    if (view != null) {
      return;
    }

    //加载每页布局
    View pageloadView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_page_gift, null);
    mPageViewList.add(page, pageloadView);
    List<PageViewHolder> pageViewHolderList = getViewList(pageloadView);
    mViewListMap.put(page, pageViewHolderList);

    // The first-use hint is considered only when a page is first built, and showGuideView acts
    // only for page 0.
    showGuideView(page, pageViewHolderList);
  }


  /**
   * 加载数据到每个pageView
   */
  private void attachData2View(int pageIndex, List<PanelGiftInfo> pageContentDataList, List<PageViewHolder> viewHolderList) {
    int itemIndex = 0;
    for (; itemIndex < itemPerPage; itemIndex++) {
      int dataIndex = pageIndex * itemPerPage + itemIndex;
      if (dataIndex >= pageContentDataList.size() || viewHolderList.size() <= itemIndex) { // 数据不够，跳出
        break;
      }
      PanelGiftInfo dataItem = pageContentDataList.get(dataIndex);
      if (dataItem == null) {
        break;
      }

      PageViewHolder viewHolder = viewHolderList.get(itemIndex);
      PageViewHolder.getContainer(viewHolder).setVisibility(View.VISIBLE);
      if (tabId == 6) {
        updateBackpackGiftItemView(dataItem, viewHolder, tabId);
        // A zero count grays the icon through a hardware layer that uses grayPainter, and removes
        // both listeners so the item cannot be selected.
        if (dataItem.totalCount == 0) {//当背包礼物数量为0时，调整完灰色遮罩层后，跳过单击与长按事件初始化
          View icon = PageViewHolder.getIconView(viewHolder);
          icon.setLayerType(View.LAYER_TYPE_HARDWARE, grayPainter);
          PageViewHolder.getContainer(viewHolder).setOnClickListener(null);
          PageViewHolder.getContainer(viewHolder).setOnLongClickListener(null);
        } else {
          // Holders are reused between rebinds, so the layer type is reset here in case this icon
          // was grayed before.
          PageViewHolder.getIconView(viewHolder).setLayerType(View.LAYER_TYPE_NONE, null);
          initWholeView(dataIndex, dataItem, viewHolder);
        }
      } else {
        updateBoutiqueGiftItemView(dataItem, viewHolder, tabId);
        initWholeView(dataIndex, dataItem, viewHolder);
      }
    }

    // 把当前viewHolder 里面多余的 view 隐藏
    for (; itemIndex < itemPerPage; itemIndex++) {
      PageViewHolder viewHolder = viewHolderList.get(itemIndex);
      PageViewHolder.getContainer(viewHolder).setVisibility(View.INVISIBLE);
      PageViewHolder.getContainer(viewHolder).setOnClickListener(null);
    }
  }

  /**
   * Built once on first use with the default gift drawable for empty, failed and loading states.
   * It is also registered through GiftIconInfo.setOptions.
   */
  private DisplayImageOptions getGiftDisplayImageOptions() {
    if (mDisplayImageOptions == null) {
      DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
      mDisplayImageOptions = builder.showImageForEmptyUri(getContext().getResources().getDrawable(R.drawable.ilive_gift_default))
          .showImageOnFail(getContext().getResources().getDrawable(R.drawable.ilive_gift_default))
          .showImageOnLoading(getContext().getResources().getDrawable(R.drawable.ilive_gift_default))
          .cacheInMemory(true)
          .cacheOnDisk(true)
          .build();
      //礼物缓存选项
      GiftIconInfo.setOptions(mDisplayImageOptions);
    }
    return mDisplayImageOptions;
  }

  /**
   * Tag images are cached and decoded as RGB_565, which uses 16 bits per pixel and has no alpha
   * channel.
   */
  private DisplayImageOptions getTagDisplayImageOptions() {
    if (mTagDisplayImageOptions == null) {
      mTagDisplayImageOptions = new DisplayImageOptions.Builder()
          .cacheInMemory(true)
          .bitmapConfig(Bitmap.Config.RGB_565)
          .build();
    }
    return mTagDisplayImageOptions;
  }

  /**
   * @param timStamp 时间戳
   * @return 距离有效期天数，total_time=0的无限有效期，小于1天的剩余有效期
   */
  private int getValidDayCount(long timStamp) {
    if (timStamp == 0) {//0代表无限有效期，
      return EXPIRY_ETERNAL;
    }
    long validTime = timStamp - (System.currentTimeMillis() / 1000);
    int validDay = (int) validTime / 3600 / 24;
    return validDay > 0 ? validDay : EXPIRY_TODAY;
  }

  /**
   * A zero count clears the text. Otherwise the string is chosen by days left and by whether
   * expiryCount exceeds the threshold.
   */
  private void updateBackpackGiftExpiryDesc(PanelGiftInfo dataItem, TextView expiryDescView) {
    if (dataItem.totalCount == 0) {
      expiryDescView.setText("");
      return;
    }
    String expiryDesc;
    int validDay = getValidDayCount(dataItem.expiryTimeStamp);
    switch (validDay) {
      case EXPIRY_TODAY://今天有效
        // Above 1000 the count is left out of the text; otherwise it is formatted into desc3.
        if (dataItem.expiryCount > GIFT_COUNT_THRESHOLD) {
          expiryDesc = getResources().getString(R.string.gift_item_expiry_desc4);
        } else {
          expiryDesc = getResources().getString(R.string.gift_item_expiry_desc3);
          expiryDesc = String.format(expiryDesc, dataItem.expiryCount);
        }
        break;
      case EXPIRY_ETERNAL://无限有效期
        expiryDesc = getResources().getString(R.string.gift_item_no_expiry_desc);
        break;
      default:
        if (dataItem.expiryCount > GIFT_COUNT_THRESHOLD) {//超过上限
          // Here validDay is at least 1. desc2 takes only the days, and desc1 takes the days and
          // the expiring count.
          expiryDesc = String.format(getResources().getString(R.string.gift_item_expiry_desc2), validDay);
        } else {
          expiryDesc = String.format(getResources().getString(R.string.gift_item_expiry_desc1), validDay, dataItem.expiryCount);
        }
    }
    expiryDescView.setText(expiryDesc);
  }

  /**
   * Sets the price, icon, expiry text, count (or the threshold string above 1000), the tag image
   * if there is a URL, and the red dot.
   */
  private void updateBackpackGiftItemView(PanelGiftInfo dataItem,
                                          PageViewHolder viewHolder, int viewId) {
    updateGiftPriceView(dataItem, viewHolder);//价格
    ImageLoaderInterface imageLoader = mGiftComponentAdapter.getImageLoaderInterface();
    updateGiftIconView(dataItem, viewHolder, imageLoader, viewId);//icon
    TextView expiryDescView = PageViewHolder.getExpiryDescView(viewHolder);
    updateBackpackGiftExpiryDesc(dataItem, expiryDescView);//过期提示信息
    if (dataItem.totalCount > GIFT_COUNT_THRESHOLD) {
      PageViewHolder.getCountView(viewHolder).setText(getResources().getString(R.string.backpack_gift_count_threshold));
    } else {
      PageViewHolder.getCountView(viewHolder).setText(String.format(getResources().getString(R.string.backpack_gift_count), dataItem.totalCount));
    }
    if (!TextUtils.isEmpty(dataItem.mTagUrl)) {
      imageLoader.displayImage(dataItem.mTagUrl, PageViewHolder.getTagView(viewHolder), getTagDisplayImageOptions());
    }
    if (dataItem.needShowRedDot) {
      PageViewHolder.getRedDotView(viewHolder).setVisibility(View.VISIBLE);
      // The dot is tagged on the container only while still attached. The click listener removes
      // it through this tag, after which it stays untagged.
      if (PageViewHolder.getRedDotView(viewHolder).getParent() != null) {
        PageViewHolder.getContainer(viewHolder).setTag(R.id.pkg_gift_red_dot, PageViewHolder.getRedDotView(viewHolder));
      }
    }
  }

  /**
   * 更新礼物第一次加载的gift的icon，name，price
   */
  private void updateBoutiqueGiftItemView(PanelGiftInfo dataItem,
                                          PageViewHolder viewHolder, int viewId) {
    updateGiftPriceView(dataItem, viewHolder);//价格
    ImageLoaderInterface imageLoader = mGiftComponentAdapter.getImageLoaderInterface();
    updateGiftIconView(dataItem, viewHolder, imageLoader, viewId);//icon
    //update text
    TextView textView = PageViewHolder.getNameView(viewHolder);
    textView.setText(dataItem.mGiftName);
    //标签
    if (!TextUtils.isEmpty(dataItem.mTagUrl)) {
      imageLoader.displayImage(dataItem.mTagUrl, PageViewHolder.getTagView(viewHolder), getTagDisplayImageOptions());
    }
  }

  /**
   * The adapter builds the icon URL from the small icon and its timestamp. The URL is cached in
   * GiftIconInfo only when viewId is 6.
   */
  private void updateGiftIconView(PanelGiftInfo dataItem,
                                  PageViewHolder viewHolder,
                                  ImageLoaderInterface imageLoader, int viewId) {
    String iconUrl = this.mGiftComponentAdapter.getGiftLogoUrl(dataItem.mSmallIcon, dataItem.mTimestamp);
    if (viewId == 6) {//只在礼包页缓存URL
      GiftIconInfo.put(dataItem.mGiftId, iconUrl);
    }
    DisplayImageOptions opt = getGiftDisplayImageOptions();
    imageLoader.displayImage(iconUrl, PageViewHolder.getIconView(viewHolder), opt);
    // Since holders are reused, any color filter is cleared and the alpha restored to 255, fully
    // opaque, on every bind.
    if (PageViewHolder.getIconView(viewHolder) != null) {
      PageViewHolder.getIconView(viewHolder).setColorFilter(null);
      PageViewHolder.getIconView(viewHolder).setImageAlpha(255);
    }
  }

  private void updateGiftPriceView(PanelGiftInfo dataItem, PageViewHolder viewHolder) {
    TextView priceView = PageViewHolder.getPriceView(viewHolder);

    // getCompoundDrawables returns the drawables in the order left, top, right, bottom; only the
    // right one, at index 2, is kept.
    Drawable[] drawables = priceView.getCompoundDrawables();

    Drawable endDrawable = null;
    if (drawables.length > 2) {
      endDrawable = drawables[2];
    }

    int price = dataItem.mPrice;
    priceView.setText(String.format(getResources().getString(R.string.gift_item_price), price));
    // The kept drawable came from the view, so it already has the bounds that setCompoundDrawables
    // relies on.
    priceView.setCompoundDrawables(null, null, endDrawable, null);
  }

  /**
   * 初始化item view基本布局
   */
  private void initWholeView(int dataIndex, PanelGiftInfo dataItem, PageViewHolder viewHolder) {
    PageViewHolder.getContainer(viewHolder).setTag(R.id.VIEW_TAG_INDEX, dataIndex);
    PageViewHolder.getContainer(viewHolder).setOnClickListener(mGiftItemClickListener);
    PageViewHolder.getContainer(viewHolder).setOnLongClickListener(mGiftItemLongClickListener);
    PageViewHolder.getContainer(viewHolder).setTag(R.id.gift_id, Long.valueOf(dataItem.mGiftId));
  }


  /**
   * These three getters read values from the select view and need it to exist, which requires a
   * FrameLayout root.
   */
  public int getGiftCount() {
    return mItemSelectView.getGiftCount();
  }

  public long getTimeSeq() {
    return mItemSelectView.getTimeSeq();
  }

  public int getSendCount() {
    return mItemSelectView.getSendCount();
  }

  /**
   * An empty or null list shows the placeholder. Otherwise the list is sorted in place by
   * ascending mPriority. Collections.sort is stable, so gifts with equal priority keep their input
   * order. A list equal to the current one changes nothing.
   */
  public void fillData(final List<PanelGiftInfo> giftInfos) {
    if (CollectionsUtil.isEmpty(giftInfos)) {
      showEmptyDataView();
      return;
    }

    // sort gifts
    Collections.sort(giftInfos, new Comparator<PanelGiftInfo>() {
      @Override
      public int compare(PanelGiftInfo lhs, PanelGiftInfo rhs) {
        int sortResult = 0;
        if (lhs.mPriority > rhs.mPriority) {
          sortResult = 1;
        } else if (lhs.mPriority < rhs.mPriority) {
          sortResult = -1;
        }
        return sortResult;
      }
    });
    // List.equals compares element by element, so passing the same list object as mGiftInfos also
    // returns here.
    if (giftInfos.equals(mGiftInfos)) {
      LogUtil.e(TAG, " sort equals");
      return;
    }

    // Drops the placeholder so that page views start again at index 0 before the pages are
    // rebuilt.
    while (!mPageViewList.isEmpty() && mPageViewList.get(0) instanceof TextView) {
      mPageViewList.remove(0);
    }
    mGiftInfos = giftInfos;
    fillFromTypeInGiftInfo();
    pageNum = getPageNum();
    //构造页面
    for (int i = 0; i < pageNum; i++) {
      buildPageView(i);
    }
    notifyDataSetChanged();
  }

  private void fillFromTypeInGiftInfo() {
    // Every backpack gift is marked with fromType 4 before the pages are bound.
    if (tabId == 6) {//礼包页
      for (PanelGiftInfo info : mGiftInfos) {
        info.fromType = 4;//背包礼物
      }
    }
  }

  /**
   * 获取礼物的页数
   */
  public int getPageNum() {
    if (CollectionsUtil.isEmpty(mGiftInfos)) {
      return 1;
    }
    int pageCount = mGiftInfos.size() / itemPerPage;
    if (mGiftInfos.size() % itemPerPage > 0) {
      pageCount++;
    }
    return pageCount;
  }

  /**
   * 获取礼物在当前的tab的物理位置
   *
   * @param giftViewId 需要查找礼物的唯一id
   * @return ，-1 代表没有找到对应的礼物数据
   */
  public int getRealAdapterIndex(long giftViewId) {
    if (mGiftInfos == null) {
      return -1;
    }
    int count = -1;
    for (PanelGiftInfo info : mGiftInfos) {
      count++;
      if (info.mGiftId == giftViewId) {
        return count;
      }
    }
    return -1;
  }

  /**
   * Puts the message TextView at page index 0 and clears mGiftInfos, so the adapter reports one
   * page and instantiateItem binds nothing.
   */
  private void showEmptyDataView() {
    TextView textView = new TextView(getContext());
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.backpack_tab_empty_gift_desc_size));
    textView.setGravity(Gravity.CENTER);
    textView.setTextColor(Color.WHITE);
    textView.setText(getResources().getString(R.string.empty_gift_text));
    mPageViewList.add(0, textView);
    mGiftInfos = null;
    pageNum = getPageNum();
    notifyDataSetChanged();
  }

  /**
   * Null-safe shortcut to the adapter's refresh, which rebinds all pages because of POSITION_NONE.
   */
  public void notifyDataSetChanged() {
    if (getAdapter() != null) {
      getAdapter().notifyDataSetChanged();
    }
  }


  /**
   * Switches to the item's page and then clicks its container, which opens the popup through the
   * normal click path. A page that is not built makes the lookup fail, and the exception is only
   * logged.
   */
  private void moveToShowView(final int clickPosition) {
    int currentPageIndex = clickPosition / itemPerPage;
    int viewIndexOnPage = clickPosition % itemPerPage;
    setCurrentItem(currentPageIndex);

    try {
      View view = PageViewHolder.getContainer(mViewListMap.get(currentPageIndex).get(viewIndexOnPage));
      view.performClick();
    } catch (Exception e) {
      LogUtil.e(TAG, " moveToShowView" + e);
    }

  }

  /**
   * Needs the select view, so a root FrameLayout must have been supplied. Clearing ThreadCenter
   * drops tasks still queued with this view as key.
   */
  public void onDestroy() {
    mItemSelectView.unInit();
    ThreadCenter.clear(this);
  }

  public void resetSelectedView() {
    if (mItemSelectView != null) {
      mItemSelectView.resetSelectedView();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    super.onTouchEvent(ev);
    mTouchMoveHelper.onTouchMove(ev);
    // With no page children, any rightward drag reports an over-scroll to the start and any
    // leftward drag reports one to the end.
    if (getChildCount() == 0) {
      if (mTouchMoveHelper.isMoveRight) {
        ThreadCenter.postDefaultUITask(new Runnable() {
          @Override
          public void run() {
            if (mOnScrollOverListener != null && !mIsScroll) {
              mOnScrollOverListener.onScrollOverToStart(true);
            }
          }
        });
      } else if (mTouchMoveHelper.isMoveLeft) {
        ThreadCenter.postDefaultUITask(new Runnable() {
          @Override
          public void run() {
            if (mOnScrollOverListener != null && !mIsScroll) {
              mOnScrollOverListener.onScrollOverToStart(false);
            }
          }
        });
      }
    } else {
      View endItem = getChildAt(getChildCount() - 1);
      LogUtil.e(TAG, "PAGE_NUM=" + pageNum + " mL" + mTouchMoveHelper.isMoveLeft
          + "  MR=" + mTouchMoveHelper.isMoveRight + " cuI=" + getCurrentItem()
          + " right=" + endItem.getRight() + " width=" + endItem.getWidth() + " scroll=" + mIsScroll + " ");
      // A rightward drag on page 0 reports the start edge. The task runs later and checks
      // !mIsScroll, so it fires only once the scroll has settled.
      if (mTouchMoveHelper.isMoveRight && getCurrentItem() == 0 && mIsScroll) {
        ThreadCenter.postDefaultUITask(new Runnable() {
          @Override
          public void run() {
            if (mOnScrollOverListener != null && !mIsScroll) {
              mOnScrollOverListener.onScrollOverToStart(true);
            }
          }

        }, 100);
      } else if (mTouchMoveHelper.isMoveLeft && pageNum == getCurrentItem() + 1) {
        ThreadCenter.postDelayedUITask(this, new Runnable() {
          @Override
          public void run() {
            if ((getChildAt(getChildCount() - 1).getRight() <= getWidth() * pageNum) && !mIsScroll) {
              LogUtil.e(TAG, "!!!!! move to next page!");
              if (mOnScrollOverListener != null) {
                mOnScrollOverListener.onScrollOverToStart(false);
              }
            }
          }
        }, 100);
      }
    }
    return true;
  }

  public void setOnPageChangeListener(CommonPageGiftView.onPageNumChange onPageChangeListener) {
    this.mOnPageNumChangeListener = onPageChangeListener;
  }

  public void setOnScrollOverListener(CommonPageGiftView.OnScrollOverListener onScrollOverListener) {
    this.mOnScrollOverListener = onScrollOverListener;
  }

  public void setHasAuth(boolean hasAuth) {
    this.hasAuth = hasAuth;
    if (mItemSelectView != null) {
      mItemSelectView.setHasAuth(hasAuth);
    }
  }

  public void setIsAdult(boolean isAdult) {
    this.isAdult = isAdult;
    if (mItemSelectView != null) {
      mItemSelectView.setIsAdult(isAdult);
    }
  }

  /**
   * Shows a one-time mask hint in portrait, on page 0 only. The stored flag defaults to true,
   * which means not yet shown, and it is cleared before the hint appears.
   */
  public void showGuideView(int page, final List<PageViewHolder> pageViewHolderList) {
    if (isLand) {
      return;
    }
    boolean isFirstView = page == 0;
    if (!isFirstView) {
      return;
    }
    boolean isShowed = !GiftSpUtil.getBoolean(KEY_FIRST_HINT, true);//是否提示过
    if (isShowed) {
      return;
    }

    GiftSpUtil.putBoolean(KEY_FIRST_HINT, false);

    //add mask view
    final PageViewHolder first = pageViewHolderList.get(1);

    // Posted to the item so that it runs after layout, when getViewAbsRect can read a real
    // position.
    PageViewHolder.getContainer(first).post(new Runnable() {
      @Override
      public void run() {
        final MaskHintView mask = new MaskHintView(context);
        mask.setFullingAlpha(150);

        //镂空
        mask.setHighTargetGraphStyle(1);
        mask.setOverlayTarget(false);

        Rect rect = MaskHintView.getViewAbsRect(PageViewHolder.getContainer(first), 0, 0);
        mask.setTargetRect(rect);


        View hintContent = LayoutInflater.from(getContext()).inflate(R.layout.multi_hint_bg, null);
        MaskHintView.LayoutParams lp = new MaskHintView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // The hint content is shifted right by half of the target's left edge.
        lp.offsetX = rect.left / 2;
        lp.targetAnchor = 2;
        lp.targetParentPosition = 32;
        hintContent.setLayoutParams(lp);
        mask.addView(hintContent);

        // Tapping the mask only sets it to GONE; it stays in root.
        mask.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            mask.setVisibility(View.GONE);
          }
        });
        root.addView(mask);
      }
    });
  }


  private void onComboSendOver(View view) {

  }

  /**
   * Copies the expiry and count fields onto the first gift with the same id, then refreshes all
   * pages. mGiftInfos must be non-null here.
   */
  public void updateSingleGift(PanelGiftInfo giftInfo) {
    for (PanelGiftInfo info : this.mGiftInfos) {
      if (info.mGiftId != giftInfo.mGiftId) {
        continue;
      }

      info.expiryTimeStamp = giftInfo.expiryTimeStamp;
      info.expiryCount = giftInfo.expiryCount;
      info.totalCount = giftInfo.totalCount;
      notifyDataSetChanged();
      break;
    }
  }

  /**
   * Receives select-popup events. Closing the popup or finishing a combo clears the selection, and
   * sending or a low balance is forwarded to mOnClickCombGiftListener.
   */
  private CommonGiftSelectView.CommonGiftSelectViewListener mSelectViewListener = new CommonGiftSelectView.CommonGiftSelectViewListener() {

    @Override

    public void onFinish() {// 礼物选择框消失时候调用
      mItemSelected = -1;//让礼物列表都不处于选中状态
      // Forces every page to rebind, since getItemPosition returns POSITION_NONE.
      getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onSendSpecialNumCombGift(PanelGiftInfo giftInfo, PointF point,
                                            int boxOneWidth, View giftIcon, long liveId, long uid, boolean isAnchor) {
      onComboSendOver(giftIcon);
      // Always reports the special-number combo as handled.
      return true;
    }

    @Override
    public boolean onClickSendGift(PointF point) {
      LogUtil.e(TAG, " onClickSendGift");
      if (mOnClickCombGiftListener != null) {
        return mOnClickCombGiftListener.onClickSendCombGift(point);
      }
      return false;
    }

    @Override
    public void onBigSmooth(View giftContainer) {
      final int right = giftContainer.getLeft();

    }

    @Override
    public void onSendCombGiftOver(View view) {
      LogUtil.e(TAG, " onSendCombGiftOver ");
      mItemSelected = -1;//让礼物列表都不处于选中状态
      if (mOnClickCombGiftListener != null) {
        // The last argument tells the listener whether the gift list is empty.
        mOnClickCombGiftListener.onSendCombGiftOver(getSendCount(), getTimeSeq(), getGiftCount(), mGiftInfos.size() <= 0);
      }
    }

    @Override
    public void onLeftBalanceLow(int leftBalance) {
      if (mOnClickCombGiftListener != null) {
        mOnClickCombGiftListener.onLeftBalanceLow(leftBalance);
      }
    }
  };
}
