/*
 * Carries four unread-count values as Strings in one object; the constructor sets all four at
 * once, and each has a plain getter and setter.
 */
package privebex.cn.electriccharge_privebex.bean;

//获取通知未读数
public class MsgBeanEvent {
 /**
  * Kept as a String rather than a number, so a caller needing arithmetic must parse it; nothing
  * here checks its content or rejects null.
  */
 private String MsgRead;
 private String fuwuReadNum;
 private String xitongReadNum;
 private String tuisonReadNum;

    public MsgBeanEvent(String msgRead, String fuwuReadNum, String xitongReadNum, String tuisonReadNum) {
        // The field name differs from the parameter only in case, so no this prefix is needed for
        // this assignment.
        MsgRead = msgRead;
        this.fuwuReadNum = fuwuReadNum;
        this.xitongReadNum = xitongReadNum;
        this.tuisonReadNum = tuisonReadNum;
    }

    public String getMsgRead() {
        return MsgRead;
    }

    public void setMsgRead(String msgRead) {
        MsgRead = msgRead;
    }

    public String getFuwuReadNum() {
        return fuwuReadNum;
    }

    public void setFuwuReadNum(String fuwuReadNum) {
        this.fuwuReadNum = fuwuReadNum;
    }

    public String getXitongReadNum() {
        return xitongReadNum;
    }

    public void setXitongReadNum(String xitongReadNum) {
        this.xitongReadNum = xitongReadNum;
    }

    public String getTuisonReadNum() {
        return tuisonReadNum;
    }

    public void setTuisonReadNum(String tuisonReadNum) {
        this.tuisonReadNum = tuisonReadNum;
    }
}
