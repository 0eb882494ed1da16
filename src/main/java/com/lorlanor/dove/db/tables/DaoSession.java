/*
 * Builds one session's set of table DAOs from the shared config map that DaoMaster fills when it
 * registers each DAO class. The constructor clones every config, sets its identity scope to the
 * requested type, builds a DAO on that clone bound to this session, and registers the DAO under
 * its entity class. The getters hand out those same DAO instances for the whole life of the
 * session, and clear empties the caches held in the cloned configs. Every DAO class used here must
 * be in the map, or the lookup returns null and the clone call throws NullPointerException.
 */
package com.lorlanor.dove.db.tables;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, owned by this session alone; clear works on these fields.
     */
    private final DaoConfig masterDaoConfig;
    private final DaoConfig wordDaoConfig;
    private final DaoConfig chinaDaoConfig;
    private final DaoConfig chinaModelDaoConfig;
    private final DaoConfig mxtDaoConfig;
    private final DaoConfig notifyDaoConfig;
    private final DaoConfig passwordDaoConfig;
    private final DaoConfig wordModelDaoConfig;

    /**
     * Created once in the constructor and never replaced, so each getter returns the same instance
     * every time.
     */
    private final MasterDao masterDao;
    private final WordDao wordDao;
    private final ChinaDao chinaDao;
    private final ChinaModelDao chinaModelDao;
    private final MxtDao mxtDao;
    private final NotifyDao notifyDao;
    private final PasswordDao passwordDao;
    private final WordModelDao wordModelDao;

    /**
     * type sets how entities are cached for every table, e.g. IdentityScopeType.Session when
     * called from DaoMaster.newSession().
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Each session clones the shared config, so its identity scope setting and cache stay
        // separate from other sessions.
        masterDaoConfig = daoConfigMap.get(MasterDao.class).clone();
        // greenDAO's AbstractDao takes the identity scope from its config when it is constructed,
        // so every scope is set before any DAO is built below.
        masterDaoConfig.initIdentityScope(type);

        wordDaoConfig = daoConfigMap.get(WordDao.class).clone();
        wordDaoConfig.initIdentityScope(type);

        chinaDaoConfig = daoConfigMap.get(ChinaDao.class).clone();
        chinaDaoConfig.initIdentityScope(type);

        chinaModelDaoConfig = daoConfigMap.get(ChinaModelDao.class).clone();
        chinaModelDaoConfig.initIdentityScope(type);

        mxtDaoConfig = daoConfigMap.get(MxtDao.class).clone();
        mxtDaoConfig.initIdentityScope(type);

        notifyDaoConfig = daoConfigMap.get(NotifyDao.class).clone();
        notifyDaoConfig.initIdentityScope(type);

        passwordDaoConfig = daoConfigMap.get(PasswordDao.class).clone();
        passwordDaoConfig.initIdentityScope(type);

        wordModelDaoConfig = daoConfigMap.get(WordModelDao.class).clone();
        wordModelDaoConfig.initIdentityScope(type);

        // Each DAO is built on this session's clone, not on the shared config, so its cache
        // belongs to this session.
        masterDao = new MasterDao(masterDaoConfig, this);
        wordDao = new WordDao(wordDaoConfig, this);
        chinaDao = new ChinaDao(chinaDaoConfig, this);
        chinaModelDao = new ChinaModelDao(chinaModelDaoConfig, this);
        mxtDao = new MxtDao(mxtDaoConfig, this);
        notifyDao = new NotifyDao(notifyDaoConfig, this);
        passwordDao = new PasswordDao(passwordDaoConfig, this);
        wordModelDao = new WordModelDao(wordModelDaoConfig, this);

        // Maps entity classes to DAOs, so session-level calls on an entity reach the right table.
        registerDao(Master.class, masterDao);
        registerDao(Word.class, wordDao);
        registerDao(China.class, chinaDao);
        registerDao(ChinaModel.class, chinaModelDao);
        registerDao(Mxt.class, mxtDao);
        registerDao(Notify.class, notifyDao);
        registerDao(Password.class, passwordDao);
        registerDao(WordModel.class, wordModelDao);
    }
    
    /**
     * Acts only on this session's cloned configs. Other sessions are not affected.
     */
    public void clear() {
        masterDaoConfig.clearIdentityScope();
        wordDaoConfig.clearIdentityScope();
        chinaDaoConfig.clearIdentityScope();
        chinaModelDaoConfig.clearIdentityScope();
        mxtDaoConfig.clearIdentityScope();
        notifyDaoConfig.clearIdentityScope();
        passwordDaoConfig.clearIdentityScope();
        wordModelDaoConfig.clearIdentityScope();
    }

    /**
     * The DAOs stay the same after clear; only their cached entities are dropped.
     */
    public MasterDao getMasterDao() {
        return masterDao;
    }

    public WordDao getWordDao() {
        return wordDao;
    }

    public ChinaDao getChinaDao() {
        return chinaDao;
    }

    public ChinaModelDao getChinaModelDao() {
        return chinaModelDao;
    }

    public MxtDao getMxtDao() {
        return mxtDao;
    }

    public NotifyDao getNotifyDao() {
        return notifyDao;
    }

    public PasswordDao getPasswordDao() {
        return passwordDao;
    }

    public WordModelDao getWordModelDao() {
        return wordModelDao;
    }

}
