/*
 * Callback that receives a chosen area as one, two or four separate text parts.
 */
package privebex.cn.electriccharge_privebex.util.AddressSelector.callback;

public interface SelectAddressInterface {
    void setAreaString(String provice);
    void setAreaString(String provice, String city);
    void setAreaString(String provice, String city, String area, String street);
}
