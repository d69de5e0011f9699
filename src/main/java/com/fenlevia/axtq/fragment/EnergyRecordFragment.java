/*
 * Shows one type of energy record as a paged list with pull-to-refresh and load-more. The type
 * arrives through the arguments Bundle written by newInstance. Each request, whether first load,
 * refresh or load-more, goes through getNetData and reads the shared page counter. The first load
 * runs in onLazyLoadOnce, after initView has set up the adapter and listeners. A refresh resets
 * page to 1, and a full page of results advances it.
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
import com.fenlevia.axtq.adapter.EnergyRecodAdapter;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.EnergyRecordResult;
import com.fenlevia.axtq.util.MyLog;

/**
 * 能量记录列表
 */
public class EnergyRecordFragment extends BaseFragment {
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * A numeric string from the arguments; getNetData parses it with Integer.valueOf, which throws
     * when it is null or not a number.
     */
    private String type;
    /**
     * page is 1-based and is the next page to request; size is both the page size asked for and
     * the count that decides whether more pages exist.
     */
    private int page=1,size=20;
    private EnergyRecodAdapter energyRecodAdapter;
 /**
  * Stores the type under "type", where initView reads it back.
  */
 public static EnergyRecordFragment newInstance(String name){
     Bundle bundle=new Bundle();
     bundle.putString("type",name);
     EnergyRecordFragment energyRecordFragment=new EnergyRecordFragment();
     energyRecordFragment.setArguments(bundle);
     return energyRecordFragment;
 }
    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle=getArguments();
        if (bundle!=null){
            type=bundle.getString("type");
            MyLog.i("类型："+type);
        }
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        energyRecodAdapter = new EnergyRecodAdapter(getContext(),type);
        listView.setAdapter(energyRecodAdapter);
        energyRecodAdapter.setEnableLoadMore(true);
        energyRecodAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNetData();

            }
        }, listView);
        // 设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override

            public void onRefresh() {
                // Resetting to 1 makes the success path replace the list and re-enable load-more
                // instead of appending.
                page = 1;
                getNetData();
            }
        });
    }
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        rlLoading.setVisibility(View.VISIBLE);
        getNetData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_energy_record;
    }
    /**
     * With size 20, a response of 20 records moves page on to the next number. A response of 7
     * records ends load-more, so no further page is asked for until a refresh.
     */
    private void getNetData(){
        CommonInterface.getAppEnergyRecord(Integer.valueOf(type),page,size,new MyModelRequestCallback<EnergyRecordResult>(){
            @Override
            public void onMySuccess(EnergyRecordResult energyRecordResult) {
                super.onMySuccess(energyRecordResult);
                // Callbacks can arrive after the fragment is detached, and the views are then left
                // alone.
                if (getContext()==null)return;
                // A null record list changes neither the list nor page; onFinish still hides the
                // loading views.
                if (energyRecordResult.getResult().getRecords()!=null){
                    if (page==1){
                        energyRecodAdapter.setEnableLoadMore(true);
                        energyRecodAdapter.setNewData(energyRecordResult.getResult().getRecords());
                    }else {
                        energyRecodAdapter.loadMoreComplete();
                        energyRecodAdapter.addData(energyRecordResult.getResult().getRecords());
                    }
                    if (energyRecordResult.getResult().getRecords().size()==size){
                        page++;
                    }else {
                        energyRecodAdapter.loadMoreEnd(false);
                    }
                    // The empty-state hint appears only when the adapter holds no rows at all,
                    // such as when page 1 returns an empty list.
                    if (energyRecodAdapter.getData().size()==0){
                        mActivity.setAdapterHint(energyRecodAdapter,true,"暂无相关数据~");
                    }
                    listView.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getContext()==null)return;
                // page > 1 means a load-more failed, so the adapter's retry footer is used; a
                // failed first page shows a hint in the list instead.
                if (page>1) {
                    energyRecodAdapter.loadMoreFail();
                } else {
                    mActivity.setAdapterHint(energyRecodAdapter,false,"请求失败，请刷新重试!");
                }
            }

            @Override
            public void onMyErrorStatus(int errorCode, String errorMsg) {
                super.onMyErrorStatus(errorCode, errorMsg);
                if (getContext()==null)return;
                if (page>1) {
                    energyRecodAdapter.loadMoreFail();
                } else {
                    mActivity.setAdapterHint(energyRecodAdapter,false,errorMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getContext() == null) return;
                // Hides both the first-load overlay and the refresh indicator, whichever of them
                // started this request.
                rlLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }
}
