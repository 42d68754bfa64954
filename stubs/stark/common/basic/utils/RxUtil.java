// Stand-in for the stark framework's RxUtil (the framework is not served): runs a callback's
// background part on an IO thread and hands each emitted value to it on the main thread.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    /** Work split into a background part and a main-thread part. */
    public interface Callback<T> {
        /** Runs on an IO thread (it may block); emits results with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread for every emitted value. */
        void accept(T t);
    }

    /** Starts the callback's background part; an exception there is printed and ends the work. */
    public static <T> Disposable create(Callback<T> callback) {
        return Observable.<T>create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, Throwable::printStackTrace);
    }
}
