/*
 * Wraps a preview activity and one drawable as a no-argument Kotlin function, so that calling it
 * later passes that drawable to the activity's handleDrawable.
 */
package app.troop.avatarwall;

import com.tencent.image.URLDrawable;
import com.tencent.kandian.biz.troop.TroopAvatarWallPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class AvatarWallPreviewAction implements Function0
{
  public final TroopAvatarWallPreviewActivity activity;
  public final URLDrawable drawable;

  public AvatarWallPreviewAction(TroopAvatarWallPreviewActivity activity, URLDrawable drawable)
  {
    this.activity = activity;
    this.drawable = drawable;
  }

  @Override
  public final Object invoke()
  {
    this.activity.handleDrawable(this.drawable);
    // Function0 must return an Object, and this action has no result, so it returns null.
    return null;
  }
}
