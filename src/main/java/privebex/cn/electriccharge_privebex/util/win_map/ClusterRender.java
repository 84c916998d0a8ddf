/*
 * Contract for drawing clusters: it supplies a Drawable for a cluster of a given size and items,
 * and is handed a map of markers keyed by string through onMarkersAdded.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import android.graphics.drawable.Drawable;

import com.amap.api.maps.model.Marker;

import java.util.HashMap;
import java.util.List;

/**
 * 渲染管理器
 */
public interface ClusterRender {
	public Drawable getDrawAble(int clusterNum,List<ClusterItem> clusterItems);
	public void onMarkersAdded(HashMap<String,Marker> markerHashMap);
}
