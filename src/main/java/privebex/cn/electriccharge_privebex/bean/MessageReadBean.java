/*
 * Holds a reply with a result string, an error_remark and three int status values: serviceStatus,
 * systemStatus and activityStatus. The ints default to 0, so a value never set reads as 0, and
 * each getter returns its field unchanged.
 */
package privebex.cn.electriccharge_privebex.bean;

public class MessageReadBean {

    private String result;

    private int serviceStatus;

    private int systemStatus;
    private String error_remark;

    private int activityStatus;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getSystemStatus() {
        return systemStatus;
    }

    public void setSystemStatus(int systemStatus) {
        this.systemStatus = systemStatus;
    }

    public String getError_remark() {
        return error_remark;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }
}
