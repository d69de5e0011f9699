/*
 * Shows energy-value records in two tabbed pages, each an EnergyRecordFragment built for one type
 * code. The tab strip is driven by the ViewPager, and the back button closes the screen.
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
import com.fenlevia.axtq.fragment.EnergyRecordFragment;
import com.fenlevia.axtq.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EnergyRecordActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.head_table)
    XTabLayout headTable;
    @BindView(R.id.title_bar)
    TextView titleBar;

    private List<BaseFragment> baseFragments;
    /**
     * titles and types are parallel arrays: index 0 pairs the first title with type "0", and index
     * 1 pairs the second with "1". The adapter receives the titles in the same order as the
     * fragments.
     */
    private String [] titles={"收益","支出"};
    private String [] types={"0","1"};

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"精力值记录");

        baseFragments=new ArrayList<>();
        baseFragments.add(EnergyRecordFragment.newInstance(types[0]));
        baseFragments.add(EnergyRecordFragment.newInstance(types[1]));
        BaseViewPagerAdapter adapter=new BaseViewPagerAdapter(getSupportFragmentManager(),baseFragments,titles);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so the tabs can be built from the adapter's pages and titles.
        headTable.setupWithViewPager(viewPager);
        // The limit equals the page count, here 2, so both fragments stay alive when the user
        // switches tabs rather than being recreated.
        viewPager.setOffscreenPageLimit(baseFragments.size());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_energy;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
