/*
 * Keeps one shared SQLite connection in static fields and offers synchronized static helpers for
 * three tables: search keywords, a regular cart and a points cart. initDB must run first; it
 * closes any earlier connection and opens a writable one, which most later calls use. Cart calls
 * are scoped to PersonalInfo.UID and do nothing, or return false or an empty list, when it is
 * empty. Adding an item goes to the regular table when isStore is "0" and to the points table
 * otherwise, then either raises or lowers the stored amount or inserts a new row. The ce column
 * marks selected rows, which clearBySelect later deletes.
 */
package com.java.onebuy.Database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.Model.ProductModel;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.ArrayList;

public class DBManger {
    /**
     * Table names; the queries below mostly spell the names out literally, so renaming a table
     * means editing the SQL strings too.
     */
    private final static String TAG_RECORD = "records";//TABLE
    private final static String TAG_PRODUCT = "product";//购物车表
    private final static String TAG_SCORE_PRODUCT = "score_product";//积分购物车表

    /**
     * Shared by every method; both stay null until initDB runs and again after destroyDB. Methods
     * that do not check database for null assume initDB has already run.
     */
    private static DBHelper helper;
    private static SQLiteDatabase database;

    /**
     * Closing the previous helper first means calling this twice never leaves two open connections
     * behind.
     */
    public synchronized static void initDB(DBHelper mHelper) {
        destroyDB();// 销毁之前加载的启动
        helper = mHelper;
        database = mHelper.getWritableDatabase();
    }


