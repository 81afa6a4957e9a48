// Stand-in for the Facebook Audience Network SDK (its served build reaches for its own server and
// fails under Robolectric). The ad's choices icon.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
