/*
 * Holds one reservation record: the station name, address, time, station and group identifiers,
 * gun index and name, station code and a link. Every value is a String, stored and returned
 * without validation or defaults.
 */
package privebex.cn.electriccharge_privebex.db.information;

/**
 * 我的预约(订阅)记录的实体类
 */
public class SubscribRecord{
	private String name;//电站名
	private String address;
	private String subscribetime;//预约时间
    private String stakeuuid;//站UUID
    private String groupuuid;//所在组织uuid
    /**
     * Kept as a String, so callers must parse it before using it as a number.
     */
    private String gunindex;//枪序号
    private String gunName;
    private String favour;//优惠外链
    
    public String getFavour() {
		return favour;
	}

	public void setFavour(String favour) {
		this.favour = favour;
	}

	public String getGunName() {
		return gunName;
	}

	public void setGunName(String gunName) {
		this.gunName = gunName;
	}

	public String getGroupuuid() {
		return groupuuid;
	}

	public void setGroupuuid(String groupuuid) {
		this.groupuuid = groupuuid;
	}

	public String getGunindex() {
		return gunindex;
	}

	public void setGunindex(String gunindex) {
		this.gunindex = gunindex;
	}

	/**
	 * Declared between accessors but behaves like the other fields, starting as null until set.
	 */
	private String stakecode;//站编码

	public String getStakecode() {
		return stakecode;
	}

	public void setStakecode(String stakecode) {
		this.stakecode = stakecode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSubscribetime() {
		return subscribetime;
	}

	public void setSubscribetime(String subscribetime) {
		this.subscribetime = subscribetime;
	}

	public String getStakeuuid() {
		return stakeuuid;
	}

	public void setStakeuuid(String stakeuuid) {
		this.stakeuuid = stakeuuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
    
}
