/*
 * Drives the store's browsing screens end to end, against a backend whose goods the assertions
 * spell out. Each test starts an activity through the JobTest helpers and waits until its lists
 * fill. It then taps banners, rows, tabs and buttons, and checks either the texts shown or the
 * intent the tap started. The private helpers find views by resource id and make a RecyclerView,
 * ViewPager, tab strip or ExpandableListView readable or tappable. names and row both go through
 * shown, so a row is laid out before it is read or clicked.
 */
package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.generalstore.activity.BusiNessSchoolActivity;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.activity.DialogSearchActivity;
import com.example.generalstore.activity.DialogSearchActivity2;
import com.example.generalstore.activity.IntegralConvertActivity;
import com.example.generalstore.activity.MessageActivity;
import com.example.generalstore.activity.OthersGoodsActivity;
import com.example.generalstore.activity.SearchActivity;
import com.example.generalstore.activity.SeckillActivity;
import com.example.generalstore.activity.ShareActivity;
import com.example.generalstore.activity.SignActivity;
import com.example.generalstore.activity.SpecialOfferActivity2;
import com.example.generalstore.model.HomeModel;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home tab, categories with sort and filter, JD/Taobao/Tmall goods, search, flash sale, specials. */
public class BrowseJobsTest extends JobTest {

    /**
     * Checks that the home tab's three lists load with their expected sizes and that the
     * flash-sale countdown matches the time left to the next even hour. It then checks that each
     * home entry point opens the right screen or goods details, and ends on the banner that
     * switches to the category tab.
     */
    @Test
    public void browseHomeTab() {
        // Clears any activities still open so MainActivity is started fresh.
        AppManager.finishAllActivity();
        MainActivity main = start(MainActivity.class);
        View home = main.getWindow().getDecorView();
        // All three counts must hold in the same poll; checking one list alone could pass before
        // the others are filled.
        waitFor("home page", () -> rows(home, R.id.rv_seckill) == 3 && rows(home, R.id.rv_tuijian) == 6
                && rows(home, R.id.rv_tejia) == 2);
        assertEquals("五常新米上市，限时特价", ((TextView) ((ViewGroup) home.findViewById(R.id.stv_example)).getChildAt(0)).getText());
        assertEquals("不锈钢保温杯", text(home, R.id.tv_cargo_des));
        assertEquals("99.0", text(home, R.id.tv_zhekou));
        assertEquals("纯棉四件套", text(home, R.id.tv_cargo_des2));
        // The countdown reads as "HH:MM:SS", so the parts are hours, minutes and seconds.
        String[] left = text(home, R.id.count).split(":");
        Calendar end = Calendar.getInstance();
        // The sale is expected to end at the next even hour: integer division rounds the hour down
        // to an even one, then 2 is added. For example 13:25 gives 13 / 2 * 2 + 2 = 14, so
        // 14:00:00. At 23:xx this sets hour 24, which Calendar's default lenient mode rolls into
        // 00:00 of the next day.
        end.set(Calendar.HOUR_OF_DAY, end.get(Calendar.HOUR_OF_DAY) / 2 * 2 + 2);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        long shown = Integer.parseInt(left[0]) * 3600 + Integer.parseInt(left[1]) * 60 + Integer.parseInt(left[2]);
        // Seconds between the real time left and the displayed countdown, taken modulo the
        // two-hour period so a tick across a boundary lands near 0 or near 7200. For example, 3600
        // s real against 3602 shown gives floorMod(-2, 7200) = 7198.
        long off = Math.floorMod((end.getTimeInMillis() - System.currentTimeMillis()) / 1000 - shown, 7200);
        // Allows up to ten seconds of drift either way between the countdown's render and this
        // check.
        assertTrue(off < 10 || off > 7190);

        // Each tap is followed by a check of the intent it started; for details screens the two
        // numbers are the goods id and type extras.
        clickBanner(home, R.id.banner_header, 0);
        assertDetails(main, 1, 2);
        clickBanner(home, R.id.middle_banner, 0);
        assertDetails(main, 14, 1);
        clickBanner(home, R.id.banner_header, 2);
        assertStarted(main, SpecialOfferActivity2.class);
        home.findViewById(R.id.stv_example).performClick();
        assertDetails(main, 8, 2);
        row(home, R.id.rv_seckill, 1);
        assertDetails(main, 2, 2);
        click(main, R.id.rl_seckill);
        assertStarted(main, SeckillActivity.class);
        click(main, R.id.rl_tj2);
        assertDetails(main, 5, 2);
        click(main, R.id.rl_tejia);
        assertStarted(main, SpecialOfferActivity2.class);
        click(main, R.id.iv_jrtj);
        assertStarted(main, SpecialOfferActivity2.class);
        row(home, R.id.rv_tuijian, 3);
        assertDetails(main, 14, 1);
        row(home, R.id.cy_cargo_prefecture, 4);
        assertStarted(main, BusiNessSchoolActivity.class);
        row(home, R.id.cy_cargo_prefecture2, 1);
        // The second grid's entry 1 opens the goods list, passing the tapped category bean as the
        // serializable extra "data"; its parent id is checked as 6.
        Intent others = started(main);
        assertEquals(OthersGoodsActivity.class.getName(), others.getComponent().getClassName());
        assertEquals(6, ((HomeModel.GoodsTypeCenterListBean) others.getSerializableExtra("data")).getParent_id());
        row(home, R.id.cy_cargo_prefecture2, 3);
        assertStarted(main, SignActivity.class);
        row(home, R.id.cy_cargo_prefecture2, 4);
        assertStarted(main, ShareActivity.class);
        click(main, R.id.rc_et_search);
        assertStarted(main, SearchActivity.class);
        click(main, R.id.tv_sear);
        assertStarted(main, MessageActivity.class);

        // the goods pages: bottom tab 家居日用 (32), then head tab 乐选自营 (2)
        tab(home, R.id.tablayout2, 3);
        // page() is called inside the lambda so each poll reads whichever page the strip's pager
        // shows now, rather than a page captured before the tab switch settled.
        waitFor("家居日用 goods", () -> "竹纤维毛巾 3条,香薰蜡烛".equals(names(page(home, R.id.tablayout2), R.id.rv_tejia, R.id.tv_desc)));
        tab(home, R.id.tablayout, 2);
        waitFor("乐选自营 goods", () -> "芒果干,手工牛轧糖,五常大米 5kg,特级初榨橄榄油".equals(names(page(home, R.id.tablayout), R.id.rv, R.id.tv_desc)));
        row(page(home, R.id.tablayout), R.id.rv, 2);
        assertDetails(main, 8, 2);
        clickBanner(home, R.id.banner_header, 1);
        // Banner 1 starts no activity: it hides the home fragment and shows the category fragment
        // inside the same MainActivity.
        assertTrue(main.homeFragment.isHidden() && main.categoryFragment.isVisible());
        waitFor("新品上市 children", () -> "个护美妆,家居日用".equals(names(home, R.id.recycler_right, R.id.tv_item)));
    }

