/*
 * Orders Brand items by their Bfirstletter. "@" sorts before every other letter and "#" after
 * every other letter, and all other letters compare as strings.
 */
package privebex.cn.electriccharge_privebex.util.sortlist;

import java.util.Comparator;

import privebex.cn.electriccharge_privebex.db.information.Brand;

public class PinyinComparator implements Comparator<Brand> {


    @Override
    public int compare(Brand o1, Brand o2) {


        // Equal letters return 0, so a stable sort such as Collections.sort keeps the existing
        // order of items within one letter group.
        if (o1.getBfirstletter().equals(o2.getBfirstletter())) {
            return 0;
        } else if (o1.getBfirstletter().equals("@")
                || o2.getBfirstletter().equals("#")) {
            return -1;
        } else if (o1.getBfirstletter().equals("#")
                || o2.getBfirstletter().equals("@")) {
            return 1;
        } else {
            return o1.getBfirstletter().compareTo(o2.getBfirstletter());
        }
    }

}
