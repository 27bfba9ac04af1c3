// Stand-in for Google Mobile Ads' publisher ad request, which no registry here serves: it carries
// nothing.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    /**
     * The real Builder also has setters for targeting and test devices.
     */
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
