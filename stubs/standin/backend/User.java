// Part of the backend stand-in: one account. Areas keep their own per-user state in their files,
// keyed by id; what the profile (getUserInfo.p) shows of it they add with Users.addInfo.
package standin.backend;

public class User {
    public final String id;
    public String phone;
    /** null until the user sets one. */
    public String password;
    /** The current login's token and device; a newer login elsewhere revokes the token. */
    public String token = "";
    public String mac = "";
    /** "0" personal, "1" group (enterprise) account. */
    public String userType = "0";
    public String nickname = "";
    /** "1" male, "2" female. */
    public String sex = "1";
    public String birthday = "";
    public String headpic = "";
    public boolean frozen;
    /** Recharged balance and gifted balance, yuan; the low-balance threshold. */
    public double balance;
    public double reBalance;
    public double beThreshold;
    /** "0" account balance, "1"/"2" prepaid; the prepaid amount. */
    public String payType = "0";
    public String payAmount = "20";
    public String orgnize = "";
    public String orgnizeName = "";
    public String carTypeId = "";
    public String carTypeName = "";
    public int points;
    public int growth;
    /** True until the first login has been answered. */
    public boolean isNew = true;
    /** The area (city code) last reported by the app. */
    public String areaId = "";
    public final long createdAt;

    User(String id, String phone, long createdAt) {
        this.id = id;
        this.phone = phone;
        this.createdAt = createdAt;
    }
}
