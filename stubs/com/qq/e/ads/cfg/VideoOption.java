// Stand-in for the GDT ad SDK's video options (the SDK is not served): no options are kept.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
