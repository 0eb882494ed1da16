package com.velrevio.mt.db.tables;

import h.a.a.c_2;
import h.a.a.j.a;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {

    private final a masterDaoConfig;
    private final a wordDaoConfig;

    private final MasterDao masterDao;
    private final WordDao wordDao;

    public DaoSession(h.a.a.h.a db, IdentityScopeType type, Map<Class<? extends h.a.a.a<?, ?>>,
            a> daoConfigMap) {
        super(db);

        // Each session clones the shared config, so its identity scope setting and cache stay
        // separate from other sessions.
        masterDaoConfig = daoConfigMap.get(MasterDao.class).clone();
        masterDaoConfig.d(type);

        wordDaoConfig = daoConfigMap.get(WordDao.class).clone();
        wordDaoConfig.d(type);

        masterDao = new MasterDao(masterDaoConfig, this);
        wordDao = new WordDao(wordDaoConfig, this);

        // Maps entity classes to DAOs, so session-level calls on Master or Word reach the right
        // table.
        registerDao(Master.class, masterDao);
        registerDao(Word.class, wordDao);
    }
    
    /**
     * Acts only on this session's cloned configs. Other sessions are not affected.
     */
    public void clear() {
        masterDaoConfig.a();
        wordDaoConfig.a();
    }

    public MasterDao getMasterDao() {
        return masterDao;
    }

    public WordDao getWordDao() {
        return wordDao;
    }

}
