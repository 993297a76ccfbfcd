/*
 * Drives the order screens end to end against the in-process test backend, checking what each
 * screen shows, which screen it starts and how the store's order records change. Each test
 * registers and logs in, then builds orders through the app's own calls. order adds goods to the
 * cart and saves an order, pay tops up the balance and pays, receive adds staff shipping and
 * receipt, and finish adds a review. Screens start with an orderId extra, and each check waits
 * until the backend's answer has been drawn before it reads views. Taps on debounced buttons go
 * through submit, so each tap falls outside the one-second guard.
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
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.example.generalstore.activity.ApplyRefundActivity;
import com.example.generalstore.activity.ApplyRefundAuditActivity;
import com.example.generalstore.activity.ApplyRefundStateActivity;
import com.example.generalstore.activity.ConfirmOrderActivity;
import com.example.generalstore.activity.FindActivity;
import com.example.generalstore.activity.MyOrdersActivity;
import com.example.generalstore.activity.OrderOverActivity;
import com.example.generalstore.activity.ReleaseAppraiseActivity;
import com.example.generalstore.activity.WaitAppraiseActivity;
import com.example.generalstore.activity.WaitPayActivity;
import com.example.generalstore.activity.WaitReceiveActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.fragment.AllOrderFragment;
import com.example.generalstore.fragment.OrderOverFragment;
import com.example.generalstore.fragment.THSBFragment;
import com.example.generalstore.fragment.THZFragment;
import com.example.generalstore.fragment.WaitAppraiseFragment;
import com.example.generalstore.fragment.WaitPayFragment;
import com.example.generalstore.fragment.WaitReceiveFragment;
import com.example.generalstore.fragment.YiJingTHFragment;
import com.example.generalstore.model.RspCommentModel;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wildma.pictureselector.PictureSelectActivity;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The order list and its detail screens, paying, cancelling, receiving, tracking, reviewing,
 *  deleting, buying again and returning an order. */
public class OrderJobsTest extends JobTest {

    /**
     * Six digits, one for each box of the pay password dialog; pay sets it as the user's pay
     * password when none is set.
     */
    private static final String PAY_PASSWORD = "123456";

    @Test
    public void viewOrdersByTabAndDetails() {
        registerAndLogIn();
        // Orders are made oldest first here, and the All tab lists them newest first, so done is
        // row 0 and unpaid is row 3.
        String unpaid = order(1, 111, 2);
        // Two goods in one order: counts 1 and 3 make the row show x4.
        String sent = order(6, 611, 1, 7, 711, 3);
        String received = order(4, 411, 1);
        String done = order(12, 1211, 2);
        // sent ends paid and shipped but not received, received reaches the review step, and done
        // is reviewed as well.
        pay(sent);
        backend.store.ship(sent);
        receive(received);
        finish(done);

        MyOrdersActivity orders = orders(0);
        List<View> rows = rows(orders, AllOrderFragment.class, 4);
        // One entry for each row of the All tab: the state label, the paid price and the total
        // count.
        String[][] shown = {{"已完成", "79.8", "x2"}, {"待评价", "99.0", "x1"}, {"待收货", "109.6", "x4"}, {"待付款", "119.8", "x2"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i][0], text(rows.get(i), R.id.tv_pay_state));
            assertEquals(shown[i][1], text(rows.get(i), R.id.tv_zhekou));
            assertEquals(shown[i][2], text(rows.get(i), R.id.tv_num));
        }
        // The unpaid row also shows its price before discount, 149.6 against the 119.8 to pay.
        assertEquals("149.6", text(rows.get(3), R.id.tv_yuanjia));
        assertButtons(rows.get(3), "去付款", "取消订单", false);
        assertButtons(rows.get(2), "查看物流", "确认收货", false);
        assertButtons(rows.get(1), "去评价", null, true);
        assertButtons(rows.get(0), "删除订单", "再次购买", false);

