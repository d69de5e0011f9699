/*
 * Runs a two-option quiz screen: it loads the user's profile and a question from the server, shows
 * the question with two answer rows, and sends the tapped row as the answer. On resume,
 * getUserInfo fills the counters and the shared Application fields through setUserInfo. It then
 * calls getAppInfo, which reads the feature switches and calls getQusiton for a question, while
 * getUserList fills a scrolling list of members alongside. A tap must pass the VIP and energy
 * checks before askQustion runs, and both a correct and a wrong answer refresh the user data and
 * fetch the next question. The switch1 toggle, stored under "sp_speek", controls both the result
 * sounds and the spoken reading of each question.
 */
package com.fenlevia.axtq.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.HomeAskListAdapter;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.dialog.EnergyEmptyDialog;
import com.fenlevia.axtq.dialog.OneButtonNotTitleDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.HttpUrl;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppInfo;
import com.fenlevia.axtq.modle.AppInfoResult;
import com.fenlevia.axtq.modle.AppQustionResult;
import com.fenlevia.axtq.modle.AskSelModle;
import com.fenlevia.axtq.modle.HomeImgModle;
import com.fenlevia.axtq.modle.HomeQustionModle;
import com.fenlevia.axtq.modle.RankModle;
import com.fenlevia.axtq.modle.RankResult;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.MyTTS;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.SoundPlayUtils;
import com.fenlevia.axtq.util.ViewUtils;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;
import com.fenlevia.axtq.widget.HomeAutoPollAdapter;
import com.fenlevia.axtq.widget.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.List;

/**
 * uModle and qustionModle stay null until their first server reply, so the handlers that read them
 * check for null first.
 */
