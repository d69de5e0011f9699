/*
 * Drives the account screen: it loads the user's profile and remote app settings, shows balance,
 * gold coins and energy values, and routes taps to withdrawal, gold-to-money exchange, logout,
 * help, about and WeChat binding. Data arrives through getUserInfo and getAppInfo, which run on
 * the first lazy load, on pull-to-refresh and on resume after the withdrawal screen was opened.
 * Their callbacks fill shared fields such as uModle, moneyTotal and exchangeRate, which the click
 * handlers read later. setUserInfo turns a UserModle into view text and cached numbers, and it is
 * reused after an exchange and after WeChat binding. The withdrawal amount grid is built locally
 * in initView, and the selected entry's index lives in exchangePos.
 */
package com.fenlevia.axtq.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlevia.axtq.MainActivity;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.activity.AboutActivity;
import com.fenlevia.axtq.activity.EnergyRecordActivity;
import com.fenlevia.axtq.activity.FaceBackActivity;
import com.fenlevia.axtq.activity.TakeMoneyActivity;
import com.fenlevia.axtq.adapter.AppExchangeAdapter;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.dialog.ChangeMoneyDialog;
import com.fenlevia.axtq.dialog.TwoButtonNotTitleDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppExchangeModle;
import com.fenlevia.axtq.modle.AppInfo;
import com.fenlevia.axtq.modle.AppInfoResult;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.util.GlideImgManager;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sd.lib.http.RequestManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeFragment extends BaseFragment {

    /**
     * Filled in getAppInfo with the configure value of the record named "金币转金额描述".
     */
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_level)
    TextView tv_level;//用户等级
    @BindView(R.id.tv_id)
    TextView tv_id;//用户ID
    @BindView(R.id.tv_name)
    TextView tv_name;//用户昵称
    @BindView(R.id.tv_band)
    TextView tv_band;//绑定微信按钮
    @BindView(R.id.tv_get_task)
    TextView tv_get_task;//领取任务按钮
    @BindView(R.id.tv_current_money)
    TextView tv_current_money;//当前金额
    @BindView(R.id.tv_money_total)
    TextView tv_money_total;//金额总计
    @BindView(R.id.tv_jinbi_total)
    TextView tv_jinbi_total;
    @BindView(R.id.civ_user_avatar)
    QMUIRadiusImageView avatar;//用户头像
    @BindView(R.id.rcv_num)
    RecyclerView rcvNum;
    /**
     * Backed by the same xchangeList instance, so selection flags changed in the list show up
     * after notifyDataSetChanged.
     */
    private AppExchangeAdapter exchangeAdapter;
    private List<AppExchangeModle> xchangeList = new ArrayList<>();
    /**
     * Index into xchangeList of the selected withdrawal amount; it starts at 0, matching the "1元"
     * entry that initView creates already selected.
     */
    private int exchangePos = 0;
    /**
     * Set when TakeMoneyActivity is launched so that onResume reloads user and app info on return;
     * onResume then clears it.
     */
    private boolean getNewData = false;
    /**
     * Makes getUserInfo skip a new call while a request is in flight; it is cleared in that
     * request's onFinish.
     */
    private boolean isLoadDate = false;

    /**
     * WeChat openid from the last profile; while it is empty, a tap on tv_band starts binding.
     */
    private String opend_id;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_jl_num)
    TextView tv_jl_num;
    @BindView(R.id.tvProgress)
    ProgressBar tvProgress;
    @BindView(R.id.tv_jinli_record)
    TextView tv_jinli_record;
    @BindView(R.id.tv_take_jinli)
    TextView tv_take_jinli;

    @Override
    public void initView(View view) {
        super.initView(view);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh reloads both sources, but only getUserInfo's onFinish stops the spinner.
        // If a user-info request is already running, the new call is skipped and the spinner stops
        // when the running one finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout
                .OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
                getAppInfo(false);
            }
        });


        // Four columns, so the ten amounts fill three rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rcvNum.setLayoutManager(manager);
        exchangeAdapter = new AppExchangeAdapter(getActivity());
        rcvNum.setAdapter(exchangeAdapter);
        // The first entry starts selected to agree with exchangePos = 0.
        AppExchangeModle modle = new AppExchangeModle();
        modle.setMoney("1");
        modle.setName("1元");
        modle.setSel(true);

        AppExchangeModle modle_2 = new AppExchangeModle();
        modle_2.setMoney("2");
        modle_2.setName("2元");

        AppExchangeModle modle_3 = new AppExchangeModle();
        modle_3.setMoney("3");
        modle_3.setName("3元");

        AppExchangeModle modle_5 = new AppExchangeModle();
        modle_5.setMoney("5");
        modle_5.setName("5元");

        AppExchangeModle modle_10 = new AppExchangeModle();
        modle_10.setMoney("10");
        modle_10.setName("10元");
        AppExchangeModle modle_20 = new AppExchangeModle();
        modle_20.setMoney("20");
        modle_20.setName("20元");

        AppExchangeModle modle_50 = new AppExchangeModle();
        modle_50.setMoney("50");
        modle_50.setName("50元");

        AppExchangeModle modle_80 = new AppExchangeModle();
        modle_80.setMoney("80");
        modle_80.setName("80元");

        AppExchangeModle modle_100 = new AppExchangeModle();
        modle_100.setMoney("100");
        modle_100.setName("100元");

        AppExchangeModle modle_200 = new AppExchangeModle();
        modle_200.setMoney("200");
        modle_200.setName("200元");

        xchangeList.add(modle);
        xchangeList.add(modle_2);
        xchangeList.add(modle_3);
        xchangeList.add(modle_5);
        xchangeList.add(modle_10);
        xchangeList.add(modle_20);
        xchangeList.add(modle_50);
        xchangeList.add(modle_80);
        xchangeList.add(modle_100);
        xchangeList.add(modle_200);

        exchangeAdapter.setNewData(xchangeList);
        exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every flag is cleared, then the tapped entry is
                // marked. For example, tapping position 4 selects the "10" entry and sets
                // exchangePos to 4.
                for (AppExchangeModle modle : xchangeList) {
                    modle.setSel(false);
                }
                exchangePos = position;
                xchangeList.get(position).setSel(true);
                exchangeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_me;
    }

    /**
     * Cached by setUserInfo and getAppInfo for the click handlers. exchangeRate stays null until a
     * config response contains the rate record.
     */
    private UserModle uModle;
    private int goldNum;
    private Double moneyTotal;
    private String exchangeRate;
    private int jlNum;

    @OnClick({R.id.rl_help, R.id.tv_get_task, R.id.tv_change_money, R.id.rl_about, R.id.tv_take_jinli, R.id.btn_take_money, R.id.rl_out, R.id.tv_band, R.id.tv_jinli_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Users whose isVip is 0 get the non-VIP dialog. Nothing happens before the profile
            // has loaded, because uModle is still null.
            case R.id.tv_take_jinli:
                if (uModle != null) {
                    if (uModle.getResult().getIsVip() == 0) {
                        shoeNoVipNumDialog();
                        return;
                    } else {
                        setAdInfo(uModle);
                    }
                }
                break;
            case R.id.rl_out:
                // Logout confirmation. On OK the quit request is sent and the dialog is hidden at
                // once. exitApp is called from onFinish, so it runs whether the request succeeds
                // or fails.
                final TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                dialog.setTitle("操作提示");
                dialog.setContent("确定退出登录?");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        CommonInterface.userQuit(new MyModelRequestCallback<BaseModle>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                MeFragment.this.showMsgLoading("正在退出..");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The callback can arrive after the fragment is detached, hence
                                // the null check; the cast requires the host activity to be
                                // MainActivity.
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).exitApp();
                                    dismissLoading();
                                }
                            }
                        });
                        dialog.hide();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            //选择提现
            case R.id.btn_take_money:
                // The displayed text serves as a loaded check: empty text, or text containing
                // "--", means no balance has been shown yet, so the tap is ignored.
                String money = tv_money_total.getText().toString();
                if (TextUtils.isEmpty(money) || money.contains("--")) {
                    return;
                }
                if (uModle != null) {
                    if (uModle.getResult().getIsVip() == 0) {
                        shoeNoVipNumDialog();
                    } else {
                        // The balance is compared against the selected amount. With a balance of
                        // 2.5 and "3" selected, the shortage toast appears; with "2" selected,
                        // TakeMoneyActivity opens with the balance, the account number and name,
                        // and the selected amount as extras.
                        int exchangeNum = Integer.valueOf(xchangeList.get(exchangePos).getMoney());
                        if (moneyTotal >= exchangeNum) {
                            getNewData = true;
                            Intent intent = new Intent(getContext(), TakeMoneyActivity.class);
                            intent.putExtra("money", moneyTotal + "");
                            intent.putExtra("num", uModle.getResult().getAliNum());
                            intent.putExtra("name", uModle.getResult().getAliName());
                            intent.putExtra("sel_money", exchangeAdapter.getData().get(exchangePos).getMoney());
                            startActivity(intent);
                        } else {
                            RDZToast.showToast("金额不足！");
                        }
                    }
                }
                break;
            //进入精力获取记录
            case R.id.tv_jinli_record:
                startActivity(new Intent(getContext(), EnergyRecordActivity.class));
                break;
            //金币兑换金额
            case R.id.tv_change_money:
                // Same placeholder check as the withdrawal branch, applied to the gold text.
                String goldTotal = tv_jinbi_total.getText().toString();

                if (TextUtils.isEmpty(goldTotal) || goldTotal.contains("--")) {
                    return;
                }
                if (uModle != null) {
                    if (uModle.getResult().getIsVip() == 0) {
                        shoeNoVipNumDialog();
                    } else {
                        String gold = tv_jinbi_total.getText().toString();

                        // setUserInfo writes "0" for zero or missing coins, so this test catches
                        // the no-coins case.
                        if (TextUtils.isEmpty(gold) || gold.equals("0")) {
                            RDZToast.showToast("您的金币不足！");
                            return;
                        }
                        // If the rate has not loaded yet, a loading indicator is shown and the
                        // config is fetched again. The dialog opens only on a later tap, once
                        // exchangeRate is set.
                        if (TextUtils.isEmpty(exchangeRate)) {
                            showLoading();
                            getAppInfo(true);
                        } else {
                            // The preview is coins × rate, formatted with the default locale and
                            // at most two fraction digits. For example, 1500 coins at rate "0.001"
                            // gives 1.5, shown as "1.5"; 1234.567 would show as "1,234.57" in an
                            // English locale.
                            double money_exchange = Integer.valueOf(gold) * Double.valueOf(exchangeRate);
                            NumberFormat format = NumberFormat.getNumberInstance();
                            format.setMaximumFractionDigits(2);
                            String jinli_exchange = format.format(money_exchange);
                            MyLog.i("转换金额：" + money_exchange);
                            final ChangeMoneyDialog changeMoneyDialog = new ChangeMoneyDialog(
                                    getActivity(), jinli_exchange, gold);
                            changeMoneyDialog
                                    .setOnItemClickListener(
                                            new ChangeMoneyDialog.OnItemClickListener() {
                                                @Override
                                                public void OnOkItemClick() {
                                                    MyLog.i("去兑换~！");
                                                    changeMoneyDialog.hide();
                                                    // The exchange response is a UserModle, and a
                                                    // successful one refreshes the whole screen through
                                                    // setUserInfo.
                                                    CommonInterface.exchangeMoney(
                                                            new MyModelRequestCallback<UserModle>() {
                                                                @Override
                                                                public void onStart() {
                                                                    super.onStart();
                                                                    MeFragment.this.showMsgLoading(
                                                                            "请求中...");
                                                                }

                                                                @Override
                                                                public void onMySuccess(
                                                                        UserModle model) {
                                                                    super.onMySuccess(model);
                                                                    if (getActivity() != null) {
                                                                        setUserInfo(
                                                                                model);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFinish() {
                                                                    super.onFinish();
                                                                    dismissLoading();
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void OnCancelItemClick() {
                                                    changeMoneyDialog.hide();
                                                }
                                            });
                        }
                    }
                }
                break;
            case R.id.tv_get_task:
                // Switches MainActivity to page 0 only while the button reads "去完成"; setUserInfo
                // changes it to "已完成" once the balance reaches 100.
                if (tv_get_task.getText().toString().equals("去完成")) {
                    ((MainActivity) getActivity()).setPageIndex(0);
                }
                break;
            case R.id.rl_help:
                startActivity(new Intent(getContext(), FaceBackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.tv_band:
                // Binding starts only when no openid is known; after a successful bind, the button
                // is also hidden.
                if (TextUtils.isEmpty(opend_id)) {
                    bandWx();
                }
                break;
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        // First load when the fragment becomes visible; later reloads come from pull-to-refresh
        // and onResume.
        super.onLazyLoadOnce();
        getUserInfo();
        getAppInfo(false);
    }

    private String wxName;

    /**
     * Requests the profile. On success it refreshes the views and passes the model to setAdInfo,
     * as long as the fragment is still attached.
     */
    public void getUserInfo() {
        if (isLoadDate) {
            return;
        }
        isLoadDate = true;
        CommonInterface.getUserInfo(new MyModelRequestCallback<UserModle>() {
            @Override
            public void onMySuccess(UserModle model) {
                super.onMySuccess(model);
                if (getActivity() != null) {
                    setUserInfo(model);
                    setAdInfo(model);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The guard flag and spinner are reset only while the fragment is still attached.
                if (getContext() != null) {
                    isLoadDate = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Stores the model in uModle, which the click handlers use for the VIP check and the
     * withdrawal extras. It shows the WeChat name and hides the bind button when an openid exists;
     * otherwise it shows the phone number and the bind button.
     */
    private void setUserInfo(final UserModle model) {
        uModle = model;
        tv_level.setText("Lv" + model.getResult().getLevel());
        tv_id.setText("用户id：" + model.getResult().getUserSecondaryId());
        if (!TextUtils.isEmpty(model.getResult().getOpenId())) {
            opend_id = model.getResult().getOpenId();
            tv_name.setText(model.getResult().getWxName());
            tv_band.setVisibility(View.GONE);
        } else {
            tv_band.setVisibility(View.VISIBLE);
            tv_name.setText(model.getResult().getPhone());
        }
        GlideImgManager.LoadHeadImage(getContext(), model.getResult().getAvatar(), avatar);

        // The balance is parsed as a Double. tv_money_total shows it with at most two decimals,
        // tv_current_money shows the raw Double string, and the progress bar gets the integer
        // part: 12.7 gives progress 12.
        moneyTotal = Double.valueOf(model.getResult().getBalance());
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        String money = format.format(moneyTotal);
        tv_money_total.setText(money);
        tv_current_money.setText(moneyTotal + "");
        tvProgress.setProgress(moneyTotal.intValue());
        // A balance of 100 or more marks the task done; nothing in this method resets the text
        // when the balance is lower.
        if (moneyTotal >= 100) {
            tv_get_task.setText("已完成");
        }
        // Any coin string starting with "0", such as "0" or "05", is treated as zero; any other
        // non-empty string is parsed as an int and shown as given.
        if (!TextUtils.isEmpty(model.getResult().getGoldCoin()) && !model.getResult().getGoldCoin().startsWith("0")) {
            goldNum = Integer.valueOf(model.getResult().getGoldCoin());
            tv_jinbi_total.setText(model.getResult().getGoldCoin());
        } else {
            goldNum = 0;
            tv_jinbi_total.setText("0");
        }
        // Energy uses the same rule as coins: empty text or text starting with "0" counts as zero.
        if (!TextUtils.isEmpty(model.getResult().getEnergyValue()) && !model.getResult().getEnergyValue().startsWith("0")) {
            jlNum = Integer.valueOf(model.getResult().getEnergyValue());
            tv_jl_num.setText("精力值：" + model.getResult().getEnergyValue());
        } else {
            jlNum = 0;
            tv_jl_num.setText("精力值：0");
        }


    }

    /**
     * Tag on the app-info request, so onDestroy can cancel it.
     */
    public static final String REQ_ME_APP_INFO = "req_me_app_info";

    /**
     * Scans the config records and matches exact names. Four are used: the exchange description
     * text, the exchange rate, the energy-button switch and the VIP-button switch; any other
     * record is ignored. The two switches treat only the value "是" as on.
     */
    private void getAppInfo(final boolean showProgress) {
        CommonInterface.getAppInfo(REQ_ME_APP_INFO, false, new MyModelRequestCallback<AppInfoResult>() {
            @Override
            public void onMySuccess(AppInfoResult result) {
                super.onMySuccess(result);
                if (getActivity() != null) {
                    List<AppInfo> records = result.getResult().getRecords();
                    for (AppInfo model : records) {
                        if (model.getName().equals("金币转金额描述")) {
                            tv_tag1.setText(model.getConfigure());
                        }

                        if (model.getName().equals("金币转金额比例")) {
                            exchangeRate = model.getConfigure();
                            MyLog.i("TAG 来了比例：" + exchangeRate);
                        }
                        if (model.getName().equals("是否开启精力值按钮")) {
                            if (model.getConfigure().equals("是")) {
                                tv_jinli_record.setVisibility(View.VISIBLE);
                                tv_take_jinli.setVisibility(View.VISIBLE);
                            } else {
                                tv_take_jinli.setVisibility(View.GONE);
                                tv_jinli_record.setVisibility(View.GONE);
                            }
                        }
                        if (model.getName().equals("是否显示开通会员按钮")) {
                            if (model.getConfigure().equals("是")) {
                                isShoeVipBtn = true;
                            } else {
                                isShoeVipBtn = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading indicator opened by the exchange path when the rate was
                // missing.
                if (getActivity() != null) {
                    dismissLoading();
                }
            }
        });
    }

    private void setAdInfo(UserModle model) {
    }

    /**
     * Marks isClickBand, then asks for WeChat user info through UMShareAPI, forcing authorization
     * with isNeedAuthOnGetUserInfo(true). Each callback moves to the UI thread before touching
     * views. On completion, the openid and access_token from the result map go to the two-argument
     * bandWx.
     */
    private void bandWx() {
        isClickBand = true;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI api = UMShareAPI.get(getActivity());
        api.setShareConfig(config);
        api.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i,
                                   final Map<String, String> map) {
                MyLog.i("微信绑定回调opend_id:" + opend_id);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        bandWx(map.get("openid"), map.get("access_token"));
                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, final Throwable throwable) {
                MyLog.i("授权错误:" + throwable.getMessage());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * Runs after a successful bind: it hides the bind button, stores the new openid and redraws
     * the screen from the returned model.
     */
    @Override
    protected void bandWxOk(UserModle model) {
        super.bandWxOk(model);
        tv_band.setVisibility(View.GONE);
        opend_id = model.getResult().getOpenId();
        setUserInfo(model);
    }

    /**
     * Set just before leaving for WeChat; onResume clears it and dismisses the loading indicator,
     * so the indicator does not stay up when the user returns without any callback.
     */
    boolean isClickBand = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isClickBand) {
            isClickBand = false;
            dismissLoading();
        }
        // Refreshes the balance and settings after returning from TakeMoneyActivity.
        if (getNewData) {
            getNewData = false;
            getUserInfo();
            getAppInfo(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending app-info request by its tag. The user-info call is given no tag here
        // and is not cancelled, so its callbacks check for a host activity before touching views.
        RequestManager.getInstance().cancelTag(REQ_ME_APP_INFO);
    }
}