    /**
     * Walks from a home grid entry into categories, then into one category's goods list. It checks
     * that the sales and price headers toggle between ascending and descending on repeated taps,
     * and that the filter popup narrows the list by brand and by price range.
     */
    @Test
    public void browseCategoriesSortAndFilter() {
        AppManager.finishAllActivity();
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // The grid must be filled before a row in it can be tapped.
        waitFor("home grid", () -> rows(root, R.id.cy_cargo_prefecture) == 5);
        row(root, R.id.cy_cargo_prefecture, 1);
        assertTrue(main.homeFragment.isHidden() && main.categoryFragment.isVisible());
        waitFor("新品上市 children", () -> "个护美妆,家居日用".equals(names(root, R.id.recycler_right, R.id.tv_item)));
        row(root, R.id.recycler_left, 0);
        waitFor("活动专区 children", () -> "限时折扣,满减专区".equals(names(root, R.id.recycler_right, R.id.tv_item)));
        click(main, R.id.ll_sear);
        assertStarted(main, SearchActivity.class);
        // Tapping a right-hand child starts the goods list with that child's bean; id 11 is the
        // first child listed under 活动专区.
        row(root, R.id.recycler_right, 0);
        Intent intent = started(main);
        assertEquals(11, ((HomeModel.GoodsTypeCenterListBean) intent.getSerializableExtra("data")).getId());

        // Starts the goods list from the captured intent, with the same extras the tap produced.
        IntegralConvertActivity list = start(IntegralConvertActivity.class, intent);
        View v = list.getWindow().getDecorView();
        waitFor("限时折扣 goods", () -> "每日坚果大礼包,有机纯牛奶 12盒,蓝牙运动耳机".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        // The first tap on a sort header sorts ascending and the second descending, as the
        // expected orders show for both sales and price.
        click(list, R.id.rl_xiaoliang);
        waitFor("sales up", () -> "蓝牙运动耳机,每日坚果大礼包,有机纯牛奶 12盒".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        click(list, R.id.rl_xiaoliang);
        waitFor("sales down", () -> "有机纯牛奶 12盒,每日坚果大礼包,蓝牙运动耳机".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        click(list, R.id.rl_price);
        waitFor("price up", () -> "每日坚果大礼包,有机纯牛奶 12盒,蓝牙运动耳机".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        click(list, R.id.rl_price);
        waitFor("price down", () -> "蓝牙运动耳机,有机纯牛奶 12盒,每日坚果大礼包".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));

        // Brand row 1 with empty price boxes filters by brand only.
        filter(list, 1, "", "");
        waitFor("brand 蒙牛", () -> "有机纯牛奶 12盒".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        // -1 skips the brand; both goods in the 59 to 66 range come back, so the earlier brand
        // choice is expected not to carry over.
        filter(list, -1, "59", "66");
        waitFor("59 to 66 yuan", () -> "每日坚果大礼包,有机纯牛奶 12盒".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        // A range with no goods gives the empty-result toast and an empty list, rather than
        // leaving the previous rows shown.
        filter(list, -1, "200", "300");
        waitForToast("暂无数据");
        assertEquals(0, rows(v, R.id.rv_commodity));
    }

    /**
     * Builds the category bean by hand instead of navigating to it, then checks the goods list for
     * parent id 2. It also covers the search dialog with its category picker, and name and price
     * filtering returned through activity results.
     */
    @Test
    public void browseThirdPartyGoodsWithFilter() {
        HomeModel.GoodsTypeCenterListBean jd = new HomeModel.GoodsTypeCenterListBean();
        jd.setType_name("京东");
        jd.setParent_id(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersGoodsActivity.class).putExtra("data", jd);
        OthersGoodsActivity others = start(OthersGoodsActivity.class, intent);
        View v = others.getWindow().getDecorView();
        waitFor("JD goods", () -> "京东优选 智能手机,京东优选 降噪耳机,京东优选 电饭煲,京东优选 空气净化器"
                .equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        row(v, R.id.rv_commodity, 1);
        assertDetails(others, 19, 2);

        // The search dialog is started for a result with request code 1000; the test starts it
        // from the recorded intent and later feeds its result back.
        click(others, R.id.title_bar_right2);
        ShadowActivity.IntentForResult search = shadowOf(others).getNextStartedActivityForResult();
        assertEquals(1000, search.requestCode);
        DialogSearchActivity dialog = start(DialogSearchActivity.class, search.intent);
        click(dialog, R.id.rl_busi_school);
        // The category picker receives type 2, the same value as the bean's parent id.
        Intent typesIntent = started(dialog);
        assertEquals(2, typesIntent.getIntExtra("type", -1));
        DialogSearchActivity2 types = start(DialogSearchActivity2.class, typesIntent);
        ExpandableListView list = types.findViewById(R.id.rv_catgory);
        // The picker first shows two groups. Expanding group 1 adds its two children, so four flat
        // rows show and flat position 2 is that group's first child.
        waitFor("JD groups", () -> list.getCount() == 2);
        listClick(list, 1);
        waitFor("家电 children", () -> list.getCount() == 4);
        listClick(list, 2);
        assertEquals("厨房电器", text(types.getWindow().getDecorView(), R.id.tv2));
        click(types, R.id.tv_ok);
        // Robolectric does not carry results between activities by itself, so the picker's result
        // code and intent are handed to the dialog by hand.
        shadowOf(dialog).receiveResult(typesIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("厨房电器", text(dialog.getWindow().getDecorView(), R.id.tv_tit));
        // An empty name with a 100 to 500 range leaves a single item.
        confirmSearch(others, search.intent, dialog, "", "100", "500");
        assertTrue(dialog.isFinishing());
        waitFor("filtered JD goods", () -> "京东优选 电饭煲".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        // Each later search starts a new dialog, because the first one finished when it was
        // confirmed.
        confirmSearch(others, search.intent, start(DialogSearchActivity.class, search.intent), "净化", "", "");
        waitFor("JD goods by name", () -> "京东优选 空气净化器".equals(names(v, R.id.rv_commodity, R.id.tv_desc)));
        confirmSearch(others, search.intent, start(DialogSearchActivity.class, search.intent), "", "1", "2");
        waitForToast("暂无数据");
        assertEquals(0, rows(v, R.id.rv_commodity));
    }

    /**
     * Checks keyword search and the history that SearchActivity keeps across new instances.
     * Keywords are stored trimmed, re-searching a stored word adds nothing, and clearing the
     * history persists.
     */
    @Test
    public void searchGoodsWithHistory() {
        SearchActivity search = start(SearchActivity.class);
        View v = search.getWindow().getDecorView();
        // The surrounding spaces are expected to be trimmed; the history later shows 坚果 without
        // them.
        type(search, R.id.rc_et_search, " 坚果 ");
        click(search, R.id.tv_sear);
        waitFor("坚果 found", () -> "每日坚果大礼包".equals(names(v, R.id.rv_goods, R.id.tv_commodity_des)));
        assertEquals("1", text(v, R.id.tv_num));
        row(v, R.id.rv_goods, 0);
        assertDetails(search, 1, 2);
        type(search, R.id.rc_et_search, "火星");
        click(search, R.id.tv_sear);
        waitForToast("暂无数据");
        assertEquals(0, rows(v, R.id.rv_goods));

        // A new SearchActivity reads the saved history, which is how the test checks that it
        // persists.
        SearchActivity second = start(SearchActivity.class);
        assertEquals("坚果,火星", names(second.getWindow().getDecorView(), R.id.rv_history, R.id.tv_content));
        type(second, R.id.rc_et_search, "牛奶");
        click(second, R.id.tv_sear);
        SearchActivity third = start(SearchActivity.class);
        View t = third.getWindow().getDecorView();
        assertEquals("坚果,火星,牛奶", names(t, R.id.rv_history, R.id.tv_content));
        // Tapping the stored 牛奶 runs that search again without adding a fourth entry.
        row(t, R.id.rv_history, 2);
        waitFor("history search", () -> "有机纯牛奶 12盒".equals(names(t, R.id.rv_goods, R.id.tv_commodity_des)));
        type(third, R.id.rc_et_search, "芒果");
        click(third, R.id.tv_sear);
        SearchActivity fourth = start(SearchActivity.class);
        // With three words kept, the new word 芒果 takes the first slot in place of 坚果, and the
        // other two keep their order.
        assertEquals("芒果,火星,牛奶", names(fourth.getWindow().getDecorView(), R.id.rv_history, R.id.tv_content));
        click(fourth, R.id.ll_del);
        assertEquals(0, rows(fourth.getWindow().getDecorView(), R.id.rv_history));
        // A fresh instance confirms the clear was saved, not just applied to the list on screen.
        SearchActivity fifth = start(SearchActivity.class);
        assertEquals(0, rows(fifth.getWindow().getDecorView(), R.id.rv_history));
        // Searching with an empty box gives the enter-a-keyword toast instead of a request.
        click(fifth, R.id.tv_sear);
        waitForToast("请输入关键字");
    }

    /**
     * Row 2 is out of stock: tapping it toasts and starts nothing. Pulling up for more data gets
     * the no-more-data toast and leaves the three rows.
     */
    @Test
    public void flashSaleSaysWhenOutOfStock() {
        SeckillActivity seckill = start(SeckillActivity.class);
        View v = seckill.getWindow().getDecorView();
        waitFor("flash sale", () -> "每日坚果大礼包,有机纯牛奶 12盒,蓝牙运动耳机".equals(names(v, R.id.rv_goods, R.id.tv_commodity_des)));
        row(v, R.id.rv_goods, 1);
        assertDetails(seckill, 2, 2);
        row(v, R.id.rv_goods, 2);
        waitForToast("库存不够了");
        assertEquals(null, started(seckill));
        pullUp(v.findViewById(R.id.samrt_refresh));
        waitForToast("没有更多数据了");
        assertEquals(3, rows(v, R.id.rv_goods));
    }

    @Test
    public void browseSpecials() {
        SpecialOfferActivity2 specials = start(SpecialOfferActivity2.class);
        View v = specials.getWindow().getDecorView();
        waitFor("specials", () -> "不锈钢保温杯,纯棉四件套,五常大米 5kg,竹纤维毛巾 3条".equals(names(v, R.id.rv_tejia, R.id.tv_name)));
        row(v, R.id.rv_tejia, 3);
        assertDetails(specials, 12, 2);
    }

    @Test
    public void unreachableBackendIsReported() {
        // The backend goes down (the next test starts a new one).
        backend.stop();
        backend = null;
        // With no backend, type 6 gets the types-error toast and an empty category list.
        DialogSearchActivity2 types = start(DialogSearchActivity2.class, new Intent().putExtra("type", 6));
        waitFor("types error", () -> toast() != null && toast().startsWith("查询类型出错"));
        assertEquals(0, ((ExpandableListView) types.findViewById(R.id.rv_catgory)).getCount());
        SeckillActivity seckill = start(SeckillActivity.class);
        // toast() is not null-checked here because the picker's toast above is already showing;
        // the wait passes once the latest toast is the flash-sale error.
        waitFor("flash sale error", () -> toast().startsWith("出错了"));
        assertEquals(0, rows(seckill.getWindow().getDecorView(), R.id.rv_goods));
    }

    /** Drags a finger up over a pull-to-refresh layout, past its load-more distance. */
    private static void pullUp(View layout) {
        // All events share one uptime base so they form a single gesture. The finger goes down 10
        // px above the bottom, then makes ten moves of 40 px each (400 px in all), 10 ms apart,
        // and lifts at the last point.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
        idle();
    }

    /**
     * Clicks a flat position of an ExpandableListView the way a tap would, so a group row toggles
     * open and a child row fires its listener.
     */
    private static void listClick(ExpandableListView list, int position) {
        idle();
        // getChildAt takes an index among the views on screen, so the first visible position is
        // subtracted; with rows 0 to 3 visible, position 2 is child 2. The row must be on screen,
        // and the idle before lets the list lay out its latest data.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Opens the filter popup, taps the brand at this row (none if -1), types the price range and confirms. */
    private static void filter(Activity list, int brand, String min, String max) {
        click(list, R.id.rl_saixuan);
        // The popup is not part of the activity's window, so its content comes from the latest
        // popup window recorded by the application's shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Brand rows arrive after the popup opens, so the test waits before tapping one.
        waitFor("filter choices", () -> rows(popup, R.id.rv_brand) > 0);
        if (brand >= 0) {
            row(popup, R.id.rv_brand, brand);
        }
        ((TextView) popup.findViewById(R.id.et_min_price)).setText(min);
        ((TextView) popup.findViewById(R.id.et_max_price)).setText(max);
        popup.findViewById(R.id.tv_ok).performClick();
    }

    /** The goods names a list shows (in the view with this id of each row), scrolling to every row; null while a row isn't laid out. */
    private static String names(View root, int list, int name) {
        RecyclerView rv = root.findViewById(list);
        StringBuilder b = new StringBuilder();
        // The loop bound comes from the adapter, so a row not yet bound makes the whole result
        // null and the caller's wait retries. Comparing the joined string checks both contents and
        // order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = shown(rv, i);
            if (row == null) {
                return null;
            }
            b.append(i == 0 ? "" : ",").append(text(row, name));
        }
        return b.toString();
    }

    private static View shown(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list scrolls
        // first and idle lets the layout pass run. The result is null if the row still has no
        // holder.
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static void tab(View root, int tabs, int index) {
        ((ViewGroup) ((ViewGroup) root.findViewById(tabs)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private static int rows(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        // Returns -1 rather than 0 when the list or its adapter is missing, so a wait for a count
        // of 0 cannot pass before the list exists.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Taps the row at this position of a list. */
    private static void row(View root, int list, int position) {
        View row = shown(root.findViewById(list), position);
        // Fails with the position in the message when the row cannot be laid out.
        assertNotNull("row " + position, row);
        row.performClick();
        idle();
    }

    private static void clickBanner(View root, int banner, int position) {
        // The banner's pager is its first child. Jumping without animation puts the page in place
        // at once, and the click goes to the page view now at the scroll offset, not to the pager.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(banner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        current(pager).performClick();
        idle();
    }

    private static void assertDetails(Activity activity, int id, int type) {
        // Reads the last started intent. The -1 defaults make a missing id or type extra fail the
        // comparison.
        Intent next = started(activity);
        assertEquals(ConvertsionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", -1));
        assertEquals(type, next.getIntExtra("type", -1));
    }

    /** The page its tab strip's pager shows. */
    private static View page(View root, int tabs) {
        View strip = root.findViewById(tabs);
        ViewGroup parent = (ViewGroup) strip.getParent();
        // The pager is expected to be the sibling right after the tab strip in the same parent;
        // the view returned belongs to the fragment that getItem gives for the current item.
        ViewPager pager = (ViewPager) parent.getChildAt(parent.indexOfChild(strip) + 1);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static View current(ViewPager pager) {
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // After idle, the page showing is the child whose left edge equals the pager's scroll
            // offset, so children are matched by position on screen rather than by index.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No child at the scroll offset means the page was never laid out.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** Fills the search dialog, confirms it and hands its result back to the goods list. */
    private static void confirmSearch(Activity others, Intent request, DialogSearchActivity dialog, String name, String min, String max) {
        type(dialog, R.id.rc_et_search, name);
        type(dialog, R.id.et_min_price, min);
        type(dialog, R.id.et_max_price, max);
        click(dialog, R.id.tv_ok);
        // The goods list receives the dialog's result code and intent under the original request,
        // as if the dialog had returned to it.
        shadowOf(others).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }
}