public class AskProblemActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_right_num)
    TextView tv_right_num;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_sore)
    TextView tv_sore;
    @BindView(R.id.tv_sore2)
    TextView tv_sore2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch1)
    ImageView switch1;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rv_auto_poll)
    AutoPollRecyclerView rv_auto_poll;
    @BindView(R.id.img_btm)
    ImageView img_btm;
    @BindView(R.id.rcv_ask)
    RecyclerView rcvAsk;


    private HomeAskListAdapter listAdapter;
    /**
     * Speaks the problem text of each loaded question while showTbas is on.
     */
    private MyTTS myTTS;
    /**
     * The current question; its id is sent with the chosen answer. It is null until getQusiton
     * first succeeds.
     */
    private HomeQustionModle qustionModle;
    private UserModle uModle;
    /**
     * The sound and speech flag, loaded from "sp_speek" with true as the default and flipped by
     * switch1.
     */
    private boolean showTbas;
    /**
     * The server's askTotal, shown as the cumulative count of correct answers.
     */
    private int right_total_num;
    /**
     * The server's count of today's answers; for non-VIP users it limits how many questions they
     * may answer.
     */
    private int today_total_num;
    private double moneyTotal;//用户的钱数
    private boolean isVip = false;
    /**
     * The target value of the gold counter animation in setNumView.
     */
    private int goldNum = 0;
    /**
     * The energy value parsed from the profile; VIP taps are blocked while it is 0 or below.
     */
    private int jlNum = 0;
    /**
     * Set from the app config in getAppInfo; it chooses which dialog appears when energy runs out.
     */
    private boolean isOpendJl = false;
    /**
     * The intent extra "problemType", default 0, passed to getQustion to pick the kind of
     * question.
     */
    private int problemType = 0;


    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        // The caller chooses the question category here; without the extra, type 0 is requested.
        problemType = getIntent().getIntExtra("problemType", 0);
        String title = getIntent().getStringExtra("title");
        ViewUtils.setTextView(titleBar, title);
        myTTS = new MyTTS(this);
        // Set up here, before any answer can be submitted, because the askQustion callbacks play
        // sounds through it.
        SoundPlayUtils.init(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh reloads only the profile and the member list. A new question still
        // follows, because a successful getUserInfo calls getAppInfo, which calls getQusiton.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Returns at once if a profile request is already in flight, so repeated pulls do
                // not stack requests.
                getUserInfo();
                getUserList();
            }
        });

        rcvAsk.setLayoutManager(new LinearLayoutManager(AskProblemActivity.this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new HomeAskListAdapter(this);
        listAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        rcvAsk.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String title = listAdapter.getData().get(position).getTitle();
                // The placeholder rows hold " ", which is not empty, so they pass this test.
                // Before the first question loads, the qustionModle null check below is what stops
                // a submission.
                if (!TextUtils.isEmpty(title)) {
                    // Non-VIP users are blocked once today's count reaches 4. For example, 3 still
                    // lets the tap through, while 4 shows the "not activated" dialog.
                    if (!isVip && today_total_num >= 4) {
                        shoeNoVipNumDialog();
                        return;
                    }

                    // VIP users also need positive energy. When it is 0 or below, the config flag
                    // decides between the energy dialog and a plain notice telling the user to
                    // contact the administrator.
                    if (isVip && jlNum <= 0) {
                        if (isOpendJl) {
                            new EnergyEmptyDialog(AskProblemActivity.this, uModle);


                        } else {
                            OneButtonNotTitleDialog dialog = new OneButtonNotTitleDialog(AskProblemActivity.this);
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
                    if (qustionModle != null) {
                        // Highlights the tapped row before the request; getQusiton resets the
                        // highlight to -1 when the next question arrives.
                        listAdapter.setSelInex(position);
                        // The option text, not the row id, is sent as the answer.
                        askQustion(qustionModle.getId(), listAdapter.getData().get(position).getTitle());
                    }

                } else {
                    MyLog.i("点击了000000000000");
                }
            }
        });

        // Two blank rows with ids "1" and "2" keep the answer area laid out until the first
        // question replaces them.
        List<AskSelModle> askSelModles = new ArrayList<>();
        AskSelModle modle = new AskSelModle();
        modle.setId("1");
        modle.setTitle(" ");
        askSelModles.add(modle);
        AskSelModle modle2 = new AskSelModle();
        modle2.setId("2");
        modle2.setTitle(" ");
        askSelModles.add(modle2);
        listAdapter.setNewData(askSelModles);
        // -1 means no row is highlighted.
        listAdapter.setSelInex(-1);
        showTbas = MyConfig.getInstance().getBoolean("sp_speek", true);
        switch1.setSelected(showTbas);
    }

    /**
     * Posts to the UI thread because it updates views. tv_gold_num must already hold an integer
     * string, or Integer.valueOf throws.
     */
    private void setNumView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_right_num.setText("累计答对:" + right_total_num);
                tv_total.setText("" + today_total_num);
                // Counts up from the number on screen to the new total. For example, "120" on
                // screen and goldNum 130 animates 120 to 130.
                setNumViewAnim(Integer.valueOf(tv_gold_num.getText().toString()), goldNum);
                MyLog.i("精力值:" + jlNum);

            }
        });

    }

    /**
     * Submits the chosen option for question id. The loading overlay is shown in onStart and
     * hidden in onFinish, unless the activity is finishing.
     */
    private void askQustion(String id, String answer) {
        CommonInterface.askQustion(id, answer, new MyModelRequestCallback<UserModle>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(UserModle result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    RDZToast.showToast("回答正确");
                    // Plays the score pop-up animation on tv_sore.
                    toTop();
                    if (showTbas) {
                        SoundPlayUtils.play(2);
                    }
                    // Updates the counters from the returned profile first, then loads the next
                    // question.
                    setUserInfo(result);
                    getQusiton();
                }
            }

            @Override
            public void onMyErrorStatus(int code, String result) {
                super.onMyErrorStatus(code, result);
                if (!isFinishing()) {
                    // Only status 500 is handled in this override; other codes get no handling
                    // specific to this screen.
                    if (code == 500) {
                        // A message containing "答案错误" (wrong answer) still brings fresh user data
                        // from getActModel when present, shows the message, and moves on to the
                        // next question.
                        if (!TextUtils.isEmpty(result) && result.contains("答案错误")) {
                            if (showTbas) {
                                SoundPlayUtils.play(1);
                            }
                            UserModle modle = this.getActModel();
                            if (modle != null) {
                                setUserInfo(modle);
                            }
                            RDZToast.showToast(result);
                            getQusiton();
                        } else if (!TextUtils.isEmpty(result) && result.contains("精力值不满10点")) {
                            UserModle modle = this.getActModel();
                            if (modle != null) {
                                setUserInfo(modle);
                            }

                            if (isOpendJl) {
                                new EnergyEmptyDialog(AskProblemActivity.this, modle);
                            }
                        }
                        // A message containing "为空" (is empty) means the question is gone, so a
                        // new one is fetched. Any other 500 message is shown as a toast.
                        if (!TextUtils.isEmpty(result) && result.contains("为空")) {
                            RDZToast.showToast("题目已刷新，请答下一题");
                            showLoading();
                            getQusiton();
                        } else {
                            RDZToast.showToast(result);
                        }

                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the profile, which chains on to the app config and a fresh question,
        // and reloads the member list.
        this.getUserInfo();
        this.getUserList();
    }

    private void getUserList() {

        // Requests page 1 with up to 100 ranking records.
        CommonInterface.getAppUserList(1, 100, new MyModelRequestCallback<RankResult>() {

            @Override
            public void onMySuccess(RankResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    if (result.getResult().getRecords() != null) {
                        List<RankModle> mlist = new ArrayList<>();
                        for (RankModle modle : result.getResult().getRecords()) {
                            // Keeps only records with a non-empty vipTime, so only members show in
                            // the scrolling list.
                            if (!TextUtils.isEmpty(modle.getVipTime())) {
                                mlist.add(modle);
                            }
                        }
                        setSocrView(mlist);
                    }
                }
            }
        });
    }

    /**
     * Becomes true once the auto-scrolling list has been built.
     */
    private boolean setScrView = false;

    private void setSocrView(List<RankModle> mlist) {
        if (mlist != null && mlist.size() != 0) {
            // After the first non-empty load, later calls return here, so the list keeps the
            // members from that first load.
            if (setScrView) {
                return;
            }
            MyLog.i("会员个数：" + mlist.size());
            setScrView = true;
            ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The custom layout manager is set before the adapter and start(), so scrolling begins
            // with it in place.
            rv_auto_poll.setLayoutManager(linearLayoutManager);
            HomeAutoPollAdapter autoPollAdapter = new HomeAutoPollAdapter(this, mlist);
            rv_auto_poll.setAdapter(autoPollAdapter);
            rv_auto_poll.start();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_ask_problem;
    }


    @OnClick({R.id.img_back, R.id.tv_take, R.id.switch1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_take:
                // Before the first profile arrives, uModle is null and the tap does nothing.
                if (uModle != null) {
                    if (uModle.getResult().getIsVip() == 0) {
                        shoeNoVipNumDialog();
                    } else {
                        Intent intent = new Intent(AskProblemActivity.this, TakeMoneyActivity.class);
                        // Passes the balance as a string; for example, 12.5 becomes "12.5".
                        intent.putExtra("money", moneyTotal + "");
                        startActivity(intent);
                    }
                }

                break;
            case R.id.switch1:
                // The new value is stored at once, so it survives the next launch and affects
                // sounds and speech right away.
                showTbas = !showTbas;
                switch1.setSelected(showTbas);
                MyConfig.getInstance().setBoolean("sp_speek", showTbas);
                break;
        }
    }

    /**
     * Filled from the app config; it decides whether the dialog offers an "open" button that leads
     * to PayCodeActivity.
     */
    protected boolean isShoeVipBtn = false;

    protected void shoeNoVipNumDialog() {
        final OneButtonNotTitleDialog dialog = new OneButtonNotTitleDialog(AskProblemActivity.this);
        dialog.setTitle("温馨提示!");
        // With the flag set, the dialog shows two buttons; without it, only a confirm button.
        if (isShoeVipBtn) {
            dialog.setButton("去开通", "确定");
        } else {
            dialog.hideCancel("确定");
        }
        dialog.setContent("您尚未开通正式版!");
        dialog.setOnItemClickListener(new OneButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                // Only the "open" variant navigates; the plain variant just closes.
                if (isShoeVipBtn) {
                    startActivity(new Intent(AskProblemActivity.this, PayCodeActivity.class));
                }
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    /**
     * Loads the next question of problemType and swaps its two options into the list.
     */
    private void getQusiton() {

        CommonInterface.getQustion(problemType, new MyModelRequestCallback<AppQustionResult>() {


            @Override
            public void onMySuccess(AppQustionResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // Clears the highlight left from the previous answer.
                    listAdapter.setSelInex(-1);
                    qustionModle = result.getResult();
                    tv_title.setText(result.getResult().getProblem());
                    // Hides the loading overlay once a real question is on screen.
                    rlLoading.setVisibility(View.GONE);
                    List<AskSelModle> askSelModles = new ArrayList<>();
                    AskSelModle modle = new AskSelModle();
                    modle.setId("1");
                    modle.setTitle(result.getResult().getOption1());
                    askSelModles.add(modle);
                    AskSelModle modle2 = new AskSelModle();
                    modle2.setId("2");
                    modle2.setTitle(result.getResult().getOption2());
                    askSelModles.add(modle2);
                    // Replaces the blank placeholder rows with option1 and option2, keeping ids
                    // "1" and "2".
                    listAdapter.setNewData(askSelModles);
                    if (showTbas) {
                        // Reads the question aloud only when sound is enabled.
                        myTTS.speak(result.getResult().getProblem());
                    }
                }
            }

            @Override
            public void onMyErrorStatus(int code, String result) {
                super.onMyErrorStatus(code, result);
                if (!isFinishing()) {
                    if (code == 500) {
                        // When there are no questions of this type, a single-button dialog is
                        // shown, and both of its callbacks close the screen.
                        if (!TextUtils.isEmpty(result) && result.contains("没有该类型题目")) {
                            final OneButtonNotTitleDialog dialog = new OneButtonNotTitleDialog(AskProblemActivity.this);
                            dialog.setTitle("温馨提示!");
                            dialog.hideCancel("知道了");
                            dialog.setContent(result);
                            dialog.setOnItemClickListener(new OneButtonNotTitleDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    dialog.hide();
                                    finish();
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    dialog.hide();
                                    finish();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });
    }


    /**
     * Set while a profile request is in flight; getUserInfo ignores calls until onFinish clears
     * it.
     */
    private boolean isLoadDate = false;

    public void getUserInfo() {
        if (isLoadDate) {
            return;
        }
        isLoadDate = true;
        CommonInterface.getUserInfo(new MyModelRequestCallback<UserModle>() {

            @Override
            public void onMySuccess(UserModle result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    setUserInfo(result);
                    // Every successful profile load chains to getAppInfo, and so to a new
                    // question.
                    getAppInfo();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (!isFinishing()) {
                    // Clears the guard and stops the refresh spinner after success or failure, as
                    // long as the screen is still open.
                    isLoadDate = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Caches the profile and turns its string fields into numbers for the counters and the tap
     * checks.
     */
    private void setUserInfo(UserModle uModle) {
        this.uModle = uModle;
        tv_level.setText("Lv" + uModle.getResult().getLevel());
        // An empty balance string is taken as 0.00. A non-numeric string makes Double.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(uModle.getResult().getBalance())) {
            moneyTotal = Double.valueOf(uModle.getResult().getBalance());
        } else {
            moneyTotal = 0.00;
        }
        // A gold value starting with "0" counts as 0. For example, "0" gives 0 and "150" gives
        // 150. A non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(uModle.getResult().getGoldCoin()) && !uModle.getResult().getGoldCoin().startsWith("0")) {
            goldNum = Integer.valueOf(uModle.getResult().getGoldCoin());
        } else {
            goldNum = 0;
        }
        if (!TextUtils.isEmpty(uModle.getResult().getEnergyValue()) && !uModle.getResult().getEnergyValue().startsWith("0")) {
            jlNum = Integer.valueOf(uModle.getResult().getEnergyValue());
        } else {
            jlNum = 0;
        }
        // Any non-zero isVip value counts as VIP.
        isVip = uModle.getResult().getIsVip() != 0;
        right_total_num = uModle.getResult().getAskTotal();
        today_total_num = uModle.getResult().getTodayAskNum();
        // These static fields on Application hold the latest energy, today's count, level and gold
        // for other screens.
        Application.jinLi = jlNum;
        Application.rightNum = today_total_num;
        Application.level = uModle.getResult().getLevel();
        Application.gold = goldNum;
        // The counters are redrawn only after all fields above are updated.
        setNumView();
    }

    private void getAppInfo() {
        // Fetches the config records and applies the three switches by their display names.
        CommonInterface.getAppInfo("is_opend_jl", false, new MyModelRequestCallback<AppInfoResult>() {
            @Override
            public void onMySuccess(AppInfoResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // The question request starts here, before the loop below reads the switches.
                    getQusiton();
                    for (AppInfo info : result.getResult().getRecords()) {
                        if (!TextUtils.isEmpty(info.getName())) {
                            // "是否开启精力值按钮" (whether the energy button is enabled) sets isOpendJl to
                            // true only when its value is exactly "是" (yes).
                            if (info.getName().equals("是否开启精力值按钮")) {
                                if (!TextUtils.isEmpty(info.getConfigure()) && info.getConfigure().equals("是")) {
                                    isOpendJl = true;
                                } else {
                                    isOpendJl = false;
                                }
                            }
                            // "是否显示开通会员按钮" (whether to show the open-membership button) sets
                            // isShoeVipBtn, and only when a value is present.
                            if (!TextUtils.isEmpty(info.getConfigure()) && info.getName().equals("是否显示开通会员按钮")) {
                                isShoeVipBtn = info.getConfigure().equals("是");
                            }
                            // "是否显示首页底部图片" (whether to show the home bottom image) loads the image
                            // when it is "是" and hides the image view otherwise.
                            if (!TextUtils.isEmpty(info.getConfigure()) && info.getName().equals("是否显示首页底部图片")) {
                                if (info.getConfigure().equals("是")) {
                                    getHomeImg();
                                } else {
                                    img_btm.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void getHomeImg() {
        CommonInterface.getHomeImg(new MyModelRequestCallback<HomeImgModle>() {
            @Override
            public void onMySuccess(HomeImgModle result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // A missing result or an empty path hides the image.
                    if (result.getResult() != null && !TextUtils.isEmpty(result.getResult().getUploadPath())) {
                        img_btm.setVisibility(View.VISIBLE);
                        // The corner radius is 13dp converted to pixels.
                        int bt2px = ViewUtils.dp2px(13);
                        String img;
                        // Absolute URLs are used as they are. A relative path such as "a/b.png"
                        // becomes HttpUrl.HOST + "/sys/common/static/a/b.png".
                        if (result.getResult().getUploadPath().startsWith("http")) {
                            img = result.getResult().getUploadPath();
                        } else {
                            img = HttpUrl.HOST + "/sys/common/static/" + result.getResult().getUploadPath();
                        }
                        MyLog.i("图片地址：" + img);
                        MultiTransformation multi = new MultiTransformation<>(
                                new RoundedCorners(bt2px));
                        RequestBuilder<Drawable> builder = Glide.with(AskProblemActivity.this).load(img);
                        final RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        builder.apply(RequestOptions.bitmapTransform(multi).dontAnimate()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable img, Transition<? super Drawable> transition) {
                                if (!isFinishing()) {
                                    // The cast expects Glide to deliver a BitmapDrawable for this
                                    // request.
                                    BitmapDrawable d = (BitmapDrawable) img;
                                    Bitmap bitmap = d.getBitmap();
                                    img_btm.setImageBitmap(bitmap);
                                }
                            }
                        });
                    } else {
                        img_btm.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Animates an integer from start to end and writes each step into tv_gold_num.
     */
    private void setNumViewAnim(int start, int end) {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        // The count finishes in 600 ms, whatever the size of the jump.
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override

            public void onAnimationUpdate(ValueAnimator animation) {

                tv_gold_num.setText(animation.getAnimatedValue().toString());

            }

        });
        valueAnimator.start();
    }

    float x = 0;
    float y = 0;

    /**
     * 显示得分提示并向上平移后隐藏
     */

    private void toTop() {

        if (x == 0) {
            x = tv_sore.getX();
            y = tv_sore.getY();
        }
        tv_sore.setVisibility(View.VISIBLE);
        tv_sore2.setVisibility(View.VISIBLE);
        // Moves the view to -0.3 of the parent size on both axes, that is up and to the left. For
        // example, a 1000px wide parent gives a shift of 300px to the left.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                -0.3f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -0.3f);
        animation.setDuration(700);
        // 设置循环模式
        animation.setRepeatMode(Animation.REVERSE);
        // The view springs back to its place at the end; the end listener then hides both score
        // labels.
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Guards against the view being cleared by the time the animation ends.
                if (null != tv_sore) {
                    tv_sore.setVisibility(View.GONE);
                    tv_sore2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Only tv_sore is animated; tv_sore2 is shown and hidden along with it.
        tv_sore.startAnimation(animation);
    }
}
