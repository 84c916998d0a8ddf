/*
 * Holds one reservation record: its UUID, member id, four time values, status, gun index, gun and
 * gun name, price and a stake uuid. Every member is a plain getter/setter pair over a String.
 * Every value, times included, is stored as text exactly as set and stays null until set.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class Subscribe {
    private String UUID;
    private String memberid;
    /**
     * subscribetime, subscribestar, subscribeend and subscribetimer are four independent strings.
     * Nothing here checks that the start comes before the end or derives one from another.
     */
    private String subscribetime;
    private String subscribeend;
    private String subscribestar;
    private String substatus;
    private String gunindex;
    private String price;
    private String subscribetimer;
    private String gun;
    private String gunName;
    /**
     * stakeuuid is kept apart from this record's own UUID, and their accessors read and write
     * different fields.
     */
    private String stakeuuid;


    public String getStakeuuid() {
        return stakeuuid;
    }

    public void setStakeuuid(String stakeuuid) {
        this.stakeuuid = stakeuuid;
    }

    public String getSubscribestar() {
        return subscribestar;
    }

    public void setSubscribestar(String subscribestar) {
        this.subscribestar = subscribestar;
    }

    public String getSubscribeend() {
        return subscribeend;
    }

    public void setSubscribeend(String subscribeend) {
        this.subscribeend = subscribeend;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getSubscribetime() {
        return subscribetime;
    }

    public void setSubscribetime(String subscribetime) {
        this.subscribetime = subscribetime;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public String getGunindex() {
        return gunindex;
    }

    public void setGunindex(String gunindex) {
        this.gunindex = gunindex;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubscribetimer() {
        return subscribetimer;
    }

    public void setSubscribetimer(String subscribetimer) {
        this.subscribetimer = subscribetimer;
    }

    public String getGun() {
        return gun;
    }

    public void setGun(String gun) {
        this.gun = gun;
    }

    public String getGunName() {
        return gunName;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }
    }
