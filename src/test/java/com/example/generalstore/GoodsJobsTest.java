/*
 * Robolectric tests that drive the goods screens against the shared backend set up in JobTest.
 * Each test starts an activity, lets the main looper run through waitFor until the network answers
 * have filled its views, then checks the texts shown and the intents that taps start. Data a
 * screen needs but cannot create, such as reviews, is seeded through the app's own RemoteService
 * calls. The private helpers row and texts read list rows and collect every text under a view.
 */
package com.example.generalstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.generalstore.activity.BusiNessSchoolActivity;
import com.example.generalstore.activity.CommentActivity;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.activity.PicWatchActivity;
import com.example.generalstore.activity.SpecialOfferActivity;
import com.example.generalstore.activity.StoreActivity;
import com.example.generalstore.activity.StoreSearchActivity;
import com.example.generalstore.common.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Specials by type, business school, goods details, goods coupons, reviews and a store's goods. */
public class GoodsJobsTest extends JobTest {

    @Test
    public void specialsByType() {
        SpecialOfferActivity a = start(SpecialOfferActivity.class);
        // Child 0 of the tab layout is the strip holding one view per tab, so its child count is
        // the number of types loaded.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0);
        waitFor("tabs", () -> tabs.getChildCount() == 2);
        assertEquals("品牌特卖", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The list is read once, and index 0 and 1 are taken as the pages of the first and second
        // tab in that order; the lambdas below re-read their views on each pass.
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        waitFor("first type's goods", () -> texts(pages.get(0).getView()).contains("纯棉四件套"));
        assertTrue(texts(pages.get(0).getView()).contains("不锈钢保温杯"));
        // Tapping the second tab switches the pager as well as loading that page, as the current
        // item check below confirms.
        tabs.getChildAt(1).performClick();
        waitFor("second type's goods", () -> texts(pages.get(1).getView()).contains("竹纤维毛巾 3条"));
        assertTrue(texts(pages.get(1).getView()).contains("五常大米 5kg"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpage)).getCurrentItem());
        // Row 1 of the second type's list; the details intent it starts carries that goods' id 12
        // and the type 2 of the tab it came from.
        row(pages.get(1).getView().findViewById(R.id.rv_tejia), 1).performClick();
        Intent details = started(a);
        assertEquals(ConvertsionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(12, details.getIntExtra("id", -1));
        assertEquals(2, details.getIntExtra("type", -1));
    }

    @Test
    public void businessSchool() {
        BusiNessSchoolActivity a = start(BusiNessSchoolActivity.class);
        // The first course shows as soon as the list loads; the wait matches by prefix, so the
        // rest of tv1's text is left open.
        waitFor("courses", () -> shown(a, R.id.tv1).startsWith("新手开店第一课"));
        RecyclerView rv = a.findViewById(R.id.rv_jiangshi);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("张老师", text(row(rv, 2), R.id.tv_name));
        // Tapping a course row replaces the text in tv1 with that course's, here the third row's.
        row(rv, 2).performClick();
        assertTrue(shown(a, R.id.tv1).startsWith("售后服务课"));
    }

    @Test
    public void goodsDetails() {
        registerAndLogIn();
        // A type 1 review is needed before the details screen opens, because the screen shows the
        // first review and its reply as soon as it loads.
        int review = review(16, 1, "充电很快,做工不错", "");
        // Passing the review's id as the second argument turns addOrReply into a reply to that
        // review rather than a new review.
        api().addOrReply("感谢支持", String.valueOf(review), "", "", "", "").blockingFirst();
        ConvertsionDetailsActivity a = details(16, 1);
        waitFor("first review", () -> "充电很快,做工不错".equals(shown(a, R.id.tv_pj_content)));
        waitFor("its reply", () -> "感谢支持".equals(shown(a, R.id.tv_hf_content)));
        waitFor("store", () -> "优品生活馆".equals(shown(a, R.id.tv_store_name)));
        assertEquals("绿联数据线套装", shown(a, R.id.tv_desc));
        assertEquals("1200积分", shown(a, R.id.tv_money));
        assertEquals("立即兑换", shown(a, R.id.tv_convert));
        // Only the id extra is checked here, so the class of the screen opened by ll2 is left
        // open.
        click(a, R.id.ll2);
        assertEquals(16, started(a).getIntExtra("id", -1));
        click(a, R.id.tv_in_store);
        Intent store = started(a);
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("store", -1));
        assertEquals("优品生活馆", store.getStringExtra("name"));
        click(a, R.id.ll_gwc);
        assertEquals(2, started(a).getIntExtra("store", -1));

        // Type 1 priced goods 16 in points ("1200积分", "立即兑换"); type 2 prices in yuan and labels
        // the button 立即购买.
        ConvertsionDetailsActivity cash = details(1, 2);
        waitFor("cash goods", () -> "59.9元".equals(shown(cash, R.id.tv_money)));
        assertEquals("立即购买", shown(cash, R.id.tv_convert));
        assertEquals("三只松鼠每日坚果大礼包", shown(cash, R.id.tv_desc));

        // An id the backend does not know ends in the 暂无数据 toast, and the screen finishes itself.
        ConvertsionDetailsActivity none = details(999, 2);
        waitForToast("暂无数据");
        assertTrue(none.isFinishing());
    }

