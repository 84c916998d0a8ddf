package privebex.cn.electriccharge_privebex.bean;

/**
 * Reply to the old version check (MySettingPresenter.getCheckVersion). No caller reads a member of
 * it.
 */
public class VersionBean {
}
