/*
 * Drives the app's entry screens against the backend from JobTest: each test builds activities,
 * types and clicks in them, waits for conditions, then checks toasts, the next started intent,
 * saved preferences and backend state. State arranged first through api() or backend.store decides
 * the path SplashActivity takes, and verification codes are read straight from
 * backend.store.codes.
 */
package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Store;

import com.example.generalstore.activity.LoginActivity;
import com.example.generalstore.activity.RegisterActivity;
import com.example.generalstore.activity.RegisterWebActivity;
import com.example.generalstore.activity.SplashActivity;
import com.example.generalstore.fragment.CategoryFragment;
import com.example.generalstore.fragment.HomeFragment;
import com.example.generalstore.fragment.TabHomeFragment;
import com.example.generalstore.fragment.UserCenterFragment;
import com.example.generalstore.model.HomeModel;
import com.example.generalstore.sputils.SharedPreferencesInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start of the app: auto-login, log in, register and the four tabs of MainActivity. */
public class StartJobsTest extends JobTest {

    @Test
    public void autoLoginAtStartOpensMain() {
        registerAndLogIn();
        // Logging out on the server leaves only the saved credentials, so the successful getuser
        // at the end shows the splash logged in again by itself.
        api().loginoOut().blockingFirst();
        SplashActivity splash = start(SplashActivity.class);
        waitFor("main", splash::isFinishing);
        assertStarted(splash, MainActivity.class);
        assertTrue(api().getuser().blockingFirst().getSuccess());
    }

