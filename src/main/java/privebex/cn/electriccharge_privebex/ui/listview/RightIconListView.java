/*
 * Plain holder for one int content id, set in the constructor and read or replaced through
 * getContent and setContent.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

public class RightIconListView {
    private int contentId;

    public RightIconListView(int contentId){
        this.contentId=contentId;
    }

    public int getContent(){
        return contentId;
    }
    public void setContent(int contentId){
        this.contentId=contentId;
    }
}
