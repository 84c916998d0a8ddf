/*
 * Pairs two int resource ids for one list entry, an image and a text string. ListButtonAdpter
 * resolves them with getDrawable and getString.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

public class ListButton {
    private  int buttonContent;
    private  int imageId;

    /**
     * The image id comes first and the text id second, which reverses the order in which the
     * fields are declared.
     */
    public ListButton(int imageId, int buttonContent) {
        this.imageId = imageId;
        this.buttonContent = buttonContent;
    }

    public int getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(int buttonContent) {
        this.buttonContent = buttonContent;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
