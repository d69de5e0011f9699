/*
 * Shows two ranking tabs. initMyView builds a RankFragment for each entry of types, and
 * BaseViewPagerAdapter pairs each fragment with the title at the same index. headTable mirrors the
 * pager, so tapping a tab and swiping pages stay in step.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.BaseViewPagerAdapter;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.fragment.RankFragment;
import com.fenlevia.axtq.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rankings with two tabs. Each tab is a RankFragment for one list type: "1" answers, "2" earnings.
 */
public class RankListActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.head_table)
    XTabLayout headTable;
    /**
     * types and titles are matched by index. RankListAdapter reads "1" as the answer list and
     * any other type as the earnings list.
     */
    private String[] types = {"1", "2"};
    /**
     * Index 0 is the first tab; reordering one array without the other gives tabs the wrong
     * labels.
     */
    private String[] titles = {"答题榜", "收益榜"};
    private List<BaseFragment> baseFragments;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_rank;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"排行榜");
        // A new list and new fragments are made on every initMyView call.
        baseFragments = new ArrayList<>();
        baseFragments.add(RankFragment.newInstance(types[0]));
        baseFragments.add(RankFragment.newInstance(types[1]));
        BaseViewPagerAdapter ViewPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), baseFragments, titles);
        viewPager.setAdapter(ViewPagerAdapter);
        // The tab texts come from the adapter's getPageTitle, that is, from titles.
        headTable.setupWithViewPager(viewPager);
        // The limit equals the page count, 2, so the other tab's fragment stays alive and does not
        // reload when tabs are switched.
        viewPager.setOffscreenPageLimit(baseFragments.size());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
        }
    }
}
