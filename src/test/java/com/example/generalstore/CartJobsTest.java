/*
 * Runs the cart and checkout flows against a backend whose store the tests read and change
 * directly. They register and log in, set balance and points on the store user, and add cart rows
 * through the app's API. Then they drive the goods details dialog, the cart tab and the
 * confirm-order screen, checking totals, toasts, started intents and the orders and cart left in
 * the store. Activity results are fed back by hand with receiveResult. The helpers add rows with
 * cartype "1" for the cart and "0" for buy-now, fill the six-box pay password, and tap views while
 * waiting for a given toast.
 */
package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.example.generalstore.activity.ConfirmOrderActivity;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.activity.MyBalanceActivity;
import com.example.generalstore.activity.ReceiveAdressActivity;
import com.example.generalstore.dialog.ConvertDialog;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.sputils.SharedPreferencesInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add to cart, buy now, the cart tab, check-out with its three payments, and the points exchange. */
public class CartJobsTest extends JobTest {

    /**
     * Set and entered in the pay tests; its first five digits are typed to check the six-digit
     * rule.
     */
    private static final String PAY_PASSWORD = "135790";

    @Test
    public void addToCart() {
        registerAndLogIn();
        View dialog = convertDialog(details(6, 2));
        // With nothing chosen, adding to the cart asks for the type first, then the size.
        tap(dialog.findViewById(R.id.tv_duihuan1), "请选择类型");
        pick(dialog, R.id.rv_type, 1);
        tap(dialog.findViewById(R.id.tv_duihuan1), "请选择尺寸");
        pick(dialog, R.id.rv_size, 1);
        dialog.findViewById(R.id.btnIncrease).performClick();
        dialog.findViewById(R.id.btnIncrease).performClick();
        // Two increases from 1 give a count of 3, which the stored row shows as ×3.
        assertEquals("44.8", text(dialog, R.id.tv_need_jifen));
        tap(dialog.findViewById(R.id.tv_duihuan1), "加入购物车成功");
        List<ShoppingCarModel> cart = cart();
        assertEquals(1, cart.size());
        assertEquals("海盐味 1kg ×3 @4480", row(cart.get(0)));

        // Recreated (a rotation) while the dialog shows: the restored copy has no goods and closes.
        ActivityController<ConvertsionDetailsActivity> shown = Robolectric.buildActivity(ConvertsionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConvertsionDetailsActivity.class).putExtra("id", 6).putExtra("type", 2)).setup();
        waitFor("goods details", () -> text(shown.get().getWindow().getDecorView(), R.id.tv_kucun).startsWith("库存"));
        convertDialog(shown.get());
        // recreate() destroys the activity and builds a new one from saved state, taking the
        // dialog fragment through the same restore.
        shown.recreate();
        idle();
        // Looks the dialog up by the class-name tag that convertDialog also uses.
        assertNull(shown.get().getSupportFragmentManager().findFragmentByTag(ConvertDialog.class.getName()));
    }

    @Test
    public void buyNow() {
        registerAndLogIn();
        ConvertsionDetailsActivity details = details(1, 2);
        View dialog = convertDialog(details);
        pick(dialog, R.id.rv_type, 0);
        tap(dialog.findViewById(R.id.tv_duihuan2), "请选择尺寸");
        pick(dialog, R.id.rv_size, 0);
        dialog.findViewById(R.id.btnIncrease).performClick();
        dialog.findViewById(R.id.tv_duihuan2).performClick();
        Intent next = next(details);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Buy-now rows travel in the "car" extra instead of being kept in the cart, as the
        // empty-cart check below confirms.
        List<ShoppingCarModel> rows = (List<ShoppingCarModel>) next.getSerializableExtra("car");
        assertEquals("原味 500g ×2 @5990", row(rows.get(0)));
        assertTrue("a bought-now row is not listed in the cart", cart().isEmpty());
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, next);
        // Two of the row priced 5990 give a total of 119.8.
        waitFor("the total", () -> "119.8".equals(text(confirm.getWindow().getDecorView(), R.id.tv_nend_grade)));
    }

    @Test
    public void manageCart() {
        registerAndLogIn();
        addCar(6, 610, 611, 2);
        addCar(7, 710, 711, 1);
        addCar(12, 1210, 1211, 1);
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        idle();
        View tab = main.shoppingCartFragment.getView();
        RecyclerView list = tab.findViewById(R.id.ry_commodity);
        waitFor("three rows", () -> list.getAdapter().getItemCount() == 3);
        // Looks up tv_zhekou inside the order button's parent, so the total read is the one in the
        // bar beside the button.
        TextView total = ((View) tab.findViewById(R.id.tv_operation_order).getParent()).findViewById(R.id.tv_zhekou);
        assertEquals("the first row starts selected", "39.9", total.getText().toString());
        // Selecting row 1 (29.9) beside row 0 (39.9) gives 69.8; unchecking row 0 then leaves
        // 29.9.
        pick(tab, R.id.ry_commodity, 1);
        assertEquals("69.8", total.getText().toString());
        child(list, 0, R.id.iv_check).performClick();
        idle();
        assertEquals("29.9", total.getText().toString());
        // Row 2 starts at 2: one decrease makes it 1, the next is refused at 1, and two increases
        // bring it to 3, both on screen and in the store.
        tap(child(list, 2, R.id.btnDecrease), "成功");
        tap(child(list, 2, R.id.btnDecrease), "不能再少了");
        tap(child(list, 2, R.id.btnIncrease), "添加成功");
        tap(child(list, 2, R.id.btnIncrease), "添加成功");
        assertEquals("3", text(child(list, 2, R.id.amount_view), R.id.tvAmount));
        assertEquals(Integer.valueOf(3), cart().get(2).getCar_count());
        click(main, R.id.ll_selected_all);
        // All rows selected: 39.9 + 29.9 + 3 × 19.9 = 129.5. A second tap on select-all clears
        // every row, leaving 0.
        assertEquals("129.5", total.getText().toString());
        click(main, R.id.ll_selected_all);
        assertEquals("0", total.getText().toString());
        // Ordering with nothing selected is refused with a toast.
        tap(tab.findViewById(R.id.tv_operation_order), "请选择一项");
        pick(tab, R.id.ry_commodity, 0);
        pick(tab, R.id.ry_commodity, 2);
        click(main, R.id.tv_operation_order);
        // Rows 0 and 2 go to checkout in list order.
        List<ShoppingCarModel> rows = (List<ShoppingCarModel>) next(main).getSerializableExtra("car");
        assertEquals("浅灰 3条 ×1 @3990, 原味 500g ×3 @1990", row(rows.get(0)) + ", " + row(rows.get(1)));
        // Edit mode changes the labels, and the order button then deletes the selected rows 0 and
        // 2, leaving row 1 in the list and in the store.
        click(main, R.id.ll_edit);
        assertEquals("完成 删除", text(tab, R.id.tv_edit_txt) + " " + text(tab, R.id.tv_operation_order));
        tap(tab.findViewById(R.id.tv_operation_order), "成功");
        assertEquals(1, list.getAdapter().getItemCount());
        List<ShoppingCarModel> left = cart();
        assertEquals("蔓越莓 250g ×1 @2990, 1 left", row(left.get(0)) + ", " + left.size() + " left");
    }

    @Test
    public void checkOutWithBalance() {
        Store.User user = registerAndLogIn();
        // A balance of 10000 matches the 100.0 shown on the balance card below; the user also gets
        // 300 points.
        user.balance = 10000;
        user.integral = 300;
        address("1");
        api().getcoupon("1").blockingFirst();
        // Buys goods 6 ×2 and goods 7 ×1 in one order.
        ConfirmOrderActivity confirm = checkOut(6, 610, 611, 2, 7, 710, 711, 1);
        View page = confirm.getWindow().getDecorView();
        waitForAddress(confirm);
        assertEquals("张三 138****8000 69.7 3.0 余额支付", text(page, R.id.tv_name) + " " + text(page, R.id.tv_phone) + " "
                + text(page, R.id.tv_nend_grade) + " " + text(page, R.id.tv_dikou) + " " + text(page, R.id.tv_pay_type));
        chooseCoupon(confirm, 0);
        // 69.7 minus the 5.0 coupon gives 64.7; ticking the 3.0 points deduction gives 61.7, paid
        // as 6170 and using all 300 points.
        assertEquals("5.0元 64.7", text(page, R.id.tv_yhq) + " " + text(page, R.id.tv_nend_grade));
        click(confirm, R.id.checkbox);
        assertEquals(61.7, Double.parseDouble(text(page, R.id.tv_nend_grade)), 0.001);
        choosePayType(confirm, R.id.ll_balance);
        assertEquals("余额支付", text(page, R.id.tv_pay_type));

        // With no pay password set, paying toasts and starts the balance screen with "from" set to
        // "1".
        pay(confirm, "请先设置支付密码");
        Intent request = next(confirm);
        assertEquals("1", request.getStringExtra("from"));
        MyBalanceActivity balance = start(MyBalanceActivity.class, request);
        RecyclerView cards = balance.findViewById(R.id.rv_item);
        // The three cards show placeholders until getuser answers; that answer also stores is_pay_password.
        waitFor("my assets", () -> {
            View card = cards.getLayoutManager().findViewByPosition(0);
            return card != null && "100.0".equals(text(card, R.id.tv2));
        });
        Dialog setPwd = ShadowDialog.getLatestDialog();
        assertTrue("the pay password dialog opens by itself", setPwd.isShowing());
        // The set-password dialog takes the password twice: the first OK accepts the entry, and
        // the second, with the same digits, confirms it.
        password(setPwd, PAY_PASSWORD);
        setPwd.findViewById(R.id.tv_ok).performClick();
        password(setPwd, PAY_PASSWORD);
        tap(setPwd.findViewById(R.id.tv_ok), "设置支付密码成功");
        assertTrue(balance.isFinishing());
        // Waits out the tap guard so the next pay tap is not ignored.
        waitOutTapGuard();
        // Even a cancelled result leads to the pay-password prompt, since the password has now
        // been set.
        shadowOf(confirm).receiveResult(request, Activity.RESULT_CANCELED, null);
        waitForToast("请输入支付密码");
        Dialog payPwd = ShadowDialog.getLatestDialog();
        // Five digits are rejected before any request.
        password(payPwd, PAY_PASSWORD.substring(0, 5));
        tap(payPwd.findViewById(R.id.tv_ok), "请输入6位数的密码");
        password(payPwd, PAY_PASSWORD);
        tap(payPwd.findViewById(R.id.tv_ok), "支付成功");
        assertTrue(confirm.isFinishing());
        Store.Order order = lastOrder();
        assertEquals("state 2, paid 6170", "state " + order.order_state + ", paid " + order.actual_price);
        // 10000 − 6170 = 3830 left, and the 300 points are spent.
        assertEquals("balance 3830, points 0", "balance " + user.balance + ", points " + user.integral);
        assertTrue(cart().isEmpty());
    }

    /** The address list, the missing pay type, coupons refused, WeChat and Alipay (both end unpaid) and a balance that does not cover. */
    @Test
    public void checkOutBranches() {
        Store.User user = registerAndLogIn();
        // A non-default address leaves the confirm screen without one, so it toasts on opening and
        // again on paying.
        address("0");
        api().getcoupon("1").blockingFirst();
        api().getcoupon("4").blockingFirst();
        user.integral = 100000;
        ConfirmOrderActivity confirm = checkOut(6, 610, 611, 1);
        waitForToast("请选择地址");
        pay(confirm, "请选择地址");
        click(confirm, R.id.rl_address);
        Intent request = next(confirm);
        ReceiveAdressActivity addresses = start(ReceiveAdressActivity.class, request);
        RecyclerView rows = addresses.findViewById(R.id.rv_adress);
        waitFor("my addresses", () -> rows.getAdapter().getItemCount() == 1);
        pick(addresses.getWindow().getDecorView(), R.id.rv_adress, 0);
        shadowOf(confirm).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        View page = confirm.getWindow().getDecorView();
        assertEquals("张三", text(page, R.id.tv_name));
        // The coupon claimed from "1" is second, since the newest claim comes first; it takes 5.0
        // off 19.9, giving 14.9.
        chooseCoupon(confirm, 1);
        assertEquals("14.9", text(page, R.id.tv_nend_grade));
        click(confirm, R.id.checkbox);
        // Points that cover more than the remaining total give 0.0 and a negative-deduction toast;
        // unticking restores 14.9.
        assertEquals("0.0 抵扣成负数了", text(page, R.id.tv_nend_grade) + " " + toast());
        click(confirm, R.id.checkbox);
        assertEquals("14.9", text(page, R.id.tv_nend_grade));

        // Cancelling the pay-type dialog leaves no pay type chosen.
        choosePayType(confirm, R.id.tv_cancel);
        pay(confirm, "请选择支付方式");
        choosePayType(confirm, R.id.rl_wx);
        pay(confirm, "请先安装微信");
        choosePayType(confirm, R.id.rl_zfb);
        pay(confirm, "请先安装支付宝");
        assertNull("no order before a pay app is there", lastOrder());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing the pay app's package lets the pay path go past the not-installed check and
        // send the order.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // The backend refuses the first coupon because the order is under its minimum amount, and
        // the other coupon because it does not apply to these goods.
        pay(confirm, "出错了未达到优惠券的使用金额");
        chooseCoupon(confirm, 0);
        pay(confirm, "出错了该优惠券不适用于订单中的商品");
        click(confirm, R.id.tv_clear);
        assertEquals("19.9", text(page, R.id.tv_nend_grade));
        // Without a coupon the order is created, but stays in state 1 and the screen stays open.
        pay(confirm, null);
        waitFor("the order", () -> lastOrder() != null);
        assertEquals("Alipay's answer leaves it unpaid", Integer.valueOf(1), lastOrder().order_state);
        assertFalse(confirm.isFinishing());

        api().updatePwd(PAY_PASSWORD, "2").blockingFirst();
        address("1");
        // The screen reads is_pay_password from shared preferences, so the flag is saved directly
        // here.
        SharedPreferencesInfo.saveTagString(confirm, "is_pay_password", "1");
        ConfirmOrderActivity second = checkOut(7, 710, 711, 1);
        waitForAddress(second);
        choosePayType(second, R.id.ll_balance);
        pay(second, "请输入支付密码");
        Dialog payPwd = ShadowDialog.getLatestDialog();
        password(payPwd, PAY_PASSWORD);
        // A zero balance is refused; the screen finishes, the order stays unpaid in state 1, and
        // the balance is unchanged.
        tap(payPwd.findViewById(R.id.tv_ok), "出错了余额不足");
        assertTrue(second.isFinishing());
        assertEquals(Integer.valueOf(1), lastOrder().order_state);
        assertEquals(Integer.valueOf(0), user.balance);
    }

    @Test
    public void exchangeForPoints() {
        Store.User user = registerAndLogIn();
        address("1");
        api().updatePwd(PAY_PASSWORD, "2").blockingFirst();
        user.integral = 490;
        // The sign-in adds to the 490 points; the 500.0 exchange below leaves 0 points.
        api().addsign().blockingFirst();
        ConvertsionDetailsActivity details = details(14, 1);
        View dialog = convertDialog(details);
        // For a points exchange, the size prompt comes before the type prompt.
        tap(dialog.findViewById(R.id.tv_duihuan), "请选择尺寸");
        pick(dialog, R.id.rv_size, 0);
        tap(dialog.findViewById(R.id.tv_duihuan), "请选择类型");
        pick(dialog, R.id.rv_type, 0);
        pick(dialog, R.id.rv_size, 0);
        dialog.findViewById(R.id.tv_duihuan).performClick();
        Intent request = next(details);
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, request);
        View page = confirm.getWindow().getDecorView();
        waitFor("the exchange", () -> "500.0".equals(text(page, R.id.tv_nend_grade)) && "张三".equals(text(page, R.id.tv_name)));
        // A points exchange hides the pay-type row.
        assertEquals(View.GONE, page.findViewById(R.id.pay_type).getVisibility());
        pay(confirm, null);
        password(ShadowDialog.getLatestDialog(), PAY_PASSWORD);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok), "兑换成功");
        assertTrue(confirm.isFinishing());
        Store.Order order = lastOrder();
        assertEquals("type 1, state 2, 1 × 定制帆布袋 小号, points left 0", "type " + order.order_type + ", state " + order.order_state
                + ", " + order.goods.get(0).goods_num + " × " + order.goods.get(0).goods_name + " 小号, points left " + user.integral);
        // A cancelled result from the confirm screen makes the details screen finish.
        shadowOf(details).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(details.isFinishing());
    }

    /** A wrong pay password, too few points and goods out of stock are refused. */
    @Test
    public void refusals() {
        Store.User user = registerAndLogIn();
        address("1");
        api().updatePwd(PAY_PASSWORD, "2").blockingFirst();
        // 600 points fall short of the 1000.0 needed for two items.
        user.integral = 600;
        ConvertsionDetailsActivity details = details(14, 1);
        View dialog = convertDialog(details);
        pick(dialog, R.id.rv_type, 0);
        pick(dialog, R.id.rv_size, 0);
        dialog.findViewById(R.id.btnIncrease).performClick();
        dialog.findViewById(R.id.tv_duihuan).performClick();
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, next(details));
        waitFor("the exchange", () -> "1000.0".equals(text(confirm.getWindow().getDecorView(), R.id.tv_nend_grade)));
        waitForAddress(confirm);
        pay(confirm, null);
        password(ShadowDialog.getLatestDialog(), "000000");
        // A wrong password is refused before the points are checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok), "出错了支付密码错误");
        pay(confirm, null);
        password(ShadowDialog.getLatestDialog(), PAY_PASSWORD);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok), "出错了积分不足");
        // Neither refusal creates an order or takes any points.
        assertNull(lastOrder());
        assertEquals(Integer.valueOf(600), user.integral);

        // Adding out-of-stock goods to the cart is refused and the cart stays empty.
        View soldOut = convertDialog(details(3, 2));
        pick(soldOut, R.id.rv_type, 0);
        pick(soldOut, R.id.rv_size, 0);
        tap(soldOut.findViewById(R.id.tv_duihuan1), "加入购物车失败库存不足");
        assertTrue(cart().isEmpty());
    }

    private ConvertsionDetailsActivity details(int id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertsionDetailsActivity.class)
                .putExtra("id", id).putExtra("type", type);
        ConvertsionDetailsActivity details = start(ConvertsionDetailsActivity.class, intent);
        // The stock label's 库存 prefix shows that the goods details have loaded.
        waitFor("goods details", () -> text(details.getWindow().getDecorView(), R.id.tv_kucun).startsWith("库存"));
        return details;
    }

    private static View convertDialog(ConvertsionDetailsActivity details) {
        click(details, R.id.tv_convert);
        // The dialog is a fragment found by its class-name tag; its root view is returned so
        // fields can be tapped.
        return ((ConvertDialog) details.getSupportFragmentManager().findFragmentByTag(ConvertDialog.class.getName())).getView();
    }

    /** Cart entries (cartype "1") made by the app's own call, as ConvertDialog's "加入购物车" sends them. */
    private static void addCar(int goodsId, int type, int size, int count) {
        // Arguments by position: count, goods id, four empty strings, type, an empty string, size,
        // two empty strings, and cartype "1".
        api().addCar(String.valueOf(count), String.valueOf(goodsId), "", "", "", "", String.valueOf(type), "",
                String.valueOf(size), "", "", "1").blockingFirst();
    }

    /** Buys the goods (id, type, size, count, ...) now and opens ConfirmOrderActivity with the returned rows. */
    private static ConfirmOrderActivity checkOut(int... goods) {
        List<ShoppingCarModel> rows = new ArrayList<>();
        // Reads four ints per goods: id, type, size, count. For example (6, 610, 611, 2) buys
        // goods 6 with type 610, size 611, count 2. A length that is not a multiple of 4 fails
        // with an index error.
        for (int i = 0; i < goods.length; i += 4) {
            rows.addAll(api().addCar(String.valueOf(goods[i + 3]), String.valueOf(goods[i]), "", "", "", "",
                    String.valueOf(goods[i + 1]), "", String.valueOf(goods[i + 2]), "", "", "0").blockingFirst().getData());
        }
        // The cast only selects the Serializable overload of putExtra; ArrayList already is
        // Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("car", (Serializable) rows);
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, intent);
        // The confirm screen is ready once the points deduction is no longer "0".
        waitFor("the points deduction", () -> !"0".equals(text(confirm.getWindow().getDecorView(), R.id.tv_dikou)));
        return confirm;
    }

    private static void address(String isDefault) {
        api().addOrUpdateAddress("科技园1号", "", "广东省", "深圳市", "南山区", isDefault, "张三", "13800138000").blockingFirst();
    }

    private static List<ShoppingCarModel> cart() {
        return api().shopingCar("0", "10").blockingFirst().getData();
    }

    private Store.Order lastOrder() {
        // Keeps the last order in store order that belongs to the logged-in user, or null if there
        // is none.
        Integer id = backend.store.userByPhone(phone).userId;
        Store.Order last = null;
        for (Store.Order o : backend.store.orders) {
            last = o.userId.equals(id) ? o : last;
        }
        return last;
    }

    private static String row(ShoppingCarModel m) {
        // A compact form of a row, "parent spec name ×count @price", used in assertions.
        return m.getSpecifications_parent_name() + " " + m.getSpecifications_name() + " ×" + m.getCar_count() + " @" + m.getGoods_price();
    }

    /** Picks the coupon at this position (the newest claim first) in the coupon dialog. */
    private static void chooseCoupon(ConfirmOrderActivity confirm, int position) {
        click(confirm, R.id.rl_yhq);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.rv_yhq);
        // Coupons load after the dialog opens, so the test waits until the wanted position exists.
        waitFor("my coupons", () -> list.getAdapter().getItemCount() > position);
        pick(coupons.getWindow().getDecorView(), R.id.rv_yhq, position);
    }

    private static void choosePayType(ConfirmOrderActivity confirm, int choice) {
        click(confirm, R.id.pay_type);
        pickPayType(choice);
    }

    /** Taps 支付 (after its 1 s guard) and waits for the toast, if one is given. */
    private static void pay(ConfirmOrderActivity confirm, String toast) {
        // Taps too soon after a previous one would be ignored, so every pay waits out the guard
        // first.
        waitOutTapGuard();
        if (toast == null) {
            click(confirm, R.id.tv_pay);
        } else {
            tap(confirm.findViewById(R.id.tv_pay), toast);
        }
    }

    private static void waitForAddress(ConfirmOrderActivity confirm) {
        waitFor("the default address", () -> text(confirm.getWindow().getDecorView(), R.id.tv_name).length() > 0);
    }

    private static void password(Dialog dialog, String digits) {
        int[] boxes = {R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) dialog.findViewById(boxes[i])).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
    }

    private static void tap(View view, String toast) {
        // Resets toasts so one left over from an earlier step cannot satisfy the wait; on failure,
        // the message adds the toast actually shown.
        ShadowToast.reset();
        view.performClick();
        try {
            waitForToast(toast);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + toast());
        }
    }

    private static Intent next(Activity activity) {
        // The one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** The row at this position of a list, scrolled into view. */
    private static View child(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        // An id of 0 returns the whole row instead of a view inside it.
        return id == 0 ? row.itemView : row.itemView.findViewById(id);
    }

    /** Taps the row at this position of a list. */
    private static void pick(View root, int list, int position) {
        child(root.findViewById(list), position, 0).performClick();
        idle();
    }
}
