/*
 * Wraps Android runtime permission handling around one lazily created instance and a static
 * working list. findDeniedPermissions keeps only ungranted entries, and requestPermissions asks
 * the system for just those, or reports success at once below API 23 or when nothing is denied.
 * requestResult takes the arrays that Activity.onRequestPermissionsResult delivers and reports one
 * of three outcomes through PermissionCallBack: success, an ordinary denial, or a "don't ask
 * again" denial with a localized message. checkPermission and checkPermissionNextBtn first show a
 * PermissionDialog explaining the need, and act only after its button is pressed.
 */
package privebex.cn.electriccharge_privebex.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.control.RequestCallback;
import privebex.cn.electriccharge_privebex.interf.PermissionInterfer;

/**
 * @function：动态权限申请Util
 */
public class PermissionAddUtil {

    /**
     * These four permissions are the only ones requestResult can name in its reject message; other
     * permissions can still be requested but add no name there.
     */
    public static final String PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSIONS_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSIONS_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSIONS_PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * Static working list shared by every call. requestPermissions clears and refills it, and
     * requestResult replaces it, so it only ever reflects the latest call.
     */
    private static List<String> mListPermissions;
    private static PermissionAddUtil permissionUtil;
    public static PermissionInterfer permissionInterfer;

    /**
     * The field is static, so the last listener set here is seen through every reference to the
     * class.
     */
    public void setPermissionInterfer(PermissionInterfer permissionInterfer) {
        this.permissionInterfer = permissionInterfer;
    }

    /**
     * Appends in the fixed order storage, location, camera, phone, without checking for entries
     * already in the list.
     */
    private void addAllPermissions(List<String> permissions) {
        permissions.add(PERMISSIONS_STORAGE);
        permissions.add(PERMISSIONS_LOCATION);
        permissions.add(PERMISSIONS_CAMERA);
        permissions.add(PERMISSIONS_PHONE);
    }

    private void addStoragePermissions(List<String> permissions) {
        permissions.add(PERMISSIONS_STORAGE);
    }

    private void addLocationPermissions(List<String> permissions) {
        permissions.add(PERMISSIONS_LOCATION);
    }

    private void addCameraPermissions(List<String> permissions) {
        permissions.add(PERMISSIONS_CAMERA);
    }

