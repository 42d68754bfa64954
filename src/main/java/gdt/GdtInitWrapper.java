package gdt;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/**
 * The host's init config of the GDT network.
 */
public final class GdtInitWrapper {
    /**
     * This stays null until assigned. Nothing in this class fills it.
     */
    public MediationInitConfig config;
}
