package privebex.cn.electriccharge_privebex.bean;

/**
 * Data of the share/forward replies. Nothing in it is read.
 */
public class ShareReplyBean {
}
