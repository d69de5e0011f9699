/*
 * Lets the user search districts by name and pick one as the chosen city. Typing text and tapping
 * search queries the local district table through DistrictDao and replaces the list contents.
 * Tapping a row posts a SearchCityEvent with the cleaned city name and id on the default EventBus,
 * asks ActivityCollector to finish SelCity2Activity, and closes this screen.
 */
package com.fenlevia.axtq.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.SelCity1Adapter;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.dao.DistrictDao;
import com.fenlevia.axtq.event.SearchCityEvent;
import com.fenlevia.axtq.modle.DistrictModel;
import com.fenlevia.axtq.util.ActivityCollector;
import com.fenlevia.axtq.util.RDZToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelCity1Activity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    private SelCity1Adapter serviceAdapter;
    private DistrictDao districtDao;

    @Override
    public void initMyView() {
        super.initMyView();
        districtDao = new DistrictDao(this);
        setbar(viewTop);
        LinearLayoutManager magLayoutManager = new LinearLayoutManager(this);
        magLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(magLayoutManager);
        serviceAdapter = new SelCity1Adapter(this);
        rcv.setAdapter(serviceAdapter);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; text of spaces alone passes through to the
                // search.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    RDZToast.showToast("请输入搜索内容");
                    return;
                }
                // When Application.hasDb is false, the tap does nothing and the list keeps its
                // previous results.
                if (Application.hasDb) {
                    List<DistrictModel> allCity = districtDao.searchByName(editSearch.getText().toString());
                    serviceAdapter.setNewData(allCity);
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single quotes are removed before trimming, so a stored name like "'Abc' "
                // becomes "Abc".
                String  city= serviceAdapter.getData().get(position).getCity();
                city=city.replaceAll("'","");
                setSelOk(city.trim(),serviceAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * Posts the selection first, then closes SelCity2Activity and this screen, so both picking
     * screens end together.
     */
    public void setSelOk(String address,String id) {
        EventBus.getDefault().post(new SearchCityEvent( address,id));
        ActivityCollector.getInstance().finishActivity(SelCity2Activity.class);
        finish();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sel_city1;
    }
}
