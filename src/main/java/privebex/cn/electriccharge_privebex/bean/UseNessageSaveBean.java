/*
 * Defines a message record stored through LitePal, whose DataSupport base maps a subclass's fields
 * to table columns and supplies save and query methods. It holds content and push fields, three
 * share fields, charge details (gun, group, fee, type and its string form) and a boolean selection
 * flag. All of these go through plain accessors with no checks. Several fields are declared after
 * their own accessors, which changes nothing at runtime.
 */
package privebex.cn.electriccharge_privebex.bean;

import org.litepal.crud.DataSupport;

/**
 * Each instance is a row candidate, so the inherited save writes whatever the fields hold at that
 * moment. Set the fields before saving.
 */
public class UseNessageSaveBean extends DataSupport {
    private String messageId;
    private String contenttype;
    /**
     * The only non-String field, false on a new instance. Its accessors are isSelect and setSelect
     * rather than getIsSelect.
     */
    private boolean isSelect;

    private String contents;
    private String contenturl;
    private String picurl;
    private String pushcontent;
    private String pushtime;
    private String pushtimeStr;

    /**
     * The three share fields are independent Strings, with no link between them enforced here.
     */
    private String shareModel;
    private String shareType;
    private String shareId;

    public String getGunName() {
        return gunName;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    private String gunName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String groupName;

    public String getChargeFee() {
        return chargeFee;
    }

    public void setChargeFee(String chargeFee) {
        this.chargeFee = chargeFee;
    }

    private String chargeFee;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    /**
     * chargeTypeStr is a separate stored field. Nothing here derives it from chargeType, so the
     * two must be set separately and can disagree.
     */
    public String getChargeTypeStr() {
        return chargeTypeStr;
    }

    public void setChargeTypeStr(String chargeTypeStr) {
        this.chargeTypeStr = chargeTypeStr;
    }

    private String chargeType;
    private String chargeTypeStr;


    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select while the field is isSelect, so the assignment needs no this
     * prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getContenturl() {
        return contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPushcontent() {
        return pushcontent;
    }

    public void setPushcontent(String pushcontent) {
        this.pushcontent = pushcontent;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getPushtimeStr() {
        return pushtimeStr;
    }

    public void setPushtimeStr(String pushtimeStr) {
        this.pushtimeStr = pushtimeStr;
    }

    public String getShareModel() {
        return shareModel;
    }

    public void setShareModel(String shareModel) {
        this.shareModel = shareModel;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Like every getter here, returns null for a value that was never set.
     */
    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

}
