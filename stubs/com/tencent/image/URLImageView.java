// Stand-in for QQ's URL image library's image view (com.tencent.image.URLImageView), the maker's library, not
// rebuilt: an ImageView that shows the URLDrawable of an address.
package com.tencent.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class URLImageView extends ImageView {
    public URLImageView(Context context) {
        super(context);
    }

    public URLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        setImageDrawable(URLDrawable.getDrawable(url));
    }
}
