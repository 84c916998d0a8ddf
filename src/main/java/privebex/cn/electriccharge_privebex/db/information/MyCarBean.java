/*
 * Read-only view of one car record. Every field has only a getter, and no constructor or setter is
 * shown, so values are set outside these methods.
 */
package privebex.cn.electriccharge_privebex.db.information;

/**
 * The user's car. useType indexes the list 出租车, 网约车, 大巴车, 厢式货车, 面包车, 私家车.
 */
public class MyCarBean {
    private String id;
    private int useType;
    private String carNo;
    private String carTypeId;
    private String carTypeName;
    private String carVin;
    /**
     * Endurance is kept as text, so callers must parse it before doing arithmetic.
     */
    private String maxEndurance;

    public String getId() {
        return id;
    }

    public int getUseType() {
        return useType;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarVin() {
        return carVin;
    }

    public String getMaxEndurance() {
        return maxEndurance;
    }
}
