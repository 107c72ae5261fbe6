// Stand-in for Google's ad service (play-services-ads is not served): an ad request, which carries
// nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
