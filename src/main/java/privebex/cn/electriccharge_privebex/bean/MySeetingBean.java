/*
 * Wraps a result code, a message and a nested DataBean of eight String values, among them userId.
 * The outer object only stores and returns these values; nothing checks the result code before
 * data is read. data stays null until setData is called, so callers check it before reading any
 * value from it.
 */
package privebex.cn.electriccharge_privebex.bean;

public class MySeetingBean {

    /**
     * Null until setData is given an object; getData then returns that same instance, so changes
     * made through it show here.
     */
    private DataBean data;
    private String msg;
    /**
     * A String, so matching it against a code is a text comparison, not a numeric one.
     */
    private String resultCode;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * All eight fields are Strings with plain accessors. Values come back exactly as stored, with
     * no parsing, trimming or defaults, so a field never set reads null.
     */
    public static class DataBean {

        private String userId;
        private String notesystem;
        private String noteservice;
        private String wininfo;
        private String addstake;
        private String priorityRuleCP;
        private String priorityRuleTM;
        /**
         * A String here, whereas MyUseInFo.DataBean holds beThreshold as a double.
         */
        private String beThreshold;

        public String getBeThreshold() {
            return beThreshold;
        }

        public void setBeThreshold(String beThreshold) {
            this.beThreshold = beThreshold;
        }

        public String getPriorityRuleTM() {
            return priorityRuleTM;
        }

        public void setPriorityRuleTM(String priorityRuleTM) {
            this.priorityRuleTM = priorityRuleTM;
        }

        public String getNotesystem() {
            return notesystem;
        }

        public void setNotesystem(String notesystem) {
            this.notesystem = notesystem;
        }

        public String getPriorityRuleCP() {
            return priorityRuleCP;
        }

        public void setPriorityRuleCP(String priorityRuleCP) {
            this.priorityRuleCP = priorityRuleCP;
        }

        public String getAddstake() {
            return addstake;
        }

        public void setAddstake(String addstake) {
            this.addstake = addstake;
        }

        public String getNoteservice() {
            return noteservice;
        }

        public void setNoteservice(String noteservice) {
            this.noteservice = noteservice;
        }

        public String getWininfo() {
            return wininfo;
        }

        public void setWininfo(String wininfo) {
            this.wininfo = wininfo;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
