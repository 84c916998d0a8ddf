/*
 * Callback that receives a clicked map marker together with the cluster items grouped under it.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 聚合点点击回调
 */
public interface ClusterClickListener{
	public void onClick(Marker marker, List<ClusterItem> clusterItems);
}
