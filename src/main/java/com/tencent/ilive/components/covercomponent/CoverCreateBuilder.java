/*
 * Builds the cover component and gives it an adapter whose getters fetch services from the user
 * and live accessors on each call. build must run first, because it caches the start-live service
 * that the room id and program id getters read. The adapter also answers getPhotoCropConfig. It
 * reads the start_live_cover JSON config and turns its CropRatios array into one of the TYPE_
 * codes below.
 */
package com.tencent.ilive.components.covercomponent;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.covercomponent.CoverComponentImpl;
import com.tencent.ilive.covercomponent_interface.CoverComponent;
import com.tencent.ilive.covercomponent_interface.CoverComponentAdapter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoverCreateBuilder extends BaseComponentBuilder {

  /**
   * Codes returned by getPhotoCropConfig. A combined code such as TYPE_1_1_3_4 stands for an
   * unordered pair of config strings. TYPE_1_1_3_4_16_9 is the fallback when the config is absent
   * or its array has neither one nor two entries.
   */
  public static final int TYPE_1_1 = 0;
  public static final int TYPE_1_1_3_4 = 1;
  public static final int TYPE_1_1_16_9 = 2;
  public static final int TYPE_3_4 = 3;
  public static final int TYPE_3_4_16_9 = 4;
  public static final int TYPE_16_9 = 5;
  public static final int TYPE_1_1_3_4_16_9 = 6;
  public static final String TAG = "CoverCreateBuilder";
  /**
   * Compared with entries of the CropRatios array by exact, case-sensitive equals.
   */
  private static final String TYPE_STR_1_1 = "CropRatio_1_1";
  private static final String TYPE_STR_3_4 = "CropRatio_3_4";
  private static final String TYPE_STR_16_9 = "CropRatio_16_9";
  private CoverComponentAdapter mCoverComponentAdapter;
  /**
   * Set in build and read by getRoomId and getProgramId, so those getters depend on build having
   * run first.
   */
  private StartLiveServiceInterface mStartLiveService;

  @Override
  public Object build() {
    // Fetched before the adapter is created and passed to init, so the field is set before init
    // can reach the adapter's room getters.
    mStartLiveService = getUserAccessor().getService(StartLiveServiceInterface.class);
    CoverComponent coverCoverComponent = new CoverComponentImpl();
    initCoverComponentAdapter();
    coverCoverComponent.init(mCoverComponentAdapter);

    return coverCoverComponent;
  }

  private void initCoverComponentAdapter() {
    mCoverComponentAdapter = new CoverComponentAdapter() {
      @Override
      public HttpInterface getHttp() {
        return getLiveAccessor().getService(HttpInterface.class);
      }

      @Override
      public LoginServiceInterface getLoginService() {
        return getUserAccessor().getService(LoginServiceInterface.class);
      }

      @Override
      public ToastInterface getToast() {
        return getLiveAccessor().getService(ToastInterface.class);
      }

      @Override
      public long getRoomId() {
        // Falls back to 0 when there is no live apply room info. The info is fetched twice: once
        // for the null check and once for the value.
        return mStartLiveService.getLiveApplyRoomInfo() != null ? mStartLiveService.getLiveApplyRoomInfo().roomId : 0;
      }

      @Override
      public String getProgramId() {
        // Empty string when there is no live apply room info.
        return mStartLiveService.getLiveApplyRoomInfo() != null ? mStartLiveService.getLiveApplyRoomInfo().programId : "";
      }

      @Override
      public LottieAnimationViewInterface getLottieAnimationView(Context context) {
        return getLiveAccessor().getService(LottieServiceInterface.class).getLottieView(context);
      }

      @Override
      public DataReportInterface getDataReport() {
        return getLiveAccessor().getService(DataReportInterface.class);
      }

      @Override
      public ImageLoaderInterface getImageLoader() {
        return getLiveAccessor().getService(ImageLoaderInterface.class);
      }

      @Override
      public LogInterface getLogger() {
        return getLiveAccessor().getService(LogInterface.class);
      }

      @Override
      public int getPhotoCropConfig() {
        // Nothing is cached, so the config is read and parsed again on every call.
        return doGetPhotoCropConfig();
      }
    };
  }

  private int doGetPhotoCropConfig() {
    // A null config skips parsing and yields TYPE_1_1_3_4_16_9, which is 6.
    JSONObject config = getLiveAccessor().getService(LiveConfigServiceInterface.class).getJson("start_live_cover");
    // The logger is reached through the adapter, which stays null until initCoverComponentAdapter
    // has run.
    if (mCoverComponentAdapter != null && mCoverComponentAdapter.getLogger() != null) {
      mCoverComponentAdapter.getLogger().i(TAG, "config = " + config);
    }
    return config == null ? TYPE_1_1_3_4_16_9 : parseConfig(config, TYPE_1_1_3_4_16_9);
  }

  /**
   * Chooses by array size: one entry maps to a single code, two entries to a pair code, and any
   * other size (zero, three or more) to defaultType. For example,
   * ["CropRatio_16_9","CropRatio_1_1"] has length 2, so it goes to parseTwoParams and yields
   * TYPE_1_1_16_9, which is 2.
   */
  private int parseConfig(JSONObject config, int defaultType) {
    try {
      // getJSONArray throws if the key is missing or is not an array. The catch logs the
      // exception, and the method then returns 0.
      JSONArray jsonArray = config.getJSONArray("CropRatios");
      if (jsonArray.length() == 1) {
        return parseOneParam(jsonArray);
      } else if (jsonArray.length() == 2) {
        return parseTwoParams(jsonArray);
      } else {
        return defaultType;
      }
    } catch (Exception e) {
      if (mCoverComponentAdapter != null && mCoverComponentAdapter.getLogger() != null) {
        mCoverComponentAdapter.getLogger().e(TAG, "e = " + e);
      }
    }
    return 0;
  }

  /**
   * The order of the two strings does not matter, because each branch checks both orders. A pair
   * holding an unknown string, or the same string twice, matches no branch and returns 0, the same
   * value as TYPE_1_1.
   */
  private int parseTwoParams(JSONArray jsonArray) throws Exception {
    String first = jsonArray.getString(0);
    String second = jsonArray.getString(1);
    if ((TYPE_STR_1_1.equals(first) && TYPE_STR_3_4.equals(second)) || (TYPE_STR_1_1.equals(second) && TYPE_STR_3_4.equals
        (first))) {
      return TYPE_1_1_3_4;
    } else if ((TYPE_STR_1_1.equals(first) && TYPE_STR_16_9.equals(second)) || (TYPE_STR_1_1.equals(second) &&
        TYPE_STR_16_9.equals(first))) {
      return TYPE_1_1_16_9;
    } else if ((TYPE_STR_3_4.equals(first) && TYPE_STR_16_9.equals(second)) || (TYPE_STR_3_4.equals(second) &&
        TYPE_STR_16_9.equals(first))) {
      return TYPE_3_4_16_9;
    } else {
      return 0;
    }
  }

  private int parseOneParam(JSONArray jsonArray) throws Exception {
    // An unrecognized string falls through to 0, equal to TYPE_1_1.
    String first = jsonArray.getString(0);
    if (TYPE_STR_1_1.equals(first)) {
      return TYPE_1_1;
    } else if (TYPE_STR_3_4.equals(first)) {
      return TYPE_3_4;
    } else if (TYPE_STR_16_9.equals(first)) {
      return TYPE_16_9;
    } else {
      return 0;
    }
  }
}
