// Stand-in for the stark framework's per-page ad configuration (the framework and the ad SDKs are
// not served). The class is named with the "$" that the importing file spells out.
package stark.common.core.appconfig;

public class AppConfigManager$PageFFTConfig {
    private final int adType;

    public AppConfigManager$PageFFTConfig(int adType) {
        this.adType = adType;
    }

    /** The ad type the page shows. */
    public int getADType() {
        return adType;
    }

    /** Starts the page's ad count again; without an ad host there is nothing counted. */
    public void resetState() {
    }
}
