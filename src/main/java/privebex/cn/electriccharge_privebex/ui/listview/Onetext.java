/*
 * Wraps one String in the field cntent, with a constructor, a getter and a setter.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

public class Onetext {
    private String cntent;

    public Onetext(String cntent) {
        this.cntent = cntent;
    }

    public String getCntent() {
        return cntent;
    }

    public void setCntent(String cntent) {
        this.cntent = cntent;
    }
}
