/*
 * Pairs an evaluation message with a type string; the constructor sets both, and setters can
 * replace either later.
 */
package privebex.cn.electriccharge_privebex.bean;

public class MsgEvaluateEvent {
    private String EvalMessage;
    private String Evaltype;
    public MsgEvaluateEvent(String evalMessage,String type) {
        EvalMessage = evalMessage;
        // The parameter named type fills Evaltype.
        Evaltype = type;
    }

    public String getEvaltype() {
        return Evaltype;
    }

    public void setEvaltype(String evaltype) {
        Evaltype = evaltype;
    }

    public String getEvalMessage() {
        return EvalMessage;
    }

    public void setEvalMessage(String evalMessage) {
        EvalMessage = evalMessage;
    }
}
