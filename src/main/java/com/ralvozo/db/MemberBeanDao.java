/*
 * Maps MemberBean objects to and from the 53-column "member" SQLite table through greenDAO's
 * AbstractDao. The column layout is repeated in places that must agree: Properties gives each
 * field an ordinal, createTable declares columns in that order, both bindValues overloads bind
 * field N to parameter N+1, and both readEntity overloads read field N from cursor column
 * offset+N. Integer fields use NOT NULL columns and are always bound. String fields use nullable
 * TEXT columns, where null is stored as NULL and read back as null. The key type is Void, and the
 * key methods give the base class only null or false, even though ID is UNIQUE.
 */
package com.ralvozo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvozo.bean.MemberBean;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "member".
*/
public class MemberBeanDao extends org.greenrobot.greendao.AbstractDao<MemberBean, Void> {

    /**
     * Unquoted table name for callers that build SQL or queries by name; createTable and dropTable
     * write the same name in double quotes instead of reading this constant, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "member";

    /**
     * Properties of entity MemberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and the offset used in
         * readEntity, and ordinal+1 is its bind index; for Id that is ordinal 0, column 0, bind
         * index 1.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property Device = new Property(2, int.class, "device", false, "DEVICE");
        public final static Property Version_code = new Property(3, int.class, "version_code", false, "VERSION_CODE");
        /**
         * String-typed properties such as this one map to nullable TEXT columns. Brand has ordinal
         * 4, is bound at index 5 and is read from cursor column offset+4.
         */
        public final static Property Brand = new Property(4, String.class, "brand", false, "BRAND");
        public final static Property System = new Property(5, String.class, "system", false, "SYSTEM");
        public final static Property Screen = new Property(6, String.class, "screen", false, "SCREEN");
        /**
         * Int-typed properties map to INTEGER NOT NULL columns and to primitive getters, so they
         * can never be absent. Level has ordinal 7, is bound at index 8 and is read from offset+7.
         */
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Exp = new Property(8, int.class, "exp", false, "EXP");
        public final static Property Next_exp = new Property(9, int.class, "next_exp", false, "NEXT_EXP");
        public final static Property Fen = new Property(10, int.class, "fen", false, "FEN");
        public final static Property Icon = new Property(11, String.class, "icon", false, "ICON");
        public final static Property Avatar = new Property(12, String.class, "avatar", false, "AVATAR");
        public final static Property Nickname = new Property(13, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(14, int.class, "sex", false, "SEX");
        public final static Property Mp_openid = new Property(15, String.class, "mp_openid", false, "MP_OPENID");
        public final static Property Openid = new Property(16, String.class, "openid", false, "OPENID");
        public final static Property Phone = new Property(17, String.class, "phone", false, "PHONE");
        public final static Property Reg_ip = new Property(18, String.class, "reg_ip", false, "REG_IP");
        public final static Property Reg_region = new Property(19, String.class, "reg_region", false, "REG_REGION");
        public final static Property Reg_longitude = new Property(20, String.class, "reg_longitude", false, "REG_LONGITUDE");
        public final static Property Reg_latitude = new Property(21, String.class, "reg_latitude", false, "REG_LATITUDE");
        public final static Property Ip = new Property(22, String.class, "ip", false, "IP");
        public final static Property Region = new Property(23, String.class, "region", false, "REGION");
        public final static Property Longitude = new Property(24, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(25, String.class, "latitude", false, "LATITUDE");
        /**
         * Times and the birthday are stored as TEXT exactly as the entity holds them. No parsing
         * or formatting happens here, so ordering or comparing them in SQL uses string order.
         */
        public final static Property Create_time = new Property(26, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(27, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Birthday = new Property(28, String.class, "birthday", false, "BIRTHDAY");
        /**
         * The Java field name keeps the digits and lower-case p, while the column name is
         * upper-cased to VIDEO_1080P. Queries built from this Property use the column name.
         */
        public final static Property Video_1080p = new Property(29, int.class, "video_1080p", false, "VIDEO_1080P");
        public final static Property Is_vip = new Property(30, int.class, "is_vip", false, "IS_VIP");
        public final static Property Level_name = new Property(31, String.class, "level_name", false, "LEVEL_NAME");
        public final static Property Pid = new Property(32, int.class, "pid", false, "PID");
        public final static Property Source = new Property(33, int.class, "source", false, "SOURCE");
        public final static Property Level_id = new Property(34, int.class, "level_id", false, "LEVEL_ID");
        public final static Property Apple_id = new Property(35, String.class, "apple_id", false, "APPLE_ID");
        public final static Property Reg_operator = new Property(36, String.class, "reg_operator", false, "REG_OPERATOR");
        public final static Property Operator = new Property(37, String.class, "operator", false, "OPERATOR");
        public final static Property Signin_qty = new Property(38, int.class, "signin_qty", false, "SIGNIN_QTY");
        public final static Property Coin = new Property(39, String.class, "coin", false, "COIN");
        public final static Property Is_perfect = new Property(40, int.class, "is_perfect", false, "IS_PERFECT");
        public final static Property Is_open_push = new Property(41, int.class, "is_open_push", false, "IS_OPEN_PUSH");
        public final static Property Is_attention_wx_mp = new Property(42, int.class, "is_attention_wx_mp", false, "IS_ATTENTION_WX_MP");
        public final static Property Vip_discount = new Property(43, String.class, "vip_discount", false, "VIP_DISCOUNT");
        public final static Property Reg_source = new Property(44, int.class, "reg_source", false, "REG_SOURCE");
        public final static Property Device_token = new Property(45, String.class, "device_token", false, "DEVICE_TOKEN");
        public final static Property Is_del = new Property(46, int.class, "is_del", false, "IS_DEL");
        public final static Property Collect_course_qty = new Property(47, int.class, "collect_course_qty", false, "COLLECT_COURSE_QTY");
        public final static Property Buy_course_qty = new Property(48, int.class, "buy_course_qty", false, "BUY_COURSE_QTY");
        public final static Property Privilege = new Property(49, String.class, "privilege", false, "PRIVILEGE");
        public final static Property Coupon_qty = new Property(50, int.class, "coupon_qty", false, "COUPON_QTY");
        public final static Property Watch_course_aims = new Property(51, int.class, "watch_course_aims", false, "WATCH_COURSE_AIMS");
        /**
         * This is the last ordinal, 52, so the table has 53 columns and the highest bind index in
         * bindValues is 53. A new field needs the next ordinal here and matching entries in
         * createTable, both bindValues overloads, both readEntity overloads and the MemberBean
         * constructor order.
         */
        public final static Property Is_sign = new Property(52, int.class, "is_sign", false, "IS_SIGN");
    }


    /**
     * Builds the DAO from its configuration alone, with no DaoSession passed to the base class.
     */
    public MemberBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the DaoSession to the base class.
     */
    public MemberBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Yields either an empty prefix or "IF NOT EXISTS " with a trailing space, so the
        // statement stays well formed in both cases. With ifNotExists true the SQL begins CREATE
        // TABLE IF NOT EXISTS "member" (; with false an existing table makes SQLite fail the
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the physical order readEntity relies on. Identifiers are
        // double-quoted so SQLite treats names such as SYSTEM and OPERATOR as identifiers. ID is
        // NOT NULL UNIQUE but not a PRIMARY KEY, so inserting a second row with an existing id
        // breaks the UNIQUE constraint and SQLite rejects it. Every int field gets NOT NULL and
        // every String field does not.
        db.execSQL("CREATE TABLE " + constraint + "\"member\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"DEVICE\" INTEGER NOT NULL ," + // 2: device
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 3: version_code
                "\"BRAND\" TEXT," + // 4: brand
                "\"SYSTEM\" TEXT," + // 5: system
                "\"SCREEN\" TEXT," + // 6: screen
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"EXP\" INTEGER NOT NULL ," + // 8: exp
                "\"NEXT_EXP\" INTEGER NOT NULL ," + // 9: next_exp
                "\"FEN\" INTEGER NOT NULL ," + // 10: fen
                "\"ICON\" TEXT," + // 11: icon
                "\"AVATAR\" TEXT," + // 12: avatar
                "\"NICKNAME\" TEXT," + // 13: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 14: sex
                "\"MP_OPENID\" TEXT," + // 15: mp_openid
                "\"OPENID\" TEXT," + // 16: openid
                "\"PHONE\" TEXT," + // 17: phone
                "\"REG_IP\" TEXT," + // 18: reg_ip
                "\"REG_REGION\" TEXT," + // 19: reg_region
                "\"REG_LONGITUDE\" TEXT," + // 20: reg_longitude
                "\"REG_LATITUDE\" TEXT," + // 21: reg_latitude
                "\"IP\" TEXT," + // 22: ip
                "\"REGION\" TEXT," + // 23: region
                "\"LONGITUDE\" TEXT," + // 24: longitude
                "\"LATITUDE\" TEXT," + // 25: latitude
                "\"CREATE_TIME\" TEXT," + // 26: create_time
                "\"UPDATE_TIME\" TEXT," + // 27: update_time
                "\"BIRTHDAY\" TEXT," + // 28: birthday
                "\"VIDEO_1080P\" INTEGER NOT NULL ," + // 29: video_1080p
                "\"IS_VIP\" INTEGER NOT NULL ," + // 30: is_vip
                "\"LEVEL_NAME\" TEXT," + // 31: level_name
                "\"PID\" INTEGER NOT NULL ," + // 32: pid
                "\"SOURCE\" INTEGER NOT NULL ," + // 33: source
                "\"LEVEL_ID\" INTEGER NOT NULL ," + // 34: level_id
                "\"APPLE_ID\" TEXT," + // 35: apple_id
                "\"REG_OPERATOR\" TEXT," + // 36: reg_operator
                "\"OPERATOR\" TEXT," + // 37: operator
                "\"SIGNIN_QTY\" INTEGER NOT NULL ," + // 38: signin_qty
                "\"COIN\" TEXT," + // 39: coin
                "\"IS_PERFECT\" INTEGER NOT NULL ," + // 40: is_perfect
                "\"IS_OPEN_PUSH\" INTEGER NOT NULL ," + // 41: is_open_push
                "\"IS_ATTENTION_WX_MP\" INTEGER NOT NULL ," + // 42: is_attention_wx_mp
                "\"VIP_DISCOUNT\" TEXT," + // 43: vip_discount
                "\"REG_SOURCE\" INTEGER NOT NULL ," + // 44: reg_source
                "\"DEVICE_TOKEN\" TEXT," + // 45: device_token
                "\"IS_DEL\" INTEGER NOT NULL ," + // 46: is_del
                "\"COLLECT_COURSE_QTY\" INTEGER NOT NULL ," + // 47: collect_course_qty
                "\"BUY_COURSE_QTY\" INTEGER NOT NULL ," + // 48: buy_course_qty
                "\"PRIVILEGE\" TEXT," + // 49: privilege
                "\"COUPON_QTY\" INTEGER NOT NULL ," + // 50: coupon_qty
                "\"WATCH_COURSE_AIMS\" INTEGER NOT NULL ," + // 51: watch_course_aims
                "\"IS_SIGN\" INTEGER NOT NULL );"); // 52: is_sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "member". With false it gives DROP
        // TABLE "member", which fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"member\"";
        // Dropping removes all member rows together with the table. Calling createTable afterwards
        // gives an empty table.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, MemberBean entity) {
        // The same statement object can be bound again for another entity. Clearing first makes
        // every parameter NULL, so a null String field below, which is skipped, cannot keep the
        // previous entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based and equal the Property ordinal plus one. Id (ordinal 0) goes to
        // index 1 and State (ordinal 1) to index 2.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getDevice());
        stmt.bindLong(4, entity.getVersion_code());
 
        // A null String is not bound at all. After clearBindings the parameter is NULL, which the
        // nullable TEXT column accepts and readEntity turns back into null.
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String system = entity.getSystem();
        if (system != null) {
            stmt.bindString(6, system);
        }
 
        String screen = entity.getScreen();
        if (screen != null) {
            stmt.bindString(7, screen);
        }
        // Int fields are bound without a null check because their getters return primitives and
        // their columns are NOT NULL.
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getExp());
        stmt.bindLong(10, entity.getNext_exp());
        stmt.bindLong(11, entity.getFen());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(13, avatar);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(14, nickname);
        }
        // Sex has ordinal 14 and goes to index 15. The index jumps over no column because nickname
        // has just used index 14.
        stmt.bindLong(15, entity.getSex());
 
        String mp_openid = entity.getMp_openid();
        if (mp_openid != null) {
            stmt.bindString(16, mp_openid);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(17, openid);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(18, phone);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(19, reg_ip);
        }
 
        String reg_region = entity.getReg_region();
        if (reg_region != null) {
            stmt.bindString(20, reg_region);
        }
 
        String reg_longitude = entity.getReg_longitude();
        if (reg_longitude != null) {
            stmt.bindString(21, reg_longitude);
        }
 
        String reg_latitude = entity.getReg_latitude();
        if (reg_latitude != null) {
            stmt.bindString(22, reg_latitude);
        }
 
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(23, ip);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(24, region);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(25, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(26, latitude);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(27, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(28, update_time);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(29, birthday);
        }
        // The two int columns after the run of String fields continue the numbering: Video_1080p
        // has ordinal 29, so index 30, and Is_vip has ordinal 30, so index 31.
        stmt.bindLong(30, entity.getVideo_1080p());
        stmt.bindLong(31, entity.getIs_vip());
 
        String level_name = entity.getLevel_name();
        if (level_name != null) {
            stmt.bindString(32, level_name);
        }
        stmt.bindLong(33, entity.getPid());
        stmt.bindLong(34, entity.getSource());
        stmt.bindLong(35, entity.getLevel_id());
 
        String apple_id = entity.getApple_id();
        if (apple_id != null) {
            stmt.bindString(36, apple_id);
        }
 
        String reg_operator = entity.getReg_operator();
        if (reg_operator != null) {
            stmt.bindString(37, reg_operator);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(38, operator);
        }
        // Signin_qty has ordinal 38, so index 39. Every index from 1 to 53 is used exactly once
        // across both kinds of field.
        stmt.bindLong(39, entity.getSignin_qty());
 
        String coin = entity.getCoin();
        if (coin != null) {
            stmt.bindString(40, coin);
        }
        stmt.bindLong(41, entity.getIs_perfect());
        stmt.bindLong(42, entity.getIs_open_push());
        stmt.bindLong(43, entity.getIs_attention_wx_mp());
 
        String vip_discount = entity.getVip_discount();
        if (vip_discount != null) {
            stmt.bindString(44, vip_discount);
        }
        stmt.bindLong(45, entity.getReg_source());
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(46, device_token);
        }
        stmt.bindLong(47, entity.getIs_del());
        stmt.bindLong(48, entity.getCollect_course_qty());
        stmt.bindLong(49, entity.getBuy_course_qty());
 
        String privilege = entity.getPrivilege();
        if (privilege != null) {
            stmt.bindString(50, privilege);
        }
        stmt.bindLong(51, entity.getCoupon_qty());
        stmt.bindLong(52, entity.getWatch_course_aims());
        // Index 53 is the last parameter and matches Is_sign, ordinal 52. Adding a column means
        // adding a bind here and in the SQLiteStatement overload below.
        stmt.bindLong(53, entity.getIs_sign());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberBean entity) {
        // Same bindings as the overload above, but for a raw android SQLiteStatement instead of
        // greenDAO's DatabaseStatement wrapper. The two bodies must stay identical in index order
        // and null handling, or rows written through one path would differ from rows written
        // through the other.
        stmt.clearBindings();
        // The id is a long and is bound in full through bindLong; the int fields below are widened
        // to long for binding.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getDevice());
        stmt.bindLong(4, entity.getVersion_code());
 
        // As in the other overload, a null String is skipped and stays NULL because of
        // clearBindings.
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String system = entity.getSystem();
        if (system != null) {
            stmt.bindString(6, system);
        }
 
        String screen = entity.getScreen();
        if (screen != null) {
            stmt.bindString(7, screen);
        }
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getExp());
        stmt.bindLong(10, entity.getNext_exp());
        stmt.bindLong(11, entity.getFen());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(13, avatar);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(14, nickname);
        }
        stmt.bindLong(15, entity.getSex());
 
        String mp_openid = entity.getMp_openid();
        if (mp_openid != null) {
            stmt.bindString(16, mp_openid);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(17, openid);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(18, phone);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(19, reg_ip);
        }
 
        String reg_region = entity.getReg_region();
        if (reg_region != null) {
            stmt.bindString(20, reg_region);
        }
 
        String reg_longitude = entity.getReg_longitude();
        if (reg_longitude != null) {
            stmt.bindString(21, reg_longitude);
        }
 
        String reg_latitude = entity.getReg_latitude();
        if (reg_latitude != null) {
            stmt.bindString(22, reg_latitude);
        }
 
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(23, ip);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(24, region);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(25, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(26, latitude);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(27, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(28, update_time);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(29, birthday);
        }
        // Indexes 30 and 31 for Video_1080p and Is_vip, matching the other overload.
        stmt.bindLong(30, entity.getVideo_1080p());
        stmt.bindLong(31, entity.getIs_vip());
 
        String level_name = entity.getLevel_name();
        if (level_name != null) {
            stmt.bindString(32, level_name);
        }
        stmt.bindLong(33, entity.getPid());
        stmt.bindLong(34, entity.getSource());
        stmt.bindLong(35, entity.getLevel_id());
 
        String apple_id = entity.getApple_id();
        if (apple_id != null) {
            stmt.bindString(36, apple_id);
        }
 
        String reg_operator = entity.getReg_operator();
        if (reg_operator != null) {
            stmt.bindString(37, reg_operator);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(38, operator);
        }
        stmt.bindLong(39, entity.getSignin_qty());
 
        String coin = entity.getCoin();
        if (coin != null) {
            stmt.bindString(40, coin);
        }
        stmt.bindLong(41, entity.getIs_perfect());
        stmt.bindLong(42, entity.getIs_open_push());
        stmt.bindLong(43, entity.getIs_attention_wx_mp());
 
        String vip_discount = entity.getVip_discount();
        if (vip_discount != null) {
            stmt.bindString(44, vip_discount);
        }
        stmt.bindLong(45, entity.getReg_source());
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(46, device_token);
        }
        stmt.bindLong(47, entity.getIs_del());
        stmt.bindLong(48, entity.getCollect_course_qty());
        stmt.bindLong(49, entity.getBuy_course_qty());
 
        String privilege = entity.getPrivilege();
        if (privilege != null) {
            stmt.bindString(50, privilege);
        }
        stmt.bindLong(51, entity.getCoupon_qty());
        stmt.bindLong(52, entity.getWatch_course_aims());
        // Final parameter, index 53, for Is_sign. This must stay in step with the last bind of the
        // other overload and with the last column of createTable.
        stmt.bindLong(53, entity.getIs_sign());
    }

    /** @inheritdoc */
    @Override
    public Void getKey(MemberBean entity) {
        // The key type is Void, so no entity key is ever reported to the base class, not even the
        // id value. The UNIQUE ID column is enforced only by SQLite.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MemberBean entity) {
        // Returns false for every entity, so the base class never sees an entity as already
        // carrying a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to carry out updates on MemberBean entities.
        return true;
    }
    

    /** @inheritdoc */
    @Override
    public MemberBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by reading columns offset+0 through offset+52 in Property order and
        // passing them positionally to the MemberBean constructor. That constructor's parameter
        // order must match this list exactly. With offset 0 the brand is read from column 4; with
        // offset 10, where member columns follow ten other columns in a joined query, it is read
        // from column 14.
        MemberBean entity = new MemberBean( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // state
            cursor.getInt(offset + 2), // device
            cursor.getInt(offset + 3), // version_code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // system
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // screen
            cursor.getInt(offset + 7), // level
            cursor.getInt(offset + 8), // exp
            cursor.getInt(offset + 9), // next_exp
            cursor.getInt(offset + 10), // fen
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // icon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // avatar
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nickname
            cursor.getInt(offset + 14), // sex
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mp_openid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // openid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // phone
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // reg_ip
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // reg_region
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // reg_longitude
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // reg_latitude
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ip
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // region
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // longitude
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // latitude
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // create_time
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // update_time
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // birthday
            cursor.getInt(offset + 29), // video_1080p
            cursor.getInt(offset + 30), // is_vip
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // level_name
            cursor.getInt(offset + 32), // pid
            cursor.getInt(offset + 33), // source
            cursor.getInt(offset + 34), // level_id
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // apple_id
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // reg_operator
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // operator
            cursor.getInt(offset + 38), // signin_qty
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // coin
            cursor.getInt(offset + 40), // is_perfect
            cursor.getInt(offset + 41), // is_open_push
            cursor.getInt(offset + 42), // is_attention_wx_mp
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // vip_discount
            cursor.getInt(offset + 44), // reg_source
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // device_token
            cursor.getInt(offset + 46), // is_del
            cursor.getInt(offset + 47), // collect_course_qty
            cursor.getInt(offset + 48), // buy_course_qty
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // privilege
            cursor.getInt(offset + 50), // coupon_qty
            cursor.getInt(offset + 51), // watch_course_aims
            cursor.getInt(offset + 52) // is_sign
        );
        // The entity is fully populated here. Every field has come from the cursor row at the
        // given offset, with String columns holding SQL NULL turned into null.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row instead of creating a
        // new object. It uses the same offset+ordinal rule as the other readEntity, so both must
        // change together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        entity.setDevice(cursor.getInt(offset + 2));
        entity.setVersion_code(cursor.getInt(offset + 3));
        // isNull is checked before getString so that a NULL TEXT column becomes a Java null,
        // mirroring the skipped bind in bindValues.
        entity.setBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSystem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScreen(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Int columns are NOT NULL in the schema, so they are read directly without a null check.
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setExp(cursor.getInt(offset + 8));
        entity.setNext_exp(cursor.getInt(offset + 9));
        entity.setFen(cursor.getInt(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAvatar(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNickname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.getInt(offset + 14));
        entity.setMp_openid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOpenid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReg_ip(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReg_region(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReg_longitude(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReg_latitude(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRegion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLongitude(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLatitude(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCreate_time(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUpdate_time(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBirthday(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVideo_1080p(cursor.getInt(offset + 29));
        entity.setIs_vip(cursor.getInt(offset + 30));
        entity.setLevel_name(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPid(cursor.getInt(offset + 32));
        entity.setSource(cursor.getInt(offset + 33));
        entity.setLevel_id(cursor.getInt(offset + 34));
        entity.setApple_id(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setReg_operator(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOperator(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSignin_qty(cursor.getInt(offset + 38));
        entity.setCoin(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIs_perfect(cursor.getInt(offset + 40));
        entity.setIs_open_push(cursor.getInt(offset + 41));
        entity.setIs_attention_wx_mp(cursor.getInt(offset + 42));
        entity.setVip_discount(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setReg_source(cursor.getInt(offset + 44));
        entity.setDevice_token(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIs_del(cursor.getInt(offset + 46));
        entity.setCollect_course_qty(cursor.getInt(offset + 47));
        entity.setBuy_course_qty(cursor.getInt(offset + 48));
        entity.setPrivilege(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCoupon_qty(cursor.getInt(offset + 50));
        entity.setWatch_course_aims(cursor.getInt(offset + 51));
        // Offset+52 is the last member column. A caller reading further columns from the same row,
        // such as a join, starts after offset+53.
        entity.setIs_sign(cursor.getInt(offset + 52));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MemberBean entity, long rowId) {
        // The rowId SQLite returns after an insert is ignored and nothing is written back into the
        // entity. The id field keeps the value that was bound at index 1.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row, so no key is read from the cursor at the offset.
        return null;
    }
}
