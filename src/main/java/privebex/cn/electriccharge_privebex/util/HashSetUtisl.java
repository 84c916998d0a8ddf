/*
 * Reports whether two sets hold the same elements. Two nulls count as equal, while one null,
 * differing sizes or two empty sets give false.
 */
package privebex.cn.electriccharge_privebex.util;

import java.util.Set;

public class HashSetUtisl {
    public static boolean isSetEqual(Set a,Set b){
        boolean contain = true;
        if(a == null && b == null){ //两个都为NUll 返回true
            return true;
        }else if(a == null || b == null){ //有一个为null 返回false
            return false;
        }else if(a.size() != b.size()){ //两个Set元素个数不一样，返回false
            return false;
        }else if(a.size() == 0 || b.size() == 0){ //有一个Set长度为0 返回false
            return false;
        }else{
            // The sizes already match at this point, so finding every element of b in a proves the
            // sets are equal.
            for(Object item:b){
                if(!a.contains(item)){ //有一个元素不同，返回false
                    contain = false;
                }
            }
        }

        return contain;
    }
}
