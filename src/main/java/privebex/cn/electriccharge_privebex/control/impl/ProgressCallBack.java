/*
 * Declares callbacks for an upload's result string, its progress value and a connection timeout.
 */
package privebex.cn.electriccharge_privebex.control.impl;

public interface ProgressCallBack {
	void uploadSuccess(String result);

	void uploadProgress(int progress);

	void connectTimeOut();

}
