/*
 * Runs a full-screen first-run guide with three images in a ViewPager and a row of dot indicators.
 * onCreate finds the pager and dot container, builds one page per image and one dot per image, and
 * records in preferences that the app has been used. The pager adapter also acts as the
 * page-change listener. It keeps the selected dot in step with the page and shows a button on the
 * last page, which opens PrepareLoginActivity and closes the guide.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.jpush.android.api.InstrumentedActivity;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class GuideAvtivity extends InstrumentedActivity {

    /**
     * The array order is the page order. Its length sets the number of dots, and the last-page
     * check in onPageSelected expects index 2, the third image.
     */
    private static final int[] guide_picture = new int[]{
            R.drawable.guide_map,
            R.drawable.guide_sca,
            R.drawable.guide_stake};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.guide_ui);

        ButterKnife.bind(this);

        mListPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both views must be assigned here, before initeGuidePaper and initDots, which use them.
        dot_guide = (LinearLayout) findViewById(R.id.guide_dots);
        mViewPager = (ViewPager) findViewById(R.id.wizard_vp);

        initeGuidePaper();

        initDots(guide_picture.length);

        // The first-use flag is cleared as soon as the guide is created, whether or not the user
        // reaches the last page.
        SharedPreferencesUtils.setParam(this, StatusCode.isFirstUse, false);
    }


    private void initeGuidePaper() {

        List<View> viewList = new ArrayList<View>();

        LayoutInflater lif = LayoutInflater.from(this);
        View v = null;
        for (int picture : guide_picture) {

            // Each image gets its own freshly inflated page view. The views are kept in viewList
            // for the whole life of the adapter.
            v = lif.inflate(R.layout.page_guide, null);
            ImageView iv = (ImageView) v.findViewById(R.id.viewpaper_iv);
            iv.setImageResource(picture);

            viewList.add(v);
        }

        MViewPageAdapter pageView = new MViewPageAdapter(viewList);
        mViewPager.setAdapter(pageView);
        // The same object serves as the adapter and as the page-change listener, so it can update
        // the dots and the button.
        mViewPager.addOnPageChangeListener(pageView);
        mViewPager.setCurrentItem(0);
    }

    private LinearLayout dot_guide;


    private void initDots(int size) {
        for (int i = 0; i < size; i++) {
            dot_guide.addView(initDot());
        }
        //手动设置第一个小圆点
        dot_guide.getChildAt(0).setSelected(true);

    }

    private View initDot() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dot, null);
        return view;
    }

    private ViewPager mViewPager;
    private static List<String> mListPermissions = new ArrayList<>();


    class MViewPageAdapter extends PagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener {

        private List<View> mViewList;


        public MViewPageAdapter(List<View> mViewList) {
            this.mViewList = mViewList;

        }

        @Override
        public int getCount() {

            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view objects, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this position and returns that same view as its key.
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in mViewList, so it can be added
            // again when the user swipes back.
            container.removeView(mViewList.get(position));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mViewPager.setCurrentItem(position);

            for (int i = 0; i < dot_guide.getChildCount(); i++) {
                // Exactly one dot is selected, the one whose index matches the page.
                dot_guide.getChildAt(i).setSelected(i == position);
            }

            findViewById(R.id.wizard_btn_login_register)
                    .setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);

            // The click listener is set again on every page change. It passes "GuideAvtivity" as
            // jumpInType and finishes this activity, so Back does not return to the guide.
            findViewById(R.id.wizard_btn_login_register).setOnClickListener(v -> {
                Intent intent = new Intent(GuideAvtivity.this, PrepareLoginActivity.class);
                intent.putExtra("jumpInType", "GuideAvtivity");
                startActivity(intent);
                finish();
            });

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

}
