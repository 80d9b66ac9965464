package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

	public static final String TABLE = "download";
	private Context mContext;
	private DownloadDbHelper mDatabaseHelper;
	private SQLiteDatabase db;
	public static final String DOWNLOAD_URL = "url";
	// type:
	public static final String TYPE = "type";
	// 名称:
	public static final String NAME = "name";
	// 大小:
	public static final String SIZE = "size";
	// 下载状态:
	public static final String STATUS = "status";
	// 路径:
	public static final String PATH = "path";
	// 包名:
	public static final String PACKAGE = "pkg";

	public static final byte[] sLock = new byte[0];

	public static final String[] COLUMUS = { DOWNLOAD_URL,
			codec.StringDecoder.decodeText(""),
			codec.StringDecoder.decodeText(""),
			codec.StringDecoder.decodeText(""),
			codec.StringDecoder.decodeText(""),
			codec.StringDecoder.decodeText(""),
			PACKAGE };

	public DownloadDao(Context mContext) {
		this.mContext = mContext;
		mDatabaseHelper = new DownloadDbHelper(this.mContext);
		db = mDatabaseHelper.getWritableDatabase();
	}

	public ContentValues putData(DownloadInfo downloadInfo) {
		if (downloadInfo == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(DOWNLOAD_URL, downloadInfo.getUrl());
		values.put(codec.StringDecoder
				.decodeText("x5TDucSTw7lmxJF0eXBlw7lmxJHFq8eaxJU="),
				downloadInfo.getType());
		values.put(codec.StringDecoder
				.decodeText("x5pkxIHDuWbEkW5hbWXDuWbEkWHDvMSD"),
				downloadInfo.getName());
		values.put(codec.StringDecoder
				.decodeText("x5rDusSDw7lmxJFzaXplw7lmxJHDuWHEhQ=="),
				downloadInfo.getSize());
		values.put(codec.StringDecoder
				.decodeText("Y8O5xIXDuWbEkXN0YXR1c8O5ZsSRZMeaxIc="),
				downloadInfo.getStatus());
		values.put(codec.StringDecoder
				.decodeText("ZWTEh8O5ZsSRcGF0aMO5ZsSRZMO6xI0="),
				downloadInfo.getPath());
		values.put(PACKAGE, downloadInfo.getPackageName());
		return values;
	}

	public void insert(DownloadInfo info) {
		if (info == null) {
			return;
		}
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();

				String wheres = codec.StringDecoder
						.decodeText("7p+IZMSBw7lmxJF1cmw9P8O5ZsSRZmPEgw==");
				String[] objects = { info.getUrl() };
				Cursor cursor = this.db
						.query(codec.StringDecoder
								.decodeText("x5zHlsSDw7lmxJFkb3dubG9hZMO5ZsSRY8eUxIU="),
								COLUMUS, wheres, objects, null, null, null);
				boolean exists = cursor.getCount() > 0;
				cursor.close();
				if (exists) {
					ContentValues values = new ContentValues();

					if (!TextUtils.isEmpty(info.getStatus())) {
						values.put(codec.StringDecoder
								.decodeText("ZcWrxIXDuWbEkXN0YXR1c8O5ZsSRZsO5xIc="),
								info.getStatus());
					}

					if (!TextUtils.isEmpty(info.getSize())
							&& !("0MB".equals(info.getSize()))) {
						values.put(codec.StringDecoder
								.decodeText("xavDusSHw7lmxJFzaXplw7lmxJHDvGLEiQ=="),
								info.getSize());
					}
					if (!TextUtils.isEmpty(info.getType())) {
						values.put(codec.StringDecoder
								.decodeText("x5zDucSJw7lmxJF0eXBlw7lmxJHDuseaxIs="),
								info.getType());
					}
					
					if (!TextUtils.isEmpty(info.getPackageName())) {
						values.put(PACKAGE,
								info.getPackageName());
					}
					
					if (!TextUtils.isEmpty(info.getPath())) {
						values.put(codec.StringDecoder.decodeText(""),
								info.getPath());
					}
					
					db.update(codec.StringDecoder.decodeText(""),
							values, codec.StringDecoder
									.decodeText("x5ZlxI/DuWbEkXVybCA9P8O5ZsSRZmTEkQ=="),
							new String[] { info.getUrl() });

				} else {
					ContentValues values = putData(info);
					db.replace(codec.StringDecoder
							.decodeText("Y8O8xJHDuWbEkWRvd25sb2Fkw7lmxJHHmsWrxJM="),
							null, values);
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();

				}
			}
		}
	}

	public List<DownloadInfo> query() {
		synchronized (sLock) {
			List<DownloadInfo> downloadInfos = new ArrayList<DownloadInfo>();
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				Cursor mCursor = db
						.query(codec.StringDecoder
								.decodeText("YseaxInDuWbEkWRvd25sb2Fkw7lmxJHun4hjxIs="),
								COLUMUS, null, null, null, null, null);
				mCursor.moveToFirst();
				while (!mCursor.isAfterLast()) {
					DownloadInfo downloadInfo = new DownloadInfo();
					downloadInfo.setUrl(mCursor.getString(mCursor
							.getColumnIndex(DOWNLOAD_URL)));
					downloadInfo.setType(mCursor.getString(mCursor
							.getColumnIndex(codec.StringDecoder
									.decodeText("w7rDusSLw7lmxJF0eXBlw7lmxJFlx5rEjQ=="))));
					downloadInfo.setSize(mCursor.getString(mCursor
							.getColumnIndex(codec.StringDecoder
									.decodeText("ZMecxI3DuWbEkXNpemXDuWbEkcWrY8SP"))));
					downloadInfo.setName(mCursor.getString(mCursor
							.getColumnIndex(codec.StringDecoder
									.decodeText("xavDvMSPw7lmxJFuYW1lw7lmxJHHlmTEkQ=="))));
					downloadInfo.setStatus(mCursor.getString(mCursor
							.getColumnIndex(codec.StringDecoder
									.decodeText("ZmTEkcO5ZsSRc3RhdHVzw7lmxJHHnMeYxJM="))));
					downloadInfo.setPath(mCursor.getString(mCursor
							.getColumnIndex(codec.StringDecoder
									.decodeText("x5bFq8STw7lmxJFwYXRow7lmxJHun4hmxJU="))));
					
					downloadInfo.setPackageName(mCursor.getString(mCursor
							.getColumnIndex(PACKAGE)));
					downloadInfos.add(0, downloadInfo);
					mCursor.moveToNext();
				}
				mCursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}

			return downloadInfos;
		}
	}

	// 删除item
	public void clear(String url) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String where = codec.StringDecoder
						.decodeText("ZWLEkcO5ZsSRcGF0aD0/w7lmxJHun4hixJM=");
				String[] whereValue = { url };
				db.delete(codec.StringDecoder
						.decodeText("YcecxJPDuWbEkWRvd25sb2Fkw7lmxJHDuWXElQ=="),
						where, whereValue);
				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

	// 删除所有
	public void clear() {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				db.delete(codec.StringDecoder
						.decodeText("x5xkxI/DuWbEkWRvd25sb2Fkw7lmxJFmw7nEkQ=="),
						null, null);
				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}

			}
		}
	}

	// 更新
	public void update(String url, DownloadInfo info) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();

				if (!TextUtils.isEmpty(info.getStatus())) {
					values.put(codec.StringDecoder
							.decodeText("x5ZixIHDuWbEkXN0YXR1c8O5ZsSRZmPEgw=="),
							info.getStatus());
				}

				if (!TextUtils.isEmpty(info.getSize())
						&& !("0MB".equals(info
								.getSize()))) {
					values.put(codec.StringDecoder
							.decodeText("w7rDucSDw7lmxJFzaXplw7lmxJHDumPEhQ=="),
							info.getSize());
				}
				if (!TextUtils.isEmpty(info.getType())) {
					values.put(codec.StringDecoder
							.decodeText("w7lmxIXDuWbEkXR5cGXDuWbEkWXHmsSH"),
							info.getType());
				}
				if (!TextUtils.isEmpty(info.getPackageName())) {
					values.put(PACKAGE,
							info.getPackageName());
				}
				
				if (!TextUtils.isEmpty(info.getPath())) {
					values.put(codec.StringDecoder
							.decodeText("x5TFq8SHw7lmxJFwYXRow7lmxJHHlMeWxIk="),
							info.getPath());
				}
				db.update(codec.StringDecoder
						.decodeText("w7zun4jEicO5ZsSRZG93bmxvYWTDuWbEkceUx5jEiw=="),
						values,
						codec.StringDecoder
								.decodeText("YsO8xIvDuWbEkXVybCA9P8O5ZsSRYmbEjQ=="),
						new String[] { url });

				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}

			}
		}
	}

	// 更新 STATUS
	public void updateStatus(String url, String status) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();

				ContentValues values = new ContentValues();
				if (status != null) {
					values.put(codec.StringDecoder
							.decodeText("Y8eaxIHDuWbEkXN0YXR1c8O5ZsSRw7nDvMSD"),
							status);
				}
				db.update(codec.StringDecoder
						.decodeText("x5hhxIPDuWbEkWRvd25sb2Fkw7lmxJHDumLEhQ=="),
						values,
						codec.StringDecoder
								.decodeText("ZMO8xIXDuWbEkXVybCA9P8O5ZsSRY+6fiMSH"),
						new String[] { url });
				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}

			}
		}
	}

	// 更新 SIZE
	public void updateSize(String url, String size, String path) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();

				ContentValues values = new ContentValues();
				if (size != null) {
					values.put(codec.StringDecoder
							.decodeText("xavDucSNw7lmxJFzaXplw7lmxJFkY8SP"),
							size);
				}
				if (!TextUtils.isEmpty(path)) {
					values.put(codec.StringDecoder
							.decodeText("x5zDusSPw7lmxJFwYXRow7lmxJHHnGLEkQ=="),
							path);
				}
				db.update(codec.StringDecoder
						.decodeText("w7plxJHDuWbEkWRvd25sb2Fkw7lmxJFhZMST"),
						values,
						codec.StringDecoder
								.decodeText("x5bDvMSTw7lmxJF1cmwgPT/DuWbEkcecZcSV"),
						new String[] { url });
				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}
}
