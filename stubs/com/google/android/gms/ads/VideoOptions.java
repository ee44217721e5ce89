// Stand-in for Google Mobile Ads: video options of a native ad.
package com.google.android.gms.ads;

public class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
