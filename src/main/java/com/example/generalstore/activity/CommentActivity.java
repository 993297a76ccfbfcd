/*
 * Shows a paged list of comments for the item whose id arrives in the launching intent, filtered
 * by one of four tabs. A tab click resets every tab's style, highlights the chosen tab, stores its
 * commentType and calls refresh, which reloads page 0 into commentModelList. Pull-to-load-more
 * calls laodMore, which appends the next page. CommentAdapter renders each comment and, while
 * binding a row, builds a nested picture grid with PicAdapter and starts a reply request whose
 * results fill a nested list through HfAdapter. page, commentType and the list are shared fields
 * that every request reads, so a tab switch changes what later load-more calls fetch.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspCommentModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.DateUtils;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentActivity extends BaseActivity {


    /**
     * These view fields are assigned by the CommentActivity_ViewBinding constructor and set back
     * to null by its unbind.
     */
    TitleBar titleBar;
    TextView tvAll;
    TextView tvgood;
    TextView tvCenter;
    TextView tvBad;

    RecyclerView rvComment;
    SmartRefreshLayout smartRefreshLayout;

    private RemoteService remoteService;
    /**
     * Backing list shared by reference with commentAdapter. refresh clears and refills it,
     * laodMore appends to it, and each change is followed by notifyDataSetChanged.
     */
    private List<RspCommentModel> commentModelList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * Item id taken from the intent, or -1 when the extra is absent. It is sent as a string with
     * every comment query.
     */
    private Integer id;
    /**
     * Zero-based index of the last page shown. refresh resets it to 0, and laodMore advances it
     * but steps back when a fetch brings nothing.
     */
    private Integer page = 0;
    private Integer pageSize = 10;
    /**
     * Selected tab as set by click: 0 all, 1 good, 2 center, 3 bad. It is sent as the first
     * argument of queryComment.
     */
    private Integer commentType = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        remoteService = NetWork.remote(RemoteService.class);
        id = getIntent().getIntExtra("id", -1);
        initTitle();
        // initRecycler must run before the click below, because refresh touches commentAdapter and
        // smartRefreshLayout in its callbacks.
        initRecycler();
        // Runs the click listener bound to tvAll, which goes through click to select the all tab
        // and fetch the first page, so the screen loads without user input.
        tvAll.performClick();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(linearLayoutManager);
        // The adapter is handed commentModelList itself, so edits to the field show up after
        // notifyDataSetChanged without setting new data.
        commentAdapter = new CommentAdapter(R.layout.item_comment, commentModelList);
        rvComment.setAdapter(commentAdapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                laodMore();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        remoteService = NetWork.remote(RemoteService.class);
    }

    private void initTitle() {
        titleBar.setTitle("全部评价");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class CommentAdapter extends BaseQuickAdapter<RspCommentModel, BaseViewHolder> {

        public CommentAdapter(int layoutResId, List<RspCommentModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RspCommentModel item) {
            if (item.getLogin_picture()!=null)
            Glide.with(mContext).load(item.getLogin_picture()).into((ImageView) helper.getView(R.id.head));
            // The name is set to empty text when it is missing, so a recycled row does not keep
            // the previous comment's name. The description below follows the same rule.
            if (item.getGoods_comment_user_name()!=null)
            helper.setText(R.id.tv_name, item.getGoods_comment_user_name());
            else
            helper.setText(R.id.tv_name, "");
            if (item.getGoods_comment_desc()!=null)
            helper.setText(R.id.tv_pj_content, item.getGoods_comment_desc());
            else
            helper.setText(R.id.tv_pj_content, "");
            if (null != item.getGoods_comment_date()) {
                String time = item.getGoods_comment_date();
                // Expects the server time in the form yyyy-MM-dd HH:mm:ss. If parsing throws, the
                // trace is printed and date stays null when it is passed to
                // DateUtils.getTimeRange.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = format.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tv_pj_time, DateUtils.getTimeRange(date));
            } else {
                // Without a time, a fixed placeholder text is shown instead of a relative time.
                helper.setText(R.id.tv_pj_time, "时间是空");

            }
            if (null != item) {
                initPic(helper, item);
                // Issues a separate reply request every time a row is bound. The callback fills
                // the holder captured here while it still shows this comment.
                initHF(helper, item.getId());

            }
        }
    }

    /**
     * Puts all four tabs back to black text on icon_btn2, so click only has to highlight the
     * chosen tab.
     */
    private void clear() {
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvgood.setTextColor(getResources().getColor(R.color.black));
        tvCenter.setTextColor(getResources().getColor(R.color.black));
        tvBad.setTextColor(getResources().getColor(R.color.black));
        tvAll.setBackground(getResources().getDrawable(R.drawable.icon_btn2));
        tvgood.setBackground(getResources().getDrawable(R.drawable.icon_btn2));
        tvCenter.setBackground(getResources().getDrawable(R.drawable.icon_btn2));
        tvBad.setBackground(getResources().getDrawable(R.drawable.icon_btn2));
    }

    /**
     * Reloads from page 0 for the current commentType and id, asking for pageSize rows. The list
     * is cleared only once a response arrives, so on error the old rows stay and only the refresh
     * spinner stops.
     */
    private void refresh() {
        page = 0;
        remoteService.queryComment(String.valueOf(commentType), String.valueOf(id), String.valueOf(page), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspCommentModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspCommentModel>> rsp) {
                        commentModelList.clear();
                        List<RspCommentModel> data = rsp.getData();
                        if (null != data && data.size() > 0) {
                            for (RspCommentModel temp : data) {
                                commentModelList.add(temp);
                            }
                        } else {
                           // A null or empty page leaves the list empty and shows a no-data toast.
                           // The adapter is still notified, so the old rows disappear.
                           ToastUtil.showToast(CommentActivity.this, "暂无数据");
                        }
                        commentAdapter.notifyDataSetChanged();
                        // The spinner is stopped on both success and error, so the refresh layout
                        // never stays stuck refreshing.
                        smartRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(CommentActivity.this, "出错了" + msg);

                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Advances page before the request and undoes the step when the reply is empty or fails, so
     * the next pull asks for the same page again. Example: with pages 0 and 1 shown, page is 1 and
     * this asks for 2. If page 2 comes back empty, page returns to 1.
     */
    private void laodMore() {
        int temp = page;
        page = ++temp;
        remoteService.queryComment(String.valueOf(commentType), String.valueOf(id), String.valueOf(page), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspCommentModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspCommentModel>> rsp) {
                        List<RspCommentModel> data = rsp.getData();
                        if (null != data && data.size() > 0) {
                            for (RspCommentModel temp : data) {
                                commentModelList.add(temp);
                            }
                        } else {
                            --page;
                        }
                        commentAdapter.notifyDataSetChanged();
                        // finishLoadMore runs on every outcome, so the footer is released even
                        // when nothing was added.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        --page;
                        ToastUtil.showToast(CommentActivity.this, "出错了" + msg);
                        smartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Handles any of the four tab views. clear first removes the old highlight, then the matched
     * tab gets white text on icon_btn and a refresh for its commentType. Any other id falls to
     * default, which leaves every tab unhighlighted and does not reload.
     */
    void click(View view) {
        clear();
        switch (view.getId()) {
            case R.id.tv_all_comment:
                commentType = 0;
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.icon_btn));
                refresh();
                break;
            case R.id.tv_good_comment:
                commentType = 1;
                tvgood.setTextColor(getResources().getColor(R.color.white));
                tvgood.setBackground(getResources().getDrawable(R.drawable.icon_btn));
                refresh();
                break;
            case R.id.tv_center_comment:
                commentType = 2;
                tvCenter.setTextColor(getResources().getColor(R.color.white));
                tvCenter.setBackground(getResources().getDrawable(R.drawable.icon_btn));
                refresh();
                break;
            case R.id.tv_bad_comment:
                commentType = 3;
                tvBad.setTextColor(getResources().getColor(R.color.white));
                tvBad.setBackground(getResources().getDrawable(R.drawable.icon_btn));
                refresh();
                break;
            default:
                break;
        }
    }


    /**
     * 图片列表
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // A null or blank url is skipped, so the cell keeps whatever image it already showed.
            if (null != item && item.length() > 0) {
                Glide.with(mContext).load(item).into(((ImageView) helper.getView(R.id.icon)));
            }

        }
    }

    /**
     * Sets a new 3-column GridLayoutManager on the row's rv_pic on every bind, then fills the grid
     * from the comma-separated goods_comment_picture string. The grid is hidden when
     * StringUtils.isEmpty reports that string as empty.
     */
    private void initPic(BaseViewHolder helper, RspCommentModel item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        String path = item.getGoods_comment_picture();
        List<String> strings = new ArrayList<>();
        if (!StringUtils.isEmpty(path)) {
            helper.setVisible(R.id.rv_pic, true);
            // Example: "a.jpg,,b.jpg" splits into three pieces; the empty middle piece is dropped,
            // which leaves two cells.
            for (String temp : path.split(",")) {
                if (null != temp && temp.length() > 0) {
                    strings.add(temp);
                }
            }
            PicAdapter picAdapter = new PicAdapter(R.layout.item_comment_pic, strings);
            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    Intent intent = new Intent(CommentActivity.this, PicWatchActivity.class);
                    // The cast holds because strings was created as an ArrayList. The viewer
                    // receives every url of this comment plus the tapped index i.
                    intent.putStringArrayListExtra("pic", (ArrayList<String>) strings);
                    intent.putExtra("position", i);
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(picAdapter);
        } else {
            helper.setVisible(R.id.rv_pic, false);
        }
    }

    /**
     * Renders one reply row. A missing name or an empty description leaves that view's current
     * text untouched.
     */
    class HfAdapter extends BaseQuickAdapter<RspCommentModel, BaseViewHolder> {

        public HfAdapter(int layoutResId, List<RspCommentModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RspCommentModel item) {
            if (item.getGoods_comment_user_name() != null) {
                helper.setText(R.id.tv_hf_name, item.getGoods_comment_user_name());
            }

            if (!StringUtils.isEmpty(item.getGoods_comment_desc())) {
                helper.setText(R.id.tv_hf_content, item.getGoods_comment_desc());
            }
        }
    }

    /**
     * Tags the row's reply list with this comment id before sending the request, so the callback
     * can tell whether the recycled holder still shows the same comment.
     */
    private void initHF(BaseViewHolder helper, int cid) {
        final View hfView = helper.getView(R.id.rv_hf);
        hfView.setTag(cid);

        remoteService.queryHf(String.valueOf(cid), "0", "999").compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspCommentModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspCommentModel>> rsp) {
                        // A mismatched tag means the holder has been rebound to another comment.
                        // The late reply is dropped without changing the list or its visibility.
                        if (!Integer.valueOf(cid).equals(hfView.getTag())) {
                            return;
                        }
                        List<RspCommentModel> data = rsp.getData();
                        if (null != data && data.size() > 0) {
                            helper.setVisible(R.id.rv_hf,true);
                            // A new adapter and layout manager are created each time replies
                            // arrive for a row.
                            HfAdapter hfAdapter=new HfAdapter(R.layout.item_hf,data);
                            RecyclerView recyclerView=helper.getView(R.id.rv_hf);
                            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(CommentActivity.this);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(hfAdapter);
                        }else {
                            // With no replies the nested list is hidden, so a recycled row does
                            // not show replies from an earlier comment.
                            helper.setVisible(R.id.rv_hf,false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Each failed reply request shows its own toast, so one screen of rows can
                        // raise several toasts.
                        ToastUtil.showToast(CommentActivity.this, "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
