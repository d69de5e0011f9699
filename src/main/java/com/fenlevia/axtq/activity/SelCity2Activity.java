/*
 * Lets the user pick a city and hands the choice back to the calling screen as a result. Three
 * grids feed it: names saved under location_msg, six fixed popular cities and eighteen fixed
 * regions. A tap on any grid item, or on the located-place label, ends in setSelOk, which puts the
 * name and id into the result and finishes. Saved and located names are first turned into an id
 * through districtDao, and only while Application.hasDb is set. checkLocation runs at once when no
 * location permission is missing, otherwise only after a tap on the permission row, and
 * getLocationOk later fills the label with the found place.
 */
package com.fenlevia.axtq.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.SelCity2Adapter;
import com.fenlevia.axtq.adapter.SelCityFindAdapter;
import com.fenlevia.axtq.base.BaseGpsLocationActivity;
import com.fenlevia.axtq.dao.DistrictDao;
import com.fenlevia.axtq.modle.DistrictModel;
import com.fenlevia.axtq.modle.LocationModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.PermissionUtils;
import com.fenlevia.axtq.util.RDZToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelCity2Activity extends BaseGpsLocationActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.imgGif)
    ImageView imgGif;
    @BindView(R.id.llFind)
    LinearLayout llFind;
    @BindView(R.id.rcv1)
    RecyclerView rcv1;
    @BindView(R.id.rcv2)
    RecyclerView rcv2;
    @BindView(R.id.rcv3)
    RecyclerView rcv3;
    /**
     * Adapter for the saved-names grid; its items are plain strings with no id, so a tap has to
     * look the name up before it can return a result.
     */
    private SelCityFindAdapter findAdapter;
    /**
     * hotAdapter and city2Adapter share one adapter type and hold DistrictModel items that already
     * carry an id, so their taps need no database lookup.
     */
    private SelCity2Adapter hotAdapter;
    private SelCity2Adapter city2Adapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Last fix passed to getLocationOk; it is only written and read there.
     */
    private LocationModle locationModle;
    @BindView(R.id.llPermissions)
    LinearLayout llPermissions;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    /**
     * Created at the start of initMyView; both name-lookup paths, saved-name taps and the location
     * label, go through it.
     */
    private DistrictDao districtDao;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        districtDao=new DistrictDao(this);

        // Loads the gesture drawable with asGif so it plays as an animation instead of showing a
        // still frame.
        Glide.with(SelCity2Activity.this)
                .asGif()
                .load(R.drawable.gesture)
                .into(imgGif);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Saved names are laid out in two columns, while the popular and region grids below use
        // three.
        rcv1.setLayoutManager(new GridLayoutManager(SelCity2Activity.this, 2));
        findAdapter = new SelCityFindAdapter(this);
        rcv1.setAdapter(findAdapter);
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the district database no id can be found, so the tap does nothing in
                // that case.
                if (Application.hasDb){
                    // The name is wrapped in single quotes before the lookup; a null result,
                    // meaning no match, also leaves the screen open with nothing returned.
                    DistrictModel districtModel = districtDao.findByName("'"+ findAdapter.getData().get(position)+"'");
                    if (districtModel!=null){
                        // Single quotes in the stored city become spaces and the result is
                        // trimmed, so a stored value 'X' turns into " X " and then into X.
                        String ber_name = districtModel.getCity().replaceAll("'", " ");
                        setSelOk(ber_name.trim(), districtModel.getId());
                    }

                }
            }
        });


        hotAdapter = new SelCity2Adapter(this);
        rcv2.setLayoutManager(new GridLayoutManager(SelCity2Activity.this, 3));
        rcv2.setAdapter(hotAdapter);
        // getHotCity builds a fresh list of six entries on each call.
        hotAdapter.setNewData(getHotCity());
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's own id is returned directly; this path has no database lookup and no
                // hasDb check.
                setSelOk(hotAdapter.getData().get(position).getCity(), hotAdapter.getData().get(position).getId());
            }
        });

        rcv3.setLayoutManager(new GridLayoutManager(SelCity2Activity.this, 3));
        city2Adapter = new SelCity2Adapter(this);
        rcv3.setAdapter(city2Adapter);
        // Eighteen fixed entries, shown in the order getSelCity adds them.
        city2Adapter.setNewData(getSelCity());
        city2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelOk(city2Adapter.getData().get(position).getCity(), city2Adapter.getData().get(position).getId());
            }
        });


        // location_msg holds one name or several joined by commas; an empty or missing value hides
        // the whole saved-names section.
        String city = MyConfig.getInstance().getString("location_msg", "");
        if (!TextUtils.isEmpty(city)) {
            llFind.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // For example "A,B" becomes the two items A and B; String.split drops trailing empty
            // pieces, so "A,B," also gives two, while a leading comma leaves an empty first item.
            if (city.contains(",")) {
                list.addAll(Arrays.asList(city.split(",")));
            } else {
                list.add(city);
            }
            findAdapter.setNewData(list);
        } else {
            llFind.setVisibility(View.GONE);
        }

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with a plain startActivity, so no result comes back here
                // and this screen stays on the stack underneath.
                startActivity(new Intent(SelCity2Activity.this,SelCity1Activity.class));
            }
        });

        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = tvLocation.getText().toString();
                // Taps are ignored while the label is empty or still contains 定位中; getLocationOk
                // replaces the text with the found locality.
                if (!TextUtils.isEmpty(city) && !city.contains("定位中")){
                    if (Application.hasDb){
                        MyLog.i("查找城市："+city);
                        DistrictModel districtModel = districtDao.findByName("'"+city+"'");
                        if (districtModel!=null){
                            String ber_name = districtModel.getCity().replaceAll("'", " ");
                            setSelOk(ber_name.trim(), districtModel.getId());
                        }

                    }else{
                        // With no database the screen closes without calling setResult, so the
                        // caller gets a cancelled result instead of a choice.
                        finish();
                    }


                }

            }
        });

        // Back and cancel both close the screen without setting a result, the same as the
        // no-database case above.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        llPermissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isRefusePermission reports the permission as refused, only a toast pointing
                // to the system settings is shown; otherwise the label is revealed and location is
                // started.
                if (PermissionUtils.isRefusePermission(SelCity2Activity.this, permissionsLocation)) {
                    RDZToast.showToast("位置权限被拒绝,请手动在手机设置中打开");
                } else {
                    tvLocation.setVisibility(View.VISIBLE);
                    checkLocation();

                }
            }
        });


        // A non-empty list from checkMorePermissions shows the permission row and waits for a tap
        // on it; an empty list hides the row and starts location right away.
        if (PermissionUtils.checkMorePermissions(SelCity2Activity.this, permissionsLocation).size() > 0) {
            llPermissions.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            llPermissions.setVisibility(View.GONE);
            MyLog.i("去定位 1111 ~！！！！");
            checkLocation();

        }
    }


    /**
     * Single exit for every selection: the name goes under extra_name and the id under extra_code
     * with RESULT_OK, then the screen closes, and a caller that started it for a result reads both
     * extras in onActivityResult.
     */
    public void setSelOk(String ber_name, String code) {
        Intent in = new Intent();
        in.putExtra("extra_name", ber_name);
        in.putExtra("extra_code", code);
        setResult(RESULT_OK, in);
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sel_city2;
    }


    @Override
    protected void getLocationOk(LocationModle location) {
        super.getLocationOk(location);
        // A fix can arrive after a selection has already called finish; this check keeps a closing
        // screen from updating its label or storing the fix.
        if (!isFinishing()) {
            this.locationModle = location;
            tvLocation.setVisibility(View.VISIBLE);
            // The locality becomes the label text, and a later tap on the label looks that same
            // text up by name in districtDao.
            tvLocation.setText(locationModle.getLocality());
        }
    }

    /**
     * Returns a new list of six fixed popular cities, each with a preset id, in the order they are
     * added below.
     */
    public List<DistrictModel> getHotCity() {
        List<DistrictModel> list = new ArrayList<>();
        DistrictModel districtModel = new DistrictModel();
        districtModel.setId("310100000000");
        districtModel.setCity("上海");

        DistrictModel districtModel2 = new DistrictModel();
        districtModel2.setId("110100000000");
        districtModel2.setCity("北京");

        DistrictModel districtModel3 = new DistrictModel();
        districtModel3.setId("440100000000");
        districtModel3.setCity("广州");

        DistrictModel districtModel4 = new DistrictModel();
        districtModel4.setId("440300000000");
        districtModel4.setCity("深圳");

        DistrictModel districtModel5 = new DistrictModel();
        districtModel5.setId("420100000000");
        districtModel5.setCity("武汉");

        DistrictModel districtModel6 = new DistrictModel();
        districtModel6.setId("330100000000");
        districtModel6.setCity("杭州");


        list.add(districtModel);
        list.add(districtModel2);
        list.add(districtModel3);
        list.add(districtModel4);
        list.add(districtModel5);
        list.add(districtModel6);
        return list;
    }


    /**
     * Returns a new list of eighteen fixed entries, each with a preset id, in the order they are
     * added at the end.
     */
    public List<DistrictModel> getSelCity() {
        List<DistrictModel> list = new ArrayList<>();
        DistrictModel districtModel = new DistrictModel();
        districtModel.setId("320100000000");
        districtModel.setCity("江苏");
        DistrictModel districtModel2 = new DistrictModel();
        districtModel2.setId("370100000000");
        districtModel2.setCity("山东");
        DistrictModel districtModel3 = new DistrictModel();
        districtModel3.setId("330100000000");
        districtModel3.setCity("浙江");
        DistrictModel districtModel4 = new DistrictModel();
        districtModel4.setId("440100000000");
        districtModel4.setCity("广东");
        DistrictModel districtModel5 = new DistrictModel();
        districtModel5.setId("430100000000");
        districtModel5.setCity("湖南");
        DistrictModel districtModel6 = new DistrictModel();
        districtModel6.setId("410100000000");
        districtModel6.setCity("河南");
        DistrictModel districtModel7 = new DistrictModel();
        districtModel7.setId("420100000000");
        districtModel7.setCity("湖北");
        DistrictModel districtModel8 = new DistrictModel();
        districtModel8.setId("510100000000");
        districtModel8.setCity("四川");
        DistrictModel districtModel9 = new DistrictModel();
        districtModel9.setId("310100000000");
        districtModel9.setCity("上海");
        DistrictModel districtModel10 = new DistrictModel();
        districtModel10.setId("340100000000");
        districtModel10.setCity("安徽");
        DistrictModel districtModel11 = new DistrictModel();
        districtModel11.setId("110100000000");
        districtModel11.setCity("北京");
        DistrictModel districtModel12 = new DistrictModel();
        districtModel12.setId("130100000000");
        districtModel12.setCity("河北");
        DistrictModel districtModel13 = new DistrictModel();
        districtModel13.setId("210100000000");
        districtModel13.setCity("辽宁");
        DistrictModel districtModel14 = new DistrictModel();
        districtModel14.setId("450100000000");
        districtModel14.setCity("广西");
        DistrictModel districtModel15 = new DistrictModel();
        districtModel15.setId("360100000000");
        districtModel15.setCity("江西");
        DistrictModel districtModel16 = new DistrictModel();
        districtModel16.setId("350100000000");
        districtModel16.setCity("福建");
        DistrictModel districtModel17 = new DistrictModel();
        districtModel17.setId("610100000000");
        districtModel17.setCity("陕西");
        DistrictModel districtModel18 = new DistrictModel();
        districtModel18.setId("230100000000");
        districtModel18.setCity("黑龙江");

        list.add(districtModel);
        list.add(districtModel2);
        list.add(districtModel3);
        list.add(districtModel4);
        list.add(districtModel5);
        list.add(districtModel6);
        list.add(districtModel7);
        list.add(districtModel8);
        list.add(districtModel9);
        list.add(districtModel10);
        list.add(districtModel11);
        list.add(districtModel12);
        list.add(districtModel13);
        list.add(districtModel14);
        list.add(districtModel15);
        list.add(districtModel16);
        list.add(districtModel17);
        list.add(districtModel18);
        return list;
    }
}
