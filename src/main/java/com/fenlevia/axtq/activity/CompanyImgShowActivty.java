/*
 * Shows one of two bundled drawables in a zoomable PhotoView, chosen by the int extra "type",
 * along with a matching title and rotating tip labels. The back button closes the screen.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.util.GlideImgManager;
import com.fenlevia.axtq.util.ViewUtils;

public class CompanyImgShowActivty extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.img1)
    PhotoView img1;
    @BindView(R.id.img2)
    PhotoView img2;
    @BindView(R.id.tvTips1)
    TextView tvTips1;
    @BindView(R.id.tvTips2)
    TextView tvTips2;
    @BindView(R.id.tvTips3)
    TextView tvTips3;
    @BindView(R.id.tvTips4)
    TextView tvTips4;

    /**
     * Only 1 selects the first image, and a missing extra also reads as 1. Any other value, such
     * as 0 or 2, takes the else branch.
     */
    private int type = 1;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);

        type = getIntent().getIntExtra("type", 1);
        titleBar.setTextColor(getResources().getColor(R.color.color_262626));
        // One Animation instance is shared by all three tip labels. fillAfter keeps each label at
        // the animation's final state after it ends instead of snapping back.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_text);
        operatingAnim.setFillAfter(true);
        // Both branches make the same visibility and animation changes; they differ only in the
        // title text and the drawable loaded into img2.
        if (type == 1) {
            ViewUtils.setTextView(titleBar, "营业执照");
            img2.setVisibility(View.VISIBLE);
            GlideImgManager.loadResImage(R.drawable.ic_yyzz, img2);
            tvTips3.setVisibility(View.VISIBLE);
            tvTips1.setAnimation(operatingAnim);
            tvTips2.setAnimation(operatingAnim);
            tvTips3.setAnimation(operatingAnim);
        } else {
            ViewUtils.setTextView(titleBar, "人力资源服务许可证");
            img2.setVisibility(View.VISIBLE);
            GlideImgManager.loadResImage(R.drawable.ic_rlzyxkz, img2);
            tvTips3.setVisibility(View.VISIBLE);
            tvTips1.setAnimation(operatingAnim);
            tvTips2.setAnimation(operatingAnim);
            tvTips3.setAnimation(operatingAnim);
        }


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_company_img_show;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
