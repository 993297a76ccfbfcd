/*
 * Exercises the me tab's wallet screens under Robolectric against the backend field's Store, which
 * tests often edit directly (balance in hundredths, level, is_vip) before starting an activity.
 * Each test logs a new user in, starts screens, taps views, and waits with waitFor for a toast, a
 * dialog or a list count. It then checks both the screen's text and the Store. Submitting follows
 * one pattern: reset ShadowToast, click, then poll until the expected toast shows, because the
 * screens' calls answer later. RecyclerView rows exist only after rows or loadMore measure and lay
 * out the list by hand.
 */
package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.example.generalstore.activity.ApplyStoreActivity;
import com.example.generalstore.activity.ApplyStoreAuditActivity;
import com.example.generalstore.activity.ApplyStoreHistoryActivity;
import com.example.generalstore.activity.ApplyStoreLostActivity;
import com.example.generalstore.activity.ChangePwdActivity;
import com.example.generalstore.activity.MyBalanceActivity;
import com.example.generalstore.activity.MyLevelActivity;
import com.example.generalstore.activity.RechargeBalanceActivity;
import com.example.generalstore.activity.TIXianInfoActivity;
import com.example.generalstore.activity.TiXianActivity;
import com.example.generalstore.activity.VIPCenterActivity;
import com.example.generalstore.activity.VIPInfoActivity;
import com.example.generalstore.activity.YouHuiQuanActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.fragment.YhqAlreadyUserFragment;
import com.example.generalstore.fragment.YhqNotUserFragment;
import com.example.generalstore.fragment.YouHuiQuanFragment;
import com.example.generalstore.model.StoreModel;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.sputils.SharedPreferencesInfo;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab's wallet jobs: assets, pay password, withdrawal, coupons, VIP, store, level. */
public class WalletJobsTest extends JobTest {

    /**
     * The six boxes of the pay password dialog, in order; enter puts one digit into each and
     * blanks the rest.
     */
    private static final int[] BOXES = {R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6};

    @Test
    public void assetsAndHistory() {
        Store.User user = registerAndLogIn();
        // Amounts are kept in hundredths: 12345 shows as 123.45 on the first card and 500 as 5.0
        // on the share card, while integral 50 shows unchanged.
        user.balance = 12345;
        user.share_balance = 500;
        user.integral = 50;
        // Twelve entries in all: two single ones, then ten of "100". The list pages ten at a time,
        // so the first page holds 10 and loadMore brings the last 2.
        backend.store.log(user, 2, 1, "12345");
        backend.store.log(user, 1, 8, "50");
        for (int i = 0; i < 10; i++) {
            backend.store.log(user, 2, 3, "100");
        }
        // Waits until the first card ends with " 123.45", the 12345 set above.
        MyBalanceActivity assets = balance(user, "123.45");
        assertEquals("[我的余额 123.45, 分享红包 5.0, 我的积分 50]", cards(assets).toString());
        RecyclerView history = assets.findViewById(R.id.rv_balance);
        waitFor("the first page", () -> history.getAdapter().getItemCount() == 10);
        loadMore(history);
        waitFor("the second page", () -> history.getAdapter().getItemCount() == 12);
        List<View> rows = rows(history);
        // Rows come newest first. Row 0 is one of the ten "100" entries, shown as 消费 -1.0, and the
        // two entries logged first end up at 10 and 11 in reverse order.
        assertEquals("消费 -1.0", row(rows.get(0)));
        assertEquals("注册奖励 +50.0", row(rows.get(10)));
        assertEquals("充值 +123.45", row(rows.get(11)));
        // The withdraw link only starts TiXianActivity; assertStarted checks the Intent, and
        // nothing is run.
        click(assets, R.id.ll_tixian);
        assertStarted(assets, TiXianActivity.class);
    }

