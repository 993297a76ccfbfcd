package com.example.generalstore.rx;

import com.example.generalstore.common.BaseRsp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a reply into onResponse (success is true) or onError(desc), and transport or parse
 * failures into onError(message); the message is never null. onFinish runs after either.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseRsp && !Boolean.TRUE.equals(((BaseRsp) t).getSuccess())) {
            String desc = ((BaseRsp) t).getDesc();
            onError(desc != null ? desc : "");
        } else {
            onResponse(t);
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
        onFinish();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResponse(T t);

    public abstract void onError(String msg);

    public abstract void onFinish();
}
