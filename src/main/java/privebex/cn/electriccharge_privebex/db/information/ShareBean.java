/*
 * Serializable holder of three text ids with plain getters and setters and no checks; each field
 * is null until it is set.
 */
package privebex.cn.electriccharge_privebex.db.information;

import java.io.Serializable;

/**
 * Ids of a shared promotion, reported back after a share.
 */
public class ShareBean implements Serializable {
    private String shareId;
    private String shareType;
    private String shareModel;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareModel() {
        return shareModel;
    }

    public void setShareModel(String shareModel) {
        this.shareModel = shareModel;
    }
}
