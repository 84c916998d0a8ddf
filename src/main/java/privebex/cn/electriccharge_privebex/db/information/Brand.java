package privebex.cn.electriccharge_privebex.db.information;

/**
 * A car brand or a city in an A-Z list. bfirstletter is the upper-case pinyin initial, "#" when not
 * A-Z.
 */
public class Brand {
    private String name;
    private String carUrl;
    private String bfirstletter;
    private String firstletter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public String getBfirstletter() {
        return bfirstletter;
    }

    public void setBfirstletter(String bfirstletter) {
        this.bfirstletter = bfirstletter;
    }

    public String getFirstletter() {
        return firstletter;
    }
}
