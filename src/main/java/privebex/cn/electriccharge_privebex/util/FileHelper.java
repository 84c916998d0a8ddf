package privebex.cn.electriccharge_privebex.util;

/**
 * 文件帮助类: holds nothing yet; MyInfomationActivity keeps one for the photo picker.
 */
public class FileHelper {
}
