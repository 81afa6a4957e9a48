// Stand-in for the Facebook Audience Network SDK (its served build reaches for its own server and
// fails under Robolectric). An ad.
package com.facebook.ads;

public interface Ad {
}