    private void addPhonePermissions(List<String> permissions) {
        permissions.add(PERMISSIONS_PHONE);
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static PermissionAddUtil getInstance() {
        if (permissionUtil == null) {
            permissionUtil = new PermissionAddUtil();
        }
        return permissionUtil;
    }

    /**
     * 判断是否需要检测，防止不停的弹框
     */
    public boolean isOverMarshmallow() {
        // API 23 is where runtime permissions begin; below it permissions are granted at install,
        // so callers skip checks and requests.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // 获取权限集中需要申请权限的列表
    public List<String> findDeniedPermissions(Activity activity, List<String> permissionLists) {
        // Keeps the input order and any duplicates. Activity.checkSelfPermission exists only from
        // API 23, so callers must guard with isOverMarshmallow or an equivalent SDK check.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissionLists) {
            if (activity.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 申请权限，已全部授予时直接回调成功
     */
    public void requestPermissions(Activity activity, int requestCode, List<String> permissionLists, PermissionCallBack callBack) {
        if (mListPermissions == null) {
            mListPermissions = new ArrayList<>();
        } else {
            mListPermissions.clear();
        }
        // Copies the caller's list so the filtering below never touches it.
        mListPermissions.addAll(permissionLists);

        if (!isOverMarshmallow()) {
            callBack.onPermissionSuccess();
            return;
        }
        // Only permissions still denied are requested. If every one is already granted, success is
        // reported synchronously and no system prompt appears.
        mListPermissions = this.findDeniedPermissions(activity, mListPermissions);
        if (mListPermissions == null || mListPermissions.size() <= 0) {
            // 申请成功
            callBack.onPermissionSuccess();
            return;
        }
        String[] permissions = new String[mListPermissions.size()];
        // Example: asking for [STORAGE, CAMERA] with storage already granted sends only CAMERA.
        // The answer later arrives at the activity under requestCode, and this callback is not
        // invoked on that path.
        activity.requestPermissions(mListPermissions.toArray(permissions), requestCode);
    }


    /**
     * 申请结果的返回
     */
    public void requestResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallBack callBack) {
        // grantResults[i] belongs to permissions[i]. Example: CAMERA denied and still askable,
        // PHONE denied with "don't ask again" gives onPermissionFail, because any askable denial
        // wins over permanent ones.
        mListPermissions = new ArrayList<>();
        List<String> rejectList = new ArrayList<>();//拒绝了，但是没有勾选不在提醒的
        List<String> removeList = new ArrayList<>();//拒绝了，勾选不在提醒的

        //返回的情况跟申请顺序对应
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Below API 23 denials are not counted, so the method falls through to success.
                if (isOverMarshmallow()) {//视情况而定，如果让判断版本的话
                    // Returns false once the user has chosen "don't ask again", which is what
                    // splits denials between the two lists.
                    boolean flag = activity.shouldShowRequestPermissionRationale(permissions[i]);// 是否仍可再次询问用户
                    mListPermissions.add(permissions[i]);
                    if (flag) {
                        // 用户拒绝了权限请求，但未选中“禁止不再询问”选项
                        rejectList.add(permissions[i]);
                    } else {
                        // 用户拒绝了权限请求，并选中“禁止不再询问”选项
                        removeList.add(permissions[i]);
                    }
                }
            }
        }
        if (rejectList.size() > 0) {
            //申请失败
            callBack.onPermissionFail();
        } else if (removeList.size() > 0) {
            List<String> permissionList = new ArrayList<>();
            for (int i = 0; i < removeList.size(); i++) {
                String s = removeList.get(i);
                // A permanently denied permission outside the four constants adds no name, so the
                // list of names can end up empty.
                if (PERMISSIONS_STORAGE.equals(s)) {
                    //存储权限
                    permissionList.add(activity.getString(R.string.permission_storage));
                } else if (PERMISSIONS_LOCATION.equals(s)) {
                    //位置权限
                    permissionList.add(activity.getString(R.string.permission_location));
                } else if (PERMISSIONS_CAMERA.equals(s)) {
                    //相机权限
                    permissionList.add(activity.getString(R.string.permission_camera));
                } else if (PERMISSIONS_PHONE.equals(s)) {
                    //电话权限
                    permissionList.add(activity.getString(R.string.permission_phone));
                }
            }
            // List.toString gives "[Storage, Camera]". Stripping the brackets and swapping commas
            // gives "Storage、 Camera"; the space after each comma is kept.
            String deniedPermission = permissionList.toString().replace("[", "")
                    .replace("]", "")
                    .replace(",", "、");
            String appName = activity.getString(R.string.app_name);

            // Fills the permission_message resource's placeholders with, in order, the app name,
            // the joined permission names, and a double-quote character.
            String msg = String.format(activity.getString(R.string.permission_message), appName, deniedPermission, "\"");
            callBack.onPermissionReject(msg);
        } else {
            //申请成功
            callBack.onPermissionSuccess();
        }
    }

    /**
     * 用于判断权限
     */
    public static void checkPermission(Activity mContext, List<String> permissions, String permissionContent, RequestCallback permissionCallback, String message,String premessTag) {
        // Below API 23, or when nothing is denied, success is reported at once without showing a
        // dialog.
        PermissionAddUtil mPermissionUtil=getInstance();
        if (Build.VERSION.SDK_INT >= 23) {
            if (!mPermissionUtil.findDeniedPermissions(mContext, permissions).isEmpty()) {
                PermissionDialog permissionDialog = new
                        PermissionDialog(mContext, permissionContent, message);
                permissionDialog.setNextOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests with code 1001. This inner callback only fires if everything is
                        // granted by the time the button is pressed; otherwise the outcome goes to
                        // the activity, which must route code 1001 to requestResult itself.
                        mPermissionUtil.requestPermissions(mContext, 1001, permissions, new PermissionAddUtil.PermissionCallBack() {
                            @Override
                            public void onPermissionSuccess() {
                                Log.e("location-tag", "----------------------->>>>onPermissionSuccess");
                                if (permissionCallback != null) {
                                    permissionCallback.onSuccess(premessTag);
                                }
                            }

                            @Override
                            public void onPermissionFail() { }

                            @Override
                            public void onPermissionReject(String message) {
                                Log.e("location-tag", "----------------------->>>>onPermissionReject");
                            }
                        });
                    }
                }).show();
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onSuccess(premessTag);
                }
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onSuccess(premessTag);
            }
        }
    }

    /**
     * Shows the same explanatory dialog, but its button only reports success to the caller. No
     * system request is made here, so the caller must start it.
     */
    public static void checkPermissionNextBtn(final Activity activity, final List<String> permissions, String permissionContent, final RequestCallback permissionCallback, final String message,final String premessTag) {
        PermissionAddUtil mPermissionUtil = PermissionAddUtil.getInstance();
        if (Build.VERSION.SDK_INT >= 23) {
            if (!mPermissionUtil.findDeniedPermissions(activity, permissions).isEmpty()) {
                final PermissionDialog permissionDialog = new
                        PermissionDialog(activity, permissionContent, message);
                permissionDialog.setNextOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (permissionCallback != null) {
                            permissionCallback.onSuccess(premessTag);
                        }
                    }
                }).show();
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onSuccess(premessTag);
                }
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onSuccess(premessTag);
            }
        }
    }


    /**
     * @title：跳转到系统设置页面
     */
    public static void initPermission(Activity mContext) {
        // Opens the system location-source settings screen. Request code 0 returns to the
        // activity's onActivityResult when the user comes back.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        mContext.startActivityForResult(intent, 0);
    }

    /**
     * Success means nothing is left denied. Fail means at least one denial can still be asked
     * again. Reject carries a message and means every remaining denial was "don't ask again".
     */
    public interface PermissionCallBack {
        void onPermissionSuccess();

        void onPermissionFail();

        void onPermissionReject(String message);
    }
}
