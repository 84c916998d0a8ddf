/*
 * Shows a discovery page made of a banner carousel filled from the server and four buttons that
 * open other screens. After onCreateView binds the views, onViewCreated sets up the banner, sends
 * an asynchronous POST for the banner items and installs the banner click handler. The response
 * fills two parallel lists, image URLs in datalist and link URLs in datalistClick, in the same
 * order, so a banner position maps straight to its link. onClick starts the activity for the
 * button that was tapped.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BannerBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.BuildCooperationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.FindStakesActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SubscribeTestDrivingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 发现
 */
public class FindFragment extends Fragment {
    /**
     * Set by ButterKnife in onCreateView and nulled in onDestroyView, which is why the network
     * callback checks it for null before use.
     */
    Banner findFragentBanner;
    /**
     * Image URLs handed to the banner; each non-empty successful response replaces this list
     * rather than appending to it.
     */
    List<String> datalist = new ArrayList<>();

    /**
     * Link URLs kept index-aligned with datalist; this stays null until a response with at least
     * one banner item arrives.
     */
    List<String> datalistClick;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_find_fragment, null);
        // Binding has to happen here because onViewCreated, which runs next, uses
        // findFragentBanner straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image loader must be installed before the response can call setImages and start, so
        // initBanner runs first.
        initBanner();

        intDataInternet();

        initClick();

    }


    private void initClick() {
        findFragentBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes datalistClick, which was built in the same loop as datalist, so
                // the tapped image's link is passed as the "url" extra.
                Intent intent = new Intent(getActivity(), AdvertisingActivity.class);
                intent.putExtra("url", datalistClick.get(position));

                startActivity(intent);
            }
        });
    }


    private void initBanner() {
        //设置图片加载器
        findFragentBanner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        findFragentBanner.isAutoPlay(true);

        // Each slide stays for 3000 ms before the banner auto-advances.
        findFragentBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指）
        findFragentBanner.setIndicatorGravity(BannerConfig.CENTER);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Banner image loader backed by Glide; the zhanweitu drawable shows while an image loads and
     * replaces it if loading fails.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).error(R.drawable.zhanweitu).placeholder(R.drawable.zhanweitu).into(imageView);
        }
    }

    /**
     * Reached only through the view binder's listeners; the last case matches its button but does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.foung_fragment_build_partnership:
                startActivity(new Intent(getActivity(), BuildCooperationActivity.class));

                break;
            case R.id.foung_fragment_found_zhuang:
                startActivity(new Intent(getActivity(), FindStakesActivity.class));

                break;
            case R.id.find_fragment_build_subscribe_car:
                startActivity(new Intent(getActivity(), SubscribeTestDrivingActivity.class));

                break;
            case R.id.find_fragment_build_chaxun_weizhang:
                break;
        }
    }

    /**
     * 获取轮播图异步请求
     */
    private void intDataInternet() {
        // No parameters are put in, so the body is whatever getEncodeMap builds from an empty map.
        Map<String, String> stringMap = new HashMap<>();
        // The token header is read from shared preferences and is an empty string when none has
        // been stored.
        PostFormBuilder builder = OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        builder.params(MyOkHttputls.getEncodeMap(stringMap)).url(NetworkPortUrl.INSTANCE.getUrlFindBanner()).tag(getActivity()).build().execute(new MyStringCallback(getActivity()) {
            @Override
            public void onMyResponse(String response) {
                // The part of the response returned by getInfo is parsed as a BannerBean.
                String s = MyOkHttputls.getInfo(response).toString();

                BannerBean bannerBean = new Gson().
                        fromJson(s, BannerBean.class);

                // Only a result code equal to SUCCESS_CODE counts as success; any other code shows
                // the server's message, if present, as a toast.
                if (bannerBean.getResultCode() != null && bannerBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    if (bannerBean.getData() != null) {
                        if (bannerBean.getData().getDataList() != null && bannerBean.getData().getDataList().size() > 0) {
                            // Both lists are recreated and then filled in one loop, so entry i of
                            // each always describes the same banner item.
                            datalistClick = new ArrayList<>();
                            datalist = new ArrayList<>();
                            for (int i = 0; i < bannerBean.getData().getDataList().size(); i++) {
                                datalist.add(bannerBean.getData().getDataList().get(i).getImageUrl());
                                datalistClick.add(bannerBean.getData().getDataList().get(i).getLinkUrl());
                            }
                        }

                        // When the item list is empty, datalist keeps its previous contents and
                        // the banner is restarted with those images.
                        if (findFragentBanner != null) {
                            findFragentBanner.setImages(datalist);
                            findFragentBanner.start();
                        }
                    }
                } else {
                    // The activity is checked because the response can arrive after the fragment
                    // has been detached.
                    if (getActivity() != null && bannerBean.getMsg() != null) {
                        ToastUtils.showShort(getActivity().getApplicationContext(), bannerBean.getMsg().toString());
                    }
                }
            }

            // Network errors are ignored here, and the banner keeps whatever it was already
            // showing.
            @Override
            public void doErrorThings() {

            }
        });

    }

}