    @Test
    public void setThePayPassword() {
        Store.User user = registerAndLogIn();
        // A new user has no balance and is_pay_password "0", so the dialog opens in the
        // set-password mode with that toast.
        MyBalanceActivity assets = balance(user, "0.0");
        Dialog dialog = passwordDialog(assets, "请设置支付密码");
        // Five digits leave the sixth box blank and are refused locally, before any call.
        enter(dialog, "12345", "请输入6位数的密码");
        // Six digits pass the first step with no toast. The dialog turns into the confirm step
        // with a new title and button and cleared boxes, checked on the next line.
        enter(dialog, "123456", null);
        assertEquals("请再次输入支付密码 确认设置 ", text(dialog, R.id.tv_title) + " " + text(dialog, R.id.tv_ok) + " " + text(dialog, R.id.et_pwd1));
        // A different second entry closes the dialog without a call, so the user's is_pay_password
        // stays "0".
        enter(dialog, "654321", "两次密码不一致,请重新输入");
        assertFalse(dialog.isShowing());
        assertEquals("0", user.is_pay_password);

        // Reopening starts again from the first step, since nothing was saved.
        dialog = passwordDialog(assets, "请设置支付密码");
        enter(dialog, "123456", null);
        enter(dialog, "123456", "设置支付密码成功");
        assertFalse(dialog.isShowing());
        // After success the flag is stored locally as "1". The backend check on the next line
        // proves the password really reached it.
        assertEquals("1", SharedPreferencesInfo.getTagString(assets, "is_pay_password"));
        ok(api().paypassword("123456"));
        // The assets screen stays open after setting the password.
        assertFalse(assets.isFinishing());
    }

    @Test
    public void changeAndResetThePayPassword() {
        Store.User user = registerAndLogIn();
        // Sets the pay password through the API, so the assets screen opens in enter-password mode
        // instead of set mode.
        ok(api().updatePwd("123456", "2"));
        // With from=1 the screen opens the enter-password dialog by itself once it has checked the
        // flag; the test only confirms the title and dismisses it.
        start(MyBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBalanceActivity.class).putExtra("from", "1"));
        waitFor("the check of the password set", () -> ShadowDialog.getLatestDialog() != null
                && "输入支付密码".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        ShadowDialog.getLatestDialog().dismiss();
        MyBalanceActivity assets = balance(user, "0.0");
        Dialog dialog = passwordDialog(assets, null);
        assertEquals("输入支付密码 忘记支付密码？点击这里重置", text(dialog, R.id.tv_title) + " " + text(dialog, R.id.tv_set_pay_pwd));
        // An empty entry is refused locally with the six-digit toast.
        enter(dialog, "", "请输入6位数的密码");
        // A wrong password reaches the backend; the toast joins the screen's own prefix with the
        // backend's 支付密码错误.
        enter(dialog, "111111", "校验密码错误支付密码错误");
        assertEquals("下一步", text(dialog, R.id.tv_ok));
        // The right old password gives no toast, and the dialog moves to the new-password step,
        // which is waited for because the check answers later.
        enter(dialog, "123456", null);
        waitFor("the new password's step", () -> "输入新密码".equals(text(dialog, R.id.tv_title)));
        enter(dialog, "246810", "修改密码成功");
        ok(api().paypassword("246810"));

        // A second dialog with the password set shows the reset link; tapping it closes the dialog
        // and starts ChangePwdActivity.
        Dialog again = passwordDialog(assets, null);
        again.findViewById(R.id.ll_chongzhi_pwd).performClick();
        assertFalse(again.isShowing());
        Intent intent = started(assets);
        assertEquals("MyBalanceActivity", intent.getStringExtra("from"));
        ChangePwdActivity reset = start(ChangePwdActivity.class, intent);
        assertEquals("重置支付密码", text(reset, R.id.title_bar_title));
        submit(reset, R.id.tv_ok, "请输入手机号码");
        type(reset, R.id.et_phone_number, phone);
        submit(reset, R.id.tv_get_code, "获取验证码成功");
        // Reads the code that the get-code call stored per phone in the Store's codes map.
        type(reset, R.id.et_verify_code, backend.store.codes.get(phone));
        type(reset, R.id.et_login_pwd, "135790");
        submit(reset, R.id.tv_ok, "修改成功");
        assertTrue(reset.isFinishing());
        // The reset through the SMS code replaced the pay password, so the backend now accepts
        // 135790.
        ok(api().paypassword("135790"));
    }

