/*
 * Shows the user's reward-pool screen: level, gold coins, today's correct-answer progress,
 * yesterday's pool amount and an auto-scrolling list of reward records, plus buttons to claim the
 * reward and to withdraw the balance. Loading runs as a chain: getUserInfo stores the user model,
 * then getAppInfo reads named configuration records, then getAwardList feeds the scrolling list
 * through setSocrView. Alongside that chain, getAwardUserInfo only sets the claim button's text
 * and whether it can be clicked. The first lazy load and each swipe refresh start both paths. The
 * success, error and finish callbacks return early once the fragment has no activity or context,
 * so late responses leave detached views alone.
 */
package com.fenlevia.axtq.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.MainActivity;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.activity.TakeMoneyActivity;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.dialog.TwoButtonNotTitleDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppAwardResult;
import com.fenlevia.axtq.modle.AppAwardUserResult;
import com.fenlevia.axtq.modle.AppGetAward;
import com.fenlevia.axtq.modle.AppInfo;
import com.fenlevia.axtq.modle.AppInfoResult;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.widget.AutoPollAdapter;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;
import com.fenlevia.axtq.widget.ScrollSpeedLinearLayoutManger;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sd.lib.http.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AwardMoneyFragment extends BaseFragment {

    /**
     * Tag attached to the app-info request so that onDestroy can cancel it while it is in flight.
     */
    public static final String REQ_APP_INFO = "req_app_info";

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rv_auto_poll)
    AutoPollRecyclerView rv_auto_poll;

    @BindView(R.id.btn_get_money)
    QMUIRoundButton btn_get_money;
    @BindView(R.id.tv_get_task)
    TextView tv_get_task;
    @BindView(R.id.tv_level)
    TextView tv_level;//等级
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;//金币数量
    @BindView(R.id.tv_right_num)
    TextView tv_right_num;

    @BindView(R.id.tvProgress)
    ProgressBar tvProgress;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Last user model from getUserInfo; it stays null until the first success, and while it is
     * null the claim and withdraw clicks do nothing.
     */
    private UserModle uModle;

    /**
     * Gold coin count shown in tv_gold_num; empty text or text starting with "0" counts as 0, so
     * "0" and "05" both give 0, while "120" gives 120.
     */
    private int goldNum = 0;

    /**
     * Balance parsed from the user model and handed to the withdraw screen; for example "12.50" is
     * stored as 12.5, and an empty balance gives 0.
     */
    private double moneyTotal;

    /**
     * Amount from the top-banner app-info record; when it is set and is not "0", it replaces the
     * amount of every record in the scrolling list.
     */
    private String topMoney;//顶部轮播金额

    /**
     * Count of failed app-info requests; nothing here resets it, so over the fragment's life
     * failures 1 to 9 each schedule a retry and the tenth stops retrying.
     */
    private int total;

    /**
     * Set once the scrolling list has been built, so later refreshes neither rebuild it nor give
     * it new records.
     */
    private boolean setScrView = false;

    /**
     * True while a user-info request is in flight; getUserInfo returns at once while it is set, so
     * overlapping refreshes send only one request.
     */
    private boolean isLoadDate = false;

    @Override
    public void initView(View view) {
        super.initView(view);

        mActivity.setbar(viewTop);

        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.main_color)
        );

        // A refresh reloads both the claim state and the user-info chain. The spinner is stopped
        // only in getUserInfo's finish callback, so if a user-info request is already running, the
        // spinner stops when that earlier request finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getAwardUserInfo(false);
                getUserInfo();
            }
        });
    }

    /**
     * Builds the vertical auto-polling list once from the given records and starts it scrolling.
     */
    private void setSocrView(List<AppGetAward> appGetAwards) {

        // Returns before the flag is set, so an empty or null list leaves a later non-empty list
        // free to build the view.
        if (appGetAwards == null || appGetAwards.size() == 0) {

            return;
        }

        if (setScrView) {
            return;
        }

        setScrView = true;

        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        linearLayoutManager.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);

        rv_auto_poll.setLayoutManager(linearLayoutManager);
        AutoPollAdapter autoAdapter = new AutoPollAdapter(getContext(), appGetAwards);
        rv_auto_poll.setAdapter(autoAdapter);
        rv_auto_poll.start();
    }

    @OnClick({R.id.btn_get_money, R.id.tv_get_task, R.id.tv_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_money:
                /**
                 * 获取奖金
                 */
                //奖金金额
                String str_money = tv_money.getText().toString();

                // An empty amount, or one containing "--", counts as nothing to claim, so no
                // request is sent.
                if (TextUtils.isEmpty(str_money) || str_money.contains("--")) {
                    return;
                }
                if (uModle != null) {

                    // A user whose isVip is 0 gets the non-VIP dialog instead of a claim request.
                    if (uModle.getResult().getIsVip() == 0) {
                        shoeNoVipNumDialog();
                        return;
                    }
                    showLoading();
                    CommonInterface.getAwardMoney(
                            MyConfig.getInstance().getString("sp_user_id",""), new MyModelRequestCallback<AppAwardUserResult>() {

                        @Override
                        public void onMySuccess(AppAwardUserResult response) {
                            super.onMySuccess(response);
                            // A response without a claim time counts as not claimed, so the button
                            // keeps its current state.
                            if (getActivity() == null || response == null || TextUtils.isEmpty(response.getResult().getGetTime())) {
                                return;
                            }
                            // Puts the button in the same claimed state that getAwardUserInfo sets
                            // when it sees a claim time, so a refresh keeps it locked.
                            btn_get_money.setText("  已领取  ");
                            btn_get_money.setClickable(false);

                            String number = response.getResult().getGetNumber();


                            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                            dialog.setTitle("操作提示");
                            dialog.hideCancel("确定");
                            dialog.setContent("恭喜您，领取成功\n获得" + number + "元奖励");
                            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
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
                        public void onFinish() {
                            super.onFinish();

                            if (getActivity() == null) {
                                return;
                            }
                            // Hides the loading shown before the request after both success and
                            // failure, provided the activity still exists.
                            dismissLoading();
                        }
                    });
                }

                break;
            case R.id.tv_get_task:
                /**
                 * 去完成任务
                 */
                if (tv_get_task.getText().toString().equals("去完成")) {
                    // Reached only while the label reads "去完成" (go complete); once getUserInfo has
                    // set "已完成" (done) after 100 correct answers, the click does nothing.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.setPageIndex(0);
                }
                break;
            case R.id.tv_take:

                if (uModle != null) {

                    // Same VIP check as the claim button: a user whose isVip is 0 sees the dialog
                    // and is not sent to the withdraw screen.
                    if (uModle.getResult().getIsVip() == 0) {
                        shoeNoVipNumDialog();
                        return;
                    }
                    Intent intent = new Intent(getContext(), TakeMoneyActivity.class);
                    // The balance is passed as text built from the double, so 12.5 becomes "12.5"
                    // and 0 becomes "0.0".
                    intent.putExtra("money", moneyTotal + "");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

        // Starts the user-info chain and, separately, the claim-state request; neither waits for
        // the other.
        getUserInfo();

        //获取领取奖金的信息
        getAwardUserInfo(false);
    }

    /**
     * 获取用户信息
     *
     */
    public void getUserInfo() {
        // Skips the call while an earlier request is in flight; the flag is cleared only in
        // onFinish.
        if(isLoadDate)return;

        isLoadDate = true;
        CommonInterface.getUserInfo(new MyModelRequestCallback<UserModle>() {
            @Override
            public void onMySuccess(UserModle userModle) {
                super.onMySuccess(userModle);

                if (getActivity() == null) {
                    return;
                }

                uModle = userModle;
                tv_level.setText("Lv" + userModle.getResult().getLevel());

                //余额
                if (!TextUtils.isEmpty(userModle.getResult().getBalance())) {
                    // Empty text gives 0.
                    moneyTotal = Double.valueOf(userModle.getResult().getBalance());
                } else {
                    moneyTotal = 0;
                }

                //金币数量
                if(!TextUtils.isEmpty(userModle.getResult().getGoldCoin()) && !userModle.getResult().getGoldCoin().startsWith("0")){
                    goldNum = Integer.valueOf(userModle.getResult().getGoldCoin());
                }else{
                    goldNum = 0;
                }
                tv_gold_num.setText(goldNum+"");

                tv_right_num.setText(userModle.getResult().getTodayAskRightNum()+"");
                // The correct-answer count drives both the label and the progress bar; at 100 or
                // more the task label becomes "已完成", which turns off the page switch in
                // onViewClicked.
                tvProgress.setProgress(userModle.getResult().getTodayAskRightNum());
                if(userModle.getResult().getTodayAskRightNum() >= 100){
                    tv_get_task.setText("已完成");
                }

                // App info is requested only after the user model has been stored.
                getAppInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //如果已经被销毁了
                if(getContext()==null){
                    return;
                }

                // The flag is cleared only while the fragment still has a context; after that it
                // stays set, and later getUserInfo calls return at once.
                isLoadDate = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取app 信息
     */
    private void getAppInfo() {

        // Passing REQ_APP_INFO as the tag lets onDestroy cancel this request.
        CommonInterface.getAppInfo(REQ_APP_INFO, false,new MyModelRequestCallback<AppInfoResult>() {

            @Override
            public void onMySuccess(final AppInfoResult result) {
                super.onMySuccess(result);

                if (getActivity() == null) {
                    return;
                }

                // Records are matched by exact name. The yesterday pool total goes to tv_money
                // with the "元" suffix, and the banner amount goes to topMoney. The show-VIP-button
                // flag becomes true only for the value "是" (yes).
                List<AppInfo> infos = result.getResult().getRecords();
                for (AppInfo info :
                        infos) {
                    if(info.getName().equals("昨日奖金池总金额")){
                        tv_money.setText(info.getConfigure()+"元");
                    }else if(info.getName().equals("奖金池顶部喇叭轮播金额")){
                        topMoney = info.getConfigure();
                    }else if(info.getName().equals("是否显示开通会员按钮")){
                        if(info.getConfigure().equals("是")){
                            isShoeVipBtn = true;
                        }else{
                            isShoeVipBtn = false;
                        }
                    }
                }

                // The award list is loaded only after topMoney has been read, because getAwardList
                // uses it to rewrite amounts.
                getAwardList();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getActivity() == null) {
                    return;
                }

                // Each failure adds to total. While total is below 10, another attempt is posted
                // five seconds later on a new Handler, and the posted task checks the activity
                // again before it runs.
                total++;
                //5 秒后 再取一次数据
                if (total < 10) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            getAppInfo();
                        }
                    }, 5 * 1000);
                }
            }
        });
    }

    /**
     * 获取中奖用户信息
     */
    private void getAwardList(){
        CommonInterface.getAwardList(new MyModelRequestCallback<AppAwardResult>() {
            @Override
            public void onMySuccess(AppAwardResult response) {
                super.onMySuccess(response);
                if (getActivity() == null) {
                    return;
                }
                List<AppGetAward> appGetAwards = new ArrayList<>();

                List<AppGetAward> awards = response.getResult().getRecords();
                for (AppGetAward award :
                        awards) {
                    // Keeps only records that have a claim time. With topMoney "50" every kept
                    // record shows 50, while an empty or "0" topMoney leaves each record's amount
                    // as received.
                    if(!TextUtils.isEmpty(award.getGetTime())){
                        if(!TextUtils.isEmpty(topMoney) && !topMoney.equals("0")){
                            award.setGetNumber(topMoney);
                        }
                        appGetAwards.add(award);
                    }
                }
                // Records arriving after the list has been built are ignored by setSocrView.
                setSocrView(appGetAwards);
            }
        });
    }


    /**
     * 获取奖金信息
     */
    private void getAwardUserInfo(final boolean isClick) {
        CommonInterface.getAwardUserInfo(MyConfig.getInstance().getString("sp_user_id",""), new MyModelRequestCallback<AppAwardUserResult>() {

            @Override
            public void onStart() {
                super.onStart();
                // Shows loading only when isClick is true; the callers here always pass false.
                if (isClick) {
                    showLoading();
                }
            }

            @Override
            public void onMySuccess(AppAwardUserResult appAwardUserResult) {
                super.onMySuccess(appAwardUserResult);
                if (getActivity() == null) {
                    return;
                }
                if (appAwardUserResult.getResult() != null) {

                    // With isClick true, a non-null result leaves the button unchanged, and only a
                    // null result updates it.
                    if (!isClick) {
                        // A claim time means the reward has already been taken; without one the
                        // button is enabled with "领取奖励" (claim reward).
                        if (appAwardUserResult.getResult() != null && !TextUtils.isEmpty(appAwardUserResult.getResult().getGetTime())) {
                            btn_get_money.setClickable(false);
                            btn_get_money.setText("  已领取  ");
                        } else {
                            btn_get_money.setClickable(true);
                            btn_get_money.setText("领取奖励");
                        }
                    }
                } else {
                    // No result at all disables the button with "暂无奖励" (no reward yet).
                    btn_get_money.setClickable(false);
                    btn_get_money.setText("暂无奖励");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() == null) {
                    return;
                }
                // Runs after every outcome, even when no loading indicator was shown.
                dismissLoading();
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.frag_award_money;
    }

    @Override
    public void onDestroy() {
        // Cancels the tagged app-info request before the base class tears down.
        RequestManager.getInstance().cancelTag(REQ_APP_INFO);
        super.onDestroy();
    }
}
