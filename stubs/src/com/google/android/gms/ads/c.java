/*
 * Stand-in for the ads library's ad request (shrunk name c, builder c.a): there is no ad server
 * here, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class c {

    public static class a {
        public c a() {
            return new c();
        }
    }
}
