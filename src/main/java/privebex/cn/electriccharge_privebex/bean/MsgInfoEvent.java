/*
 * Holds either a type and message pair or a name, sex and head-photo triple, depending on which
 * constructor built it. The fields the chosen constructor does not set stay null until a setter
 * fills them, so a reader must know which form it was given.
 */
package privebex.cn.electriccharge_privebex.bean;

public class MsgInfoEvent {
    private String Infotype;

    private String InfoMessage;

    private String Infoname;
    private String Infosex;
    private String Infophotohead;
    /**
     * Sets only type and message; Infoname, Infosex and Infophotohead stay null.
     */
    public MsgInfoEvent(String type, String infoMessage) {
        Infotype = type;
        InfoMessage = infoMessage;
    }

    public String getInfotype() {
        return Infotype;
    }

    public void setInfotype(String infotype) {
        Infotype = infotype;
    }

    public String getInfoMessage() {
        return InfoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        InfoMessage = infoMessage;
    }

    /**
     * Sets only the three profile fields, leaving Infotype and InfoMessage null.
     */
    public MsgInfoEvent(String infoname, String infosex, String infophotohead) {
        Infoname = infoname;
        Infosex = infosex;
        Infophotohead = infophotohead;
    }

    public String getInfoname() {
        return Infoname;
    }

    public void setInfoname(String infoname) {
        Infoname = infoname;
    }

    public String getInfosex() {
        return Infosex;
    }

    public void setInfosex(String infosex) {
        Infosex = infosex;
    }

    public String getInfophotohead() {
        return Infophotohead;
    }

    public void setInfophotohead(String infophotohead) {
        Infophotohead = infophotohead;
    }
}
