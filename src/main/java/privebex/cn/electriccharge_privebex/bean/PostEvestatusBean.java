/*
 * Holds a status name and a click flag. The constructor sets both and setters can change them; the
 * super() call only runs Object's constructor.
 */
package privebex.cn.electriccharge_privebex.bean;

public class PostEvestatusBean {
	private String statusName;
	private boolean isClick;
	public PostEvestatusBean(String statusName, boolean isClick) {
		super();
		this.statusName = statusName;
		this.isClick = isClick;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public boolean isClick() {
		return isClick;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	
	
}
