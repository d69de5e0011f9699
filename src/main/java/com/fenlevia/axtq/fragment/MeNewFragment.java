/*
 * Shows the signed-in user's profile screen and routes its actions. initView hides the three image
 * buttons and wires pull-to-refresh. getUserInfo is reached from onResume, onLazyLoadOnce and the
 * refresh gesture; it fetches the profile, fills the name, id and avatar views and caches three
 * numbers in fields. onViewClicked passes those cached numbers as Intent extras, opens web, about,
 * rank and tools screens, and runs the logout and account-deletion requests, both of which end in
 * MainActivity.exitApp. The isLoadDate flag, shared between getUserInfo and its callback, stops a
 * second request from starting while one is in flight.
 */
package com.fenlevia.axtq.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kwad.devTools.ToolsActivity;
import com.fenlevia.axtq.MainActivity;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.activity.AboutActivity;
import com.fenlevia.axtq.activity.InvterActivity;
import com.fenlevia.axtq.activity.MyWebActivity;
import com.fenlevia.axtq.activity.RankListActivity;
import com.fenlevia.axtq.activity.UserMoneyActivity;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.constants.Constant;
import com.fenlevia.axtq.dialog.LoginExitDialog;
import com.fenlevia.axtq.dialog.LoginOutDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.UserNewModle;
import com.fenlevia.axtq.util.GlideImgManager;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.RDZToast;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MeNewFragment extends BaseFragment {
    /**
     * Injected by the generated MeNewFragment_ViewBinding. These fields are null before binding
     * and after its unbind, so every use below assumes the views are bound.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.civ_user_avatar)
    QMUIRadiusImageView avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.imgMoney)
    ImageView imgMoney;
    @BindView(R.id.imgFriend)
    ImageView imgFriend;
    @BindView(R.id.imgTem)
    ImageView imgTem;
    @BindView(R.id.llTest)
    LinearLayout llTest;

    /**
     * These three numbers start at 0 and change only when a getUserInfo response arrives while the
     * fragment is attached. A money or invite click before that passes 0 as the extra.
     */
    private int iconsInvter =0;
    private double takeTotal=0;
    private int adIcon =0;

    /**
     * True from the moment getUserInfo starts a request until that request's onFinish runs.
     */
    private boolean isLoadDate=false;

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_me_new;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        // All three image buttons start hidden; within this class, setBtnStatus is what shows them
        // again.
        imgMoney.setVisibility(View.GONE);
        imgFriend.setVisibility(View.GONE);
        imgTem.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh goes through getUserInfo. A gesture made during an in-flight request
        // returns at the guard, and the spinner is still stopped by the running request's
        // onFinish.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
            }
        });
    }

    /**
     * Each of the four flag combinations matches exactly one if block. imgTem is GONE when both or
     * neither button shows, and INVISIBLE, so still taking layout space, when exactly one shows.
     * For example, moneyFlag=true and friendFlag=false gives imgMoney VISIBLE, imgFriend GONE and
     * imgTem INVISIBLE.
     */
    public  void setBtnStatus(boolean moneyFlag,boolean friendFlag){
        if(!moneyFlag&&!friendFlag){
            imgMoney.setVisibility(View.GONE);
            imgFriend.setVisibility(View.GONE);
            imgTem.setVisibility(View.GONE);
        }
        if(moneyFlag&&friendFlag){
            imgMoney.setVisibility(View.VISIBLE);
            imgFriend.setVisibility(View.VISIBLE);
            imgTem.setVisibility(View.GONE);
        }
        if(!moneyFlag&&friendFlag){
            imgMoney.setVisibility(View.GONE);
            imgFriend.setVisibility(View.VISIBLE);
            imgTem.setVisibility(View.INVISIBLE);
        }
        if(moneyFlag&&!friendFlag){
            imgMoney.setVisibility(View.VISIBLE);
            imgFriend.setVisibility(View.GONE);
            imgTem.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The id list matches the nine listeners attached in MeNewFragment_ViewBinding. Every click
     * arrives here and is dispatched on the view's id.
     */
    @OnClick({R.id.imgMoney, R.id.imgFriend, R.id.llTest,
            R.id.llOut, R.id.llFriend, R.id.llExit,
            R.id.llYinsi, R.id.llXiyi, R.id.llAbout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMoney:
                //提现
                Intent intent1=new Intent(getContext(), UserMoneyActivity.class);
                intent1.putExtra("takeTotal",takeTotal);
                intent1.putExtra("adIcon",adIcon);
                startActivity(intent1);
                break;
            case R.id.imgFriend:
                //邀请
                Intent intent=new Intent(getContext(), InvterActivity.class);
                intent.putExtra("icons",iconsInvter);
                startActivity(intent);
                break;
            case R.id.llAbout:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.llYinsi:
                Intent intent2=new Intent(getContext(), MyWebActivity.class);
                intent2.putExtra("web_title","隐私政策");
                intent2.putExtra("web_url", Constant.USER_YS);
                startActivity(intent2);
                break;
            case R.id.llXiyi:
                Intent intent3=new Intent(getContext(), MyWebActivity.class);
                intent3.putExtra("web_title","服务协议");
                intent3.putExtra("web_url", Constant.USER_FW);
                startActivity(intent3);
                break;
            case R.id.llFriend:
                startActivity(new Intent(getContext(), RankListActivity.class));
                break;
            case R.id.llOut:
                // On OK, the callback starts the logout request and hides the dialog as soon as
                // the request call returns, without waiting for the result.
                LoginOutDialog dialog=new LoginOutDialog(getActivity());
                dialog.setOnItemClickListener(new LoginOutDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        //退出
                        CommonInterface.userQuit(new MyModelRequestCallback<BaseModle>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                showMsgLoading("正在退出..");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // exitApp runs from onFinish, so it follows a failed request as
                                // well as a successful one. The cast requires the host activity to
                                // be a MainActivity. When the fragment is detached, both exitApp
                                // and dismissLoading are skipped.
                                if (getActivity() != null) {
                                    ((MainActivity)getActivity()).exitApp();
                                    dismissLoading();
                                }
                            }
                        });
                        // Hidden as soon as CommonInterface.userQuit returns, without waiting for
                        // that request to finish.
                        dialog.hide();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.llExit://注销账号
                LoginExitDialog exitDialog=new LoginExitDialog(getActivity());
                exitDialog.setOnItemClickListener(new LoginExitDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        //注销
                        exitDialog.hide();
                        // Unlike logout, this flow hides the dialog before it starts the userQuit2
                        // request.
                        CommonInterface.userQuit2(new MyModelRequestCallback<BaseModle>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                showMsgLoading("正在注销账号..");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Same rule as logout: the app exits after any outcome, but only
                                // while the fragment is still attached to its MainActivity.
                                if (getActivity() != null) {
                                    ((MainActivity)getActivity()).exitApp();

                                    dismissLoading();
                                }
                            }
                        });
                    }

                    @Override
                    public void OnCancelItemClick() {
                        exitDialog.hide();
                    }
                });
                break;
            case R.id.llTest:
                // Throwable is caught so that any failure to start ToolsActivity shows a centered
                // toast instead of propagating out of the click.
                try{
                    startActivity(new Intent(getActivity(), ToolsActivity.class));
                }catch (Throwable t){
                    RDZToast.showToastCenter("调试工具不可用");
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume. If onLazyLoadOnce also calls getUserInfo while this request
        // is still running, the guard drops the later call.
        getUserInfo();
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){

        // Example: onResume starts a request and sets the flag; a refresh gesture before onFinish
        // returns here and sends nothing.
        if(isLoadDate){
            return;
        }
        isLoadDate=true;
        CommonInterface.getUserInfo2(new MyModelRequestCallback<UserNewModle>() {
            @Override
            public void onMySuccess(UserNewModle model) {
                super.onMySuccess(model);
                // Results are applied only while the fragment is attached. A detached fragment
                // drops the response, including the cached numbers and the saved id.
                if (getActivity() != null) {
                    adIcon=model.getData().getAdCoin();
                    takeTotal=(model.getData().getTotalWithdrawAmount());

                    iconsInvter=(model.getData().getInviteCoin());

                    tv_name.setText(model.getData().getNickname());
                    tv_id.setText("id："+ model.getData().getId());
                    // The id shown in tv_id is also written to MyConfig under the key sp_user_id.
                    MyConfig.getInstance().setString("sp_user_id", model.getData().getId());
                    GlideImgManager.LoadHeadImage(getContext(), model.getData().getAvatar(), avatar);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Resetting the flag here, at the end of the request, is what allows the next
                // getUserInfo call to start a new one, attached or not.
                isLoadDate=false;
                // The spinner is touched only while the fragment has a context; the flag above is
                // reset either way.
                if (getContext() != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

}
