/*
 * Contract for an item placed in map clustering: it supplies its map position and the Pile it
 * represents.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import com.amap.api.maps.model.LatLng;

import privebex.cn.electriccharge_privebex.db.information.adpterBean.Pile;

/**
 * ClusterItem接口
 */
public interface ClusterItem {

	public LatLng getPosition();
	public Pile getPile();
}
