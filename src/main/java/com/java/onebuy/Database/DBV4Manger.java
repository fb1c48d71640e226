/*
 * Keeps a shopping cart and a search history in one SQLite database held in static fields and
 * shared by every caller. initDB must run before anything else, because most methods use the
 * stored database handle. Every method is synchronized on the class, so calls are serialized. Cart
 * rows live in two tables, product for common goods and score_product for points goods, and are
 * routed by the bean's isScore value. Nearly all cart methods filter by PersonalInfo.UID and do
 * nothing, or return false, 0 or an empty list, when it is empty. addProduct checks whether a row
 * exists, then updates or inserts it inside one transaction.
 */
package com.java.onebuy.Database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.ArrayList;

public class DBV4Manger {

	/**
	 * Null until initDB runs and again after destroyDB. Only hasData reads it directly; everything
	 * else goes through the database field.
	 */
	private static DBV4Helper helper;
	/**
	 * Writable handle shared by every method. Methods without a null check, such as insertRecords,
	 * getProductsCount and the change*Select methods, throw if this is still null.
	 */
	private static SQLiteDatabase database;

	public static synchronized void initDB(DBV4Helper dbHelper) {
		// Closes any previous helper and handle first, so calling initDB a second time replaces
		// the connection instead of leaving the old one open.
		destroyDB();
		helper = dbHelper;
		database = helper.getWritableDatabase();
	}

