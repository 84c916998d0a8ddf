/*
 * Summarizes the message centre. There is one DataBean per message type, each with its unread
 * count and a NewMsgBean holding the newest message's time and text, beside the reply's resultCode
 * and msg.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * One row per message type ("1" service, "2" system, "3" push) with its unread count and newest
 * message.
 */
public class MessageCenterBean {
    private String resultCode;
    private String msg;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msgType;
        private String msgTypeStr;
        /**
         * A primitive int, so a type with no unread count reads as 0.
         */
        private int unReadNum;
        /**
         * Reads null unless the reply fills it. Check it before reading pushtime or pushcontent.
         */
        private NewMsgBean newMsg;

        public String getMsgType() {
            return msgType;
        }

        public String getMsgTypeStr() {
            return msgTypeStr;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public NewMsgBean getNewMsg() {
            return newMsg;
        }

        public static class NewMsgBean {
            private String pushtime;
            private String pushcontent;

            public String getPushtime() {
                return pushtime;
            }

            public String getPushcontent() {
                return pushcontent;
            }
        }
    }
}