    @Test
    public void withdrawToAlipay() {
        Store.User user = registerAndLogIn();
        // 10000 hundredths is the 100.0 balance that withdraw() waits for.
        user.balance = 10000;
        ok(api().updatePwd("123456", "2"));
        TiXianActivity withdraw = withdraw();
        submit(withdraw, R.id.tv_tixian, "请输入提现的金额");
        // More than two decimals is refused before the method check.
        type(withdraw, R.id.et_recharge_money, "12.345");
        submit(withdraw, R.id.tv_tixian, "只能提现到分");
        type(withdraw, R.id.et_recharge_money, "12.5");
        submit(withdraw, R.id.tv_tixian, "请选择提现方式");
        click(withdraw, R.id.rl_zfb);
        // The Intent carries the amount in hundredths and the method as a number: 12.5 becomes
        // "1250", and Alipay (rl_zfb) is type 2.
        Intent intent = account(withdraw, "请输入支付宝账号", "me@alipay.com");
        assertEquals("1250 2 " + user.userId, intent.getStringExtra("money") + " " + intent.getIntExtra("type", 0) + " " + intent.getStringExtra("user"));

        TIXianInfoActivity info = start(TIXianInfoActivity.class, intent);
        assertEquals("12.5 支付宝账号 me@alipay.com", text(info, R.id.tv_money) + " " + text(info, R.id.tv_tixian_type) + " " + text(info, R.id.tv_zfb));
        click(info, R.id.tv_ok);
        // The confirm tap opens the pay password dialog, and the right password submits the
        // withdrawal.
        enter(ShadowDialog.getLatestDialog(), "123456", "提现申请已经提交,请耐心等待");
        assertTrue(info.isFinishing());
        // The withdrawal is taken at once: 10000 - 1250 = 8750.
        assertEquals(Integer.valueOf(8750), user.balance);
        // Handing the confirm screen's result back makes the withdraw screen close too.
        shadowOf(withdraw).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawalRulesAreTheBackendsAndThePayPasswords() {
        Store.User user = registerAndLogIn();
        user.balance = 10000;
        TiXianActivity withdraw = withdraw();
        // The all button fills in the whole balance, 10000 shown as 100.0.
        click(withdraw, R.id.tv_all_tixian);
        assertEquals("100.0", text(withdraw, R.id.et_recharge_money));
        // 150 is more than the 100.0 balance, so the submit is refused with the toast checked
        // next.
        type(withdraw, R.id.et_recharge_money, "150");
        click(withdraw, R.id.rl_wx);
        click(withdraw, R.id.tv_tixian);
        assertEquals("提现金额不能大于余额", toast());
        type(withdraw, R.id.et_recharge_money, "50");
        Intent intent = account(withdraw, "请输入微信账号", "wx-me");
        // WeChat (rl_wx) is type 1, against 2 for Alipay.
        assertEquals(1, intent.getIntExtra("type", 0));

        TIXianInfoActivity info = start(TIXianInfoActivity.class, intent);
        assertEquals("微信账号", text(info, R.id.tv_tixian_type));
        // The confirm screen refuses to ask for a password while the user has none.
        submit(info, R.id.tv_ok, "请返回我的资产点击支付设置,设置支付密码");
        ok(api().updatePwd("123456", "2"));
        // Sets the stored flag as well, as the assets screen does after a successful set, so that
        // the confirm screen opens the dialog.
        SharedPreferencesInfo.saveTagString(info, "is_pay_password", "1");
        click(info, R.id.tv_ok);
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "12345", "请输入6位数的密码");
        // A wrong six-digit password closes the dialog after the backend refuses it.
        enter(dialog, "654321", "出错了支付密码错误");
        assertFalse(dialog.isShowing());
        // 4000 hundredths (40.0) is below the 50 requested, so the backend refuses for lack of
        // balance and leaves the balance as it was.
        user.balance = 4000;
        click(info, R.id.tv_ok);
        enter(ShadowDialog.getLatestDialog(), "123456", "出错了余额不足");
        assertFalse(info.isFinishing());
        assertEquals(Integer.valueOf(4000), user.balance);
    }

