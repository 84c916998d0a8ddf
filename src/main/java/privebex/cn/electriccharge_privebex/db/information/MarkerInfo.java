/*
 * Public-field record for one map marker: coordinates as text, an int zoom level and string
 * attributes, with no accessors or checks.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class MarkerInfo {
    public String  latitude;//纬度
    public String  longtitude;//经度
    public int zoom;//缩放比例
    public String  type;
    public String  uuid;
    public String  count;
    public String buildStatus;
    public String numb;

}
