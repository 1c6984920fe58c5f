package com.vallelia.ble.data.manage.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one open band SDK database. */
public class DaoSession extends AbstractDaoSession {

    private final HealthActivityDao healthActivityDao;
    private final HealthBloodPressedDao healthBloodPressedDao;
    private final HealthBloodPressedItemDao healthBloodPressedItemDao;
    private final HealthHeartRateDao healthHeartRateDao;
    private final HealthHeartRateItemDao healthHeartRateItemDao;
    private final HealthHeartRateSecondDao healthHeartRateSecondDao;
    private final HealthPressureDao healthPressureDao;
    private final HealthPressureItemDao healthPressureItemDao;
    private final HealthSleepDao healthSleepDao;
    private final HealthSleepItemDao healthSleepItemDao;
    private final HealthSpO2Dao healthSpO2Dao;
    private final HealthSpO2ItemDao healthSpO2ItemDao;
    private final HealthSportDao healthSportDao;
    private final HealthSportItemDao healthSportItemDao;
    private final HealthSwimmingDao healthSwimmingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig healthActivityDaoConfig = daoConfigMap.get(HealthActivityDao.class).clone();
        healthActivityDaoConfig.initIdentityScope(type);
        healthActivityDao = new HealthActivityDao(healthActivityDaoConfig, this);
        registerDao(HealthActivity.class, healthActivityDao);
        DaoConfig healthBloodPressedDaoConfig = daoConfigMap.get(HealthBloodPressedDao.class).clone();
        healthBloodPressedDaoConfig.initIdentityScope(type);
        healthBloodPressedDao = new HealthBloodPressedDao(healthBloodPressedDaoConfig, this);
        registerDao(HealthBloodPressed.class, healthBloodPressedDao);
        DaoConfig healthBloodPressedItemDaoConfig = daoConfigMap.get(HealthBloodPressedItemDao.class).clone();
        healthBloodPressedItemDaoConfig.initIdentityScope(type);
        healthBloodPressedItemDao = new HealthBloodPressedItemDao(healthBloodPressedItemDaoConfig, this);
        registerDao(HealthBloodPressedItem.class, healthBloodPressedItemDao);
        DaoConfig healthHeartRateDaoConfig = daoConfigMap.get(HealthHeartRateDao.class).clone();
        healthHeartRateDaoConfig.initIdentityScope(type);
        healthHeartRateDao = new HealthHeartRateDao(healthHeartRateDaoConfig, this);
        registerDao(HealthHeartRate.class, healthHeartRateDao);
        DaoConfig healthHeartRateItemDaoConfig = daoConfigMap.get(HealthHeartRateItemDao.class).clone();
        healthHeartRateItemDaoConfig.initIdentityScope(type);
        healthHeartRateItemDao = new HealthHeartRateItemDao(healthHeartRateItemDaoConfig, this);
        registerDao(HealthHeartRateItem.class, healthHeartRateItemDao);
        DaoConfig healthHeartRateSecondDaoConfig = daoConfigMap.get(HealthHeartRateSecondDao.class).clone();
        healthHeartRateSecondDaoConfig.initIdentityScope(type);
        healthHeartRateSecondDao = new HealthHeartRateSecondDao(healthHeartRateSecondDaoConfig, this);
        registerDao(HealthHeartRateSecond.class, healthHeartRateSecondDao);
        DaoConfig healthPressureDaoConfig = daoConfigMap.get(HealthPressureDao.class).clone();
        healthPressureDaoConfig.initIdentityScope(type);
        healthPressureDao = new HealthPressureDao(healthPressureDaoConfig, this);
        registerDao(HealthPressure.class, healthPressureDao);
        DaoConfig healthPressureItemDaoConfig = daoConfigMap.get(HealthPressureItemDao.class).clone();
        healthPressureItemDaoConfig.initIdentityScope(type);
        healthPressureItemDao = new HealthPressureItemDao(healthPressureItemDaoConfig, this);
        registerDao(HealthPressureItem.class, healthPressureItemDao);
        DaoConfig healthSleepDaoConfig = daoConfigMap.get(HealthSleepDao.class).clone();
        healthSleepDaoConfig.initIdentityScope(type);
        healthSleepDao = new HealthSleepDao(healthSleepDaoConfig, this);
        registerDao(HealthSleep.class, healthSleepDao);
        DaoConfig healthSleepItemDaoConfig = daoConfigMap.get(HealthSleepItemDao.class).clone();
        healthSleepItemDaoConfig.initIdentityScope(type);
        healthSleepItemDao = new HealthSleepItemDao(healthSleepItemDaoConfig, this);
        registerDao(HealthSleepItem.class, healthSleepItemDao);
        DaoConfig healthSpO2DaoConfig = daoConfigMap.get(HealthSpO2Dao.class).clone();
        healthSpO2DaoConfig.initIdentityScope(type);
        healthSpO2Dao = new HealthSpO2Dao(healthSpO2DaoConfig, this);
        registerDao(HealthSpO2.class, healthSpO2Dao);
        DaoConfig healthSpO2ItemDaoConfig = daoConfigMap.get(HealthSpO2ItemDao.class).clone();
        healthSpO2ItemDaoConfig.initIdentityScope(type);
        healthSpO2ItemDao = new HealthSpO2ItemDao(healthSpO2ItemDaoConfig, this);
        registerDao(HealthSpO2Item.class, healthSpO2ItemDao);
        DaoConfig healthSportDaoConfig = daoConfigMap.get(HealthSportDao.class).clone();
        healthSportDaoConfig.initIdentityScope(type);
        healthSportDao = new HealthSportDao(healthSportDaoConfig, this);
        registerDao(HealthSport.class, healthSportDao);
        DaoConfig healthSportItemDaoConfig = daoConfigMap.get(HealthSportItemDao.class).clone();
        healthSportItemDaoConfig.initIdentityScope(type);
        healthSportItemDao = new HealthSportItemDao(healthSportItemDaoConfig, this);
        registerDao(HealthSportItem.class, healthSportItemDao);
        DaoConfig healthSwimmingDaoConfig = daoConfigMap.get(HealthSwimmingDao.class).clone();
        healthSwimmingDaoConfig.initIdentityScope(type);
        healthSwimmingDao = new HealthSwimmingDao(healthSwimmingDaoConfig, this);
        registerDao(HealthSwimming.class, healthSwimmingDao);
    }

    public HealthActivityDao getHealthActivityDao() {
        return healthActivityDao;
    }

    public HealthBloodPressedDao getHealthBloodPressedDao() {
        return healthBloodPressedDao;
    }

    public HealthBloodPressedItemDao getHealthBloodPressedItemDao() {
        return healthBloodPressedItemDao;
    }

    public HealthHeartRateDao getHealthHeartRateDao() {
        return healthHeartRateDao;
    }

    public HealthHeartRateItemDao getHealthHeartRateItemDao() {
        return healthHeartRateItemDao;
    }

    public HealthHeartRateSecondDao getHealthHeartRateSecondDao() {
        return healthHeartRateSecondDao;
    }

    public HealthPressureDao getHealthPressureDao() {
        return healthPressureDao;
    }

    public HealthPressureItemDao getHealthPressureItemDao() {
        return healthPressureItemDao;
    }

    public HealthSleepDao getHealthSleepDao() {
        return healthSleepDao;
    }

    public HealthSleepItemDao getHealthSleepItemDao() {
        return healthSleepItemDao;
    }

    public HealthSpO2Dao getHealthSpO2Dao() {
        return healthSpO2Dao;
    }

    public HealthSpO2ItemDao getHealthSpO2ItemDao() {
        return healthSpO2ItemDao;
    }

    public HealthSportDao getHealthSportDao() {
        return healthSportDao;
    }

    public HealthSportItemDao getHealthSportItemDao() {
        return healthSportItemDao;
    }

    public HealthSwimmingDao getHealthSwimmingDao() {
        return healthSwimmingDao;
    }
}