    @Test
    public void myCouponsByTab() {
        Store.User user = registerAndLogIn();
        // Eleven copies of coupon 2 (满100减15) fill more than one page of ten.
        for (int i = 0; i < 11; i++) {
            backend.store.giveCoupon(user, 2);
        }
        // Coupon 6 (开业券满20减2) shows up under the expired tab.
        backend.store.giveCoupon(user, 6);
        // Claims coupon 1 (满50减5), which useCoupon spends on an order so that it moves to the used
        // tab.
        ok(api().getcoupon("1"));
        useCoupon(1);
        YouHuiQuanActivity coupons = start(YouHuiQuanActivity.class);
        RecyclerView unused = couponList(coupons, YhqNotUserFragment.class);
        waitFor("the first page of unused coupons", () -> unused.getAdapter().getItemCount() == 10);
        loadMore(unused);
        waitFor("the second page", () -> unused.getAdapter().getItemCount() == 11);
        for (View row : rows(unused)) {
            assertEquals("15.0元 满100.0可用 全场满100减15", coupon(row));
        }

        // Tab index 1 holds the used coupons and index 2 the expired ones, each in its own
        // fragment class.
        tab(coupons, 1);
        RecyclerView used = couponList(coupons, YhqAlreadyUserFragment.class);
        waitFor("the used coupon", () -> used.getAdapter().getItemCount() == 1);
        assertEquals("5.0元 满50.0可用 全场满50减5", coupon(rows(used).get(0)));
        tab(coupons, 2);
        RecyclerView expired = couponList(coupons, YouHuiQuanFragment.class);
        waitFor("the expired coupon", () -> expired.getAdapter().getItemCount() == 1);
        assertEquals("2.0元 满20.0可用 开业券满20减2", coupon(rows(expired).get(0)));
        assertEquals("有效期至2023-12-31 23:59:59", text(rows(expired).get(0), R.id.tv_time));
    }

