/*
 * Home screen fragment that shows the weather for a chosen or located city, hourly and daily
 * forecasts, today's date and lunar date, and five timed buttons that start rewarded-video ads.
 * initView binds the views and restores the location saved in MyConfig under "location_model". It
 * then hands that location to setSelCity or setAddr, which save it and call getWeathData to fill
 * the views from the weather API. The first successful weather load asks MainActivity to check its
 * database and location, and a new location can come back through setAddr. Each button tap goes
 * through showLookDialog to MainActivity's ad dialog. The ad callbacks inherited from the base
 * class save a time for each button, which the periodic task reads, and claim coins that are shown
 * in GetMoneyDialog.
 */
package com.fenlevia.axtq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.MainActivity;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.activity.SelCity2Activity;
import com.fenlevia.axtq.adapter.HomeWeatherDayAdapter;
import com.fenlevia.axtq.adapter.HomeWeatherHoursAdapter;
import com.fenlevia.axtq.base.AdKsBaseFragment;
import com.fenlevia.axtq.dao.DistrictDao;
import com.fenlevia.axtq.dialog.GetMoneyDialog;
import com.fenlevia.axtq.dialog.PPDialog;
import com.fenlevia.axtq.event.SearchCityEvent;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.modle.AdReceiveModle;
import com.fenlevia.axtq.modle.AdReceivePopuModle;
import com.fenlevia.axtq.modle.AppAdListModel;
import com.fenlevia.axtq.modle.DistrictModel;
import com.fenlevia.axtq.modle.LocationModle;
import com.fenlevia.axtq.modle.WeatherModel;
import com.fenlevia.axtq.util.DayUtils;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainNewFragment extends AdKsBaseFragment {



    @BindView(R.id.imgAddr)
    ImageView imgAddr;
    @BindView(R.id.tvAdError)
    TextView tvAdError;
    @BindView(R.id.tvAdStep)
    TextView tvAdStep;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.imgWeather)
    ImageView imgWeather;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tvWindDirCompass)
    TextView tvWindDirCompass;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvAir)
    TextView tvAir;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.llAddr)
    LinearLayout llAddr;
    @BindView(R.id.llAddrSub1)
    LinearLayout llAddrSub1;

    @BindView(R.id.imgPP1)
    ImageView imgPP1;
    @BindView(R.id.imgPP2)
    ImageView imgPP2;
    @BindView(R.id.imgPP3)
    ImageView imgPP3;
    @BindView(R.id.imgPP4)
    ImageView imgPP4;
    @BindView(R.id.imgPP5)
    ImageView imgPP5;

    @BindView(R.id.imgRefresh)
    ImageView imgRefresh;

    /**
     * Horizontal list fed with weatherModel.getHours() on each successful weather load; dayAdapter
     * below gets getMonth().
     */
    private HomeWeatherHoursAdapter hoursAdapter;
    private HomeWeatherDayAdapter dayAdapter;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Adcode of the latest weather request, set before the request goes out so a retry reuses it
     * even after a failure; while empty, the retry and refresh handlers fall back to setAddr.
     */
    private String currentCode;
    /**
     * Built in code only so that its select listener in setTime1 can supply today's lunar date.
     */
    CalendarView mCalendarView;
    /**
     * Read from string resources in initView and added to every weather request query together
     * with weather_appsecret.
     */
    private String weather_appid;
    private String weather_appsecret;
    /**
     * Resolves a district name to its code in setAddr; without a match no weather request is made.
     */
    private DistrictDao districtDao;
    /**
     * Last device position given to setAddr; setSelCity never changes it, so the retry handlers
     * can still fall back to it.
     */
    LocationModle locationModle;
    /**
     * Most specific area name from the last setAddr, appended to the weather error text; stays
     * "--" until setAddr runs.
     */
    private String subCityTag = "--";
    @Override
    public void initView(View view) {
        super.initView(view);
        weather_appid = getResources().getString(R.string.weather_appid);
        weather_appsecret = getResources().getString(R.string.weather_appsecret);
        districtDao = new DistrictDao(getContext());
        // Paired with the unregister in onDestroy; needed for searchEvent to receive
        // SearchCityEvent.
        EventBus.getDefault().register(this);
        mCalendarView = new CalendarView(getContext());

        // The inherited banner container must be assigned before requestKsBannerAd is called
        // further down.
        mBannerContainer = view.findViewById(R.id.bannerContainer);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv1.setLayoutManager(mLayoutManager);
        hoursAdapter = new HomeWeatherHoursAdapter(getContext());
        rv1.setAdapter(hoursAdapter);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
        mLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rv2.setLayoutManager(mLayoutManager2);
        dayAdapter = new HomeWeatherDayAdapter(getContext());
        rv2.setAdapter(dayAdapter);
        // Swaps in the ic_addr icon only while the current time is before the hard-coded cutoff
        // day; if parsing fails, the trace is printed and the layout's icon stays.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTime(format.parse("2024-09-29"));
            long endDate = ca.getTimeInMillis();
            if (System.currentTimeMillis() < endDate) {
                imgAddr.setImageDrawable(getResources().getDrawable(R.drawable.ic_addr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Request code 111 is the one onActivityResult checks for the picked city.
        llAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelCity2Activity.class);
                startActivityForResult(intent, 111);
            }
        });


        // Each button passes its 1-based index, which becomes clickPPindex and later adIndex; that
        // index picks which "imgN" time showAdAct writes.
        imgPP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLookDialog(1);
            }
        });
        imgPP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLookDialog(2);
            }
        });
        imgPP3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLookDialog(3);
            }
        });
        imgPP4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLookDialog(4);
            }
        });
        imgPP5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLookDialog(5);
            }
        });





        // Retries only when a code exists and the status still holds the failure text written by
        // onMyErrorStatus; when no code exists yet but a position is held, it reruns setAddr
        // instead, so at most one branch acts.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = tvStatus.getText().toString();
                if(!TextUtils.isEmpty(currentCode) && msg.contains("天气加载失败")) {
                    showLoading();
                    getWeathData(currentCode);
                }
                if(TextUtils.isEmpty(currentCode) && locationModle != null) {
                    setAddr(locationModle);
                }
            }
        });


        // Like the status tap but without the status-text check; it also redraws the date before
        // reloading the weather.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = tvStatus.getText().toString();
                if(!TextUtils.isEmpty(currentCode)) {
                    showLoading();
                    setTime1();
                    getWeathData(currentCode);
                }
                if(TextUtils.isEmpty(currentCode) && locationModle != null) {
                    setAddr(locationModle);
                }
            }
        });

        // Hidden at start; they only appear once setBtnStatus(true) starts the task.
        imgPP1.setVisibility(View.GONE);
        imgPP2.setVisibility(View.GONE);
        imgPP3.setVisibility(View.GONE);
        imgPP4.setVisibility(View.GONE);
        imgPP5.setVisibility(View.GONE);

        requestKsBannerAd();

        // The flag defaults to 0 when it was never saved, so checkNotifacation runs until
        // something stores a non-zero value.
        if (MyConfig.getInstance().getInt("is_first_show_notifacation", 0) == 0){
            checkNotifacation();
        }
        // A saved model with isSel true was written by setSelCity and already has a code, so it is
        // reused directly; any other saved model came from setAddr and is resolved again. With
        // nothing saved, the fixed default city is selected, and setSelCity saves it so later
        // launches take the isSel branch.
        String locationMsg = MyConfig.getInstance().getString("location_model", "");
        if(!TextUtils.isEmpty(locationMsg)) {
            LocationModle fromJson = new Gson().fromJson(locationMsg, LocationModle.class);
            if(fromJson.isSel() == true) {
                setSelCity(fromJson.getLocality(),fromJson.getCode());
            } else {
                setAddr(fromJson);
            }
        } else {
            setSelCity("北京市","110100000000");
            llAddrSub1.setVisibility(View.VISIBLE);
            imgRefresh.setVisibility(View.VISIBLE);
            tv_addr.setText("北京市");
        }
    }

    /**
     * Runs after an ad is shown: it stamps the current time for the button that launched it and
     * hides that button, and the task shows it again once maxTime has passed; an adIndex outside
     * 1..5 changes nothing.
     */
    @Override
    protected void showAdAct() {
        super.showAdAct();
        if(adIndex == 1) {
            MyConfig.getInstance().setLong("img1",System.currentTimeMillis());
            imgPP1.setVisibility(View.GONE);
        }
        if(adIndex == 2) {
            MyConfig.getInstance().setLong("img2",System.currentTimeMillis());
            imgPP2.setVisibility(View.GONE);
        }
        if(adIndex == 3) {
            MyConfig.getInstance().setLong("img3",System.currentTimeMillis());
            imgPP3.setVisibility(View.GONE);
        }
        if(adIndex == 4) {
            MyConfig.getInstance().setLong("img4",System.currentTimeMillis());
            imgPP4.setVisibility(View.GONE);
        }
        if(adIndex == 5) {
            MyConfig.getInstance().setLong("img5",System.currentTimeMillis());
            imgPP5.setVisibility(View.GONE);
        }
    }

    /**
     * Latest value given to setBtnStatus; task checks it on every run and stops rescheduling when
     * it is false.
     */
    private boolean showAd;
    /**
     * Bound to the looper of the thread that constructs the fragment; task runs on it and updates
     * views.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * removeCallbacks first so repeated calls never stack several loops; true starts the first
     * check after 300 ms and then every 5 s, while false hides all five buttons at once.
     */
    public void setBtnStatus(boolean showAd) {
        this.showAd = showAd;
        handler.removeCallbacks(task);
        if(showAd) {
            handler.postDelayed(task, 300);
        } else {
            imgPP1.setVisibility(View.GONE);
            imgPP2.setVisibility(View.GONE);
            imgPP3.setVisibility(View.GONE);
            imgPP4.setVisibility(View.GONE);
            imgPP5.setVisibility(View.GONE);
        }
    }
    /**
     * 120000 + 57000 = 177000 ms. Example: with a button stamped at time T, a check at T+175000
     * keeps it hidden (175000 is not more than 177000) and a check at T+180000 shows it.
     */
    private long maxTime = 1000 * 60 * 2 + 1000 * 57;
    Runnable task = new Runnable() {
        @Override
        public void run() {
            if(showAd) {
            long timeCur = System.currentTimeMillis();
            // A time that was never saved reads as 0, so timeCur - 0 exceeds maxTime and an unused
            // button shows.
            long img1 = MyConfig.getInstance().getLong("img1",0);
            long img2 = MyConfig.getInstance().getLong("img2",0);
            long img3 = MyConfig.getInstance().getLong("img3",0);
            long img4 = MyConfig.getInstance().getLong("img4",0);
            long img5 = MyConfig.getInstance().getLong("img5",0);

                if(timeCur - img1 > maxTime) {
                    imgPP1.setVisibility(View.VISIBLE);
                } else {
                    imgPP1.setVisibility(View.GONE);
                }

                if(timeCur - img2 > maxTime) {
                    imgPP2.setVisibility(View.VISIBLE);
                } else {
                    imgPP2.setVisibility(View.GONE);
                }

                if(timeCur - img3 > maxTime) {
                    imgPP3.setVisibility(View.VISIBLE);
                } else {
                    imgPP3.setVisibility(View.GONE);
                }

                if(timeCur - img4 > maxTime) {
                    imgPP4.setVisibility(View.VISIBLE);
                } else {
                    imgPP4.setVisibility(View.GONE);
                }

                if(timeCur - img5 > maxTime) {
                    imgPP5.setVisibility(View.VISIBLE);
                } else {
                    imgPP5.setVisibility(View.GONE);
                }




                // Reschedules itself every 5 s only while showAd stays true; setBtnStatus(false)
                // and onDestroy remove it.
                handler.postDelayed(this, 1000 * 5);
            } else {
                imgPP1.setVisibility(View.GONE);
                imgPP2.setVisibility(View.GONE);
                imgPP3.setVisibility(View.GONE);
                imgPP4.setVisibility(View.GONE);
                imgPP5.setVisibility(View.GONE);
            }
        }
    };



    /**
     * Delivered on the main thread by EventBus; skipped when the fragment is detached because
     * setSelCity touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchCityEvent event) {
        if(getActivity() == null) return;
        setSelCity(event.getName(), event.getCode());
    }

    /**
     * Acts only on the city picker's request 111 with RESULT_OK, reading the name and code from
     * the "extra_name" and "extra_code" extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                setSelCity(data.getStringExtra("extra_name"),data.getStringExtra("extra_code"));
            }
        }
    }

    /**
     * Both branches set tv_city to the name. The method then saves a new model marked sel=true,
     * holding the code and the name as locality, and requests that code's weather. The local model
     * is a separate object from the field, so the field keeps the last device position.
     */
    private void setSelCity(String name, String code) {
        MyLog.i("选择城市："+name);
        MyLog.i("选择code："+code);
        if(locationModle != null) {
            if(!TextUtils.isEmpty(locationModle.getAdminArea())) {
                if(locationModle.getAdminArea().equals(name)) {
                }
            }
            if(!TextUtils.isEmpty(locationModle.getLocality())) {
                if(locationModle.getLocality().equals(name)) {
                }
            }
            if(!TextUtils.isEmpty(locationModle.getSubAdminArea())) {
                if(locationModle.getSubAdminArea().equals(name)) {
                }
            }
            tv_city.setText(name);
        } else {
            tv_city.setText(name);
        }
        LocationModle locationModle = new LocationModle();
        locationModle.setSel(true);
        locationModle.setCode(code);
        locationModle.setLocality(name);
        String msg = new Gson().toJson(locationModle);
        MyConfig.getInstance().setString("location_model", msg);
        getWeathData(code);
    }

    /**
     * Replaces tv_addr only while it still holds the in-progress locating text, so a city already
     * shown is not overwritten.
     */
    public void checkAddr(LocationModle locationModle) {
        String addr = tv_addr.getText().toString();
        if(!TextUtils.isEmpty(addr)) {
            if(addr.contains("正在定位")) {
                tv_addr.setText(locationModle.getSubAdminArea()+"  "+locationModle.getFeatureName());
            }
        }


    }

    /**
     * Shows the device position, keeps it in the field for retries, and records its locality. It
     * then picks the most specific area name, looks up its code in districtDao and, only on a
     * match, saves the model and requests the weather.
     */
    public void setAddr(LocationModle locationModle) {
        if(getActivity() == null) return;
        if(locationModle == null)return;
        this.locationModle = locationModle;
        tv_addr.setText(locationModle.getSubAdminArea()+"  "+locationModle.getFeatureName());
        llAddrSub1.setVisibility(View.VISIBLE);
        // When province and city names are equal, the name is shown once; otherwise both are
        // shown.
        if(locationModle.getAdminArea().equals(locationModle.getLocality())) {
            tv_city.setText(locationModle.getAdminArea());
        } else {
            tv_city.setText(locationModle.getAdminArea()+"  "+locationModle.getLocality());
        }
        // location_msg is a comma-separated list of localities, newest first, each added once.
        // Example: stored "B" plus new "A" gives "A,B", and "A" again leaves it unchanged. The
        // check is a substring test, so a name contained in another stored name is not added.
        String str = MyConfig.getInstance().getString("location_msg", "");
        if (TextUtils.isEmpty(str)) {
            if (locationModle.getLocality() != null) {
                MyConfig.getInstance().setString("location_msg", locationModle.getLocality());
            } else {
                MyConfig.getInstance().setString("location_msg", "");
            }
        } else {
            if (locationModle.getLocality() != null && !str.contains(locationModle.getLocality())) {
                MyConfig.getInstance().setString("location_msg", locationModle.getLocality() + "," + str);
            }
        }
        MyLog.i("获取到地址 保存地址：" + str);
        MyLog.i("获取到地址000：" + locationModle.getAdminArea());
        MyLog.i("获取到地址111：" + locationModle.getLocality());
        MyLog.i("获取到地址222：" + locationModle.getSubAdminArea());
        MyLog.i("获取到地址111：" + locationModle.getAddress());
        // Later non-empty fields overwrite earlier ones, so the sub-admin area wins over the
        // locality, and the locality wins over the admin area; subCityTag follows the same order.
        String address = "";
        if (!TextUtils.isEmpty(locationModle.getAdminArea())) {
            address = locationModle.getAdminArea();
            subCityTag = locationModle.getAdminArea();
        }
        if (!TextUtils.isEmpty(locationModle.getLocality())) {
            address = locationModle.getLocality();
            subCityTag = locationModle.getLocality();
        }
        if (!TextUtils.isEmpty(locationModle.getSubAdminArea())) {
            // A name that contains the district character and is longer than 7 characters is cut
            // after its first occurrence. Example: "AB区CDEFGH" (9 chars) becomes "AB区". The cut
            // name is also written back into the model before it is saved.
            if(locationModle.getSubAdminArea().contains("区") && locationModle.getSubAdminArea().length() > 7) {
                String[] split = locationModle.getSubAdminArea().split("区");
                address = split[0]+"区";
                locationModle.setSubAdminArea(address);
            } else {
                address = locationModle.getSubAdminArea();
            }

            subCityTag = locationModle.getSubAdminArea();
        }
        // The name is passed wrapped in single quotes; when no row matches, nothing is saved and
        // currentCode keeps its earlier value.
        DistrictModel districtModel = districtDao.findByName("'" + address + "'");
        if (districtModel != null) {
            // The district's own id is used when present; otherwise the parent id is used.
            if(!TextUtils.isEmpty(districtModel.getId())) {
                locationModle.setCode(districtModel.getId());
            } else {
                locationModle.setCode(districtModel.getPid());
            }
            String msg = new Gson().toJson(locationModle);
            MyConfig.getInstance().setString("location_model", msg);
            getWeathData(locationModle.getCode());

        }


    }



    /**
     * Builds the request from a base address, which the system property "axtq.weather" can
     * override, plus the resource appid and secret and the adcode. Success fills every weather
     * view, and failure writes a retryable message into tvStatus.
     */
    public void getWeathData(String code) {
        currentCode = code;
        CommonInterface.getTianQi(System.getProperty("axtq.weather", "http://v0.yiketianqi.com")+"/api/worldchina?appid="+weather_appid+"&appsecret="+weather_appsecret+"&adcode="+code,new MyModelRequestCallback<WeatherModel>() {
            @Override
            public void onMySuccess(WeatherModel weatherModel) {
                super.onMySuccess(weatherModel);
                if(getActivity()==null)return;
                // Resetting the status text clears the failure text, so a later tvStatus tap no
                // longer retries.
                tvStatus.setText("天气预报");
                tvWindDirCompass.setText(weatherModel.getDay().getWindDirCompass());
                // String comparison: equal values such as "20" and "20" show "20℃", while "18" and
                // "24" show "18℃~24℃".
                if(weatherModel.getDay().getTemperature().equals(weatherModel.getDay().getTemperatureMaxSince7am()))  {
                    tvTemperature.setText(weatherModel.getDay().getTemperature()+"℃");
                }else {
                    tvTemperature.setText(weatherModel.getDay().getTemperature()+"℃~"+weatherModel.getDay().getTemperatureMaxSince7am()+"℃");
                }
                tvAir.setText(weatherModel.getDay().getAir_level());
                // Reads tvTemperature back, so it must come after the temperature is set above.
                tv_weather.setText(weatherModel.getDay().getPhrase()+" "+tvTemperature.getText().toString());
                hoursAdapter.setNewData(weatherModel.getHours());
                if(weatherModel.getHours()!= null) {
                    // The header icon comes from the first hourly entry's weather image code.
                    imgWeather.setImageResource(DayUtils.getDayWeatherIcon(weatherModel.getHours().get(0).getWea_img()));
                }
                dayAdapter.setNewData(weatherModel.getMonth());
                // Only the first success for this fragment instance triggers
                // MainActivity.checkDbAndLocation; the cast requires the host to be MainActivity.
                if(!hasLocation) {
                    hasLocation = true;
                    MainActivity activity = (MainActivity) getActivity();
                    activity.checkDbAndLocation();
                }
            }

            @Override
            public void onMyErrorStatus(int errorCode, String errorMsg) {
                super.onMyErrorStatus(errorCode, errorMsg);
                if(getActivity()==null)return;
                // Starts with the failure text that the tvStatus tap looks for, followed by the
                // server message, the adcode and subCityTag.
                tvStatus.setText("天气加载失败,点击重试！\n"+errorMsg+";"+code+","+subCityTag);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Dismisses the loading shown by the retry and refresh handlers.
                if(getActivity()!=null)dismissLoading();
            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
        // Redraws the dates on every return and clears the inherited appLoadAd flag so a button
        // tap is not blocked after coming back from an ad.
        setTime1();
        if(appLoadAd) appLoadAd = false;
    }

    /**
     * tv_time is set directly, while the lunar date arrives through the select listener. The
     * listener is set before scrollToCalendar so that a selection of today made by the scroll
     * reaches it, and each call replaces the previous listener.
     */
    public void setTime1(){
        tv_time.setText(DayUtils.getHomeTodayMsg());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Formats the lunar month and day through DayUtils; "农历" is prefixed when it is
                // shown.
                String month = DayUtils.getMonth(calendar.getLunarCalendar().getMonth())+"月"+DayUtils.getDay(calendar.getLunarCalendar().getDay());
                MyLog.i("首页日期 222:"+month);
                tv_time2.setText("农历"+month);
            }
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.frag_main_new;
    }
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

    }



    // 动态申请权限
    protected String[] permissionsLocation = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",

    };

    private boolean isKs = false;


    /**
     * Makes sure checkDbAndLocation is asked for once, after the first successful weather load.
     */
    private boolean hasLocation = false;

    /**
     * Button index from the last tap; when PPDialog's onLook fires it is passed to getAdConfig,
     * where it becomes adIndex.
     */
    private int clickPPindex = -1;

    /**
     * The inherited appLoadAd flag blocks a second ad load while one is in progress; it is cleared
     * in onResume, in PPDialog's dis and in ksAdClose. needGetMoney is set true before the host
     * shows its ad dialog.
     */
    private void showLookDialog(int index) {
        if(appLoadAd) {
            RDZToast.showToastCenter("广告加载中...");
            return;
        }
        appLoadAd = true;
        clickPPindex = index;
        MainActivity activity = (MainActivity) getActivity();
        activity.needGetMoney = true;
        activity.showDialogAd();
    }




    /**
     * Falls back to PPDialog, offering the user another try at the ad for clickPPindex.
     */
    public void loadAdError() {
        showMoneyDialog();
    }

    /**
     * onLook restarts the ad flow for the last tapped button, and dis clears appLoadAd so the
     * buttons respond again.
     */
    public void showMoneyDialog() {
        PPDialog getMoneyDialog = new PPDialog(getActivity());
        getMoneyDialog.setOnItemClickListener(new PPDialog.OnItemClickListener() {
            @Override
            public void onLook() {
                getAdConfig(clickPPindex);
            }


            @Override
            public void dis() {
                appLoadAd = false;
            }
        });
    }


    /**
     * Clears ecpm and ecpmMsgAd so values from an earlier ad do not reach the step log or the
     * claim. On success it stores the new config in Application and resets adSelIndex to 0 so the
     * search starts at the first BONUS entry. Errors only dismiss the loading.
     */
    private void getAdConfig(int index) {
        ecpm = "";
        ecpmMsgAd = "";
        CommonInterface.getAdConfig(true, new MyModelRequestCallback<AppAdListModel>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(AppAdListModel models) {
                super.onMySuccess(models);
                if (getActivity() == null) return;
                Application.setAdConfig(models);
                adIndex = index;
                isKs = true;
                adSelIndex = 0;
                getKsAdMsg();
            }

            @Override
            public void onMyErrorStatus(int errorCode, String errorMsg) {
                super.onMyErrorStatus(errorCode, errorMsg);
                if (getActivity() == null) return;
                dismissLoading();
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if (getActivity() == null) return;
                dismissLoading();
            }
        });
    }



    /**
     * When there is no BONUS entry at adSelIndex, currentAdId keeps its earlier value and the
     * request is still made.
     */
    private void getKsAdMsg() {
        AdModel bonus = Application.getKsAdAdModel("BONUS", adSelIndex);
        if (bonus != null) currentAdId = bonus.getAdId();
        requestRewardAd();
    }

    /**
     * When the inherited popup ad closes, the coins for it are claimed, provided the fragment is
     * still attached.
     */
    @Override
    protected void popuAdClose() {
        super.popuAdClose();
        if (getActivity() == null) return;
        getAdMoneyByChaPin();
    }


    /**
     * currentPoPuAdId is turned into a string by concatenation; the coin dialog appears only when
     * more than 0 coins come back.
     */
    private void getAdMoneyByChaPin() {
        MyLog.i("POPU传递参数：" + currentPoPuAdId);
        CommonInterface.getAdReceiveByPoPu(currentPoPuAdId + "", new MyModelRequestCallback<AdReceivePopuModle>() {
            @Override
            public void onMySuccess(AdReceivePopuModle modle) {
                super.onMySuccess(modle);
                MyLog.i("领取奖励：" + GsonUtils.toJson(modle));
                if (getActivity() == null) return;

                if(modle.getData().getCoin()>0){
                    showMoneyDialog(modle.getData().getCoin()+"");
                }

            }

            @Override
            public void onMyErrorStatus(int errorCode, String errorMsg) {
                super.onMyErrorStatus(errorCode, errorMsg);
                dismissLoading();
            }
        });
    }

    //循环请求广告资源
    @Override
    protected void nextKsAd() {
        // Called when the current ad source fails: it moves to the next BONUS entry. Example: a
        // failure at index 0 tries index 1. When no entry exists, the index goes back to 0 and a
        // toast tells the user to wait or refresh.
        super.nextKsAd();
        adSelIndex++;
        AdModel bonus = Application.getKsAdAdModel("BONUS", adSelIndex);
        if (bonus != null) {
            currentAdId = bonus.getAdId();
            setStepLog("第" + adSelIndex + "次循环请求广告资源 id：" + bonus.getPositionId()+"; bidReservePrice:"+bonus.getBidReservePrice());
            MyLog.i("第" + adSelIndex + "次循环请求广告资源 id：" + bonus.getPositionId()+"; bidReservePrice:"+bonus.getBidReservePrice());
            requestRewardAd();
        } else {
            dismissLoading();
            setStepLog("循环请求广告资源完毕");

            adSelIndex = 0;
            RDZToast.showToastCenter("暂无可用激励视频广告，请等待缓存加载或者重新刷新!");
        }
    }

    /**
     * Shows the step text, followed by ";" and ecpmMsgAd when that is non-empty.
     */
    @Override
    protected void setStepLog(String msg) {
        super.setStepLog(msg);
        if(getActivity()==null) return;
        if(!TextUtils.isEmpty(ecpmMsgAd)) {
            tvAdStep.setText(msg+";"+ecpmMsgAd);
        } else {
            tvAdStep.setText(msg);
        }
    }

    /**
     * Always clears appLoadAd; coins are claimed only when the video was watched to the end
     * (lookComplete) and the fragment is attached, otherwise cancelAd runs.
     */
    @Override
    protected void ksAdClose() {
        super.ksAdClose();
        appLoadAd = false;
        if (getActivity() != null && lookComplete) {
            getAdMoney();
        } else {
            cancelAd();
            MyLog.i("没完成 lookComplete ：" + lookComplete);
        }
    }

    /**
     * Claims the reward with the record, transaction, duration and ecpm from the ad. When the
     * server reports it as still processing, a message is shown and getMoneyFail runs after 5 s;
     * otherwise lookComplete is cleared and the coins are shown.
     */
    private void getAdMoney() {
        MyLog.i("激励视频回调：recordId：" + recordId);
        MyLog.i("激励视频回调：ecpm：" + ecpm);
        CommonInterface.getAdReceive(recordId, transid, videoDuration, ecpm, new MyModelRequestCallback<AdReceiveModle>() {
            @Override
            public void onMySuccess(AdReceiveModle modle) {
                super.onMySuccess(modle);
                if (getActivity() == null) return;
                MyLog.i("激励视频回调：" + GsonUtils.toJson(modle));
                dismissLoading();
                if (modle.getData().isProcessing()) {
                    showMsgLoading(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getMoneyFail();
                        }
                    }, 5000);
                } else {
                    lookComplete = false;
                    showMoneyDialog(modle.getData().getAdCoin());
                }

            }

        });
    }

    /**
     * Second claim endpoint with the same parameters, used after the 5-s wait; success clears
     * lookComplete and shows the coins, and the loading is dismissed at the end.
     */
    private void getMoneyFail() {
        CommonInterface.getAdReceiveFail(recordId, transid, videoDuration, ecpm, new MyModelRequestCallback<AdReceiveModle>() {
            @Override
            public void onMySuccess(AdReceiveModle modle) {
                super.onMySuccess(modle);
                if (getActivity() == null) return;
                lookComplete = false;

                showMoneyDialog(modle.getData().getAdCoin());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() == null) return;
                dismissLoading();
            }
        });
    }


    /**
     * onLook clears transid so the next reward starts a new transaction, and it sets needGetMoney
     * false before showing the host's ad dialog, unlike showLookDialog, which sets it true.
     */
    private void showMoneyDialog(String str) {
        GetMoneyDialog getMoneyDialog = new GetMoneyDialog(getActivity(), str,ecpmMsgAd);
        getMoneyDialog.setOnItemClickListener(new GetMoneyDialog.OnItemClickListener() {
            @Override
            public void onLook() {
                transid = "";
                MainActivity activity = (MainActivity) getActivity();
                activity.needGetMoney = false;
                activity.showDialogAd();
            }

        });
    }

    /**
     * Unregisters from EventBus and stops the 5-s button loop so neither touches views after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if(handler != null) {
            handler.removeCallbacks(task);
        }
    }
}
