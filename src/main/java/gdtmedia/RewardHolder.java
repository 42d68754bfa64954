package gdtmedia;

import java.util.function.Function;

/**
 * A rewarded ad: the host's function that receives the reward.
 */
public final class RewardHolder {
    /**
     * This stays null until the host sets it.
     */
    public Function callback;
}
