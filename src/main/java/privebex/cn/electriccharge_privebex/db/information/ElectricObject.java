/*
 * Wraps one server response and converts it into the app's bean types by copying JSON keys into
 * setters one by one. The String constructor stores raw text, which every get method except
 * getPiles parses afresh on each call. The JSONObject constructor stores an already parsed object
 * that only getPiles reads, so calling a method meant for the other input finds its field null and
 * fails. Values are read with fastjson's getString, which turns numbers and nested structures into
 * text and gives null for missing keys. Each call returns a new object.
 */
package privebex.cn.electriccharge_privebex.db.information;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import privebex.cn.electriccharge_privebex.db.information.adpterBean.Pile;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterItem;

public class ElectricObject {
    private String mData;
    private JSONObject mJson;

    public ElectricObject(JSONObject json) {
        this.mJson = json;
    }

    public ElectricObject(String mData) {
        this.mData = mData;
    }


    //解析为 StakeInfo
    public StakeInfo getStakeInfo() throws JSONException {
        StakeInfo info = new StakeInfo();
        // Malformed text raises fastjson's own unchecked JSONException. The declared
        // org.json.JSONException is a separate checked type, so catching it alone won't handle a
        // parse failure.
        JSONObject json = JSONObject.parseObject(mData);
        info.setOutcurrents(json.getString("outcurrents"));
        info.setUUID(json.getString("UUID"));
        // The key "wattagerate" feeds setWattagerat. Keys must match the server's spelling
        // exactly, as with "longtitude" and "codeSelf" below.
        info.setWattagerat(json.getString("wattagerate"));
        info.setCity(json.getString("city"));
        info.setCurrentstate(json.getString("currentstate"));
        info.setIsactive(json.getString("isactive"));
        // Prefers the group address: {"groupAddress":"A","address":"B"} gives A, while
        // {"address":"B"} gives B. An empty groupAddress is not null and still wins.
        if (json.getString("groupAddress") != null) {
            info.setAddress(json.getString("groupAddress"));
        } else {
            info.setAddress(json.getString("address"));
        }

        info.setStakeid(json.getString("stakeid"));
        info.setName(json.getString("name"));
        info.setPorttype(json.getString("porttype"));
        info.setStakestatus(json.getString("stakestatus"));
        info.setProvince(json.getString("province"));
        info.setFavour(json.getString("favour"));
        info.setLongtitude(json.getString("longtitude"));
        info.setLatitude(json.getString("latitude"));
        info.setChargetype(json.getString("chargetype"));
        info.setSegmentprice(json.getString("segmentprice"));
        info.setGunnum(json.getString("gunnum"));
        info.setGununuse(json.getString("gununuse"));
        info.setChargeprice(json.getString("chargeprice"));
        info.setStaketypename(json.getString("staketypename"));
        info.setParkprice(json.getString("parkprice"));
        info.setGuncount(json.getString("guncount"));
        info.setStakestatusname(json.getString("stakestatusname"));
        info.setStakepower(json.getString("stakepower"));
        info.setCodeself(json.getString("codeSelf"));
        info.setAttr(json.getString("attr"));
        info.setGun(json.getString("gun"));
        info.setPriceFee(json.getString("priceFee"));
        info.setServiceFee(json.getString("serviceFee"));
        info.setGunindex(json.getString("gunindex"));
        info.setPower(json.getString("power"));

        return info;
    }

    //解析为ChargedFee
    public ChargedFee getChargedFee() {
        ChargedFee fee = new ChargedFee();
        // Reads thirteen keys only; the other ChargedFee fields stay null.
        JSONObject json = JSONObject.parseObject(mData);
        fee.setChargetime(json.getString("chargetime"));
        fee.setChargevalue(json.getString("chargevalue"));
        fee.setChargeapprove(json.getString("chargeapprove"));
        fee.setChargestart(json.getString("chargestart"));
        fee.setMemberid(json.getString("memberid"));
        fee.setUUID(json.getString("UUID"));
        fee.setChargestatus(json.getString("chargestatus"));
        fee.setChargeend(json.getString("chargeend"));
        fee.setChargefee(json.getString("chargefee"));
        fee.setAccountid(json.getString("accountid"));
        fee.setChargeid(json.getString("chargeid"));
        fee.setAddress(json.getString("address"));
        fee.setChargeInfo(json.getString("chargeInfo"));
        return fee;
    }

    //解析为Subscribe
    public Subscribe getSubscribe() {
        Subscribe subscribe = new Subscribe();
        JSONObject json = JSONObject.parseObject(mData);
        subscribe.setGunindex(json.getString("gunindex"));
        subscribe.setMemberid(json.getString("memberid"));
        subscribe.setSubscribetime(json.getString("subscribetime"));
        subscribe.setSubscribeend(json.getString("subscribeend"));
        subscribe.setStakeuuid(json.getString("stakeuuid"));
        subscribe.setSubstatus(json.getString("substatus"));
        subscribe.setUUID(json.getString("UUID"));
        subscribe.setPrice(json.getString("price"));
        subscribe.setGun(json.getString("gun"));
        subscribe.setSubscribetimer(json.getString("subscribetimer"));
        return subscribe;
    }

