/*
 * The constructor registers the overlay as the map's camera-change and marker-click listener and
 * posts the first clustering pass to the main looper. assignClusters rebuilds mClusters and
 * mMarkerHashMap from scratch on each pass. onCameraChangeFinish re-runs it only on a zoom change,
 * and onMarkerClick reads the cluster back from the marker itself. onDestroy cancels the pending
 * pass and clears all markers and clusters.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电桩点聚合图层：按当前缩放级别，把相距不到聚合半径（像素）的点合成一个聚合点，
 * 每个聚合点一个标记，图标由ClusterRender提供，多个点的聚合点上写数量。
 * 缩放级别变化后重新聚合；点击标记回调ClusterClickListener并带上该聚合点的全部电桩。
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap mAMap;
    private final Context mContext;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final List<Cluster> mClusters = new ArrayList<>();
    private final HashMap<String, Marker> mMarkerHashMap = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    /**
     * -1 marks that no clustering pass has run yet; camera events are ignored until then.
     */
    private float mZoom = -1;
    private boolean isDestroyed;

    /**
     * @param clusterSize 聚合半径，单位像素
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mContext = context;
        // A copy, so later changes to the caller's list do not affect clustering.
        mClusterItems = clusterItems == null ? new ArrayList<ClusterItem>() : new ArrayList<>(clusterItems);
        mClusterSize = clusterSize;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        // 渲染器和点击监听在构造之后才设置，所以聚合放到下一次消息循环
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                assignClusters();
            }
        });
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * 移除全部标记，之后不再响应
     */
    public void onDestroy() {
        isDestroyed = true;
        // Drops the posted first pass if it has not run yet; assignClusters also checks
        // isDestroyed.
        mHandler.removeCallbacksAndMessages(null);
        removeMarkers();
        mClusters.clear();
    }

    private void removeMarkers() {
        for (Marker marker : mMarkerHashMap.values()) {
            marker.remove();
        }
        mMarkerHashMap.clear();
    }

    private void assignClusters() {
        if (isDestroyed) {
            return;
        }
        mZoom = mAMap.getCameraPosition().zoom;
        removeMarkers();
        mClusters.clear();
        // 聚合半径对应的地面距离（米）
        double distance = mAMap.getScalePerPixel() * mClusterSize;
        // Greedy, in list order: each item joins the first cluster whose center (that cluster's
        // first item) lies within the distance, otherwise it starts a new cluster. With 300 m,
        // items at 0, 250 and 500 m on a line form {0, 250} and {500}, because 500 is measured
        // from 0, not from 250. Items with no position are skipped.
        for (ClusterItem item : mClusterItems) {
            LatLng position = item.getPosition();
            if (position == null) {
                continue;
            }
            Cluster cluster = null;
            for (Cluster c : mClusters) {
                if (AMapUtils.calculateLineDistance(position, c.getCenterLatLng()) < distance) {
                    cluster = c;
                    break;
                }
            }
            if (cluster == null) {
                cluster = new Cluster(position);
                mClusters.add(cluster);
            }
            cluster.mClusterItems.add(item);
        }
        for (Cluster cluster : mClusters) {
            Marker marker = mAMap.addMarker(new MarkerOptions().position(cluster.getCenterLatLng())
                    .icon(BitmapDescriptorFactory.fromView(getIconView(cluster))));
            // The cluster is stored on the marker so onMarkerClick can get it back without a
            // lookup.
            marker.setObject(cluster);
            mMarkerHashMap.put(marker.getId(), marker);
        }
        // The renderer receives the full id-to-marker map once every marker has been added.
        if (mClusterRender != null) {
            mClusterRender.onMarkersAdded(mMarkerHashMap);
        }
    }

    /**
     * 聚合点图标：渲染器给的图，多个点时在图上写数量
     */
    private TextView getIconView(Cluster cluster) {
        TextView textView = new TextView(mContext);
        int num = cluster.getClusterCount();
        // Without a renderer the background is null, so a single item shows nothing and a cluster
        // shows only its white count.
        Drawable drawable = mClusterRender == null ? null : mClusterRender.getDrawAble(num, cluster.getClusterItems());
        if (num > 1) {
            textView.setText(String.valueOf(num));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackground(drawable);
        return textView;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Only a zoom change re-clusters; panning at the same zoom keeps the existing markers.
        if (!isDestroyed && mZoom >= 0 && position.zoom != mZoom) {
            assignClusters();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mClusterClickListener != null && marker.getObject() instanceof Cluster) {
            mClusterClickListener.onClick(marker, ((Cluster) marker.getObject()).getClusterItems());
        }
        // Returns true even when there is no listener or the marker is not a cluster, telling the
        // map the click was handled.
        return true;
    }

    /**
     * 一个聚合点：中心为第一个电桩的位置
     */
    public static class Cluster {
        private final LatLng mLatLng;
        private final List<ClusterItem> mClusterItems = new ArrayList<>();

        Cluster(LatLng latLng) {
            mLatLng = latLng;
        }

        public LatLng getCenterLatLng() {
            return mLatLng;
        }

        public int getClusterCount() {
            return mClusterItems.size();
        }

        public List<ClusterItem> getClusterItems() {
            // The live list, not a copy.
            return mClusterItems;
        }
    }
}
