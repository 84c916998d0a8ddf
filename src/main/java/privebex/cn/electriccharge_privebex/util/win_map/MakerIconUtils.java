/*
 * Maps a marker category to a drawable resource for map markers, resolving it through the stored
 * Context's resources on each call. The Context comes from the constructor and can be replaced
 * through the setter; getBitMapAsIcon needs it to be non-null.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import privebex.cn.electriccharge_privebex.R;

/**
 * 根据桩的类型提供地图标记图标
 */
public class MakerIconUtils {

    private Context mContext;

    public MakerIconUtils(Context context) {
        this.mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 返回对应类型的图标，未定义图标的类型返回null
     */
    public Drawable getBitMapAsIcon(MakerType type, String TAG) {
        Drawable bitmap = null;
        switch (type) {
            case STAKE_THREE_PARTY:
                bitmap = mContext.getResources().getDrawable(R.drawable.marker_stake_three_party);
                break;
            case STAKE_DISABLE:
                bitmap = mContext.getResources().getDrawable(R.drawable.marker_stake_disable);
                break;
            case STAKE_ENABLE:
                bitmap = mContext.getResources().getDrawable(R.drawable.marker_stake_enable);
                break;
            case STAKE_POLY:
                bitmap = mContext.getResources().getDrawable(R.drawable.marker_poly_empty);
                break;
            // STAKE_BUILDING and STAKE_MAINTENANCE fall through to here, so for them the method
            // returns null and callers must cope with a missing icon.
            default:
                break;
        }
        return bitmap;
    }

    /**
     * Marker categories; only the first four have a resource case in getBitMapAsIcon.
     */
    public enum MakerType {
        STAKE_THREE_PARTY,
        STAKE_DISABLE,
        STAKE_ENABLE,
        STAKE_POLY,
        STAKE_BUILDING,
        STAKE_MAINTENANCE,
    }
}
