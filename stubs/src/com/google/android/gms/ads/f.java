/*
 * Stand-in for the ads library's interstitial (shrunk name f): there is no ad server here, so
 * a load never completes, a() always answers false and b() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Asks for an ad; nothing answers. */
    public void a(c request) {
    }

    /** Whether an ad has loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }
}
