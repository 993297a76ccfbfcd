package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules of the network layer: BaseObserver's routing of a Retrofit call, and the session cookie. */
public class NetworkTest extends JobTest {

    @Test
    public void baseObserverRoutesSuccessFailureAndNetworkError() {
        assertEquals("response:true,finish", run(api().getCode(phone)));
        assertEquals("error:该手机号未注册,finish", run(api().login(phone, password)));
        // The backend goes down, so the proxy points at a closed port (the next test starts a new backend).
        backend.stop();
        backend = null;
        String failed = run(api().getCode(phone));
        assertTrue(failed, failed.startsWith("error:Failed to connect to /127.0.0.1:") && failed.endsWith(",finish"));
    }

    @Test
    public void sessionCookieCarriesLoginFromCallToCall() {
        register();
        run(api().loginoOut());
        assertEquals("error:请先登录,finish", run(api().getuser()));
        run(api().login(phone, password));
        assertEquals("response:" + phone + ",finish", run(api().getuser()));
        run(api().loginoOut());
        assertEquals("error:请先登录,finish", run(api().getuser()));
    }

    /** Runs a call as the screens do and tells what BaseObserver passed on, on the main thread, in order. */
    private static <T extends BaseRsp<?>> String run(Observable<T> call) {
        List<String> events = new ArrayList<>();
        call.compose(SchedulerHelper.compose()).subscribe(new BaseObserver<T>() {
            @Override
            public void onResponse(T rsp) {
                Object data = rsp.getData();
                events.add("response:" + (data instanceof RspLoginModel ? ((RspLoginModel) data).getLogin_no() : rsp.getSuccess()));
            }

            @Override
            public void onError(String msg) {
                events.add("error:" + msg);
            }

            @Override
            public void onFinish() {
                events.add(Looper.myLooper() == Looper.getMainLooper() ? "finish" : "finish off the main thread");
            }
        });
        waitFor("answer", () -> events.contains("finish"));
        return String.join(",", events);
    }
}