    @Test
    public void claimGoodsCoupon() {
        registerAndLogIn();
        ConvertsionDetailsActivity a = details(4, 2);
        waitFor("details", () -> "立即购买".equals(shown(a, R.id.tv_convert)));
        // Tapping the coupon row twice opens two dialogs; the first is kept as stale to show what
        // a dialog that missed a claim does.
        click(a, R.id.rl_yhq);
        RecyclerView stale = ShadowDialog.getLatestDialog().findViewById(R.id.rv_yhq);
        click(a, R.id.rl_yhq);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_yhq);
        // Both dialogs load the same three coupons independently, so the wait covers both
        // adapters.
        waitFor("coupons", () -> rv.getAdapter().getItemCount() == 3 && stale.getAdapter().getItemCount() == 3);
        assertEquals("满80.0可用", text(row(rv, 2), R.id.tv_usable));
        // Claiming row 2 raises the user's coupon count in the backend store from 0 to 1 and
        // relabels that row 已领用.
        row(rv, 2).findViewById(R.id.tv_use).performClick();
        waitForToast("领取成功");
        assertEquals(1, (int) backend.store.userByPhone(phone).couponCount);
        assertEquals("已领用", text(row(rv, 2), R.id.tv_use));
        // A second tap in the same dialog is refused with its own toast wording, and the count
        // stays 1.
        row(rv, 2).findViewById(R.id.tv_use).performClick();
        waitForToast("该优惠券已经领取过了");
        // The stale dialog's row still offers the claim; its tap ends in a toast prefixed with
        // 领取优惠券失败, and the count checked below is still 1.
        row(stale, 2).findViewById(R.id.tv_use).performClick();
        waitForToast("领取优惠券失败该优惠券已经领取过了");

