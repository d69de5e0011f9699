/*
 * Shows a month calendar and, for the selected day, the lunar date, a year description and the
 * favourable (宜) and unfavourable (忌) activity lists, all scraped from an almanac web page.
 * Selecting a day in the calendar view updates year1/month1/day1. It then either reads that day
 * from dataMap, a per-month cache, or calls getDayMsg. getDayMsg downloads and parses a whole
 * month on a worker thread, caches it and posts the requested day to mHandler. mHandler shows that
 * day on the main thread through showTimeDesc, but only if it is still the selection.
 */
package com.fenlevia.axtq.fragment;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.AdTxBaseFragment;
import com.fenlevia.axtq.modle.CalendarModel;
import com.fenlevia.axtq.util.MyLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 日历
 */
public class CalendarFragment extends AdTxBaseFragment {

    @BindView(R.id.tv_top_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_month_day2)
    TextView tv_month_day2;
    @BindView(R.id.tvNl)
    TextView tvNl;
    @BindView(R.id.tvOK)
    TextView tvOK;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tv_to_day)
    TextView tv_to_day;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    /**
     * Gates the diagnostic MyLog calls in this class; the call in onCalendarSelect logs whatever
     * its value.
     */
    private boolean showLog=false;
    /**
     * 存储每个月的日历数据，键为“年-月”
     */
    private Map<String,List<CalendarModel>> dataMap=new ConcurrentHashMap<>();
    /**
     * Bound to the main looper so the worker thread in getDayMsg can hand results back and the
     * views are updated on the UI thread; only what == 1 is handled, with obj holding one
     * CalendarModel.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                // The fetch can finish after the fragment has left its activity, or after another
                // day was selected, and nothing is shown then.
                if (getActivity()==null)return;
                CalendarModel calendarModel= (CalendarModel) msg.obj;
                // month1 is zero-based, so one is added to build the same unpadded
                // "year-month-day" form as getDay2; the third day of month 3 gives "<year>-3-3" on
                // both sides.
                if (!(year1+"-"+(month1+1)+"-"+day1).equals(calendarModel.getDay2()))return;
                Gson gson=new Gson();
                if (showLog){
                    MyLog.i("选择日期："+gson.toJson(calendarModel));
                }
                showTimeDesc(calendarModel);

                if (!getTodayMsg().equals(calendarModel.getDay2())){
                    tv_to_day.setVisibility(View.VISIBLE);
                }else {
                    tv_to_day.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Formats today without zero padding ("yyyy-M-d"), the same form as the day2 strings built in
     * getDayMsg, so plain equality tells whether a model is today.
     */
    public String getTodayMsg(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }
    @Override
    public void initView(View view) {
        super.initView(view);

        // Seeds the selection with today; month1 keeps Calendar's zero-based month, the same
        // convention DatePickerDialog uses below.
        Calendar calendar= Calendar.getInstance();
         year1 = calendar.get(Calendar.YEAR);
         month1 = calendar.get(Calendar.MONTH);
         day1 = calendar.get(Calendar.DAY_OF_MONTH);
        mBannerContainer= view.findViewById(R.id.bannerContainer);


        mCalendarView.setWeekStarWithMon();

        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                if (showLog){
                    MyLog.i(String.format("%s : OutOfRange", calendar));
                }
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

                MyLog.i("testDemo","  -- "+calendar.getYear()+"  --  "+calendar.getMonth()+"  -- "+calendar.getDay()+"  --  "+isClick+"  --   "+calendar.getScheme());
                 year1 = calendar.getYear();
                 // The calendar view reports 1-based months; one is subtracted to keep month1
                 // zero-based like the dialog.
                 month1 = calendar.getMonth()-1;
                 day1 = calendar.getDay();
                mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                // The cache key is "year-month" with the 1-based month, the key getDayMsg writes;
                // on a hit the list is read by day-1 as the days of the month in order, so day 15
                // reads index 14.
                List<CalendarModel> monthData=dataMap.get(calendar.getYear()+"-"+calendar.getMonth());
                if (monthData!=null && monthData.size()>0){
                    Gson gson=new Gson();
                    showTimeDesc(monthData.get(calendar.getDay()-1));
                }else {
                    // On a miss the whole month is fetched, and the chosen day is shown later
                    // through mHandler.
                    getDayMsg(calendar.getYear(),calendar.getMonth(),calendar.getDay());
                }

            }
        });
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实例化   创建日期选择对话框
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yv, int monthOfYear, int dayOfMonth) {
                           year1 = yv;
                            month1 = monthOfYear;
                           day1 = dayOfMonth;
                        // 更新日期
                        String time = yv + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        MyLog.i("选择时间：" + time);
                        // scrollToCalendar takes a 1-based month, hence monthOfYear+1.
                        mCalendarView.scrollToCalendar(year1,monthOfYear+1,dayOfMonth);

                    }
                }, year1, month1, day1);
                //显示日期选择对话框
                mDatePickerDialog.show();
            }
        });
        tv_to_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });


        // Initial load for the day the calendar view treats as current; dataMap starts empty with
        // each new fragment, so this normally starts getDayMsg.
        List<CalendarModel> monthData=dataMap.get(mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth());
        if (monthData!=null && monthData.size()>0){
            showTimeDesc(monthData.get(mCalendarView.getCurDay()-1));
        }else {
            getDayMsg(mCalendarView.getCurYear(),mCalendarView.getCurMonth(),mCalendarView.getCurDay());
        }
    }

    /**
     * Delegates to the banner request inherited from the base class.
     */
    public void getAd() {
        requestKsBannerAd();
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.frag_calendar;
    }
    /**
     * Fills the detail views from one model, showing "无" when the favourable or unfavourable text
     * is null or empty. The back-to-today view is shown only when the model's day2 differs from
     * today.
     */
    public void showTimeDesc(CalendarModel timeModel){
        tv_month_day2.setText("农历："+timeModel.getNlDesc());
        tvNl.setText(timeModel.getYearDesc());
        if (!TextUtils.isEmpty(timeModel.getDoOk())){
            tvOK.setText(timeModel.getDoOk());
        }else {
            tvOK.setText("无");
        }
        if (!TextUtils.isEmpty(timeModel.getDoError())){
            tvError.setText(timeModel.getDoError());
        }else {
            tvError.setText("无");
        }

        if (!getTodayMsg().equals(timeModel.getDay2())){
            tv_to_day.setVisibility(View.VISIBLE);
        }else {
            tv_to_day.setVisibility(View.GONE);
        }
    }
    /**
     * Current selection; month1 is zero-based, while every cache key and day2 string uses 1-based
     * months.
     */
    int year1,month1,day1;
    /**
     * month is 1-based. The whole month page is parsed even though only the given day is posted
     * back; the other days stay in dataMap for later selections.
     */
    public void getDayMsg(int year,int month,int day){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String goToDay=year+"-"+month+"-"+day;
                    if (showLog){
                        MyLog.i("时间====:"+goToDay);
                    }
                    // The base address comes from the system property axtq.almanac, with a
                    // built-in default, followed by the "year-month-day" path and a fixed suffix;
                    // Jsoup's get() blocks, which is why this runs on its own thread.
                    Document doc = Jsoup.connect(System.getProperty("axtq.almanac","https://wannianrili.bmcx.com/")+goToDay+"__wannianrili").get();


                    //宜
                    Elements soups = doc.select(".wnrl_k_you_id_wnrl_yi_neirong");
                    if (showLog){
                        MyLog.i("宜类名个数："+soups.size()+"");
                    }
                    // Each selector below collects one field per day into its own list; index i in
                    // every list is taken to be the same day.
                    List<String> yiList=new ArrayList<>();
                    for (Element element : soups)
                    {
                        // Elements.text() joins the texts of the links inside the block, separated
                        // by spaces.
                        Elements elements=element.select("a");
                        String value=elements.text();
                        if (showLog){
                            MyLog.i("宜:"+value);
                        }

                        yiList.add(value);
                    }
                    List<String> jiList=new ArrayList<>();
                    //忌
                    Elements jiSoups = doc.select(".wnrl_k_you_id_wnrl_ji_neirong");
                    if (showLog){
                        MyLog.i("忌类名个数："+jiSoups.size()+"");
                    }
                    for (Element element : jiSoups)
                    {
                        Elements elements=element.select("a");
                        String value=elements.text();
                        if (showLog){
                            MyLog.i("忌:"+value);
                        }
                        jiList.add(value);
                    }


                    List<String> cnnlList=new ArrayList<>();
                    //传统年历
                    Elements cnnlSoups = doc.select(".wnrl_k_you_id_wnrl_nongli_ganzhi");
                    if (showLog){
                        MyLog.i("年历说明："+cnnlSoups.size()+"");
                    }

                    for (Element element : cnnlSoups)
                    {
                        String value=element.text();
                        if (showLog){
                            MyLog.i("说明:"+value);
                        }
                        cnnlList.add(value);
                    }


                    List<String> nlList=new ArrayList<>();
                    //农历
                    Elements nlSoups = doc.select(".wnrl_k_you_id_wnrl_nongli");
                    if (showLog){
                        MyLog.i("农历："+nlSoups.size()+"");
                    }

                    for (Element element : nlSoups)
                    {
                        String value=element.text();
                        if (showLog){
                            MyLog.i("农历:"+value);
                        }
                        nlList.add(value);
                    }


                    List<String> weekList=new ArrayList<>();
                    //星期
                    Elements weekSoups = doc.select(".wnrl_k_you_id_biaoti");
                    if (showLog){
                        MyLog.i("星期："+weekSoups.size()+"");
                    }
                    for (Element element : weekSoups)
                    {
                        String value=element.text();
                        if (showLog){
                            MyLog.i("星期:"+value);
                        }
                        weekList.add(value);
                    }

                    List<String> dayList=new ArrayList<>();
                    //日期
                    Elements daySoups = doc.select(".wnrl_k_you_id_wnrl_riqi");
                    if (showLog){
                        MyLog.i("日期："+daySoups.size()+"");
                    }

                    for (Element element : daySoups)
                    {
                        String value=element.text();
                        if (showLog){
                            MyLog.i("日期:"+value);
                        }
                        dayList.add(value);

                    }


                    List<String> jrList=new ArrayList<>();
                    //节日
                    Elements jrSoups = doc.select(".wnrl_k_you");
                    if (showLog){
                        MyLog.i("节日数量："+jrSoups.size()+"");
                    }

                    for (Element element : jrSoups)
                    {
                        Elements elements=element.select(".wnrl_k_you_id_wnrl_jieri_neirong");
                        String value=elements.text();
                        if (showLog){
                            MyLog.i("节日:"+value);
                        }
                        // Every block adds an entry, empty when it has no festival text, so jrList
                        // stays index-aligned with the other lists.
                        if (!TextUtils.isEmpty(value)){
                            jrList.add(value);
                        }else {
                            jrList.add("");
                        }


                    }
                    List<CalendarModel> monthList=new ArrayList<>();
                    // The day count comes from yiList. If any other list is shorter, get(i) throws
                    // IndexOutOfBoundsException, and the catch below leaves nothing cached or
                    // shown.
                    for (int i=0;i<yiList.size();i++){
                        CalendarModel calendarModel=new CalendarModel();
                        calendarModel.setDoOk(yiList.get(i));
                        calendarModel.setDoError(jiList.get(i));
                        calendarModel.setYearDesc(cnnlList.get(i));
                        calendarModel.setNlDesc(nlList.get(i));
                        calendarModel.setWeekDesc(weekList.get(i));
                        calendarModel.setDay(dayList.get(i));
                        calendarModel.setFestival(jrList.get(i));
                        String value=dayList.get(i);
                        // A padded day such as "05" becomes "5", so day2 matches the unpadded form
                        // from getTodayMsg.
                        if (value.startsWith("0")){
                            value=value.replace("0","");
                        }
                        calendarModel.setDay2(year+"-"+month+"-"+value);
                        monthList.add(calendarModel);

                    }
                    // Once the fragment is detached, nothing is cached or posted.
                    if (getActivity()==null)return;
                    // Written from this worker thread while the main thread reads it, hence the
                    // ConcurrentHashMap.
                    dataMap.put(year+"-"+month,monthList);
                    Message message=new Message();
                    message.what=1;
                    // Posts only the requested day, at index day-1; mHandler drops it if the
                    // selection has moved on.
                    message.obj=monthList.get(day-1);
                    mHandler.sendMessage(message);

                } catch (Exception e) {
                    // Any network, parse or index failure ends here with a log line, and the
                    // detail views keep their previous content.
                    e.printStackTrace();
                    MyLog.i("查找错误："+e.getMessage());
                }

            }
        }).start();
    }

}
