// Stand-in for the mediation host's view binder (the host SDK is not served): the ids of the
// developer's media frame and call-to-action view.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationViewBinder {
    public int mediaViewId;
    public int callToActionId;
}
