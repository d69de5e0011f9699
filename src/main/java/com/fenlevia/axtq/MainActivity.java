/*
 * Runs a three-tab screen: initMyView ties each bottom menu layout and icon to the same index in a
 * ViewPager of home, calendar and profile fragments, and each page change moves the selected menu
 * state and asks the shown fragment to refresh. It also reads the row counts of the city and
 * district tables, which checkDbAndLocation later uses either to refill them from SQL assets on a
 * worker thread or to go straight to checkLocation. A location result is compared with the saved
 * location before a city-switch dialog is built, and a LoginEvent leads to exitApp. Activity
 * status 1 or 2 is sent to the server from initMyView, onStart, onStop and onDestroy.
 */
package com.fenlevia.axtq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.google.gson.Gson;
import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.adapter.BaseViewPagerAdapter;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.base.BaseGpsLocationActivity;
import com.fenlevia.axtq.dao.CityCnDao;
import com.fenlevia.axtq.dao.DistrictDao;
import com.fenlevia.axtq.dialog.TwoButtonNotTitleDialog;
import com.fenlevia.axtq.event.LoginEvent;
import com.fenlevia.axtq.fragment.CalendarFragment;
import com.fenlevia.axtq.fragment.MainNewFragment;
import com.fenlevia.axtq.fragment.MeNewFragment;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.BtnStatusModle;
import com.fenlevia.axtq.modle.CityCnModel;
import com.fenlevia.axtq.modle.DistrictModel;
import com.fenlevia.axtq.modle.LocationModle;
import com.fenlevia.axtq.util.ActivityCollector;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.UmInitUtils;
import com.fenlevia.axtq.widget.NoScrollViewPager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseGpsLocationActivity {

    @BindView(R.id.qviewpager)
    NoScrollViewPager qviewpager;
    //菜单列表，按钮图标列表
    private ArrayList<View> mMenuLists;
    /**
     * Icons are added in the same order as mMenuLists, so index i names the same tab in both lists
     * and page i of the pager; BottomMenuListener depends on this order.
     */
    private ArrayList<View> imgList;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tvShareMsg)
    TextView tvShareMsg;
    private MainNewFragment mainFragment;
    private CalendarFragment calendarFragment;
    private MeNewFragment meFragment;
    /**
     * setBtnTextColor treats -1 as "no old tab" and skips deselecting.
     */
    private int mCurrentPosition = -1;// 初始[未选中]选中状态为-1
    /**
     * Used both as the starting scale and as the pivot fraction of the tab click animation.
     */
    private float scaleOf = 0.85f;

    /**
     * Created in initMyView; total and total2 hold the row counts read there, and
     * checkDbAndLocation and getDB compare against these values rather than re-querying.
     */
    CityCnDao cityCnDao;
    DistrictDao districtDao;
    int total;
    int total2;

    @Override
    public void initMyView() {
        super.initMyView();
        // Paired with the unregister in onDestroy; onLoginEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        UmInitUtils.umShareInit(this);

        //设置底部菜单
        mMenuLists = new ArrayList<>();
        mMenuLists.add(layout1);
        mMenuLists.add(layout2);
        mMenuLists.add(layout3);


        imgList = new ArrayList<>();
        imgList.add(img1);
        imgList.add(img2);
        imgList.add(img3);

        //设置底部菜单选中事件
        for (int i = 0, len = mMenuLists.size(); i < len; i++) {
            // Each listener keeps its own index, so a click selects the page at the same position
            // as the clicked layout.
            mMenuLists.get(i).setOnClickListener(new BottomMenuListener(i));
        }

        List<BaseFragment> list = new ArrayList<>();
        list.add(mainFragment = new MainNewFragment());
        list.add(calendarFragment = new CalendarFragment());
        list.add(meFragment = new MeNewFragment());

        // Page order follows list order: 0 home, 1 calendar, 2 profile, matching the menu indexes.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), list);
        qviewpager.setNoScroll(false);
        qviewpager.setAdapter(adapter);
        // A limit of 5 is above the page count of three, so all three fragments are kept once
        // created.
        qviewpager.setOffscreenPageLimit(5);
        qviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called before mCurrentPosition is updated because it needs the old index to
                // deselect that menu.
                setBtnTextColor(mCurrentPosition, position);
                mCurrentPosition = position;
                if (position == 0) {
                    // The home refresh runs at most once per TIME_LOAD (60000 ms); mLoadTime
                    // starts at 0 so the first check passes, and with a refresh at t=0 a selection
                    // at t=30 s skips it while one at t=61 s refreshes.
                    if (mLoadTime + TIME_LOAD <= System.currentTimeMillis()) {
                        mLoadTime = System.currentTimeMillis();
                        if (null != mainFragment) {
                            mainFragment.setTime1();
                        }
                    }
                } else if (position == 1) {
                        // Unlike the home page, the calendar ad request is sent on every selection
                        // of page 1.
                        calendarFragment.getAd();
                } else if (position == 2) {
                    if (null != meFragment) {
                        meFragment.getUserInfo();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        qviewpager.setCurrentItem(0);
        // Tab 0 is marked directly here and recorded so the next page change deselects it.
        setBtnTextColor(mCurrentPosition, 0);
        mCurrentPosition = 0;
        cityCnDao = new CityCnDao(this);
        total = cityCnDao.queryCount();
        districtDao= new DistrictDao(this);
        total2 = districtDao.queryCount();
        sendAppStatus(1);
    }
    /**
     * Asks ShareTrace for the install trace; non-null data is shown as its toString in tvShareMsg,
     * and errors are only logged with their code and message.
     */
    private void getShareMsg() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                if(null != appData){
                    tvShareMsg.setText(appData.toString());
                }
                MyLog.i("获取分享数据："+appData);
            }

            @Override
            public void onError(int code, String msg) {
                MyLog.i("获取分享数据失败：Get install trace info error. code="+ code + ",msg=" + msg);

            }
        });
    }
    /**
     * Both tables must be non-empty to skip loading; for example total=3196 and total2=0 still
     * calls getDB, which then reloads only the table whose count differs from its expected value.
     */
    public void checkDbAndLocation() {
        if (total==0||total2==0) {
            getDB();
        }else{
            Application.hasDb = true;
            checkLocation();
        }
    }
    @Override
    protected void onDialogAdClose() {
        super.onDialogAdClose();
        // The money dialog opens only when the public needGetMoney flag is true and the activity
        // is not finishing.
        if (!isFinishing()&&needGetMoney) {
            if (mainFragment != null) {
                mainFragment.showMoneyDialog();
            }
        }
    }

    @Override
    protected void getLocationOk(LocationModle locationModle) {
        super.getLocationOk(locationModle);
        if (mainFragment != null) {
            // Built in the same "adminArea,locality,subAdminArea" form as the saved model below so
            // the two can be compared as strings.
            String newLocateAddr = locationModle.getAdminArea() + "," + locationModle.getLocality() + "," + locationModle.getSubAdminArea();
            String localLocation = MyConfig.getInstance().getString("location_model", "");
            boolean needChange = true;
            // checkAddr is called for every result, before and regardless of the prompt decision.
            mainFragment.checkAddr(locationModle);

            // 已保存的是自动定位且与当前定位相同时不提示切换
            if(!TextUtils.isEmpty(localLocation)) {
                LocationModle localModle = new Gson().fromJson(localLocation,LocationModle.class);
                if(!localModle.isSel()&&newLocateAddr.equals(localModle.getAdminArea() + "," + localModle.getLocality() + "," + localModle.getSubAdminArea())){
                    needChange = false;
                }
            }
            if(needChange){
                // The flag is set before the dialog is built and cleared by either button, so
                // later results do not build another dialog while it is set.
                if(!showChangeCityDialog){
                    showChangeCityDialog = true;
                    String str = "是否切换当前定位城市:" + locationModle.getAdminArea() + locationModle.getLocality() + locationModle.getSubAdminArea();
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                    dialog.setTitle("定位提示");
                    dialog.setContent(str);

                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            showChangeCityDialog = false;
                            // OK applies the new location to the home fragment; cancel leaves it
                            // unchanged.
                            mainFragment.setAddr(locationModle);
                            dialog.hide();
                        }

                        @Override
                        public void OnCancelItemClick() {
                            showChangeCityDialog = false;
                            dialog.hide();
                        }
                    });
                }
            }
        }
    }
    /**
     * File reading and inserts run on a new thread, and each table is reloaded independently of
     * the other.
     */
    private void getDB() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unless the table holds exactly 3196 rows it is emptied and refilled from the
                // asset.
                if(total != 3196) {
                    try {
                        cityCnDao.deleteAll();
                        InputStream asset = getAssets().open("city_cn.sql");
                        BufferedReader br = new BufferedReader(new InputStreamReader(asset));

                        String s;
                        List<CityCnModel> citys = new ArrayList<>();
                        while ((s = br.readLine()) != null) {
                            // Each line is an SQL value tuple: "(" and ")," become spaces and the
                            // result is trimmed, so "(7,a,b,...)," becomes "7,a,b,..."; a line
                            // with fewer than 11 comma fields throws, which the catch below turns
                            // into a log entry, leaving the table empty after deleteAll.
                            String data2 = s.replace("(", " ").replace("),", " ").trim();
                            String[] split = data2.split(",");
                            CityCnModel city = new CityCnModel();
                            city.setId(split[0].trim());
                            city.setCityEn(split[1].trim());
                            city.setCityZh(split[2].trim());
                            city.setProvinceEn(split[3].trim());
                            city.setProvinceZh(split[4].trim());
                            city.setCountryEn(split[5].trim());
                            city.setCountryZh(split[6].trim());
                            city.setLeaderEn(split[7].trim());
                            city.setLeaderZh(split[8].trim());
                            city.setLat(split[9].trim());
                            city.setLon(split[10].trim());
                            citys.add(city);
                        }
                        br.close();
                        // All parsed rows are inserted in one call, only after the whole file has
                        // been read.
                        cityCnDao.insert(citys);
                        MyLog.i("读取数据大小 ：" + citys.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog.i("获取城市数据失败：" + e.getMessage());
                    }
                }
                // Same reload rule for districts: unless exactly 3389 rows, clear and refill from
                // three fields per line (id, city, pid).
                if(total2 != 3389) {
                    try {
                        districtDao.deleteAll();
                        InputStream asset2 = getAssets().open("city_code.sql");
                        BufferedReader br2 = new BufferedReader(new InputStreamReader(asset2));

                        String s2;
                        List<DistrictModel> districts = new ArrayList<>();
                        while ((s2 = br2.readLine()) != null) {
                            String data22 = s2.replace("(", " ").replace("),", " ").trim();
                            String[] split2 = data22.split(",");
                            DistrictModel district = new DistrictModel();
                            district.setId(split2[0].trim());
                            district.setCity(split2[1].trim());
                            district.setPid(split2[2].trim());
                            districts.add(district);
                        }
                        br2.close();
                        districtDao.insert(districts);
                        MyLog.i("读取数据大小 22：" + districts.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog.i("获取城市数据失败222：" + e.getMessage());
                    }
                }
                // Set after both blocks whether or not they succeeded; checkLocation is posted to
                // the UI thread because this code runs on the worker thread.
                Application.hasDb = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkLocation();
                    }
                });
            }
        }).start();
    }
    /**
     * Public entry for switching tabs; when the index differs from the current page,
     * onPageSelected runs and applies its refresh rules.
     */
    public void setPageIndex(int index) {
        qviewpager.setCurrentItem(index);
    }

    /**set bottom menu selected state */
    private void setBtnTextColor(int oldPosition,int position) {
        // Either index may be -1, which leaves that side untouched.
        if (oldPosition >= 0) {
            mMenuLists.get(oldPosition).setSelected(false);
        }
        if (position > -1) {
            mMenuLists.get(position).setSelected(true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Tab button flags are requested again on each resume.
        getBtnStatus();
    }
    @Override
    protected void loadAdError() {
        super.loadAdError();
        if (!isFinishing()&& null != mainFragment){
            mainFragment.loadAdError();
        }
    }
    private void getBtnStatus() {
        CommonInterface.getBtnStatus(new MyModelRequestCallback<BtnStatusModle>() {
            @Override
            public void onMySuccess(BtnStatusModle btnStatusModle) {
                super.onMySuccess(btnStatusModle);
                // Results are dropped if the activity is finishing or the profile fragment has no
                // view yet.
                if (!isFinishing() && meFragment != null && meFragment.getView() != null) {
                    mainFragment.setBtnStatus(btnStatusModle.getData().isShowAd());
                    meFragment.setBtnStatus(btnStatusModle.getData().isShowCoin(),btnStatusModle.getData().isShowInvite());
                }
            }
        });
    }

    /**
     * Last home refresh time in milliseconds; 0 until the first refresh.
     */
    private long mLoadTime;
    private static final int TIME_LOAD = 60000;
    @Override
    protected void onStart() {
        super.onStart();
        // Status 1 is reported here only when ActivityCollector.getSize() is 1; status 2 is the
        // counterpart in onStop and onDestroy.
        if (ActivityCollector.getSize() == 1) sendAppStatus(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ActivityCollector.getSize() == 1) sendAppStatus(2);
    }
    private void sendAppStatus(int appValue) {
        // An empty callback subclass: the response is not used.
        CommonInterface.senAppAct(appValue, new MyModelRequestCallback<BaseModle>() {
        });
    }
    private long mBackPressed;
    private static final int TIME_EXIT = 1500;

    @Override
    public void onBackPressed() {
        // A second press within TIME_EXIT exits: a press at t=10.0 s stores the time and toasts,
        // one at t=11.2 s finishes all activities, and one at t=11.6 s would toast again and
        // restart the window.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            finish();
            ActivityCollector.getInstance().finishAllActivity();
        } else {
            RDZToast.showToast("再点击一次返回退出程序");
            mBackPressed = System.currentTimeMillis();
        }
    }
    /**底部按钮的点击事件 */
    public class BottomMenuListener implements View.OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime = 0;
        private int index = 0;

        public BottomMenuListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The icon grows from 0.85 to full size over 150 ms around a pivot at 85% of its width
            // and height, then the pager switches to the tab's page.
            ScaleAnimation anim =  new ScaleAnimation(scaleOf, 1f, scaleOf, 1f,
                    Animation.RELATIVE_TO_SELF,scaleOf,Animation.RELATIVE_TO_SELF,scaleOf);
            anim.setDuration(150);
            imgList.get(index).startAnimation(anim);
            qviewpager.setCurrentItem(index);
        }
    }
    //签名失效，退出app
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // isEvent stops repeated login events from building more dialogs; only the cancel path
        // resets it, since OK leaves the app.
        if (isEvent) return;
        isEvent = true;
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this, false);
        dialog.setTitle("操作提示");
        dialog.setContent("签名已失效，请重新登录?");
        dialog.hideCancel("确定");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                exitApp();
            }

            @Override
            public void OnCancelItemClick() {
                isEvent = false;
                dialog.hide();
            }
        });

    }

    /**
     * Finishes all tracked activities, empties the stored token_id and opens the password login
     * screen; skipped if this activity is already finishing.
     */
    public void exitApp() {
        if (!isFinishing()) {
            ActivityCollector.getInstance().finishAllActivity();
            MyConfig.getInstance().setString("token_id","");
            Intent intent = new Intent(MainActivity.this, LoginPwdActivity.class);
            startActivity(intent);
            finish();
        }
    }
    private boolean isEvent = false;
    public boolean needGetMoney = false;
    private boolean showChangeCityDialog = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The last inactive report is sent after unregistering from EventBus.
        sendAppStatus(2);
    }

    @Override
    protected int provideContentViewId() {
        // Layout that holds the pager, menu layouts and icons bound by MainActivity_ViewBinding.
        return R.layout.act_main;
    }
}