    //解析为MessgeCotrol
    public MessgeCotrol getMessgeCotrol() {
        // Copies four keys only; any other keys in the text are ignored.
        MessgeCotrol messge = new MessgeCotrol();
        JSONObject json = JSONObject.parseObject(mData);
        messge.setAddstake(json.getString("addstake"));
        messge.setNoteservice(json.getString("noteservice"));
        messge.setWininfo(json.getString("wininfo"));
        messge.setNotesystem(json.getString("notesystem"));
        return messge;
    }

    //解析为StakeGroup
    public StakeGroup getStakeGroup() {
        JSONObject json = JSONObject.parseObject(mData);
        StakeGroup group = new StakeGroup();
        group.setCalDistance(json.getString("calDistance"));
        // calDistance is copied into both calDistance and distance, so the two fields hold the
        // same text after this parse.
        group.setDistance(json.getString("calDistance"));
        group.setGroupstatus(json.getString("groupStatus"));
        group.setLatitude(json.getString("latitude"));
        group.setLongtitude(json.getString("longtitude"));
        // Uses lower-case "uuid" here, unlike "UUID" in getStakeInfo and getSubscribe.
        group.setUUID(json.getString("uuid"));
        group.setGroupName(json.getString("groupName"));
        group.setGroupAddress(json.getString("groupAddress"));
        group.setServiceFee(json.getString("serviceFee"));
        group.setPriceType(json.getString("priceType"));
        group.setGroupChargePrice(json.getString("groupChargePrice"));
        group.setParkPrice(json.getString("parkPrice"));
        group.setGroupPrice(json.getString("groupPrice"));
        // getString turns the array back into JSON text, which parseArray then rebuilds as a
        // JSONArray. A missing key gives null text and, in fastjson, a null array.
        group.setPayStyle(JSONArray.parseArray(json.getString("payStyle")));
        group.setStakeDc(json.getString("stakeDc"));
        group.setStakeDcFree(json.getString("stakeDcFree"));
        group.setLabel(JSONArray.parseArray(json.getString("label")));
        group.setStakeAcFree(json.getString("stakeAcFree"));
        group.setStakeAc(json.getString("stakeAc"));
        group.setFavourStatus(json.getString("favourStatus"));
        group.setGroupPath2(json.getString("groupPath2"));
        group.setGroupPath1(json.getString("groupPath1"));
        group.setGroupPath3(json.getString("groupPath3"));
        group.setGroupType(json.getString("groupType"));
        group.setOrdersIn7Days(json.getString("ordersIn7Days"));
        group.setCarTypeList(json.getString("carTypeList"));
        return group;
    }

    public AccountNote getAccountNote() {
        JSONObject json = JSONObject.parseObject(mData);
        AccountNote account = new AccountNote();
        account.setCash(json.getString("cash"));
        account.setCashdate(json.getString("cashdate"));
        account.setInfotype(json.getString("infotype"));
        // cashtype is copied only for infotype "0"; infotype "1" leaves it null even when the key
        // is present. Checking for null first avoids calling equals on a missing infotype.
        if (json.getString("infotype") != null && json.getString("infotype").equals("0")) {
            account.setCashtype(json.getString("cashtype"));
        }
        account.setUuid(json.getString("uuid"));
        account.setCashmemo(json.getString("cashmemo"));
        return account;
    }

    public List<ClusterItem> getPiles() {
        List<ClusterItem> list = new ArrayList<>();
        // Needs the JSONObject constructor and a "data" array inside it. An empty array returns an
        // empty list, while a missing key leaves nothing to iterate and the call fails.
        JSONArray array = JSONArray.parseArray(mJson.getString("data"));
        for (int i = 0; i < array.size(); i++) {
            // Each element becomes a new Pile, which the list accepts as a ClusterItem, and the
            // list keeps the array's order.
            Pile pile = new Pile();
            JSONObject object = array.getJSONObject(i);
            pile.setStakeGroupId(object.getString("stakeGroupId"));
            pile.setStatus(object.getString("status"));
            pile.setType(object.getString("type"));
            pile.setLatitude(object.getString("latitude"));
            pile.setLongtitude(object.getString("longtitude"));
            pile.setStakeAc(object.getString("stakeAc"));
            pile.setStakeAcFree(object.getString("stakeAcFree"));
            pile.setStakeDc(object.getString("stakeDc"));
            pile.setStakeDcFree(object.getString("stakeDcFree"));
            list.add(pile);
        }
        return list;
    }
}
