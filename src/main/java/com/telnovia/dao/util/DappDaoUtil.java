/*
 * Manages two greenDAO tables looked up by URL: saved dapp collections and browsing history. Both
 * save overloads first look for the URL. A match has its fields updated in place and keeps its id
 * and grant flag; otherwise, if the table already holds 99 or more rows, the row with the smallest
 * id is removed before the new one is inserted. The title, icon and grant updates search both
 * tables, so one call changes the history entry and the collection entry for the same URL. Paged
 * reads start at page 1, with collections ordered by descending id and history by descending Time
 * string.
 */
package com.telnovia.dao.util;

import android.text.TextUtils;

import com.db.gen.DappColEntityDao;
import com.db.gen.DappSearchHistoryEntityDao;
import com.telnovia.dao.entity.DappColEntity;
import com.telnovia.dao.entity.DappSearchHistoryEntity;

import java.util.List;

public class DappDaoUtil {
    /**
     * Both DAOs are copied once, when the class is initialised, from WalletDaoUtil's fields.
     */
    public static DappSearchHistoryEntityDao historyDao = WalletDaoUtil.historyEntityDao;
    public static DappColEntityDao colloectDao = WalletDaoUtil.dappColEntityDao;

    public static void save(DappColEntity entity) {
        // Only the first row with this URL is updated; if several rows share the URL, the others
        // are left as they are.
        List<DappColEntity> collects = colloectDao.queryBuilder().where(
                DappColEntityDao.Properties.Url.eq(entity.getUrl())).list();
        if (collects.size() > 0) {
            DappColEntity dappColEntity = collects.get(0);
            dappColEntity.setTitle(entity.getTitle());
            dappColEntity.setIcon(entity.getIcon());
            dappColEntity.setDes(entity.getDes());
            colloectDao.insertOrReplace(dappColEntity);
        } else {
            // Sorted newest id first, so the last element has the smallest id. Example: with ids 1
            // to 99 stored, id 1 is removed and the insert brings the table back to 99; with 120
            // rows, only one is removed.
            List<DappColEntity> alls = colloectDao.queryBuilder().orderDesc(DappColEntityDao.Properties.Id).list();
            if (alls.size() >= 99) {
                DappColEntity last = alls.get(alls.size() - 1);
                colloectDao.deleteByKey(last.getId());
            }
            // An entity with no id gets a fresh key; one carrying an existing id replaces that
            // row.
            colloectDao.insertOrReplace(entity);
        }
    }


    public static List<DappColEntity> getAllCollections() {
        return colloectDao.queryBuilder().orderDesc(DappColEntityDao.Properties.Id).list();
    }


    public static boolean canGoOnCollections() {
        // Loads every row just to count them; returns true below 99, the same limit at which save
        // starts evicting.
        List<DappColEntity> dappColEntities = colloectDao.queryBuilder().orderDesc(DappColEntityDao.Properties.Id).list();
        if (dappColEntities.size() < 99) {
            return true;
        }
        return false;
    }

    public static DappColEntity getCollectByUrl(String url) {
        List<DappColEntity> all = colloectDao.queryBuilder().where(
                DappColEntityDao.Properties.Url.eq(url)).list();
        if (all.size() > 0) {
            return all.get(0);
        }
        return null;
    }

    public static List<DappColEntity> getPageCollectData(int page, int pageSize) {
        // Pages start at 1: page 3 with pageSize 20 gives offset 40, which is rows 41 to 60 in
        // newest-first order.
        return colloectDao.queryBuilder().limit(pageSize).offset((page - 1) * pageSize).orderDesc(DappColEntityDao.Properties.Id).list();
    }

    public static void deleteCollections(Long id) {
        colloectDao.deleteByKey(id);
    }

    public static void save(DappSearchHistoryEntity e) {
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().where(
                DappSearchHistoryEntityDao.Properties.Url.eq(e.getUrl())).list();
        if (all.size() == 0) {
            // Eviction picks the smallest id, meaning the oldest insert, not the oldest Time value
            // that orders the listing.
            List<DappSearchHistoryEntity> alls = historyDao.queryBuilder().orderDesc(DappSearchHistoryEntityDao.Properties.Id).list();
            if (alls.size() >= 99) {
                DappSearchHistoryEntity last = alls.get(alls.size() - 1);
                historyDao.deleteByKey(last.getId());
            }
            // The new row keeps whatever time the caller set; only the update branch below stamps
            // the current time.
            historyDao.insertOrReplace(e);
        } else {

            DappSearchHistoryEntity entity = all.get(0);
            entity.setTitle(e.getTitle());
            entity.setIcon(e.getIcon());
            // Stored as a string of epoch milliseconds, which moves this entry to the top of
            // getAllHistoryData.
            entity.setTime(String.valueOf(System.currentTimeMillis()));
            entity.setDes(e.getDes());
            historyDao.insertOrReplace(entity);
        }
    }


