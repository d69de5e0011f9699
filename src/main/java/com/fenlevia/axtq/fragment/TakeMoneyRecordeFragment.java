/*
 * Shows the paged withdrawal records for one numeric type taken from the fragment arguments,
 * reusing the ranking screen's layout. initView reads the type, sets up the RecyclerView with a
 * ToakeMoneyRecordAdapter, and routes the adapter's load-more callback and the swipe-to-refresh
 * gesture to getNetData. onLazyLoadOnce shows the loading overlay and sends the first request. The
 * page counter is shared between these entry points and the request callback: page 1 replaces the
 * list, later pages append, and each full page of 10 moves on to the next page until a short page
 * ends loading.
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
import com.fenlevia.axtq.adapter.ToakeMoneyRecordAdapter;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.TakeRecordResult;
import com.fenlevia.axtq.util.MyLog;

/**
 * @desc: 提现记录
 */
public class TakeMoneyRecordeFragment extends BaseFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Parsed with Integer.valueOf for the request, so a null or non-numeric value throws
     * NumberFormatException in getNetData; unlike the type in the ranking screen, it is not passed
     * to the adapter.
     */
    private String type;
    /**
     * page is the 1-based number of the next page to request; size is both the page length asked
     * of the server and the threshold for deciding that more pages exist.
     */
    private int page = 1, size = 10;
    private ToakeMoneyRecordAdapter rankListAdapter;

    public static TakeMoneyRecordeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        TakeMoneyRecordeFragment rankFragment = new TakeMoneyRecordeFragment();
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
        rankListAdapter = new ToakeMoneyRecordAdapter(getContext());
        listView.setAdapter(rankListAdapter);
        rankListAdapter.setEnableLoadMore(true);

        // Scrolling to the end requests the current page, which a full reply has already advanced.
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
                // Starting again from page 1 makes the reply replace the list rather than append
                // to it.
                page = 1;
                getNetData();
            }
        });
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

        // Hidden again in onFinish once the request ends.
        rlLoading.setVisibility(View.VISIBLE);
        getNetData();
    }


    /**
     * @desc: 网络请求数据
     */
    private void getNetData() {
        // 提现记录
        CommonInterface.takeMoneyRecord(Integer.valueOf(type), page, size, new MyModelRequestCallback<TakeRecordResult>() {
            @Override
            public void onMySuccess(TakeRecordResult result) {
                super.onMySuccess(result);
                // A null context means the fragment is no longer attached, so the reply is
                // dropped; a null record list also leaves the list as it was.
                if (getContext() == null || null == result.getResult().getRecords()) {
                    return;
                }

                // Page 1 turns load-more back on so that a refresh can page again after an earlier
                // end-of-data.
                if (page == 1) {
                    rankListAdapter.setEnableLoadMore(true);
                    rankListAdapter.setNewData(result.getResult().getRecords());
                } else {
                    rankListAdapter.loadMoreComplete();
                    rankListAdapter.addData(result.getResult().getRecords());
                }


                // With size 10, a reply of 10 records moves page from 1 to 2 and further scrolling
                // fetches page 2; a reply of 4 keeps page and marks the end of the data.
                if (result.getResult().getRecords().size() == size) {
                    page = page + 1;
                } else {
                    rankListAdapter.loadMoreEnd(false);
                }


                // Only an empty merged list shows the hint, for example when the first page
                // returns nothing.
                if (rankListAdapter.getData().size() == 0) {
                    mActivity.setAdapterHint(rankListAdapter, true, "暂无相关记录~");
                }
                listView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getContext() == null) {
                    return;
                }

                // page above 1 means a load-more call failed, so the adapter footer shows the
                // failure; a failed first page puts the message in the adapter instead.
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
                    // The server's error text is used as the hint instead of the fixed message
                    // used for exceptions.
                    mActivity.setAdapterHint(rankListAdapter, false, result);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getContext() == null) {
                    return;
                }
                // Clears both the first-load overlay and the refresh spinner, and only while the
                // fragment is still attached.
                rlLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        // Uses the ranking layout, which has to provide the swipeLayout, rl_loading and listView
        // ids bound above.
        return R.layout.frag_rank;
    }
}
