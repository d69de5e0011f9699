/*
 * Runs the home quiz screen, where the user answers a two-option question and sees their gold,
 * level, energy and answer counts. Setup wires pull-to-refresh, the option list and a speech
 * toggle, then checks for an app update. On resume or refresh, getUserInfo loads the profile, and
 * setUserInfo copies it into shared fields and static Application fields. getAppInfo then reads
 * server switches that either play a promo video first or fetch a question at once. Tapping an
 * option sends it through askQustion, which applies the returned profile and fetches the next
 * question through getQusiton.
 */
package com.fenlevia.axtq.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.MainActivity;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.activity.AskProblemActivity;
import com.fenlevia.axtq.activity.RankListActivity;
import com.fenlevia.axtq.activity.TakeMoneyActivity;
import com.fenlevia.axtq.adapter.HomeAskListAdapter;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.dialog.EnergyEmptyDialog;
import com.fenlevia.axtq.dialog.OneButtonNotTitleDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.HttpUrl;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppInfo;
import com.fenlevia.axtq.modle.AppInfoResult;
import com.fenlevia.axtq.modle.AppQustionResult;
import com.fenlevia.axtq.modle.AppVersionModle;
import com.fenlevia.axtq.modle.AppVideoModle;
import com.fenlevia.axtq.modle.AskSelModle;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.HomeImgModle;
import com.fenlevia.axtq.modle.HomeQustionModle;
import com.fenlevia.axtq.modle.RankModle;
import com.fenlevia.axtq.modle.RankResult;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.util.HtmlUtil;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.MyPackageUtil;
import com.fenlevia.axtq.util.MyTTS;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.SoundPlayUtils;
import com.fenlevia.axtq.util.ViewUtils;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;
import com.fenlevia.axtq.widget.HomeAutoPollAdapter;
import com.fenlevia.axtq.widget.JZVideoPlayerStandardLoopVideo;
import com.fenlevia.axtq.widget.ScrollSpeedLinearLayoutManger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Most network callbacks first check getActivity() or getContext() and stop if the fragment is
 * detached, because they touch bound views after the request returns.
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rcv_ask)
    RecyclerView rcvAsk;
    @BindView(R.id.view_home_ask)
    View view_home_ask;
    @BindView(R.id.view_home_btn)
    View view_home_btn;

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Always holds two rows with ids "1" and "2", first as placeholders and later as the two
     * options of the current question.
     */
    private HomeAskListAdapter listAdapter;
    @BindView(R.id.tv_right_num)
    TextView tv_right_num;
    //头像
    @BindView(R.id.rv_auto_poll)
    AutoPollRecyclerView rv_auto_poll;
    @BindView(R.id.switch1)
    ImageView switch1;
    //题目
    @BindView(R.id.tv_title)
    TextView tv_title;
    //金币
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    //等级
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_sore)
    TextView tv_sore;
    @BindView(R.id.tv_sore2)
    TextView tv_sore2;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @BindView(R.id.img_btm)
    ImageView img_btm;
    @BindView(R.id.view_video)
    View view_video;
    @BindView(R.id.view_video_bg)
    View view_video_bg;
    @BindView(R.id.video_player)
    JZVideoPlayerStandardLoopVideo jcVideoPlayer;

    /**
     * Reads the question text aloud in getQusiton when speech is on and no video is pending.
     */
    private MyTTS myTTS;
    /**
     * Last profile passed to setUserInfo; it is null until the first profile arrives, and the
     * withdraw button checks that.
     */
    private UserModle uModle;
    /**
     * True when the profile's isVip is any non-zero value; it decides between the daily answer cap
     * and the energy check in the item click handler.
     */
    private boolean isVip=false;
    private int goldNum=0;
    private double moneyTotal;
    /**
     * Energy value from the profile; a VIP with 0 or less cannot answer.
     */
    private int jlNum=0;
    /**
     * Set from the "是否开启精力值按钮" server switch; it chooses between the energy-purchase dialog and
     * the contact-admin notice.
     */
    private boolean isOpendJl=false;
    /**
     * Never reassigned in this class, so getQusiton here always asks for type 0.
     */
    private int problemType=0;//题目类型
    private int right_total_num;//累计答对
    private int today_total_num;//今日答题数
    /**
     * Question being answered; its id goes with the chosen option to askQustion, and option taps
     * do nothing while it is null.
     */
    private HomeQustionModle qustionModle;
    /**
     * Speech-and-sound switch, saved under "sp_speek"; it gates both the answer sounds and the
     * text-to-speech.
     */
    private boolean showTbas;
    /**
     * True while a non-VIP must watch the promo video; it keeps getAppInfo from fetching a
     * question and keeps the first question from being spoken.
     */
    private boolean isShowVideo=false;
    List<Date> selectDates = new ArrayList<>();



    @Override
    public void initView(View view) {
        // Views are bound by the base class before this runs, so every @BindView field can be used
        // here.
        super.initView(view);
        mActivity.setbar(viewTop);
        myTTS=new MyTTS(getActivity());
        // Must run before the SoundPlayUtils.play(1) and play(2) calls in askQustion.
        SoundPlayUtils.init(getContext());


        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // A pull reloads the profile and the VIP strip; the spinner is stopped in getUserInfo's
        // onFinish, not here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
                getUserList();
            }
        });

        rcvAsk.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new HomeAskListAdapter(getContext());
        listAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        rcvAsk.setAdapter(listAdapter);
        // Gatekeeper for answering: it checks the daily cap for non-VIPs and energy for VIPs, and
        // only then submits the tapped option.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder rows carry a single space, which is not empty, so they pass this
                // check; before the first question loads they are stopped by the qustionModle null
                // check below.
                if(!TextUtils.isEmpty(listAdapter.getData().get(position).getTitle())){
                    // Non-members get four answers a day; for example, with today_total_num at 4
                    // the fifth tap shows the membership dialog and submits nothing.
                    if(!isVip&&today_total_num>=4){
                        shoeNoVipNumDialog();//非会员弹出开通窗口
                        return;
                    }
                    // Only VIPs are held to energy; at jlNum 0 the dialog shown depends on whether
                    // the energy button is enabled on the server.
                    if(isVip&&jlNum<=0){//判断精力值
                        if(isOpendJl){
                            new EnergyEmptyDialog(getActivity(),uModle);//弹出获取精力值窗口
                        }else {
                            OneButtonNotTitleDialog dialog=new OneButtonNotTitleDialog(getActivity());
                            dialog.setTitle("温馨提示!");
                            dialog.setContent("您的精力值不足!\n请联系管理员！");
                            dialog.setOnItemClickListener(new OneButtonNotTitleDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    dialog.hide();
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    dialog.hide();
                                }
                            });
                        }
                        return;
                    }
                    if(qustionModle!=null){
                        // Marks the tapped row before the request; getQusiton resets the mark to
                        // -1 when the next question arrives.
                        listAdapter.setSelInex(position);
                        askQustion(qustionModle.getId(),listAdapter.getData().get(position).getTitle());
                    }

                }else {
                    MyLog.i("点击了000000000000");
                }

            }
        });

        //默认加载
        List<AskSelModle> selModleList = new ArrayList<>();
        AskSelModle askQustionResult = new AskSelModle();
        askQustionResult.setId("1");
        askQustionResult.setTitle(" ");
        selModleList.add(askQustionResult);
        AskSelModle askQustionResult2 = new AskSelModle();
        askQustionResult2.setId("2");
        askQustionResult2.setTitle(" ");
        selModleList.add(askQustionResult2);
        listAdapter.setNewData(selModleList);
        // -1 means no row is selected.
        listAdapter.setSelInex(-1);


        // Speech defaults to on when nothing has been saved yet.
        showTbas = MyConfig.getInstance()
                .getBoolean("sp_speek", true);
        switch1.setSelected(showTbas);

        // Runs once per view creation, not on every resume.
        getAppVersion();//获取App版本信息
    }
    /**
     * Updates the answer counters and counts the gold label up or down from its current text to
     * goldNum.
     */
    private void setNumView(){
        tv_right_num.setText("累计答对:"+right_total_num);
        tv_total.setText(""+today_total_num);
        // The start value is parsed from the label, so tv_gold_num must always hold an integer
        // string; for example "120" with goldNum 130 animates 120→130.
        setNumViewAnim(Integer.valueOf(tv_gold_num.getText().toString()),goldNum);
        MyLog.i("精力值:"+jlNum);
    }

    /**
     *  回答问题
     */
    private void askQustion(String questionId, String answer){
        // Submits one answer. On success it plays the correct sound, floats the score label,
        // applies the returned profile and loads the next question; a 500 error is sorted by its
        // message text.
        CommonInterface.askQustion( questionId,answer, new MyModelRequestCallback<UserModle>() {

            @Override
            public void onStart() {
                super.onStart();
                // The loading view shown here is dismissed in onFinish, which runs after both
                // success and error.
                showLoading();
            }

            @Override
            public void onMySuccess(UserModle o) {
                super.onMySuccess(o);
                if(getActivity()==null){
                    return;
                }

                RDZToast.showToast("回答正确");

                // Starts the floating score label before the new figures are applied.
                toTop();
                if(showTbas){
                    SoundPlayUtils.play(2);
                }

                // The success body is the updated profile, so the counters and gold animation
                // refresh without calling getUserInfo again.
                setUserInfo(o);
                getQusiton();

            }

            @Override
            public void onMyErrorStatus(int errorCode, String message) {
                super.onMyErrorStatus(errorCode, message);
                if(getActivity()==null){
                    return;
                }
                // Only status 500 gets a response; other error codes get no reaction from this
                // callback.
                if(errorCode==500){
                    // A wrong answer still costs progress on the server, so the profile from
                    // getActModel, when present, is applied, and a new question is fetched.
                    if(!TextUtils.isEmpty(message)&&message.contains("答案错误")){
                        if(showTbas){
                            SoundPlayUtils.play(1);//播放语音
                        }
                        UserModle modle=getActModel();
                        if(modle!=null){
                            setUserInfo(modle);

                        }
                        RDZToast.showToast(message);
                        getQusiton();
                    }else if(!TextUtils.isEmpty(message)&&message.contains("精力值不满10点")){
                        UserModle modle=getActModel();
                        if(modle!=null){
                            setUserInfo(modle);
                        }
                        if(isOpendJl){
                            new EnergyEmptyDialog(getActivity(),modle);//弹出获取精力值窗口
                        }
                    }

                    // This check runs after the branches above whichever matched, so any 500
                    // message without "为空" is toasted here, including messages already toasted
                    // above; "为空" means the question has been replaced, so a new one is loaded.
                    if(!TextUtils.isEmpty(message)&&message.contains("为空")){
                        RDZToast.showToast("题目已刷新，请答下一题");
                        showLoading();
                        getQusiton();
                    }else {
                        RDZToast.showToast(message);
                    }
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                if(getActivity()==null){
                    return;
                }
                dismissLoading();
            }
        });
    }




    /**
     * A single handler for the ranking, withdraw, four mode buttons, speech switch and arena
     * views, dispatched by view id.
     */
    @OnClick({R.id.img_btn1, R.id.img_btn2, R.id.img_btn3, R.id.img_btn4,R.id.rl_rank,
            R.id.tv_take,R.id.switch1,R.id.rl_jjc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_rank:
                startActivity(new Intent(getContext(), RankListActivity.class));
                break;
            case R.id.tv_take:
                // Before the first profile arrives, tapping withdraw does nothing.
                if(uModle!=null){
                    if(uModle.getResult().getIsVip()==0){//判断是否是会员
                        shoeNoVipNumDialog();
                        return;
                    }
                    Intent intent2 = new Intent(getContext(), TakeMoneyActivity.class);
                    // The balance goes as a string; for example 12.5 becomes "12.5".
                    intent2.putExtra("money", moneyTotal + "");
                    startActivity(intent2);
                }

                break;
            // Each mode button opens the same question activity; only problemType (0–3) and the
            // title differ.
            case R.id.img_btn1://趣味
                Intent intent0 = new Intent(getContext(), AskProblemActivity.class);
                intent0.putExtra("problemType",0);
                intent0.putExtra("title","趣味答题");
                startActivity(intent0);
                break;
            case R.id.img_btn2://芝麻
                Intent intent1 = new Intent(getContext(), AskProblemActivity.class);
                intent1.putExtra("problemType",1);
                intent1.putExtra("title","芝麻猜歌");
                startActivity(intent1);
                break;
            case R.id.img_btn3://文字录入
                Intent intent2 = new Intent(getContext(), AskProblemActivity.class);
                intent2.putExtra("problemType",2);
                intent2.putExtra("title","文字录入");
                startActivity(intent2);
                break;
            case R.id.img_btn4://拼音
                Intent intent3 = new Intent(getContext(), AskProblemActivity.class);
                intent3.putExtra("problemType",3);
                intent3.putExtra("title","拼音标注");
                startActivity(intent3);
                break;
            case R.id.switch1://语音

                // Flips speech, updates the switch look and saves it, so the choice holds after a
                // restart.
                showTbas=!showTbas;
                switch1.setSelected(showTbas);
                MyConfig.getInstance().setBoolean("sp_speek",showTbas);
                break;
            case R.id.rl_jjc:
                ((MainActivity) getActivity()).setPageIndex(2);
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // While the promo video is visible, reloading is skipped, because the video's completion
        // is what loads the next question.
        if(view_video.getVisibility()==View.GONE){
            getUserInfo();
            getUserList();
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    /**
     * 获取首页 头像
     */

    private void getUserList() {
        //获取 会员
        CommonInterface.getAppUserList(1, 100, new MyModelRequestCallback<RankResult>() {
            @Override
            public void onMySuccess(RankResult model) {
                super.onMySuccess(model);
                // A missing record list leaves the strip unchanged.
                if(getContext()==null||model.getResult().getRecords()==null){
                    return;
                }
                List<RankModle> vipList=new ArrayList<>();
                for (RankModle testModle : model.getResult().getRecords()) {
                    if(!TextUtils.isEmpty(testModle.getVipTime())){
                        vipList.add(testModle);
                    }
                }
                setSocrView(vipList);
            }
        });
    }

    /**
     * 设置 头像
     * @param list
     */
    private boolean setScrView=false;
    /**
     * Sets up the auto-scrolling avatar strip once per fragment instance; later refreshes return
     * at the setScrView flag.
     */
    private void setSocrView(List<RankModle> list) {
        // An empty or null list returns before the flag is set, so a later refresh can still fill
        // the strip.
        if(list==null||list.size()==0){
            return;
        }
        if(setScrView){
            return;
        }
        MyLog.i("会员个数："+list.size());
        setScrView=true;
        // The strip scrolls vertically at the speed set by its custom layout manager, and start()
        // begins the automatic polling.
        ScrollSpeedLinearLayoutManger linearLayoutManger = new ScrollSpeedLinearLayoutManger(getContext());
        linearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        rv_auto_poll.setLayoutManager(linearLayoutManger);
        HomeAutoPollAdapter adapter = new HomeAutoPollAdapter(getContext(), list);
        rv_auto_poll.setAdapter(adapter);
        rv_auto_poll.start();
    }
    /**
     * 获取题目
     */
    private void getQusiton() {
        // Loads the next question for problemType. It stores it in qustionModle, shows its text
        // and replaces the two rows with its options.
        CommonInterface.getQustion( problemType,new MyModelRequestCallback<AppQustionResult>() {

            @Override
            public void onMySuccess(AppQustionResult model) {
                super.onMySuccess(model);
                if(getActivity()==null){
                    return;
                }
                // Clears the previous selection so no option is shown as chosen for the new
                // question.
                listAdapter.setSelInex(-1);
                qustionModle=model.getResult();
                tv_title.setText(model.getResult().getProblem());

                // Hides the loading overlay that covers the question area until the first question
                // arrives.
                rlLoading.setVisibility(View.GONE);

                List<AskSelModle> selModleList = new ArrayList<>();
                AskSelModle askQustionResult = new AskSelModle();
                askQustionResult.setId("1");
                askQustionResult.setTitle(model.getResult().getOption1());
                selModleList.add(askQustionResult);
                AskSelModle askQustionResult2 = new AskSelModle();
                askQustionResult2.setId("2");
                askQustionResult2.setTitle(model.getResult().getOption2());
                selModleList.add(askQustionResult2);

                listAdapter.setNewData(selModleList);
                // Speech is skipped when turned off or while the promo video mode is set.
                if((!showTbas)||isShowVideo){
                    MyLog.i("语音不不不不播报！");
                }else {
                    MyLog.i("语音播报拉~！");
                    myTTS.speak(model.getResult().getProblem());
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getActivity()==null){
                    return;
                }
                // Also closes the loading view opened by askQustion or by the "为空" path.
                dismissLoading();
            }
        });
    }



    /**
     *  获取用户信息
     */
    private boolean isLoadDate=false;
    /**
     * Loads the profile and then chains setUserInfo, setWxMoney and getAppInfo; it does nothing
     * while a load is running, before views are bound, or while the promo video shows.
     */
    public void getUserInfo() {
        if(isLoadDate){
            return;
        }
        if(getActivity()==null||view_video==null){
            return;
        }
        if(view_video.getVisibility()==View.VISIBLE){
            return;
        }
        // Set before the request and cleared in onFinish, so a refresh and a resume at the same
        // moment send only one request.
        isLoadDate=true;
        CommonInterface.getUserInfo( new MyModelRequestCallback<UserModle>() {

            @Override
            public void onMySuccess(UserModle o) {
                super.onMySuccess(o);
                if(getActivity()==null){
                    return;
                }
                // Must come before setWxMoney, whose success handler writes into uModle, which is
                // set here.
                setUserInfo(o);
                setWxMoney(o);
                getAppInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getContext()==null){
                    return;
                }
                // Clearing the flag in onFinish lets the next load through whether this one
                // succeeded or failed; the refresh spinner is stopped here too.
                isLoadDate=false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Keeps the new-user reward request from being sent twice; it is set before the request and
     * reset only on error, so a failed claim can be retried.
     */
    private boolean sendWXMoney=false;
    /**
     * Claims the login reward when the profile has an openId but no ban2 mark, then shows the
     * reward notice.
     */
    private void setWxMoney(UserModle o) {
        if(!TextUtils.isEmpty(o.getResult().getOpenId())&&TextUtils.isEmpty(o.getResult().getBan2())){
            if(sendWXMoney){//是否重复调用
                return;
            }
            sendWXMoney=true;
            CommonInterface.getLoginMoney( new MyModelRequestCallback<BaseModle>() {

                @Override
                public void onMySuccess(BaseModle o) {
                    super.onMySuccess(o);
                    if(getActivity()==null){
                        return;
                    }
                    // Marks the reward as claimed in the held profile, so the ban2 check fails
                    // until a new profile replaces uModle.
                    uModle.getResult().setBan2("2");
                    OneButtonNotTitleDialog dialog=new OneButtonNotTitleDialog(getActivity());
                    dialog.setTitle("温馨提示!");
                    dialog.hideCancel("确定");
                    dialog.setContent("恭喜获得0.3元新用户注册登录奖励，微信已到账!");
                    dialog.setOnItemClickListener(new OneButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                        }
                    });
                }


                @Override
                public void onError(Exception error) {
                    super.onError(error);
                    if(getActivity()==null){
                        return;
                    }
                    sendWXMoney=false;
                }

            });
        }
    }

    /**
     *  得到首页数据
     *
     * @param modle
     */
    private void setUserInfo(UserModle modle){
        // Copies the profile into the fields the screen reads, mirrors some of them into static
        // Application fields, then refreshes the counters.
        uModle =modle;
        tv_level.setText("Lv"+uModle.getResult().getLevel());
        if(!TextUtils.isEmpty(modle.getResult().getBalance())){
            // An empty balance counts as 0.
            moneyTotal = Double.valueOf(modle.getResult().getBalance());
        }else {
            moneyTotal=0;
        }

        // Empty values or values starting with "0" give 0; for example "250" gives 250, and "0"
        // gives 0 without parsing.
        if(!TextUtils.isEmpty(modle.getResult().getGoldCoin())&&!modle.getResult().getGoldCoin().startsWith("0")){
            goldNum=Integer.valueOf(modle.getResult().getGoldCoin());
        }else {
            goldNum=0;
        }

        // Energy follows the same rule as gold: empty values and values starting with "0" give 0.
        if(!TextUtils.isEmpty(modle.getResult().getEnergyValue())&&!modle.getResult().getEnergyValue().startsWith("0")){
            jlNum=Integer.valueOf(modle.getResult().getEnergyValue());
        }else {
            jlNum=0;
        }

        isVip = !(modle.getResult().getIsVip()==0);
        right_total_num =modle.getResult().getAskTotal();
        today_total_num =modle.getResult().getTodayAskNum();

        Application.jinLi=jlNum;
        // Application.rightNum gets today's answer count, not the total correct count.
        Application.rightNum=today_total_num;
        Application.level=modle.getResult().getLevel();
        Application.gold=goldNum;
        setNumView();
    }

    /**
     *  获取设置信息
     *
     */
    private void getAppInfo() {
        // Reads the server switches named in the records. Each known name switches a feature when
        // its configure value is "是". At the end it loads a question, unless the promo video is to
        // play first.
        CommonInterface.getAppInfo( "is_opend_jl",false, new MyModelRequestCallback<AppInfoResult>() {
            @Override
            public void onMySuccess(AppInfoResult model) {
                super.onMySuccess(model);
                if(getActivity()==null){
                    return;
                }

                // Records are matched by their Chinese names; unknown names are ignored, and a
                // missing name leaves its feature in its current state.
                for (AppInfo result : model.getResult().getRecords()) {
                    if(!TextUtils.isEmpty(result.getName())){
                        if(result.getName().equals("是否开启精力值按钮")){//是否开启精力值按钮
                            // An empty configure value turns the energy button off.
                            if(!TextUtils.isEmpty(result.getConfigure())&&result.getConfigure().equals("是")){
                                isOpendJl=true;
                            }else {
                                isOpendJl=false;
                            }
                        }
                        if(!TextUtils.isEmpty(result.getConfigure())&&result.getName().equals("是否显示开通会员按钮")){//是否显示开通会员按钮
                            if(result.getConfigure().equals("是")){
                                isShoeVipBtn=true;
                            }else {
                                isShoeVipBtn=false;
                            }
                        }
                        // "是" loads the bottom image, which getHomeImg may still hide; any other
                        // value hides it at once.
                        if(!TextUtils.isEmpty(result.getConfigure())&&result.getName().equals("是否显示首页底部图片")){//是否显示首页底部图片
                            if(result.getConfigure().equals("是")){
                                getHomeImg();
                            }else {
                                img_btm.setVisibility(View.GONE);
                            }
                        }

                        //是否显示视频
                        if(!TextUtils.isEmpty(result.getConfigure())&&result.getName().equals("非会员是否显示视频")){
                            // The video panel is hidden first, so it stays hidden unless a non-VIP
                            // gets a video URL from getAppVideo.
                            view_video.setVisibility(View.GONE);
                            isShowVideo=false;
                            if(result.getConfigure().equals("是")){//非会员就显示视频
                                // For example, a non-VIP with this switch set to "是" gets
                                // isShowVideo true, so no question is fetched below; the video's
                                // completion fetches it instead.
                                isShowVideo=!isVip;
                                if(!isVip){
                                    getAppVideo();
                                }

                            }

                        }
                        //是否显示首页4个按钮
                        if(!TextUtils.isEmpty(result.getConfigure())&&result.getName().equals("是否显示首页4个按钮")){
                            // "是" shows the four mode buttons in place of the inline answer list;
                            // any other non-empty value shows the list.
                            if(result.getConfigure().equals("是")){
                                view_home_ask.setVisibility(View.GONE);
                                view_home_btn.setVisibility(View.VISIBLE);
                            }else {
                                view_home_ask.setVisibility(View.VISIBLE);
                                view_home_btn.setVisibility(View.GONE);
                            }
                        }

                    }
                }
                // isShowVideo is read after the whole loop, so the record order does not matter
                // for this decision.
                if(!isShowVideo){
                    getQusiton();//加载数据
                }

            }
        });
    }

    /**
     * 获取首页底部图片 地址
     */
    private void getHomeImg() {
        // Loads the bottom banner with 13dp rounded corners, or hides it when the server has no
        // path.
        CommonInterface.getHomeImg( new MyModelRequestCallback<HomeImgModle>() {

            @Override
            public void onMySuccess(HomeImgModle o) {
                super.onMySuccess(o);
                if(getActivity()==null){
                    return;
                }

                if(o.getResult()!=null&&!TextUtils.isEmpty(o.getResult().getUploadPath())){
                    img_btm.setVisibility(View.VISIBLE);

                    int radius = ViewUtils.dp2px(13);
                    String img;
                    // Paths without an "http" prefix are served from the host's static folder; for
                    // example "a/b.png" becomes HOST + "/sys/common/static/a/b.png".
                    if(o.getResult().getUploadPath().startsWith("http")){
                        img=o.getResult().getUploadPath();
                    }else {
                        img=HttpUrl.HOST + "/sys/common/static/" + o.getResult().getUploadPath();
                    }
                    MyLog.i("图片地址："+img);
                    MultiTransformation multi = new MultiTransformation<Bitmap>(new RoundedCorners(radius));
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
                            .load(img);
                    RequestOptions requestOptions= new RequestOptions().override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
                    requestBuilder
                            .apply(RequestOptions.bitmapTransform(multi).dontAnimate())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(final Drawable  resource, Transition<? super Drawable> transition) {
                                    if(getActivity()==null){
                                        return;
                                    }
                                    // The Drawable is cast to BitmapDrawable, so this relies on
                                    // Glide giving a bitmap-backed resource for this image.
                                    Bitmap bitmap =((BitmapDrawable)resource).getBitmap();
                                    img_btm.setImageBitmap(bitmap);

                                }
                            });
                }else {
                    img_btm.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     *  获取首页 视频地址
     */
    private void getAppVideo() {
        // Plays the promo video for non-VIPs; when it ends, the panel is hidden and the first
        // question is loaded.
        CommonInterface.getAppVideo(new MyModelRequestCallback<AppVideoModle>() {

            @Override
            public void onMySuccess(AppVideoModle o) {
                super.onMySuccess(o);
                if(getActivity()==null){
                    return;
                }
                if(o.getResult()!=null&&!TextUtils.isEmpty(o.getResult().getVideoUrl())){
                    String str="";
                    // Shown before playback starts; the visible panel is what makes onResume and
                    // getUserInfo skip reloading.
                    view_video.setVisibility(View.VISIBLE);
                    if(o.getResult().getVideoUrl().startsWith("http")){
                        str=o.getResult().getVideoUrl();
                    }else {
                        // Relative video paths are resolved under the host's static folder, the
                        // same way as the banner image.
                        str= HttpUrl.HOST+"/sys/common/static/"+ o.getResult().getVideoUrl();
                    }
                    jcVideoPlayer.setUp(str, "");
                    JZVideoPlayerStandardLoopVideo.setVideoImageDisplayType(JZVideoPlayerStandardLoopVideo.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
                    jcVideoPlayer.setOnPlayerListener(new JZVideoPlayerStandardLoopVideo.OnPlayerListener() {
                        @Override
                        public void onCompletion() {
                            if(getActivity()==null){
                                return;
                            }
                            // Hiding the panel here lets later resumes reload the profile again.
                            view_video.setVisibility(View.GONE);
                            getQusiton();//加载数据
                        }
                    });
                    jcVideoPlayer.startVideo();
                }
            }

        });
    }


    /**
     * 获取App版本信息
     */
    private void getAppVersion() {
        // Checks the server version and, when it is newer, sets up the update library's dialog and
        // download.
        CommonInterface.getAppVersion( new MyModelRequestCallback<AppVersionModle>() {
            @Override
            public void onMySuccess(AppVersionModle o) {
                super.onMySuccess(o);
                if(getActivity()==null){
                    return;
                }
                // Without an APK URL or a version number there is nothing to compare or download.
                if(o.getResult()==null||TextUtils.isEmpty(o.getResult().getApkPackageUrl())||TextUtils.isEmpty(o.getResult().getVersionNum())){
                    return;
                }

                // Both versions are compared as integers; for example server "12" against local
                // "11" starts the update, and "11" against "11" does nothing.
                if(Integer.valueOf(o.getResult().getVersionNum())>Integer.valueOf(MyPackageUtil.getVersionCode())){
                    // isForced 1 makes the upgrade forced; any other value lets the user dismiss
                    // it.
                    int apkUpdateType = o.getResult().getIsForced();
                    UpdateConfiguration configuration = new UpdateConfiguration()
                            .setEnableLog(true)
                            .setJumpInstallPage(true)//下载完成后跳转安装页面
                            .setDialogImage(R.mipmap.icon_update)//自定义弹窗图片

                            .setDialogButtonColor(ContextCompat.getColor(getActivity(), R.color.main_color))
                            .setDialogButtonTextColor(Color.WHITE)
                            .setShowNotification(true)//是否显示下载条
                            //是否强制更新
                            .setForcedUpgrade(apkUpdateType == 1)
                            .setButtonClickListener(new OnButtonClickListener() {
                                @Override
                                public void onButtonClick(int id) {

                                }
                            })
                            .setOnDownloadListener(new OnDownloadListener() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void downloading(int max, int progress) {
                                    MyLog.i("下载进度max："+max+",progress:"+progress);

                                }

                                @Override
                                public void cancel() {

                                }

                                @Override//下载完成
                                public void done(File apk) {

                                }

                                @Override
                                public void error(Exception e) {
                                    MyLog.i("下载是失败"+e.getMessage());
                                    e.printStackTrace();
                                }
                            });

                    // The dialog text is the edit content with HTML tags removed; without it, the
                    // text is the app name followed by "新版本".
                    String str="新版本";
                    if(o.getResult().getEditContent()!=null){
                        str= HtmlUtil.delHTMLTag(o.getResult().getEditContent(),false);
                    }else {
                        str=getResources().getString(R.string.app_name)+str;
                    }
                    String version=o.getResult().getVersionName();
                    // Falls back to the numeric version when no version name is given.
                    if(TextUtils.isEmpty(o.getResult().getVersionName())){
                        version=o.getResult().getVersionNum();
                    }
                    String downapptUrl="";
                    if(o.getResult().getApkPackageUrl().startsWith("http")){
                         downapptUrl=o.getResult().getApkPackageUrl();
                    }else {
                        downapptUrl=HttpUrl.HOST + "/sys/common/static/" + o.getResult().getApkPackageUrl();
                    }

                    MyLog.i("下载地址："+downapptUrl);
                    DownloadManager manager = DownloadManager.getInstance(getActivity());
                    // The APK is saved under the app name plus ".apk"; download() hands control to
                    // the library, whose listener above logs progress and errors.
                    manager.setApkName(getResources().getString(R.string.app_name)+".apk")
                            .setApkUrl(downapptUrl)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            //不提示已是最新版本
                            .setShowNewerToast(false)
                            .setConfiguration(configuration)
                            .setApkVersionCode(Integer.valueOf(o.getResult().getVersionNum()))
                            .setApkVersionName(version)
                            .setApkDescription(str)
                            .download();
                }
            }

        });
    }

    /**
     * 金币增加效果
     * @param old
     * @param nowNum
     */
    private void setNumViewAnim(int old, int nowNum){
        // Steps the gold label through each whole number from old to nowNum over 600 ms; a lower
        // nowNum counts down.
        ValueAnimator textViewAnim = ValueAnimator.ofInt(old, nowNum);
        textViewAnim.setDuration(600);
        textViewAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tv_gold_num.setText(valueAnimator.getAnimatedValue().toString());
            }
        });

        textViewAnim.start();
    }
    float x=0,y=0;
    /**
     * Floats the score label up and to the left after a correct answer, then hides it and its
     * partner label when the animation ends.
     */
    private void toTop() {
        if(x==0){
            x=tv_sore.getX();
            y=tv_sore.getY();
        }
        tv_sore.setVisibility(View.VISIBLE);
        tv_sore2.setVisibility(View.VISIBLE);
        // Offsets are fractions of the parent's size: 30% of its width to the left and 40% of its
        // height upward.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT,0.0f,TranslateAnimation.RELATIVE_TO_PARENT,-0.3f,
                TranslateAnimation.RELATIVE_TO_PARENT,0.0f, TranslateAnimation.RELATIVE_TO_PARENT,-0.4f);
        mTranslateAnimation.setDuration(500);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        // Without fill-after, the view returns to its place at the end, where the listener hides
        // it.
        mTranslateAnimation.setFillAfter(false);
        mTranslateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后隐藏

                if(tv_sore!=null){
                    tv_sore.setVisibility(View.GONE);
                    tv_sore2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Only tv_sore moves; tv_sore2 is shown and hidden with it but stays in place.
        tv_sore.startAnimation(mTranslateAnimation);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player of this video class when the view is torn down, so playback does
        // not outlive the screen.
        JZVideoPlayerStandardLoopVideo.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen also stops all video playback.
        JZVideoPlayerStandardLoopVideo.releaseAllVideos();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.frag_main;
    }
}
