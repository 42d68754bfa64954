// Stand-in for the GDT ad SDK's reward listener (the SDK is not served).
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map map);
}
