/*
 * Holds a user's profile and membership values, and caches the current user in the
 * SharedPreferences file named by Preference.USERCACHE under the key "currentUser". updateUser
 * encodes a JSON string with YxrDataEnDecodeXorBase64 and commits it. getCurrentUser decodes the
 * entry with the same key bytes, parses it with fastjson and copies fields by key into a new User.
 * logout writes null, after which getCurrentUser returns null. Two getters substitute defaults for
 * null, so a field's stored value and its returned value can differ.
 */
package privebex.cn.electriccharge_privebex.db.information;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.yxr.util.endecode.YxrDataEnDecodeXorBase64;

import privebex.cn.electriccharge_privebex.constant.Preference;

/**
 * 用户实体类
 */
public class User {
   private String UUID;//用户ID
   private String userpass;//登录密码
   private String account;//账号
   private String regdate;//注册时间
   private String headpic;//用户头像
   private String userStatus;//用户状态
   /**口头签名*/
   private String usersign;//口头签名，想说啥，
   private String username;//用户真实姓名
   private String nickname;//昵称
   private String usersex;//用户性别
   /**电动汽车车主 1*/
   public static final String PERSONAL_ID = "0";
   /**微客 2**/
   public static final String COMPANY_ID = "1";
   /**
    * getCurrentUser uses this context to open preferences, so a User built with a null context
    * cannot load the cache.
    */
   private Context mContext;
   private String userType;//用户身份类型
   private String phone;//手机号码
   /**余额*/
   private String balance;
   public String getRegdate() {
	return regdate;
   }
   public void setRegdate(String regdate) {
	this.regdate = regdate;
   }
   /**
    * Unlike the other getters, this writes the fallback "1" back into the field on null, so the
    * field stays "1" afterwards.
    */
   public String getUsersex() {
	   if(usersex==null){
		   usersex="1";
	   }
	return usersex;
   }

   public void setUsersex(String usersex) {
	this.usersex = usersex;
   }
   public String getPhone() {
	return phone;
   }

   public void setPhone(String phone) {
	this.phone = phone;
   }
   /**
    * The only constructor, so every User carries a context, including those created inside
    * getCurrentUser.
    */
   public User(Context context) {
	   this.mContext=context;
   }

   public String getUUID() {
	return UUID;
   }

    public void setUUID(String UUID){
        this.UUID = UUID;
    }
    
    public String getUserpass() {
	return userpass;
   }

   public void setUserpass(String userpass) {
	this.userpass = userpass;
   }

   public String getAccount() {
	return account;
   }

   public void setAccount(String account) {
	this.account = account;
   }

   public String getHeadpic() {
	return headpic;
   }

   public void setHeadpic(String headpic) {
	this.headpic = headpic;
   }

   public String getUserStatus() {
	return userStatus;
   }

   public void setUserStatus(String userStatus) {
	this.userStatus = userStatus;
   }

   public String getUsersign() {
	return usersign;
   }

   public void setUsersign(String usersign) {
	this.usersign = usersign;
   }

   public String getUsername() {
	return username;
   }

   public void setUsername(String username) {
	this.username = username;
   }

   public String getNickname() {
	return nickname;
   }

   public void setNickname(String nickname) {
	this.nickname = nickname;
   }
	/**用户身份*/
	private String userlevel;
	private String promotionsUnReadNum;

	public String getPromotionsUnReadNum(){
		return promotionsUnReadNum;
	}
	public void setPromotionsUnReadNum(String promotionsUnReadNum){
			this.promotionsUnReadNum=promotionsUnReadNum;
	}
	//下一阶段
	private String nextRrank;
	//当前阶段
	private String rank;
	//差值
	private String nextRankGrowthDvalue;
	//当前积分
	private String pointsVal;
	//当前等级
	private String rankName;
	//会员成长
	private String growthVal;
	//下一等级的成长值
	private String nextRankGrowth;
	//下一等级名称
	private String nextRankName;
	//积分过期
	private String tobeOverduePoints;
	//车主等级
	private String groupName;
	private String birthday;
	//车主类型
	private String carTypeName;

	public String getNextRrank() {
		return nextRrank;
	}

