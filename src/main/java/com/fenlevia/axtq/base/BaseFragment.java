/*
 * Base for fragments hosted in a BaseActivity, with layout inflation, view binding, ordered init
 * hooks, a loading dialog, two prompt dialogs, an account bind request and lazy visibility
 * callbacks. onCreate caches the host, and onCreateView inflates provideContentViewId and binds
 * views before initView. onActivityCreated then runs initData(), initData(Bundle) and initListener
 * in that order. Visibility changes reach handleOnVisibilityChangedToUser from onResume and from
 * setUserVisibleHint, but only while the fragment is resumed, and onLazyLoadOnce runs on the first
 * visible call of each instance.
 */
package com.fenlevia.axtq.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlevia.axtq.activity.PayCodeActivity;
import com.fenlevia.axtq.dialog.LoadingDialog;
import com.fenlevia.axtq.dialog.OneButtonNotTitleDialog;
import com.fenlevia.axtq.dialog.TwoButtonNotTitleDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.PermissionUtils;
import com.fenlevia.axtq.util.RDZToast;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected BaseActivity mActivity;
    private Unbinder mUnbinder;
    /**
     * Never reset, not even in onDestroyView, so onLazyLoadOnce runs once per fragment instance
     * even if its view is rebuilt.
     */
    private boolean mIsLoadedData = false;
    private LoadingDialog loadingDialog;
    /**
     * Decides whether showPayDialog offers the button that opens PayCodeActivity.
     */
    protected boolean isShoeVipBtn = false;

    protected void checkNotifacation() {
        // When notifications are off, 1 is stored under is_first_show_notifacation, and the prompt
        // is built only if the fragment is still attached; nothing happens when notifications are
        // on.
        if (!PermissionUtils.isNotificationEnabled(getContext())) {
            MyConfig.getInstance().setInt("is_first_show_notifacation", 1);
            if (getActivity() != null) {
                showOpenDialog();
            }
        }


    }

    private void showOpenDialog() {
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
        dialog.setTitle("温馨提示");
        dialog.setContent("是否开启通知栏权限，避免错过重要消息");
        // OK opens the permission settings and then hides the dialog; cancel only hides it.
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                PermissionUtils.openPermissionSetting(getContext());
                dialog.hide();
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    protected abstract @LayoutRes
    int provideContentViewId();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    /**
     * 在onActivityCreated中执行
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void showLoading(boolean isCancel) {
        showMsgLoading("正在加载", isCancel);
    }

    /**
     * Builds the dialog from getActivity() on first use without the attached check the other
     * overloads make. msg applies only at creation, while cancelable is reapplied on every call.
     */
    public void showMsgLoading(String msg, boolean isCancel) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), isCancel, msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setCancelable(isCancel);
    }


    public void showLoading() {
        showMsgLoading("正在加载...");
    }

    /**
     * Fixed message; it skips when detached and, unlike the isCancel overload, leaves cancelable
     * unchanged on an existing dialog.
     */
    public void showMsgLoading(boolean isCanCancel) {
        if (getActivity() != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), isCanCancel, "正在加载...");
            }
            if (!loadingDialog.isShowing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void showMsgLoading(String msg) {
        if (getActivity() != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), true, msg);
            }
            if (!loadingDialog.isShowing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must extend BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResId = provideContentViewId();
        rootView = inflater.inflate(layoutResId, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        mUnbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so these hooks can use bound views; the no-argument initData
        // comes before the Bundle one.
        initData();
        initData(savedInstanceState);
        initListener();
    }


    protected void shoeNoVipNumDialog() {
        showPayDialog();
    }

    /**
     * With isShoeVipBtn true the dialog has two buttons, and OK opens PayCodeActivity; otherwise
     * there is only a confirm button, which just hides the dialog.
     */
    private void showPayDialog() {
        OneButtonNotTitleDialog dialog = new OneButtonNotTitleDialog(getActivity());
        dialog.setTitle("温馨提示!");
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
                if (isShoeVipBtn) {
                    startActivity(new Intent(getContext(), PayCodeActivity.class));
                }
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    protected void bandWxOk(UserModle model) {
    }

    /**
     * Shows loading when the request starts and dismisses it on finish if still attached. On
     * success with a non-null model, it stores open_id and wx_name from the model's result in
     * MyConfig and then calls bandWxOk.
     */
    protected void bandWx(String openId, String wxName) {
        CommonInterface.getWeiXinBand(openId, wxName, new MyModelRequestCallback<UserModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(UserModle userModle) {
                super.onMySuccess(userModle);
                // Callbacks can arrive after the fragment detaches; a null getActivity() then
                // skips all UI work.
                if (getActivity() != null) {
                    if (userModle != null) {
                        RDZToast.showToast("微信绑定成功");
                        MyConfig.getInstance().setString("open_id", userModle.getResult().getOpenId());
                        MyConfig.getInstance().setString("wx_name", userModle.getResult().getWxName());
                        bandWxOk(userModle);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a true hint that setUserVisibleHint ignored before resume. In a pager,
        // setUserVisibleHint(true) arriving before onResume is skipped there and handled here
        // once.
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    /**
     * Fragment可见性变化时调用，仅在已resume时处理
     *
     * @param isVisibleToUser if true,fragment will show;
     *                        if false,fragment will hide
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            handleOnVisibilityChangedToUser(isVisibleToUser);
        }
    }

    /**
     * handle when this fragment is show or hide
     * 控制Fragment显示和隐藏的统一调用方法
     *
     * @param isVisibleToUser if true,fragment will show
     *                        if false,fragment will hide
     */
    private void handleOnVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The flag is set before the call, so a re-entrant visibility event cannot run
            // onLazyLoadOnce again; on first show, onLazyLoadOnce runs before onVisibleToUser.
            if (!mIsLoadedData) {
                //防止重复调用
                mIsLoadedData = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }

    /**
     * lazy load data,only run once
     * 懒加载，仅加载一次
     */
    protected void onLazyLoadOnce() {
    }

    /**
     * call it when the fragment was show
     * 当Fragment显示的时候调用的方法
     */
    protected void onVisibleToUser() {
    }

    /**
     * call it when the fragment was hide
     * 当Fragment隐藏的时候调用的方法
     */
    protected void onInvisibleToUser() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unbind, such as unbinding twice, is logged rather than rethrown.
        try{
            mUnbinder.unbind();
        }catch (Exception e){
            MyLog.e("BaseFragment",e.getMessage());
        }
    }
}
