/*
 * Shows a paged ranking list for one numeric type taken from the fragment arguments. initView
 * reads the type, sets up the RecyclerView with a RankListAdapter, and routes both the adapter's
 * load-more callback and the swipe-to-refresh gesture to getNetData. onLazyLoadOnce shows the
 * loading overlay and sends the first request. getNetData's callback and the rest of the fragment
 * share the page counter: page 1 replaces the list, later pages append, and a full page moves the
 * counter on. Once page reaches 2 the callback switches load-more off, so the list stays at its
 * first page.
 */
package com.fenlevia.axtq.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.RankListAdapter;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.RankResult;
import com.fenlevia.axtq.util.MyLog;

/**
 * @desc: 排名榜
 */
public class RankFragment extends BaseFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Numeric ranking type kept as a string; getNetData parses it with Integer.valueOf, so a null
     * or non-numeric value throws NumberFormatException there.
     */
    private String type;
    /**
     * page is the 1-based number of the next page to request; size is both the page length asked
     * of the server and the full-page test that decides whether more pages exist.
     */
    private int page = 1, size = 20;
    private RankListAdapter rankListAdapter;

    /**
     * The type goes into the argument bundle, so it survives re-creation of the fragment; initView
     * reads it back under the same "type" key.
     */
    public static RankFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RankFragment rankFragment = new RankFragment();
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        Bundle data = getArguments();
        if (data != null) {
            // 接收数据
            type = data.getString("type");
            MyLog.i("类型：" + type);
        }

        // 配置recyclerview
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter also receives the type, so the arguments must be read before this point.
        rankListAdapter = new RankListAdapter(getContext(), type);
        listView.setAdapter(rankListAdapter);
        rankListAdapter.setEnableLoadMore(true);

        // Reaching the end of the list calls getNetData with the current page, which the success
        // callback has already advanced after a full page.
        rankListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                  @Override
                                                  public void onLoadMoreRequested() {
                                                      getNetData();
                                                  }
                                              }, listView

        );


        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of being
                // appended to it.
                page = 1;
                getNetData();
            }
        });
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

        // The overlay is hidden again in onFinish.
        rlLoading.setVisibility(View.VISIBLE);
        getNetData();
    }


    /**
     * @desc: 网络请求数据
     */
    private void getNetData() {
        CommonInterface.getAppRank(Integer.valueOf(type), page, size, new MyModelRequestCallback<RankResult>() {
            @Override
            public void onMySuccess(RankResult result) {
                super.onMySuccess(result);
                // getContext() is null once the fragment is detached, so a late response touches
                // no views; a null record list leaves the list unchanged.
                if (getContext() == null || null == result.getResult().getRecords()) {
                    return;
                }

                // The first page resets the list and turns load-more back on, which a refresh
                // relies on after the block below has turned it off.
                if (page == 1) {
                    rankListAdapter.setEnableLoadMore(true);
                    rankListAdapter.setNewData(result.getResult().getRecords());
                } else {
                    rankListAdapter.loadMoreComplete();
                    rankListAdapter.addData(result.getResult().getRecords());
                }

                // With size 20, a reply of 20 records moves page from 1 to 2, while 13 records
                // keep page where it is and tell the adapter that no more data exists.
                if (result.getResult().getRecords().size() == size) {
                    page = page + 1;
                } else {
                    rankListAdapter.loadMoreEnd(false);
                }

                // The hint appears only when the list is empty after merging, for example when
                // page 1 returns zero records.
                if (rankListAdapter.getData().size() == 0) {
                    mActivity.setAdapterHint(rankListAdapter, true, "暂无相关数据~");
                }
                listView.setVisibility(View.VISIBLE);

                // page equals 2 only right after a full first page, so load-more is switched off
                // and the footer closed, and the rank list stops at 20 rows until a refresh.
                if (page == 2) {
                    rankListAdapter.setEnableLoadMore(false);
                    rankListAdapter.loadMoreEnd(false);
                    rankListAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getContext() == null) {
                    return;
                }

                // page above 1 means a load-more call failed, so the adapter footer reports the
                // failure; a failed first page shows the message inside the adapter instead.
                if (page > 1) {
                    rankListAdapter.loadMoreFail();
                } else {
                    mActivity.setAdapterHint(rankListAdapter, false, "请求失败，请刷新重试!");
                }
            }

            @Override
            public void onMyErrorStatus(int code, String result) {
                super.onMyErrorStatus(code, result);
                if (getContext() == null) {
                    return;
                }

                if (page > 1) {
                    rankListAdapter.loadMoreFail();
                } else {
                    // The server's error text is shown as the hint in place of the fixed message
                    // used for exceptions.
                    mActivity.setAdapterHint(rankListAdapter, false,result);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getContext() == null) {
                    return;
                }

                // The guard above keeps these views from being touched after detach; both the
                // first-load overlay and the refresh spinner are cleared here.
                rlLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_rank;
    }
}
