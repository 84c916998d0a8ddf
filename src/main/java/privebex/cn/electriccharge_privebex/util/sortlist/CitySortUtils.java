/*
 * Helpers for alphabetical index lists. One builds Brand items from parallel name and image-URL
 * arrays and tags each item with the first pinyin letter of its name, or "#". The other two store
 * and read a short recent-city history in the "historyCitys" SharedPreferences as a
 * comma-terminated string such as "A,B,C,".
 */
package privebex.cn.electriccharge_privebex.util.sortlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.db.information.Brand;

public class CitySortUtils {
    /**
     * 为ListView填充数据
     */
    public static List<Brand> filledData(String[] data, String carUrl[]) {
        List<Brand> mSortList = new ArrayList<Brand>();

        for (int i = 0; i < data.length; i++) {
            Brand sortModel = new Brand();
            sortModel.setName(data[i]);
            sortModel.setCarUrl(carUrl[i]);
            //汉字转换成拼音
            String pinyin = CharacterParser.getInstance().getSelling(data[i]);
            // This needs a non-empty pinyin string; carUrl must also be at least as long as data,
            // or the indexing above throws.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setBfirstletter(sortString.toUpperCase());
            } else {
                sortModel.setBfirstletter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * A city is not saved when it equals the placeholder text or is already in the history.
     */
    public static void Save(String cityName, Context context) {
        if (cityName.equals("正在定位")) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("historyCitys", Context.MODE_PRIVATE);
        StringBuilder sb1;
        String history = sp.getString("history", "");
        // String.split drops trailing empty strings, so "A,B,C," gives three entries and an empty
        // history gives one empty entry.
        String[] citys = history.split(",");
        for (String city : citys) {
            if (city.equals(cityName)) {
                return;
            }
        }
        sb1 = new StringBuilder(history);
        Log.d("CitySortUtils", "sb1:" + sb1);
        sb1.append(cityName);
        sb1.append(",");
        // With three cities stored, the oldest is dropped after appending. For example, "A,B,C,"
        // plus D becomes "A,B,C,D," and then "B,C,D,".
        if (citys.length == 3) {
            sb1 = new StringBuilder(sb1.substring(sb1.indexOf(",") + 1));
            Log.d("CitySortUtils", "sb2:" + sb1);
        }
        sp.edit().putString("history", sb1.toString()).apply();
    }

    /**
     * Returns up to three cities, newest first: "B,C,D," gives [D, C, B]. If there is no history,
     * the list passed in is returned unchanged.
     */
    public static List<String> historyList(List<String> lists, Context context) {
        int num = 0;
        SharedPreferences sp = context.getSharedPreferences("historyCitys", Context.MODE_PRIVATE);
        String history = sp.getString("history", "");
        String[] citys = history.split(",");
        if (!citys[0].equals("")) {
            lists = new ArrayList<>();
            for (int i = citys.length - 1; i >= 0; i--) {
                num++;
                if (i < 0) {
                    break;
                }
                lists.add(citys[i]);
                if (num == 3) {
                    Log.d("CitySortUtils", "sb3:" + lists.size());
                    break;
                }
            }
        }
        return lists;
    }
}
