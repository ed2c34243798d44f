/*
 * Error-code constants for the player, plus a builder for the user-facing message. getErrorContent
 * picks one of four string resources based on the model and what codes, then appends those codes
 * to the text.
 */
package com.tencent.kandian.base.video.player;

import com.tencent.kandian.R;
import com.tencent.kandian.base.app.KanDianApplication;

public class ErrorCode {

  public static final int CODE_MODEL_BUSINIESS = 201;
  public static final int CODE_MODEL_UUID2URL = 202;
  public static final int CODE_WHAT_BUSITYPE_ERROR = 60;
  public static final int CODE_WHAT_PLAYER_DESTORYED = 109;
  public static final int CODE_WHAT_SUPERPLAYER_CGI_COPYRIGHT_ERROR = 1300080;
  public static final int CODE_WHAT_SUPERPLAYER_CGI_VIDEO_DELETED = 1300062;
  public static final int CODE_WHAT_TVK_CGI_COPYRIGHT_ERROR = 80;
  public static final int CODE_WHAT_UUID2URL_NULL = 107;
  public static final int CODE_WHAT_UUID2URL_VIDEO_DELETED = 108;
  public static final int CODE_WHAT_VID_URL_ERROR = 61;
  public static final String ERROR_MSG_BUSITYPE_ERROR = "video info busiType error";
  public static final String ERROR_MSG_PLAYER_DESTORYED = "player had destoryed";
  public static final String ERROR_MSG_URL_ERROR = "url null";
  public static final String ERROR_MSG_UUID2URL_NULL = "vid2url failed, get null";
  public static final String ERROR_MSG_UUID2URL_VIDEO_DELETED = "vid2url failed, video deleted";
  public static final String ERROR_MSG_VID_ERROR = "vid null";

  public static String getErrorContent(int model, int what, int extra) {
    boolean isCopyrightError;

    isCopyrightError = false;
    if (what == 1300080) {
      isCopyrightError = true;
    }

    boolean isVideoDeleted = false;
    if (model == CODE_MODEL_UUID2URL) {
      if (what == CODE_WHAT_UUID2URL_VIDEO_DELETED) {
        isVideoDeleted = true;
      }
    }

    // what 1300062 counts as deleted under any model, while what 108 counts only under model 202.
    if (isVideoDeleted || what == 1300062) {
      return getString(R.string.readinjoy_video_had_deleted) + " (" + model + "-" + what + ")";
    }
    if (model == 4000) {
      return getString(R.string.readinjoy_video_network_error) + model + "-" + what + ")";
    }
    if (isCopyrightError) {
      return getString(R.string.readinjoy_video_copyright_error) + model + "-" + what + ")";
    }
    return getString(R.string.readinjoy_video_load_error) + model + "-" + what + ")";
  }
  
  /**
   * Reads strings through the application runtime's context, so every message depends on that
   * runtime being available.
   */
  private static String getString(int id) {
      return KanDianApplication.getRuntime().getAppContext().getString(id);
  }
}
