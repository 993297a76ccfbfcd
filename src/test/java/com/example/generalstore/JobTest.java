package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.utils.ViewsClickUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: one backend stand-in for the run, which the app reaches through the JVM's proxy setting
 * (Constants.BASE_URL stays as it is; the setting stays for the rest of the run, so a picture load still under way
 * when a test ends goes to this machine too), a fresh user per test, and waits that let the main looper run while the app
 * talks to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {

    protected static Backend backend;
    private static int phones;

    protected String phone;
    protected final String password = "pass1234";

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.port()));
        ToastUtil.mToast = null;
        phone = String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Lets the app's calls still under way answer while this test's screens live, so that none lands in the next test. */
    @After
    public void letCallsAnswer() throws Exception {
        Field field = NetWork.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        if (retrofit == null) {
            return;
        }
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        do {
            waitFor("the app's calls", () -> dispatcher.runningCallsCount() == 0);
            Thread.sleep(50);
            idle();
        } while (dispatcher.runningCallsCount() > 0);
    }

    protected static RemoteService api() {
        return NetWork.remote(RemoteService.class);
    }

    /** Registers {@link #phone} with the code the backend "sent", as RegisterActivity does. */
    protected Store.User register() {
        api().getCode(phone).blockingFirst();
        api().register("", phone, "123", backend.store.codes.get(phone), password).blockingFirst();
        return backend.store.userByPhone(phone);
    }

    /** Registers and logs in, keeping the session and the stored login as LoginActivity does. */
    protected Store.User registerAndLogIn() {
        Store.User user = register();
        BaseRsp<RspLoginModel> rsp = api().login(phone, password).blockingFirst();
        RspLoginModel m = rsp.getData();
        LoginAndRedisterUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), m.getLogin_no(), password,
                m.getLogin_picture(), m.getLogin_name(), String.valueOf(m.getPay_method()), String.valueOf(m.getIntegral()),
                String.valueOf(m.getMy_invitation_code()), String.valueOf(m.getIs_merchant()), String.valueOf(m.getIs_realname()),
                String.valueOf(m.getIs_vip()), String.valueOf(m.getBalance()), m.getLevel(), m.getIs_pay_password(),
                String.valueOf(m.getUserId()));
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (the app's network answers arrive on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets a tap through the app's one-second double-tap guard (ViewsClickUtils), as a user who waited. */
    protected static void waitOutTapGuard() {
        try {
            Field last = ViewsClickUtils.class.getDeclaredField("lastClickTimel");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** In the pay type dialog that shows, taps the given row (and ok), or its cancel. */
    protected static void pickPayType(int choice) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        if (choice != R.id.tv_cancel) {
            dialog.findViewById(R.id.tv_ok).performClick();
        }
        idle();
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void assertStarted(Activity activity, Class<?> type) {
        Intent next = started(activity);
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
