package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.generalstore.activity.BusiNessSchoolActivity;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.activity.MessageActivity;
import com.example.generalstore.activity.OthersGoodsActivity;
import com.example.generalstore.activity.SearchActivity;
import com.example.generalstore.activity.SeckillActivity;
import com.example.generalstore.activity.ShareActivity;
import com.example.generalstore.activity.SignActivity;
import com.example.generalstore.activity.SpecialOfferActivity2;
import com.example.generalstore.model.HomeModel;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;

/** J10–J15: the home tab, categories with sort and filter, JD/Taobao/Tmall goods, search, flash sale, specials. */
public class BrowseJobsTest extends JobTest {

    @Test
    public void browseHomeTab() {
        AppManager.finishAllActivity();
        MainActivity main = start(MainActivity.class);
        View home = main.getWindow().getDecorView();
        waitFor("home page", () -> rows(home, R.id.rv_seckill) == 3 && rows(home, R.id.rv_tuijian) == 6
                && rows(home, R.id.rv_tejia) == 2);
        assertEquals("五常新米上市，限时特价", ((TextView) ((ViewGroup) home.findViewById(R.id.stv_example)).getChildAt(0)).getText());
        assertEquals("不锈钢保温杯", text(home, R.id.tv_cargo_des));
        assertEquals("99.0", text(home, R.id.tv_zhekou));
        assertEquals("纯棉四件套", text(home, R.id.tv_cargo_des2));
        String[] left = text(home, R.id.count).split(":");
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, end.get(Calendar.HOUR_OF_DAY) / 2 * 2 + 2);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        long shown = Integer.parseInt(left[0]) * 3600 + Integer.parseInt(left[1]) * 60 + Integer.parseInt(left[2]);
        assertTrue(Math.abs((end.getTimeInMillis() - System.currentTimeMillis()) / 1000 - shown) % 7200 < 10);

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
        waitFor("家居日用 goods", () -> names(page(home, R.id.tablayout2), R.id.rv_tejia, R.id.tv_desc).equals("竹纤维毛巾 3条,香薰蜡烛"));
        tab(home, R.id.tablayout, 2);
        waitFor("乐选自营 goods", () -> names(page(home, R.id.tablayout), R.id.rv, R.id.tv_desc).equals("芒果干,手工牛轧糖,五常大米 5kg,特级初榨橄榄油"));
        row(page(home, R.id.tablayout), R.id.rv, 2);
        assertDetails(main, 8, 2);
    }

    /** The page its tab strip's pager shows. */
    private static View page(View root, int tabs) {
        View strip = root.findViewById(tabs);
        ViewGroup parent = (ViewGroup) strip.getParent();
        ViewPager pager = (ViewPager) parent.getChildAt(parent.indexOfChild(strip) + 1);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static View current(ViewPager pager) {
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The goods names a list shows (in the view with this id of each row), scrolling to every row. */
    private static String names(View root, int list, int name) {
        RecyclerView rv = root.findViewById(list);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            b.append(i == 0 ? "" : ",").append(text(shown(rv, i), name));
        }
        return b.toString();
    }

    private static View shown(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        return row.itemView;
    }

    private static void tab(View root, int tabs, int index) {
        ((ViewGroup) ((ViewGroup) root.findViewById(tabs)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int rows(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Taps the row at this position of a list. */
    private static void row(View root, int list, int position) {
        shown(root.findViewById(list), position).performClick();
        idle();
    }

    private static void clickBanner(View root, int banner, int position) {
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(banner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        current(pager).performClick();
        idle();
    }

    private static void assertDetails(Activity activity, int id, int type) {
        Intent next = started(activity);
        assertEquals(ConvertsionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", -1));
        assertEquals(type, next.getIntExtra("type", -1));
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + (v.getVisibility() == 0 ? "" : "HIDDEN ") + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }
}
