/*
 * Carries one member record in public fields. They are filled either one at a time through the
 * no-argument constructor and the setters, or all at once through the 53-argument constructor,
 * which takes them in declaration order. A few derived getters turn raw fields into display text:
 * experience as a fraction and as a capped percentage, the coin balance with a fallback for empty
 * values, the coupon count, a level label that VIP status overrides, and a sex label. Every other
 * method is a plain accessor with no checks, so null strings and negative counts pass through
 * unchanged.
 */
package com.ralvozo.bean;

/**
 * The member, as api/member/info answers it and as the table "member" stores it: the 53 columns in
 * MemberBeanDao's order. icon is the coin (甲子币) balance, fen the points (小分).
 */
public class MemberBean extends BaseBean {
    /**
     * id is the only long field; the full constructor and setId take a long to match it.
     */
    public long id;
    public int state;
    public int device;
    public int version_code;
    public String brand;
    public String system;
    public String screen;
    public int level;
    public int exp;
    /**
     * A value of 0 or below makes getExpProgress return 100 instead of dividing by it.
     */
    public int next_exp;
    public int fen;
    /**
     * Kept as text, so getIconStr swaps in "0" only for null or an empty string and passes any
     * other text through without parsing it.
     */
    public String icon;
    public String avatar;
    public String nickname;
    /**
     * getSexStr maps 1 to 男 and every other value, including the default 0, to 女.
     */
    public int sex;
    public String mp_openid;
    public String openid;
    public String phone;
    public String reg_ip;
    public String reg_region;
    public String reg_longitude;
    public String reg_latitude;
    public String ip;
    public String region;
    public String longitude;
    public String latitude;
    public String create_time;
    public String update_time;
    public String birthday;
    public int video_1080p;
    /**
     * Only the value 1 counts as VIP in getLevelStr; 0, 2 or any other number falls through to the
     * level label.
     */
    public int is_vip;
    /**
     * getLevelStr appends this after the level only when it is non-null, so an empty string still
     * adds the separating space.
     */
    public String level_name;
    public int pid;
    public int source;
    public int level_id;
    public String apple_id;
    public String reg_operator;
    public String operator;
    public int signin_qty;
    /**
     * A String separate from icon; nothing in this class derives a value from it.
     */
    public String coin;
    public int is_perfect;
    public int is_open_push;
    public int is_attention_wx_mp;
    public String vip_discount;
    public int reg_source;
    public String device_token;
    public int is_del;
    public int collect_course_qty;
    public int buy_course_qty;
    public String privilege;
    /**
     * Read by getCouponCountStr without any special case, so 0 shows as "0张".
     */
    public int coupon_qty;
    public int watch_course_aims;
    public int is_sign;

    /**
     * Leaves numbers at 0 and strings null, so the derived getters give getExpProgress 100,
     * getIconStr "0", getLevelStr "Lv0" and getSexStr "女" until fields are set.
     */
    public MemberBean() {
    }

    /**
     * Each argument goes to the field of the same name, in declaration order. Many neighbouring
     * parameters share a type (int or String), so two swapped arguments still compile and silently
     * store values in the wrong fields.
     */
    public MemberBean(long id, int state, int device, int version_code, String brand, String system,
            String screen, int level, int exp, int next_exp, int fen, String icon, String avatar,
            String nickname, int sex, String mp_openid, String openid, String phone, String reg_ip,
            String reg_region, String reg_longitude, String reg_latitude, String ip, String region,
            String longitude, String latitude, String create_time, String update_time, String birthday,
            int video_1080p, int is_vip, String level_name, int pid, int source, int level_id,
            String apple_id, String reg_operator, String operator, int signin_qty, String coin,
            int is_perfect, int is_open_push, int is_attention_wx_mp, String vip_discount,
            int reg_source, String device_token, int is_del, int collect_course_qty,
            int buy_course_qty, String privilege, int coupon_qty, int watch_course_aims, int is_sign) {
        this.id = id;
        this.state = state;
        this.device = device;
        this.version_code = version_code;
        this.brand = brand;
        this.system = system;
        this.screen = screen;
        this.level = level;
        this.exp = exp;
        this.next_exp = next_exp;
        this.fen = fen;
        this.icon = icon;
        this.avatar = avatar;
        this.nickname = nickname;
        this.sex = sex;
        this.mp_openid = mp_openid;
        this.openid = openid;
        this.phone = phone;
        this.reg_ip = reg_ip;
        this.reg_region = reg_region;
        this.reg_longitude = reg_longitude;
        this.reg_latitude = reg_latitude;
        this.ip = ip;
        this.region = region;
        this.longitude = longitude;
        this.latitude = latitude;
        this.create_time = create_time;
        this.update_time = update_time;
        this.birthday = birthday;
        this.video_1080p = video_1080p;
        this.is_vip = is_vip;
        this.level_name = level_name;
        this.pid = pid;
        this.source = source;
        this.level_id = level_id;
        this.apple_id = apple_id;
        this.reg_operator = reg_operator;
        this.operator = operator;
        this.signin_qty = signin_qty;
        this.coin = coin;
        this.is_perfect = is_perfect;
        this.is_open_push = is_open_push;
        this.is_attention_wx_mp = is_attention_wx_mp;
        this.vip_discount = vip_discount;
        this.reg_source = reg_source;
        this.device_token = device_token;
        this.is_del = is_del;
        this.collect_course_qty = collect_course_qty;
        this.buy_course_qty = buy_course_qty;
        this.privilege = privilege;
        this.coupon_qty = coupon_qty;
        this.watch_course_aims = watch_course_aims;
        this.is_sign = is_sign;
    }

