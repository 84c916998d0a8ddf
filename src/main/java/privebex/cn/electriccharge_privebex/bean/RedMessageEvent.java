/*
 * Carries a message type plus optional system and service status strings; the one-argument
 * constructor leaves both statuses null. The static strings supply status values equal to their
 * own names, such as "SystemNoRead".
 */
package privebex.cn.electriccharge_privebex.bean;

public class RedMessageEvent {
	public String redAllMsgType;

	// 小红点状态设置成了4个来设置判断逻辑
	public static String ServiceIsRead = "ServiceIsRead";
	public static String ServiceNoRead = "ServiceNoRead";
	public static String SystemIsRead = "SystemIsRead";
	public static String SystemNoRead = "SystemNoRead";

	/**
	 * Public, so it can be read or written directly as well as through its accessors.
	 */
	public String redSystemStatus;
	public String redServiceStatus;

	public RedMessageEvent(String redAllMsgType) {
		super();
		this.redAllMsgType = redAllMsgType;
	}
	/**
	 * Compare the statuses with equals rather than ==, since a String built elsewhere need not be
	 * the same instance as the static value.
	 */
	public RedMessageEvent(String redAllMsgType, String redSystemStatus, String redServiceStatus) {
		super();
		this.redAllMsgType = redAllMsgType;
		this.redSystemStatus = redSystemStatus;
		this.redServiceStatus = redServiceStatus;
	}
	public String getRedAllMsgType() {
		return redAllMsgType;
	}
	public void setRedAllMsgType(String redAllMsgType) {
		this.redAllMsgType = redAllMsgType;
	}

	public String getRedSystemStatus() {
		return redSystemStatus;
	}

	public void setRedSystemStatus(String redSystemStatus) {
		this.redSystemStatus = redSystemStatus;
	}

	public String getRedServiceStatus() {
		return redServiceStatus;
	}

	public void setRedServiceStatus(String redServiceStatus) {
		this.redServiceStatus = redServiceStatus;
	}
}
