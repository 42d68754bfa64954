/*
 * Works out a readiness code through an executor: 2 when the holder's ad exists, is valid and no
 * failure was notified, otherwise 4.
 */
package ad.gdt.nativead;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class ValidityCallable implements Callable {
    public final AbstractAdHolder holder;

    public ValidityCallable(AbstractAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        LiteAbstractAD ad = holder.ad;
        return ad != null && ad.isValid() && !holder.failNotifier.hasNotifyFail() ? 2 : 4;
    }
}