        // Reopening loads the coupons again, now marking row 2 as claimed while row 0 still offers
        // 领用.
        click(a, R.id.rl_yhq);
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.rv_yhq);
        waitFor("coupons again", () -> again.getAdapter().getItemCount() == 3);
        assertEquals("已领用", text(row(again, 2), R.id.tv_use));
        assertEquals("领用", text(row(again, 0), R.id.tv_use));
        assertEquals(1, (int) backend.store.userByPhone(phone).couponCount);
    }

    @Test
    public void reviewsByType() {
        registerAndLogIn();
        // The pictures go in as one comma-joined string of two backend URLs; the review shows them
        // as two thumbnails.
        String pics = backend.url("img/goods-17-a.png") + "," + backend.url("img/goods-17-b.png");
        // Three reviews in order: two of type 1 and one of type 3; the type 3 one gets a reply.
        review(17, 1, "很好用", pics);
        int bad = review(17, 3, "充不进电", "");
        review(17, 1, "速度快", "");
        api().addOrReply("请联系客服换货", String.valueOf(bad), "", "", "", "").blockingFirst();
        CommentActivity a = start(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("id", 17));
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        waitFor("all reviews", () -> rv.getAdapter().getItemCount() == 3);
        // The review written last comes first, so row 0 is "速度快" and row 1 the type 3 review
        // carrying the reply.
        assertEquals("速度快", text(row(rv, 0), R.id.tv_pj_content));
        waitFor("reply", () -> texts(row(rv, 1)).contains("请联系客服换货"));
        click(a, R.id.tv_good_comment);
        // The good filter keeps the two type 1 reviews; row 1 is the older one, which holds the
        // pictures.
        waitFor("good reviews", () -> rv.getAdapter().getItemCount() == 2 && "很好用".equals(text(row(rv, 1), R.id.tv_pj_content)));
        RecyclerView pictures = row(rv, 1).findViewById(R.id.rv_pic);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Tapping the second thumbnail opens the viewer with both pictures and the pager on index
        // 1.
        row(pictures, 1).performClick();
        Intent watch = started(a);
        assertEquals(PicWatchActivity.class.getName(), watch.getComponent().getClassName());
        PicWatchActivity w = start(PicWatchActivity.class, watch);
        ViewPager pager = w.findViewById(R.id.viewpage);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        click(a, R.id.tv_bad_comment);
        waitFor("bad reviews", () -> rv.getAdapter().getItemCount() == 1 && "充不进电".equals(text(row(rv, 0), R.id.tv_pj_content)));
        // No review is of the middle type, so the 暂无数据 toast shows and the list is emptied rather
        // than keeping the bad review.
        click(a, R.id.tv_center_comment);
        waitForToast("暂无数据");
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void storeGoodsAndSearch() {
        StoreActivity a = start(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("store", 3).putExtra("name", "京东精选专区"));
        RecyclerView rv = a.findViewById(R.id.rv_goods);
        // Store 3 has four goods.
        waitFor("store goods", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals("京东优选 智能手机", text(row(rv, 0), R.id.tv_desc));
        click(a, R.id.ll_sear);
        Intent search = started(a);
        // The search screen receives the store id, so its results stay within that store.
        assertEquals(3, search.getIntExtra("storeId", -1));
        StoreSearchActivity s = start(StoreSearchActivity.class, search);
        RecyclerView found = s.findViewById(R.id.rv_goods);
        type(s, R.id.rc_et_search, "耳机");
        click(s, R.id.tv_sear);
        waitFor("search results", () -> found.getAdapter().getItemCount() == 1);
        assertEquals("京东优选 降噪耳机", text(row(found, 0), R.id.tv_desc));
        // An empty search shows every goods of the store again, here all four.
        type(s, R.id.rc_et_search, "");
        click(s, R.id.tv_sear);
        waitFor("all goods of the store", () -> found.getAdapter().getItemCount() == 4);
        // A word that matches only another store's goods gives no rows.
        type(s, R.id.rc_et_search, "牛肉干");
        click(s, R.id.tv_sear);
        waitFor("nothing of another store", () -> found.getAdapter().getItemCount() == 0);
        // Row 3 of the store's list opens details for goods 21, and the store screen finishes as
        // it does so.
        row(rv, 3).performClick();
        Intent details = started(a);
        assertEquals(21, details.getIntExtra("id", -1));
        assertTrue(a.isFinishing());
    }

    /**
     * Starts the details screen with the same id and type extras the list screens put in their
     * intents.
     */
    private static ConvertsionDetailsActivity details(int id, int type) {
        return start(ConvertsionDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConvertsionDetailsActivity.class).putExtra("id", id).putExtra("type", type));
    }

    /** The logged-in user exchanges the points goods, receives it and reviews it; returns the review's id. */
    private int review(int goodsId, int type, String desc, String pics) {
        // Adds 5000 points to the logged-in user so that the exchange below can be paid, e.g.
        // goods 16 at 1200 points.
        backend.store.userByPhone(phone).integral += 5000;
        // An address is added only when the user has none, so repeated calls reuse the first one.
        if (api().queryAddress("0", "10").blockingFirst().getData().isEmpty()) {
            api().addOrUpdateAddress("中山路1号", "", "浙江省", "杭州市", "西湖区", "1", "张三", phone).blockingFirst();
        }
        String addressId = String.valueOf(api().queryAddress("0", "10").blockingFirst().getData().get(0).getId());
        // The last two arguments are derived from the goods id: goods 16 gives "1610" and "1611";
        // the arithmetic runs before the string concatenation.
        BaseRsp order = api().integralorder(addressId, String.valueOf(goodsId), "", "1", "",
                goodsId * 100 + 10 + "", goodsId * 100 + 11 + "").blockingFirst();
        String orderId = String.valueOf(order.getData());
        // Shipping is done directly in the backend store, then confirmorder receives the order
        // through the app's call, so the review below can name this order.
        backend.store.ship(orderId);
        api().confirmorder(orderId).blockingFirst();
        // "0" as the second argument makes this a new review, not a reply; the assert fails the
        // test when the backend refuses it.
        assertTrue(api().addOrReply(desc, "0", pics, String.valueOf(type), String.valueOf(goodsId), orderId).blockingFirst().getSuccess());
        // Reads page 0 with a page size of 1 for that type and goods, and takes the newest review
        // as the one just written.
        return api().queryComment(String.valueOf(type), String.valueOf(goodsId), "0", "1").blockingFirst().getData().get(0).getId();
    }

    private static String shown(Activity activity, int id) {
        // Looks the id up from the window's decor view, so any view of the activity's layout can
        // be read.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row view at this adapter position, after laying the list out. */
    private static View row(RecyclerView rv, int position) {
        // Running the looper first lets a pending layout bind the rows; a row not laid out gives
        // null rather than a failure.
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** All texts shown under the view. */
    private static List<String> texts(View view) {
        // Collects depth-first, in child order; a view that is neither a TextView nor a group adds
        // nothing, and a TextView's own children are not visited.
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }
}