    @Test
    public void startWithoutValidLoginGoesToLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // With nothing registered or saved yet, the splash shows the re-login toast and opens
        // LoginActivity.
        assertEquals("请重新登录", toast());
        assertStarted(splash, LoginActivity.class);
        registerAndLogIn();
        // Resetting the password with the code stored for this phone makes the saved password
        // stale, which the splash reports with its own toast.
        api().getCode(phone).blockingFirst();
        api().forgetPwd(phone, backend.store.codes.get(phone), "newpass9", "1").blockingFirst();
        SplashActivity again = start(SplashActivity.class);
        waitForToast("您已修改密码,请重新登录");
        assertStarted(again, LoginActivity.class);
        assertTrue(again.isFinishing());
        // Saving an unregistered number under the "phone" key makes the splash's login fail with
        // the not-registered message.
        SharedPreferencesInfo.saveTagString(again, "phone", "13000000000");
        SplashActivity unknown = start(SplashActivity.class);
        // Waiting for the splash to finish first makes the toast read next the one from this
        // failed login.
        waitFor("login", unknown::isFinishing);
        assertEquals("请求失败该手机号未注册", toast());
        assertStarted(unknown, LoginActivity.class);
    }

    @Test
    public void logIn() {
        Store.User user = register();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_check_protocol);
        RegisterWebActivity agreement = start(RegisterWebActivity.class, started(login));
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl());
        agreement.findViewById(R.id.title_bar_left).performClick();
        assertTrue(agreement.isFinishing());
        // With only the password filled in, validation stops the login before any screen starts.
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        assertEquals("手机号不能为空", toast());
        assertNull(started(login));
        type(login, R.id.et_phone_number, phone);
        click(login, R.id.tv_login);
        waitFor("main", login::isFinishing);
        assertStarted(login, MainActivity.class);
        // This is the same "phone" key the splash test overwrites.
        assertEquals(phone, SharedPreferencesInfo.getTagString(login, "phone"));
        assertEquals(user.login_name, SharedPreferencesInfo.getTagString(login, "name"));
        assertTrue(api().getuser().blockingFirst().getSuccess());
    }

    @Test
    public void registerNewAccount() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        Intent next = started(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity reg = start(RegisterActivity.class, next);
        type(reg, R.id.et_phone_number, phone);
        click(reg, R.id.tv_get_code);
        waitForToast("获取验证码成功");
        type(reg, R.id.et_login_pwd, password);
        // Registering with an empty code is rejected with a toast.
        click(reg, R.id.tv_register);
        assertEquals("验证码不能为空", toast());
        // The code comes from the backend's store because the test has no other way to receive it.
        type(reg, R.id.et_verify_code, backend.store.codes.get(phone));
        click(reg, R.id.tv_register);
        waitForToast("注册成功,马上登录");
        // The success dialog's login button both finishes the register screen and starts
        // LoginActivity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_login).performClick();
        assertTrue(reg.isFinishing());
        assertStarted(reg, LoginActivity.class);
        assertTrue(api().login(phone, password).blockingFirst().getSuccess());
    }

    @Test
    public void mainTabsOpenWithBackendData() {
        Store.User user = registerAndLogIn();
        // Changing the store's user object directly sets what the Me tab shows; the expected 15.0
        // equals their sum, 1500, divided by 100.
        user.balance = 1250;
        user.share_balance = 250;
        // The cart total expected later, 119.8, equals 2 × 5990 / 100.
        api().addCar("2", "1", "每日坚果大礼包", "", "5990", "7480", "110", "原味", "111", "500g", "", "1").blockingFirst();
        HomeModel homeData = api().getHomeData().blockingFirst().getData();
        MainActivity main = start(MainActivity.class);
        waitFor("home page", () -> fragment(main, TabHomeFragment.class) != null);
        for (int i = 0; i < 4; i++) {
            ViewGroup tab = (ViewGroup) main.mBottomBar.getChildAt(i);
            View icon = tab.getChildAt(0);
            TextView label = (TextView) tab.getChildAt(1);
            // Horizontal centre of the label's first drawn line: the view's left edge plus its
            // padding plus the midpoint of the line's extent. Like icon.getLeft() it is measured
            // within the tab, so the two compare within 1 pixel.
            float labelCentre = label.getLeft() + label.getTotalPaddingLeft() + (label.getLayout().getLineLeft(0) + label.getLayout().getLineRight(0)) / 2;
            assertEquals("tab " + i + "'s label under its icon", icon.getLeft() + icon.getWidth() / 2f, labelCentre, 1);
        }
        View home = fragment(main, TabHomeFragment.class).getView();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_header)).getChildAt(0);
        waitFor("banner", () -> banner.getAdapter() != null);
        // Only banners whose type is "1" become pages.
        assertEquals(homeData.getBannerHeadList().stream().filter(b -> "1".equals(b.getBanner_type())).count(),
                banner.getAdapter().getCount());
        assertEquals(homeData.getSpecialGoodsList().get(0).getGoods_name(), text(home, R.id.tv_cargo_des));

        tab(main, 1);
        RecyclerView grid = main.categoryFragment.getView().findViewById(R.id.recycler_right);
        waitFor("category grid", () -> grid.getChildCount() == 2);
        // Home is still in the manager but hidden, so switching tabs shows and hides fragments
        // rather than removing them.
        assertTrue(main.categoryFragment.isVisible() && main.homeFragment.isHidden());
        assertEquals("活动专区", text(grid.getChildAt(0), R.id.tv_title));
        assertEquals("满减专区", text(grid.getChildAt(1), R.id.tv_item));

        tab(main, 2);
        RecyclerView cart = main.shoppingCartFragment.getView().findViewById(R.id.ry_commodity);
        waitFor("cart", () -> cart.getChildCount() == 1);
        assertEquals("每日坚果大礼包", text(cart.getChildAt(0), R.id.tv_commodity_des));
        View bottom = (View) main.shoppingCartFragment.getView().findViewById(R.id.tv_operation_order).getParent();
        assertEquals("119.8", text(bottom, R.id.tv_zhekou));

        tab(main, 3);
        View me = main.userCenterFragment.getView();
        waitFor("me", () -> text(me, R.id.tv_balance).equals("15.0"));
        assertEquals(user.login_name, text(me, R.id.tv_name));
        assertTrue(main.userCenterFragment.isVisible() && main.shoppingCartFragment.isHidden());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 3);
        // Re-creating with the Me tab selected checks fragment restoration: a count above 3 would
        // mean new copies were added beside the restored fragments. The home tab is shown again
        // afterwards.
        controller.recreate();
        idle();
        MainActivity restored = controller.get();
        assertEquals(3, restored.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof CategoryFragment || f instanceof UserCenterFragment).count());
        assertTrue(restored.homeFragment.isVisible() && restored.userCenterFragment.isHidden());
    }

    private static void tab(MainActivity main, int position) {
        // idle() runs after the click so the tab's fragment switch has taken effect before the
        // caller inspects it.
        main.mBottomBar.getChildAt(position).performClick();
        idle();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment that is an instance of type, subclasses included, or null
        // when none is attached yet, so a waiting condition can test it for null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
