/*
 * Holds a picture reference and a name for one entry; both are set together in the constructor and
 * each can be replaced later through its setter.
 */
package privebex.cn.electriccharge_privebex.bean;

public class GroupCarTypeListBean {
    private String picImage;
    private String name;

    public GroupCarTypeListBean(String picImage, String name) {
        this.picImage = picImage;
        this.name = name;
    }

    public String getPicImage() {
        return picImage;
    }

    public void setPicImage(String picImage) {
        this.picImage = picImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
