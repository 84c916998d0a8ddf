/*
 * Small file helpers: copyFile checks its source with isFileExists and prepares the destination's
 * parent with createOrExistsDir before streaming the bytes across.
 */
package privebex.cn.electriccharge_privebex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作; a null path counts as missing.
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        // isFile is false for a directory, so a directory path also counts as missing.
        return path != null && new File(path).isFile();
    }

    /** True when the directory exists or was made. */
    public static boolean createOrExistsDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Copies src to dest (creating dest's directory); false when it fails. */
    public static boolean copyFile(String src, String dest) {
        if (!isFileExists(src) || dest == null) {
            return false;
        }
        File target = new File(dest);
        // A bare file name has no parent, so the directory step is skipped and the file is written
        // relative to the working directory.
        if (target.getParentFile() != null && !createOrExistsDir(target.getParent())) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Only the n bytes filled by each read are written; read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
