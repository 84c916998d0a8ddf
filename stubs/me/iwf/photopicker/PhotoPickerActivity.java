// Stand-in for the PhotoPicker library's gallery and preview screens (device UI): a checkable list
// of image paths with a 完成 button that returns the checked ones (at most MAX_COUNT) under
// PhotoPicker.KEY_SELECTED_PHOTOS. Picking lists the images found in the Pictures and DCIM
// folders plus the preselected ones; preview lists the given photos, all checked. No camera.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean preview = intent.getBooleanExtra(PhotoPreview.EXTRA_PREVIEW, false);
        // The SHOW_CAMERA and PREVIEW_ENABLED extras are never read, so those builder settings
        // change nothing here.
        final int max = intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        ArrayList<String> selected = intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        if (selected != null) paths.addAll(selected);
        if (!preview) {
            for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
                // Lists only files directly in each folder, not subfolders such as the camera
                // folder under DCIM, where the library queries the media store for every image on
                // the device.
                File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    String name = f.getName().toLowerCase();
                    boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                    if (image && !paths.contains(f.getAbsolutePath())) paths.add(f.getAbsolutePath());
                }
            }
        }
        setTitle(preview ? "预览" : "选择图片");
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        int checked = selected == null ? 0 : selected.size();
        for (int i = 0; i < checked; i++) list.setItemChecked(i, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
        });
        list.setSelection(intent.getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            for (int i = 0; i < paths.size() && result.size() < max; i++) {
                if (list.isItemChecked(i)) result.add(paths.get(i));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, result));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
