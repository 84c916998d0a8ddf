/*
 * Holds five boolean flags, each a public field with its own getter and setter. No constructor is
 * declared, so every flag starts false until set. Because the fields are public, code can write
 * them directly or through the setters, and both routes change the same value.
 */
package privebex.cn.electriccharge_privebex.bean;

public class MyMessage {
    /**
     * Public and false by default; isMyallActivityMessage reads this same field.
     */
    public boolean MyallActivityMessage;
    public  boolean isMyallActivityMessage() {
        return MyallActivityMessage;
    }

    public  void setMyallActivityMessage(boolean myallActivityMessage) {
        MyallActivityMessage = myallActivityMessage;
    }
    public boolean MypersonCenterMessage;

    public boolean isMypersonCenterMessage() {
        return MypersonCenterMessage;
    }

    public void setMypersonCenterMessage(boolean mypersonCenterMessage) {
        MypersonCenterMessage = mypersonCenterMessage;
    }

    public boolean MypersonFndMessage;

    public boolean isMypersonFndMessage() {
        return MypersonFndMessage;
    }

    public void setMypersonFndMessage(boolean mypersonFndMessage) {
        MypersonFndMessage = mypersonFndMessage;
    }

    public boolean MypersonCentersystemStatus;

    public boolean isMypersonCentersystemStatus() {
        return MypersonCentersystemStatus;
    }

    public void setMypersonCentersystemStatus(boolean mypersonCentersystemStatus) {
        MypersonCentersystemStatus = mypersonCentersystemStatus;
    }

    public boolean MyPersonCenterserviceStatus;

    public boolean isMyPersonCenterserviceStatus() {
        return MyPersonCenterserviceStatus;
    }

    public void setMyPersonCenterserviceStatus(boolean myPersonCenterserviceStatus) {
        MyPersonCenterserviceStatus = myPersonCenterserviceStatus;
    }
}
