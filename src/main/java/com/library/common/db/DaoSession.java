/*
 * Gives access to each table's DAO, all over the one helper it was built with, and loads whole
 * tables by entity class.
 */
package com.library.common.db;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The tables of the app's database.
 */
public class DaoSession {

    private final GreenDaoBeanDao greenDaoBeanDao;

    DaoSession(SQLiteOpenHelper helper) {
        greenDaoBeanDao = new GreenDaoBeanDao(helper);
    }

    public GreenDaoBeanDao getGreenDaoBeanDao() {
        return greenDaoBeanDao;
    }

    /**
     * Every row of the table that holds entityClass.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> loadAll(Class<T> entityClass) {
        // Only GreenDaoBean has a table; any other class throws IllegalArgumentException.
        if (entityClass == GreenDaoBean.class) {
            return (List<T>) greenDaoBeanDao.loadAll();
        }
        throw new IllegalArgumentException("no table for " + entityClass.getName());
    }
}