    /**
     * Each field is nulled right after it is closed, so a second call does nothing; any exception
     * from close is only printed.
     */
    public synchronized static void destroyDB() {// 关闭并销毁数据库
        try {
            if (helper != null) {
                helper.close();
                helper = null;
            }
            if (database != null) {
                database.close();
                database = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static SQLiteDatabase getDatabase() {
        return database;
    }

    /****************搜索记录******************/
    //插入数据
    public synchronized static void insertRecords(String name)//向表中插入数据
    {
        // The keyword is bound as a parameter rather than concatenated into the SQL; nothing stops
        // the same name from being stored twice.
        database.execSQL("insert into records(name) values(?)", new Object[]{name});

    }

    public synchronized static ArrayList<String> queryRecords() {
        return null;
    }

    public synchronized static Cursor queryRecordCursor(String name) {
        // The id is aliased to _id because Android's CursorAdapter requires that column. The name
        // is wrapped in % so it matches as a substring, for example "ab" becomes "%ab%", and the
        // newest rows come first. The caller owns the cursor and must close it.
        return database.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + name + "%"});
    }


    //删除一条数据
    public synchronized static void deleteRecords(String name) {
        database.execSQL("delete from records where name =?", new Object[]{name});

    }

    /**
     * Exact match, unlike the LIKE query above; the result is true when at least one row has this
     * name.
     */
    public synchronized static boolean contianRecords(String name) {
        Cursor cursor = database.rawQuery("select id as _id,name from records where name =?", new String[]{name});
        boolean result = cursor.moveToNext();
        cursor.close();
        return result;
    }

    /****************购物车******************/

    /**
     * 添加数据
     *
     * @param p
     * @param i
     */
    public synchronized static void addProduct(ProductModel p, int i) {
        // Only the exact string "0" selects the regular cart; any other value, including null,
        // goes to the points cart.
        if ("0".equals(p.getIsStore()))
            addCommonProduct(p, i);
        else
            addScoreProduct(p, i);
    }

    /**
     * 增加普通商品
     */
    public synchronized static void addCommonProduct(ProductModel p, int i) {
        // Without a user id nothing is written and BUY stays unchanged.
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            // The query, update and insert calls below run inside this transaction. Android nests
            // their own transactions into it, so the work commits only when this outer one is
            // marked successful.
            database.beginTransaction();
            // The flag is raised as soon as the transaction starts, whether or not the write later
            // succeeds.
            PersonalInfo.BUY = true;
            try {
                if (queryCommonProductExist(p.getId()))
                    updateCommonProduct(p, i);
                else
                    insertCommonProduct(p);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * 查询是否存在普通产品
     *
     * @param pid
     * @return
     */
    public synchronized static boolean queryCommonProductExist(String pid) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return false;
        else {
            boolean result = false;
            if (database != null) {
                // All columns are read into a model, but only whether a matching row exists
                // decides the result.
                Cursor cursor = database.rawQuery("select id,title,zongrenshu,canyurenshu,shenyurenshu," +
                                "thumb,qishu,yunjiage,q_end_time,amount,ce from product where id= ? and uid=?",
                        new String[]{pid, PersonalInfo.UID});
                ProductModel pm = null;
                // The row must match both the product id and the current user; a row stored under
                // another uid counts as absent.
                if (cursor != null && cursor.moveToFirst()) {
                    pm = new ProductModel();
                    pm.setId(cursor.getString(0));
                    pm.setTitle(cursor.getString(1));
                    pm.setZongrenshu(cursor.getString(2));
                    pm.setCanyurenshu(cursor.getString(3));
                    pm.setShenyurenshu(cursor.getString(4));
                    pm.setThumb(cursor.getString(5));
                    pm.setQishu(cursor.getString(6));
                    pm.setYunjiage(cursor.getString(7));
                    pm.setQ_end_time(cursor.getString(8));
                    pm.setAmount(cursor.getInt(9));
                    pm.setSelect(cursor.getInt(10));
                    pm.setIsStore("0");
                }
                if (cursor != null)
                    cursor.close();
                if (pm != null)
                    result = true;
            }
            return result;
        }
    }

    public synchronized static void updateCommonProduct(ProductModel p, int i) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        else {
            if (database != null) {
                int count;
                int databaseCount;
                // shenyurenshu is read as the ceiling for the amount; with no matching row both
                // values fall back to 0.
                Cursor cursor = database.rawQuery("select shenyurenshu from product where id= ? and uid=?", new String[]{p.getId(), PersonalInfo.UID});
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {
                    count = 0;
                }
                Cursor cursor2 = database.rawQuery("select amount from product where id= ? and uid=?", new String[]{p.getId(), PersonalInfo.UID});
                if (cursor2 != null && cursor2.moveToFirst()) {
                    databaseCount = cursor2.getInt(0);
                } else {
                    databaseCount = 0;
                }
                // An increase is applied only while the stored amount is below that ceiling.
                // Example: ceiling 5, amount 3, i=1 gives 4; with amount 5 nothing changes. The
                // check uses the amount before adding i, so a step larger than 1 can pass the
                // ceiling.
                if (i > 0 && count > databaseCount) {
                    databaseCount = databaseCount + i;
                    database.execSQL("update product set amount=? where id=? and uid=?", new String[]{"" + databaseCount, p.getId(), PersonalInfo.UID});
                }
                // A decrease is saved only when the result stays at 0 or above. Example: amount 1,
                // i=-1 stores 0; amount 0, i=-1 computes -1 and writes nothing.
                if (i < 0) {
                    databaseCount = databaseCount + i;
                    if (databaseCount > -1)
                        database.execSQL("update product set amount=? where id=? and uid=?", new String[]{"" + databaseCount, p.getId(), PersonalInfo.UID});
                }
                // Both cursors are closed only after the updates, since they are still open while
                // execSQL runs.
                if (cursor2 != null)
                    cursor2.close();
                if (cursor != null)
                    cursor.close();
            }
        }
    }


    /**
     * 插入新普通产品
     *
     * @param p
     */
    public synchronized static void insertCommonProduct(ProductModel p) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            database.beginTransaction();
            try {
                // A new row always starts with amount 1 and ce "0", whatever values the model
                // carries.
                ContentValues cv = new ContentValues();
                cv.put("title", p.getTitle());
                cv.put("id", p.getId());
                cv.put("zongrenshu", p.getZongrenshu());
                cv.put("canyurenshu", p.getCanyurenshu());
                cv.put("shenyurenshu", p.getShenyurenshu());
                cv.put("thumb", p.getThumb());
                cv.put("qishu", p.getQishu());
                cv.put("yunjiage", p.getYunjiage());
                // String concatenation turns the end time into text; a null value becomes the text
                // "null".
                cv.put("q_end_time", p.getQ_end_time() + "");
                cv.put("amount", 1);
                cv.put("ce", "0");
                // id alone is the table's primary key, so the uid stored here is used for
                // filtering, not for uniqueness.
                cv.put("uid", PersonalInfo.UID);
                cv.put("isScore", p.getIsStore());
                database.insert(TAG_PRODUCT, null, cv);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    //没有状态改变
    public synchronized static void insertCommonProduct1(ProductModel p) {
        // Same as insertCommonProduct except that amount and selection are copied from the model,
        // which lets saved cart rows be restored unchanged.
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            database.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                cv.put("title", p.getTitle());
                cv.put("id", p.getId());
                cv.put("zongrenshu", p.getZongrenshu());
                cv.put("canyurenshu", p.getCanyurenshu());
                cv.put("shenyurenshu", p.getShenyurenshu());
                cv.put("thumb", p.getThumb());
                cv.put("qishu", p.getQishu());
                cv.put("yunjiage", p.getYunjiage());
                cv.put("q_end_time", p.getQ_end_time() + "");
                cv.put("amount", p.getAmount());
                cv.put("ce", p.getSelect() + "");
                cv.put("uid", PersonalInfo.UID);
                cv.put("isScore", p.getIsStore());
                database.insert(TAG_PRODUCT, null, cv);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }


    /**
     * 取出所有普通产品
     */
    public synchronized static ArrayList<ProductModel> getAllCommonProducts() {
        // The list is created before the uid check, so callers get an empty list rather than null
        // when no user is set or the database is closed.
        ArrayList<ProductModel> plist = new ArrayList<ProductModel>();
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return plist;
        else {
            if (database != null) {
                Cursor cursor = database.rawQuery("select id,title,zongrenshu,canyurenshu,shenyurenshu," +
                                "thumb,qishu,yunjiage,q_end_time,amount,ce from product where uid=?",
                        new String[]{PersonalInfo.UID});
                ProductModel pm;
                while (cursor.moveToNext()) {
                    pm = new ProductModel();
                    pm.setId(cursor.getString(0));
                    pm.setTitle(cursor.getString(1));
                    pm.setZongrenshu(cursor.getString(2));
                    pm.setCanyurenshu(cursor.getString(3));
                    pm.setShenyurenshu(cursor.getString(4));
                    pm.setThumb(cursor.getString(5));
                    pm.setQishu(cursor.getString(6));
                    pm.setYunjiage(cursor.getString(7));
                    pm.setQ_end_time(cursor.getString(8));
                    pm.setAmount(cursor.getInt(9));
                    // ce is stored as text ("0" or "1"), so it is parsed back into an int here.
                    pm.setSelect(Integer.parseInt(cursor.getString(10)));
                    // The type is set in code rather than read from the isScore column, so every
                    // item from this table reports "0".
                    pm.setIsStore("0");
                    plist.add(pm);
                }
                if (cursor != null)
                    cursor.close();
            }
            return plist;
        }
    }

    /**
     * 增加积分产品
     *
     * @param p
     */
    public synchronized static void addScoreProduct(ProductModel p, int i) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            database.beginTransaction();
            // The points path mirrors addCommonProduct, raising the same flag and nesting the
            // query, update or insert in one transaction.
            PersonalInfo.BUY = true;
            try {
                if (queryScoreProductExist(p.getId()))
                    updateScoreProduct(p, i);
                else
                    insertScoreProduct(p);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * 查询某一产品是否存在
     *
     * @param pid
     * @return
     */
    public synchronized static boolean queryScoreProductExist(String pid) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return false;
        else {
            boolean result = false;
            if (database != null) {
                // Only the columns that the points table has are read; a points item carries no
                // participant counts or end time.
                Cursor cursor = database.rawQuery("select id,title,thumb,yunjiage,amount,ce " +
                                "from score_product where id= ? and uid=?",
                        new String[]{pid, PersonalInfo.UID});
                ProductModel pm = null;
                if (cursor != null && cursor.moveToFirst()) {
                    pm = new ProductModel();
                    pm.setId(cursor.getString(0));
                    pm.setTitle(cursor.getString(1));
                    pm.setThumb(cursor.getString(2));
                    pm.setYunjiage(cursor.getString(3));
                    pm.setAmount(cursor.getInt(4));
                    pm.setSelect(Integer.parseInt(cursor.getString(5)));
                    pm.setIsStore("1");
                }
                if (cursor != null)
                    cursor.close();
                if (pm != null)
                    result = true;
            }
            return result;

        }
    }


    public synchronized static void updateScoreProduct(ProductModel p, int i) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        else {
            if (database != null) {
                int count;
                Cursor cursor = database.rawQuery("select amount from score_product where id= ? and uid=?", new String[]{p.getId(), PersonalInfo.UID});
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {
                    count = 0;
                }
                // Points items have a fixed cap of 99 instead of a per-row ceiling. Example:
                // amount 98, i=1 stores 99; amount 99, i=1 computes 100 and leaves the row as it
                // was.
                if (i > 0) {
                    count = count + i;
                    if (count <= 99)
                        database.execSQL("update score_product set amount=? where id=? and uid=?", new String[]{"" + count, p.getId(), PersonalInfo.UID});
                }
                // The same lower bound as the regular cart applies: results below 0 are not
                // written.
                if (i < 0) {
                    count = count + i;
                    if (count > -1)
                        database.execSQL("update score_product set amount=? where id=? and uid=?", new String[]{"" + count, p.getId(), PersonalInfo.UID});
                }
                if (cursor != null)
                    cursor.close();
            }

        }
    }


    /**
     * 插入新的积分产品
     *
     * @param p
     */
    public synchronized static void insertScoreProduct(ProductModel p) {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            database.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                cv.put("title", p.getTitle());
                cv.put("id", p.getId());
                cv.put("thumb", p.getThumb());
                cv.put("yunjiage", p.getYunjiage());
                // As with regular items, a new points row starts at amount 1 and unselected.
                cv.put("amount", 1);
                cv.put("ce", "0");
                cv.put("uid", PersonalInfo.UID);
                cv.put("isScore", p.getIsStore());
                database.insert(TAG_SCORE_PRODUCT, null, cv);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }


    /**
     * Adds or increments the item, then sets ce to 1 so that clearBySelect treats it as chosen.
     * Both calls go through the current UID, so nothing happens if it is empty.
     */
    public synchronized static void insertProductBySelect(ProductModel p, int i) {
        addProduct(p, i);
        if ("0".equals(p.getIsStore()))
            changeCommonProductSelect(1, PersonalInfo.UID, p.getId());
        else
            changeScoreProductSelect(1, PersonalInfo.UID, p.getId());
    }


    //没有状态改变
    public synchronized static void insertScoreProduct1(ProductModel p) {
        // Restoring variant for the points table: amount and selection come from the model instead
        // of the defaults 1 and "0".
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            database.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                cv.put("title", p.getTitle());
                cv.put("id", p.getId());
                cv.put("thumb", p.getThumb());
                cv.put("yunjiage", p.getYunjiage());
                cv.put("amount", p.getAmount());
                cv.put("ce", p.getSelect() + "");
                cv.put("uid", PersonalInfo.UID);
                cv.put("isScore", p.getIsStore());
                database.insert(TAG_SCORE_PRODUCT, null, cv);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }


    /**
     * 取出所有积分产品
     */
    public synchronized static ArrayList<ProductModel> getAllScoreProducts() {
        ArrayList<ProductModel> plist = new ArrayList<ProductModel>();
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return plist;
        else {
            if (database != null) {
                Cursor cursor = database.rawQuery("select id,title,thumb,yunjiage,amount,ce from score_product where uid=?",
                        new String[]{PersonalInfo.UID});
                ProductModel pm;
                while (cursor.moveToNext()) {
                    pm = new ProductModel();
                    pm.setId(cursor.getString(0));
                    pm.setTitle(cursor.getString(1));
                    pm.setThumb(cursor.getString(2));
                    pm.setYunjiage(cursor.getString(3));
                    pm.setAmount(cursor.getInt(4));
                    pm.setSelect(Integer.parseInt(cursor.getString(5)));
                    // The type is set in code as "1" for every row read from this table.
                    pm.setIsStore("1");
                    plist.add(pm);
                }
                if (cursor != null)
                    cursor.close();
            }
            return plist;
        }
    }

    /**
     * @return 空集合：本来就没有数据
     */
    public synchronized static ArrayList<ProductModel> getProducts() {

        // Regular items come first, then points items; both parts are empty when no user is set.
        ArrayList<ProductModel> alist = new ArrayList<ProductModel>();
        ArrayList<ProductModel> clist = getAllCommonProducts();
        ArrayList<ProductModel> slist = getAllScoreProducts();
        alist.addAll(clist);
        alist.addAll(slist);

        return alist;

    }

    /**
     * 根据userId读取数据库中的数据,得到总的购物车数量
     *
     * @return
     */
    public synchronized static int getProductsCount() {

        // Stays 0 when UID is empty; otherwise the summed amounts of both tables for that user are
        // added together. Example: 2+3 in product and 1 in score_product gives 6.
        int all = 0;

        if (TextUtils.isEmpty(PersonalInfo.UID))
            return all;

        // This method does not check database for null, unlike the cart queries above.
        Cursor cursor = database.rawQuery("SELECT sum(amount) as a from product where uid=?", new String[]{PersonalInfo.UID});
        if (cursor != null && cursor.moveToFirst()) {
            all = cursor.getInt(0);
        }
        if (cursor != null)
            cursor.close();
        Cursor cursor2 = database.rawQuery("SELECT sum(amount) as a from score_product where uid=?", new String[]{PersonalInfo.UID});
        if (cursor2 != null && cursor2.moveToFirst()) {
            all += cursor2.getInt(0);
        }
        if (cursor2 != null)
            cursor2.close();
        return all;
    }

    public synchronized static boolean getCommonProductExist() {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return false;
        Cursor cursor = database.rawQuery("SELECT sum(amount) as a from product where uid=?", new String[]{PersonalInfo.UID});
        if (cursor != null && cursor.moveToFirst()) {
            // The test is on the summed amount, not on row count, so rows that all hold amount 0
            // report false.
            boolean exist = cursor.getInt(0) != 0;
            cursor.close();
            return exist;
        }
        if (cursor != null)
            cursor.close();
        return false;
    }

    public synchronized static boolean getScoreProductExist() {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return false;
        Cursor cursor = database.rawQuery("SELECT sum(amount) as a from score_product where uid=?", new String[]{PersonalInfo.UID});
        if (cursor != null && cursor.moveToFirst()) {
            boolean exist = cursor.getInt(0) != 0;
            cursor.close();
            return exist;
        }
        if (cursor != null)
            cursor.close();
        return false;

    }

    public synchronized static void changeScoreProductSelect(int value, String uid, String pid) {

        // The value is stored as text, so 1 becomes "1", which is the value clearBySelect filters
        // on.
        database.execSQL("update score_product set ce=? where id=? and uid=?", new Object[]{"" + value, pid, uid});

    }

    /**
     * Same as the points version but for the regular table; the uid is passed in rather than read
     * from PersonalInfo.
     */
    public synchronized static void changeCommonProductSelect(int value, String uid, String pid) {
        database.execSQL("update product set ce=? where id=? and uid=?", new Object[]{"" + value, pid, uid});
    }


    public synchronized static boolean getProductsExist() {
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return false;

        boolean exist = false;
        exist = getCommonProductExist();
        // The non-short-circuit | runs both table queries even when the first already found items.
        exist = exist | getScoreProductExist();
        return exist;
    }


    public synchronized static void insertProducts(ArrayList<ProductModel> products) {
        // Each item goes through the restoring inserts, which keep its amount and selection, and
        // each item gets its own transaction.
        for (ProductModel p : products) {
            if ("0".equals(p.getIsStore()))
                insertCommonProduct1(p);
            else
                insertScoreProduct1(p);
        }
    }


    /**
     * 不论状态
     */
    public synchronized static void clearProduct() {
        // A user id is required to run, but both DELETE statements have no uid filter, so rows of
        // every user are removed.
        if (TextUtils.isEmpty(PersonalInfo.UID))
            return;
        if (database != null) {
            // Running both deletes in one transaction means the two tables are emptied together or
            // not at all.
            database.beginTransaction();
            try {
                database.execSQL("delete from 'product'");
                database.execSQL("delete from 'score_product'");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * 清除已点击确定的产品
     */
    public static void clearBySelect() {
        // Locks on the class explicitly, which is the same lock the synchronized static methods
        // use.
        synchronized (DBManger.class) {
            ArrayList<String> commonIds = new ArrayList<String>();
            ArrayList<String> scoreIds = new ArrayList<String>();

            if (TextUtils.isEmpty(PersonalInfo.UID))
                return;
            if (database != null) {
                database.beginTransaction();
                try {
                    // The ids are gathered and the cursor closed before any row is deleted. The
                    // deletes again filter by uid, so only the current user's selected rows go.
                    Cursor cursor = database.rawQuery("select id from product where uid=? and ce=?", new String[]{PersonalInfo.UID, "1"});
                    while (cursor.moveToNext()) {
                        commonIds.add(cursor.getString(0));
                    }
                    cursor.close();
                    if (commonIds.size() > 0) {
                        for (int i = 0; i < commonIds.size(); i++) {
                            database.execSQL("delete from product where id =? and uid=?", new String[]{commonIds.get(i), PersonalInfo.UID});
                        }
                    }
                    // The points table is handled the same way inside the same transaction, so a
                    // failure leaves both tables as they were.
                    Cursor cursor2 = database.rawQuery("select id from score_product where uid=? and ce=?", new String[]{PersonalInfo.UID, "1"});
                    while (cursor2.moveToNext()) {
                        scoreIds.add(cursor2.getString(0));
                    }
                    Debug.showData(true, "积分商城的数据：" + scoreIds);
                    cursor2.close();
                    if (scoreIds.size() > 0) {
                        for (int i = 0; i < scoreIds.size(); i++) {
                            database.execSQL("delete from score_product where id =? and uid=?", new String[]{scoreIds.get(i), PersonalInfo.UID});
                        }
                    }

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /*****建表*****/
    public synchronized static void createDatabase(SQLiteDatabase mDatabase) {
        try {
            // Uses the database passed in, not the shared field, so it can run from a helper's
            // onCreate before initDB has stored anything.
            mDatabase.beginTransaction();

            // IF NOT EXISTS keeps existing tables and their data when this runs again.
            String sql = "create table IF NOT EXISTS " + TAG_RECORD + "(id integer primary key autoincrement,name varchar(200))";
            mDatabase.execSQL(sql);

            // Numeric fields such as counts and price are stored as varchar; only amount is an
            // INTEGER.
            mDatabase.execSQL("CREATE TABLE IF NOT EXISTS product(id varchar(20) PRIMARY KEY not null ,title varchar(100),zongrenshu varchar(10)," +
                    "canyurenshu varchar(10),shenyurenshu varchar(10),thumb varchar(200),qishu varchar(10),yunjiage varchar(10)" +
                    ",q_end_time varchar(20),amount INTEGER,isScore varchar(10),ce varchar(10),uid varchar(10))");

            mDatabase.execSQL("CREATE TABLE IF NOT EXISTS score_product(id varchar(20) PRIMARY KEY not null ,title varchar(100)," +
                    "thumb varchar(200),yunjiage varchar(10),amount INTEGER,isScore varchar(10),ce varchar(10),uid varchar(10))");

            // When any statement throws, this line is skipped, the exception is only printed, and
            // endTransaction rolls back every table created here.
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * 插入一条
     */
    public synchronized static void insertData(String keyword) {// 插入一条关键词
        // Runs the same insert as insertRecords; duplicates are not filtered.
        database.execSQL("insert into records(name) values(?)", new Object[]{keyword});

    }

    /**
     * 查询
     */
    public synchronized static Cursor queryData(String keyword) {
        // Same substring search as queryRecordCursor, returning an open cursor that the caller
        // must close.
        return database.rawQuery("select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + keyword + "%"});
    }

    /**
     * 删除记录
     */
    public synchronized static void deleteAData(String keyword) {
        // Deletes every row whose name matches exactly, not just one.
        database.execSQL("delete from records where name =?", new Object[]{keyword});
    }

    /**
     * 是否存在该关键词
     */
    public synchronized static boolean hasData(String keyword) {
        // This local variable hides the static field and is taken from the helper, so this method
        // needs helper to be set rather than database.
        SQLiteDatabase database = helper.getReadableDatabase();
        String sql = "select id as _id,name from records where name =?";
        Cursor cursor = database.rawQuery(sql, new String[]{keyword});
        boolean result = cursor.moveToNext();
        cursor.close();
        return result;
    }

    public synchronized static void clearRecords() {
        // The records table has no uid column, so this removes every user's search history.
        database.execSQL("delete from 'records'");
    }
}