	public static synchronized void destroyDB() {
		// The helper is closed before the handle. If either close throws, the exception is only
		// printed and the remaining field can keep its old value.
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

	public static synchronized SQLiteDatabase getDatabase() {
		return database;
	}

	public static synchronized void insertRecords(String keyword) {
		database.execSQL("insert into records(name) values(?)", new Object[]{keyword});
	}

	public static synchronized ArrayList<String> queryRecords() {
		return null;
	}

	public static synchronized Cursor queryRecordCursor(String keyword) {
		// The id is aliased to _id because CursorAdapter needs that column. Both sides of the
		// keyword are wrapped in %, so a match anywhere in the name counts, and the newest entries
		// come first. The caller must close the cursor.
		return database.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + keyword + "%"});
	}
	public static synchronized void deleteRecords(String name){
		database.execSQL("delete from records where name =?", new Object[]{name});
	}

	public static synchronized boolean contianRecords(String name){
		// Returns whether at least one search record has exactly this name. The cursor is closed
		// before returning.
		Cursor rawQuery = database.rawQuery("select id as _id,name from records where name =?", new String[] { name });
		boolean has = rawQuery.moveToNext();
		rawQuery.close();
		return has;
	}


	/**
	 * isScore 为 "0" 时存入普通商品表，否则存入积分商品表
	 *
	 * @param goods_issue 商品
	 * @param number 数量变化，大于0为增加，小于0为减少
	 */
	public static synchronized void addProduct(ProductBean goods_issue, int number) {
		// "0".equals also accepts a null isScore, so any value other than "0", null included, goes
		// to the points table.
		if ("0".equals(goods_issue.getIsScore())) {
			addCommonProduct(goods_issue, number);
		} else {
			addScoreProduct(goods_issue, number);
		}
	}

	public static synchronized void addCommonProduct(ProductBean goods_issue, int amount) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			// The exists check and the update or insert share this transaction.
			// insertCommonProduct opens its own transaction, which Android nests inside this one.
			database.beginTransaction();
			// The flag is set before the write is attempted, so it stays true even if the update
			// or insert throws.
			PersonalInfo.BUY = true;
			try {
				if (queryCommonProductExist(goods_issue.getGoods_issue_id())) {
					updateCommonProduct(goods_issue, amount);
				} else {
					insertCommonProduct(goods_issue);
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	public static synchronized boolean queryCommonProductExist(String id) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return false;
		}
		if (database != null) {
			// Only row existence matters here: the bean is built from the columns just to test it
			// for non-null afterwards. The lookup matches both id and uid.
			Cursor cursor = database.rawQuery("select id,title,zongrenshu,canyurenshu,shenyurenshu,thumb,qishu,score,amount,ce from product " +
					"where id= ? and uid=?", new String[]{id, PersonalInfo.UID});
			ProductBean bean = null;
			if (cursor != null && cursor.moveToFirst()) {
				bean = new ProductBean()
						.setGoods_issue_id(cursor.getString(0))
						.setGoods_name(cursor.getString(1))
						.setGoods_issue_total_times(cursor.getString(2))
						.setGoods_issue_joined_times(cursor.getString(3))
						.setGoods_issue_last_times(cursor.getString(4))
						.setGoods_thumb(cursor.getString(5))
						.setGoods_issue_no(cursor.getString(6))
						.setGoods_issue_join_point(cursor.getString(7))
						.setAmount(cursor.getInt(8))
						.setSelect(cursor.getInt(9))
						.setIsScore("0");
			}
			if (cursor != null) {
				cursor.close();
			}
			if (bean != null) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public static synchronized void updateCommonProduct(ProductBean goods_issue, int amount) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			// shenyurenshu is the stored limit that the current amount is compared against before
			// any increase.
			Cursor cursor1 = database.rawQuery(
					"select shenyurenshu from product where id= ? and uid=?", new String[]{goods_issue.getGoods_issue_id(), PersonalInfo.UID});
			int shengyu = 0;
			if (cursor1 != null && cursor1.moveToFirst()) {
				shengyu = cursor1.getInt(0);
			}

			int i = 0;//数据库中的数量
			Cursor cursor = database.rawQuery("select amount from product where id= ? and uid=?", new String[]{goods_issue.getGoods_issue_id(), PersonalInfo.UID});
			if (cursor != null && cursor.moveToFirst()) {
				i = cursor.getInt(0);
			}

			// An increase is allowed only while the stored amount is below shenyurenshu. Only the
			// old amount is compared, not the sum. For example, with shenyurenshu 10, i 3 and
			// amount 2, the code writes 5. With i 10, nothing is written.
			if (amount > 0 && shengyu > i) {
				i += amount;
				database.execSQL("update product set amount=? where id=? and uid=?", new String[]{i + "", goods_issue.getGoods_issue_id(),PersonalInfo.UID});
			}
			/** 取消状态 **/
			if (amount < 0) {
				// A decrease is written only if the result is 0 or more. For example, i 1 and
				// amount -1 writes 0, while i 0 and amount -1 leaves the row unchanged. A row that
				// reaches 0 stays in the table.
				int i1 = i + amount;
				if (i1 > -1) {
					database.execSQL("update product set amount=? where id=? and uid=?", new String[]{i1 + "", goods_issue.getGoods_issue_id(),PersonalInfo.UID});
				}
			}

			if (cursor != null) {
				cursor.close();
			}
			if (cursor1 != null) {
				cursor1.close();
			}

		}
	}


	/**
	 * Creates a new cart row with amount 1 and ce 0, whatever the bean holds. The number passed to
	 * addCommonProduct is therefore not used on the first insert.
	 */
	public static synchronized void insertCommonProduct(ProductBean goods_issue) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put("title", goods_issue.getGoods_name());
				values.put("id", goods_issue.getGoods_issue_id());
				values.put("zongrenshu", goods_issue.getGoods_issue_total_times());
				values.put("canyurenshu", goods_issue.getGoods_issue_joined_times());
				values.put("shenyurenshu", goods_issue.getGoods_issue_last_times());
				values.put("thumb", goods_issue.getGoods_thumb());
				values.put("qishu", goods_issue.getGoods_issue_no());
				values.put("score", goods_issue.getGoods_issue_join_point());
				values.put("amount", 1);
				values.put("ce", 0);
				values.put("uid", PersonalInfo.UID);
				values.put("isScore", goods_issue.getIsScore());
				// id alone is the primary key, so the table can hold one row per id across all
				// uids. insert reports a conflict by returning -1 rather than throwing.
				database.insert("product", null, values);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * Same as insertCommonProduct, except amount and ce come from the bean. insertProducts uses it
	 * to write back a list that already carries those values.
	 */
	public static synchronized void insertCommonProduct1(ProductBean goods_issue) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put("title", goods_issue.getGoods_name());
				values.put("id", goods_issue.getGoods_issue_id());
				values.put("zongrenshu", goods_issue.getGoods_issue_total_times());
				values.put("canyurenshu", goods_issue.getGoods_issue_joined_times());
				values.put("shenyurenshu", goods_issue.getGoods_issue_last_times());
				values.put("thumb", goods_issue.getGoods_thumb());
				values.put("qishu", goods_issue.getGoods_issue_no());
				values.put("score", goods_issue.getGoods_issue_join_point());
				values.put("amount", goods_issue.getAmount());
				values.put("ce", goods_issue.getSelect());
				values.put("uid", PersonalInfo.UID);
				values.put("isScore", goods_issue.getIsScore());
				database.insert("product", null, values);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}


	public static synchronized ArrayList<ProductBean> getAllCommonProducts() {
		ArrayList<ProductBean> list = new ArrayList<>();
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return list;
		}
		if (database != null) {
			// Reads every common row for the current uid. The column order here must match the
			// getString and getInt indexes below.
			Cursor cursor = database.rawQuery("select id,title,zongrenshu,canyurenshu,shenyurenshu,thumb,qishu,score,amount,ce from product where uid=?", new String[]{PersonalInfo.UID});
			while (cursor.moveToNext()) {
				ProductBean goodsIssue = new ProductBean()
						.setGoods_issue_id(cursor.getString(0))
						.setGoods_name(cursor.getString(1))
						.setGoods_issue_total_times(cursor.getString(2))
						.setGoods_issue_joined_times(cursor.getString(3))
						.setGoods_issue_last_times(cursor.getString(4))
						.setGoods_thumb(cursor.getString(5))
						.setGoods_issue_no(cursor.getString(6))
						.setGoods_issue_join_point(cursor.getString(7))
						.setAmount(cursor.getInt(8))
						.setSelect(cursor.getInt(9))
						.setIsScore("0");
				list.add(goodsIssue);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	public static synchronized void addScoreProduct(ProductBean goods_issue, int amount) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			PersonalInfo.BUY = true;
			try {
				// Same exists, then update or insert, flow as addCommonProduct, but against
				// score_product. The BUY flag is set in the same way.
				if (queryScoreProductExist(goods_issue.getGoods_issue_id())) {
					updateScoreProduct(goods_issue, amount);
				} else {
					insertScoreProduct(goods_issue);
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	public static synchronized boolean queryScoreProductExist(String id) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return false;
		}
		if (database != null) {
			// The lookup matches both id and uid. Only the columns this table has are read; the
			// remaining counters stay unset on the bean.
			Cursor cursor = database.rawQuery("select id,title,thumb,score,amount,ce from score_product where id= ? and uid=?", new String[]{id,PersonalInfo.UID});
			ProductBean bean = null;
			if (cursor != null && cursor.moveToFirst()) {
				bean = new ProductBean();
				bean.setGoods_issue_id(cursor.getString(0));
				bean.setGoods_name(cursor.getString(1));
				bean.setGoods_thumb(cursor.getString(2));
				bean.setGoods_issue_join_point(cursor.getString(3));
				bean.setAmount(cursor.getInt(4));
				bean.setSelect(cursor.getInt(5));
				bean.setIsScore("1");
			}
			if (cursor != null) {
				cursor.close();
			}
			if (bean != null) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public static synchronized void updateScoreProduct(ProductBean goods_issue, int amount) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			int i = 0;
			Cursor cursor = database.rawQuery("select amount from score_product where id= ? and uid=?", new String[]{goods_issue.getGoods_issue_id(),PersonalInfo.UID});
			if (cursor != null && cursor.moveToFirst()) {
				i = cursor.getInt(0);
			}
			/** 增加状态 **/
			if (amount > 0) {
				i += amount;
				// An increase is capped at 99. For example, an amount of 98 plus 1 writes 99,
				// while 99 plus 1 gives 100, which is rejected and leaves the row unchanged.
				if (i <= 99) {
					database.execSQL("update score_product set amount=? where id=? and uid=?", new String[]{i + "", goods_issue.getGoods_issue_id(),PersonalInfo.UID});
				}
			}
			/** 取消状态 **/
			if (amount < 0) {
				// A decrease follows the same rule as the common table: the result is written only
				// if it is 0 or more.
				int i1 = i + amount;
				if (i1 > -1) {
					database.execSQL("update score_product set amount=? where id=? and uid=?", new String[]{i1 + "", goods_issue.getGoods_issue_id(),PersonalInfo.UID});
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}


	public static synchronized void insertScoreProduct(ProductBean goods_issue) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put("title", goods_issue.getGoods_name());
				values.put("id", goods_issue.getGoods_issue_id());
				values.put("thumb", goods_issue.getGoods_thumb());
				values.put("score", goods_issue.getGoods_issue_join_point());
				// A new points row also starts at amount 1 and ce 0, ignoring the bean's amount
				// and select values.
				values.put("amount", 1);
				values.put("ce", 0);
				values.put("uid", PersonalInfo.UID);
				values.put("isScore", goods_issue.getIsScore());
				database.insert("score_product", null, values);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	//加入购物车后，将该商品设为选中
	public static synchronized void insertProductBySelect(ProductBean goods_issue, int amount) {
		// addProduct does the insert or update first, and then ce is set to 1 for the same id and
		// uid. If the UID is empty, addProduct does nothing, but the select update still runs with
		// the empty uid.
		addProduct(goods_issue, amount);
		if ("0".equals(goods_issue.getIsScore())) {
			changeCommonProductSelect(1, PersonalInfo.UID, goods_issue.getGoods_issue_id());
		} else {
			changeScoreProductSelect(1, PersonalInfo.UID, goods_issue.getGoods_issue_id());
		}
	}

	/**
	 * Points counterpart of insertCommonProduct1: amount and ce are copied from the bean instead
	 * of using the defaults 1 and 0.
	 */
	public static synchronized void insertScoreProduct1(ProductBean goods_issue) {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put("title", goods_issue.getGoods_name());
				values.put("id", goods_issue.getGoods_issue_id());
				values.put("thumb", goods_issue.getGoods_thumb());
				values.put("score", goods_issue.getGoods_issue_join_point());
				values.put("amount", goods_issue.getAmount());
				values.put("ce", goods_issue.getSelect());
				values.put("uid", PersonalInfo.UID);
				values.put("isScore", goods_issue.getIsScore());
				database.insert("score_product", null, values);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}

	}

	public static synchronized ArrayList<ProductBean> getAllScoreProducts() {
		ArrayList<ProductBean> list = new ArrayList<>();
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return list;
		}
		if (database != null) {
			Cursor cursor = database.rawQuery("select id,title,thumb,score,amount,ce from score_product where uid=?", new String[]{PersonalInfo.UID});
			while (cursor.moveToNext()) {
				ProductBean goodsIssue = new ProductBean()
						.setGoods_issue_id(cursor.getString(0))
						.setGoods_name(cursor.getString(1))
						.setGoods_thumb(cursor.getString(2))
						.setGoods_issue_join_point(cursor.getString(3))
						.setAmount(cursor.getInt(4))
						.setSelect(cursor.getInt(5))
						.setIsScore("1");
				list.add(goodsIssue);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Common items come first, then points items. Each list is already filtered by the current
	 * uid.
	 */
	public static synchronized ArrayList<ProductBean> getProducts() {
		ArrayList<ProductBean> productsList = new ArrayList<>();
		ArrayList<ProductBean> allCommonProducts = getAllCommonProducts();
		ArrayList<ProductBean> allScoreProducts = getAllScoreProducts();
		productsList.addAll(allCommonProducts);
		productsList.addAll(allScoreProducts);
		return productsList;
	}

	public static synchronized int getProductsCount() {
		int sum = 0;
		int sum1 = 0;
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return 0;
		}
		// With no matching rows, SUM yields NULL, and the cursor reads that as 0. The result is
		// the total quantity across both tables, not the number of rows. For example, amounts 2
		// and 3 plus one points row of 1 give 6.
		Cursor cursor = database.rawQuery("SELECT sum(amount) as a from product where uid=?", new String[]{PersonalInfo.UID});
		if (cursor != null && cursor.moveToFirst()) {
			sum = cursor.getInt(0);
		}
		if (cursor != null) {
			cursor.close();
		}
		Cursor cursor1 = database.rawQuery("SELECT sum(amount) as a from score_product where uid=?", new String[]{PersonalInfo.UID});
		if (cursor1 != null && cursor1.moveToFirst()) {
			sum1 = cursor1.getInt(0);
		}
		if (cursor1 != null) {
			cursor1.close();
		}
		return sum + sum1;
	}

	public static synchronized boolean getCommonProductExist() {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return false;
		}
		// Existence is judged by the summed amount, not by the row count, so rows that all hold
		// amount 0 count as no common products.
		Cursor cursor = database.rawQuery("SELECT sum(amount) as a from product where uid=?", new String[]{PersonalInfo.UID});
		if (cursor != null && cursor.moveToFirst()) {
			int insertSum = cursor.getInt(0);
			cursor.close();
			return insertSum != 0;
		}
		if (cursor != null) {
			cursor.close();
		}
		return false;
	}


	public static synchronized boolean getScoreProductExist() {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return false;
		}
		// The same sum-based test as getCommonProductExist, applied to score_product.
		Cursor cursor1 = database.rawQuery("SELECT sum(amount) as a from score_product where uid=?", new String[]{PersonalInfo.UID});
		if (cursor1 != null && cursor1.moveToFirst()) {
			int scoreSum = cursor1.getInt(0);
			cursor1.close();
			return scoreSum != 0;
		}
		if (cursor1 != null) {
			cursor1.close();
		}
		return false;
	}

	public static synchronized void changeScoreProductSelect(int ce, String uid, String goods_issue_id) {
		// ce is the selection flag. Callers pass 1 to select a row, and clearBySelect deletes the
		// rows where ce is 1. The value is bound as a string, and the uid comes from the argument
		// rather than from PersonalInfo.UID.
		database.execSQL("update score_product set ce=? where id=? and uid=?", new Object[]{ce + "", goods_issue_id, uid});
	}

	public static synchronized void changeCommonProductSelect(int ce, String uid, String goods_issue_id) {
		database.execSQL("update product set ce=? where id=? and uid=?", new Object[]{ce + "", goods_issue_id, uid});
	}

	public static synchronized boolean getProductsExist() {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return false;
		}
		// The non-short-circuit | runs both queries even when the first one already returns true.
		if(getCommonProductExist() | getScoreProductExist()){
			return true;
		}else{
			return false;
		}
	}

	public static synchronized void insertProducts(ArrayList<ProductBean> list) {
		for (ProductBean bean : list) {
			// Routing uses the bean's isScore, which the getAll* methods set to "0" or "1", so a
			// list from getProducts goes back into the table it came from.
			if ("0".equals(bean.getIsScore())) {
				insertCommonProduct1(bean);
			} else {
				insertScoreProduct1(bean);
			}
		}
	}

	public static synchronized void clearProduct() {
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			try {
				// These deletes have no uid filter: every row in both tables is removed. The UID
				// check only decides whether the clear runs at all.
				database.execSQL("delete from 'product'");
				database.execSQL("delete from 'score_product'");
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	public static synchronized void clearBySelect() {
		ArrayList<String> commonIds = new ArrayList<>();
		ArrayList<String> scoreIds = new ArrayList<>();
		if(TextUtils.isEmpty(PersonalInfo.UID)){
			return;
		}
		if (database != null) {
			database.beginTransaction();
			try {
				// Ids are collected first and the cursor is closed before deleting, so rows are
				// not removed while the cursor is still being read. All deletes in both tables
				// commit or roll back together.
				Cursor cursor = database.rawQuery("select id from product where uid=? and ce=?", new String[]{PersonalInfo.UID, "1"});
				while (cursor.moveToNext()) {
					String id = cursor.getString(0);
					commonIds.add(id);
				}
				cursor.close();
				if (commonIds.size() > 0) {
					for (int i = 0; i < commonIds.size(); i++) {
						database.execSQL("delete from product where id =? and uid=?", new String[]{commonIds.get(i), PersonalInfo.UID});
					}
				}
				Cursor scsor = database.rawQuery("select id from score_product where uid=? and ce=?", new String[]{PersonalInfo.UID, "1"});
				while (scsor.moveToNext()) {
					String id = scsor.getString(0);
					scoreIds.add(id);
				}
				Debug.showData(true,"积分商城的数据："+scoreIds);
				scsor.close();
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

	public static synchronized void createDatabase(SQLiteDatabase db) {
		try {
			// IF NOT EXISTS makes repeated calls harmless. If a statement throws, success is never
			// set, so endTransaction in finally rolls back every table created so far, and the
			// error is only printed.
			db.beginTransaction();
			//存储搜索记录的表
			db.execSQL("create table IF NOT EXISTS records(id integer primary key autoincrement,name varchar(200))");
			// Numeric-looking columns such as zongrenshu and score are varchar and are read back
			// with getString. amount and ce are INTEGER, which the update methods compare and add.
			db.execSQL("CREATE TABLE IF NOT EXISTS product(id varchar(20) PRIMARY KEY not null ,title varchar(100),zongrenshu varchar(10),canyurenshu varchar(10),shenyurenshu varchar(10),thumb varchar(200),qishu varchar(10),score varchar(10),amount INTEGER,isScore varchar(10),ce INTEGER,uid varchar(10))");
			db.execSQL("CREATE TABLE IF NOT EXISTS score_product(id varchar(20) PRIMARY KEY not null ,title varchar(100),thumb varchar(200),score varchar(10),amount INTEGER,isScore varchar(10),ce INTEGER,uid varchar(10))");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	public static synchronized void insertData(String keyword) {
		// Runs the same statement as insertRecords. No duplicate check is made, so callers use
		// hasData or contianRecords first when a name should appear only once.
		database.execSQL("insert into records(name) values(?)", new Object[]{keyword});
	}

	public static synchronized Cursor queryData(String keyword) {
		// Same query as queryRecordCursor: a match anywhere in the name, newest first, with id
		// exposed as _id.
		return database.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + keyword + "%"});
	}

	public static synchronized void deleteAData(String name) {
		database.execSQL("delete from records where name =?", new Object[]{name});
	}

	public static synchronized boolean hasData(String name) {
		//判断是否有下一个
		Cursor rawQuery = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{name});
		boolean has = rawQuery.moveToNext();
		rawQuery.close();
		return has;
	}

	/**
	 * Removes the entire search history. It has no uid filter, because the records table has no
	 * uid column.
	 */
	public static synchronized void clearRecords() {
		//删除所有数据
		database.execSQL("delete from 'records'");
	}
}
