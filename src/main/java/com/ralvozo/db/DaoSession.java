/*
 * Holds one session's MemberBeanDao, built from a copy of the master's config so that each session
 * gets its own identity scope of the requested type. clear empties only this session's scope.
 */
package com.ralvozo.db;

import com.ralvozo.bean.MemberBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("all")
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig memberBeanDaoConfig;

    private final MemberBeanDao memberBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
        daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below private to this session instead of sharing
        // it through the master's map.
        memberBeanDaoConfig = daoConfigMap.get(MemberBeanDao.class).clone();
        memberBeanDaoConfig.initIdentityScope(type);

        memberBeanDao = new MemberBeanDao(memberBeanDaoConfig, this);

        registerDao(MemberBean.class, memberBeanDao);
    }

    public void clear() {
        memberBeanDaoConfig.clearIdentityScope();
    }

    public MemberBeanDao getMemberBeanDao() {
        return memberBeanDao;
    }

}
