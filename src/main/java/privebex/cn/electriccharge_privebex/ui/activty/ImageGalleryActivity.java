/*
 * Pages through a list of image URLs with a ViewPager. Its adapter builds one ImageView per page
 * on demand and removes that view when the pager drops the page, and a page listener keeps the
 * title in step with the selected page.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;

/**
 * Station photos from the extra "images" (URLs), one per page; the title shows "page/total".
 */
public class ImageGalleryActivity extends ToobarBaseActivity {
    private List<String> images;

    @Override
    public int bindLayout() {
        return R.layout.activity_image_gallery;
    }

    @Override
    public void initData() {
        images = getIntent().getStringArrayListExtra("images");
        // A missing extra becomes an empty list, so getCount returns 0 and the title falls back to
        // the fixed text instead of throwing.
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_gallery);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view belongs
                // to a page only when they are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageGalleryActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the image asynchronously; a failed load shows the placeholder
                // drawable instead of an empty page.
                Glide.with(ImageGalleryActivity.this).load(images.get(position)).error(R.drawable.zhanweitu).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener does not fire for the first page, so its title is set here; e.g. with 4
        // images the title reads "1/4".
        showIndex(0);
    }

    private void showIndex(int position) {
        // position is zero-based, hence the +1: the third page of 5 reads "3/5".
        getToolbarTitle().setText(images.isEmpty() ? "电站图片" : (position + 1) + "/" + images.size());
    }
}