    /**
     * Prints both numbers raw with no clamping, e.g. exp 30 and next_exp 120 give "经验值 30/120",
     * and exp 150 gives "经验值 150/120".
     */
    public String getExpStr() {
        return "经验值 " + exp + "/" + next_exp;
    }

    /**
     * Multiplies before dividing so integer division keeps the percentage, e.g. 30*100/120 = 25
     * and 1*100/3 = 33. exp 150 gives 125, which is capped to 100. Negative exp is not clamped
     * below 0. The product is an int, which holds it while exp is at most 21,474,836.
     */
    public int getExpProgress() {
        return next_exp > 0 ? Math.min(100, exp * 100 / next_exp) : 100;
    }

    /**
     * Only null and "" are replaced; a blank " " or any non-numeric text is returned unchanged.
     */
    public String getIconStr() {
        return icon == null || icon.isEmpty() ? "0" : icon;
    }

    /**
     * Appends the unit to the raw count, e.g. 3 gives "3张".
     */
    public String getCouponCountStr() {
        return coupon_qty + "张";
    }

    /**
     * VIP wins over level data. Otherwise level 3 with a null name gives "Lv3", with name "A"
     * gives "Lv3 A", and with "" gives "Lv3 " with a trailing space.
     */
    public String getLevelStr() {
        return is_vip == 1 ? "VIP会员" : "Lv" + level + (level_name == null ? "" : " " + level_name);
    }

    /**
     * Any value other than 1 yields "女".
     */
    public String getSexStr() {
        return sex == 1 ? "男" : "女";
    }

    /**
     * From here on each accessor reads or writes one field with no validation or side effects. The
     * derived strings above are rebuilt on every call, so a setter's change shows in them at once.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    /**
     * Returns the raw value; a 0 here is what makes getExpProgress report 100.
     */
    public int getNext_exp() {
        return next_exp;
    }

    public void setNext_exp(int next_exp) {
        this.next_exp = next_exp;
    }

    public int getFen() {
        return fen;
    }

    public void setFen(int fen) {
        this.fen = fen;
    }

    /**
     * Returns the raw balance text, possibly null or empty, unlike getIconStr.
     */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMp_openid() {
        return mp_openid;
    }

    public void setMp_openid(String mp_openid) {
        this.mp_openid = mp_openid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public String getReg_region() {
        return reg_region;
    }

    public void setReg_region(String reg_region) {
        this.reg_region = reg_region;
    }

    public String getReg_longitude() {
        return reg_longitude;
    }

    public void setReg_longitude(String reg_longitude) {
        this.reg_longitude = reg_longitude;
    }

    public String getReg_latitude() {
        return reg_latitude;
    }

    public void setReg_latitude(String reg_latitude) {
        this.reg_latitude = reg_latitude;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getVideo_1080p() {
        return video_1080p;
    }

    public void setVideo_1080p(int video_1080p) {
        this.video_1080p = video_1080p;
    }

    /**
     * Returns the raw flag; getLevelStr compares it with 1 only.
     */
    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getApple_id() {
        return apple_id;
    }

    public void setApple_id(String apple_id) {
        this.apple_id = apple_id;
    }

    public String getReg_operator() {
        return reg_operator;
    }

    public void setReg_operator(String reg_operator) {
        this.reg_operator = reg_operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getSignin_qty() {
        return signin_qty;
    }

    public void setSignin_qty(int signin_qty) {
        this.signin_qty = signin_qty;
    }

    /**
     * Independent of getIcon and getIconStr; the two values are never reconciled here.
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getIs_perfect() {
        return is_perfect;
    }

    public void setIs_perfect(int is_perfect) {
        this.is_perfect = is_perfect;
    }

    public int getIs_open_push() {
        return is_open_push;
    }

    public void setIs_open_push(int is_open_push) {
        this.is_open_push = is_open_push;
    }

    public int getIs_attention_wx_mp() {
        return is_attention_wx_mp;
    }

    public void setIs_attention_wx_mp(int is_attention_wx_mp) {
        this.is_attention_wx_mp = is_attention_wx_mp;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }

    public int getReg_source() {
        return reg_source;
    }

    public void setReg_source(int reg_source) {
        this.reg_source = reg_source;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getCollect_course_qty() {
        return collect_course_qty;
    }

    public void setCollect_course_qty(int collect_course_qty) {
        this.collect_course_qty = collect_course_qty;
    }

    public int getBuy_course_qty() {
        return buy_course_qty;
    }

    public void setBuy_course_qty(int buy_course_qty) {
        this.buy_course_qty = buy_course_qty;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    /**
     * The raw count behind getCouponCountStr.
     */
    public int getCoupon_qty() {
        return coupon_qty;
    }

    public void setCoupon_qty(int coupon_qty) {
        this.coupon_qty = coupon_qty;
    }

    public int getWatch_course_aims() {
        return watch_course_aims;
    }

    public void setWatch_course_aims(int watch_course_aims) {
        this.watch_course_aims = watch_course_aims;
    }

    public int getIs_sign() {
        return is_sign;
    }

    /**
     * Like every other setter, it only stores the value.
     */
    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
