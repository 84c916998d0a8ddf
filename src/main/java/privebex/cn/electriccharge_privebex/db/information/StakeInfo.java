/*
 * Describes one charging stake or gun: identifiers, status, port and charge type, location text,
 * power and current ratings, and several price and fee strings. It extends Position and implements
 * Serializable. Nearly every accessor reads or writes one field directly. The exceptions are
 * getGuncount and getParkprice, which replace a null field with the placeholder "未知" (unknown) and
 * keep it there, so reading them can change state.
 */
package privebex.cn.electriccharge_privebex.db.information;

import java.io.Serializable;

/**
 * Every field declared here is a String, which serializes as is. What Position contributes to the
 * serialized form depends on whether it implements Serializable itself.
 */
public class StakeInfo extends Position implements Serializable {
    private String UUID;
    /**
     * stakeid and stakeId are two separate fields with their own accessors. Writing one never
     * updates the other, so code that fills this object must use the same one its readers use.
     */
    private String stakeid;
    private String stakestatus;
    private String isactive;
    private String stakestatusname;
    private String porttype;
    private String gunName;
    private String stakeId;
    /**
     * gun, gunnum, guncount and gunindex are all kept as text with no link between them. None is
     * derived from another.
     */
    private String gun;
    private String gunnum;
    private String address;
    private String chargecount;
    private String chargetime;
    private String currentstate;
    private String gununuse;
    private String chargetype;
    private String favour;
    /**
     * chargeprice, segmentprice, serviceFee, priceFee and parkprice are separate strings. Nothing
     * here sums or checks them, so any total must be computed by the caller.
     */
    private String chargeprice;
    private String pricestatus;
    private String outcurrents;
    private String name;
    private String wattagerat;
    private String province;
    /**
     * codeself and codeSelf follow the same pattern: two independent fields that differ only in
     * the case of one letter, each with its own getter and setter.
     */
    private String codeself;
    private String guncount;
    private String segmentprice;
    private String stakepower;
    private String staketypename;
    private String parkprice;
    private String gunindex;
    private String codeSelf;
    private String attr;
    private String serviceFee;
    private String priceFee;
    private String power;
    private String city;

    public String getChargeprice() {
        return chargeprice;
    }

    public void setChargeprice(String chargeprice) {
        this.chargeprice = chargeprice;
    }

    public String getOutcurrents() {
        return outcurrents;
    }

    public void setOutcurrents(String outcurrents) {
        this.outcurrents = outcurrents;
    }

    public String getWattagerat() {
        return wattagerat;
    }

    public void setWattagerat(String wattagerat) {
        this.wattagerat = wattagerat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getChargecount() {
        return chargecount;
    }

    public void setChargecount(String chargecount) {
        this.chargecount = chargecount;
    }

    public String getChargetime() {
        return chargetime;
    }

    public void setChargetime(String chargetime) {
        this.chargetime = chargetime;
    }

    public String getCurrentstate() {
        return currentstate;
    }

    public void setCurrentstate(String currentstate) {
        this.currentstate = currentstate;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStakeid() {
        return stakeid;
    }

    public void setStakeid(String stakeid) {
        this.stakeid = stakeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getPorttype() {
        return porttype;
    }

    public void setPorttype(String porttype) {
        this.porttype = porttype;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSegmentprice() {
        return segmentprice;
    }

    public void setSegmentprice(String segmentprice) {
        this.segmentprice = segmentprice;
    }

    public String getChargetype() {
        return chargetype;
    }

    public void setChargetype(String chargetype) {
        this.chargetype = chargetype;
    }

    public String getGunName() {
        return gunName;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public String getPricestatus() {
        return pricestatus;
    }

    public void setPricestatus(String pricestatus) {
        this.pricestatus = pricestatus;
    }


    public String getStakestatus() {
        return stakestatus;
    }

    public void setStakestatus(String stakestatus) {
        this.stakestatus = stakestatus;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getGunnum() {
        return gunnum;
    }

    public void setGunnum(String gunnum) {
        this.gunnum = gunnum;
    }

    public String getGununuse() {
        return gununuse;
    }

    public void setGununuse(String gununuse) {
        this.gununuse = gununuse;
    }


    public String getStakestatusname() {
        return stakestatusname;
    }

    public void setStakestatusname(String stakestatusname) {
        this.stakestatusname = stakestatusname;
    }


    public String getCodeself() {
        return codeself;
    }

    public void setCodeself(String codeself) {
        this.codeself = codeself;
    }

    public String getGuncount() {
        // A null count is replaced by "未知" and stored, so the first read of an unset field changes
        // it. From then on getGuncount returns the placeholder until setGuncount supplies a new
        // value. setGuncount(null) restores the null, and the next read replaces it again.
        if (guncount == null) {
            guncount = "未知";
        }
        return guncount;
    }

    public void setGuncount(String guncount) {
        this.guncount = guncount;
    }

    public String getStakepower() {
        return stakepower;
    }

    public void setStakepower(String stakepower) {
        this.stakepower = stakepower;
    }

    public String getStaketypename() {
        return staketypename;
    }

    public void setStaketypename(String staketypename) {
        this.staketypename = staketypename;
    }

    public String getParkprice() {
        // Follows the same rule as the gun count. On a fresh object, getParkprice() returns "未知"
        // rather than null, so callers that parse it as a number must expect this text. Because
        // the placeholder is written into the field, an object serialized after this call carries
        // "未知" instead of null.
        if (parkprice == null) {
            parkprice = "未知";
        }
        return parkprice;
    }

    public void setParkprice(String parkprice) {
        this.parkprice = parkprice;
    }

    public String getGunindex() {
        return gunindex;
    }

    public void setGunindex(String gunindex) {
        this.gunindex = gunindex;
    }

    public String getCodeSelf() {
        return codeSelf;
    }

    public void setCodeSelf(String codeSelf) {
        this.codeSelf = codeSelf;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getStakeId() {
        return stakeId;
    }

    public void setStakeId(String stakeId) {
        this.stakeId = stakeId;
    }

    public String getGun() {
        return gun;
    }

    public void setGun(String gun) {
        this.gun = gun;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPriceFee() {
        return priceFee;
    }

    public void setPriceFee(String priceFee) {
        this.priceFee = priceFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }
}
