/*
 * Withdrawal-history screen with two tabs: for each of types "1" and "2" it creates a
 * TakeMoneyRecordeFragment and passes the fragments and matching titles to BaseViewPagerAdapter,
 * then links the XTabLayout to the ViewPager. Index i pairs types[i] with titles[i], so both
 * arrays must keep the same order and length.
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
import com.fenlevia.axtq.fragment.TakeMoneyRecordeFragment;
import com.fenlevia.axtq.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeMoneyRecordeActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.head_table)
    XTabLayout headTable;
    private String[] types = {"1", "2"};
    private String[] titles = {"已通过", "未通过"};
    private List<BaseFragment> baseFragments;

    @Override
    protected int provideContentViewId() {
        // Reuses the act_rank layout, which must contain the viewPager and head_table ids the
        // binding requires.
        return R.layout.act_rank;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"提现记录");
        baseFragments = new ArrayList<>();
        baseFragments.add(TakeMoneyRecordeFragment.newInstance(types[0]));
        baseFragments.add(TakeMoneyRecordeFragment.newInstance(types[1]));
        // The adapter must be set before setupWithViewPager so the tab layout can read the page
        // titles from it.
        BaseViewPagerAdapter ViewPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), baseFragments, titles);
        viewPager.setAdapter(ViewPagerAdapter);
        headTable.setupWithViewPager(viewPager);
        // With two pages a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate a list.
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