        // Tapping a row opens the detail screen for its state; the arrays follow the same row
        // order as rows.
        Class<?>[] details = {OrderOverActivity.class, WaitAppraiseActivity.class, WaitReceiveActivity.class, WaitPayActivity.class};
        String[] ids = {done, received, sent, unpaid};
        for (int i = 0; i < 4; i++) {
            rows.get(i).performClick();
            Intent detail = started(orders);
            assertEquals(details[i].getName(), detail.getComponent().getClassName());
            assertEquals(ids[i], detail.getStringExtra("orderId"));
        }
        // Tabs 1 to 4 each hold one order, and tab i+1 matches shown[3 - i], so tab 1 holds the
        // unpaid order from row 3 of the All tab.
        Class<?>[] tabs = {WaitPayFragment.class, WaitReceiveFragment.class, WaitAppraiseFragment.class, OrderOverFragment.class};
        for (int i = 0; i < 4; i++) {
            tab(orders, i + 1);
            View row = rows(orders, tabs[i], 1).get(0);
            assertEquals(shown[3 - i][0], text(row, R.id.tv_pay_state));
            row.performClick();
            assertEquals(details[3 - i].getName(), started(orders).getComponent().getClassName());
        }

        WaitPayActivity payScreen = start(WaitPayActivity.class, withOrder(WaitPayActivity.class, unpaid));
        waitFor("the unpaid order", () -> text(payScreen, R.id.tv_pay_type).equals("待付款"));
        // The phone from the address, 13812345678, shows with its middle four digits masked, and
        // the address joins province, city, district and street.
        assertEquals("138****5678", text(payScreen, R.id.tv_phone));
        assertEquals("北京市北京市海淀区中关村大街1号", text(payScreen, R.id.tv_address));
        assertEquals(unpaid, text(payScreen, R.id.tv_order_number));
        assertEquals("119.8", text(payScreen, R.id.tv_nend_grade));
        // An unpaid order has no courier yet.
        assertEquals("暂无", text(payScreen, R.id.tv_kuaid));
        WaitReceiveActivity receiveScreen = start(WaitReceiveActivity.class, withOrder(WaitReceiveActivity.class, sent));
        waitFor("the sent order", () -> text(receiveScreen, R.id.tv_pay_type).equals("待收货"));
        assertEquals("顺丰速运", text(receiveScreen, R.id.tv_kuaid));
        assertEquals("109.6", text(receiveScreen, R.id.tv_nend_grade));
        // The sent order has two goods lines.
        assertEquals(2, ((RecyclerView) receiveScreen.findViewById(R.id.rv_item)).getAdapter().getItemCount());
        WaitAppraiseActivity appraiseScreen = start(WaitAppraiseActivity.class, withOrder(WaitAppraiseActivity.class, received));
        waitFor("the received order", () -> text(appraiseScreen, R.id.tv_pay_type).equals("待评价"));
        // The completion time comes from the store's record, so the test reads it there instead of
        // fixing a value.
        assertEquals(backend.store.order(received).finish_time, text(appraiseScreen, R.id.cehngjiao_time));
        OrderOverActivity overScreen = start(OrderOverActivity.class, withOrder(OrderOverActivity.class, done));
        waitFor("the finished order", () -> text(overScreen, R.id.tv_pay_type).equals("已完成"));
        assertEquals("79.8", text(overScreen, R.id.tv_nend_grade));
    }

    @Test
    public void payUnpaidOrderByWeChatAlipayAndBalance() throws IOException {
        Store.User user = registerAndLogIn();
        String id = order(1, 111, 2);
        // Gives the user a pay password so that balance payment reaches the password dialog.
        ok(api().updatePwd(PAY_PASSWORD, "2"));
        // The balance is in cents: 20000 covers the 11980 price of two units of goods 1 (119.8).
        user.balance = 20000;
        WaitPayActivity screen = start(WaitPayActivity.class, withOrder(WaitPayActivity.class, id));
        waitFor("the order", () -> text(screen, R.id.tv_pay_type).equals("待付款"));

        // Confirming the dialog with no choice made leaves the screen with a toast that asks for a
        // pay method.
        choosePay(screen, R.id.tv_cancel);
        waitForToast("请选择支付方式");

        // The app's WeChat request shows up in the log; a result with code 0 is then handed back,
        // and the order is still reported unpaid.
        choosePay(screen, R.id.rl_wx);
        waitFor("the WeChat pay request", () -> logged("sendReq"));
        weChatAnswers(0);
        waitForToast("支付失败了订单未支付");

        // The Alipay choice shows a loading dialog until its answer arrives, and the order stays
        // at state 1.
        Dialog loading = choosePay(screen, R.id.rl_zfb);
        waitFor("Alipay's answer", () -> !loading.isShowing());
        assertEquals("支付失败了订单未支付", toast());
        assertEquals(1, (int) backend.store.order(id).order_state);

        // The balance choice asks for the password in a dialog; five digits are refused before any
        // call, and six pay the order.
        Dialog password = choosePay(screen, R.id.ll_balance);
        assertEquals("请输入支付密码", toast());
        typePassword(password, "12345");
        waitForToast("请输入6位数的密码");
        typePassword(password, PAY_PASSWORD);
        waitForToast("支付成功");
        // On success the screen closes, the order moves to state 2 and 11980 cents leave the
        // balance, leaving 8020.
        assertTrue(screen.isFinishing());
        assertEquals(2, (int) backend.store.order(id).order_state);
        assertEquals(20000 - 11980, (int) user.balance);
    }

    @Test
    public void balancePaymentNeedsTheRightPasswordAndEnoughMoney() {
        Store.User user = registerAndLogIn();
        String id = order(1, 111, 2);
        ok(api().updatePwd(PAY_PASSWORD, "2"));
        // One cent short of the 11980 price, so the right password still fails on funds.
        user.balance = 11979;
        WaitPayActivity screen = start(WaitPayActivity.class, withOrder(WaitPayActivity.class, id));
        waitFor("the order", () -> text(screen, R.id.tv_pay_type).equals("待付款"));
        Dialog password = choosePay(screen, R.id.ll_balance);
        // A wrong password closes the dialog and shows the backend's error toast.
        typePassword(password, "654321");
        waitForToast("出错了支付密码错误");
        assertFalse(password.isShowing());
        // A fresh dialog is needed because the last one closed.
        typePassword(choosePay(screen, R.id.ll_balance), PAY_PASSWORD);
        waitForToast("出错了余额不足");
        // A failed payment changes nothing: the order stays at state 1, the balance is untouched
        // and the screen stays open.
        assertEquals(1, (int) backend.store.order(id).order_state);
        assertEquals(11979, (int) user.balance);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cancelUnpaidOrder() {
        registerAndLogIn();
        String first = order(1, 111, 2);
        String second = order(6, 611, 1);
        String paidMeanwhile = order(7, 711, 1);
        // Stock before cancelling, to check that cancelling gives back the two units.
        int stock = backend.store.goods(1).get("goods_stock").getAsInt();
        WaitPayActivity screen = start(WaitPayActivity.class, withOrder(WaitPayActivity.class, first));
        waitFor("the order", () -> text(screen, R.id.tv_pay_type).equals("待付款"));
        click(screen, R.id.tv_no);
        waitForToast("取消订单成功");
        assertTrue(screen.isFinishing());
        // State 8 marks a cancelled order.
        assertEquals(8, (int) backend.store.order(first).order_state);
        assertEquals(stock + 2, backend.store.goods(1).get("goods_stock").getAsInt());

        // The screen loads while the order is unpaid, and then the order is paid behind its back,
        // so the cancel is refused and the screen stays.
        WaitPayActivity late = start(WaitPayActivity.class, withOrder(WaitPayActivity.class, paidMeanwhile));
        waitFor("the order", () -> text(late, R.id.tv_pay_type).equals("待付款"));
        pay(paidMeanwhile);
        click(late, R.id.tv_no);
        waitForToast("取消订单失败该订单不能删除");
        assertFalse(late.isFinishing());

        // Tab 1 now holds only second, because first is cancelled and paidMeanwhile is paid.
        MyOrdersActivity orders = orders(1);
        View row = rows(orders, WaitPayFragment.class, 1).get(0);
        row.findViewById(R.id.tv_no).performClick();
        // Cancelling from the list removes the row; the toast is read once the list is empty.
        waitFor("the row to go", () -> list(orders, WaitPayFragment.class).getAdapter().getItemCount() == 0);
        assertEquals("取消订单成功", toast());
        assertEquals(8, (int) backend.store.order(second).order_state);
    }

    @Test
    public void confirmReceipt() {
        registerAndLogIn();
        String notSent = order(1, 111, 1);
        String sent = order(6, 611, 2);
        // notSent is paid but never shipped, so it waits for receipt with no courier.
        pay(notSent);
        pay(sent);
        backend.store.ship(sent);
        MyOrdersActivity orders = orders(2);
        // Newest first: sent is row 0 and notSent is row 1.
        List<View> rows = rows(orders, WaitReceiveFragment.class, 2);
        rows.get(1).findViewById(R.id.tv_no).performClick();
        // The backend refuses receipt of an unshipped order, and its state stays 2.
        waitForToast("确认失败商家尚未发货");
        rows.get(0).findViewById(R.id.tv_no).performClick();
        waitForToast("确认收货成功");
        // Only the confirmed order leaves the tab, and it moves to state 3.
        assertEquals(1, list(orders, WaitReceiveFragment.class).getAdapter().getItemCount());
        assertEquals(3, (int) backend.store.order(sent).order_state);
        assertEquals(2, (int) backend.store.order(notSent).order_state);
    }

    @Test
    public void trackDelivery() throws Exception {
        registerAndLogIn();
        // Order "0" does not exist; once its lookup has answered, tapping track starts nothing.
        WaitReceiveActivity unknown = start(WaitReceiveActivity.class, withOrder(WaitReceiveActivity.class, "0"));
        letCallsAnswer();
        click(unknown, R.id.tv_go);
        assertNull(started(unknown));
        String id = order(6, 611, 2);
        pay(id);
        // ship returns the tracking number, which the detail screen passes on as other_order_id.
        String number = backend.store.ship(id);
        WaitReceiveActivity detail = start(WaitReceiveActivity.class, withOrder(WaitReceiveActivity.class, id));
        waitFor("the order", () -> text(detail, R.id.tv_kuaid).equals("顺丰速运"));
        click(detail, R.id.tv_go);
        Intent track = started(detail);
        assertEquals(number, track.getStringExtra("other_order_id"));
        FindActivity screen = start(FindActivity.class, track);
        RecyclerView trace = screen.findViewById(R.id.traceRv);
        // The trace holds two steps, newest first; the newest is red and the older one uses
        // another colour.
        waitFor("the trace", () -> trace.getAdapter().getItemCount() == 2);
        List<View> steps = rows(trace);
        assertEquals("顺丰速运 已收取快件", text(steps.get(0), R.id.tv_context));
        assertEquals("商家已发货，快递单号 " + number, text(steps.get(1), R.id.tv_context));
        int red = screen.getResources().getColor(R.color.red);
        assertEquals(red, ((TextView) steps.get(0).findViewById(R.id.tv_context)).getCurrentTextColor());
        assertTrue(red != ((TextView) steps.get(1).findViewById(R.id.tv_context)).getCurrentTextColor());
        // FindActivity also loads the order's goods and shows the order id.
        waitFor("the goods", () -> text(screen, R.id.tv_order_number).equals(id));

        MyOrdersActivity orders = orders(2);
        // Opened from the list row, the same screen reports no tracking data and shows an empty
        // trace, though the goods still load.
        rows(orders, WaitReceiveFragment.class, 1).get(0).findViewById(R.id.tv_go).performClick();
        FindActivity fromList = start(FindActivity.class, started(orders));
        assertEquals("暂时没有物流信息", toast());
        waitFor("the goods", () -> text(fromList, R.id.tv_order_number).equals(id));
        assertEquals(0, ((RecyclerView) fromList.findViewById(R.id.traceRv)).getAdapter().getItemCount());
    }

    @Test
    public void reviewReceivedOrderWithPictures() throws Exception {
        registerAndLogIn();
        // Goods 4 once and goods 6 twice; the review screen shows the total x3 and the first
        // goods' name.
        String id = order(4, 411, 1, 6, 611, 2);
        receive(id);
        WaitAppraiseActivity detail = start(WaitAppraiseActivity.class, withOrder(WaitAppraiseActivity.class, id));
        waitFor("the order", () -> text(detail, R.id.tv_pay_type).equals("待评价"));
        click(detail, R.id.tv_go);
        Intent write = started(detail);
        ReleaseAppraiseActivity screen = start(ReleaseAppraiseActivity.class, write);
        waitFor("the goods", () -> text(screen, R.id.tv_commodity_des).equals("不锈钢保温杯"));
        assertEquals("x3", text(screen, R.id.tv_goods_count));

        // The checks run in order: empty text first, then no rating type chosen.
        click(screen, R.id.tv_ok);
        assertEquals("请输入评价内容", toast());
        type(screen, R.id.et_appraise, "保温效果很好");
        click(screen, R.id.tv_ok);
        assertEquals("请选择一种评价类型", toast());
        // The seventh pick gets a toast, leaving six pictures; deleting the first leaves five.
        pick(screen, 7);
        assertEquals("最多只能上传6张图片", toast());
        RecyclerView pictures = screen.findViewById(R.id.rv_pic);
        rows(pictures).get(0).findViewById(R.id.tv_delete).performClick();
        assertEquals(5, pictures.getAdapter().getItemCount());
        // tv_middle picks a rating type, and submit then sends the review once the tap guard has
        // passed.
        click(screen, R.id.tv_middle);
        submit(screen, R.id.tv_ok);
        waitForToast("发布评论成功");
        assertTrue(screen.isFinishing());
        // The review screen closes with result code 1000, and the order moves to state 4.
        assertEquals(1000, shadowOf(screen).getResultCode());
        assertEquals(4, (int) backend.store.order(id).order_state);
        // The new review comes first in the query and keeps all five pictures in its comma-joined
        // list.
        List<RspCommentModel> comments = api().queryComment("2", "4", "0", "10").blockingFirst().getData();
        assertEquals("保温效果很好", comments.get(0).getGoods_comment_desc());
        assertEquals(5, comments.get(0).getGoods_comment_picture().split(",").length);
        // Handing result 1000 back to the detail screen closes it as well.
        shadowOf(detail).receiveResult(write, 1000, null);
        assertTrue(detail.isFinishing());

        // The same screen for the missing order "0": text and rating are valid, so the failed
        // order lookup is what stops the submit.
        ReleaseAppraiseActivity orphan = start(ReleaseAppraiseActivity.class, new Intent(write).putExtra("orderId", "0"));
        letCallsAnswer();
        type(orphan, R.id.et_appraise, "好");
        click(orphan, R.id.tv_good);
        // The guard is waited out so that the tap on tv_ok, which comes right after tv_good,
        // counts.
        waitOutTapGuard();
        click(orphan, R.id.tv_ok);
        assertEquals("订单信息获取失败", toast());
    }

    @Test
    public void deleteOrders() {
        registerAndLogIn();
        // Five orders in different states; the All tab lists them newest first, so cancelled is
        // row 3.
        String listed = order(12, 1211, 1);
        finish(listed);
        String cancelled = order(1, 111, 1);
        // deletemyorder on an unpaid order marks it invalid (state 8) but keeps it in the store.
        ok(api().deletemyorder(cancelled));
        String received = order(6, 611, 1);
        receive(received);
        String done = order(7, 711, 1);
        finish(done);
        String returned = order(4, 411, 1);
        receive(returned);

        MyOrdersActivity orders = orders(0);
        View row = rows(orders, AllOrderFragment.class, 5).get(3);
        assertEquals("无效订单", text(row, R.id.tv_pay_state));
        // An invalid order offers only delete, on tv_no.
        assertButtons(row, null, "删除订单", false);
        row.findViewById(R.id.tv_no).performClick();
        // Cancelling the confirm dialog keeps the order; ok then deletes it from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(8, (int) backend.store.order(cancelled).order_state);
        row.findViewById(R.id.tv_no).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitForToast("删除订单成功");
        assertNull(backend.store.order(cancelled));
        // With four rows left, row 3 is listed, a finished order, and its tv_go deletes it without
        // a dialog.
        View finished = rows(orders, AllOrderFragment.class, 4).get(3);
        assertButtons(finished, "删除订单", "再次购买", false);
        finished.findViewById(R.id.tv_go).performClick();
        rows(orders, AllOrderFragment.class, 3);
        assertNull(backend.store.order(listed));

        // The detail screens delete too: tv_no on the review screen and tv_go on the finished
        // screen, and each then closes.
        WaitAppraiseActivity appraise = start(WaitAppraiseActivity.class, withOrder(WaitAppraiseActivity.class, received));
        waitFor("the order", () -> text(appraise, R.id.tv_pay_type).equals("待评价"));
        click(appraise, R.id.tv_no);
        waitFor("the screen to close", appraise::isFinishing);
        assertNull(backend.store.order(received));
        OrderOverActivity over = start(OrderOverActivity.class, withOrder(OrderOverActivity.class, done));
        waitFor("the order", () -> text(over, R.id.tv_pay_type).equals("已完成"));
        click(over, R.id.tv_go);
        waitFor("the screen to close", over::isFinishing);
        assertNull(backend.store.order(done));

        WaitAppraiseActivity late = start(WaitAppraiseActivity.class, withOrder(WaitAppraiseActivity.class, returned));
        waitFor("the order", () -> text(late, R.id.tv_pay_type).equals("待评价"));
        // The order goes into return (state 5) after the screen has loaded, so delete is refused
        // and the state stays.
        ok(api().returngoods("", returned, "", "坏了"));
        click(late, R.id.tv_no);
        waitForToast("删除订单失败该订单不能删除");
        assertEquals(5, (int) backend.store.order(returned).order_state);
    }

    @Test
    public void buyAgain() {
        registerAndLogIn();
        // gone is older, so in the finished tab row 0 is id and row 1 is gone.
        String gone = order(7, 711, 1);
        String id = order(1, 111, 2, 6, 611, 1);
        finish(gone);
        finish(id);
        MyOrdersActivity orders = orders(4);
        List<View> rows = rows(orders, OrderOverFragment.class, 2);
        assertButtons(rows.get(0), "删除订单", "再次购买", false);
        // Buying again builds the checkout cart from the order's lines, in order, with their
        // counts.
        rows.get(0).findViewById(R.id.tv_no).performClick();
        waitFor("the checkout", () -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent checkout = started(orders);
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ShoppingCarModel> cart = (List<ShoppingCarModel>) checkout.getSerializableExtra("car");
        assertEquals(2, cart.size());
        assertEquals(111, (int) cart.get(0).getSpecifications_id());
        assertEquals(2, (int) cart.get(0).getCar_count());
        assertEquals(611, (int) cart.get(1).getSpecifications_id());
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, checkout);
        // The total is 2 × 59.9 + 19.9 = 139.7.
        assertEquals("139.7", text(confirm, R.id.tv_nend_grade));

        // Once gone is deleted, buying it again fails with the backend's error.
        ok(api().deletemyorder(gone));
        rows.get(1).findViewById(R.id.tv_no).performClick();
        waitForToast("再次购买出错了订单不存在");
    }

    @Test
    public void applyForReturnWithPicturesAndReason() throws IOException {
        registerAndLogIn();
        String id = order(6, 611, 2);
        receive(id);
        MyOrdersActivity orders = orders(3);
        // tv_refund shows only on rows that await a review, as the first test checks.
        rows(orders, WaitAppraiseFragment.class, 1).get(0).findViewById(R.id.tv_refund).performClick();
        Intent apply = started(orders);
        ApplyRefundActivity screen = start(ApplyRefundActivity.class, apply);
        // A second screen for the same order, used below after the first has put the order in
        // return.
        ApplyRefundActivity twice = start(ApplyRefundActivity.class, apply);
        // Seven picks leave six pictures, and all six are stored with the return.
        pick(screen, 7);
        assertEquals("最多只能上传6张图片", toast());
        click(screen, R.id.tv_ok);
        // Submitting without text is refused before any call.
        assertEquals("请先填写评价内容", toast());
        type(screen, R.id.et_content, "尺寸不合适");
        submit(screen, R.id.tv_ok);
        waitForToast("提交成功,请耐心等待");
        assertTrue(screen.isFinishing());
        Store.Order o = backend.store.order(id);
        // State 5 marks a return in progress, stored with its reason and six pictures.
        assertEquals(5, (int) o.order_state);
        assertEquals("尺寸不合适", o.return_reason);
        assertEquals(6, o.returnPicture.split(",").length);

        type(twice, R.id.et_content, "再申请一次");
        submit(twice, R.id.tv_ok);
        // The order is already in return, so the second request is refused.
        waitForToast("提交失败了该订单不能退货");
        // Without an orderId extra the screen reports it at once.
        start(ApplyRefundActivity.class);
        assertEquals("订单号是空", toast());
    }

    @Test
    public void returnStatusScreens() {
        Store.User user = registerAndLogIn();
        // Three orders, each received and then put in return.
        String[] ids = {order(1, 111, 1), order(6, 611, 1), order(7, 711, 1)};
        for (String id : ids) {
            receive(id);
            ok(api().returngoods("", id, "", "尺寸不合适"));
        }
        int balance = user.balance;
        // Staff accept the second return and refuse the third; only the accepted one refunds, 1990
        // cents for 19.9.
        backend.store.settleReturn(ids[1], true);
        backend.store.settleReturn(ids[2], false);
        assertEquals(balance + 1990, (int) user.balance);

        MyOrdersActivity orders = orders(0);
        // Tab 5 lists returns in progress, tab 6 accepted ones and tab 7 refused ones.
        tab(orders, 5);
        View row = rows(orders, THZFragment.class, 1).get(0);
        assertButtons(row, "退货中", null, false);
        row.performClick();
        ApplyRefundAuditActivity audit = start(ApplyRefundAuditActivity.class, started(orders));
        waitFor("the return", () -> text(audit, R.id.tv_content).equals("尺寸不合适"));
        assertEquals(backend.store.order(ids[0]).return_time, text(audit, R.id.tv_appy_time));
        // 59.9 is the price of the one unit in ids[0].
        assertEquals("59.9", text(audit, R.id.tv_money));

        String[][] ends = {{"退货成功", "19.9"}, {"退货失败", "29.9"}};
        Class<?>[] tabs = {YiJingTHFragment.class, THSBFragment.class};
        for (int i = 0; i < 2; i++) {
            tab(orders, 6 + i);
            rows(orders, tabs[i], 1).get(0).performClick();
            ApplyRefundStateActivity state = start(ApplyRefundStateActivity.class, started(orders));
            String[] end = ends[i];
            waitFor("the return", () -> text(state, R.id.tv_state).equals(end[0]));
            assertEquals(end[1], text(state, R.id.tv_money));
            // A settled return offers no further action.
            assertEquals(View.GONE, state.findViewById(R.id.tv_ok).getVisibility());
            assertEquals(backend.store.order(ids[i + 1]).return_finish_time, text(state, R.id.tv_refund_time));
        }
    }

    /** Orders the goods (goodsId, sizeId, count triples) through addCar and saveorder as the app makes them. */
    private String order(int... items) {
        // An address is added only when the user has none, so later calls reuse the first one.
        if (api().queryAddress("0", "999").blockingFirst().getData().isEmpty()) {
            ok(api().addOrUpdateAddress("中关村大街1号", "", "北京市", "北京市", "海淀区", "1", "张三", "13812345678"));
        }
        String address = String.valueOf(api().queryAddress("0", "999").blockingFirst().getData().get(0).getId());
        StringBuilder cart = new StringBuilder();
        for (int i = 0; i < items.length; i += 3) {
            // Items come in threes of goods id, size id and count; the size id also goes in
            // rounded down to a multiple of ten, so 611 gives 610.
            BaseRsp<List<ShoppingCarModel>> rsp = api().addCar(String.valueOf(items[i + 2]), String.valueOf(items[i]), "", "", "", "",
                    String.valueOf(items[i + 1] / 10 * 10), "", String.valueOf(items[i + 1]), "", "", "1").blockingFirst();
            // The id of the new cart line; the ids are joined with a trailing comma, as in "5,6,".
            cart.append(rsp.getData().get(0).getId()).append(',');
        }
        // saveorder answers with the new order's id.
        return (String) api().saveorder(address, cart.toString(), "0", "", "", "").blockingFirst().getData();
    }

    /** Pays the order from the balance (which staff tops up first) through the app's calls. */
    private void pay(String id) {
        Store.User user = backend.store.userByPhone(phone);
        // The pay password is set only once for each user.
        if ("0".equals(user.is_pay_password)) {
            ok(api().updatePwd(PAY_PASSWORD, "2"));
        }
        // Topping up by exactly the order's price means the balance payment cannot fail on funds,
        // whatever the balance was.
        user.balance += backend.store.order(id).actual_price;
        // The password is checked before balancepay, as the screen does it.
        ok(api().paypassword(PAY_PASSWORD));
        ok(api().balancepay(id));
    }

    /** Pays, has staff ship and confirms receipt of the order. */
    private void receive(String id) {
        pay(id);
        backend.store.ship(id);
        ok(api().confirmorder(id));
    }

    /** Receives the order and reviews its first goods, which finishes it (state 4). */
    private void finish(String id) {
        receive(id);
        // The review uses the order's first goods and its id, which ties the review to this order.
        ok(api().addOrReply("好", "0", "", "1", String.valueOf(backend.store.order(id).goods.get(0).goods_id), id));
    }

    private static void ok(Observable<? extends BaseRsp> call) {
        BaseRsp rsp = call.blockingFirst();
        // The backend's description becomes the failure message.
        assertTrue(rsp.getDesc(), rsp.getSuccess());
    }

    private static <T extends Activity> Intent withOrder(Class<T> type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", id);
    }

    private static MyOrdersActivity orders(int current) {
        // current picks the tab shown first, with 0 for All.
        return start(MyOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class).putExtra("current", current));
    }

    /** Taps the title of the given tab. */
    private static void tab(MyOrdersActivity orders, int index) {
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(index).performClick();
        // idle lets the tab switch and its fragment's calls settle.
        idle();
    }

    private static RecyclerView list(MyOrdersActivity orders, Class<?> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Only a tab whose view exists can be read; otherwise the test fails with the tab's
            // name.
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_order);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** The rows of the tab's list once it holds count orders. */
    private static List<View> rows(MyOrdersActivity orders, Class<?> tab, int count) {
        // waitFor polls until the adapter holds exactly count items, so the rows are read only
        // after the backend has answered.
        waitFor(count + " rows in " + tab.getSimpleName(), () -> list(orders, tab).getAdapter().getItemCount() == count);
        return rows(list(orders, tab));
    }

    private static List<View> rows(RecyclerView list) {
        // RecyclerView creates its child views only during layout, so a fixed 4000 by 8000 size
        // lays out the rows and lets them be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        // Reads from the window's decor view, so any view on the screen can be found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Checks a row's buttons: the labels of the visible ones (null: hidden) and whether tv_refund shows. */
    private static void assertButtons(View row, String go, String no, boolean refund) {
        String[] labels = {go, no};
        int[] ids = {R.id.tv_go, R.id.tv_no};
        for (int i = 0; i < 2; i++) {
            View button = row.findViewById(ids[i]);
            // A null label means the button must be hidden.
            assertEquals(labels[i] == null ? View.GONE : View.VISIBLE, button.getVisibility());
            if (labels[i] != null) {
                assertEquals(labels[i], ((TextView) button).getText().toString());
            }
        }
        assertEquals(refund ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_refund).getVisibility());
    }

    /** A tap on a button that ViewsClickUtils debounces, made as a user does it, more than a second after the last one. */
    private static void submit(Activity activity, int id) {
        waitOutTapGuard();
        click(activity, id);
    }

    /** Taps "pay", then the given choice (and ok) in the pay type dialog; returns the dialog that shows next. */
    private static Dialog choosePay(WaitPayActivity screen, int choice) {
        // The pay tap goes through submit to clear the tap guard.
        submit(screen, R.id.tv_go);
        pickPayType(choice);
        // The latest dialog is whatever the choice opened, for example the password dialog for
        // balance or the loading dialog for Alipay.
        return ShadowDialog.getLatestDialog();
    }

    /** Types the digits into the six boxes of the pay password dialog and taps its ok. */
    private static void typePassword(Dialog dialog, String digits) {
        int[] boxes = {R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6};
        for (int i = 0; i < 6; i++) {
            ((TextView) dialog.findViewById(boxes[i])).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
        dialog.findViewById(R.id.tv_ok).performClick();
        // idle lets the dialog's call and its toast run.
        idle();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log entries without a message are skipped.
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Hands WXPayEntryActivity a pay result the way WeChat sends it, through the SDK's own message channel. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        // PayResp writes its fields into the bundle that the SDK sends.
        resp.toBundle(args.bundle);
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // send starts an activity, so the test takes that intent, adds the wx_token_key extra and
        // starts WXPayEntryActivity with it.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity closes once it has handled the result.
        assertTrue(start(WXPayEntryActivity.class, intent).isFinishing());
    }

    /** Picks count pictures through the screen's ll_pic and the picture selector, each a file the user chose. */
    private static void pick(Activity screen, int count) throws IOException {
        for (int i = 0; i < count; i++) {
            // Each pick starts the selector from ll_pic and then answers the selector's own
            // request with the new file.
            click(screen, R.id.ll_pic);
            Intent select = started(screen);
            PictureSelectActivity selector = start(PictureSelectActivity.class, select);
            File file = new File(screen.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The eight-byte PNG signature followed by the index, so each file differs.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', (byte) i});
            }
            shadowOf(selector).receiveResult(started(selector), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The selector's result is handed back to the screen's request, as the system would.
            shadowOf(screen).receiveResult(select, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
            idle();
        }
    }
}
