// Stand-in for the mediation host's ad slot (the host SDK is not served): what the host asks a
// network to load.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationAdSlotValueSet {
    private final String adnId;
    private final boolean express;
    private final int adCount;
    public float expressWidth;
    public int gdtMaxVideoDuration;
    public int gdtMinVideoDuration;
    public Object gdtVideoOption;

    public MediationAdSlotValueSet(String adnId, boolean express, int adCount) {
        this.adnId = adnId;
        this.express = express;
        this.adCount = adCount;
    }

    public boolean isExpress() {
        return express;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public String getADNId() {
        return adnId;
    }

    public int getGdtMaxVideoDuration() {
        return gdtMaxVideoDuration;
    }

    public int getGdtMinVideoDuration() {
        return gdtMinVideoDuration;
    }

    public Object getGdtVideoOption() {
        return gdtVideoOption;
    }

    public int getAdCount() {
        return adCount;
    }
}
