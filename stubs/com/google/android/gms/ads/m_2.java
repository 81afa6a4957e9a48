// Stand-in for the AdMob SDK (not served by any registry reached here): a native ad's video
// controller. The stand-in's ads have no video, so no callback is ever made.
package com.google.android.gms.ads;

public class m_2 {
    private a_2 callbacks;

    public void setVideoLifecycleCallbacks(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
