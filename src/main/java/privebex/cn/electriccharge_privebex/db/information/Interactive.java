/*
 * Carries one post-like entry for display: the poster's account, name and head-picture reference,
 * two counts, a time, a title and a body, plus an optional decoded Bitmap. It is a plain
 * getter/setter bean with no logic. Fields start as null and change only through their setters.
 */
package privebex.cn.electriccharge_privebex.db.information;

import android.graphics.Bitmap;

public class Interactive {
    /**
     * Holds a decoded image in memory next to the headpic string. Nothing here loads it from
     * headpic, so it stays null until a caller sets it. Keeping an instance reachable also keeps
     * its bitmap reachable.
     */
    private Bitmap bitmap;

    private String account;
    private String username;
    private String headpic;
    private String responsecount;
    private String exchangetime;
    private String zhangcount;
    private String exchangetitle;
    private String exchangebody;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getResponsecount() {
        return responsecount;
    }

    public void setResponsecount(String responsecount) {
        this.responsecount = responsecount;
    }

    public String getExchangetime() {
        return exchangetime;
    }

    public void setExchangetime(String exchangetime) {
        this.exchangetime = exchangetime;
    }

    public String getZhangcount() {
        return zhangcount;
    }

    public void setZhangcount(String zhangcount) {
        this.zhangcount = zhangcount;
    }

    public String getExchangetitle() {
        return exchangetitle;
    }

    public void setExchangetitle(String exchangetitle) {
        this.exchangetitle = exchangetitle;
    }

    public String getExchangebody() {
        return exchangebody;
    }

    public void setExchangebody(String exchangebody) {
        this.exchangebody = exchangebody;
    }
}
