/*
 * Robolectric tests of the me tab's features: invitation code, team records, sign-in, the lucky
 * draw, the message centre, addresses, about us and the photo wall. Most tests log in a fresh
 * user, open a screen through fromMe or start, and wait on the main looper until the backend's
 * answers fill the views. Other users are created through member, which leaves the app's session
 * logged in as the new user, so tests log back in as phone before opening screens of their own.
 * Backend records are read and changed directly through backend.store, and the tests' assertions
 * read those same objects.
 */
package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Store;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.example.generalstore.activity.AboutWeActivity;
import com.example.generalstore.activity.ActivMessageActivity;
import com.example.generalstore.activity.AddReceiveAdressActivity;
import com.example.generalstore.activity.AllEvaluateActivity;
import com.example.generalstore.activity.MessageActivity;
import com.example.generalstore.activity.MoneyMessageActivity;
import com.example.generalstore.activity.OrderMessageActivity;
import com.example.generalstore.activity.PhotoWallActivity;
import com.example.generalstore.activity.ReceiveAdressActivity;
import com.example.generalstore.activity.ShareActivity;
import com.example.generalstore.activity.ShareHistoryActivity;
import com.example.generalstore.activity.ShareHistoryActivity2;
import com.example.generalstore.activity.SignActivity;
import com.example.generalstore.activity.SweepsTakeActivity;
import com.example.generalstore.activity.VipMessageActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.model.AddressModel;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.sputils.SharedPreferencesInfo;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invitation code, team records, daily sign-in, lucky draw, message centre, addresses, about us. */
public class MeJobsTest extends JobTest {

    @Test
    public void shareInvitationCode() {
        Store.User user = registerAndLogIn();
        // Clearing the stored code makes the screen fetch it; the last assert checks that the
        // fetched code was stored back.
        SharedPreferencesInfo.saveTagString(RuntimeEnvironment.getApplication(), "my_invitation_code", "");
        ShareActivity share = fromMe(R.id.rl_share, ShareActivity.class);
        View page = share.getWindow().getDecorView();
        waitFor("the invitation code", () -> user.my_invitation_code.equals(text(page, R.id.tv_yaoqingma)));
        ImageView qr = share.findViewById(R.id.iv_erweima);
        waitFor("the QR picture", () -> qr.getDrawable() != null);
        assertEquals(user.my_invitation_code, SharedPreferencesInfo.getTagString(share, "my_invitation_code"));
    }