    @Test
    public void buyVipEndsUnpaidThroughAlipay() throws Exception {
        Store.User user = registerAndLogIn();
        VIPCenterActivity vip = vipCentre();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.rl_buy).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.alread).getVisibility());
        // The buy button drops taps that come within a second of the last one, so each deliberate
        // tap first waits that guard out.
        waitOutTapGuard();
        // Without an Alipay package installed, the tap only shows a toast.
        submit(vip, R.id.rl_buy, "请先安装支付宝");
        ShadowToast.reset();
        // A second tap at once is dropped by the guard, so it shows no toast at all.
        click(vip, R.id.rl_buy);
        assertNull("a tap within a second is dropped", toast());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package under Alipay's package name with the shadow package manager, so the
        // installed check passes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Map<?, ?>[] answer = new Map<?, ?>[1];
        // Reaches the activity's mHanler by reflection and sets its Handler mCallback to record
        // each message's obj map. Returning false lets Handler still run its own handleMessage, so
        // the screen handles the answer as usual.
        Field handler = VIPCenterActivity.class.getDeclaredField("mHanler");
        handler.setAccessible(true);
        Field callback = Handler.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        callback.set(handler.get(vip), (Handler.Callback) m -> {
            answer[0] = (Map<?, ?>) m.obj;
            return false;
        });
        waitOutTapGuard();
        click(vip, R.id.rl_buy);
        waitFor("Alipay's answer", () -> answer[0] != null);
        idle();
        // The test expects this resultStatus here. It leaves no toast, the buy button still shows,
        // and is_vip stays 0, while the backend keeps the one VIP order made before payment.
        assertEquals("4000", answer[0].get("resultStatus"));
        assertEquals(1, vipOrders(user));
        assertNull(toast());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.rl_buy).getVisibility());
        assertEquals(Integer.valueOf(0), user.is_vip);
    }

    @Test
    public void aMemberSeesTheVipMarkInsteadOfThePrice() {
        Store.User user = registerAndLogIn();
        // The user is made a member in the Store before the screen loads it, so the price row is
        // hidden and the mark shown.
        user.is_vip = 1;
        VIPCenterActivity vip = start(VIPCenterActivity.class);
        waitFor("the member's mark", () -> vip.findViewById(R.id.alread).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vip.findViewById(R.id.rl_buy).getVisibility());
    }

    @Test
    public void readAVipPrivilege() {
        registerAndLogIn();
        VIPCenterActivity vip = vipCentre();
        List<View> tiles = rows(vip.findViewById(R.id.rv_func));
        assertEquals("分享赚钱", text(tiles.get(1), R.id.tv_name));
        // The second tile (index 1) starts VIPInfoActivity with position 2.
        tiles.get(1).performClick();
        Intent intent = started(vip);
        assertEquals(2, intent.getIntExtra("position", -1));
        VIPInfoActivity info = start(VIPInfoActivity.class, intent);
        waitFor("the privilege", () -> text(info, R.id.tv1).startsWith("好友绑定您的邀请码后下单"));
        assertEquals("特权详情", text(info, R.id.title_bar_title));

        // With no position extra the screen toasts at once, before any call.
        start(VIPInfoActivity.class);
        assertEquals("出错了", toast());
        // An unknown position goes to the backend, whose not-found message is appended to the
        // prefix, so it is waited for.
        start(VIPInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VIPInfoActivity.class).putExtra("position", 99));
        waitForToast("出错了没有找到该特权");
    }

    @Test
    public void openAStore() {
        Store.User user = registerAndLogIn();
        VIPCenterActivity vip = vipCentre();
        Dialog dialog = storeDialog(vip);
        // A new user's level is too low, and the only button closes the dialog without applying.
        assertEquals("您未达开店级别,继续努力吧", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("没有找到店铺信息", api().queryStore().blockingFirst().getDesc());

        // Level 4 is enough for the dialog to offer an application instead of refusing.
        user.level = "4";
        vip = vipCentre();
        dialog = storeDialog(vip);
        waitFor("the application's question", dialog::isShowing);
        assertEquals("您还没有店铺,是否申请开店?", text(dialog, R.id.tv_content));
        // Confirming applies and closes the VIP centre.
        submit(dialog.findViewById(R.id.ok), "已经成功提交申请,请耐心等待");
        assertTrue(vip.isFinishing());
        StoreModel app = api().queryStore().blockingFirst().getData();
        // The application the app sends is stored with these values and is_examine 0, still
        // waiting for a decision.
        assertEquals("211 2112 0", app.getStore_name() + " " + app.getStore_head_photo() + " " + app.getIs_examine());

        // Each examine state sends the store icon to a different screen: pending to the audit
        // screen, rejected to the lost screen, passed to ApplyStoreActivity.
        assertEquals(ApplyStoreAuditActivity.class.getName(), storeScreen().getComponent().getClassName());
        backend.store.examineStore(user, false);
        Intent lost = storeScreen();
        assertEquals(ApplyStoreLostActivity.class.getName(), lost.getComponent().getClassName());
        ApplyStoreLostActivity again = start(ApplyStoreLostActivity.class, lost);
        submit(again, R.id.tv_resume, "已经成功提交申请,请耐心等待");
        assertTrue(again.isFinishing());
        backend.store.examineStore(user, true);
        ApplyStoreActivity passed = start(ApplyStoreActivity.class, storeScreen());
        click(passed, R.id.tv_history);
        assertTrue(passed.isFinishing());
        // The history link finishes the passed screen and starts the history screen with the
        // Intent it launched.
        ApplyStoreHistoryActivity history = start(ApplyStoreHistoryActivity.class, started(passed));
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor("two applications", () -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        // Both applications are listed newest first: the passed resubmission, then the rejected
        // first one.
        assertEquals("审核通过 审核未通过", text(rows.get(0), R.id.tv_state) + " " + text(rows.get(1), R.id.tv_state));
        assertEquals(api().queryStore().blockingFirst().getData().getExamine_time(), text(rows.get(0), R.id.tv_time));
    }

    @Test
    public void theStoreScreensGoBackToTheHomeTab() {
        Store.User user = registerAndLogIn();
        // Level 5 allows a store, and addstore files the application directly.
        user.level = "5";
        ok(api().addstore("2112", "211", ""));
        // Closes what earlier steps opened, so MainActivity is the one screen under the store
        // screens.
        AppManager.finishAllActivity();
        MainActivity main = start(MainActivity.class);
        // Item 3 of the bottom bar shows the user centre fragment, which each store screen's back
        // button must leave.
        main.mBottomBar.setCurrentItem(3);
        idle();
        Class<?>[] screens = {ApplyStoreAuditActivity.class, ApplyStoreLostActivity.class, ApplyStoreActivity.class};
        for (Class<?> screen : screens) {
            Activity shown = start(screen.asSubclass(Activity.class));
            assertTrue(main.userCenterFragment.isVisible());
            // Back finishes the store screen and switches MainActivity to the home fragment, so
            // the loop selects item 3 again before the next screen.
            click(shown, R.id.tv_back);
            assertTrue(shown.isFinishing());
            assertTrue(main.homeFragment.isVisible());
            assertFalse(main.userCenterFragment.isVisible());
            main.mBottomBar.setCurrentItem(3);
            idle();
        }
        ApplyStoreAuditActivity audit = start(ApplyStoreAuditActivity.class);
        click(audit, R.id.tv_history);
        assertStarted(audit, ApplyStoreHistoryActivity.class);
    }

    @Test
    public void myLevel() {
        Store.User user = registerAndLogIn();
        String[] names = {"合伙人", "店长", "超级店长一星", "超级店长二星", "超级店长三星"};
        // Levels 1 to 5 are names[level - 1]; e.g. level "4" shows 超级店长二星.
        for (int level = 1; level <= 5; level++) {
            user.level = String.valueOf(level);
            MyLevelActivity screen = start(MyLevelActivity.class);
            String name = names[level - 1];
            waitFor("level " + level, () -> name.equals(text(screen, R.id.tv_level)));
        }
        // The level list always shows all five levels, whatever the user's own level is.
        List<View> rows = rows(start(MyLevelActivity.class).findViewById(R.id.rv));
        assertEquals(5, rows.size());
        assertEquals("Lv.4 超级店长二星", text(rows.get(3), R.id.tv_leven) + " " + text(rows.get(3), R.id.tv_desc));
    }

    @Test
    public void rechargeOpensWhenStartedDirectly() {
        // Runs without logging in; the screen opens and its first page view starts with the title
        // text.
        RechargeBalanceActivity recharge = start(RechargeBalanceActivity.class);
        assertFalse(recharge.isFinishing());
        ViewGroup page = (ViewGroup) ((ViewGroup) recharge.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("余额充值", ((TextView) page.getChildAt(0)).getText().toString());
    }

    private MyBalanceActivity balance(Store.User user, String shown) {
        MyBalanceActivity assets = start(MyBalanceActivity.class);
        // Ready means three cards, the first ending with the expected balance, and the stored pay
        // password flag equal to the user's, so the load has both drawn the cards and saved the
        // flag.
        waitFor("the balance", () -> cards(assets).size() == 3 && cards(assets).get(0).endsWith(" " + shown)
                && SharedPreferencesInfo.getTagString(assets, "is_pay_password").equals(user.is_pay_password));
        return assets;
    }

    private static List<String> cards(MyBalanceActivity assets) {
        // Each card reads as "tv1 tv2", e.g. "我的余额 123.45".
        List<String> cards = new ArrayList<>();
        for (View card : rows(assets.findViewById(R.id.rv_item))) {
            cards.add(text(card, R.id.tv1) + " " + text(card, R.id.tv2));
        }
        return cards;
    }

    private static String row(View row) {
        return text(row, R.id.tv_type) + " " + text(row, R.id.tv_money);
    }

    private static String coupon(View row) {
        return text(row, R.id.tv_cost) + " " + text(row, R.id.tv_usable) + " " + text(row, R.id.tv_name);
    }

    /** Opens the pay password dialog from the assets screen, checking the toast it shows (null: none). */
    private static Dialog passwordDialog(MyBalanceActivity assets, String toast) {
        // Clears earlier toasts so that only one shown by this click is compared.
        ShadowToast.reset();
        click(assets, R.id.tv_setting_pwd);
        // Checked right after the click, without waiting, so the toast must come from the click
        // itself and not from a call answer.
        assertEquals(toast, toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Types the digits into a six-box dialog and taps its tv_ok, then waits for the toast (null: none). */
    private static void enter(Dialog dialog, String digits, String toast) {
        // Box i gets digit i, or an empty string past the end; e.g. "12345" fills five boxes and
        // blanks the sixth.
        for (int i = 0; i < BOXES.length; i++) {
            ((TextView) dialog.findViewById(BOXES[i])).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
        if (toast == null) {
            dialog.findViewById(R.id.tv_ok).performClick();
            // Without an expected toast, one idle pass lets the click's immediate work run.
            // Callers wait themselves for anything that comes later.
            idle();
        } else {
            submit(dialog.findViewById(R.id.tv_ok), toast);
        }
    }

    private static void submit(Activity activity, int id, String toast) {
        submit(activity.findViewById(id), toast);
    }

    private static void submit(View view, String toast) {
        // A toast left from an earlier step would otherwise match at once.
        ShadowToast.reset();
        view.performClick();
        waitFor("toast " + toast + " (shown: " + toast() + ")", () -> toast.equals(toast()));
    }

    private TiXianActivity withdraw() {
        MyBalanceActivity assets = start(MyBalanceActivity.class);
        click(assets, R.id.ll_tixian);
        TiXianActivity withdraw = start(TiXianActivity.class, started(assets));
        // The withdraw screen shows the backend balance, so callers must set balance to 10000
        // first.
        waitFor("the balance", () -> "100.0".equals(text(withdraw, R.id.tv_balance)));
        return withdraw;
    }

    /** Taps tv_tixian and answers the account dialog, first empty; returns the confirmation screen's Intent. */
    private static Intent account(TiXianActivity withdraw, String hint, String account) {
        click(withdraw, R.id.tv_tixian);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(hint, ((TextView) dialog.findViewById(R.id.et_info)).getHint().toString());
        // Submitting the empty field shows the hint itself as a toast before the account is typed.
        submit(dialog.findViewById(R.id.tv_ok), hint);
        ((TextView) dialog.findViewById(R.id.et_info)).setText(account);
        dialog.findViewById(R.id.tv_ok).performClick();
        // The filled dialog starts the confirm screen, whose Intent carries the typed account as
        // "number".
        Intent intent = started(withdraw);
        assertEquals(TIXianInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(account, intent.getStringExtra("number"));
        return intent;
    }

    /** Orders goods 1 (59.9 yuan) with the user's claimed coupon of that coupon_id, through the app's calls. */
    private static void useCoupon(int couponId) {
        ok(api().addOrUpdateAddress("中关村大街1号", "", "北京市", "北京市", "海淀区", "1", "张三", "13812345678"));
        // Takes the first address on page 0, which is the one just added for this new user.
        String address = String.valueOf(api().queryAddress("0", "10").blockingFirst().getData().get(0).getId());
        // Adds goods 1 to the cart and keeps the new cart entry's id for the order.
        String cart = String.valueOf(api().addCar("1", "1", "", "", "", "", "110", "", "111", "", "", "1").blockingFirst().getData().get(0).getId());
        String claim = null;
        // Keeps the claim id of the last claimed coupon whose coupon_id matches; with no match
        // claim stays null.
        for (YHQModel c : api().getUserCoupon("0", "99", "1").blockingFirst().getData()) {
            claim = c.getCoupon_id() == couponId ? String.valueOf(c.getId()) : claim;
        }
        // Ordering with the claim spends the coupon, which moves it to the used tab.
        ok(api().saveorder(address, cart, "0", claim, "", ""));
    }

    private static RecyclerView couponList(YouHuiQuanActivity coupons, Class<? extends Fragment> tab) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // A tab's fragment counts only once its view exists; if none has one, the
            // AssertionError reports that the tab is not shown.
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_youhuiquan);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    private static void tab(Activity activity, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private static VIPCenterActivity vipCentre() {
        VIPCenterActivity vip = start(VIPCenterActivity.class);
        // The VIP centre is ready when the 199.0 price and all eight privilege tiles have loaded.
        waitFor("the price and the privileges", () -> "199.0".equals(text(vip, R.id.tv_money))
                && ((RecyclerView) vip.findViewById(R.id.rv_func)).getAdapter().getItemCount() == 8);
        return vip;
    }

    private static Dialog storeDialog(VIPCenterActivity vip) {
        // Clears the latest dialog, so the wait below sees only the one this click opens.
        ShadowDialog.reset();
        click(vip, R.id.title_bar_right);
        waitFor("the store dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the store icon of the VIP centre and returns the store screen it goes to. */
    private static Intent storeScreen() {
        VIPCenterActivity vip = vipCentre();
        click(vip, R.id.title_bar_right);
        Intent[] next = new Intent[1];
        // Keeps storing started(vip) into next[0] until it is non-null, since the screen chooses
        // where to go only after the store query answers.
        waitFor("the store screen", () -> (next[0] = started(vip)) != null);
        assertTrue(vip.isFinishing());
        return next[0];
    }

    /** A list's rows, laid out on a large screen. */
    private static List<View> rows(RecyclerView list) {
        // A tall layout gives each row a child view at once, e.g. all 12 history rows.
        // RecyclerView has children only for rows it has laid out.
        layout(list, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Scrolls a list, laid out small, to its end, as a user asking for more does. */
    private static void loadMore(RecyclerView list) {
        // A short list with a long scroll reaches the last row, which makes the screen ask for its
        // next page.
        layout(list, 300);
        list.scrollBy(0, 100000);
        idle();
    }

    private static void layout(RecyclerView list, int height) {
        // Exact width and height specs force this size, whatever the list's own layout params are.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, height);
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, so ids anywhere on the screen are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void ok(Observable<? extends BaseRsp> call) {
        BaseRsp rsp = call.blockingFirst();
        // Fails with the backend's desc as the message when the call does not succeed.
        assertTrue(rsp.getDesc(), rsp.getSuccess());
    }

    private static int vipOrders(Store.User user) {
        try {
            // Reads the user's vipOrders list by reflection, and a missing field becomes a test
            // failure.
            Field orders = Store.User.class.getDeclaredField("vipOrders");
            orders.setAccessible(true);
            return ((List<?>) orders.get(user)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