    public static void updateTitle(String title, String url) {

        // In each table only the first row for the URL changes; update() writes by key, so it
        // needs a row that already exists, which this lookup ensures.
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().where(
                DappSearchHistoryEntityDao.Properties.Url.eq(url)).list();
        if (all.size() > 0) {
            DappSearchHistoryEntity entity = all.get(0);
            entity.setTitle(title);
            historyDao.update(entity);
        }

        List<DappColEntity> collects = colloectDao.queryBuilder().where(DappColEntityDao.Properties.Url.eq(url)).list();

        if (collects.size() > 0) {
            DappColEntity dappColEntity = collects.get(0);
            if (!TextUtils.equals(url, dappColEntity.getUrl())) {
                dappColEntity.setUrl(url);
            }
            dappColEntity.setTitle(title);
            colloectDao.update(dappColEntity);
        }
    }


    public static void updateDapp(String title, String icon, String url) {

        // Same lookup-then-update as updateTitle, but it sets both the title and the icon in each
        // table.
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().where(
                DappSearchHistoryEntityDao.Properties.Url.eq(url)).list();
        if (all.size() > 0) {
            DappSearchHistoryEntity entity = all.get(0);
            entity.setTitle(title);
            entity.setIcon(icon);
            historyDao.update(entity);
        }

        List<DappColEntity> collects = colloectDao.queryBuilder().where(DappColEntityDao.Properties.Url.eq(url)).list();

        if (collects.size() > 0) {
            DappColEntity dappColEntity = collects.get(0);
            if (!TextUtils.equals(url, dappColEntity.getUrl())) {
                dappColEntity.setUrl(url);
            }
            dappColEntity.setTitle(title);
            dappColEntity.setIcon(icon);
            colloectDao.update(dappColEntity);
        }
    }


    public static void updateIcon(String icon, String url) {
        // Changes only the icon, in both tables, for the first row matching the URL.
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().where(
                DappSearchHistoryEntityDao.Properties.Url.eq(url)).list();
        if (all.size() > 0) {
            DappSearchHistoryEntity entity = all.get(0);
            entity.setIcon(icon);
            historyDao.update(entity);
        }

        List<DappColEntity> collects = colloectDao.queryBuilder().where(DappColEntityDao.Properties.Url.eq(url)).list();

        if (collects.size() > 0) {
            DappColEntity dappColEntity = collects.get(0);
            if (!TextUtils.equals(url, dappColEntity.getUrl())) {
                dappColEntity.setUrl(url);
            }
            dappColEntity.setIcon(icon);
            colloectDao.update(dappColEntity);
        }
    }

    public static List<DappSearchHistoryEntity> getAllHistoryData() {
        // Time is a string column, so this descending sort is lexical; it matches recency only
        // while all the stamps have the same number of digits.
        return historyDao.queryBuilder().orderDesc(DappSearchHistoryEntityDao.Properties.Time).list();
    }

    public static List<DappSearchHistoryEntity> getPageHistoryData(int page, int pageSize) {
        return historyDao.queryBuilder().limit(pageSize).offset((page - 1) * pageSize).orderDesc(DappSearchHistoryEntityDao.Properties.Time).list();
    }

    public static DappSearchHistoryEntity getHistoryOneByUrl(String url) {
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().where(
                DappSearchHistoryEntityDao.Properties.Url.eq(url)).list();
        if (all.size() > 0) {
            return all.get(0);
        }
        return null;
    }


    public static void clearAllAuth() {
        // Resets the grant of every row in both tables to 0; each table is written in its own
        // transaction, so a failure on collections leaves history already cleared.
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().list();
        if (all.size() > 0) {
            for (int i = 0; i < all.size(); i++) {
                DappSearchHistoryEntity dappSearchHistoryEntity = all.get(i);
                dappSearchHistoryEntity.setGrant(0);
            }
        }
        historyDao.updateInTx(all);

        List<DappColEntity> collects = colloectDao.queryBuilder().list();

        if (collects.size() > 0) {
            for (int i = 0; i < collects.size(); i++) {
                DappColEntity dappColEntity = collects.get(i);
                dappColEntity.setGrant(0);
            }
        }
        colloectDao.updateInTx(collects);
    }


    public static void updateAuth(String url, boolean auth) {

        // Grant is stored as 1 or 0, and unlike the title and icon updates, every row with the URL
        // is changed, not just the first.
        List<DappSearchHistoryEntity> all = historyDao.queryBuilder().where(
                DappSearchHistoryEntityDao.Properties.Url.eq(url)).list();
        if (all.size() > 0) {
            for (int i = 0; i < all.size(); i++) {
                DappSearchHistoryEntity dappSearchHistoryEntity = all.get(i);
                dappSearchHistoryEntity.setGrant(auth ? 1 : 0);
            }
        }
        historyDao.updateInTx(all);

        List<DappColEntity> collects = colloectDao.queryBuilder().where(DappColEntityDao.Properties.Url.eq(url)).list();

        if (collects.size() > 0) {
            for (int i = 0; i < collects.size(); i++) {
                DappColEntity dappColEntity = collects.get(i);
                dappColEntity.setGrant(auth ? 1 : 0);
            }
        }
        colloectDao.updateInTx(collects);
    }

    public static void deleteAllHistory() {
        // Clears history only; collections and their grants stay untouched.
        historyDao.deleteAll();
    }

    public static void deleteHistoryOne(Long id) {
        // Removes the one history row with this primary key; collections are not affected.
        historyDao.deleteByKey(id);
    }


}
