/*
 * Holds one vehicle record as seven strings. The only constructor takes all of them, so there is
 * no empty instance that setters alone could fill.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class CarInfo {
    private String carcode;
    private String createtime;
    private String cartype;
    private String carbrand;
    private String useruuid;
    private String cartime;
    private String UUID;


    public String getCartime() {
        return cartime;
    }

    public void setCartime(String cartime) {
        this.cartime = cartime;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getUseruuid() {
        return useruuid;
    }

    public void setUseruuid(String useruuid) {
        this.useruuid = useruuid;
    }


    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCarbrand() {
        return carbrand;
    }

    public void setCarbrand(String carbrand) {
        this.carbrand = carbrand;
    }

    /**
     * All seven parameters are Strings, so callers must keep the order carcode, createtime,
     * cartype, carbrand, useruuid, cartime, UUID. Swapping two of them compiles without error and
     * stores the values in the wrong fields. Null is accepted for any of them.
     */
    public CarInfo(String carcode, String createtime, String cartype, String carbrand, String useruuid, String cartime, String UUID) {
        this.carcode = carcode;
        this.createtime = createtime;
        this.cartype = cartype;
        this.carbrand = carbrand;
        this.useruuid = useruuid;
        this.cartime = cartime;
        this.UUID = UUID;
    }
}
