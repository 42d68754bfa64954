/*
 * java.util.function.Function whose kind, fixed at construction, picks the mapping: kind 0 reads a
 * SendBean's creation time, 1 and 2 wrap the input as a one-item Flowable or Maybe, and any other
 * kind as an Observable.
 */
package app.ui.callback;

import flc.ast.bean.SendBean;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

public final class ConvertFunction implements Function {
    public final int kind;

    public ConvertFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SendBean) obj).getCreateTime();
            case 1:
                return Flowable.just(obj);
            case 2:
                return Maybe.just(obj);
            default:
                return Observable.just(obj);
        }
    }
}