	public void setNextRrank(String nextRrank) {
		this.nextRrank = nextRrank;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getNextRankGrowthDvalue() {
		return nextRankGrowthDvalue;
	}

	public void setNextRankGrowthDvalue(String nextRankGrowthDvalue) {
		this.nextRankGrowthDvalue = nextRankGrowthDvalue;
	}

	public String getPointsVal() {
		return pointsVal;
	}

	public void setPointsVal(String pointsVal) {
		this.pointsVal = pointsVal;
	}

	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	public String getGrowthVal() {
		return growthVal;
	}

	public void setGrowthVal(String growthVal) {
		this.growthVal = growthVal;
	}

	public String getNextRankGrowth() {
		return nextRankGrowth;
	}

	public void setNextRankGrowth(String nextRankGrowth) {
		this.nextRankGrowth = nextRankGrowth;
	}

	public String getNextRankName() {
		return nextRankName;
	}

	public void setNextRankName(String nextRankName) {
		this.nextRankName = nextRankName;
	}

	public String getTobeOverduePoints() {
		return tobeOverduePoints;
	}

	public void setTobeOverduePoints(String tobeOverduePoints) {
		this.tobeOverduePoints = tobeOverduePoints;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	/**
	 * Returns "0" for null without storing it, so the field itself remains null, unlike
	 * getUsersex.
	 */
	public String getUserlevel() {
		return userlevel==null?"0":userlevel;
	}

	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}

	/**
	 * 获取用户信息
	 */
	public User getCurrentUser() {
		// The new User shares this instance's context; this instance's own fields are left
		// untouched.
		User user=new User(mContext);
		SharedPreferences localSharedPreferences = mContext.getSharedPreferences(Preference.USERCACHE, Context.MODE_PRIVATE);
		// Null when nothing was ever stored or after logout, which leads to the else branch
		// returning null.
		String str = localSharedPreferences.getString("currentUser", null);
		// The bytes must equal those used in updateUser or decoding will not reproduce the stored
		// JSON; getBytes() uses the platform default charset.
		final byte[] srtbyte = "XOR_KEY_PLACEHOLDER".getBytes();
		YxrDataEnDecodeXorBase64 enDecode = new YxrDataEnDecodeXorBase64(srtbyte);

		if (str != null) {
		    String info = enDecode.decodeDataInfo(str);
			JSONObject result = JSONObject.parseObject(info);
			// If the decoded text yields no JSON object, the method returns null, just as when no
			// entry exists.
			if (result == null) {
				return null;
			}
			// Each value is fetched by key, and a missing key sets the field to null. User status
			// is read from the lowercase key "userstatus". carTypeName is not read here and stays
			// null on the returned object.
			user.setPhone(result.getString("phone"));
			user.setUUID(result.getString("UUID"));
			user.setRegdate(result.getString("regdate"));
			user.setUserpass(result.getString("userpass"));
			// A null value stored here is later reported as "1" by getUsersex.
			user.setUsersex(result.getString("usersex"));
			user.setAccount(result.getString("account"));
			user.setHeadpic(result.getString("headpic"));
			user.setUserStatus(result.getString("userstatus"));
			user.setUsersign(result.getString("usersign"));
			user.setUsername(result.getString("username"));
			user.setNickname(result.getString("nickname"));
			// A null value stored here is later reported as "0" by getUserlevel.
			user.setUserlevel(result.getString("userlevel"));
			user.setUserType(result.getString("userType"));
			user.setBalance(result.getString("balance"));
			user.setGroupName(result.getString("groupName"));
			user.setBirthday(result.getString("birthday"));
			/*会员信息*/
			user.setGrowthVal(result.getString("growthVal"));
			user.setNextRankGrowth(result.getString("nextRankGrowth"));
			user.setNextRankGrowthDvalue(result.getString("nextRankGrowthDvalue"));
			user.setNextRankName(result.getString("nextRankName"));
			user.setPointsVal(result.getString("pointsVal"));
			user.setRankName(result.getString("rankName"));
			user.setTobeOverduePoints(result.getString("tobeOverduePoints"));
			user.setNextRrank(result.getString("nextRrank"));
			user.setRank(result.getString("rank"));
			user.setPromotionsUnReadNum(result.getString("promotionsUnReadNum"));
		} else {
			user = null;
		}
		return user;
	}
	/**
	 * 更新用户信息
	 */
	public static void updateUser(Activity activity,String user) {
		final byte[] srtbyte = "XOR_KEY_PLACEHOLDER".getBytes();
		YxrDataEnDecodeXorBase64 enDecode = new YxrDataEnDecodeXorBase64(srtbyte);
		SharedPreferences localSharedPreferences = activity.getSharedPreferences(Preference.USERCACHE, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		// commit writes synchronously, so a getCurrentUser call right after sees the new value.
		localEditor.putString("currentUser", enDecode.encodeDataInfo(user)).commit();	
    }
	/**
	 * 清除用户信息
	 */
	public static void logout(Activity activity) {
		SharedPreferences localSharedPreferences = activity.getSharedPreferences(Preference.USERCACHE, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		// Per SharedPreferences, putting null removes the key, so the next getCurrentUser returns
		// null.
		localEditor.putString("currentUser", null).commit();
	}
}