    @Test
    public void teamAndShareRecords() {
        Store.User me = registerAndLogIn();
        fromMe(R.id.rl_share_history, ShareHistoryActivity2.class);
        // Before anyone binds the code the team list is empty and shows the 暂无数据 toast.
        waitForToast("暂无数据");

        // Builds a team tree: me above 小王 and 小李; 小李 above 小赵 and 小钱; 小钱 above 小孙. VIP flag and
        // level are set on the store objects directly.
        Store.User plain = member("135", "小王", me.my_invitation_code);
        Store.User vip = member("137", "小李", me.my_invitation_code);
        vip.is_vip = 1;
        vip.level = "2";
        member("138", "小赵", vip.my_invitation_code);
        Store.User star = member("133", "小钱", vip.my_invitation_code);
        star.is_vip = 1;
        star.level = "5";
        member("134", "小孙", star.my_invitation_code);
        // Each member call leaves the session on that member, so the session goes back to the test
        // user before the records screen loads.
        ok(api().login(phone, password));

        ShareHistoryActivity2 records = start(ShareHistoryActivity2.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        waitFor("two team members", () -> rv.getAdapter().getItemCount() == 2);
        // Only the direct members show: 小王 with level 合伙人 and the VIP 小李 at level "2" with 店长.
        assertEquals("小王 " + plain.login_no + " 合伙人", texts(row(rv, 0), R.id.tv_name, R.id.tv_num, R.id.tv_level));
        assertEquals("小李 " + vip.login_no + " 店长", texts(row(rv, 1), R.id.tv_name, R.id.tv_num, R.id.tv_level));
        row(rv, 1).performClick();
        Intent detail = started(records);
        assertEquals(ShareHistoryActivity.class.getName(), detail.getComponent().getClassName());
        View counts = start(ShareHistoryActivity.class, detail).getWindow().getDecorView();
        // For 小李's team, whose three members sit at two depths, the first counter reads 2, the
        // last 1 and the others 0.
        assertEquals("2 0 0 0 0 1", texts(counts, R.id.tv_count_pu, R.id.tv_count_hh, R.id.tv_count_dz, R.id.tv_count_yx,
                R.id.tv_count_ex, R.id.tv_count_sx));
    }

    @Test
    public void dailySignInOnceADay() {
        Store.User user = registerAndLogIn();
        SignActivity sign = start(SignActivity.class);
        View page = sign.getWindow().getDecorView();
        // ISO day of week, Monday 1 to Sunday 7, so today - 1 indexes the seven day and state
        // views.
        int today = LocalDate.now().getDayOfWeek().getValue();
        int[] days = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7};
        int[] states = {R.id.iv_state1, R.id.iv_state2, R.id.iv_state3, R.id.iv_state4, R.id.iv_state5, R.id.iv_state6, R.id.iv_state7};
        waitFor("this week", () -> "今日".equals(text(page, days[today - 1])) && "0".equals(text(page, R.id.tv_jifen)));
        assertEquals("0天", text(page, R.id.tv_day));
        // On days after Monday, Monday's state shows the missed-day icon since no sign-in was made
        // this week.
        if (today > 1) {
            assertEquals(R.drawable.sign_out_icon, shadowOf(page.findViewById(states[0]).getBackground()).getCreatedFromResId());
        }
        // Days after today keep their state hidden; on Sunday there is no later day to check.
        if (today < 7) {
            assertEquals(View.GONE, page.findViewById(states[6]).getVisibility());
        }

        // One sign-in adds 10 points and marks today's state with the signed icon.
        click(sign, R.id.tv_sign_now);
        waitForToast("签到成功");
        assertEquals(R.drawable.sign_sign_icon, shadowOf(page.findViewById(states[today - 1]).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, page.findViewById(states[today - 1]).getVisibility());
        assertEquals(10, (int) user.integral);
        // A second sign-in the same day is refused and the points stay at 10.
        click(sign, R.id.tv_sign_now);
        waitForToast("签到失败今天已经签到过了");
        assertEquals(10, (int) user.integral);

        // A new screen loads the counts from the backend: one day signed and 10 points.
        SignActivity again = start(SignActivity.class);
        View later = again.getWindow().getDecorView();
        waitFor("one day signed", () -> "1天".equals(text(later, R.id.tv_day)) && "10".equals(text(later, R.id.tv_jifen))
                && shadowOf(later.findViewById(states[today - 1]).getBackground()).getCreatedFromResId() == R.drawable.sign_sign_icon);
        click(again, R.id.tv_go);
        assertStarted(again, SweepsTakeActivity.class);
    }

    @Test
    public void luckyDrawSpendsPoints() {
        Store.User user = registerAndLogIn();
        // 5 points is below the 20 the draw costs.
        user.integral = 5;
        SweepsTakeActivity draw = fromMe(R.id.rl_sweepstake, SweepsTakeActivity.class);
        WheelSurfView wheel = draw.findViewById(R.id.wheelSurfView2);
        AlertDialog[] ask = new AlertDialog[1];
        // The wheel answers a tap only once the screen has set it up, so spin is retried until it
        // opens the question dialog.
        waitFor("the wheel", () -> (ask[0] = spin(wheel)) != null);
        assertEquals("确定要花费20积分抽奖？", text(ask[0].getWindow().getDecorView(), android.R.id.message));
        // Cancelling the question spends nothing; the next spin opens a fresh dialog.
        ask[0].getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        spin(wheel).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("出错了积分不足");
        assertEquals(5, (int) user.integral);

        // 25 points leaves 5 after the 20-point cost, so any points won show up as the amount
        // above 5.
        user.integral = 25;
        // Clearing toasts makes toast() null until the draw's result arrives, which is what the
        // wait below watches for.
        ShadowToast.reset();
        spin(wheel).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the wheel to stop", () -> {
            // Each pass moves the looper's clock on 500 ms so that the wheel's animation can run
            // to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return toast() != null;
        });
        // Example: 15 points afterwards means 10 won, expecting 恭喜您抽到10积分; 5 points and no coupon
        // means 谢谢参与.
        int won = user.integral - 5;
        String prize = won > 0 ? won + "积分" : user.couponCount > 0 ? "3元优惠券" : null;
        assertEquals(prize == null ? "谢谢参与" : "恭喜您抽到" + prize, toast());
    }

    @Test
    public void messageCentreAndItsFourLists() {
        Store.User me = registerAndLogIn();
        MainActivity main = start(MainActivity.class);
        // This button on the main screen opens the message centre; its intent is reused below for
        // a second start.
        click(main, R.id.tv_sear);
        Intent centre = started(main);
        MessageActivity empty = start(MessageActivity.class, centre);
        // With no messages the centre shows the 暂无数据 toast and hides the money type label.
        waitForToast("暂无数据");
        assertEquals(View.GONE, empty.findViewById(R.id.tv_money_type).getVisibility());

        // One order, one new VIP member and one withdrawal give the order, member and money lists
        // a message each.
        String goods = backend.store.order(order()).goods.get(0).goods_name;
        Store.User vip = member("135", "小李", me.my_invitation_code);
        vip.is_vip = 1;
        ok(api().login(phone, password));
        me.balance = 5000;
        // The withdrawal goes through only after login password and pay password calls; its amount
        // 1234 shows as ¥12.34.
        ok(api().updatePwd("123456", "2"));
        ok(api().paypassword("123456"));
        ok(api().wxtixian(1234, "2", "me@alipay"));

        MessageActivity messages = start(MessageActivity.class, centre);
        View page = messages.getWindow().getDecorView();
        waitFor("the four rows", () -> "[待付款]".equals(text(page, R.id.tv_order_type)) && "小李".equals(text(page, R.id.tv_vip_name))
                && "[活动推送]".equals(text(page, R.id.tv_activ_type)) && "¥12.34".equals(text(page, R.id.tv_money)));
        assertEquals("待付款 已成为您的新会员 新用户领取全场满50减5优惠券,下单立减。",
                texts(page, R.id.tv_order_content, R.id.tv_vip_content, R.id.tv_activ_content));
        int[] rows = {R.id.rl_order, R.id.rl_vip, R.id.rl_activ, R.id.rl_money};
        int[] dots = {R.id.iv_order_point, R.id.iv_vip_point, R.id.iv_activ_point, R.id.iv_money_point};
        Class<?>[] lists = {OrderMessageActivity.class, VipMessageActivity.class, ActivMessageActivity.class, MoneyMessageActivity.class};
        int[] listIds = {R.id.rv_order, R.id.rv_vip, R.id.rv_activ, R.id.rv_money};
        int[] firstIds = {R.id.tv_commodity_des, R.id.tv_content, R.id.tv_title, R.id.tv_money};
        String[] firsts = {goods, "小李已成为您的新会员", "新人专享", "¥12.34"};
        // The activity list has three items and the other three lists one each.
        int[] sizes = {1, 1, 3, 1};
        // Each supplier reads the read flag of the first message of one list straight from the
        // backend.
        List<Supplier<Integer>> reads = Arrays.asList(() -> api().messageaboutneworder(0, 1).blockingFirst().getData().getRead(),
                () -> api().messageaboutnewvip(0, 1).blockingFirst().getData().getRead(),
                () -> api().messageaboutactive(0, 1).blockingFirst().getData().getRead(),
                () -> api().messageaboutnewgetmoney(0, 1).blockingFirst().getData().getRead());
        // For each row: its dot shows, the row opens its list, the list fills, opening it sets the
        // backend's read flag to 0, and on return the dot is gone.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, messages.findViewById(dots[i]).getVisibility());
            click(messages, rows[i]);
            Intent next = started(messages);
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity list = start((Class<Activity>) lists[i], next);
            RecyclerView rv = list.findViewById(listIds[i]);
            int size = sizes[i];
            waitFor("list " + i, () -> rv.getAdapter().getItemCount() == size);
            assertEquals(firsts[i], text(row(rv, 0), firstIds[i]));
            Supplier<Integer> read = reads.get(i);
            waitFor("list " + i + " marked read", () -> read.get() == 0);
            // Resuming the centre makes it load the flags again, which is what hides the dot.
            backTo(messages);
            int dot = dots[i];
            waitFor("dot " + i + " gone", () -> messages.findViewById(dot).getVisibility() == View.GONE);
        }
    }

    @Test
    public void manageAddresses() {
        registerAndLogIn();
        ReceiveAdressActivity list = fromMe(R.id.rl_address, ReceiveAdressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_adress);
        click(list, R.id.tv_add);
        Intent add = started(list);
        AddReceiveAdressActivity form = start(AddReceiveAdressActivity.class, add);
        // The form checks in order name, phone, then province, and each failed check shows its
        // toast at once without a network call.
        click(form, R.id.tv_add);
        assertEquals("姓名不能为空", toast());
        type(form, R.id.et_receive_name, "张三");
        // A ten-digit number is refused as wrong; the eleven-digit one below passes.
        type(form, R.id.et_receive_phone, "1380013800");
        type(form, R.id.et_receive_details, "科技园1号");
        click(form, R.id.tv_add);
        assertEquals("电话号码有误", toast());
        type(form, R.id.et_receive_phone, "13800138000");
        click(form, R.id.tv_add);
        assertEquals("省不能为空", toast());
        // -1 keeps the picker's preset region, giving 广东省深圳市龙岗区.
        pickCounty(form, -1);
        assertEquals("广东省深圳市龙岗区", text(form.getWindow().getDecorView(), R.id.tv_receive_adress));
        click(form, R.id.tv_add);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());
        // The form finishes with RESULT_OK and returns the saved address as a serializable extra.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("张三", ((AddressModel) shadowOf(form).getResultIntent().getSerializableExtra("address")).getPerson());

        AddReceiveAdressActivity second = start(AddReceiveAdressActivity.class, add);
        type(second, R.id.et_receive_name, "李四");
        type(second, R.id.et_receive_phone, "13900139000");
        type(second, R.id.et_receive_details, "人民路2号");
        // County row 2 of the preset city is 南山区, as the later check of the second address shows.
        pickCounty(second, 2);
        ShadowToast.reset();
        click(second, R.id.tv_add);
        waitForToast("添加成功");

        backTo(list);
        waitFor("two addresses", () -> rv.getAdapter().getItemCount() == 2);
        List<Store.Address> mine = addresses();
        // The first address is the default (flag 1) and the second is not (flag 0).
        assertEquals("广东省 深圳市 龙岗区 科技园1号 张三 13800138000 1", describe(mine.get(0)));
        assertEquals("广东省 深圳市 南山区 人民路2号 李四 13900139000 0", describe(mine.get(1)));
        // The list masks the middle four digits of the phone number.
        assertEquals("138****8000", text(row(rv, 0), R.id.tv_number));

        // Making the second address the default clears the flag on the first in the backend.
        row(rv, 1).findViewById(R.id.iv_set).performClick();
        waitFor("the new default", () -> shadowOf(((ImageView) row(rv, 1).findViewById(R.id.iv_set)).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_selected);
        assertEquals("广东省 深圳市 南山区 人民路2号 李四 13900139000 1", describe(mine.get(1)));
        assertEquals(0, (int) mine.get(0).is_default);
        idle();
        // Tapping the current default again is answered at once with a toast and no network call.
        row(rv, 1).findViewById(R.id.iv_set).performClick();
        assertEquals("已经是默认地址了", toast());

        // Tapping a row opens the form as an editor filled with that address.
        row(rv, 0).performClick();
        AddReceiveAdressActivity editor = start(AddReceiveAdressActivity.class, started(list));
        assertEquals("张三", text(editor.getWindow().getDecorView(), R.id.et_receive_name));
        // A city without counties leaves the county empty, so saving is refused with 区不能为空.
        pickCity(editor, "甘肃省", "嘉峪关市");
        click(editor, R.id.tv_add);
        assertEquals("区不能为空", toast());
        // Opening the picker again resets it to the preset region, so the edit keeps 广东省 深圳市 龙岗区.
        pickCounty(editor, -1);
        type(editor, R.id.et_receive_name, "王五");
        ShadowToast.reset();
        click(editor, R.id.tv_add);
        waitForToast("添加成功");
        // The edit changes the name in the same record; its default flag is still the 0 left by
        // the earlier change.
        assertEquals("广东省 深圳市 龙岗区 科技园1号 王五 13800138000 0", describe(mine.get(0)));

        backTo(list);
        waitFor("the edit", () -> "王五".equals(text(row(rv, 0), R.id.tv_name)));
        // Deleting removes the row from the list and the address from the backend, leaving one of
        // each.
        row(rv, 0).findViewById(R.id.tv_deleted).performClick();
        waitForToast("删除成功");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(1, addresses().size());
    }

    @Test
    public void aNewDefaultAfterADeleteClearsTheOldOne() {
        registerAndLogIn();
        for (int i = 1; i <= 3; i++) {
            // Three addresses with phones 13800000001 to 13800000003, none added as default.
            ok(api().addOrUpdateAddress("幸福路" + i + "号", "", "北京市", "北京市", "海淀区", "-1", "张三", "1380000000" + i));
        }
        ReceiveAdressActivity list = start(ReceiveAdressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_adress);
        waitFor("three addresses", () -> rv.getAdapter().getItemCount() == 3);
        row(rv, 2).findViewById(R.id.iv_set).performClick();
        waitFor("the third as default", () -> marked(rv, 2));
        // Deleting the middle row moves the former third address into row 1, and it is still the
        // default.
        row(rv, 1).findViewById(R.id.tv_deleted).performClick();
        waitForToast("删除成功");
        // Setting row 0 as default must clear the mark on the address now in row 1, in the list
        // and in the backend.
        row(rv, 0).findViewById(R.id.iv_set).performClick();
        waitFor("the first as default", () -> marked(rv, 0));
        assertFalse(marked(rv, 1));
        assertEquals(1, (int) addresses().get(0).is_default);
    }

    private static boolean marked(RecyclerView rv, int position) {
        // Compares the resource the set icon's drawable was made from with the selected icon.
        return shadowOf(((ImageView) row(rv, position).findViewById(R.id.iv_set)).getDrawable()).getCreatedFromResId() == R.drawable.icon_selected;
    }

    @Test
    public void addressListLoadsTheNextPageAtItsEnd() {
        registerAndLogIn();
        // Twelve addresses with phones 13800000010 to 13800000021, two more than the first page
        // holds.
        for (int i = 10; i < 22; i++) {
            ok(api().addOrUpdateAddress("幸福路" + i + "号", "", "北京市", "北京市", "海淀区", "-1", "张三", "138000000" + i));
        }
        ReceiveAdressActivity list = start(ReceiveAdressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_adress);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 10);
        // Gives the list a real size so that scrolling moves it and its end can be reached.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 300);
        // Scrolling far past the last row makes the list ask for the next page, bringing the count
        // to 12.
        rv.scrollBy(0, 100000);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 12);
        row(rv, 11).findViewById(R.id.iv_set).performClick();
        List<Store.Address> mine = addresses();
        // The list holds the backend's own Store.Address objects, so the wait reads their current
        // flag without querying again.
        waitFor("the last one as default", () -> mine.get(11).is_default == 1);
        assertEquals("北京市 北京市 海淀区 幸福路21号 张三 13800000021 1", describe(mine.get(11)));
        // Once the twelfth address is default, the first one is not.
        assertEquals(0, (int) mine.get(0).is_default);
    }

    @Test
    public void aboutUs() {
        registerAndLogIn();
        AboutWeActivity about = fromMe(R.id.rl_about, AboutWeActivity.class);
        // Only the title is checked, and the left title bar button finishes the screen.
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.title_bar_title));
        click(about, R.id.title_bar_left);
        assertTrue(about.isFinishing());
    }

    @Test
    public void allEvaluateOpensWhenStartedDirectly() {
        AllEvaluateActivity all = start(AllEvaluateActivity.class);
        // The first child of the content view's root is read as the page title.
        ViewGroup page = (ViewGroup) ((ViewGroup) all.findViewById(android.R.id.content)).getChildAt(0);
        // Started without extras, the screen stays open.
        assertFalse(all.isFinishing());
        assertEquals("全部评价", ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void photoWallShowsTheDevicesPictures() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "wall.png");
        // Inserts a picture row into the media store and writes a 40 by 30 PNG into it, so the
        // wall has one real image to load.
        Uri picture = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = app.getContentResolver().openOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With read permission granted the screen lists the device's pictures, here exactly one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = start(PhotoWallActivity.class).findViewById(R.id.photo_wall_grid);
        waitFor("the picture", () -> grid.getChildCount() == 1
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.photo_wall_item_photo)).getDrawable() != null);
    }

    /** Brings the screen back to the front, as when the user returns from the one it opened. */
    private static void backTo(Activity activity) {
        // A pause followed by a resume runs the screen's resume step again, as when the user
        // returns to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** The row view at this adapter position, after laying the list out. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling to the position makes the list bind that row; a missing row fails the test
        // naming its position.
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps GO on the wheel and returns the question it asks, or null while the wheel has no listener. */
    private static AlertDialog spin(WheelSurfView wheel) {
        // Clearing the shadow dialogs makes the result null unless this tap opened a dialog.
        ShadowDialog.reset();
        // Child 1 of the wheel view is the view tapped.
        wheel.getChildAt(1).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the region picker (preset to 广东省 深圳市 龙岗区), moves the county to this row unless -1, and confirms. */
    private static void pickCounty(Activity form, int county) {
        pick(form, picker -> {
            // A county of -1 leaves the picker's wheels as they opened.
            if (county >= 0) {
                ((NumberPicker) picker.findViewById(R.id.np_county)).setValue(county);
            }
        });
    }

    /** Opens the region picker, moves it to this province and city (one without counties), and confirms. */
    private static void pickCity(Activity form, String province, String city) {
        pick(form, picker -> {
            for (int id : new int[] {R.id.np_province, R.id.np_city}) {
                NumberPicker np = picker.findViewById(id);
                // Finds the row of the given name among the wheel's displayed values.
                int value = Arrays.asList(np.getDisplayedValues()).indexOf(id == R.id.np_province ? province : city);
                np.setValue(value);
                // Setting the value in code does not call the change listener, so it is called
                // here to let the dependent wheel refill.
                shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, value);
            }
        });
    }

    /** Opens the region picker, lets move turn its wheels, and confirms. */
    private static void pick(Activity form, Consumer<Dialog> move) {
        // Tapping the region row opens the picker; the wait covers any time it takes to show.
        click(form, R.id.rl3);
        Dialog[] picker = new Dialog[1];
        waitFor("the region picker", () -> (picker[0] = ShadowDialog.getLatestDialog()) != null && picker[0].isShowing());
        move.accept(picker[0]);
        // Confirming writes the chosen region into the form.
        picker[0].findViewById(R.id.tv_ok).performClick();
        idle();
        // Clears the shadow dialogs so that a later lookup does not return this picker.
        ShadowDialog.reset();
    }

    /** Orders goods 1 (size 111) through addCar and saveorder as the app makes them; returns the order id. */
    private static String order() {
        // The order needs an address; the first address the backend lists is used.
        ok(api().addOrUpdateAddress("中关村大街1号", "", "北京市", "北京市", "海淀区", "1", "张三", "13812345678"));
        String address = String.valueOf(api().queryAddress("0", "10").blockingFirst().getData().get(0).getId());
        // Puts one piece of goods 1 in the cart; the cart item's id, followed by a comma, is what
        // saveorder takes as its list of cart items.
        BaseRsp<List<ShoppingCarModel>> cart = api().addCar("1", "1", "", "", "", "", "110", "", "111", "", "", "1").blockingFirst();
        return (String) api().saveorder(address, cart.getData().get(0).getId() + ",", "0", "", "", "").blockingFirst().getData();
    }

    private static List<Store.Address> addresses() {
        List<Store.Address> list = new ArrayList<>();
        // A page size of 99 fetches every address; matching by id keeps the app's order and
        // returns the backend store's own objects.
        for (AddressModel m : api().queryAddress("0", "99").blockingFirst().getData()) {
            for (Store.Address a : backend.store.addresses) {
                if (a.id.equals(m.getId())) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    private static String describe(Store.Address a) {
        // Joins the fields with spaces, ending with the default flag, e.g. "广东省 深圳市 龙岗区 科技园1号 张三
        // 13800138000 1".
        return a.province + " " + a.city + " " + a.county + " " + a.addres + " " + a.person + " " + a.phone + " " + a.is_default;
    }

    /** The texts of these views, joined by spaces. */
    private static String texts(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // A space goes before every text but the first.
            b.append(b.length() > 0 ? " " : "").append(text(root, id));
        }
        return b.toString();
    }

    /** Opens the screen behind a row of the me tab. */
    private static <T extends Activity> T fromMe(int row, Class<T> type) {
        MainActivity main = start(MainActivity.class);
        // Bottom bar item 3 shows the user centre fragment, whose row is then tapped.
        main.mBottomBar.setCurrentItem(3);
        idle();
        main.userCenterFragment.getView().findViewById(row).performClick();
        Intent next = started(main);
        // Checks the class of the screen the row opened, then starts it from that same intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Registers another user who binds the invitation code through the app's call, logged in as that user. */
    private Store.User member(String prefix, String name, String code) {
        // Keeps the test phone's last eight digits behind a new prefix: "139" and 00001234 with
        // prefix "135" gives 13500001234.
        String other = prefix + phone.substring(3);
        api().getCode(other).blockingFirst();
        ok(api().register("", other, name, backend.store.codes.get(other), password));
        ok(api().login(other, password));
        // The bind is made while logged in as the new user, attaching that user to the given
        // code's owner.
        ok(api().bind(code));
        return backend.store.userByPhone(other);
    }

    private static void ok(Observable<? extends BaseRsp> call) {
        // The assert message is the backend's desc, so a refusal shows its reason.
        BaseRsp rsp = call.blockingFirst();
        assertTrue(rsp.getDesc(), rsp.getSuccess());
    }
}
